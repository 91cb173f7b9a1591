/*
 * Formats a KTypeProjection as its string form, prefixed with "(raw) " when isRaw is set.
 */
package com

import kotlin.reflect.KTypeProjection

class RawTypeProjectionFormatter(@JvmField val isRaw: Boolean) : Function1<KTypeProjection, String> {

    override fun invoke(projection: KTypeProjection): String {
        return "${if (isRaw) "(raw) " else ""}$projection"
    }
}
