/*
 * Polls channel once without suspending and returns the received element, or null when none is
 * available. mode only selects the type the element is cast to: 0 casts to ChannelItem and any
 * other value to ChannelValue.
 */
package com;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelResult;
import kotlinx.coroutines.channels.ReceiveChannel;

public final class ChannelReceiveAction implements Function0 {

  public final int mode;
  public final Channel channel;

  public final Object invoke() {
    int index = mode;
    Channel channel = this.channel;
    switch (index) {
      case 0:
        Object result = ((ReceiveChannel) channel).tryReceive_PtdJZtk();
        // getOrNull_impl yields null for a failed or closed result, so an empty channel gives null
        // instead of throwing.
        return (ChannelItem) ChannelResult.getOrNull_impl(result);
      default:
        Object result2 = ((ReceiveChannel) channel).tryReceive_PtdJZtk();
        return (ChannelValue) ChannelResult.getOrNull_impl(result2);
    }
  }

  public ChannelReceiveAction(int i, Channel channel) {
    mode = i;
    this.channel = channel;
  }
}
