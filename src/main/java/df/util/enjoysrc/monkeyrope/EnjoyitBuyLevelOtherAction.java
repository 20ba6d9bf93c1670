/*
 * A purchasable level action: a successful purchase unlocks every level and schedules a refresh of
 * the level chooser, while perform and onLevelComplete only log.
 */
package df.util.enjoysrc.monkeyrope;

import df.util.Util;
import df.util.android.LogUtil;

public class EnjoyitBuyLevelOtherAction implements EnjoyitLevelAction,EnjoyitBuySuccessCallback {

	public static final String TAG = Util.toTAG(EnjoyitBuyLevelOtherAction.class);
	
	private final String nextLevel;
	
    public EnjoyitBuyLevelOtherAction(String nextLevelString) {
    	this.nextLevel = nextLevelString;
    }

	@Override
	public String getDescription() {
		return "购买所有关卡";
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
		// The level map is rebuilt before the refresh is posted, and the refresh needs
		// EnjoyitMonkeyropeSxdmx.initCtx to have run, because it posts to that class's handler.
		MonkeyropeUtil.initUnlockAll();
		EnjoyitMonkeyropeSxdmx.refreshLevel();
	}
}
