/*
 * Lifecycle observer that runs the adapter's f for one view holder once the adapter's z no longer
 * reports saved state, then stops observing. Events that arrive while state is saved are ignored,
 * and the observer stays registered for later events.
 */
package com;

import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.adapter.FragmentViewHolder;

public final class FragmentLifecycleObserver implements LifecycleEventObserver {
    public final FragmentStateAdapter adapter;
    public final FragmentViewHolder holder;

    public FragmentLifecycleObserver(FragmentStateAdapter adapter, FragmentViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        FragmentStateAdapter fragmentStateAdapter = this.adapter;
        // While z reports saved state, nothing happens, and the next lifecycle event tries again.
        if (!fragmentStateAdapter.z.isStateSaved()) {
            // The observer is removed before f is called, so it acts at most once. If the holder's
            // view is not attached to a window at that point, f is skipped and this observer does
            // not retry it.
            source.getLifecycle().removeObserver(this);
            FragmentViewHolder fragmentViewHolder = this.holder;
            if (((FrameLayout) fragmentViewHolder.itemView).isAttachedToWindow()) {
                fragmentStateAdapter.f(fragmentViewHolder);
            }
        }
    }
}
