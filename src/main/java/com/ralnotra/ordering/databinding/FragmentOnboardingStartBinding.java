package com.ralnotra.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnotra.ordering.R;

/** Binding for fragment_onboarding_start (the onboarding start's empty content; the screen only routes on), written from its fragment's calls. */
public final class FragmentOnboardingStartBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    private FragmentOnboardingStartBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnboardingStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_onboarding_start, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentOnboardingStartBinding bind(@NonNull View rootView) {
        return new FragmentOnboardingStartBinding((ConstraintLayout) rootView);
    }
}
