/*
 * Turns a delivery order's UiState.Data into the flat list of adapter items for the order details
 * screen by running a builder lambda through the shared core buildLayout with the given
 * translations. The lambda appends items in a fixed order: title, order number with status,
 * optional serving restaurant, products, payment breakdown of subtotal, fees, tips, taxes and
 * rounding, then the total, an optional loyalty message and an optional cancel link. Two
 * configuration flags decide whether taxes appear inline in the breakdown, in a greyed gross-tax
 * section after it, or not at all. Cancellation is decided before any item is added, but its link
 * is appended last.
 */
package com.ralnotra.mds.orderdetails.layout

import androidx.core.content.ContextCompat
import app.gmal.mop.mcd.order.clientmodels.BagValues
import com.ralnotra.core.delegates.layout.buildLayout as buildLayoutCore
import com.ralnotra.core.delegates.layout.getString
import com.ralnotra.mds.R
import com.ralnotra.mds.isCancellable
import com.ralnotra.mds.delegates.DeliveryTotalPriceItem
import com.ralnotra.mds.delegates.Headline2Item
import com.ralnotra.mds.delegates.LoyaltyItem
import com.ralnotra.mds.delegates.OrderDetailItem
import com.ralnotra.mds.delegates.UnderlineTextItem
import com.ralnotra.mds.delegates.layout.deliveryOrderInfoBlock
import com.ralnotra.mds.delegates.layout.dividerH3
import com.ralnotra.mds.delegates.layout.infoBlock
import com.ralnotra.mds.delegates.layout.spaceX1
import com.ralnotra.mds.delegates.layout.spaceX2
import com.ralnotra.mds.orderdetails.DeliveryOrderDetailsFragment
import com.ralnotra.mds.orderdetails.UiState
import com.ralnotra.ordering.delegates.DescriptionAndTaxValueItem
import com.ralnotra.ordering.delegates.SubheaderAndValueItem
import com.ralnotra.ordering.delegates.TaxAndFeeItem

import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.MarketConfiguration
import mcdonalds.dataprovider.config.delivery_enableOrderCancellation
import mcdonalds.dataprovider.config.order_hideSummaryTaxes
import mcdonalds.dataprovider.config.order_showSummaryInGrossPrice
import mcdonalds.dataprovider.resources.RemoteStringHelper

/**
 * Builds the order details list with the shared core layout builder. The items are those of the
 * compiled builder lambda (LambdaDispatcher3 case 2, the SetupDefinitionFactory(config, 2) this file named),
 * written in place: title, order number, serving restaurant, products, payment details, total, loyalty, cancel link.
 */
internal fun DeliveryOrderDetailsFragment.buildLayout(
    state: UiState.Data,
    translations: RemoteStringHelper?,
    config: ConfigurationManager
): List<AdapterDelegateItem> = buildLayoutCore(
    state,
    translations
) { uiState ->
    val builder = this
    val configurationManager = config

    // requireNotNull throws IllegalArgumentException when orderId is null, so the whole layout
    // fails for such an order even when no cancel link would be shown.
    val orderId = requireNotNull(uiState.orderValues.orderId)
    var isOrderCancellable = false

    // The cancel link needs all three conditions: delivery information present, a non-null status
    // that isCancellable accepts, and delivery_enableOrderCancellation switched on. If any one is
    // missing, isOrderCancellable stays false.
    val deliveryInformation = uiState.orderValues.deliveryInformation
    if (deliveryInformation != null) {
        val orderStatus = deliveryInformation.status
        if (orderStatus != null && orderStatus.isCancellable() && configurationManager.delivery_enableOrderCancellation) {
            isOrderCancellable = true
        }
    }

    // Every label prefers the builder's translation and falls back to the bundled
    // string resource (LayoutBuilder.getString).
    builder.items.add(
        Headline2Item(
            builder.getString(R.string.order_details_title)
        )
    )
    builder.spaceX2()
    // The status passed here is null when the order has no delivery information, so this block
    // must cope with a missing status.
    builder.deliveryOrderInfoBlock(
        builder.getString(R.string.order_details_order_number),
        uiState.orderValues.displayNumber,
        R.drawable.ic_concept_order,
        uiState.orderValues.deliveryInformation?.status
    )
    // The serving restaurant section and its divider are added only when mopRestaurant is set.
    // Without it, the order number block runs straight into the summary spacing.
    if (uiState.mopRestaurant != null) {
        builder.dividerH3()
        builder.spaceX2()
        builder.infoBlock(
            builder.getString(R.string.delivery_order_details_serving_restaurant),
            uiState.mopRestaurant.name,
            icon = R.drawable.ic_location_32
        )
    }
    builder.spaceX2()
    builder.items.add(
        Headline2Item(
            builder.getString(R.string.order_details_order_summary)
        )
    )

    // Adds one OrderDetailItem per product, in list order. An empty list leaves the summary
    // headline directly above the payment details spacing.
    uiState.orderValues.allProducts.forEach { product ->
        builder.items.add(OrderDetailItem(product))
    }


    builder.spaceX2()
    builder.items.add(
        Headline2Item(
            builder.getString(R.string.order_details_payment_details)
        )
    )

    builder.spaceX1()

    // When a bottle deposit exists, its amount replaces the {formattedPrice} placeholder in the
    // translated text. For example, a deposit of "0,75" yields that text with 0,75 in place of the
    // placeholder. A null deposit gives a null description.
    val formattedBottleDeposit =
        uiState.orderValues.bottleDepositAmount?.let { depositAmount ->
            (builder.getString(R.string.order_confirm_including_bottle_deposit))
                .replace("{formattedPrice}", depositAmount)
        }

    // A null baseValue still adds the subtotal row, with an empty value rather than no row.
    builder.items.add(
        SubheaderAndValueItem(
            builder.getString(R.string.order_confirm_subtotal),
            description = formattedBottleDeposit,
            value = uiState.orderValues.baseValue ?: ""
        )
    )

    builder.spaceX2()

    uiState.orderValues.fees.forEach {
        // This when is used as a value and has no else branch, so every BagValues.FeeType needs a
        // label mapped here.
        val name = when(it.type){
            BagValues.FeeType.DELIVERY -> builder.getString(R.string.order_confirm_including_delivery_fee)
            BagValues.FeeType.TAKEOUT -> builder.getString(R.string.order_confirm_takeout_fee)
            BagValues.FeeType.SERVICE -> builder.getString(R.string.order_confirm_service_fee)
            BagValues.FeeType.SMALLORDER -> builder.getString(R.string.order_confirm_small_order_fee)
            BagValues.FeeType.BAGFEE -> builder.getString(R.string.order_confirm_bag_fee)
        }

        // Each fee row passes its originalAmount and discountType through unchanged alongside the
        // charged amount.
        builder.items.add(
            TaxAndFeeItem(
                description = name,
                price = it.amount,
                originalAmount = it.originalAmount,
                discountType = it.discountType
            )
        )
        builder.spaceX2()
    }

    // Every donation becomes its own row under the same tipping title, so two donations give two
    // identically titled rows.
    uiState.orderValues.donations.forEach {
        builder.items.add(
            TaxAndFeeItem(
                description = builder.getString(R.string.order_confirm_tipping_title),
                price = it.amount
            )
        )
        builder.spaceX2()
    }

    // With net pricing, each tax value is listed inline as a sales tax row. With gross pricing,
    // these rows move to the separate section below, or are dropped entirely when
    // order_hideSummaryTaxes is on.
    if (!configurationManager.order_showSummaryInGrossPrice) {
        uiState.orderValues.taxValues?.forEach {
            builder.items.add(
                DescriptionAndTaxValueItem(
                    description = builder.getString(R.string.order_confirm_sales_tax),
                    taxValue = it
                )
            )
            builder.spaceX2()
        }
    }
    // The rounding adjustment row appears only when fiscalRoundingAdjust is non-null.
    uiState.orderValues.fiscalRoundingAdjust?.let {
        builder.items.add(
            TaxAndFeeItem(
                description = builder.getString(R.string.order_rounding_adjustment),
                price = it
            )
        )
        builder.spaceX2()
    }
    // Gross pricing with taxes not hidden adds a divider, a greyed header and the tax lines. The
    // header is added even when taxValues is null or empty.
    if (configurationManager.order_showSummaryInGrossPrice && !configurationManager.order_hideSummaryTaxes) {
        builder.dividerH3()
        builder.spaceX2()
        // The colour is resolved once from the builder's context and shared by the header and
        // every tax line in this section.
        val color = ContextCompat.getColor(builder.context, R.color.secondary_brand_disable)
        builder.items.add(
            SubheaderAndValueItem(
                builder.getString(R.string.order_confirm_gross_tax_header),
                textColor = color,
            )
        )
        uiState.orderValues.taxValues?.forEach {
            builder.items.add(
                DescriptionAndTaxValueItem(
                    description = builder.getString(R.string.order_confirm_sales_tax),
                    taxValue = it,
                    textColor = color,
                )
            )
            builder.spaceX2()
        }
    }

    // This checks the tax data, not whether tax rows were actually added. With gross pricing and
    // hidden taxes, a non-empty list therefore adds no rows and also skips this extra space.
    if (uiState.orderValues.taxValues.isNullOrEmpty()) {
        builder.spaceX1()
    }
    builder.dividerH3()
    builder.spaceX2()
    // A null totalAmount still shows the total row, with an empty price.
    builder.items.add(
        DeliveryTotalPriceItem(
            totalTitle = builder.getString(R.string.order_details_total),
            price = uiState.orderValues.totalAmount ?: ""
        )
    )
    builder.spaceX2()

    // The loyalty item's drawable name comes from MarketConfiguration.getMyMReward() rather than
    // from the order state.
    if (uiState.showLoyaltyMessage) {
        builder.dividerH3()
        builder.spaceX2()
        builder.items.add(
            LoyaltyItem(
                text = builder.getString(R.string.order_details_loyalty_text),
                drawableName = MarketConfiguration.getMyMReward()
            )
        )
    }

    // The cancel link carries the orderId that was required at the top of the lambda.
    if(isOrderCancellable) {
        builder.spaceX2()

        builder.items.add(
            UnderlineTextItem(
                name = builder.getString(R.string.delivery_cancel_order),
                orderId = orderId
            )
        )
    }
}
