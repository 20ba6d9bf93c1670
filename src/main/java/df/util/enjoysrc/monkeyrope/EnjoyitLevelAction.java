/*
 * Joins the game's LevelAction with perform, and adds a description and a level-complete callback.
 */
package df.util.enjoysrc.monkeyrope;

import com.renrevex.games.monkey.game.action.LevelAction;

public interface EnjoyitLevelAction extends EnjoyitAction, LevelAction {

	public String getDescription();
	public void onLevelComplete();

}
