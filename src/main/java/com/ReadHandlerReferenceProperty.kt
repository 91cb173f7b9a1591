/*
 * Gives get and set access to InterestSuspensionsMap.readHandlerReference through a mutable
 * property reference object. Both accessors cast their receiver to InterestSuspensionsMap, so any
 * other type throws ClassCastException, and set also casts the value to a nullable
 * CancellableContinuation<Unit>.
 */
package com

import io.ktor.network.selector.InterestSuspensionsMap
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlinx.coroutines.CancellableContinuation

class ReadHandlerReferenceProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    override fun get(last: Any?): Any? {
        return (last as InterestSuspensionsMap).readHandlerReference
    }

    @Suppress("UNCHECKED_CAST")
    override fun set(last: Any?, value: Any?) {
        (last as InterestSuspensionsMap).readHandlerReference = value as CancellableContinuation<Unit>?
    }

    /**
     * One shared INSTANCE carries the owner class, property name and JVM getter signature that the
     * base class reports.
     */
    companion object {
        @JvmField
        val INSTANCE: ReadHandlerReferenceProperty = ReadHandlerReferenceProperty(InterestSuspensionsMap::class.java, "readHandlerReference", "getReadHandlerReference()Lkotlinx/coroutines/CancellableContinuation;", 0)
    }
}
