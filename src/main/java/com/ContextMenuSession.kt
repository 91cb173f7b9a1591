/*
 * A text context menu session whose close() does nothing directly and only signals over a channel.
 */
package com

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import kotlinx.coroutines.channels.Channel

class ContextMenuSession(
    val dataProvider: TextContextMenuDataProvider,
) : TextContextMenuSession {
    val closeChannel = Channel<Unit>()

    override fun close() {
        // On a rendezvous channel, trySend succeeds only if a receiver is already waiting, so a
        // close with no listener is dropped.
        closeChannel.trySend(Unit)
    }
}
