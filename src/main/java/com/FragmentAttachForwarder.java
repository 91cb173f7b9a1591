/*
 * Forwards attach notifications from a FragmentManager to the fragment it was built with, passing
 * along only the attached child fragment and dropping the manager argument.
 */
package com;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

public final class FragmentAttachForwarder implements FragmentOnAttachListener {
    public final Fragment fragment;

    public FragmentAttachForwarder(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.fragment.app.FragmentOnAttachListener
    public void onAttachFragment(FragmentManager fragmentManager, Fragment fragment) {
        this.fragment.onAttachFragment(fragment);
    }
}
