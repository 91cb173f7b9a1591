/*
 * Gives reflective get and set access to writeHandlerReference on an InterestSuspensionsMap;
 * writeHandlerProperty is one shared reference to that property.
 */
package com

import io.ktor.network.selector.InterestSuspensionsMap
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlinx.coroutines.CancellableContinuation

class WriteHandlerReferenceProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    /**
     * Receivers must be InterestSuspensionsMap instances; any other object makes the cast throw.
     */
    override fun get(receiver: Any?): Any? = (receiver as InterestSuspensionsMap).writeHandlerReference

    override fun set(receiver: Any?, value: Any?) {
        (receiver as InterestSuspensionsMap).writeHandlerReference = value as CancellableContinuation<Any>?
    }

    companion object {
        /**
         * The signature names the JVM getter and its CancellableContinuation return type.
         */
        val writeHandlerProperty = WriteHandlerReferenceProperty(
            InterestSuspensionsMap::class.java,
            "writeHandlerReference",
            "getWriteHandlerReference()Lkotlinx/coroutines/CancellableContinuation;",
            0
        )
    }
}
