/*
 * Saves the user's key order and enabled flags as one string in settings. If the navigation
 * service is running, it then restarts the service.
 */
package com.sollazo.softkeyapplication;

import android.content.DialogInterface;

import java.util.ArrayList;

import keys.KeyConfig;

class OrderSaveClickListener implements DialogInterface.OnClickListener {

    final MainActivity activity;
    final ArrayList<KeyConfig> items;

    OrderSaveClickListener(MainActivity activity, ArrayList<KeyConfig> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Each key is stored as "<name>_1" (enabled) or "<name>_0" (disabled), separated by spaces.
        String sortData = "";
        for (KeyConfig key : items) {
            // The string is built in list order. For example, an enabled "back" followed by a
            // disabled "home" yields "back_1 home_0 ". trim() drops the final space, and an empty
            // list saves "".
            sortData += key.name + (key.enabled ? "_1" : "_0") + " ";
        }
        sortData = sortData.trim();
        activity.settings.setSortData(sortData);

        // The restart happens only if the service is currently running; a stopped service is not
        // started here. The stop comes before the start.
        if (NavigationService.instance != null) {
            activity.stopService(activity.serviceIntent);
            activity.startService(activity.serviceIntent);
        }
        dialog.dismiss();
    }
}
