/*
 * Bridges a Consumer callback into a coroutine channel by offering each accepted value to the
 * producer scope with trySend, which does not suspend. The selector set at construction decides
 * which type the value is cast to before it is sent.
 */
package com;

import androidx.core.util.Consumer;
import androidx.window.embedding.EmbeddedActivityWindowInfo;
import androidx.window.embedding.OverlayInfo;
import androidx.window.layout.WindowLayoutInfo;

import java.util.List;

import kotlinx.coroutines.channels.ProducerScope;

public final class ChannelForwarder implements Consumer {
    public final int selector;
    public final ProducerScope scope;

    public ChannelForwarder(ProducerScope producerScope, int i) {
        this.selector = i;
        this.scope = producerScope;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object windowLayoutInfo) {
        // Selector 0 expects EmbeddedActivityWindowInfo, 1 OverlayInfo, 2 a List, and 3 or any
        // other value WindowLayoutInfo. A value of another type throws ClassCastException before
        // anything is sent. The result of trySend is ignored, so a value the channel does not
        // accept is dropped.
        switch (this.selector) {
            case 0:
                this.scope.trySend_JP2dKIU((EmbeddedActivityWindowInfo) windowLayoutInfo);
                return;
            case 1:
                this.scope.trySend_JP2dKIU((OverlayInfo) windowLayoutInfo);
                return;
            case 2:
                this.scope.trySend_JP2dKIU((List) windowLayoutInfo);
                return;
            case 3:
                this.scope.trySend_JP2dKIU((WindowLayoutInfo) windowLayoutInfo);
                return;
            default:
                this.scope.trySend_JP2dKIU((WindowLayoutInfo) windowLayoutInfo);
                return;
        }
    }
}
