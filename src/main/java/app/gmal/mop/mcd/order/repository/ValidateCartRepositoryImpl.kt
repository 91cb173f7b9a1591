/*
 * Turns a cart validation response into the strings and options shown in the bag summary:
 * formatted totals, taxes, fees, donations, deposit and tipping choices. Every amount passes
 * through toCurrencyMajorUnit and then the supplied CurrencyFormatter. Constructor flags decide
 * gross versus net display, whether taxes are hidden and whether tips are percentages. Fee ids are
 * rebuilt from fixed ids plus the delivery fee id read from sharedState, so fee lookup and the
 * product filter see the current delivery fee. Applying a validation result replaces bag products
 * and promotions through callbacks, stores a BagValidationResult in state, and unreserves removed
 * promotions last.
 */
package app.gmal.mop.mcd.order.repository

import app.gmal.mop.mcd.delivery.clientmodels.TippingAmountType
import app.gmal.mop.mcd.delivery.states.DeliveryAttribute
import app.gmal.mop.mcd.order.Bag
import app.gmal.mop.mcd.order.BagValidationApiError
import app.gmal.mop.mcd.order.OfferValidationChecker
import app.gmal.mop.mcd.order.ValidateCartResult
import app.gmal.mop.mcd.order.restaurantId
import app.gmal.mop.mcd.order.clientmodels.BagValues
import app.gmal.mop.mcd.order.internalmodels.AdditionalFeeIds
import app.gmal.mop.mcd.order.internalmodels.BagValidationResult
import app.gmal.mop.mcd.order.internalmodels.TippingOption
import app.gmal.mop.mcd.order.internalmodels.toList
import app.gmal.mop.mcd.order.internalmodels.api.CartTotal
import app.gmal.mop.mcd.order.internalmodels.api.ValidateCartResponse
import app.gmal.mop.mcd.order.states.OrderAttributes
import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.BagPromotion
import app.gmal.mop.mcd.restaurantcatalog.CurrencyMajorUnitFormatter
import app.gmal.mop.state.State
import app.gmal.mop.text.CurrencyFormatter
import app.gmal.mop.util.ChannelNames

import io.github.aakira.napier.Napier

/**
 * state is read for the restaurant id and written with the validation result, while sharedState is
 * only read for the delivery fee id; the boolean flags are fixed for the lifetime of the instance.
 */
class ValidateCartRepositoryImpl(
    private val showSummaryInGrossPrice: Boolean,
    private val hideSummaryTaxes: Boolean,
    private val tippingValues: List<Int>,
    private val tippingValuesAsPercentages: Boolean,
    private val state: State,
    private val sharedState: State,
    private val showSubTotalPriceInCart: Boolean,
    private val currencyMajorUnitFormatter: CurrencyMajorUnitFormatter,
    private val additionalFeeIdsWithoutDelivery: AdditionalFeeIds,
    private val channelNames: ChannelNames,
    private val enableRestaurantSpecificValidation: Boolean = false,
    private val enableScheduleOrderOffers: Boolean,
) : ValidateCartRepository {

    /**
     * Has no backing field, so each access reads sharedState again; a delivery fee id stored after
     * construction is picked up on the next read.
     */
    private val additionalFeeIds: AdditionalFeeIds
        get() {
            val deliveryFeeId = sharedState.getOrNull(DeliveryAttribute.deliveryFeeId)
            return additionalFeeIdsWithoutDelivery.copy(deliveryFeeId = deliveryFeeId)
        }

    private val netAmountFunction = CartTotal::net
    /**
     * Reads the same gross field as grossAmountFunction.
     */
    private val subTotalPriceFunction = CartTotal::gross
    private val grossAmountFunction = CartTotal::gross
    /**
     * Reads the same totalDue field as totalDueFunction.
     */
    private val totalPriceFunction = CartTotal::totalDue
    private val originalAmountFunction = CartTotal::originalAmount
    private val totalDueFunction = CartTotal::totalDue

    /**
     * Returns true for any channel other than delivery without checking amounts. For delivery it
     * adds the prices of loose products and of products inside promotions, then compares that sum
     * with the threshold after toCurrencyMajorUnit; reaching the threshold exactly counts as
     * exceeded.
     */
    override fun bagValueDeliveryFeeExceeded(
        channelName: String?,
        bag: Bag,
        minimumDeliveryThreshold: Int
    ): Boolean {
        if (channelName != channelNames.delivery) {
            return true
        }

        val amount = currencyMajorUnitFormatter.toCurrencyMajorUnit(minimumDeliveryThreshold)
        return bag.products().sumOf { it.price }.plus(
            bag.promotions().flatMap { it.products }.sumOf { it.price }
        ) >= amount
    }

    /**
     * Returns null when the id is null or matches neither a fee nor an item, so toBagValues simply
     * leaves that fee out.
     */
    private fun createFee(
        response: ValidateCartResponse,
        feeType: BagValues.FeeType,
        itemId: Long?,
        currencyFormatter: CurrencyFormatter
    ): BagValues.Fee? {
        val item = response.cartTotal.findItemById(itemId) ?: return null

        // The shown amount follows showSummaryInGrossPrice, but originalAmount is always the
        // item's own original amount.
        val fee = if (showSummaryInGrossPrice) {
            item.gross
        } else {
            item.net
        }

        return BagValues.Fee(
            type = feeType,
            amount = currencyFormatter.format(currencyMajorUnitFormatter.toCurrencyMajorUnit(fee)),
            originalAmount = currencyFormatter.format(currencyMajorUnitFormatter.toCurrencyMajorUnit(item.originalAmount)),
            discountType = BagValues.Fee.getDiscountType(item.finalAmount, item.originalAmount)
        )
    }

    /**
     * In percentage mode the tip is a share of the gross or net cart total, picked by
     * showSummaryInGrossPrice; otherwise the configured value is itself the tip amount.
     */
    override fun ValidateCartResponse.calculateTipValue(
        value: Int,
        type: TippingAmountType,
        currencyFormatter: CurrencyFormatter
    ): TippingOption {
        val totalValueToBeTipped = when {
            showSummaryInGrossPrice -> grossAmountFunction.invoke(cartTotal)
            else -> netAmountFunction.invoke(cartTotal)
        }
        if (tippingValuesAsPercentages) {
            // toInt truncates toward zero: a base of 1999 at 15 percent gives 299.85 and becomes
            // 299.
            val tipAmount = (totalValueToBeTipped * (value.toDouble() / 100)).toInt()
            val tipAmountAsString =
                currencyFormatter.format(currencyMajorUnitFormatter.toCurrencyMajorUnit(tipAmount))
            return TippingOption(
                type = type,
                title = "$value%",
                description = "+$tipAmountAsString",
                validationValue = tipAmount
            )
        }
        // Fixed-amount tips have no description, and the configured value goes into
        // validationValue unchanged.
        return TippingOption(
            type = type,
            title = currencyFormatter.format(currencyMajorUnitFormatter.toCurrencyMajorUnit(value)),
            description = null,
            validationValue = value
        )
    }

    /**
     * The order counts as scheduled only when scheduledTime holds non-blank text; null, empty or
     * whitespace means not scheduled.
     */
    override fun createOfferValidatorChecker(
        restaurantId: Int,
        scheduledTime: String?,
    ): OfferValidationChecker {
        return OfferValidationChecker(
            channelNames,
            isScheduledTime = !scheduledTime.isNullOrBlank(),
            restaurantId = restaurantId,
            enableRestaurantSpecificValidation = enableRestaurantSpecificValidation,
            enableScheduleOrderOffers = enableScheduleOrderOffers
        )
    }

    /**
     * True for any non-delivery channel. For delivery the raw threshold, not converted to major
     * units, is compared with gross or totalDue as chosen by showSubTotalPriceInCart. A threshold
     * of 1500 against a total of 1499 gives false, while 1500 gives true.
     */
    override fun ValidateCartResponse.isDeliveryLimitExceeded(
        channelName: String?,
        minimumDeliveryThreshold: Int
    ) =
        channelName != channelNames.delivery || minimumDeliveryThreshold <= (
                    if (showSubTotalPriceInCart) {
                        subTotalPriceFunction
                    } else {
                        totalPriceFunction
                    }.invoke(cartTotal)
                    )

    override fun ValidateCartResponse.toBagValues(currencyFormatter: CurrencyFormatter): BagValues {
        // One entry per tax line, labelled by its type.
        val taxValues = cartTotal.taxes.map {
            BagValues.TaxValue(
                taxRate = it.type,
                taxValue = currencyFormatter.format(currencyMajorUnitFormatter.toCurrencyMajorUnit(it.amount))
            )
        }
        val taxValue = cartTotal.taxes.sumOf { it.amount }
        // Donations whose final amount equals BASE_PRICE_VALUE, zero, are dropped.
        val donations = cartTotal.donations
            .filter { it.finalAmount != BASE_PRICE_VALUE }
            .map {
                BagValues.Donation(
                    currencyFormatter.format(currencyMajorUnitFormatter.toCurrencyMajorUnit(it.finalAmount)),
                    it.id.toString()
                )
            }
        // Fees appear in this fixed order: delivery, service, small order, takeout, bag fee. Any
        // fee whose id is unset or not in the response is skipped. Each additionalFeeIds access
        // reads sharedState again.
        val fees = buildList<BagValues.Fee> {

            // DELIVERY
            createFee(
                this@toBagValues,
                BagValues.FeeType.DELIVERY,
                additionalFeeIds.deliveryFeeId,
                currencyFormatter
            )?.let(::add)
            // SERVICE
            createFee(
                this@toBagValues,
                BagValues.FeeType.SERVICE,
                additionalFeeIds.serviceFee,
                currencyFormatter
            )?.let(::add)
            // SMALLORDER
            createFee(
                this@toBagValues,
                BagValues.FeeType.SMALLORDER,
                additionalFeeIds.smallOrderFee,
                currencyFormatter
            )?.let(::add)
            // TAKEOUT
            createFee(
                this@toBagValues,
                BagValues.FeeType.TAKEOUT,
                additionalFeeIds.takeoutFeeId,
                currencyFormatter
            )?.let(::add)
            // BAG_FEE
            createFee(
                this@toBagValues,
                BagValues.FeeType.BAGFEE,
                additionalFeeIds.bagFeeCartId,
                currencyFormatter
            )?.let(::add)
        }

        val bottleDepositCartId = additionalFeeIds.bottleDepositCartId
        // A deposit is shown only when a bottle deposit id is set and a deposit with that id
        // exists; a null deposits list yields none.
        val deposit =
            cartTotal.deposits?.find { bottleDepositCartId != null && it.id == bottleDepositCartId }?.let {
                // This choice follows showSubTotalPriceInCart rather than showSummaryInGrossPrice,
                // unlike the fees and base bag value.
                val depositValue = if (showSubTotalPriceInCart) {
                    currencyFormatter.format(currencyMajorUnitFormatter.toCurrencyMajorUnit(it.net))
                } else {
                    currencyFormatter.format(currencyMajorUnitFormatter.toCurrencyMajorUnit(it.gross))
                }
                BagValues.Deposit(depositValue)
            }

        val formatCurrency = { fee: Int ->
            currencyFormatter.format(currencyMajorUnitFormatter.toCurrencyMajorUnit(fee))
        }
        // totalBagValue always uses gross, while baseBagValue switches between gross and net.
        val grossAmount = grossAmountFunction.invoke(cartTotal)
        val netAmount = netAmountFunction.invoke(cartTotal)
        // totalDiscount is originalAmount minus totalDue, for example 2000 minus 1750 formats 250.
        return BagValues(
            totalValue = formatCurrency(cartTotal.totalDue),
            totalBagValue = formatCurrency(grossAmount),
            baseValue = formatCurrency(cartTotal.net),
            baseBagValue = formatCurrency(if (showSummaryInGrossPrice) grossAmount else netAmount),
            totalDiscount = formatCurrency(cartTotal.originalAmount - cartTotal.totalDue),
            totalTax = formatCurrency(taxValue),
            totalEnergy = "-",
            taxValues = if (showSummaryInGrossPrice && hideSummaryTaxes) {
                // Tax lines are hidden only when both the gross-display and hide-taxes flags are
                // set; totalTax is still filled in.
                listOf()
            } else {
                taxValues
            },
            roundingAdjustment = cartTotal.fiscalRoundingAdjust.takeIf {
                (it ?: 0) != 0
            }?.let {
                // Only a non-null, non-zero rounding adjustment is shown; otherwise the field
                // stays null.
                formatCurrency(it)
            },
            isLargeOrder = isLargeOrder ?: false,
            depositCost = deposit,
            feeItems = fees,
            donationItems = donations
        )
    }

    /**
     * Needs exactly two configured values. The result order is no tip, option 1, option 2, custom,
     * and both no tip and custom carry zero as their validation value.
     */
    override fun ValidateCartResponse.toTippingValues(currencyFormatter: CurrencyFormatter): List<TippingOption> {
        // Any other count, including zero or three, disables tipping entirely rather than using
        // part of the list.
        if (tippingValues.size != 2) {
            Napier.d {
                "Tipping values is not valid! Tipping Option not available!"
            }
            return emptyList()
        }

        val noTippingValue = TippingOption(
            type = TippingAmountType.NoTip,
            title = null,
            description = null,
            validationValue = BASE_PRICE_VALUE
        )
        val smallTippingValue =
            calculateTipValue(
                tippingValues[0],
                TippingAmountType.Option1,
                currencyFormatter
            )
        val mediumTippingValue =
            calculateTipValue(
                tippingValues[1],
                TippingAmountType.Option2,
                currencyFormatter
            )
        val customValue = TippingOption(
            type = TippingAmountType.Custom(null),
            title = null,
            description = null,
            validationValue = BASE_PRICE_VALUE
        )
        Napier.d {
            "TippingOptions: ${listOf(noTippingValue, smallTippingValue, mediumTippingValue, customValue)}"
        }
        return listOf(
            noTippingValue,
            smallTippingValue,
            mediumTippingValue,
            customValue
        )
    }

    override fun ValidateCartResult.updateStateWithValidateBagResult(
        validateCartError: BagValidationApiError?,
        unReservePromotions: (List<BagPromotion>, Boolean) -> Unit,
        replaceProductsInBag: (List<BagProduct>) -> Unit,
        replacePromotionsInBag: (List<BagPromotion>) -> Unit,
    ) {
        // Drops bag products whose code equals one of the current fee ids, so fee lines returned
        // as cart items do not go back into the bag as products.
        val filteredBagProducts = bagProducts.filter {
            it.productCode !in additionalFeeIds.toList()
        }
        // Bag contents are replaced before the validation result is stored, and promotions are
        // unreserved only after both.
        replaceProductsInBag(filteredBagProducts)
        replacePromotionsInBag(bagPromotions)

        state.put(
            OrderAttributes.bagValidationResult,
            BagValidationResult(
                validateCartError = validateCartError,
                removedProductsCount = removedBagProducts.size,
                removedPromotionsCount = removedBagPromotions.size,
                deliveryLimitExceeded = isMinimalDeliveryLimitExceeded,
                formattedDeliveryLimit = formattedDeliveryLimit,
                scheduledTimeState = scheduledTimeState
            )
        )
        // Nothing is unreserved when no promotions were removed; the false flag is passed through
        // to the callback.
        if (removedBagPromotions.isNotEmpty()) {
            unReservePromotions(removedBagPromotions, false)
        }
    }

    override fun validateOfferValidation(
        bag: Bag,
        channel: String,
        scheduledTime: String?,
        replacePromotionsInBag: (List<BagPromotion>) -> Unit,
    ) {
        // Throws before touching the bag when state holds no restaurant id.
        val restaurantId =
            state.restaurantId ?: throw IllegalStateException("restaurantId is null")
        // The bag's promotions are replaced by whatever the checker keeps for this channel,
        // restaurant and scheduling status.
        replacePromotionsInBag(
            createOfferValidatorChecker(restaurantId, scheduledTime)
                .channelExclusivityChecker(
                    bag.promotions(),
                    channel
                )
        )
    }

    companion object {
        /**
         * Zero means no price: it is the validation value for the no-tip and custom options and
         * the donation amount that is filtered out.
         */
        const val BASE_PRICE_VALUE: Int = 0

        // Looks the id up among the fees first, then among the items; a null id matches nothing
        private fun CartTotal.findItemById(id: Long?): CartTotal.Item? {
            return (fees.orEmpty().find { id != null && it.id == id }) ?: items.find {
                id?.let { wantedId -> it.id == wantedId } ?: false
            }
        }
    }
}
