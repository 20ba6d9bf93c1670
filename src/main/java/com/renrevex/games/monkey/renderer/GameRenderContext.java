/*
 * Prepares rendering for a level and owns a cut-scene texture that is loaded and freed on demand.
 * initLevel applies the level's first Environment to GameContext, then calls initRenderers, then
 * gives each Entity the renderer looked up by its library class name. Renderers are chosen per
 * library class: the monkey, finish line, spider and block get special renderers, all other
 * classes get a plain sprite renderer, and all of them use the shared entities texture.
 */
package com.renrevex.games.monkey.renderer;

import com.badlogic.gdx.graphics.Texture;
import com.renrevex.games.monkey.Assets;
import com.renrevex.games.monkey.Block;
import com.renrevex.games.monkey.Environment;
import com.renrevex.games.monkey.FinishLine;
import com.renrevex.games.monkey.Monkey;
import com.renrevex.games.monkey.Spider;
import com.renrevex.games.monkey.game.GameContext;

import dy.android.engine.Entity;
import dy.android.engine.game.ClassRenderer;
import dy.android.engine.meta.Game;
import dy.android.engine.meta.Level;
import dy.android.engine.meta.LevelEntity;
import dy.android.engine.meta.LibraryClass;
import dy.android.engine.renderer.Render2DContext;
import dy.android.engine.renderer.SpriteRenderer;
import dy.android.engine.utils.AssetLoader;

public class GameRenderContext extends Render2DContext {

	public Texture cutScenesTexture;

	@Override
	public void load(Game game) {
	}

	/**
	 * Calling this while the texture is already loaded does nothing. Because disposeCutScenes
	 * clears the field, a later call loads the texture again.
	 */
	public void loadCutScenes() {
		if (cutScenesTexture == null) {
			cutScenesTexture = AssetLoader.loadTexture("@image/cutscenes");
		}
	}

	public void disposeCutScenes() {
		if (cutScenesTexture != null) {
			cutScenesTexture.dispose();
			cutScenesTexture = null;
		}
	}

	@Override
	public void initLevel(Level level) {
		// Only the first Environment found is applied, because the break stops the scan.
		for (LevelEntity le : level.getEntities()) {
			Object e = le.getInstance();
			if (e instanceof Environment) {
				Environment environment = (Environment) e;
				GameContext.initEnvironment(environment);
				break;
			}
		}

		// This runs between the two passes, so the environment is set up before renderers are
		// prepared, and renderers are handed out afterwards.
		initRenderers();

		for (LevelEntity le : level.getEntities()) {
			Object e = le.getInstance();
			// Instances that are not Entity objects, such as the Environment, receive no renderer.
			if (e instanceof Entity) {
				Entity entity = (Entity) e;
				ClassRenderer renderer = getClassRenderer(le.getLibraryClass()
						.getName());
				entity.renderer = renderer;
			}
		}
	}

	@Override
	protected ClassRenderer initClassRenderer(LibraryClass libraryClass) {
		ClassRenderer renderer = null;
		// Matching is on the exact class name stored in the library class, so a subclass
		// registered under its own name falls through to the plain sprite renderer.
		if (Monkey.class.getName().equals(libraryClass.getClassName())) {
			renderer = new MonkeyRenderer(Assets.entitiesTexture, libraryClass);
		} else if (FinishLine.class.getName().equals(libraryClass.getClassName())) {
			renderer = new FinishLineRenderer(Assets.entitiesTexture,
					libraryClass);
		} else if (Spider.class.getName().equals(libraryClass.getClassName())) {
			renderer = new SpiderRenderer(Assets.entitiesTexture, libraryClass);
		} else if (Block.class.getName().equals(libraryClass.getClassName())) {
			renderer = new BlockRenderer(Assets.entitiesTexture, libraryClass);
		} else {
			renderer = new SpriteRenderer(Assets.entitiesTexture, libraryClass);
		}
		return renderer;
	}

	@Override
	public void dispose() {
		if (cutScenesTexture != null) {
			cutScenesTexture.dispose();
			cutScenesTexture = null;
		}
	}

}
