/*
 * Declares the cart-validation contract: extensions on a validate-cart response derive bag values,
 * tipping options and a delivery-limit check, while the other members check a bag against a
 * threshold, validate offers and apply a validation result. Bag changes are passed back through
 * caller-supplied callbacks rather than returned.
 */
package app.gmal.mop.mcd.order.repository

import app.gmal.mop.mcd.delivery.clientmodels.TippingAmountType
import app.gmal.mop.mcd.order.Bag
import app.gmal.mop.mcd.order.BagValidationApiError
import app.gmal.mop.mcd.order.OfferValidationChecker
import app.gmal.mop.mcd.order.ValidateCartResult
import app.gmal.mop.mcd.order.clientmodels.BagValues
import app.gmal.mop.mcd.order.internalmodels.TippingOption
import app.gmal.mop.mcd.order.internalmodels.api.ValidateCartResponse
import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.BagPromotion
import app.gmal.mop.text.CurrencyFormatter

interface ValidateCartRepository {
    fun ValidateCartResponse.isDeliveryLimitExceeded(
        channelName: String?,
        minimumDeliveryThreshold: Int
    ): Boolean

    fun ValidateCartResponse.toBagValues(currencyFormatter: CurrencyFormatter): BagValues

    fun ValidateCartResponse.toTippingValues(currencyFormatter: CurrencyFormatter): List<TippingOption>

    fun ValidateCartResponse.calculateTipValue(
        value: Int,
        type: TippingAmountType,
        currencyFormatter: CurrencyFormatter,
    ): TippingOption

    fun bagValueDeliveryFeeExceeded(
        channelName: String?,
        bag: Bag,
        minimumDeliveryThreshold: Int
    ): Boolean

    /**
     * Returns nothing; any promotion changes reach the caller only through replacePromotionsInBag.
     */
    fun validateOfferValidation(
        bag: Bag,
        channel: String,
        scheduledTime: String?,
        replacePromotionsInBag: (List<BagPromotion>) -> Unit,
    )

    fun createOfferValidatorChecker(
        restaurantId: Int,
        scheduledTime: String?
    ): OfferValidationChecker

    /**
     * The error defaults to null, so a result can be applied without one; unreserving promotions
     * and replacing products or promotions are all delegated to the passed lambdas.
     */
    fun ValidateCartResult.updateStateWithValidateBagResult(
        validateCartError: BagValidationApiError? = null,
        unReservePromotions: (promotionsToUnreserve: List<BagPromotion>, didYouWonSelected: Boolean) -> Unit,
        replaceProductsInBag: (List<BagProduct>) -> Unit,
        replacePromotionsInBag: (List<BagPromotion>) -> Unit,
    )
}
