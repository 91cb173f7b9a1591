/*
 * Cache key that compares a string key plus an argument array by content, so keys built from equal
 * arguments match even when the arrays are different instances.
 */
package com

import androidx.compose.ui.c
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3

internal class ArgsCacheKey(
    val key: String,
    val args: Array<Any?>,
    initializer: Function1<Any?, Unit>,
    cachedSerializer: Function3<Any?, Function1<Any?, Any?>, Function1<Any?, Any?>, Any?>
) : c(initializer, cachedSerializer) {

    override fun equals(other: Any?): Boolean {
        return other is ArgsCacheKey && key == other.key && args.contentEquals(other.args)
    }

    override fun hashCode(): Int {
        // Mixes both hashes so that keys equal under equals always share a hash code.
        return key.hashCode() * 31 + args.contentHashCode()
    }
}
