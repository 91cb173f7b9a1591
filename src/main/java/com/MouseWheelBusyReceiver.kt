/*
 * Works as a suspend block that reads from the logic's g through busyReceive and returns what it
 * gets. The scope argument is not used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com

import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import androidx.compose.foundation.gestures.busyReceive

import kotlinx.coroutines.CoroutineScope

class MouseWheelBusyReceiver(val logic: MouseWheelScrollingLogic) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val channel = logic.g
        return channel.busyReceive()
    }
}
