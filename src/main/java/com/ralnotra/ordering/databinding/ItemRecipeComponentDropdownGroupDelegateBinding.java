/*
 * Wraps a dropdown group row whose only required child is a RecyclerView, together with its
 * ConstraintLayout root. inflate builds item_recipe_component_dropdown_group_delegate and passes
 * the root to bind. bind throws with the full resource name if the list is not found.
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

public final class ItemRecipeComponentDropdownGroupDelegateBinding implements ViewBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public final ConstraintLayout root;

    public ItemRecipeComponentDropdownGroupDelegateBinding(@NonNull ConstraintLayout root,
            @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemRecipeComponentDropdownGroupDelegateBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Detached inflate with no parent; the caller attaches the row later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecipeComponentDropdownGroupDelegateBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent gives fitting layout params. Attaching happens only through
        // addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_recipe_component_dropdown_group_delegate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecipeComponentDropdownGroupDelegateBinding bind(@NonNull View rootView) {
        // A single required view needs no labeled block, so a missing recyclerView throws right
        // here, naming R.id.recyclerView.
        int id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a ConstraintLayout, or this cast throws.
        return new ItemRecipeComponentDropdownGroupDelegateBinding((ConstraintLayout) rootView,
                recyclerView);
    }
}
