/*
 * An unlock action that keeps the inherited level-complete handling and also saves the number of
 * the level just finished, derived from the next level's name.
 */
package df.util.enjoysrc.monkeyrope;

import com.renrevex.games.monkey.game.action.UnlockAction;

import df.util.Util;
import df.util.android.LogUtil;
import df.util.type.NumberUtil;

public class EnjoyitLevel1UnlockAction extends UnlockAction {

	public static final String TAG = Util.toTAG(EnjoyitLevel1UnlockAction.class);
	int currLevel = 0;
	
	public EnjoyitLevel1UnlockAction(String nextLevelString) {
		super(nextLevelString);
		// Example: "level_5" splits on the underscore to the token "5", so currLevel becomes 4,
		// the level before the next one.
		currLevel = NumberUtil.toInt(MonkeyropeUtil.toLevelToken(nextLevelString)) - 1;
	}

	@Override
	public void onLevelComplete() {
		LogUtil.v(TAG,"onLevelComplete");
		super.onLevelComplete();
		MonkeyropeUtil.finishLevel(currLevel);
		
	}
}
