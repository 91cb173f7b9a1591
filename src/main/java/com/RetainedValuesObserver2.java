/*
 * Owns a retained-values store registry and disposes of it when the retained value is retired or
 * becomes unused. The other lifecycle callbacks do nothing.
 */
package com;

import androidx.compose.runtime.retain.RetainObserver;
import androidx.compose.runtime.retain.RetainedValuesStoreRegistry;

public final class RetainedValuesObserver2 implements RetainObserver {
    /**
     * The registry is created with the observer, so its life matches the retained object.
     */
    public final RetainedValuesStoreRegistry registry = new RetainedValuesStoreRegistry();

    @Override // androidx.compose.runtime.retain.RetainObserver
    public final void onEnteredComposition() {
    }

    @Override // androidx.compose.runtime.retain.RetainObserver
    public final void onExitedComposition() {
    }

    @Override // androidx.compose.runtime.retain.RetainObserver
    public final void onRetained() {
    }

    @Override // androidx.compose.runtime.retain.RetainObserver
    public final void onRetired() {
        // Both end states dispose, so cleanup happens whichever way the value leaves retention.
        this.registry.dispose();
    }

    @Override // androidx.compose.runtime.retain.RetainObserver
    public final void onUnused() {
        this.registry.dispose();
    }
}
