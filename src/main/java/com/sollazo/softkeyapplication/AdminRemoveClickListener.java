package com.sollazo.softkeyapplication;

import android.content.DialogInterface;

class AdminRemoveClickListener implements DialogInterface.OnClickListener {

    final MainActivity activity;
    final DeviceAdminHelper holder;

    AdminRemoveClickListener(MainActivity activity, DeviceAdminHelper holder) {
        this.activity = activity;
        this.holder = holder;
    }

    /**
     * Removes the admin whichever dialog button fired this listener, then refreshes the screen's
     * admin state.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {

        holder.getDevicePolicyManager().removeActiveAdmin(holder.getAdminComponent());
        activity.updateDeviceAdminState();
    }
}
