/*
 * Holds one level's configuration and progress, persisted in its own preferences file named from
 * the id. The constructor loads score, stars and state from that file, and setState and complete
 * write them back and flush. complete keeps the best result, saves lives, plays a sound, re-checks
 * bonus unlocks and then hands off to the level's action.
 */
package com.renrevex.games.monkey.game.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.renrevex.games.monkey.audio.Sounds;
import com.renrevex.games.monkey.game.CutSceneScreen;
import com.renrevex.games.monkey.game.GameSettings;
import com.renrevex.games.monkey.game.action.LevelAction;

/**
 * <pre>
 * 关卡状态信息
 * 
 * 每个关卡单独一个文件
 * </pre>
 * 
 *
 */
public class LevelState {

	public static final int UNLOCKED = 0;
	
	public static final int LOCKED = 1;
	
	/**
	 * 隐藏
	 */
	public static final int HIDDEN = 2;

	public String id;

	public String label;

	/**
	 * HUD上需要显示的文字
	 */
	public String hudLabel;
	
	public String assetId;

	public int score;

	public int stars;

	public int lastPlayStars;

	/**
	 * 位置
	 */
	public float x;

	public float y;

	/**
	 * 控制载入关卡或支付操作
	 */
	private final LevelAction action;

	/**
	 * 存储当前关卡的状态信息
	 * <p>
	 * 存储的名称都是"kaola.关卡id"
	 */
	private final Preferences preferences;

	public int state;

	/**
	 * 奖励关卡
	 */
	public boolean bonus;

	public int bonusStarsRequired;

	/**
	 * 关卡片头动画
	 */
	public CutSceneScreen cutScene;

	/**
	 * 关卡信息
	 * <p>
	 * 配置默认的值
	 * 
	 * @param id
	 * @param label
	 * @param x
	 * @param y
	 * @param action
	 */
	public LevelState(String id, String label, float x, float y,
			LevelAction action) {
		super();
		this.id = id;
		this.assetId = "@level/" + id;
		this.label = label;
		this.hudLabel = "关卡" + label;
		
		this.x = x;
		this.y = y;
		this.action = action;

		// Missing score and stars read as 0, and a missing state reads as LOCKED.
		preferences = Gdx.app.getPreferences("kaola." + id);
		this.score = preferences.getInteger("score");
		this.stars = preferences.getInteger("stars");
		this.state = preferences.getInteger("state", LevelState.LOCKED);
	}

	public void setState(int newState) {
		this.state = newState;
		preferences.putInteger("state", state);
		preferences.flush();
	}

	/**
	 * 关卡完成
	 * <p>
	 * 播放声音，并保存状态
	 * 
	 * @param newScore
	 * @param newStars
	 * @param kaolaLifes
	 */
	public void complete(int newScore, int newStars, int kaolaLifes) {
		this.lastPlayStars = newStars;
		// Score is replaced only together with a higher star count: a better score at equal stars
		// is dropped, while lastPlayStars still records this run.
		if (this.stars < newStars) {
			this.score = newScore;
			this.stars = newStars;
		}

		// Stars are stored before calculateAchievements runs below, so this completion counts
		// toward bonus unlocks.
		preferences.putInteger("score", score);
		preferences.putInteger("stars", stars);
		preferences.flush();

		// 保存生命数
		GameSettings.lifes = kaolaLifes;
		GameSettings.save();

		// 声音
		Sounds.levelComplete();

		// 更新奖励关卡
		LevelMap.calculateAchievements();

		// 开始做关卡之后的事情
		this.action.onLevelComplete();
	}

	public LevelAction getAction() {
		return this.action;
	}

}
