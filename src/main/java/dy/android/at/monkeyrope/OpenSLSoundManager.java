/*
 * Hands out libGDX Sound objects from a single OpenSL sound pool that is created with the Android
 * context. newSound delegates to that pool, and dispose releases it.
 */
package dy.android.at.monkeyrope;

import android.content.Context;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Disposable;
import com.renrevex.games.monkey.audio.SoundManager;
import com.kytomaki.openslsoundpool.OpenSLSoundPool;

public class OpenSLSoundManager implements SoundManager, Disposable {
	
	private final OpenSLSoundPool soundPool;
	
	public OpenSLSoundManager(Context context) {
		soundPool = new OpenSLSoundPool(context, 16, 1, 1, 1);
	}

	public OpenSLSoundPool getSoundPool() {
		return soundPool;
	}

	@Override
	public Sound newSound(FileHandle file) {
		// The pool builds each Sound itself, and this manager keeps no list of the sounds it
		// returns.
		return soundPool.newSound(file);
	}

	@Override
	public void dispose() {
		soundPool.dispose();
	}
}
