/*
 * Binds the selected promotion item row, which carries a name, an image, an additional note, a
 * divider, edit and select buttons, and a nested RecyclerView of sub items. Inflate creates the
 * row, and bind resolves all seven children in alphabetical id order, building the holder only
 * when every one is present. The first child that cannot be found ends the lookup, and its
 * resource name goes into a NullPointerException, so a layout lacking any of these children cannot
 * be bound.
 */
package com.ralnotra.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralnotra.ordering.R;

@SuppressWarnings("unused")
public final class ItemSelectedPromotionItemDelegateBinding implements ViewBinding {
    /**
     * The ConstraintLayout root returned by getRoot.
     */
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView additionalNote;

    /**
     * Typed as plain View, so any view class under the divider id is accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final MaterialButton editButton;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView name;

    @NonNull
    public final AppCompatButton selectButton;

    /**
     * A nested list inside the row; this holder only exposes it and sets no adapter or layout
     * manager.
     */
    @NonNull
    public final RecyclerView subItems;

    public ItemSelectedPromotionItemDelegateBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView additionalNote, @NonNull View divider,
            @NonNull MaterialButton editButton, @NonNull AppCompatImageView image,
            @NonNull AppCompatTextView name, @NonNull AppCompatButton selectButton,
            @NonNull RecyclerView subItems) {
        this.rootView = rootView;
        this.additionalNote = additionalNote;
        this.divider = divider;
        this.editButton = editButton;
        this.image = image;
        this.name = name;
        this.selectButton = selectButton;
        this.subItems = subItems;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectedPromotionItemDelegateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectedPromotionItemDelegateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so it returns the row itself rather than the parent.
        // Attaching then happens through addView, and only with a non-null parent.
        View root = inflater.inflate(R.layout.item_selected_promotion_item_delegate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectedPromotionItemDelegateBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // Each id is stored before its lookup, so a break leaves the failing id behind. For
        // example, missing both editButton and subItems reports editButton, the earlier of the
        // two.
        missingId: {
            id = R.id.additionalNote;
            AppCompatTextView additionalNote = ViewBindings.findChildViewById(rootView, id);
            if (additionalNote == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.editButton;
            MaterialButton editButton = ViewBindings.findChildViewById(rootView, id);
            if (editButton == null) {
                break missingId;
            }

            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.name;
            AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.selectButton;
            AppCompatButton selectButton = ViewBindings.findChildViewById(rootView, id);
            if (selectButton == null) {
                break missingId;
            }

            id = R.id.subItems;
            RecyclerView subItems = ViewBindings.findChildViewById(rootView, id);
            if (subItems == null) {
                break missingId;
            }

            // Arguments follow the constructor's order, and the cast requires the root to be a
            // ConstraintLayout.
            return new ItemSelectedPromotionItemDelegateBinding((ConstraintLayout) rootView,
                    additionalNote, divider, editButton, image, name, selectButton, subItems);
        }
        // The message holds the resource name of the missing id, resolved through the view's own
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
