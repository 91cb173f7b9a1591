/*
 * Builds a CreatedOrderDataV2 summary of a placed order by merging the API order with optional
 * local bag and state data. The order supplies the times, location, channel, total and delivery
 * fields. The bag adds the used offers and a product-code-to-group map. The state fills the
 * delivery remarks from the stored create-order payload. A missing bag or state gives empty lists,
 * an empty map or null remarks rather than failing.
 */
package app.gmal.mop.mcd.order.builder

import app.gmal.mop.mcd.order.Bag
import app.gmal.mop.mcd.order.internalmodels.CreatedOrderDataV2
import app.gmal.mop.mcd.order.internalmodels.OrderValues
import app.gmal.mop.mcd.order.internalmodels.SimpleGroupInformation
import app.gmal.mop.mcd.order.internalmodels.api.DeliveryStatusType
import app.gmal.mop.mcd.order.internalmodels.api.Order
import app.gmal.mop.mcd.order.internalmodels.api.StoreArea
import app.gmal.mop.mcd.order.states.OrderAttributes
import app.gmal.mop.mcd.restaurantcatalog.CurrencyMajorUnitFormatter
import app.gmal.mop.mcd.restaurantcatalog.EatingLocation
import app.gmal.mop.mcd.restaurantcatalog.PodType
import app.gmal.mop.state.State
import app.gmal.mop.text.CurrencyFormatter
import app.gmal.mop.time.now
import app.gmal.mop.util.ChannelNames
import com.ralnotra.lib.gmalmopcore.time.ExtendedClockImp
import kotlinx.datetime.LocalDate

/**
 * Only order, podType, channelNames and the two formatters are required; bag, state, the tracking
 * URL and updatedAt are optional inputs that enrich or override the result.
 */
class CreatedOrderDataBuilder(
    val state: State? = null,
    val bag: Bag? = null,
    val order: Order,
    val podType: PodType,
    val currencyFormatter: CurrencyFormatter,
    val channelNames: ChannelNames,
    val deliveryTrackingUrl: String? = null,
    val updatedAt: String? = null,
    private val currencyMajorUnitFormatter: CurrencyMajorUnitFormatter,
) {

    fun build(): CreatedOrderDataV2 {
        // totalDue is first converted to currency major units and only then formatted as text, so
        // the formatter never sees the raw amount.
        return CreatedOrderDataV2(
            order = order,
            createdAt = order.creationTime,
            locationId = order.fulfillmentArea.locationIdentifier,
            podType = podType,
            eatingLocation = when (order.channel) {
                // The order's channel is matched against the configured channel names in this
                // order, and the first equal name wins; a channel matching none of them is treated
                // as eat-in.
                channelNames.eatIn -> EatingLocation.EatIn
                channelNames.takeOut -> EatingLocation.TakeOut
                channelNames.delivery -> EatingLocation.Delivery
                else -> EatingLocation.EatIn
            },
            usedOffers = bag?.promotions()?.map {
                // One entry per bag promotion, kept in the bag's order.
                CreatedOrderDataV2.UsedOffer(
                    id = it.id,
                    reservedOfferId = it.reservedOfferId,
                    name = it.title
                )
            } ?: emptyList(),
            totalAmount = order.cartTotal.totalDue
                .let { currencyMajorUnitFormatter.toCurrencyMajorUnit(it) }
                .let { currencyFormatter.format(it) },
            deliveryInformation = when (order.fulfillmentArea.storeArea) {
                // Delivery information exists only for the delivery store area. An explicit
                // tracking URL takes priority over the order's own, and the order's scheduled time
                // over the stored payload's; a missing status becomes Unknown.
                StoreArea.DELIVERY -> {
                    OrderValues.DeliveryInformation(
                        restaurantComment = state?.getOrNull(OrderAttributes.createOrderPayload)?.deliveryData?.orderRemarks,
                        deliveryInstruction = state?.getOrNull(OrderAttributes.createOrderPayload)?.deliveryData?.deliveryRemarks,
                        deliveryTrackingUrl = deliveryTrackingUrl ?: order.delivery?.trackingURL,
                        scheduledTime = order.delivery?.scheduledTime
                            ?: state?.getOrNull(OrderAttributes.createOrderPayload)?.deliveryData?.scheduledTime,
                        status = order.delivery?.deliveryStatus ?: DeliveryStatusType.Unknown
                    )
                }
                else -> null
            },
            updatedAt = updatedAt
                ?: LocalDate.now(ExtendedClockImp()).toString(),
            groupMap = bag?.products()?.associateBy(
                { it.productCode },
                {
                    // associateBy keeps the last product for a repeated productCode, so an earlier
                    // product's group with the same code is dropped.
                    SimpleGroupInformation(
                        groupId = it.groupId,
                        groupName = it.groupName
                    )
                }
            ) ?: mapOf()
        )

    }
}
