/*
 * Builds the analytics payload for a created order. Cart totals become tax, net value and tip.
 * Cart items are paired by position with request items and sorted by source into products or
 * promotions, and discount choices add more promotions. Names and the delivery check come from the
 * catalog repository, and every amount passes through the currency formatter.
 */
package app.gmal.mop.analytics.order.v2

import app.gmal.mop.analytics.order.OrderAnalyticsValues
import app.gmal.mop.analytics.restaurantcatalog.AnalyticsValues
import app.gmal.mop.mcd.order.internalmodels.CreatedOrderDataV2
import app.gmal.mop.mcd.restaurantcatalog.CurrencyMajorUnitFormatter
import app.gmal.mop.mcd.restaurantcatalog.PodType
import app.gmal.mop.mcd.restaurantcatalog.round
import app.gmal.mop.mcd.restaurantcatalog.repository.RestaurantCatalogRepository

import io.github.aakira.napier.Napier

fun CreatedOrderDataV2.toOrderAnalyticsValues(
    repository: RestaurantCatalogRepository,
    currencyCode: String,
    currencyMajorUnitFormatter: CurrencyMajorUnitFormatter,
    isQRCodeScanned: Boolean,
): OrderAnalyticsValues {
    val taxAmount = currencyMajorUnitFormatter.toCurrencyMajorUnit(order.cartTotal.taxes.sumOf { it.amount })
    // Tip stays null when donations sum to zero, which includes having no donations, so analytics
    // gets no tip rather than a zero tip.
    val donationAmount = order.cartTotal.donations.sumOf { it.finalAmount }.takeIf { it != 0 }?.let { currencyMajorUnitFormatter.toCurrencyMajorUnit(it) }
    // Value excludes donations: with totalDue 1250 and donations totalling 150, 1100 is passed to
    // the formatter.
    val netAmount =
        currencyMajorUnitFormatter.toCurrencyMajorUnit(order.cartTotal.totalDue - (order.cartTotal.donations.sumOf { it.finalAmount }))
    val items = mutableListOf<AnalyticsValues>()
    val promotions = mutableListOf<OrderAnalyticsValues.Promotion>()

    // Cart items and request items are matched by index, so both lists must be in the same order;
    // cart items past the end of the request list are logged and skipped.
    order.cartTotal.items.forEachIndexed { index, itemDue ->
        val orderItem = order.orderRequest.items.getOrNull(index)
        if (orderItem == null) {
            Napier.d { "Ux | Order | Analytics | Skipped -> Order request is null for item at index $index and id ${itemDue.id}" }
            return@forEachIndexed
        }

        when (orderItem.reference.source) {
            "MENU" -> {
                val groupInfo = groupMap[itemDue.id]
                // Price is the line total before formatting: quantity 2 at finalAmount 300 gives
                // 600, which is then formatted and rounded. The name falls back to the id text
                // when the catalog has no match, and group fields stay null when groupMap has no
                // entry for the id.
                items +=
                    AnalyticsValues(
                        id = itemDue.id,
                        name = repository.findNameById(itemDue.id) ?: itemDue.id.toString(),
                        quantity = itemDue.quantity,
                        price =
                            currencyMajorUnitFormatter.toCurrencyMajorUnit(itemDue.quantity * itemDue.finalAmount).round(),
                        groupId = groupInfo?.groupId?.toString(),
                        groupName = groupInfo?.groupName,
                    )
            }

            "PLEXURE" -> {
                // An offer item whose reference id matches no used offer is skipped, so it adds no
                // promotion.
                val usedOffer = findUsedOfferByReservedId(this, orderItem.reference.id) ?: return@forEachIndexed
                val groupInfo = groupMap[itemDue.id]
                // Each choice of the offer item becomes a product with quantity 1 and its own
                // finalAmount, tagged with the offer's id in base 10 and the offer's name.
                promotions +=
                    OrderAnalyticsValues.Promotion(
                        id = usedOffer.id,
                        name = usedOffer.name,
                        products =
                            itemDue.choices.map { choice ->
                                AnalyticsValues(
                                    id = choice.id,
                                    name = repository.findNameById(choice.id) ?: choice.id.toString(),
                                    quantity = 1,
                                    price = currencyMajorUnitFormatter.toCurrencyMajorUnit(choice.finalAmount),
                                    promotionId = usedOffer.id.toString(10),
                                    groupName = groupInfo?.groupName,
                                    groupId = groupInfo?.groupId?.toString(),
                                    promotionName = usedOffer.name,
                                )
                            },
                    )
            }

            else -> Napier.d { "Ux | Order | Analytics | Skipped -> Unknown source ${orderItem.reference.source} for item at index $index and id ${itemDue.id}" }
        }
    }
    // Discount choices with a matching used offer add promotions with no products; an id with no
    // match adds nothing, and repeated ids add repeated promotions.
    order.orderRequest.discountChoices.forEach {
        val usedDiscountOffer = findUsedOfferByReservedId(this, it.reference.id)
        if (usedDiscountOffer != null) {
            promotions +=
                OrderAnalyticsValues.Promotion(
                    id = usedDiscountOffer.id,
                    name = usedDiscountOffer.name,
                    products = listOf(),
                )
        }
    }

    // Family and single variants are reported as their base pod type
    val revisedPodType =
        when (podType) {
            PodType.COUNTER_FAMILY, PodType.COUNTER_SINGLE -> PodType.COUNTER

            PodType.TABLE_SERVICE_FAMILY, PodType.TABLE_SERVICE_SINGLE -> PodType.TABLE_SERVICE
            else -> podType
        }

    // Delivery is true only when the order's channel name equals the repository's current delivery
    // channel name; any scheduled time marks the order as scheduled.
    return OrderAnalyticsValues(
        products = items,
        promotions = promotions,
        tax = taxAmount,
        value = netAmount,
        currencyCode = currencyCode,
        transactionId = order.id,
        restaurantId = order.restaurantId.toInt(),
        podType = revisedPodType,
        delivery = order.channelData?.name == repository.getCurrentDeliveryChannelName(),
        isScheduledDelivery = deliveryInformation?.scheduledTime != null,
        scheduledTime = deliveryInformation?.scheduledTime,
        isQRCodeScanned = isQRCodeScanned,
        tip = donationAmount,
    )
}

/**
 * Returns the first used offer whose reservedOfferId equals the given id, or null when none
 * matches.
 */
fun findUsedOfferByReservedId(
    createdOrderData: CreatedOrderDataV2,
    reservedId: String,
): CreatedOrderDataV2.UsedOffer? {
    return createdOrderData.usedOffers.firstOrNull { it.reservedOfferId == reservedId }
}
