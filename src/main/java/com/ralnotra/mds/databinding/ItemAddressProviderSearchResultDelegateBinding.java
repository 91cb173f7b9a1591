/*
 * Binds a list-item layout for an address search result: a ConstraintLayout root with a details
 * TextView and a title TextView. inflate builds the tree, and bind resolves both text views or
 * throws naming the missing one.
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

public final class ItemAddressProviderSearchResultDelegateBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView details;
    @NonNull
    public final TextView title;

    @NonNull
    public static ItemAddressProviderSearchResultDelegateBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Detached inflation, with no parent and no attachment.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemAddressProviderSearchResultDelegateBinding inflate(
            @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the item root is returned. If attachToParent is true,
        // parent must be non-null for addView.
        View view = layoutInflater.inflate(R.layout.item_address_provider_search_result_delegate,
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

    public ItemAddressProviderSearchResultDelegateBinding(ConstraintLayout rootView, TextView details, TextView title) {
        this.rootView = rootView;
        this.details = details;
        this.title = title;
    }

    @NonNull
    public static ItemAddressProviderSearchResultDelegateBinding
            bind(@NonNull View rootView) {
        // No labeled block is used; each lookup throws straight away. Details is checked first, so
        // when both views are missing the message names details.
        int id = R.id.details;
        TextView details = ViewBindings.findChildViewById(rootView, id);
        if (details == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The same id variable is reused for the second lookup, so the message always names the
        // view that was just sought.
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The arguments go in details-then-title order to match the constructor; the root must be
        // a ConstraintLayout.
        return new ItemAddressProviderSearchResultDelegateBinding((ConstraintLayout) rootView,
                details, title);
    }
}
