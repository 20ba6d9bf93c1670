/*
 * Static registry of level configurations, kept both as an id-keyed map and as a list in
 * registration order. init must run before any lookup: it replaces both collections and fills them
 * with purchase entries and ten levels at fixed map coordinates. Each level unlocks the next id,
 * and the last one plays the ending. Each LevelState loads its saved state when it is built, and
 * setState calls here overwrite it. calculateAchievements unlocks bonus levels once enough
 * non-bonus levels have three stars.
 */
package com.renrevex.games.monkey.game.level;

import com.renrevex.games.monkey.game.GameContext;
import com.renrevex.games.monkey.game.action.LevelAction;
import com.renrevex.games.monkey.game.action.PlayEndingAction;

import df.util.enjoysrc.monkeyrope.EnjoyitBuyLevelOtherAction;
import df.util.enjoysrc.monkeyrope.EnjoyitBuyLife100Action;
import df.util.enjoysrc.monkeyrope.EnjoyitBuyLife40Action;
import df.util.enjoysrc.monkeyrope.EnjoyitBuyLife5Action;
import df.util.enjoysrc.monkeyrope.EnjoyitLevel1UnlockAction;
import df.util.enjoysrc.monkeyrope.EnjoyitMonkeyropeSxdmxButton;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * <pre>
 * 关卡配置
 * </pre>
 * 
 *
 */
public class LevelMap {

	/**
	 * 开发模式，所有关卡都可以进
	 */
	public final static int TYPE_DEV = 0;

	/**
	 * 完全模式，解锁才可以进
	 */
	public final static int TYPE_FULL = 1;

	/**
	 * Registering an id twice would replace the map entry but leave both objects in the list.
	 */
	public static HashMap<String, LevelState> levels;
	/**
	 * Kept in registration order; getLevels returns this list and random bonus selection indexes
	 * into it.
	 */
	public static ArrayList<LevelState> levelArray;

	/**
	 * 0开发模式，所有关卡都可以进入
	 * 
	 * 1完全模式，除第一关外需要解锁
	 * 
	 * @param levelType
	 *            见上面声明
	 */
	public static void init(int levelType) {
		levels = new HashMap<String, LevelState>();
		levelArray = new ArrayList<LevelState>();
		// Any other value leaves both collections empty.
		if (levelType == TYPE_DEV) {
			initDev();
		} else if (levelType == TYPE_FULL) {
			initFull();
		}
	}

	public static void initDev() {
		EnjoyitBuyLife5Action enjoyitBuyLife5Action = new EnjoyitBuyLife5Action("level_life5");
		// Purchase entries share the level registry, with empty labels, positions from the
		// purchase-button constants and a forced unlocked state.
		put("level_life5", "", EnjoyitMonkeyropeSxdmxButton.LIFE5_X, EnjoyitMonkeyropeSxdmxButton.LIFE5_Y,
				enjoyitBuyLife5Action).setState(LevelState.UNLOCKED);
		EnjoyitBuyLife40Action enjoyitBuyLife40Action = new EnjoyitBuyLife40Action("level_life40");
		put("level_life40", "", EnjoyitMonkeyropeSxdmxButton.LIFE40_X, EnjoyitMonkeyropeSxdmxButton.LIFE40_Y,
				enjoyitBuyLife40Action).setState(LevelState.UNLOCKED);
		EnjoyitBuyLife100Action enjoyitBuyLife100Action = new EnjoyitBuyLife100Action("level_life100");
		put("level_life100", "", EnjoyitMonkeyropeSxdmxButton.LIFE100_X, EnjoyitMonkeyropeSxdmxButton.LIFE100_Y,
				enjoyitBuyLife100Action).setState(LevelState.UNLOCKED);

		// 关卡
		LevelState level1 = put("level_1", "1", 230, 240, new EnjoyitLevel1UnlockAction("level_2"));
		level1.setState(LevelState.UNLOCKED); // 默认解锁

		// In this mode every level is forced unlocked and persisted that way, whatever was saved
		// before.
		put("level_2", "2", 370, 180, new EnjoyitLevel1UnlockAction("level_3")).setState(LevelState.UNLOCKED);

		put("level_3", "3", 490, 255, new EnjoyitLevel1UnlockAction("level_4")).setState(LevelState.UNLOCKED);
		put("level_4", "4", 650, 240, new EnjoyitLevel1UnlockAction("level_5")).setState(LevelState.UNLOCKED);
		put("level_5", "5", 770, 340, new EnjoyitLevel1UnlockAction("level_6")).setState(LevelState.UNLOCKED);
		put("level_6", "6", 850, 230, new EnjoyitLevel1UnlockAction("level_7")).setState(LevelState.UNLOCKED);
		put("level_7", "7", 970, 280, new EnjoyitLevel1UnlockAction("level_8")).setState(LevelState.UNLOCKED);
		put("level_8", "8", 980, 400, new EnjoyitLevel1UnlockAction("level_9")).setState(LevelState.UNLOCKED);
		put("level_9", "9", 1120, 330, new EnjoyitLevel1UnlockAction("level_10")).setState(LevelState.UNLOCKED);
		// The last level runs the ending instead of unlocking another id.
		put("level_10", "10", 1100, 190, new PlayEndingAction("CONTINUE")).setState(LevelState.UNLOCKED);

	}

	// 完整版
	private static void initFull() {
		// Only this mode also registers the level_other purchase entry.
		EnjoyitBuyLevelOtherAction enjoyitBuyLevelOtherAction = new EnjoyitBuyLevelOtherAction("level_other");
		put("level_other", "", EnjoyitMonkeyropeSxdmxButton.UNLOCK_X, EnjoyitMonkeyropeSxdmxButton.UNLOCK_Y,
				enjoyitBuyLevelOtherAction).setState(LevelState.UNLOCKED);
		EnjoyitBuyLife5Action enjoyitBuyLife5Action = new EnjoyitBuyLife5Action("level_life5");
		put("level_life5", "", EnjoyitMonkeyropeSxdmxButton.LIFE5_X, EnjoyitMonkeyropeSxdmxButton.LIFE5_Y,
				enjoyitBuyLife5Action).setState(LevelState.UNLOCKED);
		EnjoyitBuyLife40Action enjoyitBuyLife40Action = new EnjoyitBuyLife40Action("level_life40");
		put("level_life40", "", EnjoyitMonkeyropeSxdmxButton.LIFE40_X, EnjoyitMonkeyropeSxdmxButton.LIFE40_Y,
				enjoyitBuyLife40Action).setState(LevelState.UNLOCKED);
		EnjoyitBuyLife100Action enjoyitBuyLife100Action = new EnjoyitBuyLife100Action("level_life100");
		put("level_life100", "", EnjoyitMonkeyropeSxdmxButton.LIFE100_X, EnjoyitMonkeyropeSxdmxButton.LIFE100_Y,
				enjoyitBuyLife100Action).setState(LevelState.UNLOCKED);

		put("level_1", "1", 230, 240, new EnjoyitLevel1UnlockAction("level_2")).setState(LevelState.UNLOCKED);// 默认解锁
		// Levels 2 to 10 get no setState call, so they keep their saved state, which is LOCKED on
		// first run.
		put("level_2", "2", 370, 180, new EnjoyitLevel1UnlockAction("level_3"));

		put("level_3", "3", 490, 255, new EnjoyitLevel1UnlockAction("level_4"));
		put("level_4", "4", 650, 240, new EnjoyitLevel1UnlockAction("level_5"));
		put("level_5", "5", 770, 340, new EnjoyitLevel1UnlockAction("level_6"));
		put("level_6", "6", 850, 230, new EnjoyitLevel1UnlockAction("level_7"));
		put("level_7", "7", 970, 280, new EnjoyitLevel1UnlockAction("level_8"));
		put("level_8", "8", 980, 400, new EnjoyitLevel1UnlockAction("level_9"));
		put("level_9", "9", 1120, 330, new EnjoyitLevel1UnlockAction("level_10"));
		put("level_10", "10", 1100, 190, new PlayEndingAction("CONTINUE"));

	}

	private static LevelState put(String id, String label, int x, int y,
								  LevelAction action) {
		LevelState levelState = new LevelState(id, label, x, y, action);

		levels.put(id, levelState);
		levelArray.add(levelState);
		return levelState;
	}

	/**
	 * Bonus variant: it also flags the level as a bonus level and stores how many triple-star
	 * levels unlock it.
	 */
	private static LevelState put(String id, String label, int x, int y,
			LevelAction action, int bonusStarsRequired) {
		LevelState levelState = new LevelState(id, label, x, y, action);
		levelState.bonus = true;
		levelState.bonusStarsRequired = bonusStarsRequired;

		levels.put(id, levelState);

		levelArray.add(levelState);
		return levelState;
	}

	/**
	 * Returns null for an id that was not registered.
	 */
	public static LevelState getLevel(String id) {
		return levels.get(id);
	}

	public static ArrayList<LevelState> getLevels() {
		return levelArray;
	}

	/**
	 * Counts non-bonus levels with exactly three stars, then unlocks each bonus level whose
	 * requirement is met. For example, with 4 triple-star levels, a bonus level needing 4 unlocks
	 * and one needing 5 stays as it is. Bonus levels are never relocked here.
	 */
	public static void calculateAchievements() {

		int tripleStars = 0;
		for (LevelState level : LevelMap.levels.values()) {
			if (!level.bonus && level.stars == 3) {
				tripleStars += 1;
			}
		}

		for (LevelState level : LevelMap.levels.values()) {
			if (level.bonus) {
				if (tripleStars >= level.bonusStarsRequired) {
					// The message is set only on a first unlock, but setState still rewrites and
					// flushes preferences on each call.
					if (level.state != LevelState.UNLOCKED) {
						GameContext.logic.message = "奖励关卡解锁";
					}
					level.setState(LevelState.UNLOCKED);
				}
			}
		}
	}

}
