/*
 * Wraps the device policy manager for the screen-off key. It names the admin receiver, reports
 * whether the user has activated it and builds the system request to activate it. lockNow only
 * works once isAdminActive is true, so callers check that first.
 */
package com.sollazo.softkeyapplication;

import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.custom.navigationbar.R;

/**
 * The device admin that lets the screen-off key lock the screen.
 */
public class DeviceAdminHelper {

    private final Context context;

    DeviceAdminHelper(Context context) {
        this.context = context;
    }

    DevicePolicyManager getDevicePolicyManager() {
        return (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
    }

    ComponentName getAdminComponent() {
        // The same component goes to the activity check and to the activation request, so both
        // refer to this nested receiver.
        return new ComponentName(context, AdminReceiver.class);
    }

    boolean isAdminActive() {
        return getDevicePolicyManager().isAdminActive(getAdminComponent());
    }

    // Asks the user to activate the admin.
    Intent addAdminIntent() {
        return new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
                .putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, getAdminComponent())
                .putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, context.getString(R.string.admin_explanation));
    }

    // Its policy (force-lock) is in res/xml/device_admin.xml.
    public static class AdminReceiver extends DeviceAdminReceiver {
    }
}
