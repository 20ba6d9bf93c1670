// Stand-in for the ad SDK's ad view: its context and the container the package's runnables lay out.
package cn.zenvevan;

import android.content.Context;
import android.widget.LinearLayout;

class AdHost {
	final Context context;
	final LinearLayout container;
	int adWidth;
	boolean hidden;

	AdHost(Context context) {
		this.context = context;
		container = new LinearLayout(context);
	}
}
