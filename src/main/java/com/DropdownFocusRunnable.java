/*
 * Moves focus to the clickable area inside a dropdown row's quantity selector when run; both kind
 * values do the same lookup and focus request.
 */
package com;

import com.ralnotra.ordering.R;
import com.ralnotra.ordering.delegates.ChoiceDropdownDelegate;

public final class DropdownFocusRunnable implements Runnable {
    public final int kind;
    public final ChoiceDropdownDelegate.ViewHolder holder;

    public DropdownFocusRunnable(ChoiceDropdownDelegate.ViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The holder's binding must still hold a selector with a clickableArea child, or
                // findViewById returns null and this call throws.
                holder.binding.dropdownQuantitySelector.findViewById(R.id.clickableArea).requestFocus();
                return;
            default:
                holder.binding.dropdownQuantitySelector.findViewById(R.id.clickableArea).requestFocus();
                return;
        }
    }
}
