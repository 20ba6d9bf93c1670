/*
 * A static bridge from menu clicks to an Android Handler. initCtx turns music and sound on,
 * initializes the button helper and creates the handler; the click methods and refreshLevel then
 * post message codes to it. Only the exit and refresh codes are handled: exit ends the process,
 * and refresh rebuilds the level chooser. initCtx must run before any click or refresh call,
 * because all of them use the shared mHand.
 */
package df.util.enjoysrc.monkeyrope;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.renrevex.games.monkey.game.GameSettings;

import df.util.android.LogUtil;

public class EnjoyitMonkeyropeSxdmx {
    
    private static final String TAG = EnjoyitMonkeyropeSxdmx.class.getName();
    
    private static Handler mHand = null;
    
    /**
     * ctx must be an Activity, or the cast below throws ClassCastException.
     */
    public static void initCtx(Context ctx){
        Log.i(TAG, "haitag initCtx ctx = " + ctx);
        initializeApp_2013((Activity)ctx);
        EnjoyitMonkeyropeSxdmxButton.initCtx(ctx);
        initHandler(ctx);
        debugOpenAllLevel(ctx);
    }
    
    /**
     * The codes run consecutively from 29: about 29, more 30, help 31, exit 32, refresh 33.
     */
    private final static int MSG_ABOUT = 29;
    private final static int MSG_MORE = MSG_ABOUT+1;
    private final static int MSG_HELP = MSG_MORE+1;
    private final static int MSG_EXIT = MSG_HELP+1;
    private final static int MSG_REFRESH_LEVEL = MSG_EXIT+1;
    
    public static void initializeApp_2013(Activity act) {
        GameSettings.musicEnabled = true;
        GameSettings.soundEnabled = true;
    }
    
    
    private static void initHandler(final Context ctx){

        // A Handler built with no arguments binds to the looper of the thread that calls initCtx,
        // so messages are handled on that thread.
        mHand = new Handler(){

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch(msg.what){
                    case MSG_EXIT:
                        System.exit(0);
                        break;
                    // This calls create on the current screen, so the level chooser must be
                    // showing, or the cast in enjoyLevelChoose throws.
                    case MSG_REFRESH_LEVEL:
                        MonkeyropeUtil.refreshLevelChooseScene();
                        break;
                    // The about, more and help codes fall here and do nothing.
                    default:
                        break;
                }
                
            }

        };
    }
    
    private static void debugOpenAllLevel(Context ctx) {
    }
    
    public static void clickAbout(){
        Log.i(TAG, "clickAbout");
        mHand.sendEmptyMessage(MSG_ABOUT); 
    }
    
    public static void clickMore(){
        Log.i(TAG, "clickMore");
        mHand.sendEmptyMessage(MSG_MORE); 
    }
    
    public static void clickHelp(){
        Log.i(TAG, "clickHelp");
        mHand.sendEmptyMessage(MSG_HELP);
    }
    
    public static void clickExit(){
        Log.i(TAG, "clickExit");
        mHand.sendEmptyMessage(MSG_EXIT);
    }
    
    protected static void refreshLevel() {
    	LogUtil.v(TAG,"refreshLevel");
    	// Unlike the click methods, this posts with a 1000 ms delay.
    	mHand.sendEmptyMessageDelayed(MSG_REFRESH_LEVEL, 1000);
    }
}
