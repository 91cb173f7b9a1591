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
import com.google.android.material.button.MaterialButton;

import com.ralnotra.ordering.R;

/** Binding for fragment_onboarding_limited_restaurants (the limited restaurants notice: headline, text and button), written from its fragment's calls. */
public final class FragmentOnboardingLimitedRestaurantsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView header;
    @NonNull
    public final AppCompatTextView text;
    @NonNull
    public final MaterialButton button;

    private FragmentOnboardingLimitedRestaurantsBinding(ConstraintLayout rootView, AppCompatTextView header, AppCompatTextView text, MaterialButton button) {
        this.rootView = rootView;
        this.header = header;
        this.text = text;
        this.button = button;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnboardingLimitedRestaurantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_onboarding_limited_restaurants, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentOnboardingLimitedRestaurantsBinding bind(@NonNull View rootView) {
        AppCompatTextView header = ViewBindings.findChildViewById(rootView, R.id.header);
        if (header == null) {
            throw missing(rootView, R.id.header);
        }
        AppCompatTextView text = ViewBindings.findChildViewById(rootView, R.id.text);
        if (text == null) {
            throw missing(rootView, R.id.text);
        }
        MaterialButton button = ViewBindings.findChildViewById(rootView, R.id.button);
        if (button == null) {
            throw missing(rootView, R.id.button);
        }
        return new FragmentOnboardingLimitedRestaurantsBinding((ConstraintLayout) rootView, header, text, button);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
