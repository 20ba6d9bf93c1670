/*
 * Static bridge that posts AppConnect work through a caller-supplied Handler. initAndShowPopAd
 * stores the context and handler that savePointsIndex, exitApp and showOffers use, so it must run
 * first. showPopAd takes its own context and handler and does not depend on that stored state.
 * savePointsIndex saves billingindex to the private "af" preferences before posting a points
 * request, and that request needs the context to implement UpdatePointsNotifier.
 */
package cn.zenvevan;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

public class HandlerPointsBridge {
    private static Context context;
    private static Handler handler;

    public static void savePointsIndex(int type) {
        Context ctx = context;
        SharedPreferences pref = ctx.getSharedPreferences("af", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("billingindex", type);
        editor.commit();
        handler.post(new GetPointsRunnable(ctx));
    }

    public static void savePointsIndex(String type) {
        Log.e("@@@@getUpdatePoints-Index", type);
        Context ctx = context;
        SharedPreferences pref = ctx.getSharedPreferences("af", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("billingindex", type);
        editor.commit();
        handler.post(new GetPointsRunnable(ctx));
    }

    public static void exitApp() {
        handler.post(new ExitRunnable(context));
    }

    public static void initAndShowPopAd(Context ctx, Handler handlerIn) {
        context = ctx;
        handler = handlerIn;
        handler.post(new InitPopAdRunnable(ctx));
    }

    public static void showOffers() {
        handler.post(new ShowOffersRunnable(context));
    }

    public static void showPopAd(Context ctx, Handler handlerIn) {
        handlerIn.post(new ShowPopAdRunnable(ctx));
    }
}
