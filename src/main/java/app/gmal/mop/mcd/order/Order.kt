package app.gmal.mop.mcd.order

import app.gmal.mop.analytics.order.OrderAnalyticsValues
import app.gmal.mop.koin.RuntimeVolatileKoinModule
import app.gmal.mop.mcd.order.clientmodels.BagValues
import app.gmal.mop.mcd.order.clientmodels.CancelDetails
import app.gmal.mop.mcd.order.internalmodels.ConfirmAndPayNoteConfig
import app.gmal.mop.mcd.order.internalmodels.OrderCreationStatusType
import app.gmal.mop.mcd.order.internalmodels.OrderValues
import app.gmal.mop.mcd.order.internalmodels.PaperBagAvailability
import app.gmal.mop.mcd.order.internalmodels.RecentOrder
import app.gmal.mop.mcd.order.internalmodels.TippingOption
import app.gmal.mop.mcd.order.internalmodels.TippingRange
import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.BagPromotion
import app.gmal.mop.mcd.restaurantcatalog.EatingLocation
import app.gmal.mop.mcd.restaurantcatalog.Offer
import app.gmal.mop.mcd.restaurantcatalog.Product

import com.ralnotra.core.errors.GmalMopException
import com.ralnotra.core.utils.PFlow
import com.ralnotra.core.utils.PNullableResult
import com.ralnotra.core.utils.PResult

/**
 * The order API covered by the dependency graph: bag contents, offers, ongoing and recent orders,
 * packaging, tipping, plus the settings and payment members it inherits. Changing values are
 * exposed as PFlow streams. One-shot operations suspend and report failure through PResult or
 * PNullableResult rather than throwing. clearBagIfExpired is the exception, since it declares
 * GmalMopException. putPromotionToBag is not suspending and changes only the local bag, so it
 * behaves as an upsert with no server round trip. Bag validation is offered both with and without
 * the price type chosen through togglePaperBagProduct. Callers must pick the variant that matches
 * whether the user has made that choice.
 */
@RuntimeVolatileKoinModule
interface Order :
    OrderSettings,
    Payment {

    /**
     * Describes the POD (point of distribution) for the current order.
     */
    val eatingLocationForCurrentPod: EatingLocation?

    /**
     * Whether the current order is for delivery.
     */
    val isDelivery: Boolean

    /**
     * The sum of the price of the[BagProduct]s and[BagPromotion]s in the bag.
     */
    fun bagValues(): PFlow<BagValues>

    /**
     * A[BagProduct]s in the bag.
     */
    fun bagProducts(): PFlow<List<BagProduct>>

    /**
     * A[BagPromotion]s in the bag.
     */
    fun bagPromotions(): PFlow<List<BagPromotion>>

    /**
     * Whether the bag has products that requires age verification.
     */
    fun bagRequiresAgeVerification(): PFlow<Boolean>

    /**
     * Additional data for bag validation.
     */
    fun bagValidationValues(): PFlow<BagValidationValues>

    /**
     * Emits the order creation status as [OrderCreationStatusType].
     */
    fun orderCreationStatus(): PFlow<OrderCreationStatusType>

    /**
     * It is used to convert the given amount to its minor unit format.
     *
     * Input value
     * amount - Price
     *
     * Output value
     * price in a minor unit format.
     */
    fun convertStringToMinorUnitFormat(amount: Double): Int

    /**
     * This function returns a formatted minor unit amount based on the minor unit formatting of the currency
     * that is configured
     */
    fun formatMinorUnitAmount(amount: Int): String

    /**
     * Refreshes the user's orders.
     */
    suspend fun refreshOrders(): PResult<Boolean>

    /**
     * Refreshes the order with the given [orderId].
     */
    suspend fun refreshOrder(orderId: String): PResult<Boolean>

    /**
     * Validates the entire bag with the user selected price type, if its set via [togglePaperBagProduct] method
     */
    suspend fun validateBagWithUserSelectedPriceType(): PResult<Unit>

    /**
     * Validates the entire bag without a user selected price type.
     */
    suspend fun validateBagWithoutUserSelectedPriceType(): PResult<Unit>

    /**
     * Validates an offer.
     *
     * @param offer - Offer to validate
     */
    suspend fun validateOffer(offer: Offer): PResult<Unit>

    /**
     * Re-checks the promotions in the bag against the offer rules of the current channel.
     */
    fun validateInternalPromotion(): PResult<Unit>

    /**
     * Gets the [OrderPromotion] for the given offer.
     */
    suspend fun getOrderPromotion(offer: Offer): PResult<OrderPromotion>

    /**
     * Gets the [OrderPromotion] for a [BagPromotion] in the bag.
     */
    suspend fun orderPromotionFromBag(bagPromotion: BagPromotion): PResult<OrderPromotion>

    /**
     * Adds a[Product] to the bag.
     */
    suspend fun putProductToBag(product: Product): PResult<BagProduct>

    /**
     * Adds a[OrderPromotion] to bag locally, does not call any bag operation APIs.
     *
     * Note that it is the implementation's choice which operation it
     * will do, therefore it should be considered UPSERT.
     */
    fun putPromotionToBag(promotion: OrderPromotion): PResult<Unit>

    /**
     * Removes a[BagPromotion] from the bag.
     */
    fun removePromotionFromBag(bagPromotion: BagPromotion)

    /**
     * Removes a[BagProduct] from the bag.
     */
    fun removeProductFromBag(bagProduct: BagProduct)

    /**
     * When user toggles off the packaging page, remove all the paper bag related products
     */
    fun removePaperBagRelatedProducts()

    /**
     * When a different delivery address is selected for the cart, we should set the phone number property.
     */
    fun refreshDeliveryPhoneNumber()

    /**
     * Get a list of all offerIds from live BagPromotion list
     */
    suspend fun allOfferInOngoingOrders(): List<String>

    /**
     * Get a list of all offerIds from BagPromotion list
     */
    suspend fun allOffersInBag(): List<String>

    /**
     * Gives all[OrderValues] for currently ongoing pending orders.
     */
    fun allOngoingOrderValues(): PFlow<List<OrderValues>>

    /**
     * Removes all finished ongoing orders from the list.
     */
    fun clearExpiredOngoingOrders()

    /**
     * Fetches latest order to get analytics event values
     */
    @Deprecated("Not in use in either client, to be removed later")
    suspend fun latestOrderAnalyticsValues(): PNullableResult<OrderAnalyticsValues>

    /**
     * Whether the user has ongoing orders.
     */
    fun hasOngoingOrders(): PFlow<Boolean>

    /**
     * Whether the user has recent or cancelled orders.
     */
    fun hasRecentOrders(): PFlow<Boolean>

    /**
     * Gives [OrderValues] for the pending order with the given [orderId].
     */
    fun pendingOrderStatus(orderId: String): PFlow<OrderValues>

    /**
     * Gives the latest pending order Id from the user's order history.
     */
    fun pendingOrderId(): PFlow<String>

    /**
     * Gives the [OrderValues] of the order with the given [checkInCode].
     */
    suspend fun orderValues(checkInCode: String): PNullableResult<OrderValues>

    /**
     * Clear the current bag if it has expired
     */
    @Throws(GmalMopException::class)
    fun clearBagIfExpired()

    /**
     * The symbol to be used for the currency this store is configured for.
     */
    val currencySymbol: String

    /**
     * True if the currency symbol should be used in front of the value. Use to style the price depending on it.
     */
    val isCurrencySymbolLeading: Boolean

    /**
     * Clears the latest order and checkInCode.
     */
    fun clearLatestOrder()

    /**
     * Returns a user's recent orders, minus cancelled orders.
     */
    fun recentOrders(): PFlow<List<RecentOrder>>

    /**
     * Adds the recent order to the bag
     *
     * We use an ID to find the order to add. The result tells whether the order could be added to the bag.
     */
    suspend fun addRecentOrderToBag(recentOrderId: String): PNullableResult<Boolean>

    /**
     * Gets the number of a user's order, minus cancelled orders.
     */
    suspend fun getRecentOrderCount(): Int

    /**
     * The tipping values according to the tipping configuration.
     */
    fun tippingValues(): PFlow<List<TippingOption>>

    /**
     * Toggles the paper bag selection by user at the packaging page or beta page (wherever a user has the option to select the paper bag)
     * Based on the user's choice, adds the paper bag associated products in the bag
     * The toggleValue is true when "YES" is selected by the user
     * The toggleValue is false when "NO" is selected by the user
     *
     */
    suspend fun togglePaperBagProduct(toggleValue: Boolean): PResult<Unit>

    /**
     * Toggles the paper bag selection by user at the packaging page or beta page (wherever a user has the option to select the paper bag)
     * Based on the user's choice, adds the paper bag associated products in the bag
     * It also validates the bag and check for its errors
     * The toggleValue is true when "YES" is selected by the user
     * The toggleValue is false when "NO" is selected by the user
     *
     */
    suspend fun togglePaperBagProductAndValidate(toggleValue: Boolean): PResult<Unit>

    /**
     * Checks whether packaging modification is available
     */
    suspend fun isPackagingModificationAvailable(): Boolean

    /**
     * Selects the particular tipping option chosen by the user and triggers a bag validation
     */
    suspend fun selectTippingOptionAndValidate(option: TippingOption): PResult<Unit>

    /**
     * Retrieves the tipping range that is returned by the API for the user's selected location
     */
    suspend fun getTippingRange(): TippingRange

    /**
     * It will provide the data whether paper bag option should be shown to the user or not
     */
    suspend fun getPaperBagAvailability(): PResult<PaperBagAvailability>

    /**
     * Returns true if paper bag option is available in the app configuration
     */
    fun isPaperBagEnabledForPOD(): Boolean

    /**
     * Delete a delivery order that has been confirmed but was canceled by the customer on the delivery screen
     *
     * */
    suspend fun cancelDeliveryOrder(cancelDetails: CancelDetails): PResult<Boolean>

    /**
     * Whether the table service override is disabled and a QR code has been scanned.
     */
    suspend fun hasDisableTableServiceOverrideAndScannedQRCode(): PResult<Boolean>

    /**
     * Note configurations for the confirm and pay screen.
     */
    val confirmAndPayNoteConfigs: List<ConfirmAndPayNoteConfig>
}
