/*
 * Acts as a mutable property reference to TimeFieldContainer.minute: get and set cast the receiver
 * and forward to the property. One shared instance sits in the companion object, built with the
 * getter's JVM signature.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlinx.datetime.format.TimeFieldContainer

    class TimeFieldMinuteProperty(
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
    ) : MutablePropertyReference1Impl(owner, name, signature, flags) {
        override fun get(receiver: Any?): Any? {
            return (receiver as TimeFieldContainer).minute
        }

        /**
         * The value is cast to Int?, so null passes through and any non-Int value throws.
         */
        override fun set(receiver: Any?, value: Any?) {
            (receiver as TimeFieldContainer).minute = value as Int?
        }

        companion object {
            val minuteProperty: TimeFieldMinuteProperty =
                TimeFieldMinuteProperty(
                    TimeFieldContainer::class.java,
                    "minute",
                    "getMinute()Ljava/lang/Integer;",
                    0,
                )
        }
    }
