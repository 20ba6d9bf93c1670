/*
 * A level chooser screen that, after the base setup, adds a main-menu button in the top-right
 * corner that returns to the main menu when clicked.
 */
package df.util.enjoysrc.monkeyrope;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.renrevex.games.monkey.Assets;
import com.renrevex.games.monkey.game.GameContext;
import com.renrevex.games.monkey.game.LevelChooserScreen;

import df.util.Util;
import df.util.android.LogUtil;

public class MonkeyropeLevelChooserScreen extends LevelChooserScreen {

	public static final String TAG = Util.toTAG(MonkeyropeLevelChooserScreen.class);

	public MonkeyropeLevelChooserScreen() {
		LogUtil.v(TAG, "MonkeyropeLevelChooserScreen");
	}

	@Override
	public void create() {
		LogUtil.v(TAG, "create");
		// The base layout is built first, so this button is added after its actors and drawn above
		// them.
		super.create();
		
		ImageButton backButton = new ImageButton(Assets.iconMainMenu);
		backButton.setClickListener(new ClickListener() {
		    @Override
		    public void click (Actor actor, float x, float y) {
		    	GameContext.mainMenu();
		    }
		});
		// The button sits 10 pixels in from the right and top edges, since y grows upward in
		// scene2d.
		backButton.x = stage.width() - backButton.width - 10;
		backButton.y = stage.height() - backButton.height - 10;
		stage.addActor(backButton);
	}

}
