/*
 * Binds a layout with a ConstraintLayout root, an app bar and toolbar, an action button, a content
 * holder, an error view, and a loading area. The loading area is a loading holder plus a
 * fullscreen holder with a Lottie animation and text. inflate builds the tree and passes it to
 * bind, which resolves nine children by id in a fixed order and throws naming the first one
 * missing. The root itself is reused as rootHolder rather than looked up. The binding only stores
 * references and changes no visibility or state.
 */
package com.ralnotra.mds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.ralnotra.error.ErrorView;
import com.ralnotra.mds.R;

public final class FragmentMdsBaseLceBinding implements ViewBinding {
    /**
     * Outer root returned by getRoot; it is the same object as rootHolder.
     */
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton action;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ConstraintLayout contentHolder;
    @NonNull
    public final ErrorView errorView;
    @NonNull
    public final LottieAnimationView fullscreenLoader;
    @NonNull
    public final ConstraintLayout fullscreenLoaderHolder;
    @NonNull
    public final AppCompatTextView fullscreenLoaderText;
    @NonNull
    public final ConstraintLayout loadingHolder;
    /**
     * Same view as rootView: bind passes the cast root for both, so changes through either field
     * act on one view.
     */
    @NonNull
    public final ConstraintLayout rootHolder;
    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public static FragmentMdsBaseLceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Detached inflation with no parent and no attachment.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentMdsBaseLceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable
            ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; attaching is done below on request.
        // When attachToParent is true, a null parent fails at addView.
        View view = layoutInflater.inflate(R.layout.fragment_mds_base_lce, parent, false);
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

    /**
     * After the root, the ten child arguments are in alphabetical order, from action to toolbar. A
     * caller must follow that order, because several parameters share the ConstraintLayout type
     * and swapping them would compile.
     */
    public FragmentMdsBaseLceBinding(ConstraintLayout rootView, MaterialButton action, AppBarLayout appBarLayout,
            ConstraintLayout contentHolder, ErrorView errorView, LottieAnimationView fullscreenLoader,
            ConstraintLayout fullscreenLoaderHolder, AppCompatTextView fullscreenLoaderText,
            ConstraintLayout loadingHolder, ConstraintLayout rootHolder, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.action = action;
        this.appBarLayout = appBarLayout;
        this.contentHolder = contentHolder;
        this.errorView = errorView;
        this.fullscreenLoader = fullscreenLoader;
        this.fullscreenLoaderHolder = fullscreenLoaderHolder;
        this.fullscreenLoaderText = fullscreenLoaderText;
        this.loadingHolder = loadingHolder;
        this.rootHolder = rootHolder;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentMdsBaseLceBinding bind(@NonNull View rootView) {
        int id;
        // Before each lookup, id is set to the view being sought, so a break leaves it naming the
        // missing one. The order is action, app bar, content holder, error view, fullscreen
        // loader, its holder, its text, loading holder, then toolbar.
        missingId: {
            id = R.id.action;
            MaterialButton action = ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }

            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.contentHolder;
            ConstraintLayout contentHolder = ViewBindings.findChildViewById(rootView, id);
            if (contentHolder == null) {
                break missingId;
            }

            id = R.id.errorView;
            ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.fullscreenLoader;
            LottieAnimationView fullscreenLoader = ViewBindings.findChildViewById(rootView, id);
            if (fullscreenLoader == null) {
                break missingId;
            }

            id = R.id.fullscreenLoaderHolder;
            ConstraintLayout fullscreenLoaderHolder = ViewBindings.findChildViewById(rootView, id);
            if (fullscreenLoaderHolder == null) {
                break missingId;
            }

            id = R.id.fullscreenLoaderText;
            AppCompatTextView fullscreenLoaderText = ViewBindings.findChildViewById(rootView, id);
            if (fullscreenLoaderText == null) {
                break missingId;
            }

            id = R.id.loadingHolder;
            ConstraintLayout loadingHolder = ViewBindings.findChildViewById(rootView, id);
            if (loadingHolder == null) {
                break missingId;
            }

            // The root view itself serves as the root holder.
            ConstraintLayout rootHolder = (ConstraintLayout) rootView;

            // The rootHolder step assigns no id and cannot fail, so the toolbar is the next
            // failure point. Its id is written first, so a missing toolbar reports its own name.
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast twice, once as rootView and once as rootHolder, so both are the
            // same ConstraintLayout; a root of another type throws ClassCastException.
            return new FragmentMdsBaseLceBinding((ConstraintLayout) rootView, action, appBarLayout,
                    contentHolder, errorView, fullscreenLoader, fullscreenLoaderHolder,
                    fullscreenLoaderText, loadingHolder, rootHolder, toolbar);
        }
        // Only reached via a break. For example, if the Lottie view is absent, id still equals
        // R.id.fullscreenLoader, and that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
