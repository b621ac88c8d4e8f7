/*
 * Handles clicks on navigation-bar key views. If the accessibility service is not yet enabled for
 * this app, the click sends the user to the system accessibility settings. Otherwise the click is
 * forwarded to NavigationService by the clicked view's id.
 */
package com.sollazo.softkeyapplication;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import app.navbar.SettingsUtils;

class AccessibilityClickListener implements View.OnClickListener {

    final NavigationService service;

    AccessibilityClickListener(NavigationService service) {
        this.service = service;
    }

    @Override
    public void onClick(final View view) {

        if (!new SettingsUtils().isAccessibilityServiceEnabled(service.getApplicationContext())) {
            Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            // The activity is started from a service context rather than from an activity, and
            // Android requires FLAG_ACTIVITY_NEW_TASK in that case.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            service.startActivity(intent);
        } else {
            // Even with the setting enabled, the click is silently dropped until BackKeyService
            // has set its static instance.
            if (BackKeyService.instance != null) {
                service.handleKeyClick(view.getId());
            }
        }
    }
}
