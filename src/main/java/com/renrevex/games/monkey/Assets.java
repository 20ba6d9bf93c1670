/*
 * Static holder for the game's libGDX textures, its font and the TextureRegions cut from them.
 * init loads the font, HUD, loading screen and intro background, then slices every HUD region.
 * loadBackground and loadEntities swap a texture by id and reload only when the id changes;
 * loadEntities also recuts the regions tied to that texture. Entity and tutorial regions stay null
 * until their loaders run. dispose frees everything and clears the remembered ids, so the next
 * load call reloads even with the same id.
 */
package com.renrevex.games.monkey;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureWrap;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Disposable;

import dy.android.engine.utils.AssetLoader;

public class Assets {
	public static Texture backgroundTexture;
	public static Texture entitiesTexture;
	public static Texture hudTexture;
	public static BitmapFont font;
	public static Texture tutorialTexture;
	public static Texture loadingTexture;

	public static TextureRegion white;

	public static TextureRegion groundTextureRegion;
	public static TextureRegion waterTextureRegion;

	public static TextureRegion particleCollectTextureRegion;
	public static TextureRegion particleJumpTextureRegion;
	public static TextureRegion particleClickTextureRegion;

	public static TextureRegion hudPointsTextureRegion;
	public static TextureRegion hudLifesTextureRegion;
	public static TextureRegion hudPauseTextureRegion;

	public static TextureRegion iconMusicOn;
	public static TextureRegion iconMusicOff;
	public static TextureRegion iconStartGame;
	public static TextureRegion iconSoundOn;
	public static TextureRegion iconSoundOff;

	public static TextureRegion iconInfo;
	public static TextureRegion iconShare;
	public static TextureRegion iconFeedback;

	public static TextureRegion iconOk;
	public static TextureRegion iconMainMenu;
	public static TextureRegion iconPlayAgain;

	public static TextureRegion tutorialDevice;
	public static TextureRegion tutorialArrow;

	public static TextureRegion levelChooserBackground;
	public static TextureRegion iconLevelOpened;
	public static TextureRegion iconLevelClosed;
	public static TextureRegion iconLevelLocked;
	public static TextureRegion iconStarOn;
	public static TextureRegion iconStarOff;

	public static TextureRegion iconLandscape;
	public static TextureRegion iconPortrait;

	public static TextureRegion[] iconSensitivity;

	public static TextureRegion dialog;
	public static TextureRegion bookBackground;

	public static TextureRegion hudTitle;

	/**
	 * Texture id of the ending cut scene.
	 */
	public static String cutSceneDescriptor = "@image/cutscenes";

	/**
	 * Ids of the textures now held in backgroundTexture and entitiesTexture; they let repeated
	 * loads with the same id skip the work.
	 */
	private static String currentBackgroundId;
	private static String currentEntitiesId;

	/**
	 * Must run before any HUD region is used, because every region below points into hudTexture.
	 */
	public static void init() {
		font = AssetLoader.loadFont("@font/default");

		hudTexture = AssetLoader.loadTexture("@image/hud");
		loadingTexture = AssetLoader.loadTexture("@image/loading");

		loadBackground("@image/background-intro");

		// A 4x4 patch at (736,120) of the HUD atlas, kept as a separate region.
		white = new TextureRegion(hudTexture, 736, 120, 4, 4);

		hudTitle = new TextureRegion(hudTexture, 512, 0, 512, 320);

		iconMusicOn = new TextureRegion(hudTexture, 320, 448, 64, 64);
		iconMusicOff = new TextureRegion(hudTexture, 384, 448, 64, 64);

		iconSoundOn = new TextureRegion(hudTexture, 192, 448, 64, 64);
		iconSoundOff = new TextureRegion(hudTexture, 256, 448, 64, 64);

		iconStartGame = new TextureRegion(hudTexture, 0, 512, 256, 128);

		levelChooserBackground = new TextureRegion(hudTexture, 0, 640, 1024,
				384);
		iconLevelClosed = new TextureRegion(hudTexture, 0, 448, 64, 64);
		iconLevelLocked = new TextureRegion(hudTexture, 64, 448, 64, 64);
		iconLevelOpened = new TextureRegion(hudTexture, 128, 448, 64, 64);
		iconStarOn = new TextureRegion(hudTexture, 384, 384, 64, 64);
		iconStarOff = new TextureRegion(hudTexture, 448, 384, 64, 64);

		iconInfo = new TextureRegion(hudTexture, 0, 384, 64, 64);
		iconShare = new TextureRegion(hudTexture, 64, 384, 64, 64);
		iconFeedback = new TextureRegion(hudTexture, 448, 448, 64, 64);

		iconOk = new TextureRegion(hudTexture, 384, 512, 128, 64);
		iconPlayAgain = new TextureRegion(hudTexture, 128, 384, 128, 64);
		iconMainMenu = new TextureRegion(hudTexture, 256, 384, 128, 64);

		iconPortrait = new TextureRegion(hudTexture, 256, 512, 64, 64);
		iconLandscape = new TextureRegion(hudTexture, 320, 512, 64, 64);

		// Four 64x64 cells in one row at y 584, at x 256, 320, 384 and 448, addressed by index 0
		// to 3.
		iconSensitivity = new TextureRegion[] {
				new TextureRegion(hudTexture, 256, 584, 64, 64),
				new TextureRegion(hudTexture, 320, 584, 64, 64),
				new TextureRegion(hudTexture, 384, 584, 64, 64),
				new TextureRegion(hudTexture, 448, 584, 64, 64) };

		dialog = new TextureRegion(hudTexture, 512, 320, 512, 320);
		bookBackground = new TextureRegion(hudTexture, 0, 0, 510, 384);

	}

	public static void loadBackground(String texId) {
		if (!texId.equals(currentBackgroundId)) {
			if (backgroundTexture != null)
				backgroundTexture = dispose(backgroundTexture);
			backgroundTexture = AssetLoader.loadTexture(texId);
			// Repeat on the horizontal axis lets the background tile sideways; ClampToEdge keeps
			// the vertical edge from wrapping.
			backgroundTexture.setWrap(TextureWrap.Repeat,
					TextureWrap.ClampToEdge);
		}

		currentBackgroundId = texId;
	}

	/**
	 * Every entity region is rebuilt against the new texture, so none keeps pointing into the
	 * disposed one.
	 */
	public static void loadEntities(String texId) {
		if (!texId.equals(currentEntitiesId)) {
			if (entitiesTexture != null)
				entitiesTexture = dispose(entitiesTexture);
			entitiesTexture = AssetLoader.loadTexture(texId);

			particleCollectTextureRegion = new TextureRegion(entitiesTexture,
					128, 128, 64, 64);
			particleJumpTextureRegion = new TextureRegion(entitiesTexture, 64,
					128, 64, 64);
			particleClickTextureRegion = new TextureRegion(entitiesTexture, 0,
					384, 128, 128);

			hudPointsTextureRegion = new TextureRegion(entitiesTexture, 256,
					448, 64, 64);
			hudLifesTextureRegion = new TextureRegion(entitiesTexture, 256,
					384, 64, 64);
			hudPauseTextureRegion = new TextureRegion(entitiesTexture, 320,
					384, 64, 64);

			// A full-width 1024x384 strip at y 640 of the entities atlas.
			groundTextureRegion = new TextureRegion(entitiesTexture, 0, 640,
					1024, 384);
			waterTextureRegion = new TextureRegion(entitiesTexture, 320, 512,
					192, 128);
		}

		currentEntitiesId = texId;
	}

	/**
	 * Loads once; after dispose() sets tutorialTexture to null, the next call loads and slices it
	 * again.
	 */
	public static void loadTutorial() {
		if (tutorialTexture == null) {

			tutorialTexture = AssetLoader.loadTexture("@image/tutorial");
			tutorialDevice = new TextureRegion(tutorialTexture, 0, 0, 256, 128);
			tutorialArrow = new TextureRegion(tutorialTexture, 0, 134, 250, 128);
		}
	}

	public static void dispose() {
		hudTexture = dispose(hudTexture);
		backgroundTexture = dispose(backgroundTexture);
		entitiesTexture = dispose(entitiesTexture);
		tutorialTexture = dispose(tutorialTexture);
		loadingTexture = dispose(loadingTexture);
		// The helper returns a Texture, so the font field is cleared on the next line instead of
		// from its result.
		dispose(font);
		font = null;

		// Clearing the ids forces loadBackground and loadEntities to reload after a dispose, even
		// for the same id.
		currentBackgroundId = null;
		currentEntitiesId = null;
	}

	/**
	 * Null-tolerant, and it always returns null so callers can free a field and clear it in one
	 * assignment.
	 */
	private static Texture dispose(Disposable disposable) {

		if (disposable != null)
			disposable.dispose();
		return null;
	}
}
