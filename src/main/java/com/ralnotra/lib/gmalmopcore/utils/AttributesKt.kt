/*
 * Builds a non-concurrent attribute map prefilled with one or two key-value pairs. The pairs are
 * put in argument order, so a repeated key keeps the second value.
 */
@file:JvmName("AttributesKt")

package com.ralnotra.lib.gmalmopcore.utils

import kotlin.Pair

fun <T1 : Any> attributesOf(
    arg1: Pair<AttributeKey<T1>, T1>
): Attributes {
    return Attributes().apply {
        put(arg1.first, arg1.second)
    }
}

fun <T1 : Any, T2 : Any> attributesOf(
    arg1: Pair<AttributeKey<T1>, T1>,
    arg2: Pair<AttributeKey<T2>, T2>
): Attributes {
    return Attributes().apply {
        put(arg1.first, arg1.second)
        put(arg2.first, arg2.second)
    }
}
