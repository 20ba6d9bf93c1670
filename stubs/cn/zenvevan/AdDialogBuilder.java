// Stand-in for the ad SDK's ad dialog: with no ad to fill in, an empty rounded panel.
package cn.zenvevan;

import android.app.Dialog;
import android.content.Context;

class AdDialogBuilder {
	Dialog create(Context context, AdData adData) {
		Dialog dialog = new Dialog(context);
		dialog.getWindow().setBackgroundDrawable(RoundRectDrawables.createAllCornersDrawable(8, "#ffffff"));
		return dialog;
	}
}
