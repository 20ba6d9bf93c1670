/*
 * Checks that MonkeyropeUtil's finished and unlocked queries follow what completing a level and
 * finishLevel store, after a desktop start to the main menu.
 */
package df.util.enjoysrc.monkeyrope;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renrevex.games.monkey.DesktopRun;
import com.renrevex.games.monkey.game.level.LevelMap;
import com.renrevex.games.monkey.game.level.LevelState;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MonkeyropeUtilTest {
	@Rule
	public TemporaryFolder prefs = new TemporaryFolder();

	@After
	public void tearDown() {
		DesktopRun.reset();
	}

	@Test
	public void finishedAndUnlockedChecksReadWhatWasSaved() {
		DesktopRun.start(prefs.getRoot(), false).mainMenu();
		assertFalse(MonkeyropeUtil.isLevelFinished(1));
		// Level 3 is locked first so the test can see that finishing level 2 unlocks it.
		LevelMap.getLevel("level_3").setState(LevelState.LOCKED);
		assertFalse(MonkeyropeUtil.isLevelUnlocked(3));

		// Finishing level 2 marks it finished and unlocks level 3.
		LevelMap.getLevel("level_2").complete(500, 1, 5);
		assertTrue(MonkeyropeUtil.isLevelFinished(2));
		assertTrue(MonkeyropeUtil.isLevelFinished(1));
		assertFalse(MonkeyropeUtil.isLevelFinished(3));
		assertTrue(MonkeyropeUtil.isLevelUnlocked(3));

		// The mark holds one index, so finishing a lower level lowers it.
		MonkeyropeUtil.finishLevel(1);
		assertFalse(MonkeyropeUtil.isLevelFinished(2));
	}
}
