/*
 * Keeps one mutable property reference to a year-month container's nullable month number, for
 * reading or setting it by reflection.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlin.reflect.KMutableProperty1
import kotlinx.datetime.format.YearMonthFieldContainer

/**
 * Mutable property reference to YearMonthFieldContainer.monthNumber.
 */
internal object MonthNumberPropertyReference {
    val monthNumberReference: KMutableProperty1<YearMonthFieldContainer, Int?> =
        YearMonthFieldContainer::monthNumber
}
