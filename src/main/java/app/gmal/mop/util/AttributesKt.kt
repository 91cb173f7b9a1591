/*
 * Builds a non-concurrent Attributes from one or two typed key-value pairs.
 */
package app.gmal.mop.util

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
        // The pairs are inserted in argument order, so if both use the same key the second value
        // wins.
        put(arg1.first, arg1.second)
        put(arg2.first, arg2.second)
    }
}
