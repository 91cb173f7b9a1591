/*
 * Assembles the CreatedOrderData record for a newly created order from the API order, the optional
 * bag and the optional app state. The channel string is mapped to an eating location, and bag
 * promotions become used offers. The cart total is formatted as money, and delivery details are
 * read from the create-order payload kept in state.
 */
package app.gmal.mop.mcd.order.v2

import app.gmal.mop.mcd.order.Bag
import app.gmal.mop.mcd.order.OrderValues
import app.gmal.mop.mcd.order.v2.api.Order
import app.gmal.mop.mcd.restaurantcatalog.EatingLocation
import app.gmal.mop.mcd.restaurantcatalog.PodType
import app.gmal.mop.mcd.restaurantcatalog.v2.toCurrencyMajorUnit
import app.gmal.mop.state.State
import app.gmal.mop.text.CurrencyFormatter

class CreatedOrderDataBuilder(
    val state: State? = null,
    val bag: Bag? = null,
    val order: Order,
    val podType: PodType,
    val currencyFormatter: CurrencyFormatter,
    val eatInChannelName: String,
    val takeOutChannelName: String,
    val deliveryChannelName: String,
    val deliveryTrackingUrl: String? = null,
) {
    /**
     * Compares the channel with the configured names in order, so if two names are equal the first
     * wins; any unrecognised channel falls back to EatIn.
     */
    private fun String.toEatingLocation(): EatingLocation = when (this) {
        eatInChannelName -> EatingLocation.EatIn
        takeOutChannelName -> EatingLocation.TakeOut
        deliveryChannelName -> EatingLocation.Delivery
        else -> EatingLocation.EatIn
    }

    fun build(): OrderV2.CreatedOrderData {
        val orderMinutes = order.creationTime
        val localizationId = order.fulfillmentArea.locationIdentifier
        val eatingLocation = order.channel.toEatingLocation()
        // With no bag the offer list is empty, not null.
        val usedOffers = bag?.promotions()?.map {
            OrderV2.CreatedOrderData.UsedOffer(
                it.id,
                it.reservedOfferId,
                it.title,
            )
        }.orEmpty()
        // The final amount is converted to major currency units before formatting.
        val totalPrice = currencyFormatter.format(order.cartTotal.finalAmount.toCurrencyMajorUnit())
        // Delivery information exists only when a state is supplied. Remarks and drop-off type are
        // null when the payload has no delivery section, while the tracking URL is passed through
        // as given.
        val deliveryInformation = state?.let { state ->
            val attributes = state[OrderAttributesV2.createOrderPayload]
            val deliveryAttributes = attributes.delivery
            OrderValues.DeliveryInformation(
                deliveryAttributes?.orderRemarks,
                deliveryAttributes?.address?.dropOffType,
                deliveryTrackingUrl,
            )
        }

        return OrderV2.CreatedOrderData(
            order,
            orderMinutes,
            localizationId,
            podType,
            eatingLocation,
            usedOffers,
            deliveryInformation,
            totalPrice,
        )
    }
}
