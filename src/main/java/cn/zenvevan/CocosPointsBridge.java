/*
 * Static entry points for a Cocos2d-x game that move AppConnect work onto the activity's UI
 * thread. initAndShowPopAd must be called first, because it stores the activity that every other
 * method reads; before that call, context is null. Both savePointsIndex overloads write
 * billingindex into the private "af" preferences, as an int or a string. They then queue a points
 * request whose runnable casts the activity to UpdatePointsNotifier.
 */
package cn.zenvevan;

import android.content.Context;
import android.content.SharedPreferences;

import org.cocos2dx.lib.Cocos2dxActivity;

public class CocosPointsBridge {
    private static Cocos2dxActivity context;

    public static void savePointsIndex(int type) {
        Cocos2dxActivity ctx = context;
        SharedPreferences pref = ctx.getSharedPreferences("af", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("billingindex", type);
        // commit writes synchronously, so the index is stored before the queued points request
        // runs.
        editor.commit();
        ctx.runOnUiThread(new GetPointsRunnable(ctx));
    }

    public static void savePointsIndex(String type) {
        Cocos2dxActivity ctx = context;
        SharedPreferences pref = ctx.getSharedPreferences("af", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("billingindex", type);
        editor.commit();
        ctx.runOnUiThread(new GetPointsRunnable(ctx));
    }

    public static void exitApp() {
        context.runOnUiThread(new ExitRunnable(context));
    }

    public static void initAndShowPopAd(Cocos2dxActivity ctx) {
        context = ctx;
        ctx.runOnUiThread(new InitPopAdRunnable(ctx));
    }

    public static void showOffers() {
        context.runOnUiThread(new ShowOffersRunnable(context));
    }

    public static void showPopAd() {
        context.runOnUiThread(new ShowPopAdRunnable(context));
    }
}
