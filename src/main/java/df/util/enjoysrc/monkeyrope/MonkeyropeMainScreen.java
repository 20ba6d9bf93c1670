/*
 * A main screen that adds a quit button in the top-right corner, and sends both that button and
 * the back key to the exit message, which ends the process. Each time the screen is shown, the
 * music and sound toggles and the music playback are synced with GameSettings. Quitting needs
 * EnjoyitMonkeyropeSxdmx.initCtx to have run first.
 */
package df.util.enjoysrc.monkeyrope;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.renrevex.games.monkey.audio.Sounds;
import com.renrevex.games.monkey.game.GameSettings;
import com.renrevex.games.monkey.game.MainScreen;

import df.util.Util;
import df.util.android.LogUtil;

public class MonkeyropeMainScreen extends MainScreen {

	public static final String TAG = Util.toTAG(MonkeyropeMainScreen.class);

	ImageButton quitButton;

	public MonkeyropeMainScreen() {
		LogUtil.v(TAG, "MonkeyropeMainScreen");
	}

	@Override
	public void create() {
		LogUtil.v(TAG, "create");
		super.create();
		
		// A new 64x64 region is cut from hud_quit.png, loaded afresh on each create call.
		quitButton = new ImageButton(MonkeyropeUtil.loadTextrueRegion("hud_quit.png",64,64));
		quitButton.setClickListener(new ClickListener() {
		    @Override
		    public void click (Actor actor, float x, float y) {
		    	EnjoyitMonkeyropeSxdmx.clickExit();
		    }
		});
		quitButton.x = stage.width() - quitButton.width - 10;
		quitButton.y = stage.height() - quitButton.height - 10;
		stage.addActor(quitButton);

	}

	@Override
	public void show() {
		LogUtil.v(TAG, "show");
		super.show();
		// Catching the back key stops Android from handling it by default, so the exit goes
		// through clickExit.
		Gdx.input.setCatchBackKey(true);
		// The toggles mirror the stored flags on every show, and music playback follows the music
		// flag.
		musicButton.setChecked(GameSettings.musicEnabled);
		soundButton.setChecked(GameSettings.soundEnabled);
		Sounds.music(GameSettings.musicEnabled);
	}

	@Override
	public void back() {
		LogUtil.v(TAG, "back");
		EnjoyitMonkeyropeSxdmx.clickExit();
	}
	
	
}
