/*
 * Routes clicks in SupportActivity to the matching action, such as feedback, donation, change log,
 * sharing, rating or more apps. It tells the buttons apart by comparing the clicked view's id with
 * the ids of the activity's button fields.
 */
package com.sollazo.softkeyapplication;

import android.view.View;

class SupportClickListener implements View.OnClickListener {

    final SupportActivity activity;

    SupportClickListener(SupportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // This relies on each of those buttons having a distinct id. A click from a view whose id
        // matches none of them is ignored.
        int id = view.getId();

        if (id == activity.btnFeedback.getId()) {
            activity.supportHelper.sendFeedback();

        } else if (id == activity.btnRemoveAdvertising.getId()) {
            activity.startDonation();

        } else if (id == activity.btnChangeLog.getId()) {
            activity.showChangeLog();

        } else if (id == activity.btnShareApp.getId()) {

            // The shared text is the store listing address followed by this app's package name, so
            // it always points at whichever package is installed.
            activity.supportHelper.shareText("https://play.google.com/store/apps/details?id=" + activity.getPackageName());

        } else if (id == activity.btnRateApp.getId()) {
            // The store page is opened for this app's own package.
            activity.supportHelper.openStorePage(activity.getPackageName());

        } else if (id == activity.btnMoreApp.getId()) {
            activity.supportHelper.openMoreApps();
        }
    }
}
