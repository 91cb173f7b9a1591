/*
 * Records why a camera closed, with an optional error code and exception, and stamps the moment
 * the record was created. The timestamp takes part in equals, hashCode and toString, so two
 * records with the same reason and error made at different times are not equal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.camera.camera2.pipe.CameraError
import androidx.camera.camera2.pipe.compat.ClosedReason
import androidx.camera.camera2.pipe.core.SystemTimeSource
import androidx.camera.camera2.pipe.core.TimestampNs

class ClosingInfo(
    val reason: ClosedReason,
    val errorCode: CameraError? = null,
    val exception: Throwable? = null
) {
    /**
     * Read once at construction from a new system time source; it is not a constructor parameter,
     * so callers cannot supply or reuse a timestamp.
     */
    val closingTimestamp: TimestampNs = SystemTimeSource().now()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClosingInfo) return false
        if (reason != other.reason) return false
        if (closingTimestamp != other.closingTimestamp) return false
        if (errorCode != other.errorCode) return false
        if (exception != other.exception) return false
        return true
    }

    override fun hashCode(): Int {
        var result = reason.hashCode()
        result = 31 * result + closingTimestamp.hashCode()
        result = 31 * result + (errorCode?.hashCode() ?: 0)
        result = 31 * result + (exception?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ClosingInfo(reason=$reason, closingTimestamp=$closingTimestamp, errorCode=$errorCode, exception=$exception)"
    }
}
