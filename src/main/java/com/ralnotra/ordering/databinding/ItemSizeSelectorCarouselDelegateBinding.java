/*
 * Binds the size selector carousel, a ConstraintLayout root whose single required child is a
 * RecyclerView of products. Inflate loads the layout, and bind finds that list, either returning
 * the holder or throwing a NullPointerException that names the id when the list is absent.
 */
package com.ralnotra.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnotra.ordering.R;

@SuppressWarnings("unused")
public final class ItemSizeSelectorCarouselDelegateBinding implements ViewBinding {
    /**
     * Root view; getRoot returns it unchanged.
     */
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView products;

    public ItemSizeSelectorCarouselDelegateBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView products) {
        this.rootView = rootView;
        this.products = products;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSizeSelectorCarouselDelegateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSizeSelectorCarouselDelegateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the call returns the inflated root instead of the parent. A caller
        // asking to attach must supply a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_size_selector_carousel_delegate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSizeSelectorCarouselDelegateBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // With one child, the only id that can reach the message below is the products id.
        missingId: {
            id = R.id.products;
            RecyclerView products = ViewBindings.findChildViewById(rootView, id);
            if (products == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or the cast throws.
            return new ItemSizeSelectorCarouselDelegateBinding((ConstraintLayout) rootView,
                    products);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
