/*
 * Handles touches on the floating navigation bar. Each event is first fed to the service's gesture
 * detector, which handles taps, double taps and long presses. The listener then drags the overlay
 * window by rewriting the service's shared layoutParams and pushing them to the WindowManager.
 * When a touch ends, it saves the position and starts the fade-out. A touch outside the bar
 * collapses an expanded bar.
 */
package com.sollazo.softkeyapplication;

import android.view.MotionEvent;
import android.view.View;

class DragTouchListener implements View.OnTouchListener {

    final NavigationService service;
    /**
     * The slop is measured in raw pixels, is fixed at 5 and does not scale with screen density.
     */
    private int touchSlop = 5;
    private float downRawX;
    private float downRawY;
    /**
     * These hold the window position at ACTION_DOWN. Moves are computed from this starting point
     * rather than step by step, so rounding error does not build up during a drag.
     */
    private int downX, downY;

    DragTouchListener(NavigationService service) {
        this.service = service;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Every event reaches the gesture detector before the drag logic, so a press can count as
        // both a drag and a gesture.
        service.gestureDetector.onTouchEvent(event);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = service.layoutParams.x;
                downY = service.layoutParams.y;
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:

                // CANCEL is handled like UP, so an interrupted drag still stores wherever the
                // window ended up.
                if (service.settings.isRememberPosition()) {
                    service.settings.setRememberPositionX(service.layoutParams.x);
                    service.settings.setRememberPositionY(service.layoutParams.y);
                }
                if (!service.expanded) {
                    service.fadeOutDelayed();
                }
                break;

            case MotionEvent.ACTION_MOVE:

                // A locked bar still receives gestures, because they were already dispatched
                // above; only movement is skipped.
                if (service.settings.isLockPosition()) {
                    break;
                }

                // The window moves once X or Y has drifted more than touchSlop (5 px) from the down
                // point.
                if (Math.abs(event.getRawX() - downRawX) > touchSlop
                        || Math.abs(event.getRawY() - downRawY) > touchSlop) {
                    // For example, if the window sat at x=100 and the finger went down at raw
                    // x=300, a move to raw x=340 gives x=100+340-300=140. Once past the slop, the
                    // full offset is applied, including the first 5 px, so the window jumps to
                    // line up with the finger.
                    service.layoutParams.x = (int) (downX + event.getRawX() - downRawX);
                    service.layoutParams.y = (int) (downY + event.getRawY() - downRawY);
                    if (service.windowManager != null) {
                        service.windowManager.updateViewLayout(NavigationService.navBar, service.layoutParams);
                    }
                }
                break;

            case MotionEvent.ACTION_OUTSIDE:
                if (service.expanded && !service.settings.isAlwaysExpand()) {
                    service.hideNavigationBar();
                }
                break;
        }
        // Every event is reported as consumed, so this view keeps receiving the rest of each touch
        // sequence.
        return true;
    }
}
