/*
 * Renders each frame in two passes. The world pass clears to the environment colour tinted by the
 * pause or horizon tint, then draws the scrolling background, tiled ground, culled backgrounds and
 * entities, additive water and particles, and the monkey last. The HUD pass then draws in fixed
 * 800x480 screen units. init must run before initParticles, and resize must run before the first
 * render because it creates both cameras. initParticles must also run first, since renderGame
 * calls the particle renderers without null checks.
 */
package com.renrevex.games.monkey.renderer;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;
import com.renrevex.games.monkey.Assets;
import com.renrevex.games.monkey.game.GameContext;
import com.renrevex.games.monkey.logic.GameLogic;

import dy.android.engine.Entity;
import dy.android.engine.game.Logic;
import dy.android.engine.game.RenderContext;
import dy.android.engine.game.Renderer;

public class GameRenderer implements Renderer {
	public OrthographicCamera camera;
	private OrthographicCamera guiCam;
	private SpriteBatch batch;
	/**
	 * These define the HUD coordinate space: guiCam is always sized to them whatever the real
	 * screen size, so every HUD position below is in these units.
	 */
	final int width = 800;
	final int height = 480;
	private boolean gl20Available;

	static final float horizonSize = 10f;
	static final float horizonSizeDouble = horizonSize * 2f;

	GameLogic logic;
	GameRenderContext context;

	private ParticleRenderer collectParticleRenderer;
	private ParticleRenderer jumpParticleRenderer;
	private ParticleRenderer waterParticleRenderer;

	private ParticleRenderer clickParticleRenderer;

	private TextureRegion lastJumpButton;

	public GameRenderer() {
	}

	@Override
	public void init(Logic logic, RenderContext context) {
		this.logic = (GameLogic) logic;
		this.context = (GameRenderContext) context;
		batch = this.context.batch;
		// This is checked once at init time and decides which GL clear path renderGame takes.
		gl20Available = Gdx.graphics.isGL20Available();
	}

	/**
	 * Each renderer reads one of the logic's particle managers directly, so newly spawned
	 * particles appear without rebuilding anything. The water particles reuse the jump texture.
	 */
	public void initParticles() {
		collectParticleRenderer = new ParticleRenderer(batch,
				Assets.particleCollectTextureRegion, logic.collectParticles);
		jumpParticleRenderer = new ParticleRenderer(batch,
				Assets.particleJumpTextureRegion, logic.jumpParticles);
		waterParticleRenderer = new ParticleRenderer(batch,
				Assets.particleJumpTextureRegion, logic.waterParticles);
		clickParticleRenderer = new ParticleRenderer(batch,
				Assets.particleClickTextureRegion, logic.clickParticles);
	}

	@Override
	public void render() {
		renderGame();
		renderHud();
	}

	protected void renderGame() {

		camera.position.set(logic.cameraPosition.x, logic.cameraPosition.y, 1f);

		boolean pausedGame = false;
		// state 2: paused
		if (logic.state == 2) {
			// While paused, the whole scene is dimmed to timeScale, floored at 0.2. For example, a
			// timeScale of 0.05 still gives a 0.2 grey. The paused flag also skips the later tint
			// changes, so the dimming carries through every draw.
			float c = logic.timeScale;
			if (c < 0.2) {
				c = 0.2f;
			}
			color.set(c, c, c, 1f);
			pausedGame = true;
		} else {
			color.set(logic.horizonTint);
		}

		// The clear colour is the environment colour multiplied channel by channel by the chosen
		// tint. For example, an environment red of 0.5 with a tint red of 0.8 clears to 0.4.
		if (gl20Available) {
			GL20 gl = Gdx.graphics.getGL20();
			gl.glClearColor(GameContext.environment.r * color.r,
					GameContext.environment.g * color.g,
					GameContext.environment.b * color.b, 1);
			gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		} else {
			GL10 gl = Gdx.graphics.getGL10();
			gl.glClearColor(GameContext.environment.r * color.r,
					GameContext.environment.g * color.g,
					GameContext.environment.b * color.b, 1);
			gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

			// Only the GL10 path pushes the camera matrix into fixed-function GL.
			camera.apply(Gdx.gl10);
		}

		if (Assets.backgroundTexture != null) {
			guiCam.zoom = 1f;
			guiCam.update();
			batch.setProjectionMatrix(guiCam.combined);
			batch.begin();
			batch.setColor(color);
			batch.disableBlending();
			// The background is a screen-space quad drawn with blending off. Its texture u scrolls
			// 0.02 per world unit of camera x, it shifts down 10 pixels per unit of camera y, and
			// it shrinks as zoom grows: zoom 10 gives z = 1.5, a 1200x720 quad. v runs from 1 to
			// 0.
			float u = (camera.position.x) * 0.02f;
			float v = 50f + (camera.position.y) * 10f;
			float z = 2f - logic.cameraZoom * 0.05f;
			batch.draw(Assets.backgroundTexture, 0f, -v, 800f * z, 480f * z, u,
					1f, (1f + u), 0);
			batch.end();
		}

		camera.zoom = logic.cameraZoom;
		camera.update();
		batch.getProjectionMatrix().set(camera.combined);
		batch.begin();
		batch.enableBlending();
		if (!pausedGame) {
			batch.setColor(logic.backgroundTint);
		}
		// Five 16-unit ground tiles are drawn, from two left to two right of the tile under the
		// camera. For example, camera x 40 gives modX 2 and tiles from x 0 to 80. Each tile is 0.4
		// wider than the step, so neighbours overlap.
		float x = camera.position.x / 16f;
		float groundWidth = 16f;
		int modX = (int) (x);
		for (int i = -2; i < 3; i++) {
			batch.draw(Assets.groundTextureRegion, (i + modX) * groundWidth,
					-13f, 0.4f + groundWidth, 6f);
		}

		int bglen = logic.backgrounds.size();
		// An object is drawn only when its centre lies within radius + 5 + 2*zoom of the camera;
		// for example, zoom 1 and radius 1 gives 8. The camera sits at z 1 and the sphere at z 0,
		// so the squared distance always includes an extra 1. setVisible stores the result on the
		// object.
		final float cullRange = 5f + camera.zoom * 2f;
		for (int i = 0; i < bglen; i++) {
			Entity bg = logic.backgrounds.get(i);
			if (bg.renderer != null) {
				sphere.x = bg.pos.x;
				sphere.y = bg.pos.y;
				float range = bg.radius + cullRange;
				bg.setVisible(camera.position.dst2(sphere) < range * range);
				if (bg.visible) {
					bg.renderer.render(context, bg);
				}
			}
		}

		// Unless the game is paused, entities are drawn untinted; when paused, the dim colour
		// stays in effect.
		if (!pausedGame) {
			batch.setColor(1f, 1f, 1f, 1f);
		}

		int entLen = logic.entities.size();
		for (int i = 0; i < entLen; i++) {
			Entity e = logic.entities.get(i);
			if (e.renderer != null) {
				sphere.x = e.pos.x;
				sphere.y = e.pos.y;
				float range = e.radius + cullRange;
				e.setVisible(camera.position.dst2(sphere) < range * range);

				if (e.visible) {
					try {
						e.renderer.render(context, e);
					} catch (Exception ex) {
						throw new RuntimeException("Unable to render " + e, ex);
					}
				}
			}
		}

		// Water
		batch.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		// Additive blending, set just above, applies to the water and all particles. The water is
		// seven 6-unit tiles, from three left to three right, offset by waterTime so they scroll,
		// and each is 5% wider than the step.
		x = camera.position.x + logic.waterTime;
		float waterWidth = 6f;
		modX = (int) (x / waterWidth);
		for (int i = -3; i < 4; i++) {
			batch.draw(Assets.waterTextureRegion, (i + modX) * waterWidth
					- logic.waterTime, -14f, 1.05f * waterWidth, 4f);
		}

		// Particles
		collectParticleRenderer.draw(batch);
		jumpParticleRenderer.draw(batch);
		waterParticleRenderer.draw(batch);
		clickParticleRenderer.draw(batch);
		// Normal alpha blending is restored before the monkey, so the monkey is not drawn
		// additively.
		batch.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		// Monkey
		if (logic.monkey.pos.y > -12f) {
			// The monkey is drawn last so it sits above the water and particles. It is skipped
			// once its centre drops to y -12 or lower.
			logic.monkey.renderer.render(context, logic.monkey);
		}
		batch.end();
	}

	/**
	 * The HUD uses guiCam at zoom 1. The running-state HUD and the tutorial overlay each open and
	 * close their own batch.
	 */
	protected void renderHud() {
		guiCam.zoom = 1f;
		guiCam.update();
		batch.setProjectionMatrix(guiCam.combined);
		batch.setColor(1f, 1f, 1f, 1f);

		// state 1: running
		if (logic.state == 1) {
			batch.begin();
			float bw = 64f;
			float jb = 128f;

			if (logic.monkey.jumpButtonEffectTime > 0f && lastJumpButton != null) {
				// The jump button pulses with a scale of 1 + 0.2*sin(2πt); for example, t = 0.25
				// gives 1.2. It is drawn only when lastJumpButton is set.
				float s = 1f + MathUtils.sin(logic.monkey.jumpButtonEffectTime
						* MathUtils.PI * 2f) * 0.2f;
				batch.draw(lastJumpButton, width - jb - 10f, 10, bw, bw, jb,
						jb, s, s, 0f);
			}

			batch.draw(Assets.hudPauseTextureRegion, width - bw - 4f, height
					- bw - 4f, bw, bw);
			float x = 4f;
			batch.draw(Assets.hudLifesTextureRegion, x, height - bw - 4, bw, bw);
			x += 140f;
			batch.draw(Assets.hudPointsTextureRegion, x, height - bw - 4, bw, bw);

			// displayPoints is the string LevelStats.update maintains, so it shows the value from
			// the last update.
			Assets.font.draw(batch, logic.stats.displayPoints, 220, 464f);
			Assets.font.draw(batch, GameContext.level.hudLabel, 600, 464f);
			batch.end();
		}

		if (logic.tutorial) {
			batch.begin();
			// The device image rotates around the centre of its 256x128 quad by tutorialTiltAngle.
			// The arrow is shown only for positive tilt, mirrored by the -1 x scale and turned by
			// -45 degrees.
			batch.draw(Assets.tutorialDevice, 50f, 80f, 128f, 64f, 256f, 128f,
					1f, 1f, logic.tutorialTiltAngle);
			if (logic.tutorialTiltAngle > 0f) {
				batch.draw(Assets.tutorialArrow, 450f, 150f, 128f, 64f,
						256f, 128f, -1f, 1f, -45f);
			}
			batch.end();
		}
	}

	@Override
	public void resize(int w, int h) {
		// The world camera is 2 units tall and as wide as the aspect ratio, so 800x480 gives 3.33
		// by 2. renderGame then multiplies this view by cameraZoom. Both cameras are created anew
		// on every resize.
		float aspectRatio = (float) w / h;
		camera = new OrthographicCamera(2f * aspectRatio, 2f);

		guiCam = new OrthographicCamera(width, height);
		guiCam.position.set(width / 2, height / 2, 0);
	}

	@Override
	public void dispose() {
		collectParticleRenderer = null;
		jumpParticleRenderer = null;
		waterParticleRenderer = null;
	}

	/**
	 * Converts v in place from screen to world coordinates. It returns false and leaves v
	 * unchanged when resize has not yet created the camera.
	 */
	public boolean screenToWorld(Vector3 v) {
		if (camera != null) {
			camera.unproject(v);
			return true;
		}
		return false;
	}

	/**
	 * These scratch objects are reused every frame for culling and tinting, so rendering does not
	 * allocate them.
	 */
	private final Vector3 sphere = new Vector3();
	private final Color color = new Color();

}
