/*
 * Compose modifier that compares and hashes by key and its three key objects; inspectorInfo and
 * factory go to the superclass and play no part in either.
 */
package com

/**
 * Modifier whose equality is based on a key name and three key objects.
 */
class KeyedComposeModifier(
    @JvmField val key: String,
    @JvmField val key1: Any?,
    @JvmField val key2: Any?,
    @JvmField val key3: Any?,
    inspectorInfo: Function1<Any?, Any?>,
    factory: Function3<Any?, Any?, Any?, Any?>
) : androidx.compose.ui.c(inspectorInfo, factory)
{
    override fun equals(other: Any?): Boolean
    {
        return other is KeyedComposeModifier &&
                key == other.key &&
                key1 == other.key1 &&
                key2 == other.key2 &&
                key3 == other.key3
    }

    override fun hashCode(): Int
    {
        var result = key.hashCode()
        // A null key object counts as 0; with key hash h and all three null, the result is 29791h.
        result = 31 * result + (key1?.hashCode() ?: 0)
        result = 31 * result + (key2?.hashCode() ?: 0)
        result = 31 * result + (key3?.hashCode() ?: 0)
        return result
    }
}
