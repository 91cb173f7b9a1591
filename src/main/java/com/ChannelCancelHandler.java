/*
 * Adapts a ReceiveChannel into a one-argument Kotlin callback that, when invoked with a Throwable
 * cause, cancels that channel through ChannelsKt.cancelConsumed and returns Unit.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ReceiveChannel;

public final class ChannelCancelHandler implements Function1 {
    public final int caseIndex;
    public final ReceiveChannel channel;

    public ChannelCancelHandler(ReceiveChannel receiveChannel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.channel = receiveChannel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        // A non-Throwable argument fails this cast; null passes and reaches cancelConsumed as a
        // null cause.
        Throwable cause = (Throwable) argument;
        switch (this.caseIndex) {
            case 0:
                ChannelsKt.cancelConsumed(this.channel, cause);
                return Unit.INSTANCE;
            default:
                ChannelsKt.cancelConsumed(this.channel, cause);
                return Unit.INSTANCE;
        }
    }
}
