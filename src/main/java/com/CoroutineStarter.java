/*
 * A coroutine that starts lazily. The constructor only creates an unintercepted continuation for
 * the block, using this object as both the receiver and the completion. onStart later launches
 * that continuation in a cancellable way.
 */
package com;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt__IntrinsicsJvmKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.intrinsics.CancellableKt;

public final class CoroutineStarter extends CoroutineBase {
    public final Continuation continuation;

    public CoroutineStarter(CoroutineContext coroutineContext, Function2 function2) {
        super(coroutineContext, true, false);
        this.continuation = IntrinsicsKt__IntrinsicsJvmKt.createCoroutineUnintercepted(function2, this, this);
    }

    @Override
    public final void onStart() {
        CancellableKt.startCoroutineCancellable(this.continuation, this);
    }
}
