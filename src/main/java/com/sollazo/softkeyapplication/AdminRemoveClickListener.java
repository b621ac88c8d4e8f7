/*
 * Handles a dialog confirmation by deactivating this app's device-admin component. It then has
 * MainActivity refresh the parts of its screen that depend on admin state.
 */
package com.sollazo.softkeyapplication;

import android.content.DialogInterface;

class AdminRemoveClickListener implements DialogInterface.OnClickListener {

    final MainActivity activity;
    final DeviceAdminHelper adminHelper;

    AdminRemoveClickListener(MainActivity activity, DeviceAdminHelper adminHelper) {
        this.activity = activity;
        this.adminHelper = adminHelper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // The component removed is the one supplied by DeviceAdminHelper. The refresh runs after
        // the removal call, so the activity re-reads the state once removal has been requested.
        adminHelper.getDevicePolicyManager().removeActiveAdmin(adminHelper.getAdminComponent());
        activity.updateDeviceAdminState();
    }
}
