/*
 * Whenever the button's checked state changes, sets its accessibility state description to the
 * expanded string (when checked) or the collapsed string (when unchecked).
 */
package com;

import com.google.android.material.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialSplitButton;

public final class SplitButtonCheckListener implements MaterialButton.OnCheckedChangeListener {
    public final MaterialSplitButton splitButton;

    public SplitButtonCheckListener(MaterialSplitButton materialSplitButton) {
        this.splitButton = materialSplitButton;
    }

    @Override
    public final void onCheckedChanged(MaterialButton materialButton, boolean checked) {
        int i = MaterialSplitButton.l;
        // The strings are looked up through the split button's resources, and the description is
        // set on the button passed to the callback.
        materialButton.setStateDescription(this.splitButton.getResources().getString(checked ? R.string.mtrl_button_expanded_content_description : R.string.mtrl_button_collapsed_content_description));
    }
}
