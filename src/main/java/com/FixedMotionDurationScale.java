/*
 * Shared MotionDurationScale whose scale factor is fixed at 1.0, so animation durations that
 * consult it run unscaled. As a coroutine context element it hands folding, lookup, key removal
 * and combining to the interface's DefaultImpls. It holds no state, so the single INSTANCE can be
 * reused anywhere.
 */
package com;

import androidx.compose.ui.MotionDurationScale;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class FixedMotionDurationScale implements MotionDurationScale {
    public static final FixedMotionDurationScale INSTANCE = new FixedMotionDurationScale();

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return DefaultImpls.get(this, key);
    }

    @Override
    public final float getScaleFactor() {
        return 1.0f;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return DefaultImpls.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return DefaultImpls.plus(this, coroutineContext);
    }
}
