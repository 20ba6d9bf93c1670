/*
 * Tests two ad bridges under Robolectric. Each test builds a host activity, shows the pop ad,
 * shows it again, opens the offers, saves a points index as an int and then as a name, and exits.
 * Background tasks wait in a paused executor, so every call is followed by idle, which runs the
 * queued work before checking the newest dialog, the af preferences and the points the host
 * received.
 */
package cn.zenvevan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import com.renrevex.games.monkey.android.ExitTrap;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Example host apps of the ad bridges: an Activity with a Handler, and a cocos2d-x Activity. */
@RunWith(RobolectricTestRunner.class)
public class AdBridgesTest {
	/**
	 * Records every points value reported to the host so that checkPoints can compare them.
	 * Failures are ignored.
	 */
	public static class HandlerHost extends Activity implements UpdatePointsNotifier {
		final List<Integer> points = new ArrayList<Integer>();

		public void getUpdatePoints(int p) {
			points.add(p);
		}

		public void getUpdatePointsFailed(String error) {
		}
	}

	public static class CocosHost extends Cocos2dxActivity implements UpdatePointsNotifier {
		final List<Integer> points = new ArrayList<Integer>();

		public void getUpdatePoints(int p) {
			points.add(p);
		}

		public void getUpdatePointsFailed(String error) {
		}
	}

	/**
	 * setUp sends ShadowPausedAsyncTask's work here, where it waits until idle runs it.
	 */
	private final PausedExecutorService tasks = new PausedExecutorService();

	@Before
	public void setUp() {
		ShadowPausedAsyncTask.overrideExecutor(tasks);
	}

	/**
	 * The main looper is idled on both sides: first for work posted before the tasks run, then for
	 * results that the tasks post back to it.
	 */
	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
		tasks.runAll();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Passing null as before only requires that some dialog is showing.
	 */
	private Dialog newDialog(Dialog before) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertNotSame(before, dialog);
		assertTrue(dialog.isShowing());
		return dialog;
	}

	/**
	 * The exit must end the program as seen by ExitTrap, and AppConnect.getInstance must then hand
	 * out a different instance.
	 */
	private void exit(Runnable exitApp, Context host) {
		AppConnect before = AppConnect.getInstance(host);
		assertTrue(ExitTrap.exits(() -> {
			exitApp.run();
			idle();
		}));
		assertNotSame(before, AppConnect.getInstance(host));
	}

	/** Pop ad, offers, points index and points, as each bridge hands them to the SDK core. */
	private void checkPoints(Context host, List<Integer> points, Runnable byInt, Runnable byName) {
		SharedPreferences af = host.getSharedPreferences("af", Context.MODE_PRIVATE);
		// Presets the stored points at 7, so each of the two save calls below should report 7 back
		// to the host.
		af.edit().putInt("UpdatePoints", 7).commit();
		byInt.run();
		idle();
		assertEquals(3, af.getInt("billingindex", 0));
		byName.run();
		idle();
		// The string index replaces the int one under the same key.
		assertEquals("gold", af.getString("billingindex", ""));
		assertEquals(List.of(7, 7), points);
	}

	@Test
	public void handlerBridge() {
		HandlerHost host = Robolectric.buildActivity(HandlerHost.class).setup().get();
		Handler handler = new Handler(Looper.getMainLooper());
		HandlerPointsBridge.initAndShowPopAd(host, handler);
		idle();
		Dialog popAd = newDialog(null);
		assertTrue(AppConnect.getInstance(host).connectFinished);
		HandlerPointsBridge.showPopAd(host, handler);
		idle();
		Dialog again = newDialog(popAd);
		HandlerPointsBridge.showOffers();
		idle();
		newDialog(again);
		assertTrue(host.getSharedPreferences("af", Context.MODE_PRIVATE).getBoolean("pref_offers_shown", false));
		// Only the handler bridge is checked for leaving no offers object behind.
		assertNull(AppConnect.getInstance(host).offers);
		checkPoints(host, host.points, () -> HandlerPointsBridge.savePointsIndex(3),
				() -> HandlerPointsBridge.savePointsIndex("gold"));
		exit(HandlerPointsBridge::exitApp, host);
	}

	@Test
	public void cocosBridge() {
		CocosHost host = Robolectric.buildActivity(CocosHost.class).setup().get();
		CocosPointsBridge.initAndShowPopAd(host);
		idle();
		Dialog popAd = newDialog(null);
		CocosPointsBridge.showPopAd();
		idle();
		Dialog again = newDialog(popAd);
		CocosPointsBridge.showOffers();
		idle();
		newDialog(again);
		assertTrue(host.getSharedPreferences("af", Context.MODE_PRIVATE).getBoolean("pref_offers_shown", false));
		checkPoints(host, host.points, () -> CocosPointsBridge.savePointsIndex(3),
				() -> CocosPointsBridge.savePointsIndex("gold"));
		exit(CocosPointsBridge::exitApp, host);
	}
}
