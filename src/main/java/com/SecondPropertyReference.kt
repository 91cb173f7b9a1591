/*
 * A reusable mutable property reference to the nullable second field of TimeFieldContainer, so
 * code can read and write that field through a reference object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlinx.datetime.format.TimeFieldContainer

class SecondPropertyReference(owner: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        return (receiver as TimeFieldContainer).second
    }

    /**
     * A null value is allowed and clears the field; a non-Int value makes the cast throw
     * ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as TimeFieldContainer).second = value as Int?
    }

    /**
     * One shared instance whose owner, name and getter signature describe
     * TimeFieldContainer.second.
     */
    companion object {
        @JvmField
        val INSTANCE = SecondPropertyReference(TimeFieldContainer::class.java, "second", "getSecond()Ljava/lang/Integer;", 0)
    }
}
