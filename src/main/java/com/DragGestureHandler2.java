/*
 * Pointer input handler that runs down-and-drag gesture detection and reports the events to the
 * stored TextDragObserver.
 */
package com;

import androidx.compose.foundation.text.LongPressTextDragObserverKt;
import androidx.compose.foundation.text.TextDragObserver;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DragGestureHandler2 implements PointerInputEventHandler {
    public final TextDragObserver observer;
    public final int kind;

    public DragGestureHandler2(TextDragObserver textDragObserver, int kind) {
        this.kind = kind;
        this.observer = textDragObserver;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        // Both branches make the same call, so kind does not change what the handler does.
        switch (kind) {
            case 0:
                Object result = LongPressTextDragObserverKt.detectDownAndDragGesturesWithObserver(pointerInputScope, this.observer, continuation);
                // If the detector suspends, it returns the marker from
                // CoroutineIntrinsics.getCOROUTINE_SUSPENDED(), which is handed back so the caller
                // suspends too. Any other result completes the call with Unit.
                return result == CoroutineIntrinsics.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            default:
                Object result2 = LongPressTextDragObserverKt.detectDownAndDragGesturesWithObserver(pointerInputScope, this.observer, continuation);
                return result2 == CoroutineIntrinsics.getCOROUTINE_SUSPENDED() ? result2 : Unit.INSTANCE;
        }
    }
}
