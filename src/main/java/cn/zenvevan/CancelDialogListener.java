/*
 * Click listener whose only effect is cancelling the dialog that raised the click, ignoring the
 * button index.
 */
package cn.zenvevan;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final HttpHelper holder;

    CancelDialogListener(HttpHelper httpHelper) {
        this.holder = httpHelper;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
