/*
 * Launches the app through its launcher intent, allows the overlay and turns the bar on with the
 * main screen's switch. It then starts the service from the intent that the switch asked for. It
 * prints the visible texts of the main screen, taps the bar's handle, waits for the tap to be
 * confirmed and prints the bar. It asserts nothing, and its printed output is what it is for.
 * print walks the view tree depth first, printing one line per visible leaf or title/summary row.
 */
package com.sollazo.softkeyapplication;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.custom.navigationbar.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

/**
 * Starts the app as a user would and prints what the main screen and the bar show. Run it with
 * mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher activity is looked up by name from the package's launch intent, and the
        // cast is unchecked because Class.forName gives Class<?>.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs the work posted during setup, so the screen is settled before the switch is
        // clicked.
        shadowOf(main.getMainLooper()).idle();

        // The user allows the overlay and turns the bar on with the main screen's switch.
        ShadowSettings.setCanDrawOverlays(true);
        main.findViewById(R.id.swShowNavbar).performClick();
        // The service is built from the very intent the switch started, so it sees the same
        // extras, and startCommand is given flags 0 and start id 1.
        Intent started = shadowOf(main).getNextStartedService();
        Robolectric.buildService(NavigationService.class, started).create().startCommand(0, 1);

        System.out.println("== Main screen (" + launcher.getSimpleName() + ")");
        print(main.findViewById(android.R.id.content));
        // A tap on the handle expands the bar.
        long now = SystemClock.uptimeMillis();
        NavigationService.navBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        NavigationService.navBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        // 400 ms lets the single tap be confirmed, as in the bar tests.
        shadowOf(main.getMainLooper()).idleFor(Duration.ofMillis(400));
        // NavigationService.instance must be set by now, or this line throws.
        System.out.println("== The bar (" + (NavigationService.instance.expanded ? "expanded" : "collapsed") + "), handle and keys in order:");
        print(NavigationService.navBar);
    }

    /**
     * Skips invisible views together with all their children. Switch is tested before TextView
     * because Switch is a subclass of TextView and would otherwise print without its on/off state.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof Switch) {
            System.out.println(((Switch) view).getText() + (((Switch) view).isChecked() ? " [on]" : " [off]"));
        } else if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof SeekBar) {
            System.out.println("slider " + ((SeekBar) view).getProgress() + "/" + ((SeekBar) view).getMax());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // A group of exactly two TextViews prints as one line, "title: summary", and any other
            // group is walked child by child.
            if (group.getChildCount() == 2 && group.getChildAt(0) instanceof TextView && group.getChildAt(1) instanceof TextView) {
                // A row: its title and its summary.
                System.out.println(((TextView) group.getChildAt(0)).getText() + ": " + ((TextView) group.getChildAt(1)).getText());
            } else {
                for (int i = 0; i < group.getChildCount(); i++) {
                    print(group.getChildAt(i));
                }
            }
        } else {
            // Views with no text, such as images, print only their class name in brackets.
            System.out.println("[" + view.getClass().getSimpleName() + "]");
        }
    }
}
