/*
 * Implements DraggableState by forwarding raw deltas straight to the onDelta callback. drag() runs
 * the caller's block inside a coroutine scope through DragScopeBlock, which receives this state,
 * the priority and the block.
 */
package com;

import androidx.compose.foundation.MutatePriority;
import androidx.compose.foundation.MutatorMutex;
import androidx.compose.foundation.gestures.DefaultDraggableState$dragScope$1;
import androidx.compose.foundation.gestures.DraggableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScopeKt;

public final class DraggableStateImpl implements DraggableState {
    public final Function1 onDelta;
    public final DefaultDraggableState$dragScope$1 dragScope;
    public final MutatorMutex mutatorMutex;

    @Override
    public final void dispatchRawDelta(float delta) {
        // This path takes no lock and no coroutine, so the callback sees the delta at once, even
        // outside drag().
        this.onDelta.invoke(delta);
    }

    @Override
    public final Object drag(MutatePriority dragPriority, Function2 block, Continuation continuation) {
        Object result = CoroutineScopeKt.coroutineScope(new DragScopeBlock(this, dragPriority, block, null, 4), continuation);
        // If the scope suspended, the marker is passed up so the caller's continuation resumes
        // later; otherwise the drag finished without suspending and Unit is returned.
        if (result == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public DraggableStateImpl(Function1 onDelta) {
        this.onDelta = onDelta;
        this.dragScope = new DefaultDraggableState$dragScope$1(this);
        this.mutatorMutex = new MutatorMutex();
    }
}
