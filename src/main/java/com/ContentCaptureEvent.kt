/*
 * Value object for one content capture event: a view id, a timestamp, an event type and an
 * optional view structure. Equality, hashing and the text form all cover these four fields.
 */
package com

import androidx.compose.ui.platform.coreshims.ViewStructureCompat

class ContentCaptureEvent(
    val viewId: Int,
    val timestamp: Long,
    val type: ContentCaptureType,
    val structureCompat: ViewStructureCompat?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ContentCaptureEvent) {
            return false
        }
        if (viewId != other.viewId) {
            return false
        }
        if (timestamp != other.timestamp) {
            return false
        }
        // The type is compared by reference, not by equals(), so two distinct type objects make
        // the events unequal even if they are equal in value.
        if (type !== other.type) {
            return false
        }
        return structureCompat == other.structureCompat
    }

    override fun hashCode(): Int {
        // Uses the multiply-by-31 scheme. With viewId 1 and timestamp 2, base is (1*31+2)*31 =
        // 1023; the type's hash is then added before the final multiply. A null structure adds 0.
        val base = (viewId.hashCode() * 31 + timestamp.hashCode()) * 31
        return (type.hashCode() + base) * 31 + (structureCompat?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "ContentCaptureEvent(id=" + viewId + ", timestamp=" + timestamp + ", type=" + type + ", structureCompat=" + structureCompat + ")"
    }
}
