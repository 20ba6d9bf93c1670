package com.renrevex.games.monkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.renrevex.games.monkey.game.GameContext;
import com.renrevex.games.monkey.game.level.LevelMap;
import com.renrevex.games.monkey.logic.GameLogic;

import dy.android.engine.meta.Level;
import dy.android.engine.meta.LevelClass;
import dy.android.engine.meta.LevelEntity;
import dy.android.engine.meta.LibraryClass;
import dy.android.engine.meta.Property;
import dy.android.engine.utils.AssetLoader;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job 4's pickups, met on level 1's path as their classes say. */
public class PickupsTest {
	@Rule
	public TemporaryFolder prefs = new TemporaryFolder();

	@After
	public void tearDown() {
		DesktopRun.reset();
	}

	/** A library class for the entity type and one entity of it in the level, with its properties. */
	static Object place(Level level, int id, String name, float x, float y, String... props) {
		LibraryClass lc = new LibraryClass(name, "com.renrevex.games.monkey." + name);
		lc.addProperty(new Property("width", "1"));
		lc.addProperty(new Property("height", "1"));
		lc.addProperty(new Property("frame_0", "0,0,64,64"));
		lc.addProperty(new Property("frame_1", "64,0,64,64"));
		GameContext.game.getLibrary().add(lc);
		level.addLevelClass(new LevelClass(id, name));
		LevelEntity le = new LevelEntity();
		le.setLevelClassId(id);
		le.addProperty(new Property("x", "" + x));
		le.addProperty(new Property("y", "" + y));
		for (int i = 0; i < props.length; i += 2) {
			le.addProperty(new Property(props[i], props[i + 1]));
		}
		level.addEntity(le);
		return le;
	}

	@Test
	public void mushroomLifeFeatherAndSpeedUpOnTheWay() {
		DesktopRun run = DesktopRun.start(prefs.getRoot(), false);
		run.mainMenu();
		Level level = AssetLoader.loadLevel("@level/level_1");
		place(level, 100, "Mushroom", 14.75f, 2.25f);
		place(level, 101, "Life", 17.25f, 2.75f);
		LevelEntity feather = (LevelEntity) place(level, 102, "Feather", 19.75f, 3f);
		LevelEntity speedUp = (LevelEntity) place(level, 103, "SpeedUp", 22.5f, 3.5f);
		GameContext.level = LevelMap.getLevel("level_1");
		GameContext.gameScreen.startLevel(level);
		GameContext.app.setScreen(GameContext.gameScreen);
		GameLogic logic = GameContext.logic;
		run.frames(2);

		run.input.touchDown(700, 100, 0);
		run.input.touchUp(700, 100, 0);
		for (int i = 0; i < 90 && logic.state == 1; i++) {
			run.app.frame(1 / 60f);
		}
		assertEquals(5, logic.stats.points);
		assertEquals(1, logic.stats.lifes);
		assertTrue(logic.monkey.mushroomTrip);
		assertTrue(logic.monkey.featherAccumulator > 0);
		assertEquals(0.01f, ((Feather) feather.getInstance()).scale.x, 0);
		assertEquals(0.01f, ((SpeedUp) speedUp.getInstance()).scale.x, 0);
	}

	@Test
	public void tutorialZoomAndSpiderOnTheWay() {
		DesktopRun run = DesktopRun.start(prefs.getRoot(), false);
		run.mainMenu();
		Level level = AssetLoader.loadLevel("@level/level_1");
		place(level, 100, "Tutorial", 9.5f, 3.75f);
		LevelEntity zoom = (LevelEntity) place(level, 101, "Zoom", 11f, 3f, "zoom", "3");
		LevelEntity spider = (LevelEntity) place(level, 102, "Spider", 14.75f, 2.25f);
		GameContext.level = LevelMap.getLevel("level_1");
		GameContext.gameScreen.startLevel(level);
		GameContext.app.setScreen(GameContext.gameScreen);
		GameLogic logic = GameContext.logic;
		run.frames(2);
		// The tutorial at the start shows; the nearest zoom area draws the camera in.
		assertTrue(logic.tutorial);
		assertTrue(Assets.tutorialTexture != null);
		assertSame(zoom.getInstance(), logic.zoom);
		assertTrue(logic.cameraZoom < 4.5f);
		run.input.touchDown(700, 100, 0);
		run.input.touchUp(700, 100, 0);
		run.frames(1);
		// The spider on the way clings to the monkey, which is hit.
		assertTrue(((Spider) spider.getInstance()).attached());
		assertEquals(50, run.input.vibrated);
	}
}
