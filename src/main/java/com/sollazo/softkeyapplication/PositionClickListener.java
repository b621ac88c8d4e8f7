/*
 * Applies a choice from the key-position dialog. It saves the choice and refreshes the summary,
 * and it makes a running navigation service redraw its key icons.
 */
package com.sollazo.softkeyapplication;

import android.content.DialogInterface;

class PositionClickListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    PositionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // The item index is stored directly as the key position. Reselecting the current entry
        // only dismisses the dialog.
        if (which != activity.settings.getKeyPosition()) {
            activity.settings.setKeyPosition(which);
            activity.updateKeyPositionSummary();

            if (NavigationService.instance != null) {
                NavigationService.instance.updateKeyIcons();
            }
        }
        dialog.dismiss();
    }
}
