/*
 * Binds the core_item_space_delegate layout, whose root view also serves as the space view.
 */
package mcdonalds.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mcdonalds.core.R;

public final class CoreItemSpaceDelegateBinding implements ViewBinding {
    public final View rootView;
    @NonNull
    public final View space;

    @NonNull
    public static CoreItemSpaceDelegateBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CoreItemSpaceDelegateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching, then adds to viewGroup when asked, which requires a non-null
        // parent in that case.
        View inflate = layoutInflater.inflate(R.layout.core_item_space_delegate, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public CoreItemSpaceDelegateBinding(@NonNull View rootView, @NonNull View space) {
        this.rootView = rootView;
        this.space = space;
    }

    @NonNull
    public static CoreItemSpaceDelegateBinding bind(@NonNull View view) {
        if (view != null) {
            // The root is passed for both arguments, so space and rootView refer to the same view.
            return new CoreItemSpaceDelegateBinding(view, view);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
