/*
 * Registers two listeners on the controller's window area component so that rear display status
 * and rear display presentation status reach a producer scope. It then suspends until that scope
 * closes and unregisters both. produce must run inside a producer coroutine, because it relies on
 * awaitClose. removeRearDisplayListeners is the matching teardown and is static, so it can also be
 * called on its own.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.window.area.WindowAreaControllerImpl
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Forwards rear display and rear display presentation status updates of a
 * [WindowAreaControllerImpl] into a [ProducerScope] until the scope is closed.
 */
public class RearDisplayStatusProducer(
    private val windowAreaController: WindowAreaControllerImpl,
) {
    /**
     * Suspends for the whole life of the scope and returns only after the awaitClose block has
     * removed both listeners.
     */
    public suspend fun produce(producerScope: ProducerScope<Int>) {
        // initiate callbacks
        val rearDisplayListener = RearDisplayStatusListener(windowAreaController, producerScope, 1)
        // Both listeners are built with the same producerScope. The first one also receives the
        // value 1.
        val rearDisplayPresentationStatusListener =
            WindowAreaStatusCallback(windowAreaController, producerScope)

        // add listeners for callbacks
        windowAreaController.windowAreaComponent.addRearDisplayStatusListener(rearDisplayListener)
        // Both registrations happen before awaitClose, so updates can arrive while this function
        // is suspended.
        windowAreaController.windowAreaComponent.addRearDisplayPresentationStatusListener(
            rearDisplayPresentationStatusListener
        )

        // removes the listeners when producer scope is closed
        producerScope.awaitClose {
            // Runs when the scope is closed or cancelled. It passes the same instances that were
            // added, so removal matches registration.
            removeRearDisplayListeners(
                windowAreaController,
                rearDisplayListener,
                rearDisplayPresentationStatusListener,
            )
        }
    }

    public companion object {
        /** Removes [rearDisplayListener] and [rearDisplayPresentationStatusListener] */
        @JvmStatic
        public fun removeRearDisplayListeners(
            windowAreaController: WindowAreaControllerImpl,
            rearDisplayListener: RearDisplayStatusListener,
            rearDisplayPresentationStatusListener: WindowAreaStatusCallback,
        ) {
            // Removal mirrors registration order: the rear display listener first, then the
            // presentation listener.
            windowAreaController.windowAreaComponent.removeRearDisplayStatusListener(rearDisplayListener)
            windowAreaController.windowAreaComponent.removeRearDisplayPresentationStatusListener(
                rearDisplayPresentationStatusListener,
            )
        }
    }
}
