// Stand-in for libGDX's Android backend AndroidApplication (old API): an Activity that runs the
// listener on the main looper in a full-screen window with nothing drawn, a frame every 16 ms
// while resumed; touches and keys go to Gdx.input's processor, preferences to SharedPreferences,
// files come from the class path.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessGraphics;
import com.badlogic.gdx.backends.headless.HeadlessInput;

import java.util.HashMap;
import java.util.Map;

public class AndroidApplication extends Activity implements Application {
	protected ApplicationListener listener;
	protected HeadlessGraphics graphics;
	protected final HeadlessInput input = new HeadlessInput();
	private final Map<String, Preferences> preferences = new HashMap<>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable frame = this::frame;
	private boolean paused;
	private long last;

	/**
	 * Unlike libGDX, which calls create and then resize on its render thread once the GL surface
	 * exists, this stub calls both right away inside initialize, on the calling thread.
	 */
	public void initialize(ApplicationListener listener, boolean useGL20) {
		this.listener = listener;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		DisplayMetrics m = getResources().getDisplayMetrics();
		graphics = new HeadlessGraphics(m.widthPixels, m.heightPixels, useGL20);
		graphics.install(this, input);
		listener.create();
		listener.resize(m.widthPixels, m.heightPixels);
	}

	/** One frame: the listener's render with the time since the last one. */
	private void frame() {
		long now = SystemClock.uptimeMillis();
		graphics.frame((now - last) / 1000f);
		last = now;
		listener.render();
		input.frame();
		handler.postDelayed(frame, 16);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (listener == null) return;
		if (paused) listener.resume();
		paused = false;
		last = SystemClock.uptimeMillis();
		handler.post(frame);
	}

	@Override
	protected void onPause() {
		handler.removeCallbacks(frame);
		if (listener != null && !paused) listener.pause();
		paused = true;
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if (listener != null) listener.dispose();
		listener = null;
		super.onDestroy();
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		// Touches reach the processor at once on the UI thread here, whereas libGDX's Android
		// input queues them and hands them over on its render thread at the start of the next
		// frame.
		int i = e.getActionIndex();
		int x = (int) e.getX(i), y = (int) e.getY(i), p = e.getPointerId(i);
		switch (e.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			input.touchDown(x, y, p);
			break;
		case MotionEvent.ACTION_MOVE:
			for (i = 0; i < e.getPointerCount(); i++) input.touchDragged((int) e.getX(i), (int) e.getY(i), e.getPointerId(i));
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_CANCEL:
			input.touchUp(x, y, p);
		}
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		input.keyDown(keyCode);
		return keyCode == KeyEvent.KEYCODE_BACK && !input.isCatchBackKey() ? super.onKeyDown(keyCode, event) : true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		input.keyUp(keyCode);
		return keyCode == KeyEvent.KEYCODE_BACK && !input.isCatchBackKey() ? super.onKeyUp(keyCode, event) : true;
	}

	public Preferences getPreferences(String name) {
		return preferences.computeIfAbsent(name, n -> new AndroidPreferences(getSharedPreferences(n, MODE_PRIVATE)));
	}

	public void log(String tag, String message) {
		Log.i(tag, message);
	}

	public void log(String tag, String message, Throwable exception) {
		Log.i(tag, message, exception);
	}

	public void exit() {
		finish();
	}
}
