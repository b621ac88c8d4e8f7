/*
 * Settings screen that reads every choice from NavbarSettings into switches, summaries and a
 * slider, and writes changes back as the user acts. Choice rows open single-choice dialogs whose
 * listeners store the pick. The key order row edits a parsed key list in place and saves it
 * through the dialog's save button. Showing the bar starts NavigationService, which needs the
 * overlay permission, and onResume starts it again after the user returns from granting it. Ads
 * load only while the app isn't premium.
 */
package com.sollazo.softkeyapplication;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.custom.navigationbar.R;
import com.mobeta.android.dslv.DragSortListView;

import java.util.ArrayList;
import java.util.function.Consumer;

import app.navbar.AdManager;
import app.navbar.NavbarSettings;
import keys.KeyConfig;
import keys.KeyConfigAdapter;

/**
 * The settings screen of the bar.
 */
public class MainActivity extends Activity {

    NavbarSettings settings;
    Intent serviceIntent;
    AdManager adManager;
    /**
     * The tests also read this field to mark the admin active.
     */
    DeviceAdminHelper adminHelper;
    private TextView tvDoubleTap, tvOrientation, tvKeyPosition, tvScreenOff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        settings = new NavbarSettings(this);
        serviceIntent = new Intent(this, NavigationService.class);
        adminHelper = new DeviceAdminHelper(this);
        tvDoubleTap = findViewById(R.id.tvDoubleTap);
        tvOrientation = findViewById(R.id.tvOrientation);
        tvKeyPosition = findViewById(R.id.tvKeyPosition);
        tvScreenOff = findViewById(R.id.tvScreenOff);
        // Summaries are filled before any listener is attached. Each stored index must lie within
        // its string array, because item doesn't check it.
        updateDoubleTapSummary();
        updateOrientationModeSummary();
        updateKeyPositionSummary();

        bindSwitch(R.id.swShowNavbar, settings.isShowNavbar(), on -> {
            // The choice is stored first, whatever happens next, so turning the switch on without
            // the overlay permission still leaves isShowNavbar true.
            settings.setShowNavbar(on);
            if (!on) {
                stopService(serviceIntent);
            } else if (Settings.canDrawOverlays(this)) {
                startService(serviceIntent);
            } else {
                // onResume starts the bar once the user allows it.
                startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
            }
        });
        bindSwitch(R.id.swLockPosition, settings.isLockPosition(), settings::setLockPosition);
        bindSwitch(R.id.swRememberPosition, settings.isRememberPosition(), settings::setRememberPosition);
        bindSwitch(R.id.swShowNotification, settings.isShowNotificationKeepService(), settings::setShowNotificationKeepService);

        findViewById(R.id.rowDoubleTap).setOnClickListener(v -> choose(R.string.double_tap, R.array.double_tap_actions,
                settings.getDoubleTapAction(), new OptionClickListener(this)));
        findViewById(R.id.rowOrientation).setOnClickListener(v -> choose(R.string.orientation, R.array.orientations,
                settings.getOrientation(), new ModeClickListener(this)));
        findViewById(R.id.rowKeyPosition).setOnClickListener(v -> choose(R.string.key_position, R.array.key_positions,
                settings.getKeyPosition(), new PositionClickListener(this)));
        findViewById(R.id.rowKeyOrder).setOnClickListener(v -> showKeyOrder());
        findViewById(R.id.rowScreenOff).setOnClickListener(v -> {
            // The admin state is checked at click time. An active admin is offered for removal
            // behind a confirmation; otherwise the system activation screen opens.
            if (adminHelper.isAdminActive()) {
                new AlertDialog.Builder(this).setMessage(R.string.remove_admin)
                        .setPositiveButton(android.R.string.ok, new AdminRemoveClickListener(this, adminHelper))
                        .setNegativeButton(android.R.string.cancel, null).show();
            } else {
                startActivity(adminHelper.addAdminIntent());
            }
        });
        findViewById(R.id.rowSupport).setOnClickListener(v -> {
            // The interstitial shows before the support screen starts. adManager is assigned
            // further down in onCreate, which still happens before any click can arrive.
            if (!settings.isPremiumVersion()) {
                adManager.showInterstitial();
            }
            startActivity(new Intent(this, SupportActivity.class));
        });

        SeekBar idleAlpha = findViewById(R.id.sbIdleAlpha);
        // This is the stored idle opacity, which NavigationService divides by 255 to get an alpha.
        idleAlpha.setProgress(settings.getShowOpacityWhenHide());
        idleAlpha.setOnSeekBarChangeListener(new SeekBarListener(this));

        adManager = new AdManager(this);
        if (!settings.isPremiumVersion()) {
            adManager.loadBanner();
            adManager.loadInterstitial();
        }
        // Without it the "bar hidden" notification, the way back to a hidden bar, doesn't show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateDeviceAdminState();
        // Runs on return from the overlay permission or admin screens. Starting an already running
        // service doesn't run its onCreate again, so the bar isn't added twice.
        if (settings.isShowNavbar() && Settings.canDrawOverlays(this)) {
            startService(serviceIntent);
        }
    }

    private void bindSwitch(int id, boolean checked, Consumer<Boolean> setter) {
        Switch view = findViewById(id);
        // The state is set before the listener is attached, so restoring it doesn't write it back
        // or start services.
        view.setChecked(checked);
        view.setOnCheckedChangeListener((button, on) -> setter.accept(on));
    }

    private void choose(int title, int items, int checked, DialogInterface.OnClickListener listener) {
        // checked is the stored index, so the dialog opens with the current choice selected. The
        // listener receives the index that was picked.
        new AlertDialog.Builder(this).setTitle(title).setSingleChoiceItems(items, checked, listener).show();
    }

    private String item(int array, int index) {
        return getResources().getStringArray(array)[index];
    }

    void updateDoubleTapSummary() {
        tvDoubleTap.setText(item(R.array.double_tap_actions, settings.getDoubleTapAction()));
    }

    void updateOrientationModeSummary() {
        tvOrientation.setText(item(R.array.orientations, settings.getOrientation()));
    }

    void updateKeyPositionSummary() {
        tvKeyPosition.setText(item(R.array.key_positions, settings.getKeyPosition()));
    }

    void updateDeviceAdminState() {
        // Refreshed in onResume, so the summary follows a grant made on the system screen.
        tvScreenOff.setText(adminHelper.isAdminActive() ? R.string.admin_on : R.string.admin_off);
    }

    private void showKeyOrder() {
        // The same list backs the adapter and goes to the save listener, so edits made through the
        // rows are what gets saved. Cancel writes nothing.
        ArrayList<KeyConfig> keys = KeyConfig.parse(settings.getSortData());
        DragSortListView list = (DragSortListView) getLayoutInflater().inflate(R.layout.key_order, null);
        KeyConfigAdapter adapter = new KeyConfigAdapter(this, keys);
        list.setAdapter(adapter);
        list.setDropListener(new ItemDropListener(this, list, adapter));
        new AlertDialog.Builder(this).setTitle(R.string.key_order).setView(list)
                .setPositiveButton(R.string.save, new OrderSaveClickListener(this, keys))
                .setNegativeButton(android.R.string.cancel, null).show();
    }
}
