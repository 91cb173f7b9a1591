/*
 * Maps repository order details into the order-details screen content in one pass, with no state
 * kept between calls. Regular products and promotion products are merged into one item list. Fees,
 * tax and discount become optional price lines, and a line is dropped when its amount is blank or
 * exactly "0". The pod type decides the delivery and cancel flags.
 */
package com.ralnotra.presentation.c3orderdetails.utils

import com.ralnotra.presentation.c3order.models.OrderProductItem
import com.ralnotra.presentation.c3orderdetails.C3OrderDetailsState
import com.ralnotra.presentation.c3orderdetails.models.C3LoyaltyMessage
import com.ralnotra.presentation.c3orderdetails.models.C3PricingDetails
import com.ralnotra.presentation.c3orderdetails.models.C3RestaurantDetails
import com.ralnotra.repository.order.models.OrderDetails
import com.ralnotra.repository.order.models.OrderFeeType
import com.ralnotra.repository.order.models.OrderPodType

class C3OrderDetailsContentBuilderImpl : C3OrderDetailsContentBuilder {

    override fun buildContent(
        orderDetails: OrderDetails,
        restaurantDetails: C3RestaurantDetails,
        loyaltyMessage: C3LoyaltyMessage?,
        translations: C3OrderDetailsState.Translations
    ): C3OrderDetailsState.Content {
        // Every pod type other than DELIVERY counts as takeaway, which shows the cancel button, so
        // exactly one of showCancelButton and isDelivery is true.
        val isDelivery = orderDetails.podType == OrderPodType.DELIVERY

        // Promotion products are appended after all regular products, in promotion order. Every
        // item and choice gets an empty id, so ids cannot tell items apart.
        val products = orderDetails.products.map { product ->
            OrderProductItem(
                id = "",
                name = product.name,
                choices = product.items.map {
                    // Each sub-item becomes a nested choice that keeps its own customizations. The
                    // parent's customizations are the de-duplicated union across sub-items, so [A,
                    // B] and [B, C] give [A, B, C].
                    OrderProductItem(
                        id = "",
                        name = it.name,
                        customizations = it.customization,
                        isMain = it.isMain
                    )
                },
                customizations = product.items.flatMap { it.customization }.distinct(),
                imageUrl = product.imageUrl,
                quantity = product.quantity
            )
        } + orderDetails.promotions.flatMap { promotion ->
            promotion.products.map { product ->
                OrderProductItem(
                    id = "",
                    name = product.name,
                    choices = product.items.map {
                        // This mapping mirrors the regular-product branch above, so a change to
                        // one must be made to both to keep items looking alike.
                        OrderProductItem(
                            id = "",
                            name = it.name,
                            customizations = it.customization,
                            isMain = it.isMain
                        )
                    },
                    customizations = product.items.flatMap { it.customization }.distinct(),
                    imageUrl = product.imageUrl,
                    quantity = product.quantity
                )
            }
        }

        // Amounts are strings compared literally, so "0.00" still yields a line. Only the first
        // DELIVERY fee becomes deliveryFee, and additionalFees excludes every DELIVERY fee. The
        // discount label is the fixed text "Discount", and a minus sign is prefixed, so "2.50"
        // shows as "-2.50".
        val pricingDetails = C3PricingDetails(
            subtotal = orderDetails.baseValue,
            deliveryFee = orderDetails.fees.find { it.type == OrderFeeType.DELIVERY }
                ?.takeIf { it.amount != "0" && it.amount.isNotBlank() }
                ?.let { C3PricingDetails.C3PriceLine(translations.deliveryFeeLabel, it.amount) },
            salesTax = orderDetails.totalTax?.takeIf { it != "0" && it.isNotBlank() }
                ?.let { C3PricingDetails.C3PriceLine(translations.salesTaxLabel, it) },
            discount = orderDetails.totalDiscount?.takeIf { it != "0" && it.isNotBlank() }
                ?.let { C3PricingDetails.C3PriceLine("Discount", "-$it") },
            additionalFees = orderDetails.fees.filter { it.type != OrderFeeType.DELIVERY }
                .filter { it.amount != "0" && it.amount.isNotBlank() }
                .map {
                    C3PricingDetails.C3PriceLine(
                        label = when (it.type) {
                            // The when is an expression and must name every fee type to compile,
                            // even though DELIVERY fees are filtered out before this point.
                            OrderFeeType.DELIVERY -> translations.deliveryFeeLabel
                            OrderFeeType.SERVICE -> translations.serviceFeeLabel
                            OrderFeeType.SMALLORDER -> translations.smallOrderFeeLabel
                            OrderFeeType.BAGFEE -> translations.bagFeeLabel
                            OrderFeeType.TAKEOUT -> translations.takeoutFeeLabel
                        },
                        amount = it.amount
                    )
                }
        )

        // Subtotal and total are passed through from baseValue and totalAmount as given. They are
        // not recomputed from the price lines.
        return C3OrderDetailsState.Content(
            orderId = orderDetails.orderId,
            orderNumber = orderDetails.orderNumber,
            restaurant = restaurantDetails,
            orderProductItems = products,
            pricingDetails = pricingDetails,
            total = orderDetails.totalAmount,
            loyaltyMessage = loyaltyMessage,
            showCancelButton = !isDelivery,
            isDeliveryOrder = isDelivery
        )
    }
}
