/*
 * Owns a LifecycleRegistry whose state is kept at the lower of two tracked states, requested and
 * current, both starting at INITIALIZED. Callers set either field and then call syncCurrentState
 * to push the result to the registry.
 */
package com;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public final class LifecycleStateOwner implements LifecycleOwner {
    public Lifecycle.State currentState;
    public final LifecycleRegistry registry = new LifecycleRegistry(this);
    public Lifecycle.State requestedState;

    public LifecycleStateOwner() {
        Lifecycle.State state = Lifecycle.State.INITIALIZED;
        this.requestedState = state;
        this.currentState = state;
    }

    public final void syncCurrentState() {
        Lifecycle.State state = this.requestedState;
        Lifecycle.State state2 = this.currentState;
        // Keeps the lower-ordinal state: requested RESUMED with current STARTED yields STARTED.
        if (state2.ordinal() < this.requestedState.ordinal()) {
            state = this.currentState;
        }
        LifecycleRegistry lifecycleRegistry = this.registry;
        // A registry still at INITIALIZED is not moved to DESTROYED; every other target is
        // applied.
        if (lifecycleRegistry.getCurrentState() != Lifecycle.State.INITIALIZED || state != Lifecycle.State.DESTROYED) {
            lifecycleRegistry.setCurrentState(state);
        }
    }

    @Override // androidx.lifecycle.LifecycleOwner
    public final Lifecycle getLifecycle() {
        return this.registry;
    }
}
