/*
 * Adapts the coroutine- and Flow-based Order, RestaurantCatalog, Wallet and Delivery objects to
 * the OrderingRepository contract, which mixes RxJava 2 types with suspend functions and PFlow.
 * Suspend calls are wrapped in rxSingle or rxCompletable, which run their block again on every
 * subscription, so nothing happens until something subscribes. Flows become Observables through
 * asObservable, and nullable results are carried inside Optional. A few methods call several
 * collaborators in a fixed order, notably setRestaurant, selectPointOfDelivery and
 * unReserveAllDealsInBag, while most of the rest pass one call straight through.
 */
package com.ralnotra.dataprovider.mop

import app.gmal.mop.adyen.clientmodels.PaymentActionResult
import app.gmal.mop.analytics.clientmodel.PaymentEvent
import app.gmal.mop.analytics.order.OrderAnalyticsValues
import app.gmal.mop.mcd.delivery.Delivery
import app.gmal.mop.mcd.delivery.clientmodels.DeliveryOption
import app.gmal.mop.mcd.delivery.clientmodels.ScheduledTimeState
import app.gmal.mop.mcd.order.BagValidationValues
import app.gmal.mop.mcd.order.Order
import app.gmal.mop.mcd.order.OrderPromotion
import app.gmal.mop.mcd.order.clientmodels.BagValues
import app.gmal.mop.mcd.order.clientmodels.ClientEvent
import app.gmal.mop.mcd.order.clientmodels.PreRequisiteActionResult
import app.gmal.mop.mcd.order.internalmodels.OrderData
import app.gmal.mop.mcd.order.internalmodels.OrderState
import app.gmal.mop.mcd.order.internalmodels.OrderValues
import app.gmal.mop.mcd.order.internalmodels.PaperBagAvailability
import app.gmal.mop.mcd.order.internalmodels.RecentOrder
import app.gmal.mop.mcd.order.internalmodels.SelectedTipping
import app.gmal.mop.mcd.order.internalmodels.TinData
import app.gmal.mop.mcd.order.internalmodels.TippingOption
import app.gmal.mop.mcd.order.internalmodels.TippingRange
import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.BagPromotion
import app.gmal.mop.mcd.restaurantcatalog.DriveThruArriveMessage
import app.gmal.mop.mcd.restaurantcatalog.EatingLocation
import app.gmal.mop.mcd.restaurantcatalog.Offer
import app.gmal.mop.mcd.restaurantcatalog.PodType
import app.gmal.mop.mcd.restaurantcatalog.PointOfDistribution
import app.gmal.mop.mcd.restaurantcatalog.Product
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalog
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogGroup
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogMenuType
import app.gmal.mop.mcd.restaurantcatalog.RestaurantInfo
import app.gmal.mop.mcd.wallet.Wallet
import app.gmal.mop.mcd.wallet.clientmodels.Card
import app.gmal.mop.mcd.wallet.clientmodels.DetailTokenPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.OnSitePayment
import app.gmal.mop.mcd.wallet.clientmodels.PaymentAction
import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType
import app.gmal.mop.mcd.wallet.clientmodels.SelectedPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.StoredPaymentMethod

import com.ralnotra.core.utils.PFlow
import com.ralnotra.core.utils.getOrThrow
import com.ralnotra.presentation.mop.models.MopDealToUnreserve

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle

import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.recentOrdersAvailableNow
import mcdonalds.dataprovider.config.order_disableKeepBagOnRestaurantChange
import mcdonalds.dataprovider.loyalty.MOPDealRepository
import mcdonalds.dataprovider.ordering.Optional
import mcdonalds.dataprovider.ordering.OrderingRepository
import mcdonalds.dataprovider.ordering.asOptionalFlow
import mcdonalds.dataprovider.payment.MopPaymentProvider
import mcdonalds.dataprovider.payment.model.MopLatestUsedInvoiceMethod
import mcdonalds.dataprovider.restaurant.model.MopRestaurant
import mcdonalds.dataprovider.restaurants.MopRestaurantProvider

import org.koin.core.component.KoinComponent

/**
 * All seven dependencies arrive through the constructor, and mopApiModule supplies them by type.
 * restaurantCatalog and order are internal, so other code in the module can reach them directly.
 */
public class OrderRepository(
    internal val restaurantCatalog: RestaurantCatalog,
    internal val order: Order,
    private val mopDealRepository: MOPDealRepository,
    private val wallet: Wallet,
    private val delivery: Delivery,
    private val mopRestaurantProvider: MopRestaurantProvider,
    private val mopPaymentProvider: MopPaymentProvider,
) : OrderingRepository, KoinComponent {
    override fun addOfferToBag(
        reservedOfferId: String?,
        plexureCartId: String?, 
        orderPromotion: OrderPromotion,
    ): Completable {
        // The offer id and cart id are written onto the caller's OrderPromotion right away, at
        // call time, while putPromotionToBag runs only once the returned Completable is
        // subscribed. A caller that never subscribes still sees the promotion changed.
        orderPromotion.reservedOfferId = reservedOfferId
        orderPromotion.plexureCartId = plexureCartId
        // Dispatchers.Main runs the bag update on the main dispatcher. Wrappers below that pass no
        // dispatcher run in the coroutine library's default context.
        return rxCompletable(Dispatchers.Main) {
            order.putPromotionToBag(orderPromotion)
        }
    }

    /**
     * The result from getOrThrow is wrapped in Optional, so a null result still lets the Single
     * succeed.
     */
    override fun addRecentOrderToBag(orderId: String): Single<Optional<Boolean>> = rxSingle(Dispatchers.Main) {
        Optional(order.addRecentOrderToBag(orderId).getOrThrow())
    }

    /**
     * Emits the BagProduct the order created for the product, after it passes through getOrThrow.
     */
    override fun addToBag(product: Product): Single<BagProduct> = rxSingle(Dispatchers.Main) {
        order.putProductToBag(product).getOrThrow()
    }

    /**
     * With Dispatchers.Main the order flow is collected on the main dispatcher, while most other
     * asObservable calls here pass no context.
     */
    override fun allOngoingOrderValues(): Observable<List<OrderValues>> =
        order.allOngoingOrderValues().asObservable(Dispatchers.Main)

    override fun bagRequiresAgeVerification(): Observable<Boolean> =
        order.bagRequiresAgeVerification().asObservable()

    override fun canNotOrderToRestaurant(): Observable<Boolean> =
        restaurantCatalog.canNotOrderToRestaurant().asObservable()

    /**
     * Clears the wallet's on-site payment selection and leaves the order alone.
     */
    override fun clearCashPaymentMethod() {
        wallet.clearOnSitePaymentMethod()
    }

    override fun clearLatestOrder() {
        order.clearLatestOrder()
    }

    override fun clearPaymentActionOnError() {
        order.clearPaymentActionOnError()
    }

    override fun clearPickupMethod(): Completable = rxCompletable(Dispatchers.Main) {
        order.clearPickupMethod()
    }

    override fun clearStoredPaymentMethod() {
        wallet.clearStoredPaymentMethod()
    }

    /**
     * The table-service choice is stored as the order's location id, so clearing the choice clears
     * that id.
     */
    override fun clearTableServiceSelection() {
        order.clearLocationId()
    }

    override fun clearTinData() {
        order.clearTinData()
    }

    override suspend fun clearTippingValue() {
        order.clearTippingValue()
    }

    override fun clearTokenPaymentMethod() = wallet.clearTokenPaymentMethod()

    override suspend fun deliveryOption(): PFlow<Optional<DeliveryOption>> =
        delivery.deliveryOption().asOptionalFlow()

    /**
     * Turns a bag line back into an editable Product by asking restaurantCatalog.productFromBag,
     * not the order.
     */
    override fun editBagItem(product: BagProduct): Single<Product> {
        return rxSingle(Dispatchers.Main) {
            restaurantCatalog.productFromBag(product).getOrThrow()
        }
    }

    override fun editBagPromotion(bagPromotion: BagPromotion): Single<OrderPromotion> {
        return rxSingle(Dispatchers.Main) {
            order.orderPromotionFromBag(bagPromotion).getOrThrow()
        }
    }

    override fun getBag(): Observable<List<BagProduct>> =
        order.bagProducts().asObservable()

    override fun getBagValidation(): Observable<BagValidationValues> =
        order.bagValidationValues().asObservable()

    override fun getBagValues(): Observable<BagValues> = order.bagValues().asObservable()

    override suspend fun getCachedTippingOption(): SelectedTipping? {
        return order.cachedTippingValue()
    }

    override fun getCategoryByCategoryId(
        categoryId: Long,
        highlightAmount: Int?,
    ): Observable<RestaurantCatalogGroup> =
        restaurantCatalog.group(categoryId, highlightAmount).asObservable()

    override fun getCategoryByMenuTypeId(
        menuTypeId: Long,
        highlightAmount: Int,
    ): Observable<RestaurantCatalogGroup> =
        restaurantCatalog.group(menuTypeId, highlightAmount).asObservable()

    /**
     * Built on getChannelNameAsFlow, so the Rx view and the flow view read the same catalog
     * channel stream.
     */
    override fun getChannelName(): Observable<Optional<String>> = getChannelNameAsFlow().asObservable()

    override fun getChannelNameAsFlow(): PFlow<Optional<String>> = restaurantCatalog.channel.asOptionalFlow()

    /**
     * Gives a synchronous snapshot of the catalog's current menu type, while the two Flow variants
     * below observe changes.
     */
    override fun getCurrentMenuType(): RestaurantCatalogMenuType? =
        restaurantCatalog.currentMenuType

    override fun getCurrentMenuTypeFlow(): PFlow<Optional<RestaurantCatalogMenuType>> =
        restaurantCatalog.currentMenuTypeFlow.asOptionalFlow()

    override fun getCurrentMenuTypeFlowAsObservable(): Observable<Optional<RestaurantCatalogMenuType>> =
        restaurantCatalog.currentMenuTypeFlow.asOptionalFlow().asObservable()

    override fun getCurrentOrderStatus(orderId: String): Observable<Optional<OrderValues>> =
        order.pendingOrderStatus(orderId).asOptionalFlow().asObservable()

    override fun getDealsInBag(): Observable<List<BagPromotion>> =
        order.bagPromotions().asObservable()

    override fun getEatingLocationForCurrentPod(): EatingLocation? =
        order.eatingLocationForCurrentPod

    // RxJava 2 emits no nulls, so the provider's stream carries only non-null methods.
    @Suppress("UNCHECKED_CAST")
    override val latestUsedInvoiceMethod: Observable<MopLatestUsedInvoiceMethod>
        get() = mopPaymentProvider.latestUsedInvoiceMethod as Observable<MopLatestUsedInvoiceMethod>

    override suspend fun getMenuTypeFlow(): PFlow<List<RestaurantCatalogMenuType>> =
        restaurantCatalog.menuTypeFlow()

    override fun getMenuTypes(): Observable<List<RestaurantCatalogMenuType>> =
        restaurantCatalog.menuTypeFlow().asObservable()

    /**
     * No dispatcher is given, so unlike the bag mutations, this Single runs in rxSingle's default
     * context.
     */
    override fun getOrderAnalyticValues(): Single<Optional<OrderAnalyticsValues>> = rxSingle {
        Optional(order.latestOrderAnalyticsValues().getOrThrow())
    }

    override fun getOrderEvents(): Flow<PaymentEvent> = order.paymentEventFlow()

    override fun getOrderPromotion(offer: Offer): Single<OrderPromotion> = rxSingle(Dispatchers.Main) {
        order.getOrderPromotion(offer).getOrThrow()
    }

    /**
     * filterNotNull drops null states before conversion, so subscribers only get actual OrderState
     * values, collected on the main dispatcher.
     */
    override val orderStatus: Observable<OrderState>
        get() = order.orderState().filterNotNull().asObservable(Dispatchers.Main)

    override fun getOrderValues(checkInCode: String): Single<Optional<OrderValues>> = rxSingle {
        Optional(order.orderValues(checkInCode).getOrThrow())
    }

    override fun getPaperBagAvailability(): Single<PaperBagAvailability> = rxSingle(Dispatchers.Main) {
        order.getPaperBagAvailability().getOrThrow()
    }

    /**
     * Read from the wallet on every access, so the value can change between reads.
     */
    override val paymentProvider: PaymentProviderType?
        get() = wallet.selectedPaymentProvider

    override val pendingOrderId: Observable<Optional<String>>
        get() = order.pendingOrderId().asOptionalFlow().asObservable()

    override fun getPointsOfDelivery(): Observable<List<PointOfDistribution>> =
        restaurantCatalog.pods().asObservable(Dispatchers.Main)

    override fun getProduct(
        productId: Long,
        productToCopyCustomisationsFrom: Product?,
        categoryGroupId: Long?,
        categoryName: String?,
    ): Single<Optional<Product>> = rxSingle(Dispatchers.Main) {
        // The customisations in productToCopyCustomisationsFrom reach the catalog as
        // usingProductState, together with the optional group id and group name.
        Optional(restaurantCatalog.product(
            id = productId,
            usingProductState = productToCopyCustomisationsFrom,
            groupId = categoryGroupId,
            groupName = categoryName
        ).getOrThrow())
    }

    /**
     * onErrorReturn turns an upstream error into one empty list followed by completion, so after a
     * failure this Observable stops updating.
     */
    override val recentOrders: Observable<List<RecentOrder>>
        get() = order.recentOrdersAvailableNow().asObservable().onErrorReturn {
            emptyList()
        }

    override fun getRestaurantData(restaurantId: Int): MopRestaurant? =
        mopRestaurantProvider.getMopRestaurant(restaurantId)

    override fun getRestaurantInfo(): Observable<RestaurantInfo> =
        restaurantCatalog.restaurantInfo().asObservable()

    override fun getSelectedLocationId(): Observable<Optional<String>> =
        order.selectedLocationId().asOptionalFlow().asObservable()

    override fun getSelectedPaymentMethod(): PFlow<SelectedPaymentMethod> =
        wallet.selectedPaymentMethod()

    override fun getSelectedPickupMethod(): Observable<Optional<PointOfDistribution>> =
        order.selectedPickupMethod().asOptionalFlow().asObservable()

    override fun getSelectedRestaurantId(): Observable<Optional<Int>> =
        order.selectedRestaurant().asOptionalFlow().asObservable()

    /**
     * Takes only the first restaurant id the flow emits, or null if the flow completes without
     * emitting one.
     */
    override suspend fun getSelectedRestaurantIdOrNull(): Int? = order.selectedRestaurant().firstOrNull()

    /**
     * firstOrError takes the first Optional emitted and then ends the subscription. If the stream
     * completes without emitting, the Single fails with NoSuchElementException.
     */
    override fun getTinData(): Single<Optional<TinData>> {
        return order.selectedTinData().asOptionalFlow().asObservable().firstOrError()
    }

    override suspend fun getTippingRange(): TippingRange? {
        return order.getTippingRange()
    }

    override fun getTippingValues(): Observable<Optional<List<TippingOption>>> {
        return order.tippingValues().asOptionalFlow().asObservable()
    }

    /**
     * Only this variant passes returnUrl, and the two below call the overload without it.
     */
    override suspend fun handleAdyenActionResult(adyenActionResult: PaymentActionResult, returnUrl: String) {
        order.handlePaymentActionResult(adyenActionResult, returnUrl).getOrThrow()
    }

    override suspend fun handleMastercardOrderResult(result:  PaymentActionResult.MasterCardActionResult) {
        order.handlePaymentActionResult(result).getOrThrow()
    }

    override suspend fun handlePaymentWebviewRedirectActionResult(actionResult: PaymentActionResult) {
        order.handlePaymentActionResult(actionResult).getOrThrow()
    }

    /**
     * Prerequisite results go to order.handlePrerequisiteAction, not to handlePaymentActionResult.
     */
    override suspend fun handlePrerequisitePaymentActionResult(detailTokenPaymentMethod: PreRequisiteActionResult) {
        order.handlePrerequisiteAction(detailTokenPaymentMethod).getOrThrow()
    }

    override fun hasOngoingOrders(): Observable<Boolean> {
        return order.hasOngoingOrders().asObservable()
    }

    override fun isDelivery(): Boolean = order.isDelivery

    /**
     * True only when the wallet's selected provider is PaymentProviderType.Midtrans, so a null
     * provider gives false.
     */
    override fun isMidTransPaymentProvider(): Boolean = wallet.selectedPaymentProvider == PaymentProviderType.Midtrans

    override fun isQRCodeScanned(): Observable<Optional<Boolean>> =
        order.isQRCodeScanned().asOptionalFlow().asObservable()

    override fun isTinNumberValid(tinNumber: String): Boolean = order.isTinNumberValid(tinNumber)

    override fun makeOrder(encryptedCvv: String?, returnUrl: String, threeDsSdkVersion: String): Completable =
        rxCompletable(Dispatchers.Main) {
            // OrderData is built from returnUrl and threeDsSdkVersion alone, and createOrder runs
            // only once the Completable is subscribed.
            val orderData = OrderData(
                returnUrl = returnUrl,
                threeDsSdkVersion = threeDsSdkVersion
            )
            
            order.createOrder(orderData = orderData).getOrThrow()
        }

    override suspend fun makeOrderWithOneTimePayment(
        returnUrl: String,
        oneTimePaymentData: Card,
        threeDsSdkVersion: String
    ) {
        val orderData = OrderData(
            returnUrl = returnUrl,
            threeDsSdkVersion = threeDsSdkVersion
        )
        // The card reaches createOrder as a separate oneTimePaymentData argument, not inside
        // OrderData. Because this is a suspend function, it runs when called, unlike makeOrder.
        order.createOrder(
            orderData = orderData,
            oneTimePaymentData = oneTimePaymentData
        ).getOrThrow()
    }

    /**
     * Returns the order's payment-action stream without the filterNotNull step that the payment
     * repository applies.
     */
    override fun observePaymentAction(): PFlow<PaymentAction> = order.paymentAction()

    override fun onClientEvent(event: ClientEvent) = order.onClientEvent(event = event)

    override suspend fun refetchOverridesAndGetIfRestaurantBecameClosed(): Boolean {
        return restaurantCatalog.refetchOverridesAndGetIfRestaurantBecameClosed().getOrThrow()
    }

    override suspend fun refreshMenuTypes(): Boolean {
        return restaurantCatalog.refreshMenuTypes().getOrThrow()
    }

    /**
     * refreshOrder, refreshOrders and the three catalog refreshes below run in rxSingle's default
     * context and emit the Boolean that passes through getOrThrow.
     */
    override fun refreshOrder(orderId: String): Single<Boolean> = rxSingle {
        order.refreshOrder(orderId).getOrThrow()
    }

    override fun refreshOrders(): Single<Boolean> = rxSingle {
        order.refreshOrders().getOrThrow()
    }

    override fun refreshProductImages(): Single<Boolean> = rxSingle {
            restaurantCatalog.refreshProductImages().getOrThrow()
    }

    override fun refreshRestaurantCatalog(): Single<Boolean> = rxSingle {
            restaurantCatalog.refreshRestaurantCatalog().getOrThrow()
    }

    override fun refreshRestaurantInformation(): Single<Boolean> = rxSingle {
        restaurantCatalog.refreshRestaurantInformation().getOrThrow()
    }

    override fun removeCurrentMenuType() = restaurantCatalog.removeCurrentSelectedMenuType()

    override fun removeDealFromBag(bagPromotion: BagPromotion): Completable = rxCompletable(Dispatchers.Main) {
        order.removePromotionFromBag(bagPromotion)
    }

    override fun removeFromBag(product: BagProduct): Completable = rxCompletable {
        order.removeProductFromBag(product)
    }

    override fun removePaperBagRelatedProducts() {
        order.removePaperBagRelatedProducts()
    }

    /**
     * selectOnSitePaymentMethod and the stored and token variants below only call the wallet and
     * never the order.
     */
    override fun selectOnSitePaymentMethod(onSitePayment: OnSitePayment) {
        wallet.selectOnSitePaymentMethod(onSitePayment)
    }

    override fun selectPointOfDelivery(
        pointOfDistribution: PointOfDistribution,
        locationId: String?,
        eatingLocation: EatingLocation?,
        isQrCodeScanned: Boolean,
    ) {
        // Steps run in this order: first the pickup method is selected, then the eating location
        // if one was given, then the location id is settled for pods that need one.
        order.apply {
            selectPickupMethod(
                isQRCodeScanned = isQrCodeScanned,
                pointOfDistribution = pointOfDistribution,
            )

            eatingLocation?.let {
                selectEatingLocation(eatingLocation = eatingLocation)
            }
            when {
                // For pods that need a location, a null or blank id leads to clearPickupMethod
                // instead of selectLocationId. For example, CURBSIDE with a null locationId goes
                // to clearPickupMethod, while COUNTER leaves the location id as it was, whatever
                // id is passed.
                pointOfDistribution.type.hasLocationId() -> {
                    if (locationId.isNullOrBlank()) {
                        clearPickupMethod()
                    } else {
                        selectLocationId(locationId = locationId)
                    }
                }
                else -> Unit
            }
        }
    }

    override fun selectStoredPaymentMethod(storedPaymentMethod: StoredPaymentMethod) {
        wallet.selectStoredPaymentMethod(storedPaymentMethod)
    }

    override fun selectTippingOptionAndValidate(type: TippingOption): Completable = rxCompletable {
        order.selectTippingOptionAndValidate(type).getOrThrow()
    }

    override fun selectTokenPaymentMethod(tokenPaymentMethod: DetailTokenPaymentMethod) {
        wallet.selectTokenPaymentMethod(tokenPaymentMethod)
    }

    override fun setChannelName(channelName: String) {
        restaurantCatalog.setChannel(channelName)
    }

    override fun setCurrentMenuType(id: Long) {
        restaurantCatalog.setCurrentSelectedMenuType(id)
    }

    /**
     * The catalog and the order are given the same restaurant id, catalog first.
     */
    override fun setRestaurant(restaurantId: Int) {
        restaurantCatalog.selectRestaurant(restaurantId)
        order.selectRestaurant(restaurantId)
    }

    override fun setTinData(tinData: TinData) {
        order.selectTinData(tinData)
    }

    override fun shouldShowDriveThruWarning(): Observable<DriveThruArriveMessage> =
        restaurantCatalog.shouldShowDriveThruWarning().asObservable()

    override suspend fun shouldShowPaymentButton(): PFlow<Boolean> =
        wallet.shouldShowPaymentButton()

    /**
     * togglePaperBagProduct and togglePaperBagProductAndValidate differ only in the order method
     * they call, and both pass no dispatcher.
     */
    override fun togglePaperBagProduct(includeBag: Boolean): Completable = rxCompletable {
        order.togglePaperBagProduct(toggleValue = includeBag).getOrThrow()
    }

    override fun togglePaperBagProductAndValidate(includeBag: Boolean): Completable = rxCompletable {
        order.togglePaperBagProductAndValidate(toggleValue = includeBag).getOrThrow()
    }

    override fun unReserveAllDealsInBag(): Completable {
        // blockingFirst reads the current bag deals on the calling thread when this method is
        // called, not when the returned Completable is subscribed.
        val bagDeals = getDealsInBag().blockingFirst()
        if (bagDeals.isNotEmpty()) {
            // Each deal becomes one MopDealToUnreserve built from its reservedOfferId and
            // plexureCartId, so three deals in the bag give one call with three entries.
            return mopDealRepository.unReserveOffersAndReload(
                bagDeals.map {
                    MopDealToUnreserve(
                        offerReserveId = it.reservedOfferId,
                        cartId = it.plexureCartId,
                    )

                },
                true)
        }
        // An empty bag skips the deal repository entirely and returns a Completable that has
        // already completed.
        return Completable.complete()
    }

    /**
     * Runs the same order validation as validateBagWithoutUserSelectedPriceType, but suspends
     * instead of returning a Completable.
     */
    override suspend fun validateBagOnBagView() {
        order.validateBagWithoutUserSelectedPriceType().getOrThrow()
    }

    override suspend fun validateBagOnRestaurantChange() {
        order.validateBagWithoutUserSelectedPriceType().getOrThrow()
    }

    /**
     * These two validation Completables run on the main dispatcher, unlike the tipping and
     * paper-bag Completables, which pass no dispatcher.
     */
    override fun validateBagWithUserSelectedPriceType(): Completable = rxCompletable(Dispatchers.Main) {
        order.validateBagWithUserSelectedPriceType().getOrThrow()
    }

    override fun validateBagWithoutUserSelectedPriceType(): Completable = rxCompletable(Dispatchers.Main) {
        order.validateBagWithoutUserSelectedPriceType().getOrThrow()
    }

    /**
     * Neither Rx nor suspend, so the order call and its getOrThrow run synchronously on the
     * caller's thread.
     */
    override fun validateInternalPromotion() {
        order.validateInternalPromotion().getOrThrow()
    }

    override fun validateOffer(offer: Offer): Completable = rxCompletable(Dispatchers.Main) {
        order.validateOffer(offer).getOrThrow()
    }

    /**
     * Delivery is used in only two places, here and in deliveryOption.
     */
    override fun validateScheduledTimeStateFlowAsObservable(): Observable<Optional<ScheduledTimeState>> {
        return delivery.validateScheduledTimeStateFlow().asOptionalFlow().asObservable()
    }

    /**
     * Reads the configuration flag on every call, so a configuration change takes effect at the
     * next check.
     */
    override fun willClearBagOnRestaurantChange(): Boolean =
        ConfigurationManager.getInstance().order_disableKeepBagOnRestaurantChange
}

// Pods where the customer has to supply a location (table, parking spot)
private fun PodType.hasLocationId(): Boolean = when (this) {
    // The when has no else branch, so every new PodType constant must be placed in one of these
    // two groups before this compiles.
    PodType.TABLE_SERVICE_FAMILY,
    PodType.TABLE_SERVICE,
    PodType.TABLE_SERVICE_SINGLE,
    PodType.CURBSIDE -> true
    PodType.COUNTER,
    PodType.COUNTER_FAMILY,
    PodType.COUNTER_SINGLE,
    PodType.DRIVE_THRU,
    PodType.DELIVERY,
    PodType.SELF_RECOVER -> false
}
