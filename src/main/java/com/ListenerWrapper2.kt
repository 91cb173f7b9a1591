/*
 * Data class that pairs a CameraPresenceListener with its Executor, so equality and hashing cover
 * both fields.
 */
package com

import androidx.camera.core.CameraPresenceListener

import java.util.concurrent.Executor

data class ListenerWrapper2(
    val listener: CameraPresenceListener,
    val executor: Executor
) {
    override fun toString(): String = "ListenerWrapper(listener=$listener, executor=$executor)"
}
