/*
 * Wraps a coroutine SendChannel as a ChannelSenderBase and adds no behaviour here.
 */
package com;

import kotlinx.coroutines.channels.SendChannel;

public final class SendChannelHolder implements ChannelSenderBase {
    public final SendChannel channel;

    public SendChannelHolder(SendChannel sendChannel) {
        this.channel = sendChannel;
    }
}
