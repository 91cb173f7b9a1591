/*
 * Binds the item_link_delegate layout and exposes its ConstraintLayout root and the child text
 * view with id text. Binding fails at once if that child is missing.
 */
package mcdonalds.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mcdonalds.core.R;

public final class ItemLinkDelegateBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView text;

    @NonNull
    public static ItemLinkDelegateBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent and does not attach, so the root has no parent layout parameters.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemLinkDelegateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here. The view is added to viewGroup by hand only when
        // attachToParent is true, which requires viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.item_link_delegate, viewGroup, false);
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

    public ItemLinkDelegateBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatTextView appCompatTextView) {
        this.rootView = constraintLayout;
        this.text = appCompatTextView;
    }

    @NonNull
    public static ItemLinkDelegateBinding bind(@NonNull View view) {
        // A missing text child raises NullPointerException with its resource name, and a
        // non-ConstraintLayout root fails the cast on the next line.
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text);
        if (appCompatTextView != null) {
            return new ItemLinkDelegateBinding((ConstraintLayout) view, appCompatTextView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.text)));
    }
}
