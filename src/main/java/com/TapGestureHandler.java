/*
 * Starts tap detection for a LongPressNode inside a pointer input scope, passing the node's
 * callbacks into detectTapGestures.
 */
package com;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TapGestureHandler implements PointerInputEventHandler {
    public final LongPressNode node;

    public TapGestureHandler(LongPressNode longPressNode) {
        this.node = longPressNode;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        LongPressNode longPressNode = this.node;
        boolean z = longPressNode.enabled;
        // The double-tap and long-press handlers are passed only when the node is enabled and has
        // the matching callback. Otherwise null is passed, which turns that gesture off. The press
        // and tap handlers are always passed. The node's state is read once per invocation.
        Object objDetectTapGestures = TapGestureDetectorKt.detectTapGestures(pointerInputScope, (z && longPressNode.onDoubleClick != null) ? new TapCallback(longPressNode, 0) : null, (z && longPressNode.onLongClick != null) ? new TapCallback(longPressNode, 1) : null, new TapPressHandler(longPressNode, null), new TapCallback(longPressNode, 2), continuation);
        // Returns the suspension marker while detection suspends, and Unit once it finishes.
        return objDetectTapGestures == CoroutineIntrinsics.getCOROUTINE_SUSPENDED() ? objDetectTapGestures : Unit.INSTANCE;
    }
}
