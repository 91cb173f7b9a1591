/*
 * Pairs a key with an optional cached boolean; resolve returns defaultValue until cachedValue is
 * set.
 */
package com

class CachedBooleanFlag(
    @JvmField val defaultValue: Boolean,
    @JvmField val key: String
)
{

    @JvmField
    var cachedValue: Boolean? = null

    @JvmField
    var timestamp: Long = 0L

    fun resolve(): Boolean = cachedValue ?: defaultValue
}
