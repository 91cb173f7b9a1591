/*
 * Binds the core_item_divider_delegate layout. The only reference it holds is the root view, since
 * it looks up no children.
 */
package mcdonalds.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mcdonalds.core.R;

public final class CoreItemDividerDelegateBinding implements ViewBinding {
    public final View rootView;

    @NonNull
    public static CoreItemDividerDelegateBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static CoreItemDividerDelegateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Parent layout parameters are applied without attaching, and the view is added by hand
        // only when attachToParent is true, which requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.core_item_divider_delegate, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public CoreItemDividerDelegateBinding(@NonNull View view) {
        this.rootView = view;
    }

    @NonNull
    public static CoreItemDividerDelegateBinding bind(@NonNull View view) {
        // bind only checks the view for null and throws NullPointerException with message rootView
        // if it is.
        if (view != null) {
            return new CoreItemDividerDelegateBinding(view);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
