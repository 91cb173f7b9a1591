/*
 * Binds a list-item layout of a ConstraintLayout root with a button and a RecyclerView. inflate
 * creates the tree and passes it to bind. bind resolves the button first, then the recycler view
 * by the id R.id.recycler_view, and throws naming the first one missing. The fields give callers
 * the two children and the root.
 */
package com.ralnotra.mds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralnotra.mds.R;

public final class ItemCancelOrderDelegateBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public static ItemCancelOrderDelegateBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Detached inflation with no parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemCancelOrderDelegateBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; parent must be non-null if attachToParent is true.
        View view = layoutInflater.inflate(R.layout.item_cancel_order_delegate, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The recycler view comes before the button in the argument list, though the fields are
     * declared the other way; bind passes them in this order.
     */
    public ItemCancelOrderDelegateBinding(ConstraintLayout rootView, RecyclerView recyclerView, MaterialButton button) {
        this.rootView = rootView;
        this.button = button;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ItemCancelOrderDelegateBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes id before its lookup, so a break exits with the id of the view that was
        // not found.
        missingId: {
            id = R.id.button;
            MaterialButton buttonView = ViewBindings.findChildViewById(rootView, id);
            if (buttonView == null) {
                break missingId;
            }

            // The lookup uses the id R.id.recycler_view, while the field it fills is named
            // recyclerView.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The arguments follow the constructor's recycler-view-then-button order; the root
            // must be a ConstraintLayout.
            return new ItemCancelOrderDelegateBinding((ConstraintLayout) rootView, recyclerView,
                    buttonView);
        }
        // Reached only after a break. For example, if the button is absent, id is R.id.button and
        // its resource name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
