/*
 * Applies a choice from the orientation dialog. It saves the choice and refreshes the summary, and
 * it updates the running navigation service if there is one.
 */
package com.sollazo.softkeyapplication;

import android.content.DialogInterface;

class ModeClickListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    ModeClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // The clicked item's index is stored directly as the orientation value, so the dialog's
        // item order must match the codes that settings expects. Choosing the current value only
        // dismisses the dialog.
        if (which != activity.settings.getOrientation()) {
            activity.settings.setOrientation(which);
            activity.updateOrientationModeSummary();

            if (NavigationService.instance != null) {
                NavigationService.instance.updateOrientation();
            }
        }
        // The dialog is dismissed whether or not the value changed.
        dialog.dismiss();
    }
}
