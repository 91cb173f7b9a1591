/*
 * Wraps a sub-description row that has a single child, the name text, together with its
 * ConstraintLayout root. inflate builds item_recent_order_product_sub_description_delegate and
 * hands it to bind. bind fails fast with the missing id if name is absent.
 */
package com.ralnotra.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnotra.ordering.R;

public final class ItemRecentOrderProductSubDescriptionDelegateBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView name;

    public final ConstraintLayout root;

    public ItemRecentOrderProductSubDescriptionDelegateBinding(@NonNull ConstraintLayout root,
            @NonNull AppCompatTextView name) {
        this.root = root;
        this.name = name;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemRecentOrderProductSubDescriptionDelegateBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Detached inflate: no parent is given, so the caller must attach the row.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecentOrderProductSubDescriptionDelegateBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only; attaching happens through addView, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_recent_order_product_sub_description_delegate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecentOrderProductSubDescriptionDelegateBinding bind(@NonNull View rootView) {
        // With one required view there is no labeled block; the null check throws right where it
        // is, naming R.id.name by its full resource name.
        int id = R.id.name;
        AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
        if (name == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a ConstraintLayout for this cast.
        return new ItemRecentOrderProductSubDescriptionDelegateBinding((ConstraintLayout) rootView,
                name);
    }
}
