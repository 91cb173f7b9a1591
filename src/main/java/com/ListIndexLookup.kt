/*
 * Looks up value in list.c: a kind-0 instance returns the result of indexOf, and any other kind
 * returns the result of lastIndexOf.
 */
package com

import co.touchlab.stately.collections.ConcurrentMutableList
import kotlin.jvm.internal.Lambda

internal class ListIndexLookup(
    private val list: ConcurrentMutableList<Any?>,
    private val value: Any?,
    private val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    public override operator fun invoke(): Any? = when (kind) {
            0 -> list.c.indexOf(value)
            else -> list.c.lastIndexOf(value)
        }
}
