/*
 * Robolectric tests that drive the settings screen through its views and dialogs. They check what
 * reaches NavbarSettings, the started or stopped service, the running bar and the ads. settings,
 * startBar and idle come from RunningApp, and tests call startBar before reading
 * NavigationService.navBar.
 */
package com.sollazo.softkeyapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.admin.DevicePolicyManager;
import android.content.DialogInterface;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.custom.navigationbar.R;
import com.google.android.gms.ads.AdView;
import com.mobeta.android.dslv.DragSortListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;

import app.navbar.Ads;

public class MainActivityTest extends RunningApp {

    /**
     * Each test gets a new instance and so its own controller, and pause and resume then act on
     * the activity that launch created.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);

    private MainActivity launch() {
        // setup runs create, start and resume, so the onResume logic has already run.
        return controller.setup().get();
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // Opens a row's dialog and picks an item.
    private static void choose(MainActivity activity, int row, int item) {
        activity.findViewById(row).performClick();
        // The latest dialog is the one the click just opened.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    @Test
    public void mainScreenShowsStoredChoices() {
        // These are stored before launch, so onCreate reads them: action 4 shows "Home" and
        // orientation 1 shows "Vertical".
        settings.setDoubleTapAction(4);
        settings.setOrientation(1);
        settings.setLockPosition(true);
        MainActivity activity = launch();
        assertEquals("Home", text(activity, R.id.tvDoubleTap));
        assertEquals("Vertical", text(activity, R.id.tvOrientation));
        // Key position was never set, and its default 0 reads "After the handle".
        assertEquals("After the handle", text(activity, R.id.tvKeyPosition));
        assertEquals("Not granted; tap to grant", text(activity, R.id.tvScreenOff));
        assertEquals(45, ((SeekBar) activity.findViewById(R.id.sbIdleAlpha)).getProgress());
        assertTrue(((CompoundButton) activity.findViewById(R.id.swLockPosition)).isChecked());
        assertFalse(((CompoundButton) activity.findViewById(R.id.swShowNavbar)).isChecked());
    }

    @Test
    public void barSwitchAsksForOverlayThenStartsAndStopsTheBar() {
        MainActivity activity = launch();
        // The overlay permission is off by default, so turning the bar on opens its settings
        // screen and starts no service.
        activity.findViewById(R.id.swShowNavbar).performClick();
        assertTrue(settings.isShowNavbar());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedService());

        ShadowSettings.setCanDrawOverlays(true);
        // Resuming after the grant is what starts the bar.
        controller.pause().resume();
        assertEquals(activity.serviceIntent, shadowOf(activity).getNextStartedService());
        // Turning it off stops the service without any permission check.
        activity.findViewById(R.id.swShowNavbar).performClick();
        assertFalse(settings.isShowNavbar());
        assertEquals(activity.serviceIntent, shadowOf(activity).getNextStoppedService());
    }

    @Test
    public void doubleTapChooserStoresTheAction() {
        MainActivity activity = launch();
        activity.findViewById(R.id.rowDoubleTap).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Seven actions are offered. Picking index 5 stores it, updates the summary and closes the
        // dialog.
        assertEquals(7, dialog.getListView().getCount());
        shadowOf(dialog).clickOnItem(5);
        assertEquals(5, settings.getDoubleTapAction());
        assertEquals("Notifications", text(activity, R.id.tvDoubleTap));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void orientationAndKeyPositionChoicesReachTheRunningBar() {
        MainActivity activity = launch();
        startBar();
        choose(activity, R.id.rowOrientation, 1);
        assertEquals(1, settings.getOrientation());
        assertEquals("Vertical", text(activity, R.id.tvOrientation));
        // LinearLayout.VERTICAL is 1, the same number as the stored orientation.
        assertEquals(LinearLayout.VERTICAL, NavigationService.navBar.getOrientation());

        choose(activity, R.id.rowKeyPosition, 1);
        assertEquals(1, settings.getKeyPosition());
        assertEquals("Before the handle", text(activity, R.id.tvKeyPosition));
        // Position 1 moves the keys container to index 0, and back stays its first key under the
        // default order.
        assertEquals(R.id.keys, NavigationService.navBar.getChildAt(0).getId());
        assertEquals(R.id.btnBackKey, ((LinearLayout) NavigationService.navBar.getChildAt(0)).getChildAt(0).getId());
    }

    @Test
    public void idleAlphaSliderIsStoredAndApplied() {
        MainActivity activity = launch();
        startBar();
        ((SeekBar) activity.findViewById(R.id.sbIdleAlpha)).setProgress(204);
        // Moving the slider to 204 stores it, and the running bar gets 204 / 255 = 0.8 at once.
        assertEquals(204, settings.getShowOpacityWhenHide());
        assertEquals(0.8f, NavigationService.navBar.getAlpha(), 0.001);
    }

    @Test
    public void keyOrderDialogReordersSavesAndRestartsTheBar() {
        MainActivity activity = launch();
        startBar();
        activity.findViewById(R.id.rowKeyOrder).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        DragSortListView list = (DragSortListView) shadowOf(dialog).getView();
        // Row 4 is the screen-off key in the default order.
        View row = list.getInputAdapter().getView(4, null, list);
        assertEquals("Off", ((TextView) row.findViewById(R.id.label)).getText().toString());
        // Unticking it disables that key in the shared list.
        row.findViewById(R.id.enabled).performClick();
        // Moving back from 0 to 2 gives HOME, RECENT, BACK, NOTIFICATION, SCREEN_OFF.
        list.moveItem(0, 2);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);

        assertEquals("HOME_KEY_1 RECENT_TASK_KEY_1 BACK_KEY_1 NOTIFICATION_KEY_1 SCREEN_OFF_KEY_0", settings.getSortData());
        // Saving restarts the bar: a stop followed by a start.
        assertEquals(activity.serviceIntent, shadowOf(activity).getNextStoppedService());
        assertEquals(activity.serviceIntent, shadowOf(activity).getNextStartedService());
    }

    @Test
    public void screenOffPermissionIsAskedForAndRemoved() {
        MainActivity activity = launch();
        activity.findViewById(R.id.rowScreenOff).performClick();
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, shadowOf(activity).getNextStartedActivity().getAction());

        // Marks the admin active, as if the user had granted it on the system screen.
        shadowOf(activity.adminHelper.getDevicePolicyManager()).setActiveAdmin(activity.adminHelper.getAdminComponent());
        // onResume reads the admin state back into the summary.
        controller.pause().resume();
        assertEquals("Granted; tap to remove", text(activity, R.id.tvScreenOff));
        activity.findViewById(R.id.rowScreenOff).performClick();
        // Confirming removal deactivates the admin and refreshes the summary.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertFalse(activity.adminHelper.isAdminActive());
        assertEquals("Not granted; tap to grant", text(activity, R.id.tvScreenOff));
    }

    @Test
    public void adsShowUnlessPremium() {
        MainActivity activity = launch();
        AdView banner = activity.findViewById(R.id.adView);
        // The banner stays hidden until an ad has loaded.
        assertEquals(View.GONE, banner.getVisibility());
        // What the ad SDK calls once the banner's ad has loaded.
        banner.getAdListener().onAdLoaded();
        assertEquals(View.VISIBLE, banner.getVisibility());
        // A listener on the interstitial shows it was loaded.
        assertNotNull(Ads.interstitial(activity.adManager).getAdListener());
        // The app isn't premium here, so showInterstitial runs before SupportActivity opens.
        activity.findViewById(R.id.rowSupport).performClick();
        assertEquals(SupportActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        settings.setPremiumVersion(true);
        // A fresh activity is needed because the premium flag is read only in onCreate.
        MainActivity premium = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Premium skips both loads, so the banner gets no listener and no interstitial exists.
        assertNull(((AdView) premium.findViewById(R.id.adView)).getAdListener());
        assertNull(Ads.interstitial(premium.adManager));
    }
}
