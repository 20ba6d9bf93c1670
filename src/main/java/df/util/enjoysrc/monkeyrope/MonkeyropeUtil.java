/*
 * Helpers over libGDX files and preferences: loading textures from data/image with linear
 * filtering, a stored highest-finished-level number, per-level unlock state, and a stored life
 * count. It also passes calls through to rebuild the level map or the chooser screen. Each write
 * is flushed at once.
 */
package df.util.enjoysrc.monkeyrope;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.renrevex.games.monkey.game.GameSettings;
import com.renrevex.games.monkey.game.level.LevelState;

import df.util.Util;
import df.util.android.LogUtil;
import df.util.type.StringUtil;

public class MonkeyropeUtil {
	
	public static final String TAG = Util.toTAG(MonkeyropeUtil.class);
	
	public static Texture loadTexture (String imageName) {
		Texture texture = new Texture(Gdx.files.internal("data/image/"+imageName));
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		return texture;
	}

	/**
	 * The region covers width by height from the texture's top-left corner.
	 */
	public static TextureRegion loadTextrueRegion(String imageName,int width,int height){
		Texture tex = MonkeyropeUtil.loadTexture(imageName);
		return new TextureRegion(tex, width, height);
	}
	
	/**
	 * This overwrites rather than keeps the maximum: finishing level 2 after level 5 stores 2.
	 */
	public static void finishLevel(int pLevel) {
		Preferences preferences = Gdx.app.getPreferences("kaola.pref");
		preferences.putInteger("finishLevel", pLevel);
		preferences.flush();
		LogUtil.v(TAG,"finishLevel, ","finishLevel = ",pLevel);
	}

	public static boolean isLevelFinished(int pLevel) {
		boolean result = false;
		Preferences preferences = Gdx.app.getPreferences("kaola.pref");
		int finishedLevel = preferences.getInteger("finishLevel", 0);
		
		// With 3 stored, levels 0 through 3 count as finished; with nothing stored, the default 0
		// marks only level 0 and below.
		if(finishedLevel >= pLevel){
			result = true;
		}
		
		return result;
	}
	
	public static boolean isLevelUnlocked(int pLevel) {
		Preferences preferences = Gdx.app.getPreferences("kaola.level_"+pLevel);
		// Each level has its own preferences file, and a missing state defaults to 1 before it is
		// compared with LevelState.UNLOCKED.
		int state = preferences.getInteger("state", 1);
		return (state == LevelState.UNLOCKED);
	}

	public static void incLife(int pLife) {
		Preferences preferences = Gdx.app.getPreferences("kaola.pref");
		int oldLife = preferences.getInteger("lifes", 0);
		// Unset lives start at 0, so buying 40 and then 5 stores 45; the int sum wraps if it
		// passes Integer.MAX_VALUE.
		int newLife = oldLife + pLife;
		preferences.putInteger("lifes", newLife);
		preferences.flush();
		LogUtil.v(TAG,"incLife, ","old life = ",oldLife,", inc life = ",pLife,", new life = ",newLife);
		// This runs after the flush, so the reload comes after the new total is written.
		GameSettings.load();
	}

	public static void initUnlockAll() {
		MonkeyropeLevelMap.enjoyInitUnlockAll();
	}
	
	public static void refreshLevelChooseScene(){
		MonkeyropeGameContext.enjoyLevelChoose();
	}

	public static String toLevelToken(String levelString) {
		// Takes the second underscore-separated part: "level_12" gives "12".
		return StringUtil.splitWithoutBackspace(levelString, "_")[1];
	}

}
