/*
 * Binds the item_delegate_fallback layout and holds only its ConstraintLayout root, with no child
 * lookups.
 */
package mcdonalds.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import mcdonalds.core.R;

public final class ItemDelegateFallbackBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    @NonNull
    public static ItemDelegateFallbackBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ItemDelegateFallbackBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates against viewGroup for its layout parameters and adds the view only when
        // attachToParent is true, so a null parent must be paired with false.
        View inflate = layoutInflater.inflate(R.layout.item_delegate_fallback, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public ItemDelegateFallbackBinding(@NonNull ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @NonNull
    public static ItemDelegateFallbackBinding bind(@NonNull View view) {
        if (view != null) {
            // The root must be a ConstraintLayout; any other view type throws ClassCastException
            // here.
            return new ItemDelegateFallbackBinding((ConstraintLayout) view);
        }
        throw new NullPointerException("rootView");
    }
}
