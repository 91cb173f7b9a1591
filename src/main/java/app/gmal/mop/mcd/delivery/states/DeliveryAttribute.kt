/*
 * Typed attribute keys for delivery state, each pairing a value type with a string name used to
 * store and look up that value. Only the address map, selected address and fee id keys get
 * serializers in DeliveryAttributeKeySerializers; the others have none there.
 */
package app.gmal.mop.mcd.delivery.states

import app.gmal.mop.mcd.delivery.api.util.Success
import app.gmal.mop.mcd.delivery.clientmodels.DeliveryStatus
import app.gmal.mop.mcd.delivery.clientmodels.MCMAddress
import app.gmal.mop.mcd.delivery.clientmodels.ScheduledTimeState
import app.gmal.mop.mcd.delivery.internalmodels.DeliveryOptionsOverridesResponse
import app.gmal.mop.mcd.delivery.internalmodels.InternalDeliveryOption
import app.gmal.mop.mcd.order.internalmodels.api.ErrorResponse
import com.ralnotra.lib.gmalmopcore.utils.AttributeKey

object DeliveryAttribute {

    /**
     * Maps a String key to a list of saved addresses; the key's meaning is not fixed by this code.
     */
    val addressMapAttribute = AttributeKey<Map<String, List<MCMAddress>>>("DeliveryAddressMap")

    val selectedDeliveryAddress = AttributeKey<Map<String, MCMAddress>>("SelectedDeliveryAddress")

    val deliveryOptionResult = AttributeKey<InternalDeliveryOption>("deliveryOptionResult")

    val deliveryFeeId = AttributeKey<Long>("deliveryFeeId")

    /**
     * Holds the whole Success wrapper, typed over the overrides response and ErrorResponse, rather
     * than the bare response.
     */
    val deliveryOptionOverridesResult =
        AttributeKey<
            Success<
                DeliveryOptionsOverridesResponse,
                ErrorResponse,
            >,
        >("deliveryOptionOverridesResult")

    val deliveryStatus = AttributeKey<DeliveryStatus>("DeliveryStatus")

    val scheduledTimeState = AttributeKey<ScheduledTimeState>("ScheduledTimeState")

    val initialDeliveryOptionRestaurantId = AttributeKey<String>("initialDeliveryOptionRestaurantId")
}
