/*
 * Holds references to the parts of a recent orders section: an orders RecyclerView, a
 * MaterialCardView container, a title and a view all button, under a ConstraintLayout root.
 * inflate builds item_recent_orders_delegate and hands the root to bind. bind finds each of the
 * four children by id and throws with the name of the first one missing. An instance holds nothing
 * but these final references.
 */
package com.ralnotra.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ralnotra.ordering.R;

public final class ItemRecentOrdersDelegateBinding implements ViewBinding {
    @NonNull
    public final RecyclerView orders;

    @NonNull
    public final MaterialCardView recentOrdersContainer;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final MaterialButton viewAllButton;

    public final ConstraintLayout root;

    /**
     * Stores the views without checks; bind is the path that confirms each one is present.
     */
    public ItemRecentOrdersDelegateBinding(@NonNull ConstraintLayout root,
            @NonNull RecyclerView orders, @NonNull MaterialCardView recentOrdersContainer,
            @NonNull AppCompatTextView title, @NonNull MaterialButton viewAllButton) {
        this.root = root;
        this.orders = orders;
        this.recentOrdersContainer = recentOrdersContainer;
        this.title = title;
        this.viewAllButton = viewAllButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemRecentOrdersDelegateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the section stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecentOrdersDelegateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent shapes the layout params only. The later addView attaches the view and needs
        // parent to be non-null.
        View root = inflater.inflate(R.layout.item_recent_orders_delegate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecentOrdersDelegateBinding bind(@NonNull View rootView) {
        // Keeps the current lookup's id outside the block, so the failure path can name it.
        int id;
        missingId: {
            // Lookups go orders, recentOrdersContainer, title, viewAllButton. If title and
            // viewAllButton were both absent, only title would be reported.
            id = R.id.orders;
            RecyclerView orders = ViewBindings.findChildViewById(rootView, id);
            if (orders == null) {
                break missingId;
            }

            id = R.id.recentOrdersContainer;
            MaterialCardView recentOrdersContainer = ViewBindings.findChildViewById(rootView, id);
            if (recentOrdersContainer == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.viewAllButton;
            MaterialButton viewAllButton = ViewBindings.findChildViewById(rootView, id);
            if (viewAllButton == null) {
                break missingId;
            }

            // Runs only when every lookup succeeded; the root must be a ConstraintLayout.
            return new ItemRecentOrdersDelegateBinding((ConstraintLayout) rootView, orders,
                    recentOrdersContainer, title, viewAllButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
