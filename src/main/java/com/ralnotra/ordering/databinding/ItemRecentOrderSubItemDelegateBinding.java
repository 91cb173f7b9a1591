/*
 * Holds references to the image, the nested promSubItems list, the text holder and the title of
 * one recent order sub-item row, plus its root. inflate builds item_recent_order_sub_item_delegate
 * and passes the root to bind. bind looks up the four children in order and throws on the first
 * one it cannot find, so a holder returned by bind never has a missing child.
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

public final class ItemRecentOrderSubItemDelegateBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final RecyclerView promSubItems;

    @NonNull
    public final ConstraintLayout textHolder;

    @NonNull
    public final AppCompatTextView title;

    public final ConstraintLayout root;

    /**
     * Stores the given views unchecked; only bind verifies that they exist under root.
     */
    public ItemRecentOrderSubItemDelegateBinding(@NonNull ConstraintLayout root,
            @NonNull AppCompatImageView image, @NonNull RecyclerView promSubItems,
            @NonNull ConstraintLayout textHolder, @NonNull AppCompatTextView title) {
        this.root = root;
        this.image = image;
        this.promSubItems = promSubItems;
        this.textHolder = textHolder;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemRecentOrderSubItemDelegateBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the row detached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecentOrderSubItemDelegateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses parent only for layout params and attaches through addView, which needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_recent_order_sub_item_delegate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecentOrderSubItemDelegateBinding bind(@NonNull View rootView) {
        // Holds the id being searched, so the code after the block knows which view failed.
        int id;
        missingId: {
            // The order is image, promSubItems, textHolder, title. For example, if image is found
            // but promSubItems is not, id is R.id.promSubItems at the break, and that is the name
            // in the message.
            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.promSubItems;
            RecyclerView promSubItems = ViewBindings.findChildViewById(rootView, id);
            if (promSubItems == null) {
                break missingId;
            }

            id = R.id.textHolder;
            ConstraintLayout textHolder = ViewBindings.findChildViewById(rootView, id);
            if (textHolder == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; a root that is not a ConstraintLayout
            // makes the cast throw.
            return new ItemRecentOrderSubItemDelegateBinding((ConstraintLayout) rootView, image,
                    promSubItems, textHolder, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
