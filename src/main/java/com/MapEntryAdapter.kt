/*
 * Mutable map entry whose behavior depends on mode. With 1 it compares by key and value against
 * any Map.Entry, hashes from both and prints key=value, while other modes fall back to identity
 * equality, hash and default text. Mode 0 refuses setValue; any other mode stores the new value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlin.KotlinNothingValueException
import kotlinx.coroutines.debug.internal.ConcurrentWeakMapKt

class MapEntryAdapter(key: Any?, value: Any?, @JvmField val mode: Int) : MutableMap.MutableEntry<Any?, Any?>
{
    @JvmField
    val entryKey: Any? = key

    @JvmField
    var entryValue: Any? = value

    public override val key: Any?
        get()
        {
            return when (mode)
            {
                0 -> entryKey
                else -> entryKey
            }
        }

    public override val value: Any?
        get()
        {
            return when (mode)
            {
                0 -> entryValue
                else -> entryValue
            }
        }

    public override fun equals(other: Any?): Boolean
    {
        when (mode)
        {
            1 ->
            {
                var result = false
                // Any Map.Entry qualifies, not only this class, and both key and value must be
                // equal.
                if (other != null && other is Map.Entry<*, *>)
                {
                    if (other.key == entryKey && other.value == entryValue)
                    {
                        result = true
                    }
                }
                return result
            }

            else ->
            {
                return super.equals(other)
            }
        }
    }

    public override fun hashCode(): Int
    {
        when (mode)
        {
            1 ->
            {
                val hashKey = entryKey
                // Key and value must be non-null here or !! throws; key hash 3 and value hash 5
                // give 3 + 527 + 5 = 535.
                val keyHash = hashKey!!.hashCode() + 527
                val hashValue = entryValue
                return hashValue!!.hashCode() + keyHash
            }

            else ->
            {
                return super.hashCode()
            }
        }
    }

    public override fun setValue(newValue: Any?): Any?
    {
        when (mode)
        {
            0 ->
            {
                // Mode 0 entries reject updates through the library's noImpl helper; the extra
                // throw keeps the call from returning normally.
                ConcurrentWeakMapKt.`_access$noImpl`()
                throw KotlinNothingValueException()
            }

            else ->
            {
                // Returns the value just stored.
                entryValue = newValue
                return newValue
            }
        }
    }

    public override fun toString(): String
    {
        when (mode)
        {
            1 ->
            {
                return entryKey.toString() + "=" + entryValue
            }

            else ->
            {
                return super.toString()
            }
        }
    }
}
