/*
 * one Function0 whose invoke does one of six jobs picked by kind, with its operands kept in
 * untyped fields that each branch casts to the types it needs. Kinds 0 to 2 update Compose state:
 * a text field's value, or an Int state computed from window bounds. Kind 3 and the fallback build
 * parser error messages, and kind 4 reads an Int setting into a callback. The constructors only
 * fill fields, and the third always sets kind 4.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.material3.WindowBoundsCalculator
import androidx.compose.material3.a
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.toSize

import com.ralnotra.core.geolocation.DeliverySearchAddressData
import com.russhwolf.settings.SharedPreferencesSettings

import kotlin.jvm.internal.Ref as KRef
import kotlin.math.max

import kotlinx.datetime.internal.format.parser.NumberConsumer
import kotlinx.datetime.internal.format.parser.NumberConsumptionError
import kotlinx.datetime.internal.format.parser.NumberSpanParserOperation
import kotlinx.datetime.internal.format.parser.StringSetParserOperation

class SwitchedFunction02 : Function0<Any?> {
    @JvmField
    val kind: Int
    @JvmField
    val source: Any?
    @JvmField
    val index: Int
    @JvmField
    val target: Any?
    @JvmField
    val argument: Any?

    constructor(source: Any?, index: Int, state: MutableState<*>, argument: Any?, kind: Int) {
        // the first two constructors differ only in parameter order, and the first requires target
        // to be a MutableState
        this.kind = kind
        this.source = source
        this.index = index
        this.target = state
        this.argument = argument
    }

    constructor(source: Any?, target: Any?, index: Int, argument: Any?, kind: Int) {
        this.kind = kind
        this.source = source
        this.target = target
        this.index = index
        this.argument = argument
    }

    constructor(callback: (Int) -> Unit, settings: SharedPreferencesSettings, key: String, defaultValue: Int) {
        // defaultValue is stored in index and key in argument, which is where kind 4 reads them
        this.kind = 4
        this.source = callback
        this.target = settings
        this.argument = key
        this.index = defaultValue
    }

    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                // index selects the list entry; a null addressName returns null and leaves the
                // state and the callback untouched
                val address = ((source as List<*>)[this.index] as DeliverySearchAddressData).addressName
                if (address == null) {
                    return null
                }
                val state = target as MutableState<TextFieldValue>
                // a range collapsed at the text length puts the caret at the end, so "Main St"
                // gives selection 7..7; the argument callback runs only after the text is set
                state.value = TextFieldValue(address, TextRange(address.length))
                (argument as Function0<*>).invoke()
                return Unit
            }
            1 -> {
                val windowBounds = (source as WindowBoundsCalculator).getVisibleWindowBounds()
                // missing or detached coordinates are replaced by Rect.Zero before the bounds and
                // index go to a
                val layoutCoordinates = (target as MutableState<LayoutCoordinates?>).value
                (argument as MutableIntState).intValue = a(windowBounds, if (layoutCoordinates != null && layoutCoordinates.isAttached) Rect(layoutCoordinates.positionInWindow(), layoutCoordinates.size.toSize()) else Rect.Zero, this.index)
                return Unit
            }
            2 -> {
                val inputHeighdt = (source as androidx.compose.material.WindowBoundsCalculator).getVisibleWindowBounds()
                val f = (target as Ref<*>).value as LayoutCoordinates?
                if (f != null) {
                    val state = argument as MutableIntState
                    // takes the larger of the room above the node and below it, truncated, minus
                    // index: window 0..800 and node 100..300 give max(100, 500) = 500, so index 20
                    // stores 480; an empty ref leaves the state as it was
                    state.intValue = max(f.boundsInWindow().top - inputHeighdt.top, inputHeighdt.bottom - inputHeighdt.top - f.boundsInWindow().bottom).toInt() - this.index
                }
                return Unit
            }
            3 -> {
                // index selects the consumer; its expectation and the error's message follow the
                // quoted source text
                val consumer = (target as NumberSpanParserOperation<*>).a[this.index] as NumberConsumer<*>
                return ToStringFormatter.concat("Can not interpret the string '", source as String, "' as ").append(consumer.whatThisExpects).append(": ").append((argument as NumberConsumptionError).errorMessage()).toString()
            }
            // index is the default returned when key has no stored value
            4 -> {
                (source as (Int) -> Unit).invoke((target as SharedPreferencesSettings).getInt(argument as String, this.index))
                return Unit
            }
            else -> {
                // any other kind lands here; the slice runs from index up to, but not including,
                // the IntRef element, so "abcdef" with 1 and 4 shows "bcd"
                return "Expected " + (source as StringSetParserOperation<*>).b + " but got " + (target as CharSequence).subSequence(this.index, (argument as KRef.IntRef).element).toString()
            }
        }
    }
}
