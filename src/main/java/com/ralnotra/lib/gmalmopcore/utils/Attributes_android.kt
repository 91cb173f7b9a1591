/*
 * Creates an attribute map backed by a HashMap, or by a ConcurrentHashMap when concurrent is true.
 */
package com.ralnotra.lib.gmalmopcore.utils

import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

fun Attributes(concurrent: Boolean = false): Attributes {
    return when (concurrent) {
        false -> MutableMapAttributes(HashMap())
        true -> MutableMapAttributes(ConcurrentHashMap())
    }
}
