/*
 * Implements a mutable zero-argument property reference whose get and set pick the target property
 * by an integer id. The targets are date, time and UTC-offset fields of kotlinx-datetime's
 * incomplete containers, the closed flag of kotlinx-io's sink and source, or a Compose
 * MutableState value. On every access the bound receiver is cast to the type that the id selects,
 * so a receiver and id that do not match throw ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.MutablePropertyReference0Impl
import kotlinx.datetime.format.IncompleteLocalDate
import kotlinx.datetime.format.IncompleteLocalTime
import kotlinx.datetime.format.IncompleteUtcOffset
import kotlinx.io.RealSink
import kotlinx.io.RealSource

class DelegatedPropertyAccessor(
    field: Int,
    owner: Any?,
    ownerKClass: Class<*>,
    name: String,
    signature: String,
    private val accessorId: Int
) : MutablePropertyReference0Impl(owner, ownerKClass, name, signature, field) {
    /**
     * Id 15 matches no numbered branch, so get and set fall through to the MutableState value,
     * which the owner class, name and signature here also describe.
     */
    constructor(receiver: Any?) : this(0, receiver, MutableState::class.java, "value", "getValue()Ljava/lang/Object;", 15)

    override fun get(): Any? {
        // Ids 0 and 1, 11 and 12, and 13 and 14 each resolve to the same property, so either id of
        // a pair behaves identically.
        return when (accessorId) {
            0, 1 -> (receiver as IncompleteLocalDate).day
            2 -> (receiver as IncompleteLocalDate).dayOfYear
            3 -> (receiver as IncompleteLocalTime).hour
            4 -> (receiver as IncompleteLocalTime).hourOfAmPm
            5 -> (receiver as IncompleteLocalTime).minute
            6 -> (receiver as IncompleteLocalDate).monthNumber
            7 -> (receiver as IncompleteUtcOffset).offsetHours
            8 -> (receiver as IncompleteUtcOffset).offsetMinutesOfHour
            9 -> (receiver as IncompleteUtcOffset).offsetSecondsOfMinute
            10 -> (receiver as IncompleteLocalTime).second
            11, 12 -> (receiver as RealSink).closed
            13, 14 -> (receiver as RealSource).closed
            else -> (receiver as MutableState<*>).value
        }
    }

    override fun set(value: Any?) {
        when (accessorId) {
            // Date, time and offset fields take a nullable Int, so null is accepted and stored,
            // while a value of another type throws ClassCastException.
            0, 1 -> (receiver as IncompleteLocalDate).day = value as Int?
            2 -> (receiver as IncompleteLocalDate).dayOfYear = value as Int?
            3 -> (receiver as IncompleteLocalTime).hour = value as Int?
            4 -> (receiver as IncompleteLocalTime).hourOfAmPm = value as Int?
            5 -> (receiver as IncompleteLocalTime).minute = value as Int?
            6 -> (receiver as IncompleteLocalDate).monthNumber = value as Int?
            7 -> (receiver as IncompleteUtcOffset).offsetHours = value as Int?
            8 -> (receiver as IncompleteUtcOffset).offsetMinutesOfHour = value as Int?
            9 -> (receiver as IncompleteUtcOffset).offsetSecondsOfMinute = value as Int?
            10 -> (receiver as IncompleteLocalTime).second = value as Int?
            11, 12 -> (receiver as RealSink).closed = value as Boolean
            // The closed flags are cast to a non-null Boolean, so passing null fails instead of
            // being stored.
            13, 14 -> (receiver as RealSource).closed = value as Boolean
            else -> (receiver as MutableState<Any?>).value = value
        }
    }
}
