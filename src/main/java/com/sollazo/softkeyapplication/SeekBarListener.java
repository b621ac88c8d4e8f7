/*
 * Writes the seek bar's value as the opacity used while the bar is hidden, and applies it at once
 * to a running navigation service.
 */
package com.sollazo.softkeyapplication;

import android.widget.SeekBar;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final MainActivity activity;

    SeekBarListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // This uses getProgress(), which equals the progress argument, and ignores fromUser. A
        // programmatic setProgress therefore also overwrites the saved setting.
        activity.settings.setShowOpacityWhenHide(seekBar.getProgress());
        if (NavigationService.instance != null) {
            NavigationService.instance.applyIdleAlpha();
        }
    }

    /**
     * Only value changes matter, so the start and stop of tracking need no handling.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
