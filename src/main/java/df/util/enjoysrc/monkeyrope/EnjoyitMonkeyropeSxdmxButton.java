/*
 * Lazily loads four 64x64 button textures and draws one purchase button when the level name
 * matches. Each draw method first calls init, which fills all the texture fields once. It then
 * compares the level string with one fixed name: on a match it draws at a fixed spot and returns
 * true, otherwise it draws nothing and returns false. drawUnlock returns true on a match but draws
 * nothing. Textures live in static fields shared by all callers.
 */
package df.util.enjoysrc.monkeyrope;

import android.content.Context;
import android.util.Log;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import df.util.Util;
import df.util.android.LogUtil;
import df.util.type.StringUtil;

public class EnjoyitMonkeyropeSxdmxButton {

	/**
	 * Regions and drawn buttons are both 64 pixels square, and each region is the top-left 64x64
	 * of its texture.
	 */
	public static final int OFFSET_X = 64;
	public static final int OFFSET_Y = 64;
	
	public static final float WIDTH = OFFSET_X;
	public static final float HEIGHT = OFFSET_Y;
	
	/**
	 * The draw calls place each button 32 pixels left of and below these values; life100, for
	 * example, is drawn at 416,384.
	 */
	public static final int LIFE100_X = 448;
	public static final int LIFE100_Y = 416;

	public static final int LIFE40_X = 320;
	public static final int LIFE40_Y = 416;

	public static final int LIFE5_X = 192;
	public static final int LIFE5_Y = 416;

	public static final int UNLOCK_X = 64;
	public static final int UNLOCK_Y = 416;
	
	public static Texture unlockTexture;
	public static TextureRegion unlockRegion;
	public static Texture life5Texture;
	public static TextureRegion life5Region;
	public static Texture life40Texture;
	public static TextureRegion life40Region;
	public static Texture life100Texture;
	public static TextureRegion life100Region;
    
    private static final String TAG = Util.toTAG(EnjoyitMonkeyropeSxdmxButton.class);
    
    /**
     * This only logs; textures load later, on the first draw call.
     */
    public static void initCtx(Context ctx){
       Log.i(TAG, "initCtx ctx = " + ctx);
    }
    
	private static void init() {
		// Only unlockTexture is checked, so all eight fields are set together in one pass, and
		// this must run where libGDX can create textures.
		if (null == unlockTexture) {
			LogUtil.v(TAG, "init");
			unlockTexture = MonkeyropeUtil.loadTexture("button_unlock.png");
			unlockRegion = new TextureRegion(unlockTexture,OFFSET_X,OFFSET_Y);
			life5Texture = MonkeyropeUtil.loadTexture("button_life5.png");
			life5Region = new TextureRegion(life5Texture,OFFSET_X,OFFSET_Y);
			life40Texture = MonkeyropeUtil.loadTexture("button_life40.png");
			life40Region = new TextureRegion(life40Texture,OFFSET_X,OFFSET_Y);
			life100Texture = MonkeyropeUtil.loadTexture("button_life100.png");
			life100Region = new TextureRegion(life100Texture,OFFSET_X,OFFSET_Y);
		}
	}
    
    /**
     * The return value reports a name match, not whether anything was drawn.
     */
    public static boolean drawUnlock(SpriteBatch batch,String levelString){
    	init();
		if (StringUtil.equals(levelString, "level_other")) {
			// the unlock button is never drawn
			if(false){
				batch.draw(unlockRegion, 32f, 384f, WIDTH, HEIGHT);
			}
			return true;
		}
		return false;
    }
    
    /**
     * The life buttons sit on one row at y 384, 128 pixels apart: life5 at x 160, life40 at 288,
     * life100 at 416.
     */
    public static boolean drawLife5(SpriteBatch batch,String levelString){
    	init();
		if (StringUtil.equals(levelString, "level_life5")) {
			batch.draw(life5Region, 160f, 384f, WIDTH, HEIGHT);
			return true;
		}
		return false;
    }
    
    public static boolean drawLife40(SpriteBatch batch,String levelString){
    	init();
		if (StringUtil.equals(levelString, "level_life40")) {
			batch.draw(life40Region, 288f, 384f, WIDTH, HEIGHT);
			return true;
		}
		return false;
    }
    
    public static boolean drawLife100(SpriteBatch batch,String levelString){
    	init();
		if (StringUtil.equals(levelString, "level_life100")) {
			batch.draw(life100Region, 416f, 384f, WIDTH, HEIGHT);
			return true;
		}
		return false;
    }
    
}
