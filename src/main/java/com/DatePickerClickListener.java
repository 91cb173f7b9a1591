/*
 * One click listener type serves three MaterialDatePicker actions, picked by the variant given at
 * construction: 0 forwards the click to the positive-button handler, 1 to the negative-button
 * handler, and any other value runs the toggle steps in the default branch.
 */
package com;

import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;

public final class DatePickerClickListener implements View.OnClickListener {
    public final int variant;
    public final MaterialDatePicker picker;

    public DatePickerClickListener(MaterialDatePicker materialDatePicker, int variant) {
        this.variant = variant;
        this.picker = materialDatePicker;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                this.picker.onPositiveButtonClick(view);
                return;
            case 1:
                this.picker.onNegativeButtonClick(view);
                return;
            default:
                MaterialDatePicker materialDatePicker = this.picker;
                materialDatePicker.W0.setEnabled(materialDatePicker.v().isSelectionComplete());
                materialDatePicker.U0.toggle();
                // Flips the stored value between 1 and 0; any value other than 1, not just 0,
                // becomes 1.
                materialDatePicker.J0 = materialDatePicker.J0 == 1 ? 0 : 1;
                materialDatePicker.z(materialDatePicker.U0);
                materialDatePicker.y();
                return;
        }
    }
}
