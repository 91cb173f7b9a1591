/*
 * Forwards seek bar events to a SeekBarPreference. Starting and stopping a drag set its V to true
 * and false. A progress change either writes progress plus S as text into X, or hands the bar to
 * s.
 */
package com;

import android.widget.SeekBar;
import android.widget.TextView;

import androidx.preference.SeekBarPreference;

public final class PreferenceSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final SeekBarPreference preference;

    public PreferenceSeekBarListener(SeekBarPreference seekBarPreference) {
        this.preference = seekBarPreference;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        SeekBarPreference seekBarPreference = this.preference;
        // The text-only branch runs for changes not made by the user, and for user changes while V
        // is true and a0 is false. For example, progress 5 with S 10 shows "15".
        if (!z || (!seekBarPreference.a0 && seekBarPreference.V)) {
            int i3 = i + seekBarPreference.S;
            TextView textView = seekBarPreference.X;
            if (textView != null) {
                textView.setText(String.valueOf(i3));
            }
        } else {
            // Any other user change is passed straight to s together with the bar.
            seekBarPreference.s(seekBar);
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        this.preference.V = true;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        SeekBarPreference seekBarPreference = this.preference;
        seekBarPreference.V = false;
        // After a drag ends, s runs only if progress plus S differs from R_2, so releasing at the
        // same value calls nothing.
        if (seekBar.getProgress() + seekBarPreference.S != seekBarPreference.R_2) {
            seekBarPreference.s(seekBar);
        }
    }
}
