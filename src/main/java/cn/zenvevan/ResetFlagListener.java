/*
 * Button listener whose only action is setting AppConnect.K to false, whichever button index is
 * passed.
 */
package cn.zenvevan;

import android.content.DialogInterface;

class ResetFlagListener implements DialogInterface.OnClickListener {
    final AppConnect connect;

    ResetFlagListener(AppConnect appConnect) {
        this.connect = appConnect;
    }

    public void onClick(DialogInterface dialog, int which) {
        AppConnect.K = false;
    }
}
