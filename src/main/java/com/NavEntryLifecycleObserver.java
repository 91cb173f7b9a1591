/*
 * Keeps a shared list of back stack entries in step with a lifecycle: the entry is added on
 * ON_START and removed on ON_STOP. The contains checks stop this observer from adding the entry
 * twice.
 */
package com;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;

import java.util.List;

public final class NavEntryLifecycleObserver implements LifecycleEventObserver {
    public final List entries;
    // when set, the entry is added on any lifecycle event
    public final boolean addImmediately;
    public final NavBackStackEntry entry;

    public NavEntryLifecycleObserver(boolean addImmediately, List list, NavBackStackEntry navBackStackEntry) {
        this.addImmediately = addImmediately;
        this.entries = list;
        this.entry = navBackStackEntry;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        boolean addImmediately = this.addImmediately;
        List list = this.entries;
        NavBackStackEntry navBackStackEntry = this.entry;
        // With addImmediately set, even ON_STOP adds the entry first, but the remove below takes
        // it out again. After a stop the entry is absent either way.
        if (addImmediately && !list.contains(navBackStackEntry)) {
            list.add(navBackStackEntry);
        }
        if (event == Lifecycle.Event.ON_START && !list.contains(navBackStackEntry)) {
            list.add(navBackStackEntry);
        }
        if (event == Lifecycle.Event.ON_STOP) {
            list.remove(navBackStackEntry);
        }
    }
}
