/*
 * Binds the item_description_and_taxvalue_delegate layout and exposes the ConstraintLayout root
 * plus two text views, description and value. Lookups happen in that order, and a missing child
 * stops the binding with an exception.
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

public final class ItemDescriptionAndTaxvalueDelegateBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView description;
    @NonNull
    public final AppCompatTextView value;

    @NonNull
    public static ItemDescriptionAndTaxvalueDelegateBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ItemDescriptionAndTaxvalueDelegateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false, then adds the view to viewGroup only when
        // attachToParent is true. That path needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.item_description_and_taxvalue_delegate, viewGroup, false);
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

    public ItemDescriptionAndTaxvalueDelegateBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatTextView description, @NonNull AppCompatTextView value) {
        this.rootView = constraintLayout;
        this.description = description;
        this.value = value;
    }

    @NonNull
    public static ItemDescriptionAndTaxvalueDelegateBinding bind(@NonNull View view) {
        // Each id is kept before its lookup so the exception names the child that is actually
        // missing. If description is absent, value is never searched.
        int descriptionId = R.id.description;
        AppCompatTextView description = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.description);
        if (description != null) {
            int valueId = R.id.value;
            AppCompatTextView value = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.value);
            if (value != null) {
                return new ItemDescriptionAndTaxvalueDelegateBinding((ConstraintLayout) view, description, value);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(valueId)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(descriptionId)));
    }
}
