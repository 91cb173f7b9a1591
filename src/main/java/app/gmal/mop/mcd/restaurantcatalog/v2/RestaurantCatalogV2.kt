/*
 * Fetches a restaurant's menus, status, details and order-setting overrides, plus product images,
 * and stores each useful response in the catalog's state. Every fetch sends the etag of the stored
 * entry, and only a success (or, for overrides, also a NotFound) overwrites state, so a
 * not-modified or failed call keeps the previous value. restaurantCatalogRepository rebuilds a
 * RestaurantCatalogV2Repository whenever those state entries change.
 * createRestaurantCatalogRepositoryRefreshIfNeeded instead fetches all five at once and builds a
 * repository directly, falling back to stored entries. The companion Module turns a Configuration
 * into a wired catalog, filling in default channel names and limits.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2

import app.gmal.mop.Environment
import app.gmal.mop.GmalMopApplication
import app.gmal.mop.GmalMopException
import app.gmal.mop.http.getDefaultHttpClientEngine
import app.gmal.mop.javascript.JavascriptContext
import app.gmal.mop.javascript.sharedJavascriptContext
import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.EatingLocation
import app.gmal.mop.mcd.restaurantcatalog.MopBffApi
import app.gmal.mop.mcd.restaurantcatalog.NotFound
import app.gmal.mop.mcd.restaurantcatalog.Product
import app.gmal.mop.mcd.restaurantcatalog.ProductImagesResponse
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalog
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogError
import app.gmal.mop.mcd.restaurantcatalog.RestaurantInformationOverridesApplyResult
import app.gmal.mop.mcd.restaurantcatalog.Result
import app.gmal.mop.mcd.restaurantcatalog.Success
import app.gmal.mop.mcd.restaurantcatalog.successOrNull
import app.gmal.mop.mcd.restaurantcatalog.isSuccessOrNotModified
import app.gmal.mop.mcd.restaurantcatalog.etag
import app.gmal.mop.mcd.restaurantcatalog.requireClient
import app.gmal.mop.mcd.restaurantcatalog.requireSesLanguageCountryCode
import app.gmal.mop.mcd.restaurantcatalog.requireMainLanguageCountryCode
import app.gmal.mop.mcd.restaurantcatalog.createMopBffApi
import app.gmal.mop.mcd.restaurantcatalog.createCurrencyFormatter
import app.gmal.mop.mcd.restaurantcatalog.createOptionsCurrencyFormatter
import app.gmal.mop.mcd.restaurantcatalog.createEnergyFormatter
import app.gmal.mop.mcd.restaurantcatalog.createStateStore
import app.gmal.mop.mcd.restaurantcatalog.createDefaultState
import app.gmal.mop.mcd.restaurantcatalog.v2.api.openingHourOverridesV2
import app.gmal.mop.mcd.restaurantcatalog.v2.api.RestaurantApi
import app.gmal.mop.mcd.restaurantcatalog.v2.api.RestaurantDetailsResponse
import app.gmal.mop.mcd.restaurantcatalog.v2.api.RestaurantMenusResponse
import app.gmal.mop.mcd.restaurantcatalog.v2.api.RestaurantOrderSettingOverrideResponse
import app.gmal.mop.mcd.restaurantcatalog.v2.api.RestaurantStatusResponse
import app.gmal.mop.state.State
import app.gmal.mop.state.StateStore
import app.gmal.mop.text.CurrencyFormatter
import app.gmal.mop.text.EnergyFormatter
import app.gmal.mop.util.AttributeKey
import app.gmal.mop.util.PFlow
import app.gmal.mop.util.asPFlow
import app.gmal.mop.util.Penta

import com.nf3
import com.zt4

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take

/**
 * Holds the APIs, formatters and per-channel names that the repository builder and fetches share;
 * state holds this catalog's cached responses, and sharedState is the application-wide state
 * passed to the base class.
 */
public class RestaurantCatalogV2(
    environment: Environment,
    private val mopBffApi: MopBffApi,
    private val restaurantApi: RestaurantApi,
    private val currencyFormatter: CurrencyFormatter,
    private val optionsCurrencyFormatter: CurrencyFormatter,
    private val energyFormatter: EnergyFormatter,
    stateStore: StateStore,
    state: State,
    private val mainLanguageCountryCode: String,
    private val sesLanguageCountryCode: String,
    private val twentyFourHoursClock: Boolean,
    private val defaultChannelName: String,
    private val eatInChannelName: String,
    private val takeOutChannelName: String,
    private val deliveryChannelName: String,
    internal val javascriptContext: JavascriptContext,
    private val enableFrontCounterEatIn: Boolean,
    sharedState: State,
    private val bagFeeId: Long,
    private val maxNumberOfOffer: Int,
) : RestaurantCatalog(environment, state, sharedState, stateStore) {

    /**
     * Combines fetched responses with this catalog's fixed settings; when no channel is selected
     * (channelName is null) the repository uses defaultChannelName, the same fallback that
     * fetchAndUpdateMenus uses for the request.
     */
    private fun createRestaurantCatalogV2Repository(
        menus: RestaurantMenusResponse,
        status: RestaurantStatusResponse,
        details: RestaurantDetailsResponse,
        productImagesResponse: ProductImagesResponse?,
        orderSettingOverride: RestaurantOrderSettingOverrideResponse?,
    ): RestaurantCatalogV2Repository {
        return RestaurantCatalogV2Repository(
            logger = environment.logger,
            sesLanguageCountryCode = sesLanguageCountryCode,
            channelName = channelName ?: defaultChannelName,
            eatInChannelName = eatInChannelName,
            takeOutChannelName = takeOutChannelName,
            deliveryChannelName = deliveryChannelName,
            twentyFourHoursClock = twentyFourHoursClock,
            menus = menus,
            status = status,
            details = details,
            productImagesResponse = productImagesResponse,
            currencyFormatter = currencyFormatter,
            optionsCurrencyFormatter = optionsCurrencyFormatter,
            enableFrontCounterEatIn = enableFrontCounterEatIn,
            orderSettingOverride = orderSettingOverride,
            javascriptContext = javascriptContext,
            bagFeeId = bagFeeId,
            maxNumberOfOffer = maxNumberOfOffer,
        )
    }

    /**
     * Each read builds a new combined flow. combine emits only once every source has emitted, so
     * nothing is produced until menus, status, details and an override result are all in state;
     * after that, any change to one of the five entries yields a fresh repository.
     */
    override val restaurantCatalogRepository: Flow<RestaurantCatalogV2Repository>
        get() {
            // Stored entries are success wrappers, so data unwraps the response body; null entries
            // are skipped rather than emitted.
            val menus = state.flow(RestaurantCatalogV2Attributes.RestaurantMenusResult).filterNotNull()
                .map { it.data }
            val status = state.flow(RestaurantCatalogV2Attributes.RestaurantStatusResult).filterNotNull()
                .map { it.data }
            val details = state.flow(RestaurantCatalogV2Attributes.RestaurantDetailResult).filterNotNull()
                .map { it.data }
            // Product images are optional, so no value is filtered out here
            val productImages = state.flow(RestaurantCatalogV2Attributes.ProductImagesResult)
                .map { it?.data }
            // The override entry stores the whole Result, including NotFound, so the flow can
            // proceed without an override; successOrNull turns a stored NotFound into a null
            // override.
            val orderSettingOverride =
                state.flow(RestaurantCatalogV2Attributes.OrderSettingOverride).filterNotNull()
                    .map { it.successOrNull()?.data }

            return combine(
                menus,
                status,
                details,
                productImages,
                orderSettingOverride,
            ) { menusResult, statusResult, detailsResult, productImagesResult, orderSettingOverrideResult ->
                createRestaurantCatalogV2Repository(
                    menus = menusResult,
                    status = statusResult,
                    details = detailsResult,
                    productImagesResponse = productImagesResult,
                    orderSettingOverride = orderSettingOverrideResult,
                )
            }
        }

    /**
     * Emits exactly one result built from false and null and then completes.
     */
    override fun overridesApplyResults(): PFlow<RestaurantInformationOverridesApplyResult> {
        return flowOf(
            RestaurantInformationOverridesApplyResult(false, null)
        ).asPFlow(environment)
    }

    /**
     * coroutineScope returns only after all three fetches finish, so the awaits below do not
     * suspend; if any fetch throws, the others are cancelled and the exception propagates.
     */
    override suspend fun refreshRestaurantInformation(): Boolean {
        val (status, details, orderSettingOverride) = coroutineScope {
            Triple(
                async { fetchAndUpdateRestaurantStatus() },
                async { fetchAndUpdateRestaurantDetail() },
                async { fetchAndUpdateOrderSettingsOverride() }
            )
        }

        // True only when status and details are success or not modified and the override is
        // Success or NotFound; e.g. status NotModified, details Success, override NotFound gives
        // true, while a failed override gives false even though status and details were stored.
        return status.await().isSuccessOrNotModified() &&
                details.await().isSuccessOrNotModified() &&
                when (orderSettingOverride.await()) {
                    is Success, is NotFound -> true
                    else -> false
                }
    }

    /**
     * Reports whether the menus fetch succeeded or was not modified; the repository flow picks up
     * any stored change on its own.
     */
    override suspend fun refreshRestaurantCatalog(): Boolean =
        fetchAndUpdateMenus().isSuccessOrNotModified()

    override suspend fun refreshProductImages(): Boolean =
        fetchAndUpdateProductImages().isSuccessOrNotModified()

    /**
     * Repositories without the id are dropped by filterNotNull, so the flow waits until a
     * repository containing the product appears; take(1) stops collection after the first match.
     */
    override suspend fun product(id: Long, fallback: Product?): Product =
        zt4.n2(
            restaurantCatalogRepository
                .map { it.productMap(id) }
                .filterNotNull()
                .take(1)
                .map { productFlowMap(it, fallback, this) }
        )

    /**
     * Uses whichever repository is current first, with no check that the bag product exists in it;
     * the fallback goes to productFromBagMap.
     */
    override suspend fun productFromBag(fallback: BagProduct): Product =
        zt4.m2(
            restaurantCatalogRepository
                .take(1)
                .map { productFromBagMap(it, fallback, this) }
        )

    /**
     * Expression-bodied when, so it must cover every EatingLocation value; each maps to the
     * channel name chosen in Module.create.
     */
    private fun toChannel(eatingLocation: EatingLocation): String =
        when (eatingLocation) {
            EatingLocation.EatIn -> eatInChannelName
            EatingLocation.TakeOut -> takeOutChannelName
            EatingLocation.Delivery -> deliveryChannelName
        }

    /**
     * With no stored menus the etag is null and the request carries none; a NotModified or failed
     * result stores nothing, leaving the cached menus current.
     */
    private suspend fun fetchAndUpdateMenus(): Result<RestaurantMenusResponse> {
        val etag = state.getOrNull(RestaurantCatalogV2Attributes.RestaurantMenusResult)?.etag

        return restaurantApi.menus(selectedRestaurantId, channelName ?: defaultChannelName, etag).also { result ->
            result.successOrNull()?.let {
                state.put(RestaurantCatalogV2Attributes.RestaurantMenusResult, it)
            }
        }
    }

    /**
     * Unlike the other fetches this one does not use selectedRestaurantId, so the stored images
     * are not tied to a restaurant.
     */
    private suspend fun fetchAndUpdateProductImages(): Result<ProductImagesResponse> {
        val etag = state.getOrNull(RestaurantCatalogV2Attributes.ProductImagesResult)?.etag
        return mopBffApi.productImages(etag).also { result ->
            result.successOrNull()?.let {
                state.put(RestaurantCatalogV2Attributes.ProductImagesResult, it)
            }
        }
    }

    /**
     * Stores the Result itself rather than its success value, so a NotFound replaces an earlier
     * Success and the repository then sees no override.
     */
    private suspend fun fetchAndUpdateOrderSettingsOverride(): Result<RestaurantOrderSettingOverrideResponse> {
        val etag = state.getOrNull(RestaurantCatalogV2Attributes.OrderSettingOverride)?.etag
        return mopBffApi.openingHourOverridesV2(selectedRestaurantId, etag).also { result ->
            if (result is Success || result is NotFound) {
                state.put(RestaurantCatalogV2Attributes.OrderSettingOverride, result)
            }
        }
    }

    /**
     * Same etag-and-store-on-success pattern as the menus fetch, keyed by the selected restaurant.
     */
    private suspend fun fetchAndUpdateRestaurantStatus(): Result<RestaurantStatusResponse> {
        val etag = state.getOrNull(RestaurantCatalogV2Attributes.RestaurantStatusResult)?.etag
        return restaurantApi.status(selectedRestaurantId, etag).also { result ->
            result.successOrNull()?.let {
                state.put(RestaurantCatalogV2Attributes.RestaurantStatusResult, it)
            }
        }
    }

    /**
     * Same pattern again for details; refreshRestaurantInformation and the direct builder both
     * rely on it updating state.
     */
    private suspend fun fetchAndUpdateRestaurantDetail(): Result<RestaurantDetailsResponse> {
        val etag = state.getOrNull(RestaurantCatalogV2Attributes.RestaurantDetailResult)?.etag
        return restaurantApi.details(selectedRestaurantId, etag).also { result ->
            result.successOrNull()?.let {
                state.put(RestaurantCatalogV2Attributes.RestaurantDetailResult, it)
            }
        }
    }

    /**
     * Builds a repository immediately, fetching all five parts in parallel on every call. A
     * selectedRestaurantId of 0 means none is selected and throws before any request.
     */
    internal suspend fun createRestaurantCatalogRepositoryRefreshIfNeeded(): RestaurantCatalogV2Repository {
        if (selectedRestaurantId == 0) {
            throw GmalMopException(RestaurantCatalogError.MissingSelectedRestaurantId)
        } else {
            val (menus, status, details, productImages, orderSettingOverride) = coroutineScope {
                // For menus, status and details a NotModified or failed fetch falls back to the
                // stored entry; requireNotNull throws when nothing is stored, which cancels the
                // sibling fetches and leaves coroutineScope with that exception.
                val menusAsync = async {
                    fetchAndUpdateMenus().successOrNull()
                        ?: requireNotNull(state.getOrNull(RestaurantCatalogV2Attributes.RestaurantMenusResult))
                }
                val statusAsync = async {
                    fetchAndUpdateRestaurantStatus().successOrNull()
                        ?: requireNotNull(state.getOrNull(RestaurantCatalogV2Attributes.RestaurantStatusResult))
                }
                val detailsAsync = async {
                    fetchAndUpdateRestaurantDetail().successOrNull()
                        ?: requireNotNull(state.getOrNull(RestaurantCatalogV2Attributes.RestaurantDetailResult))
                }
                // Product images are optional: with no fresh or stored value this yields null.
                val productImagesResultAsync = async {
                    fetchAndUpdateProductImages().successOrNull()
                        ?: state.getOrNull(RestaurantCatalogV2Attributes.ProductImagesResult)
                }
                // No fallback here: a NotModified or failed override result becomes a null
                // override below even if an earlier one is stored.
                val orderSettingOverrideResultAsync = async { fetchAndUpdateOrderSettingsOverride() }
                // Awaiting inside coroutineScope keeps the five values together so they are
                // destructured in order.
                Penta(
                    menusAsync.await(),
                    statusAsync.await(),
                    detailsAsync.await(),
                    productImagesResultAsync.await(),
                    orderSettingOverrideResultAsync.await(),
                )
            }

            // Built from the values just gathered, so callers get a repository without waiting for
            // restaurantCatalogRepository to emit.
            val updatedRepository = createRestaurantCatalogV2Repository(
                menus = menus.data,
                status = status.data,
                details = details.data,
                productImagesResponse = productImages?.data,
                orderSettingOverride = orderSettingOverride.successOrNull()?.data
            )
            return updatedRepository
        }
    }

    /**
     * Null or negative settings are replaced with defaults in Module.create.
     */
    class Configuration : RestaurantCatalog.Configuration() {
        /**
         * Null means the selected channel falls back to DEFAULT_CHANNEL_NAME.
         */
        var defaultChannelName: String? = null
        var eatInChannelName: String? = null
        var takeOutChannelName: String? = null
        var deliveryChannelName: String? = null
        var enableFrontCounterEatIn: Boolean = false
        /**
         * Null becomes -1 in the catalog.
         */
        var bagFeeId: Long? = null
        /**
         * Any negative value, including this -1 default, becomes 5 in create; zero is kept as
         * zero.
         */
        var maxNumberOfOffer: Int = -1
    }

    /**
     * Registers the catalog under key and builds it from a Configuration block.
     */
    public companion object Module : app.gmal.mop.Module<RestaurantCatalogV2, Configuration> {

        /**
         * The default and take-out constants hold the same value, so without configuration both
         * resolve to one channel.
         */
        private const val DEFAULT_CHANNEL_NAME = "GMAL_PICKUP"
        private const val DEFAULT_EAT_IN_CHANNEL_NAME = "GMAL_EATIN"
        private const val DEFAULT_TAKE_OUT_CHANNEL_NAME = "GMAL_PICKUP"
        private const val DEFAULT_DELIVERY_CHANNEL_NAME = "GMAL_DELIVERY"

        override val key: AttributeKey<RestaurantCatalogV2> =
            AttributeKey("RestaurantCatalogV2")

        /**
         * Applies configure first so every value read below reflects the caller's settings.
         */
        override fun create(app: GmalMopApplication, configure: RestaurantCatalogV2.Configuration.() -> Unit): RestaurantCatalogV2 {
            val configuration = Configuration().apply(configure)
            val engine = app.getDefaultHttpClientEngine()

            // A missing catalogApiBaseUrl throws IllegalArgumentException with the given message
            // before any other object is built.
            val restaurantApi = RestaurantApi(
                engine,
                nf3.a(requireNotNull(configuration.catalogApiBaseUrl) { "Missing required catalogApiBaseUrl" }),
                configuration.requireClient(),
                configuration.requireClient(),
                configuration.requireSesLanguageCountryCode(),
                app,
            )

            val mopBffApi = configuration.createMopBffApi(app)
            val currencyFormatter = configuration.createCurrencyFormatter()
            val optionsCurrencyFormatter = configuration.createOptionsCurrencyFormatter()
            val energyFormatter = configuration.createEnergyFormatter()
            // The store is created before state because the default state is built on top of it;
            // both use the same environment.
            val stateStore = configuration.createStateStore(app.environment, "RestaurantCatalogV2")
            val state = configuration.createDefaultState(app.environment, stateStore)

            return RestaurantCatalogV2(
                environment = app.environment,
                mopBffApi = mopBffApi,
                restaurantApi = restaurantApi,
                currencyFormatter = currencyFormatter,
                optionsCurrencyFormatter = optionsCurrencyFormatter,
                energyFormatter = energyFormatter,
                stateStore = stateStore,
                state = state,
                mainLanguageCountryCode = configuration.requireMainLanguageCountryCode(),
                sesLanguageCountryCode = configuration.requireSesLanguageCountryCode(),
                twentyFourHoursClock = configuration.twentyFourHoursClock,
                defaultChannelName = configuration.defaultChannelName ?: DEFAULT_CHANNEL_NAME,
                eatInChannelName = configuration.eatInChannelName ?: DEFAULT_EAT_IN_CHANNEL_NAME,
                takeOutChannelName = configuration.takeOutChannelName ?: DEFAULT_TAKE_OUT_CHANNEL_NAME,
                deliveryChannelName = configuration.deliveryChannelName ?: DEFAULT_DELIVERY_CHANNEL_NAME,
                javascriptContext = app.sharedJavascriptContext(),
                enableFrontCounterEatIn = configuration.enableFrontCounterEatIn,
                sharedState = app.state,
                bagFeeId = configuration.bagFeeId ?: -1L,
                // Negative values fall back to 5
                maxNumberOfOffer = if (configuration.maxNumberOfOffer >= 0) configuration.maxNumberOfOffer else 5
            )
        }
    }
}
