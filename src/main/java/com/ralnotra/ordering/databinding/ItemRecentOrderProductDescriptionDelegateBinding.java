/*
 * Gives direct access to the four child views of a recent order product description row and its
 * root. inflate builds the item_recent_order_product_description_delegate layout and passes the
 * result to bind. bind looks up each child by id in turn. It returns a holder only when the nested
 * customizationItems list, the name text and the outage icon and text are all present; otherwise
 * it throws with the missing id's name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnotra.ordering.R;

public final class ItemRecentOrderProductDescriptionDelegateBinding implements ViewBinding {
    @NonNull
    public final RecyclerView customizationItems;

    @NonNull
    public final AppCompatTextView name;

    @NonNull
    public final AppCompatImageView outageIcon;

    @NonNull
    public final AppCompatTextView outageText;

    public final ConstraintLayout root;

    /**
     * Takes the views without checking them, so they must come from root's own tree.
     */
    public ItemRecentOrderProductDescriptionDelegateBinding(@NonNull ConstraintLayout root,
            @NonNull RecyclerView customizationItems, @NonNull AppCompatTextView name,
            @NonNull AppCompatImageView outageIcon, @NonNull AppCompatTextView outageText) {
        this.root = root;
        this.customizationItems = customizationItems;
        this.name = name;
        this.outageIcon = outageIcon;
        this.outageText = outageText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemRecentOrderProductDescriptionDelegateBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row is detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecentOrderProductDescriptionDelegateBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false gives the row layout params for that parent.
        // The addView below, used only when attachToParent is true, needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_recent_order_product_description_delegate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecentOrderProductDescriptionDelegateBinding bind(@NonNull View rootView) {
        // Keeps the id of the lookup in progress, so after a break it still names the view that
        // was not found.
        int id;
        missingId: {
            // Checks run in field order, from customizationItems to outageText. If several views
            // are missing, only the first in that order is reported.
            id = R.id.customizationItems;
            RecyclerView customizationItems = ViewBindings.findChildViewById(rootView, id);
            if (customizationItems == null) {
                break missingId;
            }

            id = R.id.name;
            AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.outageIcon;
            AppCompatImageView outageIcon = ViewBindings.findChildViewById(rootView, id);
            if (outageIcon == null) {
                break missingId;
            }

            id = R.id.outageText;
            AppCompatTextView outageText = ViewBindings.findChildViewById(rootView, id);
            if (outageText == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed. rootView must be a ConstraintLayout, or
            // the cast throws.
            return new ItemRecentOrderProductDescriptionDelegateBinding((ConstraintLayout) rootView,
                    customizationItems, name, outageIcon, outageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
