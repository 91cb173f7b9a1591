/*
 * Pairs a value with the coroutine send channel it belongs to. Both are fixed when the object is
 * constructed.
 */
package com;

import kotlinx.coroutines.channels.SendChannel;

public final class ChannelSender implements ChannelSenderBase {
    public final Object value;
    public final SendChannel channel;

    public ChannelSender(SendChannel sendChannel, Object value) {
        this.value = value;
        this.channel = sendChannel;
    }
}
