/*
 * Immutable wrapper around one packed long, with equality, hashing and text form all derived from
 * that single value.
 */
package com;

import androidx.compose.ui.input.pointer.MotionEventAdapter$IndirectPointerEventData$Companion;

public final class IndirectPointerEventData {
    public static final MotionEventAdapter$IndirectPointerEventData$Companion Companion = new MotionEventAdapter$IndirectPointerEventData$Companion(null);
    public final long packedValue;

    public IndirectPointerEventData(long j) {
        this.packedValue = j;
    }

    /**
     * Two instances are equal exactly when their packed values match; hashCode uses Long.hashCode
     * so equal instances hash alike.
     */
    @Override
    public boolean equals(Object obj) {
        return (obj instanceof IndirectPointerEventData) && this.packedValue == ((IndirectPointerEventData) obj).packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public String toString() {
        return "IndirectPointerEventData(packedValue=" + this.packedValue + ')';
    }
}
