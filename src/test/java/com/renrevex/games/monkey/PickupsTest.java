package com.renrevex.games.monkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.renrevex.games.monkey.game.GameContext;
import com.renrevex.games.monkey.game.GameSettings;
import com.renrevex.games.monkey.game.level.LevelMap;
import com.renrevex.games.monkey.logic.GameLogic;

import dy.android.engine.Entity;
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

/**
 * The pickups and hazards, met in play as their classes say: level 1 gets one more entity of
 * each kind in the library and on the monkey's way, and is started as the loading screen starts it.
 */
public class PickupsTest {
	@Rule
	public TemporaryFolder prefs = new TemporaryFolder();
	DesktopRun run;

	@After
	public void tearDown() {
		DesktopRun.reset();
	}

	Level level1() {
		run = DesktopRun.start(prefs.getRoot(), false);
		run.mainMenu();
		return AssetLoader.loadLevel("@level/level_1");
	}

	/** A library class for the entity type and one entity of it in the level, with its properties. */
	static LevelEntity place(Level level, int id, String name, float x, float y, String... props) {
		LibraryClass lc = new LibraryClass(name, "com.renrevex.games.monkey." + name);
		lc.addProperty(new Property("width", "1"));
		lc.addProperty(new Property("height", "1"));
		for (int i = 0; i < 3; i++) {
			lc.addProperty(new Property("frame_" + i, i * 64 + ",0,64,64"));
		}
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

	GameLogic play(Level level, float seconds) {
		GameContext.level = LevelMap.getLevel("level_1");
		GameContext.gameScreen.startLevel(level);
		GameContext.app.setScreen(GameContext.gameScreen);
		run.frames(seconds);
		return GameContext.logic;
	}

	void release(int x, int y) {
		run.input.touchDown(x, y, 0);
		run.input.touchUp(x, y, 0);
	}

	@Test
	public void mushroomLifeFeatherAndSpeedUpOnTheWay() {
		Level level = level1();
		place(level, 100, "Mushroom", 14.75f, 2.25f);
		place(level, 101, "Life", 17.25f, 2.75f);
		LevelEntity feather = place(level, 102, "Feather", 19.75f, 3f);
		LevelEntity speedUp = place(level, 103, "SpeedUp", 22.5f, 3.5f);
		GameLogic logic = play(level, 2);
		release(700, 100);
		for (int i = 0; i < 90 && logic.state == 1; i++) {
			run.app.frame(1 / 60f);
		}
		// Four coins and the mushroom's point; the life; the feather's low gravity; both shrink.
		assertEquals(5, logic.stats.points);
		assertTrue(logic.monkey.mushroomTrip);
		assertEquals(1, logic.stats.lifes);
		assertTrue(logic.monkey.featherAccumulator > 0);
		assertEquals(0.01f, ((Entity) feather.getInstance()).scale.x, 0);
		assertEquals(0.01f, ((Entity) speedUp.getInstance()).scale.x, 0);
	}

	@Test
	public void aMushroomTripEndsWhenTheMonkeyFallsIntoTheWater() {
		Level level = level1();
		place(level, 100, "Mushroom", 9.5f, 3.75f);
		GameSettings.lifes = 1;
		GameLogic logic = play(level, 0.05f);
		assertTrue(logic.monkey.mushroomTrip);
		release(100, 470);
		for (int i = 0; i < 900 && !logic.monkey.dead; i++) {
			run.app.frame(1 / 60f);
		}
		for (int i = 0; i < 900 && logic.monkey.dead; i++) {
			run.app.frame(1 / 60f);
		}
		// Play restarts on the initial rope, the trip and its slow motion over.
		assertEquals(0, logic.stats.lifes);
		run.app.frame(1 / 60f);
		assertFalse(logic.monkey.mushroomTrip);
		assertEquals(1, logic.timeScale, 0);
	}

	@Test
	public void tutorialZoomAndSpiderOnTheWay() {
		Level level = level1();
		place(level, 100, "Tutorial", 9.5f, 3.75f);
		LevelEntity zoom = place(level, 101, "Zoom", 11f, 3f, "zoom", "3");
		LevelEntity spider = place(level, 102, "Spider", 14.75f, 2.25f);
		LevelEntity helper = place(level, 103, "Helper", 12f, 3f, "scaleX", "-1");
		GameLogic logic = play(level, 2);
		// A mirrored helper stays mirrored as it animates.
		assertEquals(-0.75f, ((Entity) helper.getInstance()).scale.x, 0);
		// The tutorial at the start shows; the nearest zoom area draws the camera in.
		assertTrue(logic.tutorial);
		assertTrue(Assets.tutorialTexture != null);
		assertSame(zoom.getInstance(), logic.zoom);
		assertTrue(logic.cameraZoom < 4.5f);
		release(700, 100);
		run.frames(1);
		// The spider on the way clings to the monkey, which is hit.
		assertTrue(((Spider) spider.getInstance()).attached());
		assertEquals(1.75f, ((Spider) spider.getInstance()).monkeyJoint.getLength(), 1e-4f);
		assertEquals(50, run.input.vibrated);
	}

	@Test
	public void fireAndFlyersAtTheMonkeyKnockItOffTheRope() {
		for (String name : new String[] { "Fire", "Bird", "Bee" }) {
			Level level = level1();
			LevelEntity hazard = place(level, 100, name, 9.5f, 3.75f);
			assertFalse(name, play(level, 0.05f).monkey.isHanging());
			assertEquals(name, 50, run.input.vibrated);
			if (!(hazard.getInstance() instanceof Fire)) {
				assertEquals(name, 2, ((Entity) hazard.getInstance()).frame);
			}
			DesktopRun.reset();
		}
	}

	@Test
	public void aSpringBouncesTheFallingMonkeyAndABlockStopsIt() {
		Level level = level1();
		LevelEntity spring = place(level, 100, "Spring", 14.3f, -3.5f);
		GameLogic logic = play(level, 2);
		release(450, 240);
		for (int i = 0; i < 60 && ((Entity) spring.getInstance()).frame == 0; i++) {
			run.app.frame(1 / 60f);
		}
		assertEquals(1, ((Entity) spring.getInstance()).frame);
		assertTrue(logic.monkey.body.getLinearVelocity().y > 5);
		DesktopRun.reset();

		level = level1();
		place(level, 100, "Block", 14.75f, 2.25f, "fixed", "true", "height", "3");
		logic = play(level, 2);
		release(700, 100);
		run.frames(1.5f);
		assertTrue(logic.monkey.pos.x < 14.25f);
		assertEquals(1, logic.state);
	}
}
