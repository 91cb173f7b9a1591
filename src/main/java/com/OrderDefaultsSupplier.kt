/*
 * Returns a value chosen by the integer id given at construction: fresh state holders, kotlinx
 * serializers for order and promotion models, fixed log message strings, or Unit. Each invoke
 * builds its value anew, so ids 0 and 26 give a new, independent holder on every call. The result
 * is typed Any?, so callers must cast it to the type that matches their id, and a wrong cast fails
 * at runtime.
 */
package com

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData

import app.gmal.mop.mcd.order.internalmodels.api.Cart
import app.gmal.mop.mcd.order.internalmodels.api.OrderErrorResponse
import app.gmal.mop.plexure.promotion.Action
import app.gmal.mop.plexure.promotion.Condition
import app.gmal.mop.plexure.promotion.RedemptionMode
import app.renridex.api.mop.v1.models.OrderState

import kotlinx.serialization.builtins.ListSerializer

final class OrderDefaultsSupplier(val id: Int) : Function0<Any?> {
    public override operator fun invoke(): Any? {
        // Ids 1, 7, 27 and 28 yield Unit, as does any id outside 0..28, negative ones included.
        return when (id) {
            0 -> mutableStateOf(false)
            1 -> Unit
            2 -> RedemptionMode.Companion.serializer()
            // ListSerializer wraps the element serializer, so ids 3, 4, 5 and 25 handle lists of
            // those elements rather than single ones.
            3 -> ListSerializer(Condition.Companion.serializer())
            4 -> ListSerializer(Action.Companion.serializer())
            5 -> ListSerializer(OrderErrorResponse.Status.Error.serializer())
            6 -> "Failed to load initial order state"
            7 -> Unit
            8 -> "Ignoring unexpected call to handleMastercardOrderActionResult"
            9 -> "Ignoring unexpected call to handleMidtransOrderActionResult"
            10 -> "Failed to validate cart validation response"
            11 -> "Ignoring unexpected call to createOrder"
            12 -> "Ignoring unexpected call to handleRalvoLixOrderActionResult"
            13 -> "Partial data"
            14 -> "Tipping: NoTip selected, clearing selectedTippingAmount from state"
            15 -> "Ignoring unexpected call to handleCyberSourceOrderActionResult"
            16 -> "Ignoring unexpected call to handleKCPOrderActionResult"
            17 -> "API call to send order data to market engine failed"
            18 -> "Tipping: no selectedTippingAmount in state, sending empty donationChoices"
            19 -> "Could not find any placed order"
            20 -> "Payment partial data"
            21 -> "Ignoring unexpected call to handleAdyenActionResult"
            22 -> "Recent order discarded"
            23 -> "Clearing eating location as it is incompatible with the selected POD"
            24 -> OrderState.serializer()
            25 -> ListSerializer(Cart.Item.serializer())
            26 -> MutableLiveData<Any?>()
            27 -> Unit
            28 -> Unit
            else -> Unit
        }
    }
}
