/*
 * Saves the chosen double-tap action from a dialog and refreshes its summary text in MainActivity.
 */
package com.sollazo.softkeyapplication;

import android.content.DialogInterface;

class OptionClickListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    OptionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // The item index becomes the action code read by NavGestureListener, so the dialog's
        // entries must follow the 0 to 6 order of its switch.
        if (which != activity.settings.getDoubleTapAction()) {
            activity.settings.setDoubleTapAction(which);
            activity.updateDoubleTapSummary();
        }
        dialog.dismiss();
    }
}
