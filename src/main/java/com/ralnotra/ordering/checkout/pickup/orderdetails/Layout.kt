/*
 * Turns the order details state into the ordered list of adapter items that the details screen
 * shows, reading amounts from `details.orderValues` and two configuration flags. Items come out in
 * display order: header and order number, the optional restaurant, products, then the payment
 * block and the total. The `order_showSummaryInGrossPrice` flag decides where the tax rows go.
 * When it is off, they sit right after the fees. When it is on, they go under a gross-tax header,
 * unless `order_hideSummaryTaxes` suppresses them. So each tax value appears at most once.
 */
package com.ralnotra.ordering.checkout.pickup.orderdetails

import android.content.Context
import androidx.core.content.ContextCompat
import app.gmal.mop.mcd.order.clientmodels.BagValues
import com.ralnotra.core.delegates.layout.buildLayout
import com.ralnotra.mds.delegates.DeliveryTotalPriceItem
import com.ralnotra.mds.delegates.LoyaltyItem
import com.ralnotra.mds.delegates.OrderDetailItem
import com.ralnotra.mds.delegates.layout.dividerH2
import com.ralnotra.mds.delegates.layout.dividerH3
import com.ralnotra.mds.delegates.layout.infoBlock
import com.ralnotra.mds.delegates.layout.spaceX1
import com.ralnotra.mds.delegates.layout.spaceX2
import com.ralnotra.mds.delegates.layout.spaceX3
import com.ralnotra.ordering.R
import com.ralnotra.ordering.delegates.DescriptionAndTaxValueItem
import com.ralnotra.ordering.delegates.SubheaderAndValueItem
import com.ralnotra.ordering.delegates.TaxAndFeeItem
import com.ralnotra.ordering.delegates.layout.headline2
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.MarketConfiguration
import mcdonalds.dataprovider.config.order_hideSummaryTaxes
import mcdonalds.dataprovider.config.order_showSummaryInGrossPrice
import mcdonalds.dataprovider.resources.RemoteStringHelper
import com.ralnotra.mds.R as MdsR

/**
 * The order details list, as the compiled builder lambda builds it (`ComposeCallbackDispatcher` 13): the title, the order
 * number, the serving restaurant (when known), the products, the payment details (subtotal with any bottle deposit, fees, the
 * taxes in net-price mode, the rounding, the gross taxes under their own header unless hidden), the total and, when the state
 * asks for it, the loyalty note.
 */
fun UiState.OrderDetails.buildItems(
    context: Context,
    translations: RemoteStringHelper,
    config: ConfigurationManager
): List<AdapterDelegateItem> = context.buildLayout(translations, this) { details ->
    val values = details.orderValues
    spaceX2()
    headline2(translations.get(R.string.order_details_title))
    spaceX2()
    infoBlock(translations.get(MdsR.string.order_details_order_number), values.displayNumber, icon = R.drawable.ic_concept_order)
    // With no restaurant, the divider and the serving-restaurant block are both skipped, and the
    // layout goes straight to the summary spacing.
    details.restaurant?.let {
        dividerH3()
        spaceX2()
        infoBlock(translations.get(R.string.delivery_order_details_serving_restaurant), it.name, icon = R.drawable.ic_location_32)
    }
    spaceX3()
    headline2(translations.get(R.string.order_details_order_summary))
    values.allProducts.forEach { items.add(OrderDetailItem(it)) }
    spaceX2()
    headline2(translations.get(R.string.order_details_payment_details))
    spaceX1()
    // This is null when there is no bottle deposit, so the subtotal row gets no secondary line.
    // Otherwise the amount string is put in place of `{formattedPrice}` exactly as given.
    val deposit = values.bottleDepositAmount?.let {
        translations.get(R.string.order_confirm_including_bottle_deposit).replace("{formattedPrice}", it)
    }
    // A missing base value shows as an empty value rather than failing.
    items.add(SubheaderAndValueItem(translations.get(R.string.order_confirm_subtotal), deposit, values.baseValue ?: ""))
    spaceX2()
    values.fees.forEach { fee ->
        val title = when (fee.type) {
            BagValues.FeeType.DELIVERY -> MdsR.string.order_confirm_including_delivery_fee
            BagValues.FeeType.TAKEOUT -> MdsR.string.order_confirm_takeout_fee
            BagValues.FeeType.SERVICE -> MdsR.string.order_confirm_service_fee
            BagValues.FeeType.SMALLORDER -> MdsR.string.order_confirm_small_order_fee
            BagValues.FeeType.BAGFEE -> MdsR.string.order_confirm_bag_fee
        }
        // Each fee row carries its original amount and discount type next to the charged amount.
        // Each row is followed by its own spacing.
        items.add(TaxAndFeeItem(translations.get(title), fee.amount, fee.originalAmount, fee.discountType))
        spaceX2()
    }
    val salesTax = translations.get(R.string.order_confirm_sales_tax)
    // This is net-price mode: taxes are listed here, one row per tax value under the same
    // sales-tax label. A null `taxValues` adds nothing.
    if (!config.order_showSummaryInGrossPrice) {
        values.taxValues?.forEach {
            items.add(DescriptionAndTaxValueItem(salesTax, it))
            spaceX2()
        }
    }
    // The rounding row appears only when there is an adjustment.
    values.fiscalRoundingAdjust?.let {
        items.add(TaxAndFeeItem(translations.get(MdsR.string.order_rounding_adjustment), it))
        spaceX2()
    }
    // This is gross-price mode. The header and taxes are shown only when taxes aren't hidden. With
    // the hide flag set, no tax row appears anywhere.
    if (config.order_showSummaryInGrossPrice && !config.order_hideSummaryTaxes) {
        dividerH3()
        spaceX2()
        // The gross-tax header is drawn in the design system's disabled secondary brand colour.
        val color = ContextCompat.getColor(context, MdsR.color.secondary_brand_disable)
        items.add(SubheaderAndValueItem(translations.get(MdsR.string.order_confirm_gross_tax_header), textColor = color))
        values.taxValues?.forEach {
            items.add(DescriptionAndTaxValueItem(salesTax, it))
            spaceX2()
        }
    }
    // This adds a little extra space before the total's divider when `taxValues` is null or empty.
    if (values.taxValues.isNullOrEmpty()) spaceX1()
    dividerH3()
    spaceX2()
    // A missing total shows as an empty string.
    items.add(DeliveryTotalPriceItem(translations.get(R.string.order_details_total), values.totalAmount ?: ""))
    if (details.showLoyaltyMessage) {
        spaceX2()
        dividerH2()
        spaceX2()
        // The loyalty picture is named by `MarketConfiguration.getMyMReward()`.
        items.add(LoyaltyItem(translations.get(R.string.order_details_loyalty_text), drawableName = MarketConfiguration.getMyMReward()))
        spaceX2()
    }
}
