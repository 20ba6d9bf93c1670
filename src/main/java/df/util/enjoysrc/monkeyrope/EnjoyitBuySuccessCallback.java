/*
 * A hook that implementers use to apply what was bought once a purchase succeeds.
 */
package df.util.enjoysrc.monkeyrope;

public interface EnjoyitBuySuccessCallback  {
	public void onBuySuccess();

}
