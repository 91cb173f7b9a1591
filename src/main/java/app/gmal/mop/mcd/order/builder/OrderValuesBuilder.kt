/*
 * Turns a created order into the display values for its summary. The constructor precomputes
 * formatted money strings from the order's cart total: subtotals, taxes, donations, fees, bottle
 * deposit and fiscal rounding. Each amount goes through toCurrencyMajorUnit and then
 * currencyFormatter. build() combines these with the product and promotion lists from the injected
 * products builder. It shows gross or net figures depending on showOrderSummaryInGrossPrice.
 * Because the fields are computed once from createdOrderData, every call to build() on one
 * instance gives the same money values.
 */
package app.gmal.mop.mcd.order.builder

import app.gmal.mop.mcd.order.clientmodels.BagValues
import app.gmal.mop.mcd.order.internalmodels.AdditionalFeeIds
import app.gmal.mop.mcd.order.internalmodels.CreatedOrderDataV2
import app.gmal.mop.mcd.order.internalmodels.DeliveryStatusConditions
import app.gmal.mop.mcd.order.internalmodels.OrderStatusConditions
import app.gmal.mop.mcd.order.internalmodels.OrderValues
import app.gmal.mop.mcd.order.internalmodels.toListFees
import app.gmal.mop.mcd.order.internalmodels.api.CartTotal
import app.gmal.mop.mcd.order.internalmodels.api.DeliveryStatusType
import app.gmal.mop.mcd.order.internalmodels.api.checkInCode
import app.gmal.mop.mcd.order.internalmodels.api.displayNumber
import app.gmal.mop.mcd.restaurantcatalog.CurrencyMajorUnitFormatter
import app.gmal.mop.mcd.restaurantcatalog.PodType
import app.gmal.mop.text.CurrencyFormatter

public class OrderValuesBuilder(

    private val showOrderSummaryInGrossPrice: Boolean,
    private val hideSummaryTaxes: Boolean,
    private val createdOrderData: CreatedOrderDataV2,
    val builder: OrderValuesProductsBuilderV2,
    private val additionalFeeIds: AdditionalFeeIds,
    val currencyFormatter: CurrencyFormatter,
    private val currencyMajorUnitFormatter: CurrencyMajorUnitFormatter,

) {

    /**
     * Null both when the cart has no rounding adjust and when it equals BASE_PRICE_VALUE (0), so
     * the summary carries a rounding line only for a nonzero adjust.
     */
    private val formattedFiscalRoundingAdjust: String? = createdOrderData.order.cartTotal.fiscalRoundingAdjust
        ?.takeIf { it != BASE_PRICE_VALUE }
        ?.let { currencyFormatter.format(currencyMajorUnitFormatter.toCurrencyMajorUnit(it)) }

    /**
     * Each id from toListFees is looked up with findItem, checking fees before items. Ids missing
     * from both count as 0, so an empty or unmatched id list gives 0.
     */
    private val totalFeesGross: Int = additionalFeeIds.toListFees()
        .sumOf { fee -> createdOrderData.order.cartTotal.findItem(fee)?.gross ?: 0 }
    private val totalFeesNet: Int = additionalFeeIds.toListFees()
        .sumOf { fee -> createdOrderData.order.cartTotal.findItem(fee)?.net ?: 0 }
    /**
     * The cart net minus fee nets and every donation's finalAmount, for example 1200 - 200 - 100 =
     * 900 before formatting. grossSubtotal below does the same with gross values.
     */
    private val netSubtotal: String = currencyFormatter.format(
        currencyMajorUnitFormatter.toCurrencyMajorUnit(
            createdOrderData.order.cartTotal.net - totalFeesNet - createdOrderData.order.cartTotal.donations
                .sumOf { it.finalAmount }
        )
    )

    private val grossSubtotal: String = currencyFormatter.format(
        currencyMajorUnitFormatter.toCurrencyMajorUnit(
            createdOrderData.order.cartTotal.gross - totalFeesGross - createdOrderData.order.cartTotal.donations
                .sumOf { it.finalAmount }
        )
    )

    /**
     * One entry per cart tax, in cart order, pairing the tax type as the rate label with its
     * formatted amount.
     */
    private val taxValues: ArrayList<BagValues.TaxValue> =
        createdOrderData.order.cartTotal.taxes.map { tax ->
            BagValues.TaxValue(
                taxRate = tax.type,
                taxValue = currencyFormatter.format(currencyMajorUnitFormatter.toCurrencyMajorUnit(tax.amount))
            )
        } as ArrayList<BagValues.TaxValue>

    /**
     * Donations with finalAmount 0 are left out of the list, and each id is passed on as a string.
     */
    private val donationValues: ArrayList<BagValues.Donation> =
        createdOrderData.order.cartTotal.donations
            .filterNot { it.finalAmount == 0 }
            .map { donation ->
                BagValues.Donation(
                    currencyFormatter.format(currencyMajorUnitFormatter.toCurrencyMajorUnit(donation.finalAmount)),
                    donation.id.toString(),
                )
            } as ArrayList<BagValues.Donation>

    private val offers: ArrayList<OrderValues.Offer> =
        createdOrderData.usedOffers.map { offer ->
            OrderValues.Offer(
                id = offer.id,
                reservedOfferId = offer.reservedOfferId,
                name = offer.name,
            )
        } as ArrayList<OrderValues.Offer>

    /**
     * A null fee list gives an empty result. Fees whose id matches none of the configured ids are
     * dropped.
     */
    private val fees: List<BagValues.Fee> =
        createdOrderData.order.cartTotal.fees.orEmpty().mapNotNull { fee ->
            val bagFeeType = when (fee.id) {
                // The branches are tried top to bottom, so if two configured ids were equal the
                // earlier type, such as TAKEOUT over DELIVERY, would be chosen.
                additionalFeeIds.takeoutFeeId -> BagValues.FeeType.TAKEOUT
                additionalFeeIds.deliveryFeeId -> BagValues.FeeType.DELIVERY
                additionalFeeIds.serviceFee -> BagValues.FeeType.SERVICE
                additionalFeeIds.smallOrderFee -> BagValues.FeeType.SMALLORDER
                additionalFeeIds.bagFeeCartId -> BagValues.FeeType.BAGFEE
                else -> return@mapNotNull null
            }
            // Only the shown amount follows the gross/net flag. The original amount is always
            // formatted as is, and the discount type compares finalAmount with originalAmount.
            BagValues.Fee(
                type = bagFeeType,
                amount = currencyFormatter.format(
                    currencyMajorUnitFormatter.toCurrencyMajorUnit(
                        if (showOrderSummaryInGrossPrice) fee.gross else fee.net
                    )
                ),
                originalAmount = currencyFormatter.format(
                    currencyMajorUnitFormatter.toCurrencyMajorUnit(fee.originalAmount)
                ),
                discountType = BagValues.Fee.getDiscountType(fee.finalAmount, fee.originalAmount)
            )
        }

    /**
     * Only the deposit whose id equals bottleDepositCartId is used, always at its gross value
     * whatever the gross/net flag says. It is null when deposits is null or nothing matches.
     */
    private val depositValue: String? = createdOrderData.order.cartTotal.deposits
        ?.find { it.id == additionalFeeIds.bottleDepositCartId }?.let {
            currencyFormatter.format(currencyMajorUnitFormatter.toCurrencyMajorUnit(it.gross))
        }

    /**
     * Products are requested with inAllChannels = true, so the catalog lookup is not limited to
     * one channel. Promotions use the builder's default lookup.
     */
    public fun build(): OrderValues {
        with(createdOrderData) {
            return OrderValues(
                restaurantId = order.restaurantId.toInt(),
                displayNumber = order.displayNumber,
                checkInCode = order.checkInCode,
                locationId = locationId,
                podType = podType,
                eatingLocation = eatingLocation,
                products = builder.build(order = order, inAllChannels = true),
                promotions = builder.buildPromotions(order),
                orderId = order.id,
                baseValue = when {
                    showOrderSummaryInGrossPrice -> grossSubtotal
                    else -> netSubtotal
                },
                totalAmount = currencyFormatter.format(currencyMajorUnitFormatter.toCurrencyMajorUnit(order.cartTotal.totalDue)),
                fiscalRoundingAdjust = formattedFiscalRoundingAdjust,
                taxValues = when {
                    // Taxes are hidden only when gross prices are shown and hideSummaryTaxes is
                    // set. totalTax below is still computed from all taxes in every case.
                    showOrderSummaryInGrossPrice && hideSummaryTaxes -> null
                    else -> taxValues
                },
                totalTax = currencyFormatter.format(currencyMajorUnitFormatter.toCurrencyMajorUnit( order.cartTotal.taxes.sumOf { it.amount })),
                deliveryInformation = OrderValues.DeliveryInformation(
                    deliveryTrackingUrl = deliveryInformation?.deliveryTrackingUrl,
                    restaurantComment = deliveryInformation?.restaurantComment,
                    deliveryInstruction = deliveryInformation?.deliveryInstruction,
                    scheduledTime = deliveryInformation?.scheduledTime,
                    status = deliveryInformation?.status ?: DeliveryStatusType.Unknown
                ),
                paymentPending = when {
                    // The first matching branch wins. A drive-thru order in a successAttended
                    // state, a delivery order with an ongoing delivery status, a SELF_RECOVER
                    // order, or any order in a success or fail state is not pending. Everything
                    // else, such as a drive-thru order in no listed state, counts as payment
                    // pending.
                    podType == PodType.DRIVE_THRU && order.state in OrderStatusConditions.successAttended -> false
                    podType == PodType.DELIVERY && order.delivery?.deliveryStatus in DeliveryStatusConditions.ongoingOrder -> false
                    podType == PodType.SELF_RECOVER || order.state in OrderStatusConditions.success || order.state in OrderStatusConditions.fail -> false
                    else -> true
                },
                fees = fees,
                bottleDepositAmount = depositValue,
                offers = offers,
                donations = donationValues
            )
        }
    }

    /**
     * BASE_PRICE_VALUE is the zero amount that marks a fiscal rounding adjust as absent.
     */
    companion object {
        const val BASE_PRICE_VALUE = 0

        // Looks the id up among the fees first, then among the regular items.
        private fun CartTotal.findItem(itemId: Long): CartTotal.Item? =
            fees?.find { it.id == itemId } ?: items.find { it.id == itemId }
    }
}
