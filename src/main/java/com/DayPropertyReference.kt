/*
 * A mutable property reference to DateFieldContainer.day. Both get and set cast the receiver, so a
 * receiver of another type throws ClassCastException, and set accepts an Int or null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlinx.datetime.format.DateFieldContainer

object DayPropertyReference : MutablePropertyReference1Impl(
    DateFieldContainer::class.java,
    "day",
    "getDay()Ljava/lang/Integer;",
    0,
) {
    override fun get(receiver: Any?): Any? = (receiver as DateFieldContainer).day

    override fun set(receiver: Any?, value: Any?) {
        (receiver as DateFieldContainer).day = value as Int?
    }
}
