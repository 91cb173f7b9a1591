/*
 * Holds typed references to the nine child views of one recent order row, plus its root. inflate
 * builds the item_recent_order_delegate layout and hands the root to bind. bind finds every child
 * by id and throws if any is absent, so an instance returned by bind has every field set. The row
 * contains both a collapsed ConstraintLayout and a RecyclerView named expanded. This class only
 * exposes them and does not decide which one shows.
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

import com.google.android.material.button.MaterialButton;
import com.ralnotra.ordering.R;

public final class ItemRecentOrderDelegateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout collapsed;

    @NonNull
    public final ConstraintLayout contentHolder;

    @NonNull
    public final AppCompatTextView dateTime;

    @NonNull
    public final MaterialButton detailsButton;

    @NonNull
    public final RecyclerView expanded;

    @NonNull
    public final AppCompatTextView extraCount;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final MaterialButton reorderButton;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Root of the row layout; getRoot returns this same view.
     */
    public final ConstraintLayout root;

    /**
     * Stores the given views as they are and checks nothing, so the caller must pass children of
     * root.
     */
    public ItemRecentOrderDelegateBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout collapsed, @NonNull ConstraintLayout contentHolder,
            @NonNull AppCompatTextView dateTime, @NonNull MaterialButton detailsButton,
            @NonNull RecyclerView expanded, @NonNull AppCompatTextView extraCount,
            @NonNull AppCompatImageView image, @NonNull MaterialButton reorderButton,
            @NonNull AppCompatTextView title) {
        this.root = root;
        this.collapsed = collapsed;
        this.contentHolder = contentHolder;
        this.dateTime = dateTime;
        this.detailsButton = detailsButton;
        this.expanded = expanded;
        this.extraCount = extraCount;
        this.image = image;
        this.reorderButton = reorderButton;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemRecentOrderDelegateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the new row is left detached and has no parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecentOrderDelegateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params, but attaching is left to the addView below. That
        // branch needs a non-null parent.
        View root = inflater.inflate(R.layout.item_recent_order_delegate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecentOrderDelegateBinding bind(@NonNull View rootView) {
        // Carries the id of the current lookup out of the labeled block, so the error code knows
        // which view was missing.
        int id;
        missingId: {
            // Lookups run in field order from collapsed to title, and the first one that fails
            // stops the rest.
            id = R.id.collapsed;
            ConstraintLayout collapsed = ViewBindings.findChildViewById(rootView, id);
            if (collapsed == null) {
                break missingId;
            }

            id = R.id.contentHolder;
            ConstraintLayout contentHolder = ViewBindings.findChildViewById(rootView, id);
            if (contentHolder == null) {
                break missingId;
            }

            id = R.id.dateTime;
            AppCompatTextView dateTime = ViewBindings.findChildViewById(rootView, id);
            if (dateTime == null) {
                break missingId;
            }

            id = R.id.detailsButton;
            MaterialButton detailsButton = ViewBindings.findChildViewById(rootView, id);
            if (detailsButton == null) {
                break missingId;
            }

            id = R.id.expanded;
            RecyclerView expanded = ViewBindings.findChildViewById(rootView, id);
            if (expanded == null) {
                break missingId;
            }

            id = R.id.extraCount;
            AppCompatTextView extraCount = ViewBindings.findChildViewById(rootView, id);
            if (extraCount == null) {
                break missingId;
            }

            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.reorderButton;
            MaterialButton reorderButton = ViewBindings.findChildViewById(rootView, id);
            if (reorderButton == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Runs only after all nine views are found. The root must be a ConstraintLayout for
            // the cast to succeed.
            return new ItemRecentOrderDelegateBinding((ConstraintLayout) rootView, collapsed,
                    contentHolder, dateTime, detailsButton, expanded, extraCount, image,
                    reorderButton, title);
        }
        // For example, if collapsed is found but contentHolder is not, id equals
        // R.id.contentHolder at the break, and the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
