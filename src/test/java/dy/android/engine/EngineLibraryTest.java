/*
 * Exercises the engine library beneath the game. It covers asset loading from the shipped data and
 * from a saved mesh, saving and loading game and level data, and GameManager building entities
 * through a factory or by class name. It also covers particle reuse, int appending and profiler
 * levels. Tests that need the real game start a desktop run to the main menu; the others build
 * Game and Level objects by hand. tearDown restores the data folder, because the mesh test points
 * AssetLoader at a temporary folder.
 */
package dy.android.engine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.renrevex.games.monkey.DesktopRun;
import com.renrevex.games.monkey.Monkey;
import com.renrevex.games.monkey.game.GameContext;
import com.renrevex.games.monkey.logic.ClickParticleController;
import com.renrevex.games.monkey.logic.GameLogic;
import com.renrevex.games.monkey.renderer.GameRenderContext;
import com.renrevex.games.monkey.renderer.GameRenderer;
import com.renrevex.games.monkey.renderer.MonkeyRenderer;

import dy.android.engine.game.ClassRenderer;
import dy.android.engine.game.GameManager;
import dy.android.engine.game.RenderContext;
import dy.android.engine.game.RuntimeGameException;
import dy.android.engine.meta.Asset;
import dy.android.engine.meta.Game;
import dy.android.engine.meta.Level;
import dy.android.engine.meta.LevelClass;
import dy.android.engine.meta.LevelEntity;
import dy.android.engine.meta.LibraryClass;
import dy.android.engine.meta.MeshData;
import dy.android.engine.meta.Property;
import dy.android.engine.particle.Particle;
import dy.android.engine.particle.ParticleManager;
import dy.android.engine.utils.AssetLoader;
import dy.android.engine.utils.Profiler;
import dy.android.engine.utils.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EngineLibraryTest {
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	@After
	public void tearDown() {
		// Without this, later loads would keep reading from the mesh test's temporary folder.
		AssetLoader.dataFolder = "data";
		DesktopRun.reset();
	}

	@Test
	public void assetLoaderLoadsTheShippedDataAndASavedMesh() throws IOException {
		DesktopRun.start(temp.newFolder(), false).mainMenu();
		// The start installs the running game's description in AssetLoader, so ids such as
		// @level/level_1 resolve.
		assertSame(GameContext.game, AssetLoader.game);

		Level level = AssetLoader.loadLevel("@level/level_1");
		// Level 1 as shipped holds 9 entities.
		assertEquals(9, level.getEntities().size());
		Texture hud = AssetLoader.loadTexture("@image/hud");
		assertEquals(1024, hud.getWidth());
		assertTrue(AssetLoader.loadFont("@font/default").getBounds("OK").width > 0);
		Music music = AssetLoader.loadMusic("@sound/music-menu");
		assertFalse(music.isPlaying());
		// play() returns a sound id; here it is 1.
		assertEquals(1, AssetLoader.loadSound("@sound/bling").play());

		// Three vertices of eight floats each, 3 × 8 = 24 in all.
		float[] triangle = { 0, 0, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 0, 1, 1, 0, 0, 1, 0, 0, 0, 1, 0, 1 };
		File folder = temp.newFolder();
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(new File(folder, "tri.mesh")))) {
			new MeshData(true, true, triangle).save(out);
		}
		// The asset is registered by id with the mesh type, and loadMesh reads its src relative to
		// dataFolder, which is set just below.
		Asset asset = new Asset();
		asset.setId("@mesh/tri");
		asset.setSrc("tri.mesh");
		asset.setType(Asset.TYPE_MESH);
		AssetLoader.game.getAssets().add(asset);
		AssetLoader.dataFolder = folder.getAbsolutePath();
		Mesh mesh = AssetLoader.loadMesh("@mesh/tri");
		assertEquals(3, mesh.getNumVertices());
		float[] vertices = new float[24];
		mesh.getVertices(vertices);
		// The vertices come back exactly as they were saved.
		assertArrayEquals(triangle, vertices, 0);
	}

	@Test
	public void unknownAssetIdsFail() {
		// An empty Game has no assets, so each loader fails with the same message naming the id,
		// even the loaders that are not for images.
		AssetLoader.game = new Game();
		for (Runnable load : new Runnable[] { () -> AssetLoader.loadTexture("@image/none"),
				() -> AssetLoader.loadFont("@image/none"), () -> AssetLoader.loadMusic("@image/none"),
				() -> AssetLoader.loadSound("@image/none") }) {
			assertEquals("Asset not found: @image/none", assertThrows(IllegalStateException.class, load::run).getMessage());
		}
	}

	@Test
	public void savedGameAndLevelLoadBackEqual() throws IOException {
		// A game with one font asset and one library class, and a level with one entity of that
		// class, are saved to bytes and loaded into new objects.
		Game game = new Game();
		Asset asset = new Asset();
		asset.setId("@font/a");
		asset.setSrc("a.ttf");
		asset.setSrc2("a.png");
		asset.setType(Asset.TYPE_FONT);
		game.getAssets().add(asset);
		LibraryClass coin = new LibraryClass("Coin", "com.renrevex.games.monkey.Coin");
		coin.addProperty(new Property("points", "10"));
		game.getLibrary().add(coin);
		Level level = new Level();
		level.addLevelClass(new LevelClass(7, "Coin"));
		LevelEntity entity = new LevelEntity();
		entity.setLevelClassId(7);
		entity.addProperty(new Property("x", "2.5"));
		level.addEntity(entity);

		Game game2 = new Game();
		game2.load(roundTrip(game));
		Level level2 = new Level();
		level2.load(roundTrip(level));

		Asset a = game2.getAssets().findById("@font/a");
		assertEquals("a.ttf a.png 3", a.getSrc() + " " + a.getSrc2() + " " + a.getType());
		LibraryClass c = game2.getLibrary().getLibraryClass("Coin");
		assertEquals("com.renrevex.games.monkey.Coin", c.getClassName());
		assertEquals("10", c.getProperty("points").getValue());
		assertEquals("Coin", level2.getClassMap().get(7).getName());
		LevelEntity e = level2.getEntities().get(0);
		assertEquals(7, e.getLevelClassId());
		assertEquals("2.5", e.getProperties().get("x").getValue());
	}

	/**
	 * Saves the object and returns a stream over exactly those bytes for load to read.
	 */
	private static DataInputStream roundTrip(Savable savable) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		savable.save(new DataOutputStream(bytes));
		return new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
	}

	@Test
	public void gameManagerBuildsEntitiesThroughItsFactoryOrByClassName() {
		DesktopRun.start(temp.getRoot(), false).mainMenu();
		Level level = AssetLoader.loadLevel("@level/level_1");
		// Index 1 of level 1's entities is the monkey, as the next check confirms.
		LevelEntity monkeyEntity = level.getEntities().get(1);

		// With no factory, each entity is built from its library class name, and the logic keeps
		// the Monkey it made.
		GameManager byName = manager(GameContext.game);
		byName.loadLevel(level);
		assertTrue(monkeyEntity.getInstance() instanceof Monkey);
		assertSame(monkeyEntity.getInstance(), ((GameLogic) byName.getLogic()).monkey);

		Monkey made = new Monkey();
		GameManager withFactory = manager(GameContext.game);
		// The factory returns the prepared Monkey for one entity and null for every other.
		withFactory.setEntityFactory(e -> e == monkeyEntity ? made : null);
		withFactory.loadLevel(level);
		assertSame(made, monkeyEntity.getInstance());
		assertSame(made, ((GameLogic) withFactory.getLogic()).monkey);
		// The level's properties still reach a factory-made instance: its start x is 9.5.
		assertEquals(9.5f, made.startPosition.x, 0);

		RenderContext context = withFactory.getRenderContext();
		ClassRenderer coinRenderer = context.getClassRenderer("Coin");
		ClassRenderer replacement = (c, instance) -> {
		};
		assertTrue(context.getClassRenderer("Monkey") instanceof MonkeyRenderer);
		// Registering replaces the renderer for that class only; Coin keeps its own.
		context.registerClass(monkeyEntity.getLibraryClass(), replacement);
		assertSame(replacement, context.getClassRenderer("Monkey"));
		assertSame(coinRenderer, context.getClassRenderer("Coin"));
	}

	@Test
	public void anEntityThatCannotBeCreatedStopsTheLoad() {
		DesktopRun.start(temp.getRoot(), false).mainMenu();
		Game game = new Game();
		// Broken names a class that does not exist and comes before a valid Monkey entity.
		game.getLibrary().add(new LibraryClass("Broken", "no.such.Entity"));
		game.getLibrary().add(new LibraryClass("Monkey", Monkey.class.getName()));
		Level level = new Level();
		level.addLevelClass(new LevelClass(1, "Broken"));
		level.addLevelClass(new LevelClass(2, "Monkey"));
		for (int id = 1; id <= 2; id++) {
			LevelEntity entity = new LevelEntity();
			entity.setLevelClassId(id);
			level.addEntity(entity);
		}
		GameManager manager = manager(game);

		RuntimeGameException e = assertThrows(RuntimeGameException.class, () -> manager.loadLevel(level));
		assertEquals("Unable to load entity 'Broken' class: no.such.Entity", e.getMessage());
		assertTrue(e.getCause() instanceof ClassNotFoundException);
		// The failure stops the load before the second entity is built.
		assertNull(level.getEntities().get(1).getInstance());
	}

	private static GameManager manager(Game game) {
		// init runs before any loadLevel; every manager in these tests is built this way.
		GameManager manager = new GameManager(game, new GameLogic(), new GameRenderer(), new GameRenderContext());
		manager.init();
		return manager;
	}

	@Test
	public void particleManagerReusesDestroyedParticlesOldestFirst() {
		// Two particles are created; after 0.4 s of update both are destroyed, so create hands
		// them back oldest first.
		ParticleManager manager = new ParticleManager(new ClickParticleController());
		Particle first = manager.create(1, 2);
		Particle second = manager.create(3, 4);
		manager.update(0.4f);
		// Reused before the next update drops it from the list, it is still listed once.
		assertSame(first, manager.create());
		// This update drops the destroyed second particle from the list, leaving only the reused
		// first.
		manager.update(0);
		assertEquals(1, manager.particles.size());
		assertSame(second, manager.create(5, 6));
		assertEquals(2, manager.particles.size());
		// Reuse resets a particle: alpha returns to 1 and the position is set to the new
		// coordinates.
		assertEquals(1, first.color.a, 0);
		assertEquals(5, second.pos.x, 0);

		// clear forgets the pool, so the next create makes a new particle.
		manager.clear();
		assertTrue(manager.create() != first);
	}

	@Test
	public void stringUtilsAppendsAnyInt() {
		StringBuilder sb = new StringBuilder();
		// Integer.MIN_VALUE is included because negating it overflows int, a case that
		// digit-by-digit appending has to handle.
		for (int n : new int[] { 0, -305, 1000, Integer.MAX_VALUE, Integer.MIN_VALUE }) {
			StringUtils.append(sb, n);
			sb.append(' ');
		}
		assertEquals("0 -305 1000 2147483647 -2147483648 ", sb.toString());
	}

	@Test
	public void profilerLevelIsExactAndAtLeastAcceptsHigher() {
		// Before init, the level does not reach testing.
		assertFalse(Profiler.isAtLeast(Profiler.LEVEL_TESTING));
		Profiler.init(Profiler.LEVEL_DEVELOPMENT);
		assertTrue(Profiler.is(Profiler.LEVEL_DEVELOPMENT));
		assertFalse(Profiler.is(Profiler.LEVEL_TESTING));
		// Development counts as at least testing but not as editing, so editing ranks above
		// development and testing below it.
		assertTrue(Profiler.isAtLeast(Profiler.LEVEL_TESTING));
		assertFalse(Profiler.isAtLeast(Profiler.LEVEL_EDITING));
	}
}
