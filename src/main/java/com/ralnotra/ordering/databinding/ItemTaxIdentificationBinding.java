/*
 * Binds the tax identification item, whose root is a MaterialCardView holding an icon, a title and
 * a ConstraintLayout of actions. Inflate produces the card, and bind resolves the three children
 * and passes them to a constructor whose parameter order differs from both the field order and the
 * lookup order. A missing child ends binding with a NullPointerException naming its id.
 */
package com.ralnotra.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ralnotra.ordering.R;

@SuppressWarnings("unused")
public final class ItemTaxIdentificationBinding implements ViewBinding {
    /**
     * Root card; getRoot returns it typed as MaterialCardView rather than a plain View.
     */
    public final MaterialCardView rootView;

    @NonNull
    public final ConstraintLayout actions;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Parameters run icon, title, actions, rootView, with the root last, so callers must follow
     * this order rather than the field order.
     */
    public ItemTaxIdentificationBinding(@NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView title, @NonNull ConstraintLayout actions,
            @NonNull MaterialCardView rootView) {
        this.rootView = rootView;
        this.actions = actions;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTaxIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTaxIdentificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so root is the card itself, not the parent. Attaching via addView needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.item_tax_identification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTaxIdentificationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // Lookups go actions, icon, title. A card missing both icon and title reports icon.
        missingId: {
            id = R.id.actions;
            ConstraintLayout actions = ViewBindings.findChildViewById(rootView, id);
            if (actions == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // A layout whose root is not a MaterialCardView fails this cast with
            // ClassCastException.
            return new ItemTaxIdentificationBinding(icon, title, actions,
                    (MaterialCardView) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
