/*
 * Wraps a ReceiveContentListener as a ReceiveContentConfiguration whose equals and hashCode depend
 * only on that listener. Two configurations built around equal listeners therefore compare equal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com

import androidx.compose.foundation.content.ReceiveContentListener
import androidx.compose.foundation.content.internal.ReceiveContentConfiguration

class ReceiveContentConfigImpl(
    override val receiveContentListener: ReceiveContentListener
) : ReceiveContentConfiguration() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReceiveContentConfigImpl) return false

        // Comparison uses the listener's own equals, so two distinct listener objects match only
        // if their class says so.
        if (receiveContentListener != other.receiveContentListener) return false

        return true
    }

    override fun hashCode(): Int = receiveContentListener.hashCode()

    override fun toString(): String =
        "ReceiveContentConfigurationImpl(receiveContentListener=$receiveContentListener)"
}
