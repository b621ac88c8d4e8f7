/*
 * Turns gestures detected on the floating bar into actions. Any touch-down fades the bar in. A
 * single tap toggles between expanded and collapsed. A double tap runs the action whose code is
 * stored in settings. A long press hides the bar and posts a notification through the service.
 */
package com.sollazo.softkeyapplication;

import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.custom.navigationbar.R;

class NavGestureListener extends GestureDetector.SimpleOnGestureListener {

    final NavigationService service;

    NavGestureListener(NavigationService service) {
        this.service = service;
    }

    @Override
    public boolean onDown(MotionEvent e) {

        // The fade-in runs on every down, before the detector knows which gesture will follow, so
        // drags and taps both restore visibility.
        service.fadeIn();
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {

        if (!service.expanded) {
            service.showNavigationBar();
        } else if (!service.settings.isAlwaysExpand()) {
            service.hideNavigationBar();
        }
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {

        // Codes 0 to 6 are the item indexes saved by OptionClickListener. For example, 3 simulates
        // the back key. Any other stored value makes the double tap do nothing, although the event
        // is still reported as handled.
        switch (service.settings.getDoubleTapAction()) {

            case 0:
                service.handleKeyClick(R.id.btnRecentTask);
                break;

            case 1:
                Intent intent = new Intent(service.getApplication(), MainActivity.class);
                // NEW_TASK is needed to start an activity from a service. CLEAR_TOP brings an
                // existing MainActivity to the front instead of stacking another copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                service.startActivity(intent);
                break;

            case 2:
                // This flips the stored flag only. It does not expand or collapse the bar
                // immediately.
                service.settings.setAlwaysExpand(!service.settings.isAlwaysExpand());
                break;

            case 3:
                service.handleKeyClick(R.id.btnBackKey);
                break;

            case 4:
                service.handleKeyClick(R.id.btnHomeKey);
                break;

            case 5:
                service.handleKeyClick(R.id.btnShowNotification);
                break;

            case 6:
                service.handleKeyClick(R.id.btnScreenOff);
                break;
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // The view is set to GONE rather than removed, so it stays attached to the window and can
        // be made visible again.
        NavigationService.navBar.setVisibility(View.GONE);
        service.showHiddenNotification();
    }
}
