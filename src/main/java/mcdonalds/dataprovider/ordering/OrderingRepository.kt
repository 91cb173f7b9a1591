/*
 * Declares the contract for one restaurant's ordering session: selected restaurant, menu types and
 * catalog, bag contents and validation, point of delivery, payment method, tipping, tax
 * identification data and order placement. Changing state is exposed as RxJava Observables or as
 * PFlow and Flow streams. One-shot lookups and refreshes return Single, and mutations that only
 * report success or failure return Completable. Later steps are suspend functions. Streams carry
 * absence as an empty Optional, while synchronous getters return nullable values, so callers must
 * handle both forms.
 */
package mcdonalds.dataprovider.ordering

import app.gmal.mop.adyen.clientmodels.PaymentActionResult
import app.gmal.mop.analytics.clientmodel.PaymentEvent
import app.gmal.mop.analytics.order.OrderAnalyticsValues
import app.gmal.mop.mcd.delivery.clientmodels.DeliveryOption
import app.gmal.mop.mcd.delivery.clientmodels.ScheduledTimeState
import app.gmal.mop.mcd.order.BagValidationValues
import app.gmal.mop.mcd.order.OrderPromotion
import app.gmal.mop.mcd.order.clientmodels.BagValues
import app.gmal.mop.mcd.order.clientmodels.ClientEvent
import app.gmal.mop.mcd.order.clientmodels.PreRequisiteActionResult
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
import app.gmal.mop.mcd.restaurantcatalog.PointOfDistribution
import app.gmal.mop.mcd.restaurantcatalog.Product
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogGroup
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogMenuType
import app.gmal.mop.mcd.restaurantcatalog.RestaurantInfo
import app.gmal.mop.mcd.wallet.clientmodels.Card
import app.gmal.mop.mcd.wallet.clientmodels.DetailTokenPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.OnSitePayment
import app.gmal.mop.mcd.wallet.clientmodels.PaymentAction
import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType
import app.gmal.mop.mcd.wallet.clientmodels.SelectedPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.StoredPaymentMethod

import com.ralnotra.core.utils.PFlow

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import kotlinx.coroutines.flow.Flow

import mcdonalds.dataprovider.payment.model.MopLatestUsedInvoiceMethod
import mcdonalds.dataprovider.restaurant.model.MopRestaurant

/**
 * Provides order interactions for a single restaurant
 */

interface OrderingRepository {
    val orderStatus: Observable<OrderState>
    /**
     * Absence is an empty Optional rather than null, because RxJava 2 streams cannot emit null.
     */
    val pendingOrderId: Observable<Optional<String>>
    val recentOrders: Observable<List<RecentOrder>>
    /**
     * Nullable, so callers must handle the case where no provider type is available.
     */
    val paymentProvider: PaymentProviderType?
    val latestUsedInvoiceMethod: Observable<MopLatestUsedInvoiceMethod>

    /**
     * Suspending one-shot form of getSelectedRestaurantId, where null stands for what the
     * Observable form carries as an empty Optional.
     */
    suspend fun getSelectedRestaurantIdOrNull(): Int?
    fun setRestaurant(restaurantId: Int)
    fun getSelectedRestaurantId(): Observable<Optional<Int>>
    fun allOngoingOrderValues(): Observable<List<OrderValues>>
    fun hasOngoingOrders(): Observable<Boolean>
    /**
     * A missing order can come back as an empty Optional value instead of an error on the Single.
     */
    fun getOrderValues(checkInCode: String): Single<Optional<OrderValues>>
    fun getCurrentOrderStatus(orderId: String): Observable<Optional<OrderValues>>
    fun setChannelName(channelName: String)
    fun getChannelName(): Observable<Optional<String>>
    /**
     * Synchronous and nullable, unlike the stream-based getters around it.
     */
    fun getRestaurantData(restaurantId: Int): MopRestaurant?
    fun isMidTransPaymentProvider(): Boolean

    /**
     * cvv is nullable, so this call has no required security code. Completable only reports
     * completion or an error, with no order data.
     */
    fun makeOrder(cvv: String?, returnUrl: String, threeDsSdkVersion: String): Completable
    /**
     * Returns Unit, so any failure reaches the caller as a thrown exception rather than an error
     * signal on a stream.
     */
    suspend fun makeOrderWithOneTimePayment(returnUrl: String, oneTimePaymentData: Card, threeDsSdkVersion: String)

    fun refreshRestaurantInformation(): Single<Boolean>

    fun getBagValidation(): Observable<BagValidationValues>

    fun clearTableServiceSelection()

    fun clearLatestOrder()

    fun validateBagWithoutUserSelectedPriceType(): Completable

    /**
     * isQrCodeScanned defaults to false, so callers that are not handling a scan can omit it.
     * locationId and eatingLocation accept null.
     */
    fun selectPointOfDelivery(
        pointOfDistribution: PointOfDistribution,
        locationId: String?,
        eatingLocation: EatingLocation?,
        isQrCodeScanned: Boolean = false
    )

    fun selectStoredPaymentMethod(storedPaymentMethod: StoredPaymentMethod)

    fun selectOnSitePaymentMethod(cashPaymentMethod: OnSitePayment)

    fun selectTokenPaymentMethod(tokenPaymentMethod: DetailTokenPaymentMethod)

    fun getSelectedLocationId(): Observable<Optional<String>>

    fun getOrderPromotion(offer: Offer): Single<OrderPromotion>

    /**
     * Both IDs are nullable, so an offer can be added with only an OrderPromotion, such as one
     * returned by getOrderPromotion.
     */
    fun addOfferToBag(reservedOfferId: String?, plexureCartId: String?, orderPromotion: OrderPromotion): Completable
    fun removeDealFromBag(bagPromotion: BagPromotion): Completable

    fun getBag(): Observable<List<BagProduct>>

    fun refreshRestaurantCatalog(): Single<Boolean>

    fun getPointsOfDelivery(): Observable<List<PointOfDistribution>>
    /**
     * Synchronous nullable snapshot. The two stream forms that follow give the same value over
     * time as an Observable of Optional and as a PFlow.
     */
    fun getCurrentMenuType(): RestaurantCatalogMenuType?
    fun getCurrentMenuTypeFlowAsObservable(): Observable<Optional<RestaurantCatalogMenuType>>

    fun getMenuTypes(): Observable<List<RestaurantCatalogMenuType>>

    fun setCurrentMenuType(id: Long)

    /**
     * The call suspends before it hands back a stream, which the caller then collects separately.
     */
    suspend fun getMenuTypeFlow(): PFlow<List<RestaurantCatalogMenuType>>
    fun removeCurrentMenuType()
    suspend fun refreshMenuTypes(): Boolean

    /**
     * highlightAmount is optional here but required by getCategoryByMenuTypeId.
     */
    fun getCategoryByCategoryId(categoryId: Long, highlightAmount: Int? = null): Observable<RestaurantCatalogGroup>
    fun getCategoryByMenuTypeId(menuTypeId: Long, highlightAmount: Int): Observable<RestaurantCatalogGroup>

    /**
     * Only productId is required. The Single can yield an empty Optional instead of failing when
     * no product results.
     */
    fun getProduct(
        productId: Long,
        productToCopyCustomisationsFrom: Product? = null,
        categoryGroupId: Long? = null,
        categoryName: String? = null
    ): Single<Optional<Product>>
    fun getRestaurantInfo(): Observable<RestaurantInfo>

    fun refreshOrders(): Single<Boolean>

    fun refreshOrder(orderId: String): Single<Boolean>

    fun clearCashPaymentMethod()

    fun getSelectedPickupMethod(): Observable<Optional<PointOfDistribution>>

    fun getEatingLocationForCurrentPod(): EatingLocation?

    suspend fun handleAdyenActionResult(threeDsResponse: PaymentActionResult, returnUrl: String)

    /**
     * This handler and the three around it each take a result type from a different payment flow
     * and suspend while it is applied.
     */
    suspend fun handlePrerequisitePaymentActionResult(detailTokenPaymentMethod: PreRequisiteActionResult)

    suspend fun handlePaymentWebviewRedirectActionResult(actionResult: PaymentActionResult)

    suspend fun handleMastercardOrderResult(result: PaymentActionResult.MasterCardActionResult)
    /**
     * Returns the PFlow directly without suspending, unlike the handlers above.
     */
    fun observePaymentAction(): PFlow<PaymentAction>
    fun clearPaymentActionOnError()

    fun getPaperBagAvailability(): Single<PaperBagAvailability>

    /**
     * Wraps the Boolean in an Optional, so the result can be true, false or absent.
     */
    fun addRecentOrderToBag(orderId: String): Single<Optional<Boolean>>

    fun addToBag(product: Product): Single<BagProduct>

    /**
     * Maps in the opposite direction to addToBag: it takes a bag entry and yields a Product.
     */
    fun editBagItem(product: BagProduct): Single<Product>

    fun editBagPromotion(bagPromotion: BagPromotion): Single<OrderPromotion>

    fun clearPickupMethod(): Completable

    fun removeFromBag(product: BagProduct): Completable

    fun togglePaperBagProduct(includeBag: Boolean): Completable

    fun togglePaperBagProductAndValidate(includeBag: Boolean): Completable

    fun validateBagWithUserSelectedPriceType(): Completable

    fun unReserveAllDealsInBag(): Completable

    fun validateOffer(offer: Offer): Completable

    fun removePaperBagRelatedProducts()

    fun getOrderAnalyticValues(): Single<Optional<OrderAnalyticsValues>>

    suspend fun validateBagOnBagView()

    suspend fun validateBagOnRestaurantChange()

    suspend fun getCachedTippingOption(): SelectedTipping?
    fun setTinData(tinData: TinData)

    fun getTinData(): Single<Optional<TinData>>

    fun getTippingValues(): Observable<Optional<List<TippingOption>>>

    /**
     * Completable, so a rejected tipping option arrives as onError rather than as a value.
     */
    fun selectTippingOptionAndValidate(type: TippingOption): Completable
    suspend fun clearTippingValue()
    suspend fun getTippingRange(): TippingRange?
    fun clearTinData()

    fun bagRequiresAgeVerification(): Observable<Boolean>
    fun canNotOrderToRestaurant(): Observable<Boolean>
    fun clearStoredPaymentMethod()
    fun clearTokenPaymentMethod()
    /**
     * Suspends before returning the PFlow, and absence inside the stream is an empty Optional.
     */
    suspend fun deliveryOption(): PFlow<Optional<DeliveryOption>>
    fun getBagValues(): Observable<BagValues>
    /**
     * PFlow counterpart of the Observable returned by getChannelName.
     */
    fun getChannelNameAsFlow(): PFlow<Optional<String>>
    fun getCurrentMenuTypeFlow(): PFlow<Optional<RestaurantCatalogMenuType>>
    fun getDealsInBag(): Observable<List<BagPromotion>>
    /**
     * Returns a plain Flow rather than PFlow, unlike the other coroutine streams here.
     */
    fun getOrderEvents(): Flow<PaymentEvent>
    fun getSelectedPaymentMethod(): PFlow<SelectedPaymentMethod>
    fun isDelivery(): Boolean
    fun isQRCodeScanned(): Observable<Optional<Boolean>>
    fun isTinNumberValid(tinNumber: String): Boolean
    fun onClientEvent(event: ClientEvent)
    suspend fun refetchOverridesAndGetIfRestaurantBecameClosed(): Boolean
    fun refreshProductImages(): Single<Boolean>
    fun shouldShowDriveThruWarning(): Observable<DriveThruArriveMessage>
    /**
     * Suspends before returning the stream of Boolean values, which the caller then collects.
     */
    suspend fun shouldShowPaymentButton(): PFlow<Boolean>
    fun validateInternalPromotion()
    /**
     * Observable of Optional, so an empty value means no scheduled time state.
     */
    fun validateScheduledTimeStateFlowAsObservable(): Observable<Optional<ScheduledTimeState>>
    fun willClearBagOnRestaurantChange(): Boolean
}
