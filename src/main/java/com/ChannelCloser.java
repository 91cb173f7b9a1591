/*
 * Completion handler that cancels a ByteChannel with the Throwable it is given and returns Unit;
 * kind sets the condition. Kind 0 cancels whenever a Throwable arrives. Kind 1 cancels only while
 * the channel is still open for reading. Any other kind cancels only while the channel is still
 * open for writing.
 */
package com;

import io.ktor.utils.io.ByteChannel;
import io.ktor.utils.io.ByteWriteChannelOperationsKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ChannelCloser implements Function1 {
    // selects which cancellation rule invoke applies
    public final int kind;
    public final ByteChannel channel;

    public ChannelCloser(ByteChannel byteChannel, int i) {
        this.kind = i;
        this.channel = byteChannel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Throwable th = (Throwable) obj;
                // A null argument never cancels the channel, whatever the kind.
                if (th != null) {
                    this.channel.cancel(th);
                }
                return Unit.INSTANCE;
            case 1:
                Throwable th2 = (Throwable) obj;
                if (th2 != null && !this.channel.isClosedForRead()) {
                    this.channel.cancel(th2);
                }
                return Unit.INSTANCE;
            default:
                Throwable th3 = (Throwable) obj;
                Continuation continuation = ByteWriteChannelOperationsKt.a;
                if (th3 != null && !this.channel.isClosedForWrite()) {
                    this.channel.cancel(th3);
                }
                return Unit.INSTANCE;
        }
    }
}
