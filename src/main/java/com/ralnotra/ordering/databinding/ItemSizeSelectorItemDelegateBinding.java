/*
 * Binds one size option tile: a card, an image, a title, a size label and a description under a
 * ConstraintLayout root. The inflate overloads load the tile and hand it to bind. Bind resolves
 * five children in a fixed order and either builds the holder or throws a NullPointerException
 * carrying the first missing id's resource name. Callers then read the fields directly, so each
 * instance is tied to the one view tree it was built from.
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
public final class ItemSizeSelectorItemDelegateBinding implements ViewBinding {
    /**
     * Root of the tile, returned by getRoot.
     */
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final AppCompatTextView description;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView sizeLabel;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Three AppCompatTextView parameters appear: description, sizeLabel and title. Their order
     * must match what bind passes, or text lands in the wrong view without any compile error.
     */
    public ItemSizeSelectorItemDelegateBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView cardView, @NonNull AppCompatTextView description,
            @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView sizeLabel,
            @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.description = description;
        this.imageView = imageView;
        this.sizeLabel = sizeLabel;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSizeSelectorItemDelegateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSizeSelectorItemDelegateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps root as the tile itself, since an attached inflate
        // returns the parent. addView then attaches on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_size_selector_item_delegate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSizeSelectorItemDelegateBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // The order of lookups decides the report. A tile missing both imageView and title reports
        // imageView, which is looked up third, before title is tried.
        missingId: {
            id = R.id.cardView;
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.description;
            AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.imageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.sizeLabel;
            AppCompatTextView sizeLabel = ViewBindings.findChildViewById(rootView, id);
            if (sizeLabel == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ItemSizeSelectorItemDelegateBinding((ConstraintLayout) rootView, cardView,
                    description, imageView, sizeLabel, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
