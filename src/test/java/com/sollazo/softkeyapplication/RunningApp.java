/*
 * Gives each bar test the application and its settings, starts NavigationService, sends touches to
 * the static bar view and advances the main looper by a given time. After each test it nulls the
 * NavigationService and BackKeyService statics, which would otherwise outlive the test.
 */
package com.sollazo.softkeyapplication;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.navbar.NavbarSettings;

/**
 * What the tests of the main screen and the bar share: the app's settings, the running bar and
 * touches on it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RunningApp {

    final Application app = RuntimeEnvironment.getApplication();
    final NavbarSettings settings = new NavbarSettings(app);

    @After
    public void clearStatics() {
        NavigationService.instance = null;
        NavigationService.navBar = null;
        BackKeyService.instance = null;
    }

    NavigationService startBar() {
        return Robolectric.buildService(NavigationService.class).create().get();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The event goes straight to the static bar view with a zero meta state, so startBar must have
     * run first or navBar is null.
     */
    static void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        NavigationService.navBar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    // A tap, confirmed once a double tap is ruled out.
    static void tap() {
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        touch(MotionEvent.ACTION_UP, 10, 10);
        idle(400);
    }
}
