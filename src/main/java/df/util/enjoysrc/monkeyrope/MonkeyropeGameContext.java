/*
 * Rebuilds the current screen by calling create on it again; that screen must be the level
 * chooser.
 */
package df.util.enjoysrc.monkeyrope;

import com.badlogic.gdx.Screen;
import com.renrevex.games.monkey.game.GameContext;
import com.renrevex.games.monkey.game.LevelChooserScreen;

import df.util.Util;
import df.util.android.LogUtil;

public class MonkeyropeGameContext extends GameContext {

	public static final String TAG = Util.toTAG(MonkeyropeGameContext.class);
	public static void enjoyLevelChoose(){
		LogUtil.v(TAG,"enjoyLevelChoose");
		// app comes from GameContext; if any other screen is current, the cast throws
		// ClassCastException.
		Screen screen = app.getScreen();
		LevelChooserScreen levelChooserScreen = (LevelChooserScreen)screen; 
		levelChooserScreen.create();
	}
}
