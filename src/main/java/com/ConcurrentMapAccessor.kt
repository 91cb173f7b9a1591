/*
 * Runs one zero-argument operation on a ConcurrentMutableMap, chosen by caseIndex, which is fixed
 * at construction. Each case reads or changes the map's a.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import co.touchlab.stately.collections.ConcurrentMutableCollection
import co.touchlab.stately.collections.ConcurrentMutableMap
import co.touchlab.stately.collections.ConcurrentMutableSet
import kotlin.jvm.internal.Lambda

class ConcurrentMapAccessor(val map: ConcurrentMutableMap<*, *>, val caseIndex: Int) : Lambda<Any>(0), Function0<Any> {
    /**
     * Any index outside 0 to 4, including a negative one, falls through to the values case.
     */
    override fun invoke(): Any = when (caseIndex) {
        0 -> map.a.clear()
        1 -> ConcurrentMutableSet(map, map.a.entries)
        2 -> map.a.isEmpty()
        3 -> ConcurrentMutableSet(map, map.a.keys)
        4 -> map.a.size
        else -> ConcurrentMutableCollection(map, map.a.values)
    }
}
