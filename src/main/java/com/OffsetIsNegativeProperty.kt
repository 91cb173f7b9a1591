/*
 * Exposes UtcOffsetFieldContainer.offsetIsNegative as a reusable mutable property reference, with
 * get and set casting the receiver to that container.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlinx.datetime.format.UtcOffsetFieldContainer

/**
 * Property reference to UtcOffsetFieldContainer.offsetIsNegative.
 */
class OffsetIsNegativeProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : MutablePropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        return (receiver as UtcOffsetFieldContainer).offsetIsNegative
    }

    /**
     * null is accepted and stored, while a non-Boolean value throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as UtcOffsetFieldContainer).offsetIsNegative = value as Boolean?
    }

    companion object {
        /**
         * A single shared instance whose signature names a getter that returns a nullable boxed
         * Boolean.
         */
        @JvmField
        val INSTANCE = OffsetIsNegativeProperty(
            UtcOffsetFieldContainer::class.java,
            "offsetIsNegative",
            "getOffsetIsNegative()Ljava/lang/Boolean;",
            0
        )
    }
}
