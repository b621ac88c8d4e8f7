/*
 * Holds the shared broadcast action string used to ask the running service to show the navigation
 * bar again.
 */
package com.sollazo.softkeyapplication;

public final class AppConstants {

    /**
     * The value differs from the field name ("NAV_BAR" versus "NAVBAR"). Senders must use this
     * constant, because ShowNavBarReceiver matches the exact string.
     */
    public static final String ACTION_SHOW_NAVBAR = "ACTION_SHOW_NAV_BAR";

}
