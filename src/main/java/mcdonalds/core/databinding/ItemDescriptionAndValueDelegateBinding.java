/*
 * Binds the item_description_and_value_delegate layout and exposes its ConstraintLayout root with
 * four text views: description, free_label, original_price and value. bind looks these up in that
 * order and stops at the first one that is missing.
 */
package mcdonalds.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mcdonalds.core.R;

public final class ItemDescriptionAndValueDelegateBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView description;
    @NonNull
    public final AppCompatTextView freeLabel;
    @NonNull
    public final AppCompatTextView originalPrice;
    @NonNull
    public final AppCompatTextView value;

    @NonNull
    public static ItemDescriptionAndValueDelegateBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ItemDescriptionAndValueDelegateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching so the parent only provides layout parameters, and adds the
        // view when attachToParent is true, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_description_and_value_delegate, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public ItemDescriptionAndValueDelegateBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatTextView description, @NonNull AppCompatTextView freeLabel, @NonNull AppCompatTextView originalPrice, @NonNull AppCompatTextView value) {
        this.rootView = constraintLayout;
        this.description = description;
        this.freeLabel = freeLabel;
        this.originalPrice = originalPrice;
        this.value = value;
    }

    @NonNull
    public static ItemDescriptionAndValueDelegateBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so the single throw at the end names the first
        // child not found. For example, if free_label is absent, the message names free_label, and
        // original_price and value are never searched.
        int id = R.id.description;
        AppCompatTextView description = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.description);
        if (description != null) {
            id = R.id.free_label;
            AppCompatTextView freeLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.free_label);
            if (freeLabel != null) {
                id = R.id.original_price;
                AppCompatTextView originalPrice = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.original_price);
                if (originalPrice != null) {
                    id = R.id.value;
                    AppCompatTextView value = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.value);
                    if (value != null) {
                        // The root must be a ConstraintLayout for this cast to succeed.
                        return new ItemDescriptionAndValueDelegateBinding((ConstraintLayout) view, description, freeLabel, originalPrice, value);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
