/*
 * Receives the show-bar broadcast for NavigationService. It makes the bar visible again and, when
 * settings say so, puts back the running notification.
 */
package com.sollazo.softkeyapplication;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ShowNavBarReceiver extends BroadcastReceiver {

    final NavigationService service;

    ShowNavBarReceiver(NavigationService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Broadcasts with any other action are ignored.
        if (intent.getAction().equals(AppConstants.ACTION_SHOW_NAVBAR)) {

            // The bar is shown through a static method, and the notification goes through the
            // service instance held by this receiver.
            NavigationService.showNavBar();

            // The running notification is restored only when the keep-service notification setting
            // is on.
            if (service.settings.isShowNotificationKeepService()) {
                service.showRunningNotification();
            }
        }
    }
}
