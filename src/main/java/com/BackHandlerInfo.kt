/*
 * Identifies a back handler by its owner object and a composite key. This gives value equality, so
 * two infos built from the same pair compare and hash equal.
 */
package com

import androidx.navigationevent.NavigationEventInfo

class BackHandlerInfo(val owner: Any, val compositeKey: Long) : NavigationEventInfo() {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BackHandlerInfo) return false
        if (this.owner != other.owner) return false
        if (this.compositeKey != other.compositeKey) return false
        return true
    }

    public override fun hashCode(): Int {
        // Combines both fields with the usual multiplier of 31; for example, an owner hash of 2
        // and a key of 7 give 2*31+7 = 69.
        return this.owner.hashCode() * 31 + this.compositeKey.hashCode()
    }

    public override fun toString(): String {
        return ComposeUtils.appendLongAndChar(StringBuilder("BackHandlerInfo(owner=").append(this.owner).append(", compositeKey="), this.compositeKey, ')')
    }
}
