/*
 * Replaces the inherited level tables with empty collections, then fills them again through
 * initDev; the unlock-all purchase depends on this.
 */
package df.util.enjoysrc.monkeyrope;

import com.renrevex.games.monkey.game.level.LevelMap;

import df.util.Util;
import df.util.android.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class MonkeyropeLevelMap extends LevelMap{

	public static final String TAG = Util.toTAG(MonkeyropeLevelMap.class);

	public static void enjoyInitUnlockAll(){
		LogUtil.v(TAG,"enjoyInitUnlockAll");
		levels = new HashMap<>();
	    levelArray = new ArrayList<>();
	    initDev();
	}
}
