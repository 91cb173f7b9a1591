/*
 * Defers one of three static calls on a BrazeActivityLifecycleCallbackListener until invoke runs,
 * passing the stored listener. Kinds 0 and 1 select fixed branches. Every other kind, including
 * negative ones, takes the default branch.
 */
package com;

import com.braze.BrazeActivityLifecycleCallbackListener;

import kotlin.jvm.functions.Function0;

public final class BrazeLifecycleSupplier implements Function0 {
    public final int kind;
    public final BrazeActivityLifecycleCallbackListener listener;

    public BrazeLifecycleSupplier(BrazeActivityLifecycleCallbackListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        BrazeActivityLifecycleCallbackListener listener = this.listener;
        // The listener is read into a local once, so every branch receives the same instance.
        switch (kind) {
            case 0:
                return BrazeActivityLifecycleCallbackListener.m(listener);
            case 1:
                return BrazeActivityLifecycleCallbackListener.e(listener);
            default:
                return BrazeActivityLifecycleCallbackListener.k(listener);
        }
    }
}
