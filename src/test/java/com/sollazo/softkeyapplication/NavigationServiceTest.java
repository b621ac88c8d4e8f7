/*
 * Drives the floating bar service under Robolectric from creation to destroy. Each test starts the
 * service through the shared base, feeds synthetic touches to the static bar view and advances the
 * main looper's clock. It then reads back the window layout, alpha, expansion state,
 * notifications, started intents and accessibility actions. Tap confirmation, fading, double tap
 * and long press all wait on posted delays, so every step that depends on them idles the looper
 * for a set number of milliseconds instead of sleeping. The base clears NavigationService's and
 * BackKeyService's statics after each test, so no bar carries over into the next.
 */
package com.sollazo.softkeyapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.admin.DevicePolicyManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.custom.navigationbar.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Arrays;

public class NavigationServiceTest extends RunningApp {

    /**
     * Shadowed notification manager, used to count what the service posts and to fetch the
     * notification whose content intent brings a hidden bar back.
     */
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);

    /**
     * Writes the package/class entry into the enabled accessibility services setting, then calls
     * onServiceConnected itself, which setupService alone does not do. The keys test shows that
     * before this step the back key opens accessibility settings instead of acting.
     */
    private BackKeyService enableAccessibility() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/" + BackKeyService.class.getName());
        BackKeyService service = Robolectric.setupService(BackKeyService.class);
        service.onServiceConnected();
        return service;
    }

    @Test
    public void barShowsSavedKeysAtSavedPositionAndGoesAwayOnDestroy() {
        // Each entry ends in 0 or 1, and the asserts below show only the entries ending in 1
        // become keys, in the listed order: screen off, then home, with BACK_KEY_0 left out.
        settings.setSortData("SCREEN_OFF_KEY_1 BACK_KEY_0 HOME_KEY_1");
        settings.setRememberPositionX(40);
        settings.setRememberPositionY(70);
        // With this on, exactly one notification is expected while the service runs and none after
        // destroy.
        settings.setShowNotificationKeepService(true);
        // Only create() is run, with no start command, so the bar must already be added in
        // onCreate.
        ServiceController<NavigationService> controller = Robolectric.buildService(NavigationService.class).create();
        NavigationService service = controller.get();

        // The shadow lists the views added through the service's window manager, and the bar must
        // be the only one.
        ShadowWindowManagerImpl windows = Shadow.extract(service.windowManager);
        assertEquals(Arrays.asList(NavigationService.navBar), windows.getViews());
        assertEquals(40, service.layoutParams.x);
        assertEquals(70, service.layoutParams.y);
        // This flag lets the bar receive ACTION_OUTSIDE events, which the collapse test sends.
        assertTrue((service.layoutParams.flags & WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH) != 0);
        ViewGroup keys = NavigationService.navBar.findViewById(R.id.keys);
        assertEquals(2, keys.getChildCount());
        assertEquals(R.id.btnScreenOff, keys.getChildAt(0).getId());
        assertEquals(R.id.btnHomeKey, keys.getChildAt(1).getId());
        assertEquals(1, shadowOf(notifications).size());

        // Destroy must remove the view, cancel the notification and clear the static instance.
        controller.destroy();
        assertTrue(windows.getViews().isEmpty());
        assertEquals(0, shadowOf(notifications).size());
        assertNull(NavigationService.instance);
    }

    @Test
    public void tapTogglesAndOutsideTouchCollapsesUnlessKeptExpanded() {
        // With default settings the bar starts collapsed, and each tap() waits 400 ms so that it
        // counts as a single tap.
        NavigationService service = startBar();
        assertFalse(service.expanded);
        tap();
        assertTrue(service.expanded);
        assertEquals(View.VISIBLE, NavigationService.navBar.findViewById(R.id.keys).getVisibility());
        tap();
        assertFalse(service.expanded);
        tap();
        // The third tap expands the bar again, and a touch outside collapses it.
        touch(MotionEvent.ACTION_OUTSIDE, 500, 500);
        assertFalse(service.expanded);

        // Once always-expand is set, the outside touch no longer collapses the bar, and only the
        // end state after the two taps, expanded, is asserted.
        settings.setAlwaysExpand(true);
        tap();
        tap();
        touch(MotionEvent.ACTION_OUTSIDE, 500, 500);
        assertTrue(service.expanded);
    }

    @Test
    public void straightDragMovesAndSavesUnlessLocked() {
        NavigationService service = startBar();
        // Start from wherever the service placed the bar, so the test does not depend on the
        // defaults.
        int x = service.layoutParams.x;
        int y = service.layoutParams.y;
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        // A 60 px move on x only, so the expected result is x + 60 with y unchanged.
        touch(MotionEvent.ACTION_MOVE, 160, 100);
        touch(MotionEvent.ACTION_UP, 160, 100);
        assertEquals(x + 60, service.layoutParams.x);
        assertEquals(y, service.layoutParams.y);
        // The new x must also be stored in settings, not only in the layout params.
        assertEquals(x + 60, settings.getRememberPositionX());

        // With the position locked, an 80 px vertical drag must leave both coordinates where the
        // first drag put them.
        settings.setLockPosition(true);
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_MOVE, 100, 180);
        touch(MotionEvent.ACTION_UP, 100, 180);
        assertEquals(x + 60, service.layoutParams.x);
        assertEquals(y, service.layoutParams.y);
    }

    @Test
    public void touchGivesFullOpacityAndOnlyACollapsedBarFades() {
        NavigationService service = startBar();
        // After 2000 ms idle, the collapsed bar has faded to an alpha of 45/255, about 0.176.
        idle(2000);
        assertEquals(45 / 255f, NavigationService.navBar.getAlpha(), 0.001);
        // A DOWN alone brings back full opacity at once.
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        assertEquals(1f, NavigationService.navBar.getAlpha(), 0.001);
        // That DOWN and UP form a tap, so after the wait the bar is expanded and, being expanded,
        // does not fade.
        touch(MotionEvent.ACTION_UP, 10, 10);
        idle(2000);
        assertTrue(service.expanded);
        assertEquals(1f, NavigationService.navBar.getAlpha(), 0.001);
        // Collapsing makes the bar fade again after the same wait.
        tap();
        idle(2000);
        assertEquals(45 / 255f, NavigationService.navBar.getAlpha(), 0.001);
    }

    @Test
    public void keysOpenAccessibilitySettingsUntilEnabledThenAct() {
        startBar();
        NavigationService.navBar.findViewById(R.id.btnBackKey).performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        // Once enabled, the back and notification keys become global actions, and the shadow
        // records them in order.
        BackKeyService accessibility = enableAccessibility();
        NavigationService.navBar.findViewById(R.id.btnBackKey).performClick();
        NavigationService.navBar.findViewById(R.id.btnShowNotification).performClick();
        assertEquals(Arrays.asList(AccessibilityService.GLOBAL_ACTION_BACK, AccessibilityService.GLOBAL_ACTION_NOTIFICATIONS),
                shadowOf(accessibility).getGlobalActionsPerformed());

        // Screen off asks for the device admin, and locks once it is active.
        NavigationService.navBar.findViewById(R.id.btnScreenOff).performClick();
        // With no active device admin, screen off asks for one instead of locking.
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, shadowOf(app).getNextStartedActivity().getAction());
        DeviceAdminHelper admin = new DeviceAdminHelper(app);
        // Marks the app's admin component as active in the shadow policy manager, so the second
        // click must lock the keyguard.
        shadowOf(admin.getDevicePolicyManager()).setActiveAdmin(admin.getAdminComponent());
        NavigationService.navBar.findViewById(R.id.btnScreenOff).performClick();
        assertTrue(app.getSystemService(KeyguardManager.class).isKeyguardLocked());
    }

    @Test
    public void doubleTapRunsTheChosenAction() {
        NavigationService service = startBar();
        BackKeyService accessibility = enableAccessibility();
        // Action 3 must run the back global action.
        settings.setDoubleTapAction(3);
        doubleTap();
        assertEquals(Arrays.asList(AccessibilityService.GLOBAL_ACTION_BACK), shadowOf(accessibility).getGlobalActionsPerformed());

        // Action 1 must start MainActivity.
        settings.setDoubleTapAction(1);
        doubleTap();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Action 2 must switch always-expand on while the bar stays collapsed.
        settings.setDoubleTapAction(2);
        doubleTap();
        assertTrue(settings.isAlwaysExpand());
        assertFalse(service.expanded);
    }

    /**
     * The 100 ms gap is shorter than the 400 ms that tap() waits to rule out a double tap, and the
     * final 400 ms lets the chosen action run.
     */
    private void doubleTap() {
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        touch(MotionEvent.ACTION_UP, 10, 10);
        idle(100);
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        touch(MotionEvent.ACTION_UP, 10, 10);
        idle(400);
    }

    @Test
    public void longPressHidesUntilTheNotificationShowsTheBarAgain() throws Exception {
        startBar();
        // Holding DOWN for 1000 ms counts as a long press, which hides the bar.
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        idle(1000);
        touch(MotionEvent.ACTION_UP, 10, 10);
        assertEquals(View.GONE, NavigationService.navBar.getVisibility());

        // Sending the notification's content intent and idling with zero delay runs the posted
        // work that shows the bar again.
        Notification hidden = shadowOf(notifications).getAllNotifications().get(0);
        hidden.contentIntent.send();
        idle(0);
        assertEquals(View.VISIBLE, NavigationService.navBar.getVisibility());
    }
}
