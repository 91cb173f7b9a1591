/*
 * Builds and serves the product catalog of the selected restaurant from five cached server
 * responses: menus, status, details, product images and an order setting override. Each
 * fetchAndUpdate method sends the stored etag, writes a new response into the shared
 * MutableRestaurantCatalogStateHolder, and returns the raw result to the refresh methods, which
 * turn it into a PResult flag. getRestaurantCatalogRepository combines those stored results into a
 * fresh repository whenever any of them changes, and every public flow (menu types, restaurant
 * info, products, groups, closed state) is derived from that repository. Selecting a restaurant
 * must come before any fetch, because every restaurant-specific call reads the selected id and
 * fails without it. The companion Module assembles the class from a RestaurantCatalogConfiguration
 * and the application state.
 */
package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.GmalMopApplication
import app.gmal.mop.Persistable
import app.gmal.mop.Stateful
import app.gmal.mop.javascript.JavascriptContext
import app.gmal.mop.javascript.sharedJavascriptContext
import app.gmal.mop.mcd.delivery.internalmodels.DeliveryOptionsOverridesResponse
import app.gmal.mop.mcd.restaurantcatalog.api.MopBffApi
import app.gmal.mop.mcd.restaurantcatalog.api.RestaurantApi
import app.gmal.mop.mcd.restaurantcatalog.api.RestaurantApiImpl
import app.gmal.mop.mcd.restaurantcatalog.configuration.RestaurantCatalogConfiguration
import app.gmal.mop.mcd.restaurantcatalog.configuration.createCurrencyFormatter
import app.gmal.mop.mcd.restaurantcatalog.configuration.createEnergyFormatter
import app.gmal.mop.mcd.restaurantcatalog.configuration.createMopBffApi
import app.gmal.mop.mcd.restaurantcatalog.configuration.createOptionsCurrencyFormatter
import app.gmal.mop.mcd.restaurantcatalog.configuration.requireMarketLanguageCountryCode
import app.gmal.mop.mcd.restaurantcatalog.configuration.requireSesLanguageCountryCode
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.ProductImagesResponse
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantDetailsResponse
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantMenusResponse
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantOrderSettingOverrideResponse
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantStatusResponse
import app.gmal.mop.mcd.restaurantcatalog.repository.RestaurantCatalogRepository
import app.gmal.mop.mcd.restaurantcatalog.repository.RestaurantCatalogRepositoryImplementation
import app.gmal.mop.mcd.restaurantcatalog.repository.createRestaurantCatalogRepositoryImplementation
import app.gmal.mop.mcd.restaurantcatalog.service.getCurrencyMajorUnitFormatter
import app.gmal.mop.mcd.restaurantcatalog.states.MutableRestaurantCatalogStateHolder
import app.gmal.mop.mcd.restaurantcatalog.states.DefaultProductStateFactoryV2
import app.gmal.mop.state.MenuTypeProvider
import app.gmal.mop.state.MenuTypeStateProvider
import app.gmal.mop.state.ScheduledOrderProvider
import app.gmal.mop.state.ScheduledOrderStateProvider
import app.gmal.mop.state.channelNameAttribute
import app.gmal.mop.text.CurrencyFormatter
import app.gmal.mop.text.EnergyFormatter
import app.gmal.mop.util.ChannelNames
import app.gmal.mop.util.Penta
import app.gmal.mop.util.Quad
import app.gmal.mop.util.asPFlow

import com.ralnotra.core.errors.GmalMopException
import com.ralnotra.core.utils.PFlow
import com.ralnotra.core.utils.PNullableResult
import com.ralnotra.core.utils.PResult
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.lib.gmalmopcore.time.ExtendedClock
import com.ralnotra.lib.gmalmopcore.time.ExtendedClockImp
import com.ralnotra.lib.gmalmopcore.utils.AttributeKey
import com.ralnotra.lib.gmalmopcore.utils.Disposable

import io.ktor.http.Url

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.singleOrNull
import kotlinx.coroutines.flow.take

/**
 * Holds no catalog data of its own: the cached responses, the selected restaurant and the channel
 * all live in restaurantCatalogStateHolder, so persistence and disposal are simply passed to it.
 * The menu type id and the scheduled time come through the MenuTypeProvider and
 * ScheduledOrderProvider delegates, which are built on the same application state.
 */
class RestaurantCatalogImplementation(
    private val crashlytics: Crashlytics,
    private val mopBffApi: MopBffApi,
    private val restaurantApi: RestaurantApi,
    private val currencyFormatter: CurrencyFormatter,
    private val optionsCurrencyFormatter: CurrencyFormatter,
    private val energyFormatter: EnergyFormatter,
    internal val restaurantCatalogStateHolder: MutableRestaurantCatalogStateHolder,
    private val sesLanguageCountryCode: String,
    private val ageRestrictedProductIds: List<Long>,
    private val marketLanguageCountryCode: String,
    private val twentyFourHoursClock: Boolean,
    private val channelNames: ChannelNames,
    internal val javascriptContext: JavascriptContext,
    private val restaurantClosingSoonThreshold: Int,
    private val bagFeeId: Long,
    private val tippingEnabled: Boolean,
    private val flexiblePackagingEnabled: Boolean,
    private val takeoutFee: Long?,
    private val maxNumberOfOfferConfig: Int,
    private val hideNutritionValues: Boolean,
    internal val currencyMajorUnitFormatter: CurrencyMajorUnitFormatter,
    private val podRemoteConfiguration: PodRemoteConfiguration,
    private val deliveryOverrides: () -> DeliveryOptionsOverridesResponse?,
    private val refetchOverrides: Boolean,
    private val menuTypeProvider: MenuTypeProvider,
    private val scheduledOrderProvider: ScheduledOrderProvider,
    private val localClock: ExtendedClock = ExtendedClockImp(),
) : RestaurantCatalog,
    Persistable,
    Stateful,
    Disposable,
    MenuTypeProvider by menuTypeProvider,
    ScheduledOrderProvider by scheduledOrderProvider {
    /**
     * Fetch the menus of the selected restaurant.
     */
    override suspend fun refreshRestaurantCatalog(): PResult<Boolean> {
        // Any Throwable is returned as Failure, including the exception thrown when no restaurant
        // is selected.
        return try {
            val menusResult = fetchAndUpdateMenus()
            // The menus result goes through throwIfNotFound before its isSuccessOrNotModified flag
            // is read. A NotFound can therefore surface as a Failure rather than as
            // Success(false).
            val isSuccessOrNotModified = menusResult.throwIfNotFound().isSuccessOrNotModified

            PResult.Success(isSuccessOrNotModified)
        } catch (mopError: Throwable) {
            PResult.Failure(mopError)
        }
    }

    /**
     * Download the images.
     */
    override suspend fun refreshProductImages(): PResult<Boolean> {
        // Images are fetched without a restaurant id, so this refresh works even before a
        // restaurant is selected.
        return try {
            val imagesResult = fetchAndUpdateProductImages()
            val isSuccessOrNotModified = imagesResult.isSuccessOrNotModified

            PResult.Success(isSuccessOrNotModified)
        } catch (mopError: Throwable) {
            PResult.Failure(mopError)
        }
    }

    /**
     * Determines if the currently selected restaurant can not be ordered to.
     *
     * @return True if the selected restaurant can not be ordered to.
     */
    override fun canNotOrderToRestaurant(): PFlow<Boolean> {
        // Recomputes on every new repository and on every change of the scheduled time, so callers
        // see the restaurant close or reopen without polling.
        return combine(getRestaurantCatalogRepository(), scheduledTimeFlow) { repository, scheduledTime ->
            isRestaurantClosed(repository, scheduledTime)
        }.asPFlow()
    }

    /**
     * Refetches the MOP BFF overrides if enabled and returns whether the restaurant can no longer be ordered to.
     */
    override suspend fun refetchOverridesAndGetIfRestaurantBecameClosed(): PResult<Boolean> {
        return try {
            // When refetching is disabled this answers false without any network call, so callers
            // treat the restaurant as still orderable.
            val canNotOrder = if (refetchOverrides) {
                // The override is stored before the closed state is read, so the check that
                // follows sees a repository built with the new override.
                val orderSettingOverride = fetchAndUpdateOrderSettingOverride()

                // first() suspends until the repository flow has emitted. That requires menus,
                // status, details, images and the override to be stored.
                val canNotOrder = canNotOrderToRestaurant().first()
                crashlytics.log("refetchOverrides: overrideResult=${orderSettingOverride::class.simpleName}, canNotOrder=$canNotOrder")

                canNotOrder
            } else {
                false
            }

            PResult.Success(canNotOrder)
        } catch (mopError: Throwable) {
            PResult.Failure(mopError)
        }
    }

    /**
     * Selects the current menu type from the restaurant catalog.
     */
    override suspend fun refreshMenuTypes(): PResult<Boolean> {
        return try {
            // Waits for the first repository built from the stored results. The flag reports only
            // whether a repository was obtained, not whether a current menu type was picked.
            val repository = getRestaurantCatalogRepository().firstOrNull()
            val menuTypes = repository?.let { selectCurrentMenuType(it) }

            PResult.Success(menuTypes != null)
        } catch (mopError: Throwable) {
            PResult.Failure(mopError)
        }
    }

    /**
     * Download restaurant information.
     */
    override suspend fun refreshRestaurantInformation(): PResult<Boolean> {
        return try {
            // The four requests run in parallel. If one throws, coroutineScope cancels the others
            // and the exception is returned as Failure below.
            val (imagesResult, statusResult, detailsResult, overrideResult) = coroutineScope {
                val imagesResult = async { fetchAndUpdateProductImages() }
                val statusResult = async { fetchAndUpdateRestaurantStatus() }
                val detailsResult = async { fetchAndUpdateRestaurantDetail() }
                // The repository waits for a stored override result (Success or NotFound).
                val overrideResult = async { fetchAndUpdateOrderSettingOverride() }

                Quad(imagesResult, statusResult, detailsResult, overrideResult)
            }
            // The awaits here cannot suspend, because coroutineScope has already waited for all
            // four children. Details and the override count as fine on NotFound, but images and
            // status must be Success or NotModified.
            val isSuccessOrNotModified = imagesResult.await().isSuccessOrNotModified
                    && statusResult.await().isSuccessOrNotModified
                    && detailsResult.await().let {
                it is Success || it is NotFound
            } && overrideResult.await().let { it is Success || it is NotFound }

            PResult.Success(isSuccessOrNotModified)
        } catch (mopError: Throwable) {
            PResult.Failure(mopError)
        }
    }

    // Calling this again with the same id keeps every cached response, so a repeated selection
    // costs no refetch.
    override fun selectRestaurant(id: Int) {
        crashlytics.log("RestaurantCatalog.selectRestaurant call from client -> $id")

        val oldSelectedRestaurantId: Int? = restaurantCatalogStateHolder.selectedRestaurantId.value
        // Example: selecting 42 while 42 is selected gives false, and selecting 7 then gives true.
        // The null check is already covered by the inequality.
        val hasChanged = oldSelectedRestaurantId == null || oldSelectedRestaurantId != id

        // The new id is stored before the old results are cleared, so fetches started afterwards
        // use the new restaurant.
        restaurantCatalogStateHolder.setSelectedRestaurantId(id)

        if (hasChanged) {
            // Clearing these results makes the repository flow stop emitting until fresh results
            // are stored. Product images are not cleared because they are not fetched per
            // restaurant.
            with(restaurantCatalogStateHolder) {
                clearRestaurantStatusResult()
                clearRestaurantMenusResult()
                clearRestaurantDetailResult()
                clearOrderSettingOverride()
                clearCurrentMenuType()
            }
        }
    }

    override fun setChannel(channel: String) {
        restaurantCatalogStateHolder.setChannel(channel)
    }

    override val channel: PFlow<String?>
        get() = restaurantCatalogStateHolder.channelName.asPFlow()

    override val currentMenuType: RestaurantCatalogMenuType?
        get() = restaurantCatalogStateHolder.currentMenuType.value

    override val currentMenuTypeFlow: PFlow<RestaurantCatalogMenuType?>
        get() = restaurantCatalogStateHolder.currentMenuType.map { menuType -> menuType }.asPFlow()

    override val paymentTaxDiscountEnabled: Boolean
        get() = restaurantCatalogStateHolder.restaurantDetailResult.value?.data?.paymentTaxDiscountEnabled ?: false

    override fun removeCurrentSelectedMenuType() {
        // Clearing the id makes later non-delivery menu selection fall back to the first available
        // menu type.
        menuTypeId = null
    }

    override fun setCurrentSelectedMenuType(id: Long) {
        // menuTypeFlow also watches this id, so setting it causes a reselection of the current
        // menu type.
        menuTypeId = id
    }

    // The channel, scheduled time and menu type id values are ignored here and serve only as
    // triggers. selectCurrentMenuType reads the current ones itself and stores the chosen menu
    // type as a side effect of collection.
    override fun menuTypeFlow(): PFlow<List<RestaurantCatalogMenuType>> = combine(
        restaurantCatalogStateHolder.channelName,
        scheduledTimeFlow,
        getRestaurantCatalogRepository(),
        menuTypeIdFlow,
    ) { _, _, repository, _ ->
        selectCurrentMenuType(repository)
    }.filterNotNull().asPFlow()

    override fun menuTypes(): PFlow<List<RestaurantCatalogMenuType>> = getRestaurantCatalogRepository().map { repository ->
        repository.allMenuTypes(null)
    }.asPFlow()

    override fun restaurantInfo(): PFlow<RestaurantInfo> {
        return combine(getRestaurantCatalogRepository(), scheduledTimeFlow) { repository, scheduledTime ->
            repository.getRestaurantInfo(isRestaurantClosed(repository, scheduledTime))
        }.asPFlow()
    }

    override fun shouldShowDriveThruWarning(): PFlow<DriveThruArriveMessage> =
        DriveThruWarningFlow(getRestaurantCatalogRepository()).filterNotNull().asPFlow()

    override fun pods(): PFlow<List<PointOfDistribution>> = MappedPodsFlow(getRestaurantCatalogRepository()).asPFlow()

    override suspend fun product(
        id: Long,
        usingProductState: Product?,
        groupId: Long?,
        groupName: String?,
    ): PNullableResult<Product> {
        return try {
            // Each repository emission gets its own DefaultProductStateFactoryV2 bound to that
            // repository, and the same factory is used for both the product state and the Product.
            val product = getRestaurantCatalogRepository()
                .map { repository ->
                    repository.findItemById(id, groupId, groupName)?.let { item ->
                        val stateFactory = DefaultProductStateFactoryV2(repository)
                        // createProductState is given usingProductState, which may be null,
                        // together with the factory and the found item.
                        Product(
                            item,
                            repository,
                            null,
                            createProductState(item, usingProductState, stateFactory),
                            stateFactory,
                            javascriptContext = javascriptContext,
                            priceFormatter = currencyMajorUnitFormatter
                        )
                    }
                }
                .filterNotNull()
                .take(1)
                .singleOrNull()

            PNullableResult.Success(product)
        } catch (mopError: Throwable) {
            PNullableResult.Failure(mopError)
        }
    }

    override suspend fun productFromBag(bagProduct: BagProduct): PResult<Product> {
        return try {
            // take(1) limits the flow to one repository so that single() can finish. single()
            // throws when BagProductFlow emits nothing or more than one value, and that exception
            // becomes a Failure.
            val product = BagProductFlow(getRestaurantCatalogRepository().take(1), bagProduct, this)
                .single()

            PResult.Success(product)
        } catch (mopError: Throwable) {
            PResult.Failure(mopError)
        }
    }

    override fun item(id: Long): PFlow<RestaurantCatalogItem> {
        // Emits nothing for repositories that do not contain the id, instead of emitting null.
        return getRestaurantCatalogRepository().map { restaurantCatalog ->
            restaurantCatalog.findItemById(id)
        }.filterNotNull().asPFlow()
    }

    override fun group(id: Long, highlightAmount: Int?): PFlow<RestaurantCatalogGroup> = getRestaurantCatalogRepository().map { restaurantCatalog ->
        restaurantCatalog.findGroupByMenuTypeId(id, highlightAmount)
            ?: restaurantCatalog.findGroupById(id, highlightAmount)
    }.filterNotNull().asPFlow()

    override suspend fun getCurrentMenuState(): PResult<MenuStatus> {
        return try {
            // The scheduled time is considered only on the delivery channel. For eat-in or takeout
            // the state is that of the current time.
            val scheduledTime = if (restaurantCatalogStateHolder.channelName.value == channelNames.delivery) this.scheduledTime else null
            // Reports CLOSED both when no repository can be built and when the repository has no
            // current menu type.
            val currentMenuState = getRestaurantCatalogRepository().firstOrNull()?.currentMenuType(scheduledTime)?.status ?: MenuStatus.CLOSED

            PResult.Success(currentMenuState)
        } catch (mopError: Throwable) {
            PResult.Failure(mopError)
        }
    }

    override fun clearSavedState() = restaurantCatalogStateHolder.clearSavedState()

    override fun clearAllState() = restaurantCatalogStateHolder.clearAllState()

    override fun save() = restaurantCatalogStateHolder.save()

    @Throws(GmalMopException::class)
    override fun clearAllStateIfExpired() = restaurantCatalogStateHolder.clearAllStateIfExpired()

    override fun dispose() = restaurantCatalogStateHolder.dispose()

    // A restaurant is closed unless it is open, its current menu type is open and at least one of its points of distribution is open.
    internal fun isRestaurantClosed(repository: RestaurantCatalogRepository, scheduledTime: String?): Boolean {
        // Both checks must pass before the points of distribution are examined.
        if (repository.isRestaurantOpen() && repository.currentMenuType(scheduledTime)?.status.isOpen) {
            // The first argument is true only when the repository's delivery channel name equals
            // the selected channel, for example both "delivery". The same scheduled time is passed
            // on so that opening hours are evaluated for the scheduled order.
            val pointsOfDistribution = repository.findPointsOfDistribution(
                repository.getCurrentDeliveryChannelName() == restaurantCatalogStateHolder.channelName.value,
                scheduledTime,
            )
            // One open point of distribution is enough. An empty list leaves the restaurant
            // closed.
            if (pointsOfDistribution.any { pointOfDistribution -> pointOfDistribution.openingHours.status.isOpen }) {
                return false
            }
        }

        return true
    }

    //region API calls
    internal suspend fun fetchAndUpdateMenus(): Result<RestaurantMenusResponse> {
        // Throws before any request when no restaurant is selected.
        val restaurantId = requireSelectedRestaurantId()
        // Sending the previous etag lets the server answer not modified. The stored response is
        // then kept and serves as the current one.
        val previousEtag = restaurantCatalogStateHolder.restaurantMenusResult.value?.etag
        // Without a chosen channel, the menus of the configured default channel are requested.
        val channelName = restaurantCatalogStateHolder.channelName.value ?: channelNames.default
        val result = restaurantApi.menus(restaurantId, channelName, previousEtag)

        // Only a successful response replaces the stored one. Every other outcome leaves the cache
        // as it was and is only returned.
        result.successOrNull()?.also { restaurantMenusResponse -> restaurantCatalogStateHolder.setRestaurantMenusResult(restaurantMenusResponse) }

        return result
    }

    internal suspend fun fetchAndUpdateProductImages(): Result<ProductImagesResponse> {
        val previousEtag = restaurantCatalogStateHolder.productImagesResult.value?.etag
        // No restaurant id is sent, so the stored images are shared across restaurant selections.
        val result = mopBffApi.productImages(previousEtag)

        result.successOrNull()?.also { productImagesResponse -> restaurantCatalogStateHolder.setProductImagesResult(productImagesResponse) }

        return result
    }

    internal suspend fun fetchAndUpdateRestaurantStatus(): Result<RestaurantStatusResponse> {
        val previousEtag = restaurantCatalogStateHolder.restaurantStatusResult.value?.etag
        // The restaurant id is resolved after the etag is read, so a missing selection throws
        // before the network call.
        val result = restaurantApi.status(requireSelectedRestaurantId(), previousEtag)

        result.successOrNull()?.also { statusResponse -> restaurantCatalogStateHolder.setRestaurantStatusResult(statusResponse) }

        return result
    }

    internal suspend fun fetchAndUpdateRestaurantDetail(): Result<RestaurantDetailsResponse> {
        val previousEtag = restaurantCatalogStateHolder.restaurantDetailResult.value?.etag
        // Follows the same conditional request and store-on-success pattern as the status fetch.
        val result = restaurantApi.details(requireSelectedRestaurantId(), previousEtag)

        result.successOrNull()?.also { detailsResponse -> restaurantCatalogStateHolder.setRestaurantDetailResult(detailsResponse) }

        return result
    }

    internal suspend fun fetchAndUpdateOrderSettingOverride(): Result<RestaurantOrderSettingOverrideResponse> {
        val previousEtag = restaurantCatalogStateHolder.orderSettingOverride.value?.etag
        // The override is fetched from the BFF API rather than the restaurant API.
        val result = mopBffApi.restaurantOverridesV2(requireSelectedRestaurantId(), previousEtag)

        // NotFound is stored as well as Success. The override state becomes non-null even when the
        // restaurant has no override, and getRestaurantCatalogRepository waits for exactly that
        // state.
        if (result is Success || result is NotFound) {
            restaurantCatalogStateHolder.setOrderSettingOverride(result)
        }

        return result
    }
    //endregion


    //region Repositories
    internal suspend fun createRestaurantCatalogRepositoryRefreshIfNeeded(): RestaurantCatalogRepository {
        // Fetches all five responses in parallel within one scope. A failure in any of them
        // cancels the rest and propagates out of this method.
        val (menusResult, statusResult, detailsResult, imagesResult, overridesResult) = coroutineScope {
            val menusResultAsync = async { fetchAndUpdateMenus() }
            val statusResultAsync = async { fetchAndUpdateRestaurantStatus() }
            val detailsResultAsync = async { fetchAndUpdateRestaurantDetail() }
            val imagesResultAsync = async { fetchAndUpdateProductImages() }
            val orderSettingOverrideAsync = async { fetchAndUpdateOrderSettingOverride() }

            // These results are awaited only for their side effect of updating the state holder,
            // and their return values are discarded.
            menusResultAsync.await()
            statusResultAsync.await()
            detailsResultAsync.await()
            imagesResultAsync.await()

            // A not modified response keeps the previously stored result, so the stored results are the current ones.
            Penta(
                checkNotNull(restaurantCatalogStateHolder.restaurantMenusResult.value),
                checkNotNull(restaurantCatalogStateHolder.restaurantStatusResult.value),
                checkNotNull(restaurantCatalogStateHolder.restaurantDetailResult.value),
                checkNotNull(restaurantCatalogStateHolder.productImagesResult.value),
                orderSettingOverrideAsync.await(),
            )
        }

        // A stored override NotFound has no success data, so the repository is built with a null
        // override.
        return createRepository(
            menusResult.data,
            statusResult.data,
            detailsResult.data,
            imagesResult.data,
            overridesResult.successOrNull()?.data,
        )
    }

    internal fun createRepository(
        menusResponse: RestaurantMenusResponse,
        statusResponse: RestaurantStatusResponse,
        detailsResponse: RestaurantDetailsResponse,
        productImagesResponse: ProductImagesResponse,
        overridesResponse: RestaurantOrderSettingOverrideResponse?,
    ): RestaurantCatalogRepositoryImplementation {
        // The channel and scheduled time are read at the moment of building, so the repository
        // reflects the selection current when its inputs last changed.
        val channelName: String = restaurantCatalogStateHolder.channelName.value ?: channelNames.default
        // A negative configured value means no local limit.
        val maximumNumberOfRegularOffersPerOrder = if (maxNumberOfOfferConfig < 0) null else maxNumberOfOfferConfig
        // Example: with a configured -1 and no server setting the limit is 5. With a configured 3
        // the limit is 3 whatever the server says, and a configured 0 gives 0.
        val backedMaxNumberOfRegularOffersPerOrder =
            maximumNumberOfRegularOffersPerOrder ?: menusResponse.settings.offerAndPromotions?.maximumNumberOfRegularOffersPerOrder ?: 5
        // The scheduled time is used only on the delivery channel, as in getCurrentMenuState.
        val scheduledTime = if (restaurantCatalogStateHolder.channelName.value == channelNames.delivery) this.scheduledTime else null

        return createRestaurantCatalogRepositoryImplementation(
            sesLanguageCountryCode,
            marketLanguageCountryCode,
            channelName,
            channelNames,
            twentyFourHoursClock,
            menusResponse,
            ageRestrictedProductIds,
            statusResponse,
            detailsResponse,
            productImagesResponse,
            currencyFormatter,
            optionsCurrencyFormatter,
            overridesResponse,
            javascriptContext,
            bagFeeId,
            tippingEnabled,
            flexiblePackagingEnabled,
            takeoutFee,
            backedMaxNumberOfRegularOffersPerOrder,
            restaurantClosingSoonThreshold,
            energyFormatter,
            hideNutritionValues,
            currencyMajorUnitFormatter,
            deliveryOverrides,
            scheduledTime,
            localClock,
            podRemoteConfiguration,
        )
    }

    internal fun selectCurrentMenuType(repository: RestaurantCatalogRepository): List<RestaurantCatalogMenuType> {
        // Delivery ignores the menu type id chosen by the user and always follows the schedule.
        val isDelivery = restaurantCatalogStateHolder.channelName.value == channelNames.delivery
        val scheduledTime = if (isDelivery) this.scheduledTime else null
        val menuTypes = repository.allMenuTypes(scheduledTime)

        when {
            // Picks the first menu type that is open, closing soon or in transition. When none
            // qualifies, the stored current menu type is left as it was rather than cleared.
            isDelivery -> menuTypes.firstOrNull { it.status == MenuStatus.OPEN || it.status == MenuStatus.CLOSING_SOON || it.status == MenuStatus.TRANSITION }?.also { menuType ->
                restaurantCatalogStateHolder.setCurrentMenuType(menuType)
            }

            else -> {
                // Copied to a local so that the null check and the match use the same value.
                val currentMenuTypeId = menuTypeId

                when {
                    currentMenuTypeId != null -> {
                        // An explicit id that matches no menu type in this repository leaves the
                        // stored menu type unchanged.
                        menuTypes.firstOrNull { type -> type.id == currentMenuTypeId }?.also { menuType -> restaurantCatalogStateHolder.setCurrentMenuType(menuType) }
                    }

                    else -> {
                        // Without an explicit id, the choice uses the same status rule as
                        // delivery.
                        menuTypes.firstOrNull { type -> type.status == MenuStatus.OPEN || type.status == MenuStatus.CLOSING_SOON || type.status == MenuStatus.TRANSITION }?.also { menuType -> restaurantCatalogStateHolder.setCurrentMenuType(menuType) }
                    }
                }
            }
        }

        // The full list is returned whether or not a current menu type was chosen.
        return menuTypes
    }

    internal fun getRestaurantCatalogRepository(): Flow<RestaurantCatalogRepository> = with(restaurantCatalogStateHolder) {
        // combine emits only after every input has emitted, and the filterNotNull calls hold it
        // back until menus, status, details and the override are all stored. Each later change of
        // any of the five inputs produces a new repository.
        combine(
            restaurantMenusResult.filterNotNull().map { menusResult -> menusResult.data },
            restaurantStatusResult.filterNotNull().map { statusResult -> statusResult.data },
            restaurantDetailResult.filterNotNull().map { detailsResult -> detailsResult.data },
            productImagesResult.map { productImagesResult -> productImagesResult?.data },
            orderSettingOverride.filterNotNull().map { overridesResult -> overridesResult.successOrNull()?.data },
        ) { menusResponse, statusResponse, detailsResponse, productImagesResponse, overridesResponse ->
            productImagesResponse?.let {
                // Missing product images produce null, which the filterNotNull below drops. The
                // repository therefore never exists without images.
                createRepository(
                    menusResponse = menusResponse,
                    statusResponse = statusResponse,
                    detailsResponse = detailsResponse,
                    productImagesResponse = it,
                    overridesResponse = overridesResponse,
                )
            }
        }.filterNotNull()
    }
    //endregion

    private fun requireSelectedRestaurantId(): Int {
        // Zero is treated the same as no selection.
        val selectedRestaurantId = restaurantCatalogStateHolder.selectedRestaurantId.value
        if (selectedRestaurantId == null || selectedRestaurantId == 0) {
            // Callers that wrap their work in try/catch receive this as a Failure with the
            // MissingSelectedRestaurantId error.
            throw GmalMopException(RestaurantCatalogError.MissingSelectedRestaurantId, null, null, emptyMap())
        }

        return selectedRestaurantId
    }

    companion object Module : app.gmal.mop.Module<RestaurantCatalogImplementation, RestaurantCatalogConfiguration> {
        /**
         * The key under which the application registers this module.
         */
        override val key: AttributeKey<RestaurantCatalogImplementation> = AttributeKey("RestaurantCatalogV2")

        override fun create(app: GmalMopApplication, configure: RestaurantCatalogConfiguration.() -> Unit): RestaurantCatalogImplementation {
            // The object that holds all variables to instantiate the rest
            val configuration = RestaurantCatalogConfiguration().apply(configure)

            // A missing base URL, HTTP client, state holder or crashlytics makes creation fail
            // with IllegalArgumentException rather than producing a half-configured catalog.
            val catalogApiBaseUrl = configuration.catalogApiBaseUrl?.let { Url(it) } ?: throw IllegalArgumentException("Missing required catalogApiBaseUrl")

            val restaurantApi: RestaurantApi = RestaurantApiImpl(
                configuration.client ?: throw IllegalArgumentException("Missing required http client"),
                catalogApiBaseUrl,
                configuration.requireSesLanguageCountryCode(),
            )

            val mopBffApi = configuration.createMopBffApi()

            val currencyFormatter = configuration.createCurrencyFormatter()

            val optionsCurrencyFormatter = configuration.createOptionsCurrencyFormatter()

            val energyFormatter = configuration.createEnergyFormatter()

            val catalogStateHolder = configuration.restaurantCatalogStateHolder ?: throw IllegalArgumentException("Missing mutableRestaurantCatalogStateHolder")
            // The stored state is loaded first so that a channel restored from the application
            // state below is applied on top of it and not overwritten.
            catalogStateHolder.loadStore()

            // Restore the channel if needed
            app.state.remove(channelNameAttribute)?.also { channelName -> catalogStateHolder.setChannel(channelName) }

            // The lambda reads the application's delivery overrides on each call instead of
            // capturing one value at creation.
            val deliveryOverrides: () -> DeliveryOptionsOverridesResponse? = { app.deliveryOptionsOverrides() }

            // Both providers wrap the same app.state that the channel was restored from, so menu
            // type and scheduled order selections are shared through the application state.
            return RestaurantCatalogImplementation(
                crashlytics = configuration.kmmCrashlytics ?: throw IllegalArgumentException("missing firebase crashlytics"),
                mopBffApi = mopBffApi,
                restaurantApi = restaurantApi,
                currencyFormatter = currencyFormatter,
                optionsCurrencyFormatter = optionsCurrencyFormatter,
                energyFormatter = energyFormatter,
                restaurantCatalogStateHolder = catalogStateHolder,
                sesLanguageCountryCode = configuration.requireSesLanguageCountryCode(),
                ageRestrictedProductIds = configuration.ageRestrictedProductIds,
                marketLanguageCountryCode = configuration.requireMarketLanguageCountryCode(),
                twentyFourHoursClock = configuration.twentyFourHoursClock,
                channelNames = ChannelNames(
                    configuration.eatInChannelName,
                    configuration.takeOutChannelName,
                    configuration.deliveryChannelName,
                    configuration.defaultChannelName,
                ),
                javascriptContext = app.sharedJavascriptContext(),
                restaurantClosingSoonThreshold = configuration.restaurantClosingSoonThreshold,
                bagFeeId = configuration.bagFeeId ?: -1L,
                tippingEnabled = configuration.enableTipping,
                flexiblePackagingEnabled = configuration.enableFlexiblePackaging,
                takeoutFee = configuration.takeoutFeeId,
                maxNumberOfOfferConfig = configuration.maxNumberOfOffer,
                hideNutritionValues = configuration.hideNutritionValues,
                currencyMajorUnitFormatter = getCurrencyMajorUnitFormatter(configuration.numberOfDecimalsInPrice),
                podRemoteConfiguration = PodRemoteConfigurationImpl(
                    configuration.enableFrontCounterEatInOnly,
                    configuration.enableFrontCounterEatIn,
                    configuration.showTakeoutFeePod,
                    configuration.twentyFourHoursClock,
                ),
                deliveryOverrides = deliveryOverrides,
                refetchOverrides = configuration.refetchMOPBffOverrides,
                menuTypeProvider = MenuTypeStateProvider(app.state),
                scheduledOrderProvider = ScheduledOrderStateProvider(app.state),
            )
        }
    }

}
