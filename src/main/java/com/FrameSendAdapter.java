/*
 * Kotlin one-argument callback that pushes each value it receives into a coroutine ProducerScope
 * with the non-suspending trySend, so the caller never waits on the channel.
 */
package com;

import androidx.camera.camera2.pipe.FrameInfo;
import androidx.camera.camera2.pipe.FrameNumber;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.ProducerScope;

public final class FrameSendAdapter implements Function1 {
    public final ProducerScope scope;
    /**
     * 0 casts the value to FrameInfo; any other value casts it to FrameNumber.
     */
    public final int kind;

    public FrameSendAdapter(ProducerScope producerScope, int i) {
        this.kind = i;
        this.scope = producerScope;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object changeObj) {
        switch (this.kind) {
            case 0:
                // The trySend result is discarded, so a value the channel refuses is dropped
                // without notice.
                this.scope.trySend_JP2dKIU((FrameInfo) changeObj);
                return Unit.INSTANCE;
            default:
                this.scope.trySend_JP2dKIU((FrameNumber) changeObj);
                return Unit.INSTANCE;
        }
    }
}
