/*
 * Supplies one value for OnboardingStartFragment when invoked, chosen by the variant number.
 * Variant 0 builds a Router bound to the fragment and its onboarding start destination id. The
 * other variants read an extra from the hosting activity's launch intent. The intent is read again
 * on every call, and requireActivity throws if the fragment has no activity, so invoke must run
 * while the fragment is attached.
 */
package com;

import android.os.BaseBundle;

import androidx.fragment.app.Fragment;

import com.ralnotra.ordering.Router;
import com.ralnotra.ordering.onboarding.OnboardingStartFragment;

import kotlin.jvm.functions.Function0;

public final class OnboardingArgumentLambda
implements Function0 {
    public final int variant;
    public final OnboardingStartFragment fragment;

    public OnboardingArgumentLambda(OnboardingStartFragment onboardingStartFragment, int n) {
        this.variant = n;
        this.fragment = onboardingStartFragment;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = this.fragment;
        switch (this.variant) {
            case 0: {
                OnboardingStartFragment.Companion companion = OnboardingStartFragment.Companion;
                return new Router(fragment, com.ralnotra.ordering.R.id.onboardingStartFragment);
            }
            case 1: {
                OnboardingStartFragment.Companion companion = OnboardingStartFragment.Companion;
                // getExtras returns null when the intent has no extras, and the result is then
                // null rather than an error; a missing key also makes getString return null.
                BaseBundle bundle = fragment.requireActivity().getIntent().getExtras();
                return bundle != null ? bundle.getString("channelName") : null;
            }
            case 2: {
                OnboardingStartFragment.Companion companion = OnboardingStartFragment.Companion;
                BaseBundle bundle = fragment.requireActivity().getIntent().getExtras();
                return bundle != null ? bundle.getString("orderId") : null;
            }
            default: {
                OnboardingStartFragment.Companion companion = OnboardingStartFragment.Companion;
                BaseBundle bundle = fragment.requireActivity().getIntent().getExtras();
                // getBoolean returns false for a missing key, so only a missing extras bundle
                // gives null here; any variant other than 0 to 2 lands on this branch.
                return bundle != null ? Boolean.valueOf(bundle.getBoolean("toBag")) : null;
            }
        }
    }
}
