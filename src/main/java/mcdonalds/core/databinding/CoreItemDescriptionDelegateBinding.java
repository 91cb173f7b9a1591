/*
 * Binds the core_item_description_delegate layout and exposes its ConstraintLayout root and the
 * child view with id text. Creating the binding fails at once if that child is absent.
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

public final class CoreItemDescriptionDelegateBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView text;

    @NonNull
    public static CoreItemDescriptionDelegateBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the inflated root gets no layout parameters from a parent.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static CoreItemDescriptionDelegateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.core_item_description_delegate, viewGroup, false);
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

    public CoreItemDescriptionDelegateBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatTextView appCompatTextView) {
        this.rootView = constraintLayout;
        this.text = appCompatTextView;
    }

    @NonNull
    public static CoreItemDescriptionDelegateBinding bind(@NonNull View view) {
        // A missing text child raises NullPointerException naming its resource, and a root that is
        // not a ConstraintLayout fails the cast.
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text);
        if (appCompatTextView != null) {
            return new CoreItemDescriptionDelegateBinding((ConstraintLayout) view, appCompatTextView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.text)));
    }
}
