/*
 * Backs the ordering screens. Whenever the selected restaurant id changes, it refreshes that
 * restaurant's catalog and then rebuilds one OrderWallData stream, published as LiveData, from ten
 * repository and view-model streams. The pending-order state (Idle, Processing, Success,
 * Canceled), the cached reserved offer and the previous pickup restaurant live in
 * SavedStateHandle, so they survive process recreation. Restaurant, pickup-point, channel, TIN,
 * tipping and payment steps are passed on to OrderingRepository, PaymentHost and Order. Rx
 * subscriptions end with the view model through autoDispose(this), and coroutines run in
 * viewModelScope; setUpToasts is the exception and is bound to the caller's lifecycle.
 */
package com.ralnotra.ordering.viewmodel

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.gmal.mop.GmalMopApplicationInterface
import app.gmal.mop.saveState
import app.gmal.mop.analytics.order.OrderAnalyticsValues
import app.gmal.mop.mcd.delivery.clientmodels.ScheduledTimeState
import app.gmal.mop.mcd.order.BagValidationValues
import app.gmal.mop.mcd.order.Order
import app.gmal.mop.mcd.order.internalmodels.OrderValues
import app.gmal.mop.mcd.order.internalmodels.RecentOrder
import app.gmal.mop.mcd.order.internalmodels.SelectedTipping
import app.gmal.mop.mcd.order.internalmodels.Successful
import app.gmal.mop.mcd.order.internalmodels.TinData
import app.gmal.mop.mcd.order.internalmodels.TippingOption
import app.gmal.mop.mcd.restaurantcatalog.EatingLocation
import app.gmal.mop.mcd.restaurantcatalog.OpeningStatus
import app.gmal.mop.mcd.restaurantcatalog.PodType
import app.gmal.mop.mcd.restaurantcatalog.PointOfDistribution
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogGroup
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogMenuType
import app.gmal.mop.mcd.restaurantcatalog.RestaurantInfo
import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType
import app.gmal.mop.mcd.wallet.clientmodels.SelectedPaymentMethod
import com.adyen.threeds2.ThreeDS2Service
import com.ralnotra.core.utils.PFlow
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.mds.exceptionLogger
import com.ralnotra.ordering.PreferenceManager
import com.ralnotra.ordering.analytics.OrderAnalyticsData
import com.ralnotra.ordering.analytics.OrderingAnalyticsViewModel
import com.ralnotra.ordering.base.ToastManager
import com.ralnotra.ordering.base.toEvents
import com.ralnotra.ordering.checkout.BaseCheckOutFragment
import com.ralnotra.ordering.model.PendingOrderState
import com.ralnotra.ordering.pickupoption.model.SavedOldOrderRestaurant
import com.ralnotra.presentation.orderwall.OrderWallEvent
import com.ralnotra.presentation.orderwall.OrderWallState
import com.ralnotra.presentation.orderwall.OrderWallViewModel
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDispose
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.awaitFirst
import mcdonalds.core.rx.AutoDisposeViewModel
import mcdonalds.core.util.combineLatest
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.TaxIdentificationNumberManager
import mcdonalds.dataprovider.UserPrefManager
import mcdonalds.dataprovider.config.delivery_disableScheduleOrder
import mcdonalds.dataprovider.config.delivery_enabled
import mcdonalds.dataprovider.config.order_extraInPDP
import mcdonalds.dataprovider.config.order_showPriceDisclaimerBeforeCheckout
import mcdonalds.dataprovider.config.order_showPriceDisclaimerInCheckoutForEatIn
import mcdonalds.dataprovider.config.order_showPriceDisclaimerInCheckoutForTakeAway
import mcdonalds.dataprovider.config.order_sharedlibSettings_defaultChannelName
import mcdonalds.dataprovider.config.order_sharedlibSettings_deliveryChannelName
import mcdonalds.dataprovider.di.DependencyNotFoundException
import mcdonalds.dataprovider.di.DependencyRetrievalException
import mcdonalds.dataprovider.extension.toLiveData
import mcdonalds.dataprovider.quavaza3.MopKmpIntegration
import mcdonalds.dataprovider.quavaza3.navigateToWebView
import mcdonalds.dataprovider.intent.McdInternalIntent
import mcdonalds.dataprovider.ordering.Optional
import mcdonalds.dataprovider.ordering.OrderingRepository
import mcdonalds.dataprovider.ordering.filterNotNullOptional
import mcdonalds.dataprovider.ordering.model.ReservedOffer
import mcdonalds.dataprovider.payment.PaymentHost
import mcdonalds.dataprovider.restaurant.model.MopRestaurant
import mcdonalds.restaurant.RestaurantApi
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import org.koin.core.error.NoDefinitionFoundException
import timber.log.Timber

/**
 * userPrefManager is not kept as a property; its only use is to supply the login subject during
 * construction.
 */
class OrderViewModel internal constructor(
    private val savedStateHandle: SavedStateHandle,
    private val config: ConfigurationManager,
    private val gmalMopApplication: GmalMopApplicationInterface,
    userPrefManager: UserPrefManager,
    private val taxIdentificationNumberManager: TaxIdentificationNumberManager,
    private val order: Order,
    val orderingRepository: OrderingRepository,
    internal val analyticsViewModel: OrderingAnalyticsViewModel,
    private val orderWallViewModel: OrderWallViewModel,
    val toastManager: ToastManager,
    val preferenceManager: PreferenceManager,
    internal val paymentHost: PaymentHost,
    private val crashlytics: Crashlytics
) : AutoDisposeViewModel(), KoinComponent {

    /**
     * Set by callers and read only by buildPurchaseOrderAnalyticsData, which passes null on as it
     * is.
     */
    var distanceToRestaurantInMeters: Int? = null

    /**
     * Stored under CACHED_RESERVED_OFFER in SavedStateHandle, so it survives process recreation;
     * clearCachedReservedOffer removes the key, and afterwards this reads null.
     */
    var cachedReservedOffer: ReservedOffer?
        get() = savedStateHandle[CACHED_RESERVED_OFFER]
        set(value) = savedStateHandle.set(CACHED_RESERVED_OFFER, value)

    /**
     * Pushed false after a successful catalog refresh, and true when a refresh or the order-wall
     * stream fails. catalogError is built from the subject held at construction, so assigning a
     * new subject here does not reach catalogError.
     */
    var hasCatalogError: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * Starts as an empty Optional and is reset to empty after every delivery or pickup restaurant
     * selection.
     */
    val hasAddressUnavailableError: BehaviorSubject<Optional<Throwable>> =
        BehaviorSubject.createDefault(Optional<Throwable>(null))

    /**
     * refreshOrderWall and refreshOrdersAsync read its current value; only true counts as logged
     * in, and a missing value counts as logged out.
     */
    private val loggedInSubject: BehaviorSubject<Boolean> =
        userPrefManager.getLoginSubject()

    /** Chooses again the pickup method the checkout's state was saved with (BaseCheckOutFragment.onSaveInstanceState). */
    internal var pickupToRestore: (() -> Unit)? = null

    /**
     * Seeded once from the TIN selected at construction, or from placeholder data when none is
     * selected; checkTaxIdentificationData pushes each later value.
     */
    var taxIdentificationDataSubject: BehaviorSubject<TinData> =
        BehaviorSubject.createDefault(
            taxIdentificationNumberManager.getSelected()
                ?.toTinData()
                ?: TinData("", "", "", null, "", "", "", "")
        )
    /**
     * Fed only from restaurantChangingFlow in init; while it is true, subscribeOrderWall drops
     * every combined wall value.
     */
    private val loadingCategoryDataSubject: BehaviorSubject<Boolean> =
        BehaviorSubject.createDefault(false)

    /**
     * refreshCatalog resets it to false on success, error or disposal; callers can set it through
     * isRestaurantChanging().
     */
    private val restaurantChangingFlow = MutableStateFlow(value = false)

    val productAddedToBag: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * Counts successful catalog refreshes, so each refresh yields a new value even when the
     * catalog content is the same.
     */
    val menuCatalogRefreshed: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)

    val catalogError: LiveData<Boolean> = hasCatalogError.toLiveData()

    /**
     * Posted when a table-service deep link finds no open table-service point of distribution.
     */
    val tableServiceUnavailableEvent = MutableLiveData<Unit>()

    /**
     * Zips three repository refreshes, so it succeeds only when all three succeed; any failure
     * reaches the caller as an error and skips the map and flatMap below. On success it pushes
     * false to hasCatalogError, bumps the refresh counter, then emits false.
     */
    private fun refreshCatalog(): Single<Boolean> {
        return Singles.zip(
            orderingRepository.refreshRestaurantInformation(),
            orderingRepository.refreshRestaurantCatalog(),
            orderingRepository.refreshProductImages()
        ) { _, _, _ -> Unit }
            .map { false }
            .flatMap { hasError ->
                hasCatalogError.onNext(hasError)
                // The subject always holds a value because it has a default, so the fallback is
                // not reached in practice; for example, 2 becomes 3.
                menuCatalogRefreshed.onNext((menuCatalogRefreshed.value ?: 0) + 1)
                Single.just(hasError)
            }
            .doFinally {
                // doFinally runs on success, error and disposal alike, so the changing flag cannot
                // stay true after a refresh ends.
                restaurantChangingFlow.value = false
            }
    }

    /**
     * Returns true only when the id differs from the currently selected one; a missing current id
     * makes any id count as a change. Toast records are cleared first, so the new restaurant's
     * toasts can show again.
     */
    internal suspend fun updateRestaurantSelection(restaurantId: Int): Boolean {
        val restaurantChanged = orderingRepository.getSelectedRestaurantIdOrNull() != restaurantId
        if (restaurantChanged) {
            toastManager.clearToastedRestaurantEvents()
            toastManager.clearToastedMenuEvents()
            analyticsViewModel.setSelectedRestaurant(restaurantId)

            orderingRepository.setRestaurant(restaurantId)
        }

        return restaurantChanged
    }

    /**
     * Each read returns the repository's observable afresh.
     */
    val bagValidationValues: Observable<BagValidationValues>
        get() = orderingRepository.getBagValidation()

    fun addRecentOrderToBag(orderId: String) =
        orderingRepository.addRecentOrderToBag(orderId)

    /**
     * Stays true until the order-wall stream first delivers data or fails.
     */
    val orderWallDataLoading = MutableLiveData(true)
    val orderWallData: MutableLiveData<OrderWallData> by lazy { MutableLiveData<OrderWallData>() }
    val restaurantInfo: Observable<RestaurantInfo>
        get() = orderingRepository.getRestaurantInfo()

    /**
     * The suspending attach runs in the caller's scope, so cancelling that scope also cancels the
     * attach.
     */
    fun attachPresenter(
        presenter: BaseCheckOutFragment,
        coroutineScope: CoroutineScope
    ) {
        coroutineScope.launch {
            paymentHost.attachPresenter(presenter)
        }
    }

    fun isDelivery() = orderingRepository.isDelivery()

    fun isDeliveryEnabled() = config.delivery_enabled

    fun isLoggedIn(): BehaviorSubject<Boolean> = loggedInSubject

    fun isLoadingCategoryData(): BehaviorSubject<Boolean> = loadingCategoryDataSubject

    /**
     * Returns the backing flow itself, so writes by callers reach loadingCategoryDataSubject
     * through the collector in init.
     */
    fun isRestaurantChanging(): MutableStateFlow<Boolean> = restaurantChangingFlow

    fun isQRCodeScanned(): Observable<Optional<Boolean>> {
        return orderingRepository.isQRCodeScanned()
    }

    fun isWalletRefreshed(): Flow<Boolean> = paymentHost.isWalletRefreshed()

    fun isSinglePaymentMethodProvider(): Boolean =
        paymentHost.isSinglePaymentMethodProvider()

    /**
     * Scheduled ordering needs delivery mode, and the config must not disable it.
     */
    fun isScheduledDeliveryOrderEnabled(): Boolean {
        return isDelivery() && !config.delivery_disableScheduleOrder
    }

    fun isRestaurantClosed(): Observable<Boolean> =
        restaurantInfo.map { it.status == OpeningStatus.CLOSED }

    /**
     * Repeated equal statuses are dropped before filtering; the cast follows the filter, so it
     * only ever sees Successful values.
     */
    val orderCompletedStatus: Observable<Successful>
        get() = orderingRepository.orderStatus
            .distinctUntilChanged()
            .filter { it is Successful }
            .map { it as Successful }

    /**
     * The filter ensures the value is non-null before the !! below. Repeated ids are dropped.
     */
    fun getSelectedRestaurant(): Observable<Optional<MopRestaurant>> =
        orderingRepository.getSelectedRestaurantId()
            .distinctUntilChanged()
            .filter { it.value != null }
            .map { Optional(orderingRepository.getRestaurantData(it.value!!)) }

    fun getEatingLocationForCurrentPod(): EatingLocation? =
        orderingRepository.getEatingLocationForCurrentPod()

    fun getMenuTypes(): Observable<List<RestaurantCatalogMenuType>> =
        orderingRepository.getMenuTypes()

    fun getPointsOfDelivery(): Observable<List<PointOfDistribution>> =
        orderingRepository.getPointsOfDelivery()

    fun getSelectedLocationId(): Observable<Optional<String>> =
        orderingRepository.getSelectedLocationId()

    fun getSelectedPaymentMethod(): PFlow<SelectedPaymentMethod> =
        orderingRepository.getSelectedPaymentMethod()

    fun getSelectedPickupMethod(): Observable<Optional<PointOfDistribution>> =
        orderingRepository.getSelectedPickupMethod()

    /**
     * Lets FeatureBannerSeen be emitted once per view model, not once per banner display; it is
     * reset in init.
     */
    var hasBannerShownEventTriggered = false

    fun handleBannerShownAction() {
        if (!hasBannerShownEventTriggered) {
            orderWallViewModel.emit(OrderWallEvent.FeatureBannerSeen)
            hasBannerShownEventTriggered = true
        }
    }

    fun handleBannerClickedAction(activity: Activity?) {
        orderWallViewModel.emit(OrderWallEvent.FeatureBannerPressed)
    }

    /**
     * The order of steps matters. The catalog is refreshed for each distinct non-null restaurant
     * id, and the order wall is only subscribed after that refresh succeeds, so no wall data
     * exists before the first successful refresh. observeOn(mainThread) delivers through the main
     * looper, so the callbacks run after construction has set the properties declared below this
     * block, which subscribeOrderWall reads.
     */
    init {
        orderWallViewModel.emit(OrderWallEvent.ViewAppeared(""))
        // The restaurant load is started here and not observed; its result is not used in this
        // class.
        RestaurantApi
            .loadRestaurants()
            .toObservable<Any>()
            .autoDispose(this)
            .subscribe()

        orderingRepository
            .getSelectedRestaurantId()
            .distinctUntilChanged()
            .filterNotNullOptional()
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(this)
            .subscribe {
                // Each new restaurant id starts its own refresh; on success the wall is rebuilt,
                // which disposes the previous wall subscription.
                refreshCatalog()
                    .autoDispose(this)
                    .subscribe({ subscribeOrderWall() }, { hasCatalogError.onNext(true) })
            }

        // setValue must run on the main thread, so the view model has to be created there.
        orderWallDataLoading.value = true

        hasBannerShownEventTriggered = false

        // Stores the selected TIN in the repository only when the repository accepts its number;
        // exceptions go to exceptionLogger and do not crash the scope.
        viewModelScope.launch(exceptionLogger) {
            val taxIdentificationData: TaxIdentificationNumberManager.Tin? =
                taxIdentificationNumberManager.getSelected()
            if (taxIdentificationData != null) {
                val isTaxIdentificationDataValid =
                    orderingRepository.isTinNumberValid(taxIdentificationData.number)
                if (isTaxIdentificationDataValid) {
                    orderingRepository.setTinData(taxIdentificationData.toTinData())
                }
            }
        }

        // Runs for the view model's lifetime. StateFlow skips consecutive equal values, so the
        // subject only sees changes.
        viewModelScope.launch {
            restaurantChangingFlow.collect { isChanging ->
                loadingCategoryDataSubject.onNext(isChanging)
            }
        }
    }

    /**
     * Emits a new pair each time either the login state or the category-loading state changes.
     */
    private val loggedInAndLoadingCategory: Observable<OrderWallCreateSubjectData> =
        Observables.combineLatest(
            loggedInSubject,
            loadingCategoryDataSubject
        ) { isLoggedIn, isLoadingCategoryData ->
            OrderWallCreateSubjectData(isLoggedIn, isLoadingCategoryData)
        }

    private val restaurantInfoStream = restaurantInfo
        .map { RestaurantInfoData(restaurantInfo = it) }

    /**
     * The order wall's data: the chosen menu type's catalog (six highlighted items a group) with the orders,
     * channel, sign-in and loading state, restaurant, bag validation, scheduled time and order-wall state.
     */
    private var orderWallDisposable: Disposable? = null

    /**
     * Disposes any earlier wall subscription first, so only one is live. combineLatest emits
     * nothing until all ten sources have emitted at least once; until then orderWallDataLoading
     * stays true. Category groups are requested with six items each.
     */
    private fun subscribeOrderWall() {
        // This stream is used twice in the combine below, so the repository's menu-type stream
        // gets two subscriptions.
        val menuType = orderingRepository.getCurrentMenuTypeFlowAsObservable().filterNotNullOptional()
        orderWallDisposable?.dispose()
        // The debounce keeps only the last value of a burst: five updates 50 ms apart produce one
        // delivery 200 ms after the last. An error ends the stream, and the wall then stays
        // unchanged until the next successful catalog refresh re-subscribes it.
        orderWallDisposable = Observables.combineLatest(
            menuType.flatMap { orderingRepository.getCategoryByMenuTypeId(it.id, 6) },
            orderingRepository.allOngoingOrderValues(),
            orderingRepository.recentOrders,
            orderingRepository.getChannelName(),
            loggedInAndLoadingCategory,
            menuType,
            restaurantInfoStream,
            bagValidationValues,
            orderingRepository.validateScheduledTimeStateFlowAsObservable(),
            orderWallViewModel.state.asObservable()
        ) { category, ongoingOrders, recentOrders, channelName, subjectData, chosenMenuType, restaurant, bagValidation, scheduledTime, state ->
            OrderWallData(
                category, subjectData.isLoggedIn, ongoingOrders, recentOrders, subjectData.isLoadingCategoryData, channelName.value,
                restaurant.restaurantInfo, chosenMenuType, bagValidation, scheduledTime.value, state
            )
        }
            .filter { !it.isLoadingCategoryData }
            .debounce(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(this)
            .subscribe({
                orderWallDataLoading.value = false
                orderWallData.value = it
            }, {
                orderWallDataLoading.value = false
                hasCatalogError.onNext(true)
                it.printStackTrace()
            })
    }

    /**
     * The login check runs inside the coroutine, so it sees the value at the moment the coroutine
     * starts.
     */
    fun refreshOrderWall() {
        viewModelScope.launch(exceptionLogger) {
            if (loggedInSubject.value == true) {
                orderingRepository.refreshOrders().await()
            }
        }
    }

    /**
     * Picks the first menu type; with an empty list it returns without changing anything.
     */
    fun refreshMenuTypes() {
        viewModelScope.launch(exceptionLogger) {
            val menuCategories = orderingRepository.getMenuTypes().awaitFirst()
            val chosenMenuType = menuCategories.firstOrNull() ?: return@launch
            // If no wall data has been set yet, it stays unset: the order wall's observer takes only wall data.
            orderWallData.value?.let { orderWallData.value = it.copy(chosenMenuType = chosenMenuType) }
        }
    }

    /**
     * A missing config list reads as empty, so every product then gets false.
     */
    fun showExtrasInProductDetail(productId: Long): Boolean{
        return config.order_extraInPDP.orEmpty().contains(productId)
    }

    /**
     * With a null restaurantId, neither the selection nor doAfterRestaurantChange runs, but the
     * table-service point of distribution is still set. The callback runs even when the selection
     * reports no change; that case is only logged.
     */
    fun selectRestaurantAndPodFromDeepLink(restaurantId: Int?, tableNumber: String?, isQrCodeScanned: Boolean, pod: PointOfDistribution? = null, doAfterRestaurantChange: () -> Unit) {
        viewModelScope.launch(exceptionLogger) {
            if(restaurantId != null){
                val isSelectRestaurantSuccesfull = selectPickupRestaurant(restaurantId)
                if(!isSelectRestaurantSuccesfull) {
                    crashlytics.log("Id=$restaurantId is current restaurant id")
                }

                doAfterRestaurantChange()
            }

            setTableServicePODAndNumber(tableNumber, isQrCodeScanned, pod)
        }
    }

    // Uses the given pod only if it is an open table-service pod, otherwise looks one up among the points of delivery.
    private fun setTableServicePODAndNumber(tableNumber: String?, isQrCodeScanned: Boolean, pod: PointOfDistribution?) {
        // A CLOSED opening status rules the given pod out, and the lookup below is used instead.
        val tableServicePod = pod?.takeIf {
            PodType.tableServiceType.contains(it.type) && it.openingHours.status != OpeningStatus.CLOSED
        }
        if (tableServicePod != null) {
            orderingRepository.selectPointOfDelivery(tableServicePod, tableNumber, null, isQrCodeScanned)
            if (isQrCodeScanned) {
                refreshAfterPodSelection()
            }
            return
        }
        // Only the first list emission is used; the first open table-service pod in it wins.
        // postValue is used because this callback has no observeOn and may run off the main
        // thread.
        getPointsOfDelivery()
            .take(1)
            .autoDispose(this)
            .subscribe { pods ->
                val availablePod = pods.firstOrNull {
                    PodType.tableServiceType.contains(it.type) && it.openingHours.status != OpeningStatus.CLOSED
                }
                if (availablePod != null) {
                    orderingRepository.selectPointOfDelivery(availablePod, tableNumber, null, isQrCodeScanned)
                    if (isQrCodeScanned) {
                        refreshAfterPodSelection()
                    }
                } else {
                    tableServiceUnavailableEvent.postValue(Unit)
                }
            }
    }

    /**
     * Resets the pending-order state to Idle through the same path as every other state change.
     */
    fun clearPendingOrderState() = setProcessingOrder(PendingOrderState.Idle)

    /**
     * Each call adds another subscription, disposed at ON_DESTROY of the given owner, not when the
     * view model is cleared. Equal menu-type and restaurant pairs are dropped, and a one-second
     * debounce lets only the last pair of a burst schedule toasts. isDelivery() is read when each
     * pair arrives.
     */
    fun setUpToasts(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        scheduledTime: String? = null,
        scheduledTimeState: ScheduledTimeState? = null
    ) {
        Timber.tag("MCDInspect").d("setUpToasts called with scheduledTime: $scheduledTime, scheduledTimeState: $scheduledTimeState")
        val restaurantStream = Observables.combineLatest(
            orderingRepository.getCurrentMenuTypeFlowAsObservable(),
            restaurantInfo
        )
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .debounce(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())

        restaurantStream.autoDispose(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY))
            .subscribe {
                // A missing current menu type passes null menu events.
                toastManager.scheduleToasts(
                    activity = activity,
                    lifecycleOwner = lifecycleOwner,
                    restaurantEvents = it.second.toEvents(isDelivery()),
                    menuEvents = it.first.value?.toEvents(),
                    scheduledTime = scheduledTime,
                    scheduledTimeEvents = scheduledTimeState?.toEvents()
                )
            }

    }

    fun canNotOrderToRestaurant(): Observable<Boolean> =
        orderingRepository.canNotOrderToRestaurant()

    fun clearProductAddedToBagFlag() {
        productAddedToBag.onNext(false)
    }

    fun setProductAddedToBagFlag() {
        productAddedToBag.onNext(true)
    }

    /**
     * Switching the channel always clears the cash, stored and token payment methods;
     * setPickupMode does the same.
     */
    fun setDeliveryMode() {
        orderingRepository.setChannelName(
            config.order_sharedlibSettings_deliveryChannelName
        )
        clearSelectedPaymentMethod()
    }

    fun setPickupMode() {
        orderingRepository.setChannelName(
            config.order_sharedlibSettings_defaultChannelName
        )
        clearSelectedPaymentMethod()
    }

    fun clearSelectedPaymentMethod() {
        clearCashPaymentMethod()
        clearStoredPaymentMethod()
        clearTokenPaymentMethod()
    }

    fun clearCashPaymentMethod() = orderingRepository.clearCashPaymentMethod()

    fun clearStoredPaymentMethod() = orderingRepository.clearStoredPaymentMethod()

    fun clearTokenPaymentMethod() = orderingRepository.clearTokenPaymentMethod()

    fun removePaperBagRelatedProducts() = orderingRepository.removePaperBagRelatedProducts()

    /**
     * The three disclaimer flags are read from config once, at construction; later config changes
     * do not reach this instance.
     */
    val showPriceDisclaimerBeforeCheckout =
        config.order_showPriceDisclaimerBeforeCheckout
    val showPriceDisclaimerInCheckoutForEatIn =
        config.order_showPriceDisclaimerInCheckoutForEatIn
    val showPriceDisclaimerInCheckoutForTakeAway =
        config.order_showPriceDisclaimerInCheckoutForTakeAway

    /**
     * Duration is the current time minus the value returned for the stored payment timestamp. For
     * example, a stored 1,000 and a current 6,500 give 5,500 ms. The stored timestamp is cleared
     * after it is read, so the order of these two calls matters.
     */
    fun buildPurchaseOrderAnalyticsData(orderAnalyticsValues: OrderAnalyticsValues?): OrderAnalyticsData {
        val timestamp = System.currentTimeMillis()

        val duration = timestamp - preferenceManager.getPaymentDuration(timestamp)
        preferenceManager.clearOrderTimestamp()

        return OrderAnalyticsData(
                orderingRepository.getCurrentMenuType()?.dayPartType?.name,
                distanceToRestaurantInMeters,
                duration,
                orderAnalyticsValues
        )
    }

    /**
     * Restored from SavedStateHandle; Idle is used only when no value was saved under the key.
     */
    private val processingOrder: MutableLiveData<PendingOrderState> = savedStateHandle.getLiveData(
            key = PROCESSING_ORDER,
            initialValue = PendingOrderState.Idle
    )

    /**
     * Holds the pickup restaurant that was cached before the latest selectPickupRestaurant call.
     */
    private val oldOrderRestaurant = savedStateHandle.getMutableStateFlow(OLD_ORDER_RESTAURANT, SavedOldOrderRestaurant())

    /**
     * The state changes first; the timestamp saved here is the one buildPurchaseOrderAnalyticsData
     * later subtracts.
     */
    fun startProcessingPayment() {
        setProcessingOrder(PendingOrderState.Processing.PaymentStart)
        preferenceManager.saveOrderTimestamp(System.currentTimeMillis())
    }

    fun onPaymentFinished() {
        setProcessingOrder(PendingOrderState.Processing.PaymentFinished)
    }

    fun onOrderSuccess(checkInCode: String) {
        setProcessingOrder(PendingOrderState.Success(checkInCode))
    }

    fun cancelProcessingOrder() {
        setProcessingOrder(PendingOrderState.Canceled)
    }

    fun isProcessingOrder(): LiveData<PendingOrderState> = processingOrder

    /**
     * Logs only the state's class name, so values such as the check-in code stay out of the log.
     * The value is written to SavedStateHandle and to the LiveData; setValue needs the main
     * thread.
     */
    internal fun setProcessingOrder(value: PendingOrderState) {
        crashlytics.log("OrderViewModel.setProcessingOrder ${value::class.java.name}")
        savedStateHandle[PROCESSING_ORDER] = value
        processingOrder.value = value
    }

    /**
     * Patches only wall data that already exists, with the repository's current menu type; if
     * there is no current menu type, nothing changes.
     */
    private fun refreshAfterPodSelection() {
        viewModelScope.launch {
            val currentMenuType = orderingRepository.getCurrentMenuType() ?: return@launch
            orderWallData.value?.let { orderWallData.value = it.copy(chosenMenuType = currentMenuType) }
        }
    }

    /**
     * A TIN number of length zero is not checked with the repository; the repository's TIN data is
     * cleared instead. Valid data is stored. Either way, the subject receives the data, valid or
     * not.
     */
    fun checkTaxIdentificationData() {
        val taxIdentificationNumberData: TinData =
            taxIdentificationNumberManager.getSelected()?.toTinData()
                ?: TinData("", "", "", "", "", "", "", "")

        val isTinDataNotEmpty: Boolean =
            taxIdentificationNumberData.tinNumber.length > 0

        val isTaxIdentificationDataValid = isTinDataNotEmpty &&
                isTaxIdentificationNumberValid(taxIdentificationNumberData.tinNumber)
        if (isTaxIdentificationDataValid) {
            orderingRepository.setTinData(taxIdentificationNumberData)
        } else {
            orderingRepository.clearTinData()
        }
        taxIdentificationDataSubject.onNext(taxIdentificationNumberData)
    }
    internal fun clearAddressUnavailableError() {
        hasAddressUnavailableError.onNext(Optional(null))
    }
    fun isTaxIdentificationNumberValid(taxIdentificationNumber: String): Boolean {
        return orderingRepository.isTinNumberValid(taxIdentificationNumber)
    }

    fun selectTippingOptionAndValidate(option: TippingOption): Completable {
        return orderingRepository.selectTippingOptionAndValidate(option)
    }

    /**
     * Caches the delivery restaurant before changing the selection; unlike selectPickupRestaurant,
     * it does not clear the cash payment method.
     */
    suspend fun selectDeliveryRestaurant(id: Int) {
        order.cacheDeliveryRestaurant(id)
        updateRestaurantSelection(id)
        validateInternalPromotion()
        clearAddressUnavailableError()
    }

    /**
     * The previous pickup id is saved into oldOrderRestaurant before the new id is cached, so the
     * old value can still be read. The return value is updateRestaurantSelection's result: false
     * when the id was already selected.
     */
    suspend fun selectPickupRestaurant(id: Int): Boolean {
        oldOrderRestaurant.update { cached ->
            cached.copy(order.cachedPickupRestaurantId())
        }

        order.cachePickupRestaurant(id)
        val updateSelection = updateRestaurantSelection(id)
        clearCashPaymentMethod()
        validateInternalPromotion()
        clearAddressUnavailableError()

        return updateSelection
    }

    fun willClearBagOnRestaurantChange(): Boolean = orderingRepository.willClearBagOnRestaurantChange()


    /**
     * Both flags are only written and read by callers; nothing in this class changes them.
     */
    var restaurantSelectedViaDeeplink = false
    var isPickupOptionDeeplinkSkip = false

    /**
     * Unlike refreshOrderWall, the login check runs before launching, at call time.
     */
    internal fun refreshOrdersAsync() {
        if (loggedInSubject.value == true) {
            viewModelScope.launch(exceptionLogger) {
                orderingRepository.refreshOrders().await()
            }
        }
    }

    suspend fun refetchOverridesAndGetIfRestaurantBecameClosed(): Boolean =
        orderingRepository.refetchOverridesAndGetIfRestaurantBecameClosed()

    fun validateInternalPromotion() {
        orderingRepository.validateInternalPromotion()
    }

    fun clearCachedReservedOffer() {
        savedStateHandle.remove<ReservedOffer>(CACHED_RESERVED_OFFER)
    }

    /**
     * Skips pending-order ids emitted while an order is still processing, and completes after the
     * first accepted id.
     */
    fun checkForPendingOrder(): Observable<Optional<String>> {
        return orderingRepository.pendingOrderId
            .filter { processingOrder.value !is PendingOrderState.Processing }
            .take(1)
    }

    private var disposable: Disposable? = null

    /**
     * Empty ids are dropped. An error resets the pending state to Idle instead of leaving it
     * processing.
     */
    fun resumeLatestPendingOrder() {
        crashlytics.log("OrderViewModel.resumeLatestPendingOrder")
        checkForPendingOrder()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filterNotNullOptional()
            .autoDispose(this)
            .subscribe(
                { orderId ->
                    resumePendingOrder(orderId)
                },
                {
                    clearPendingOrderState()
                }
            )
    }

    /**
     * The disposable field holds the latest status subscription; a new call disposes the previous
     * one, so only one order is followed. Statuses without a check-in code are ignored; an error
     * resets the state to Idle.
     */
    fun resumePendingOrder(orderId: String) {
        crashlytics.log("OrderViewModel.resumePendingOrder")
        orderingRepository.getCurrentOrderStatus(orderId)
            .filterNotNullOptional()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                disposable?.dispose()
                disposable = it
            }
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(this)
            .subscribe(
                { status ->
                    status.checkInCode?.let { onOrderSuccess(it) }
                },
                {
                    clearPendingOrderState()
                }
            )
    }

    /**
     * Runs in viewModelScope, so the payment coroutine is cancelled when the view model is
     * cleared.
     */
    fun makeOrderWithOneTimePayment(bundleExtra: Bundle) {
        viewModelScope.launch {
            oneTimePaymentCoroutine(bundleExtra)
        }
    }

    suspend fun continueAdyenThreeDSFlow(intent: Intent) {
        paymentHost.continueAdyenThreeDSFlow(intent)
    }

    /**
     * The result code and data are passed together as one Pair.
     */
    fun continueGooglePayPayment(resultCode: Int, data: Intent?) {
        viewModelScope.launch {
            paymentHost.continueGooglePayPayment(Pair(resultCode, data))
        }
    }

    /**
     * A provider with an entry in customRedirectUrls uses that URL; every other provider uses
     * defaultThreeDSRedirectUrl. The 3DS2 SDK version is sent with the order.
     */
    fun makeOrder(cvv: String?): Completable {
        val redirectUrl = customRedirectUrls[orderingRepository.paymentProvider] ?: defaultThreeDSRedirectUrl
        val sdkVersion = ThreeDS2Service.INSTANCE.sdkVersion
        return orderingRepository.makeOrder(cvv, redirectUrl, sdkVersion)
    }

    suspend fun getCachedTippingValue(): SelectedTipping? {
        return orderingRepository.getCachedTippingOption()
    }


    suspend fun clearTippingValue() {
        orderingRepository.clearTippingValue()
    }

    fun getCategoryByCategoryId(categoryId: Long): Observable<RestaurantCatalogGroup> {
        return orderingRepository.getCategoryByCategoryId(categoryId)
    }

    /**
     * Returns at once for a null uri. A missing result parameter compares as not equal, so only an
     * explicit abort result, with the matching provider, clears the payment action and cancels.
     */
    fun shouldClearPaymentActionOnGoPayCancel(uri: Uri?) {
        val fullUrl = uri ?: return
        if (orderingRepository.isMidTransPaymentProvider() && fullUrl.getQueryParameter("result").equals("abort")) {
            orderingRepository.clearPaymentActionOnError()
            setProcessingOrder(PendingOrderState.Canceled)
        }
    }

    /**
     * Resolves MopKmpIntegration from the Koin root scope. A missing definition is logged and
     * rethrown as DependencyNotFoundException; any other failure becomes
     * DependencyRetrievalException. The more specific catch comes first so it takes precedence.
     * startNutrition follows the same steps.
     */
    fun startFaq(fragment: Fragment, url: String) {
        val mopKmpIntegration: MopKmpIntegration = try {
            GlobalContext.get().scopeRegistry.rootScope
                .get<MopKmpIntegration>(MopKmpIntegration::class, null, null)
        } catch (e: NoDefinitionFoundException) {
            Timber.e(e, "Dependency not found for ${MopKmpIntegration::class.java}. Message: ${e.message}")
            throw DependencyNotFoundException("Dependency not found for ${MopKmpIntegration::class.java}", e)
        } catch (e: Exception) {
            Timber.e(e, "Unexpected error while getting dependency ${MopKmpIntegration::class.java}. Message: ${e.message}")
            throw DependencyRetrievalException("Unexpected error while getting dependency ${MopKmpIntegration::class.java}", e)
        }
        navigateToWebView(url, mopKmpIntegration)
    }

    fun startNutrition(fragment: Fragment, url: String) {
        val mopKmpIntegration: MopKmpIntegration = try {
            GlobalContext.get().scopeRegistry.rootScope
                .get<MopKmpIntegration>(MopKmpIntegration::class, null, null)
        } catch (e: NoDefinitionFoundException) {
            Timber.e(e, "Dependency not found for ${MopKmpIntegration::class.java}. Message: ${e.message}")
            throw DependencyNotFoundException("Dependency not found for ${MopKmpIntegration::class.java}", e)
        } catch (e: Exception) {
            Timber.e(e, "Unexpected error while getting dependency ${MopKmpIntegration::class.java}. Message: ${e.message}")
            throw DependencyRetrievalException("Unexpected error while getting dependency ${MopKmpIntegration::class.java}", e)
        }
        navigateToWebView(url, mopKmpIntegration)
    }

    fun saveState() {
        gmalMopApplication.saveState()
    }

    /**
     * Built only in subscribeOrderWall; refreshMenuTypes and refreshAfterPodSelection copy it with
     * a new chosenMenuType.
     */
    data class OrderWallData(
        val category: RestaurantCatalogGroup,
        val isLoggedIn: Boolean,
        val ongoingOrderValues: List<OrderValues>,
        val recentOrders: List<RecentOrder>,
        val isLoadingCategoryData: Boolean,
        val channelName: String? = null,
        val restaurantInfo: RestaurantInfo,
        val chosenMenuType: RestaurantCatalogMenuType,
        val bagValidationValues: BagValidationValues,
        val scheduledTimeState: ScheduledTimeState? = ScheduledTimeState.NotApplicable,
        val orderWallState: OrderWallState
    )

    data class OrderWallCreateSubjectData(
        val isLoggedIn: Boolean,
        val isLoadingCategoryData: Boolean
    )

    data class RestaurantInfoData(
        val restaurantInfo: RestaurantInfo
    )

    /**
     * The three private keys name SavedStateHandle entries, so renaming one loses state saved
     * under the old name.
     */
    companion object {
        const val GOOGLE_PAY_REQUEST_CODE = 2849
        const val REQUEST_GOOGLE_PAY_LOAD_PAYMENT_DATA = 10001

        private const val PROCESSING_ORDER = "isProcessingOrder"
        private const val OLD_ORDER_RESTAURANT = "oldOrderRestaurant"
        private const val CACHED_RESERVED_OFFER = "cachedReservedOffer"
        val defaultThreeDSRedirectUrl: String = "mcdinternal://app.mcdonalds.ordering.3ds1/${McdInternalIntent.buildType}/ordering"
        /**
         * Providers absent from this map fall back to defaultThreeDSRedirectUrl in makeOrder.
         */
        val customRedirectUrls: Map<PaymentProviderType, String> = mapOf(
            PaymentProviderType.CyberSource to "",
            PaymentProviderType.Kcp to "",
            PaymentProviderType.RalvoLix to "mcdinternal://app.mcdonalds.payment.3ds1/${McdInternalIntent.buildType}/payment-return",
        )
        /**
         * The arguments are positional, so their order must match TinData's constructor
         * parameters.
         */
        private fun TaxIdentificationNumberManager.Tin.toTinData() = TinData(
            number,
            firstName,
            lastName,
            name,
            city,
            state,
            street,
            zipCode,
        )
    }


}
