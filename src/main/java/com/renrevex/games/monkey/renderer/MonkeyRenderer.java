/*
 * Draws the monkey as its tail segments followed by its body. Each tail physics body gets the tail
 * frame as a 0.4-unit square at 0.9 scale, rotated to the body's angle. The body frame is then
 * drawn over them, centred on the monkey, using frame 3 instead of the animation frame whenever
 * the monkey is standing.
 */
package com.renrevex.games.monkey.renderer;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Body;
import com.renrevex.games.monkey.Monkey;

import dy.android.engine.game.RenderContext;
import dy.android.engine.meta.LibraryClass;
import dy.android.engine.renderer.SpriteRenderer;

public class MonkeyRenderer extends SpriteRenderer {
	public MonkeyRenderer(Texture texture, LibraryClass libraryClass) {
		super(texture, libraryClass);
	}

	@Override
	public void render(RenderContext context, Object instance) {

		// Without frames the method returns before reading the monkey or its tail bodies.
		if ((frames == null) || (frames.length <= 0)) {
			return;
		}
		Monkey monkey = (Monkey) instance;
		GameRenderContext renderContext = (GameRenderContext) context;

		TextureRegion tailFrame = frames[Monkey.FRAME_TAIL];

		for (int i = 0; i < monkey.tail.length; i++) {
			Body b = monkey.tail[i];
			// Each segment is centred on its body's world centre: 0.2 is half of the 0.4 size and
			// also the rotation origin. The body angle is converted from radians.
			renderContext.batch.draw(tailFrame, b.getWorldCenter().x - 0.2f, b
					.getWorldCenter().y - 0.2f, 0.2f, 0.2f, 0.4f, 0.4f, 0.9f,
					0.9f, MathUtils.radiansToDegrees * b.getAngle());
		}

		final float angle = MathUtils.radiansToDegrees * monkey.angle;

		final float hw = monkey.width * 0.5f;
		final float hh = monkey.height * 0.5f;

		TextureRegion frame = frames[monkey.frame];
		// Standing overrides whatever animation frame is current.
		if (monkey.stand) {
			frame = frames[3];
		}

		renderContext.batch.draw(frame, monkey.pos.x - hw, monkey.pos.y - hh,
				hw, hh, monkey.width, monkey.height, monkey.scale.x,
				monkey.scale.y, angle);
	}
}
