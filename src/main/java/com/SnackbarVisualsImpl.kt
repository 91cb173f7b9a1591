/*
 * Holds the four values that describe a snackbar and compares them field by field. Two instances
 * with the same message, action label, dismiss flag and duration are equal and hash alike.
 */
package com

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals

public class SnackbarVisualsImpl(
    override val message: String,
    override val actionLabel: String?,
    override val withDismissAction: Boolean,
    override val duration: SnackbarDuration
) : SnackbarVisuals {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so an instance of a subclass is never equal to this one.
        if (other == null || this::class != other::class) return false
        other as SnackbarVisualsImpl
        if (message != other.message) return false
        if (actionLabel != other.actionLabel) return false
        if (withDismissAction != other.withDismissAction) return false
        return duration == other.duration
    }

    override fun hashCode(): Int {
        var result = message.hashCode()
        // A null action label adds 0, and each step multiplies the running hash by 31 before
        // adding the next field.
        result = 31 * result + (actionLabel?.hashCode() ?: 0)
        result = 31 * result + withDismissAction.hashCode()
        result = 31 * result + duration.hashCode()
        return result
    }
}
