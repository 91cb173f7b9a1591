/*
 * Wraps the section header row, a ConstraintLayout root holding one text view, so callers reach
 * that child through a field instead of repeated lookups. Both inflate overloads end in bind,
 * which looks the child up once and either builds the holder or throws naming the missing id.
 */
package com.ralnotra.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnotra.ordering.R;

@SuppressWarnings("unused")
public final class ItemSectionHeaderDelegateBinding implements ViewBinding {
    /**
     * Root of the inflated row; getRoot hands back this same instance.
     */
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView title;

    public ItemSectionHeaderDelegateBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSectionHeaderDelegateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSectionHeaderDelegateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps root as the inflated view, since an attached inflate
        // returns the parent, while the parent still supplies layout params. A true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_section_header_delegate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSectionHeaderDelegateBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the given view is not a ConstraintLayout.
            return new ItemSectionHeaderDelegateBinding((ConstraintLayout) rootView, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
