/*
 * A purchasable level action: a successful purchase adds 100 lives to the stored life count, while
 * perform and onLevelComplete only log.
 */
package df.util.enjoysrc.monkeyrope;

import df.util.Util;
import df.util.android.LogUtil;

public class EnjoyitBuyLife100Action implements EnjoyitLevelAction,EnjoyitBuySuccessCallback {

	public static final String TAG = Util.toTAG(EnjoyitBuyLife100Action.class);
	
	private final String nextLevel;
	
    public EnjoyitBuyLife100Action(String nextLevelString) {
    	this.nextLevel = nextLevelString;
    }

	@Override
	public String getDescription() {
		return "购买100条生命";
	}

	@Override
	public void onLevelComplete() {
		LogUtil.v(TAG,"onLevelComplete");
	}

	@Override
	public void perform() {
		LogUtil.v(TAG,"perform");
	}

	@Override
	public void onBuySuccess() {
		LogUtil.v(TAG,"onBuySuccess");
		// incLife writes and flushes the new total, then reloads GameSettings, so the in-memory
		// settings follow the purchase.
		MonkeyropeUtil.incLife(100);
	}
}
