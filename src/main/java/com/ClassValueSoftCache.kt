/*
 * Lazily gives each class its own SoftReferenceHolder, whose soft reference starts out empty.
 */
package com

import java.lang.ref.SoftReference

class ClassValueSoftCache : ClassValue<SoftReferenceHolder>() {
    public override fun computeValue(type: Class<*>): SoftReferenceHolder {
        val holder = SoftReferenceHolder()
        holder.reference = SoftReference(null)
        return holder
    }
}
