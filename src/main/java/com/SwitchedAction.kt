/*
 * Packs one of eight small deferred actions into a single no-argument function. stage picks the
 * branch, while target, payload and delta hold its inputs, which each branch casts to the types it
 * needs. Of the three constructors, one fixes stage to 1 for enum descriptors, and the other two
 * differ only in argument order. A value of the wrong type fails with ClassCastException at invoke
 * time, not at construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.runtime.MutableState
import app.gmal.mop.mcd.delivery.clientmodels.TippingAmountType
import app.gmal.mop.mcd.order.internalmodels.TippingOption
import app.gmal.mop.mcd.order.internalmodels.api.Cart
import app.gmal.mop.mcd.order.internalmodels.api.CartTotal
import com.galsavik.ui.customcomponents.QuantityPickerState
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.EnumDescriptor
import okhttp3.internal.http2.Http2Connection

// Runs one of several small actions, selected by [stage].
class SwitchedAction : () -> Any? {
    @JvmField val stage: Int
    @JvmField val delta: Int
    @JvmField val target: Any?
    @JvmField val payload: Any?

    constructor(index: Int, target: String, descriptor: EnumDescriptor) {
        stage = 1
        delta = index
        this.target = target
        payload = descriptor
    }

    constructor(target: Any?, delta: Int, payload: Any?, stage: Int) {
        this.stage = stage
        this.target = target
        this.delta = delta
        this.payload = payload
    }

    constructor(target: Any?, payload: Any?, delta: Int, stage: Int) {
        this.stage = stage
        this.target = target
        this.payload = payload
        this.delta = delta
    }

    @OptIn(InternalSerializationApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (stage) {
        // Calls target with the payload list element at position delta; an out-of-range delta
        // throws.
        0 -> {
            (target as (Any?) -> Any?).invoke((payload as List<*>)[delta])
            Unit
        }

        1 -> {
            val serialName = target as String
            val descriptor = payload as EnumDescriptor
            // Builds delta object descriptors named serialName.element. For example, "Color" with
            // elements RED and GREEN and delta 2 gives "Color.RED" and "Color.GREEN". delta must
            // not exceed the enum's element count.
            Array<SerialDescriptor>(delta) { i ->
                buildSerialDescriptor(serialName + "." + descriptor.getElementName(i), StructureKind.OBJECT)
            }
        }

        // Returns whatever Http2Connection.a gives for the connection, delta and list.
        2 -> Http2Connection.a(target as Http2Connection, delta, payload as List<*>)

        // Builds a log message only; delta is reported as the item's index.
        3 -> {
            val orderItemId = (target as CartTotal.Item).id
            val source = (payload as Cart.Item).reference.source
            "Could not create order analytics values for id $orderItemId at index $delta, invalid reference: $source"
        }

        4 -> {
            val tippingOption = target as TippingOption
            val formattedAmount = payload as String
            // The cast throws unless the tipping option's type is Custom.
            val amount = (tippingOption.type as TippingAmountType.Custom).amount
            "Tipping: Custom amount selected, raw=$amount, minorUnit=$delta, formattedAmount=$formattedAmount"
        }

        // Passes delta to onSelection first, then sets the Boolean state to false.
        5 -> {
            (target as QuantityPickerState).onSelection.invoke(delta)
            (payload as MutableState<Boolean>).value = false
            Unit
        }

        // Searches from index delta and returns null when nothing matches; a delta below 0 or
        // beyond the text length throws.
        6 -> (target as Regex).find(payload as CharSequence, delta)

        else -> {
            // Every stage other than 0 to 6 lands here. The callback runs before the Int state is
            // set, and both receive delta.
            val num = delta
            val valueChangedFunction = target as (Int) -> Any?
            val stateObject = payload as MutableState<Int>
            valueChangedFunction.invoke(num)
            stateObject.value = num
            Unit
        }
    }
}
