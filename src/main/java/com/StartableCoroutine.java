/*
 * Creates a coroutine from a suspending lambda at construction but delays starting it until y is
 * called.
 */
package com;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt__IntrinsicsJvmKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.intrinsics.CancellableKt;

public final class StartableCoroutine extends zw2 {
    public final Continuation continuation;

    public StartableCoroutine(CoroutineContext coroutineContext, Function2 function2) {
        super(coroutineContext, true, false);
        // createCoroutineUnintercepted builds the continuation without starting it, using this
        // object as receiver and completion.
        this.continuation = IntrinsicsKt__IntrinsicsJvmKt.createCoroutineUnintercepted(function2, this, this);
    }

    @Override
    public final void y() {
        // Starts the stored continuation cancellably; calling y again would resume a continuation
        // that has already started.
        CancellableKt.startCoroutineCancellable(this.continuation, this);
    }
}
