/*
 * Adds the bar as an overlay window, rebuilds its keys from the saved order, and turns key presses
 * into global actions through BackKeyService or into a screen lock through the device admin.
 * Collapsing shows only the handle, and 1.5 seconds later the bar fades to the stored idle opacity
 * unless it has been expanded by then. The static instance and navBar let other classes reach the
 * running bar and are cleared on destroy. The running and hidden notices share one id.
 */
package com.sollazo.softkeyapplication;

import android.accessibilityservice.AccessibilityService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.custom.navigationbar.R;

import app.navbar.NavbarSettings;
import keys.KeyConfig;

/**
 * Shows the floating bar: a handle and, when expanded, the enabled keys in their saved order.
 */
public class NavigationService extends Service {

    // The buttons of the keys, in the order of KeyConfig.NAMES.
    static final int[] KEY_IDS = {R.id.btnBackKey, R.id.btnHomeKey, R.id.btnRecentTask, R.id.btnShowNotification, R.id.btnScreenOff};
    static final String CHANNEL_ID = "navbar";
    // The running and the hidden notification replace each other.
    static final int NOTIFICATION_ID = 1;

    /**
     * Set in onCreate and cleared in onDestroy, so it is null whenever the service isn't running.
     */
    static NavigationService instance;
    /**
     * showNavBar reaches the window through this static field and does nothing once it is null.
     */
    static LinearLayout navBar;

    NavbarSettings settings;
    boolean expanded;
    WindowManager.LayoutParams layoutParams;
    WindowManager windowManager;
    GestureDetector gestureDetector;
    private LinearLayout keys;
    private ShowNavBarReceiver receiver;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted by fadeOutDelayed. It reads expanded when it runs, so expanding during the delay
     * keeps the current alpha.
     */
    private final Runnable fadeOut = () -> {
        if (!expanded) {
            applyIdleAlpha();
        }
    };

    static void showNavBar() {
        if (navBar != null) {
            navBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        settings = new NavbarSettings(this);
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        gestureDetector = new GestureDetector(this, new NavGestureListener(this));
        navBar = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.navbar, null);
        keys = navBar.findViewById(R.id.keys);
        navBar.setOnTouchListener(new DragTouchListener(this));
        // Orientation, keys and the collapsed state are applied before the window is added.
        // hideNavigationBar also posts the first fade.
        updateOrientation();
        updateKeyIcons();
        hideNavigationBar();

        // Not focusable, so touches outside reach other apps and come here only as ACTION_OUTSIDE.
        layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                PixelFormat.TRANSLUCENT);
        // With TOP|START the stored x and y are offsets from the top-left corner. Without
        // remembering, the bar starts at 0,0.
        layoutParams.gravity = Gravity.TOP | Gravity.START;
        if (settings.isRememberPosition()) {
            layoutParams.x = settings.getRememberPositionX();
            layoutParams.y = settings.getRememberPositionY();
        }
        windowManager.addView(navBar, layoutParams);

        receiver = new ShowNavBarReceiver(this);
        // The receiver is not exported, so only broadcasts from this app, such as the hidden
        // notice's, can bring the bar back.
        registerReceiver(receiver, new IntentFilter(AppConstants.ACTION_SHOW_NAVBAR), RECEIVER_NOT_EXPORTED);
        getSystemService(NotificationManager.class).createNotificationChannel(
                new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        if (settings.isShowNotificationKeepService()) {
            showRunningNotification();
        }
    }

    @Override
    public void onDestroy() {
        // The pending fade is removed before navBar is cleared, because fadeOut would otherwise
        // set the alpha on a window that is gone.
        handler.removeCallbacks(fadeOut);
        unregisterReceiver(receiver);
        windowManager.removeView(navBar);
        getSystemService(NotificationManager.class).cancel(NOTIFICATION_ID);
        navBar = null;
        instance = null;
        super.onDestroy();
    }

    void showNavigationBar() {
        keys.setVisibility(View.VISIBLE);
        expanded = true;
    }

    void hideNavigationBar() {
        keys.setVisibility(View.GONE);
        expanded = false;
        fadeOutDelayed();
    }

    void fadeIn() {
        handler.removeCallbacks(fadeOut);
        navBar.setAlpha(1f);
    }

    void fadeOutDelayed() {
        // Removing first keeps a single pending fade, so repeated calls push it back instead of
        // stacking.
        handler.removeCallbacks(fadeOut);
        handler.postDelayed(fadeOut, 1500);
    }

    void applyIdleAlpha() {
        // For example, a stored 204 gives 204 / 255 = 0.8, and the default 45 gives about 0.18.
        navBar.setAlpha(settings.getShowOpacityWhenHide() / 255f);
    }

    void updateOrientation() {
        // Orientation 0 is horizontal and 1 vertical, as LinearLayout numbers them.
        navBar.setOrientation(settings.getOrientation());
        keys.setOrientation(settings.getOrientation());
    }

    void updateKeyIcons() {
        // The keys are rebuilt from scratch on every call, so a changed order or enabled flag
        // shows at once.
        keys.removeAllViews();
        AccessibilityClickListener listener = new AccessibilityClickListener(this);
        for (KeyConfig key : KeyConfig.parse(settings.getSortData())) {
            if (key.enabled) {
                TextView button = (TextView) LayoutInflater.from(this).inflate(R.layout.key, keys, false);
                // The key's index in NAMES picks its fixed button id, and handleKeyClick tells the
                // keys apart by that id.
                button.setId(KEY_IDS[key.index()]);
                button.setText(key.label(this));
                button.setOnClickListener(listener);
                keys.addView(button);
            }
        }
        // Key position 0 puts the keys after the handle, 1 before it.
        navBar.removeView(keys);
        // Removing the container first lets addView put it at the new index, whichever side it was
        // on. For example, position 1 gives index 0.
        navBar.addView(keys, settings.getKeyPosition() == 1 ? 0 : 1);
    }

    void handleKeyClick(int id) {
        if (id == R.id.btnScreenOff) {
            DeviceAdminHelper admin = new DeviceAdminHelper(this);
            if (admin.isAdminActive()) {
                admin.getDevicePolicyManager().lockNow();
            } else {
                // NEW_TASK is needed because a service, not an activity, starts these screens.
                startActivity(admin.addAdminIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } else if (BackKeyService.instance == null) {
            // As AccessibilityClickListener does: the user must enable the service first.
            startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            // Any id that isn't back, home or recents falls through to opening the notifications.
            BackKeyService.instance.performGlobalAction(id == R.id.btnBackKey ? AccessibilityService.GLOBAL_ACTION_BACK
                    : id == R.id.btnHomeKey ? AccessibilityService.GLOBAL_ACTION_HOME
                    : id == R.id.btnRecentTask ? AccessibilityService.GLOBAL_ACTION_RECENTS
                    : AccessibilityService.GLOBAL_ACTION_NOTIFICATIONS);
        }
    }

    void showRunningNotification() {
        Intent open = new Intent(this, MainActivity.class);
        // Tapping the running notice opens the settings screen. The notice is ongoing, so the user
        // can't swipe it away.
        postNotification(R.string.bar_running, PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_IMMUTABLE), true);
    }

    void showHiddenNotification() {
        // setPackage keeps the broadcast inside this app, where the not-exported receiver
        // registered for this action gets it.
        Intent show = new Intent(AppConstants.ACTION_SHOW_NAVBAR).setPackage(getPackageName());
        postNotification(R.string.bar_hidden, PendingIntent.getBroadcast(this, 0, show, PendingIntent.FLAG_IMMUTABLE), false);
    }

    private void postNotification(int text, PendingIntent tap, boolean running) {
        // Posting under NOTIFICATION_ID replaces whichever notice is showing. The hidden notice
        // cancels itself when tapped, while the running one stays.
        getSystemService(NotificationManager.class).notify(NOTIFICATION_ID, new Notification.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.handle)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(text))
                .setContentIntent(tap)
                .setOngoing(running)
                .setAutoCancel(!running)
                .build());
    }
}
