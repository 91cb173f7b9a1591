/*
 * Factory that backs Attributes with a ConcurrentHashMap when concurrent is true, and with a plain
 * HashMap otherwise.
 */
package app.gmal.mop.util

import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

fun Attributes(concurrent: Boolean = false): Attributes = if (concurrent) {
    MutableMapAttributes(ConcurrentHashMap<AttributeKey<*>, Any?>())
} else MutableMapAttributes(HashMap<AttributeKey<*>, Any?>())
