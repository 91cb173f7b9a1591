/*
 * Mutable property reference that reads and writes the hour of a TimeFieldContainer through a
 * shared reflective handle. HOUR is the ready-made instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlinx.datetime.format.TimeFieldContainer

public class TimeHourProperty(
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : MutablePropertyReference1Impl(
    owner,
    name,
    signature,
    flags
) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as TimeFieldContainer).hour
    }

    /**
     * Casting to Int? lets null clear the hour, while a value of any other type fails the cast.
     */
    public override fun set(receiver: Any?, value: Any?) {
        (receiver as TimeFieldContainer).hour = value as Int?
    }

    public companion object {
        @JvmField
        public val HOUR: TimeHourProperty = TimeHourProperty(
            TimeFieldContainer::class.java,
            "hour",
            "getHour()Ljava/lang/Integer;",
            0
        )
    }
}
