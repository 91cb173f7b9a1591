@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlinx.coroutines.CancelHandler

/** Disposes the handle of every node when the waiting coroutine is cancelled. */
class DisposeHandlersOnCancel(@JvmField val handlers: Array<DeferredJobHandle>) : CancelHandler {

    fun disposeAll() {
        // Every handle is disposed whatever the cause, and cause may be null.
        for (node in handlers) {
            node.handle.dispose()
        }
    }

    override fun invoke(cause: Throwable?) {
        disposeAll()
    }

    /**
     * An array in a string template prints its type and hash, not the nodes.
     */
    override fun toString(): String = "DisposeHandlersOnCancel[$handlers]"
}
