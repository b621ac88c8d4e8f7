/*
 * Accessibility service used only for global actions. It publishes itself in the static instance
 * while connected and clears it on unbind, and NavigationService checks that field before each key
 * press.
 */
package com.sollazo.softkeyapplication;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;

/**
 * Runs the keys' global actions (back, home, recents, notifications) once the user enables it.
 */
public class BackKeyService extends AccessibilityService {

    // Set while the system is connected to the service.
    static BackKeyService instance;

    @Override
    protected void onServiceConnected() {
        instance = this;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        instance = null;
        return super.onUnbind(intent);
    }

    /**
     * Events are ignored, because only performGlobalAction is needed.
     */
    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }
}
