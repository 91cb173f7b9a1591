/*
 * Implements a 2D draggable state whose raw deltas all go to one onDelta callback. drag runs the
 * caller's block in a new coroutine scope through DragScopeBlock, which receives this state, the
 * priority and the block. The drag scope and MutatorMutex are created once per instance and live
 * as long as it does.
 */
package com;

import androidx.compose.foundation.MutatePriority;
import androidx.compose.foundation.MutatorMutex;
import androidx.compose.foundation.gestures.DefaultDraggable2DState$drag2DScope$1;
import androidx.compose.foundation.gestures.Draggable2DState;
import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScopeKt;

public final class Draggable2DStateImpl implements Draggable2DState {
   public final Function1 onDelta;
   public final DefaultDraggable2DState$drag2DScope$1 dragScope;
   public final MutatorMutex mutex;

   public Draggable2DStateImpl(Function1 onDelta) {
      this.onDelta = onDelta;
      // The drag scope gets this state, so it can reach onDelta.
      this.dragScope = new DefaultDraggable2DState$drag2DScope$1(this);
      this.mutex = new MutatorMutex();
   }

   @Override
   public final void dispatchRawDelta_k_4lQ0M(long delta) {
      // The delta arrives as a packed long and is boxed into an Offset before the callback sees
      // it.
      this.onDelta.invoke(Offset.box_impl(delta));
   }

   @Override
   public final Object drag(MutatePriority priority, Function2 block, Continuation continuation) {
      Object result = CoroutineScopeKt.coroutineScope(new DragScopeBlock(this, priority, block, null, 3), continuation);
      // The suspension marker is passed back unchanged so the caller suspends. Otherwise the
      // finished drag yields Unit.
      if (result == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
         return result;
      }

      return Unit.INSTANCE;
   }
}
