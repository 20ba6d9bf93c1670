/*
 * Draws a spider sprite. While the spider is attached, it first draws a thin web strand from the
 * monkey joint's anchor down to the spider's position, then draws the spider on top.
 */
package com.renrevex.games.monkey.renderer;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.renrevex.games.monkey.Spider;

import dy.android.engine.game.RenderContext;
import dy.android.engine.meta.LibraryClass;
import dy.android.engine.renderer.Render2DContext;
import dy.android.engine.renderer.SpriteRenderer;

public class SpiderRenderer extends SpriteRenderer {

	private static Vector2 v1 = new Vector2();
	private static Vector2 v2 = new Vector2();

	public SpiderRenderer(Texture texture, LibraryClass libraryClass) {
		super(texture, libraryClass);
	}

	@Override
	public void render(RenderContext context, Object instance) {
		Spider spider = (Spider) instance;
		Render2DContext context2d = (Render2DContext) context;

		if (spider.attached()) {
			Vector2 anchor = spider.monkeyJoint.getAnchorA();
			// v1 becomes the unit direction from the spider to the anchor, and dist is the
			// distance between them.
			float dist = spider.pos.dst(anchor);
			v1.x = anchor.x - spider.pos.x;
			v1.y = anchor.y - spider.pos.y;
			v1.nor();

			// This works out to the anchor itself, since it is the spider's position plus the unit
			// direction times the full distance.
			v2.x = v1.x * dist + spider.pos.x;
			v2.y = v1.y * dist + spider.pos.y;

			TextureRegion web = frames[1];

			// The strip is 0.03 wide and dist long and pivots at its base. Adding 90 to the
			// direction angle turns the strip's upward axis to point from the anchor back to the
			// spider. For example, an anchor straight above the spider gives 90 + 90 = 180, so the
			// strip hangs down to the spider.
			context2d.batch.draw(web, v2.x, v2.y, 0f, 0f, 0.03f, dist, 1f, 1f,
					v1.angle() + 90f);

		}

		// The spider is drawn after the web, so it covers the strand's end.
		super.render(context, instance);
	}
}
