package com.renrevex.games.monkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.input.RemoteInput;

import df.util.enjoysrc.monkeyrope.MonkeyropeMainScreen;

import dy.android.engine.utils.Profiler;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The remote input mode, and the profiler's log line. */
public class RemoteAndProfilerTest {
	@Rule
	public TemporaryFolder prefs = new TemporaryFolder();

	@After
	public void tearDown() {
		DesktopRun.reset();
	}

	@Test
	public void remoteModeReadsTheRemoteInputOnly() {
		DesktopRun run = DesktopRun.start(prefs.getRoot(), true);
		MonkeyropeMainScreen menu = run.mainMenu();
		assertTrue(Gdx.input instanceof RemoteInput);
		assertNotNull(Gdx.input.getInputProcessor());
		assertEquals(0, Gdx.input.getAccelerometerY(), 0);
		assertFalse(Gdx.input.justTouched());
		// The window's own input has no processor left: a tap on the start button goes nowhere.
		run.tap(672, 64);
		assertEquals(menu, run.screen());
	}

	@Test
	public void profilerLogsFpsAndVisibleCountOnceASecond() {
		DesktopRun run = DesktopRun.start(prefs.getRoot(), false);
		run.mainMenu();
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setOut(new PrintStream(log, true));
		try {
			// Each frame a renderer would count what it draws: the report shows that count.
			for (int i = 0; i < 210; i++) {
				Profiler.VISIBLE_STATS.count = 2;
				run.app.frame(1 / 60f);
			}
		} finally {
			System.setOut(out);
		}
		Matcher m = Pattern.compile("Profiler: FPS (\\d+) \\| Visible (\\d+) \\| ").matcher(log.toString());
		int lines = 0;
		while (m.find()) {
			lines++;
			assertEquals(60, Integer.parseInt(m.group(1)), 1);
			assertEquals("2", m.group(2));
		}
		assertEquals(3, lines);
	}
}
