/*
 * Receives rear display status changes, folds each one into the window area controller and
 * publishes the controller's updated area list to a producer channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.window.area.WindowAreaControllerImpl
import androidx.window.area.WindowAreaInfo
import androidx.window.extensions.area.ExtensionWindowAreaStatus
import androidx.window.reflection.Consumer2
import kotlinx.coroutines.channels.ProducerScope

class WindowAreaStatusCallback(
    private val windowAreaController: WindowAreaControllerImpl,
    private val producer: ProducerScope<List<WindowAreaInfo>>
) : Consumer2<ExtensionWindowAreaStatus> {

    override fun accept(value: ExtensionWindowAreaStatus) {
        windowAreaController.updateRearDisplayPresentationAvailability(value)
        // The update runs first, so the list reflects this status; toList copies the values, and
        // trySend returns a failure instead of suspending if the channel cannot take the list.
        producer.channel.trySend(windowAreaController.currentWindowAreaInfoMap.values.toList())
    }
}
