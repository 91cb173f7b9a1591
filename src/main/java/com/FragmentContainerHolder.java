/*
 * Creates a FragmentContainerView on demand and keeps it, so later code can reach the container
 * that was created with a fixed view id. invoke must run before getContainer, or getContainer
 * throws.
 */
package com;

import android.content.Context;

import androidx.fragment.app.FragmentContainerView;

import kotlin.jvm.functions.Function1;

public final class FragmentContainerHolder implements Function1 {
    public FragmentContainerView container;
    public final int containerId;

    public FragmentContainerHolder(int containerId) {
        this.containerId = containerId;
    }

    /**
     * Returns the container stored by invoke, or throws IllegalStateException whose message
     * includes containerId.
     */
    public final FragmentContainerView getContainer() {
        FragmentContainerView fragmentContainerView = this.container;
        if (fragmentContainerView != null) {
            return fragmentContainerView;
        }
        String message = StringBuilderUtil.appendWithSuffix(new StringBuilder("AndroidView has not created a container for "), " yet", this.containerId);
        throw new IllegalStateException(message.toString());
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object context) {
        FragmentContainerView fragmentContainerView = new FragmentContainerView((Context) context);
        // The id is set before the view is stored or returned, so any lookup by containerId finds
        // this view.
        fragmentContainerView.setId(this.containerId);
        this.container = fragmentContainerView;
        return fragmentContainerView;
    }
}
