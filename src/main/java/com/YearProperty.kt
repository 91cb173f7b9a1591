/*
 * Provides a mutable property reference to the year of kotlinx-datetime's YearMonthFieldContainer.
 * It casts the receiver on each get and set, and set accepts a nullable Int.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlinx.datetime.format.YearMonthFieldContainer

object YearProperty : MutablePropertyReference1Impl(
    YearMonthFieldContainer::class.java,
    "year",
    "getYear()Ljava/lang/Integer;",
    0
) {
    override fun get(receiver: Any?) = (receiver as YearMonthFieldContainer).year

    override fun set(receiver: Any?, value: Any?) {
        (receiver as YearMonthFieldContainer).year = value as Int?
    }
}
