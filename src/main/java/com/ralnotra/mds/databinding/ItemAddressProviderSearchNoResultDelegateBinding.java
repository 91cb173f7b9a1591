/*
 * Binds a list-item layout for an address search with no result, made of a ConstraintLayout root
 * and one required TextView. inflate creates the tree, and bind resolves the text view or throws
 * naming it.
 */
package com.ralnotra.mds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnotra.mds.R;

public final class ItemAddressProviderSearchNoResultDelegateBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView text;

    @NonNull
    public static ItemAddressProviderSearchNoResultDelegateBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Detached inflation, with no parent for layout parameters.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemAddressProviderSearchNoResultDelegateBinding inflate(
            @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies only layout parameters; the item is attached below only on request,
        // and then parent must not be null.
        View view = layoutInflater.inflate(R.layout.item_address_provider_search_no_result_delegate,
                parent, false);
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

    public ItemAddressProviderSearchNoResultDelegateBinding(ConstraintLayout rootView, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @NonNull
    public static ItemAddressProviderSearchNoResultDelegateBinding
            bind(@NonNull View rootView) {
        // The single lookup is checked immediately, so the exception always names R.id.text.
        int id = R.id.text;
        TextView text = ViewBindings.findChildViewById(rootView, id);
        if (text == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast assumes the item's root is a ConstraintLayout and throws ClassCastException
        // otherwise.
        return new ItemAddressProviderSearchNoResultDelegateBinding((ConstraintLayout)
                rootView, text);
    }
}
