/*
 * Clickable 64x64 level marker centered on its level's map position; a click runs a
 * LoadLevelAction only while the level is unlocked. Drawing first lets the purchase-button drawing
 * claim this id, and otherwise shows a closed, opened or locked icon, three star slots and the
 * level label.
 */
package com.renrevex.games.monkey.game.level;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.renrevex.games.monkey.Assets;
import com.renrevex.games.monkey.game.action.LoadLevelAction;

import df.util.enjoysrc.monkeyrope.EnjoyitMonkeyropeSxdmxButton;

public class LevelButton extends Button {

	public final LevelState level;

	private LoadLevelAction action;

	public LevelButton(LevelState level) {
		super(Assets.iconLevelClosed);

		this.level = level;

		this.width = 64;
		this.height = 64;

		// Subtracting half the size centers the button on the level point; level_1 at (230, 240)
		// gets x = 198, y = 208.
		float hw = this.width / 2;
		this.x = level.x - hw;
		this.y = level.y - hw;

		action = new LoadLevelAction(level);
		setClickListener(new ClickListener() {
			@Override
			public void click(Actor actor, float x, float y) {

				// Locked and hidden levels ignore clicks.
				if (LevelButton.this.level.state == LevelState.UNLOCKED) {
					action.perform();
				}
			}
		});
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
        final String id = this.level.id;

        // 购买按钮由专门的绘制处理
        if(EnjoyitMonkeyropeSxdmxButton.drawUnlock(batch,id)) return;
        if(EnjoyitMonkeyropeSxdmxButton.drawLife5(batch,id)) return;
        if(EnjoyitMonkeyropeSxdmxButton.drawLife40(batch,id)) return;
        if(EnjoyitMonkeyropeSxdmxButton.drawLife100(batch,id)) return;

		if (this.level.state == LevelState.UNLOCKED) {
			// The opened icon shows once the level has at least one star or while it is pressed.
			batch.draw(level.stars<=0 && !isPressed?Assets.iconLevelClosed : Assets.iconLevelOpened, this.x, this.y, this.width, this.height);

			for (int i = 0; i < 3; ++i) {
				// Slot i is lit when the best star count exceeds i, so 2 stars light slots 0 and
				// 1.
				TextureRegion star = level.stars > i ? Assets.iconStarOn : Assets.iconStarOff;
				batch.draw(star, this.x - 10 + i * 26, this.y - 24, 32, 32);
			}
		} else {
			batch.draw(Assets.iconLevelLocked, this.x, this.y, this.width, this.height);
		}

		// The label is drawn for every state, 35 above the button's top edge.
		Assets.font.draw(batch, this.level.label, this.x + 16, this.y + this.height + 35);
	}

}
