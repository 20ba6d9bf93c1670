package df.util.enjoysrc.monkeyrope;

/**
 * A level-bound action: a display label plus a completion hook.
 */
public interface EnjoyitLevelAction extends EnjoyitAction {

	public String getDescription();
	public void onLevelComplete();

}
