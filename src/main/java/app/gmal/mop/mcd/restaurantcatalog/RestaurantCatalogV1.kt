/*
 * Builds a restaurant catalog module that fetches five catalog resources over HTTP, stores each
 * successful response in state, and turns the stored values into a RestaurantCatalogV1Repository.
 * The companion Module reads a Configuration, checks its required values, and builds the API
 * clients, formatters and state store passed to the constructor. Each fetch sends the etag of the
 * response already held in state, and a failed fetch leaves the held value as it was. The
 * repository comes either from a one-off parallel refresh or as a flow that rebuilds whenever any
 * of the five stored values changes. Until a restaurant is selected and all five values exist in
 * state, neither path yields a repository.
 */
package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.Environment
import app.gmal.mop.GmalMopApplication
import app.gmal.mop.GmalMopException
import app.gmal.mop.http.getDefaultHttpClientEngine
import app.gmal.mop.state.State
import app.gmal.mop.state.StateStore
import app.gmal.mop.text.CurrencyFormatter
import app.gmal.mop.text.EnergyFormatter
import app.gmal.mop.util.AttributeKey
import app.gmal.mop.util.PFlow
import app.gmal.mop.util.Penta
import app.gmal.mop.util.asPFlow
import io.ktor.http.Url
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import java.util.Locale

/**
 * Tuned by evmSegregations, enableFrontCounterEatIn and defaultPriceInBagEatIn,
 * createRestaurantCatalogRepository builds the repository, while the remaining constructor values
 * pass through to it unchanged.
 */
public class RestaurantCatalogV1 internal constructor(
    environment: Environment,
    state: State,
    private val catalogApi: RestaurantCatalogApi,
    private val infoApi: RestaurantInformationApi,
    private val mopBffApi: MopBffApi,
    private val mainLanguageCountryCode: String,
    private val sesLanguageCountryCode: String,
    private val currencyFormatter: CurrencyFormatter,
    private val optionsCurrencyFormatter: CurrencyFormatter,
    private val energyFormatter: EnergyFormatter,
    private val staticAssetsMarketUrl: String,
    private val twentyFourHoursClock: Boolean,
    stateStore: StateStore,
    private val productDimensionSorter: ProductDimensionSorter,
    private val evmSegregations: List<EvmSegregation>? = null,
    private val enableFrontCounterEatIn: Boolean,
    internal val defaultPriceInBagEatIn: Boolean,
    sharedState: State
) : RestaurantCatalog(environment, state, sharedState, stateStore) {

    /**
     * Settings added to the base configuration; they are applied in create through the configure
     * lambda before anything is built.
     */
    public class Configuration : RestaurantCatalog.Configuration() {
        /**
         * Required: create throws IllegalArgumentException when this is null, before any API
         * client is built.
         */
        public var staticAssetsBaseUrl: String? = null
        /**
         * A null value gives a ProductDimensionSorter built from an empty list.
         */
        public var productDimensionWeight: List<ProductDimensionWeight>? = null
        /**
         * When left null, categories and the store are used exactly as the API returns them.
         */
        public var evmSegregations: List<EvmSegregation>? = null
        public var enableFrontCounterEatIn: Boolean = false
        public var defaultPriceInBagEatIn: Boolean = false
    }

    public companion object Module : app.gmal.mop.Module<RestaurantCatalogV1, Configuration> {
        /**
         * Under this key the module instance is registered.
         */
        override val key: AttributeKey<RestaurantCatalogV1> =
            AttributeKey("RestaurantCatalogV1")

        /**
         * Each requireNotNull and require call throws on a missing value, so a misconfigured
         * module fails here rather than on first use.
         */
        override fun create(app: GmalMopApplication, configure: Configuration.() -> Unit): RestaurantCatalogV1 {
            val config = Configuration().apply(configure)

            // The check sits before the API clients so a missing base URL stops creation first.
            val staticAssetsBaseUrl = requireNotNull(config.staticAssetsBaseUrl) { "Missing required staticAssetsBaseUrl" }

            val catalogApi = RestaurantCatalogApi(
                engine = getDefaultHttpClientEngine(app),
                baseUrl = Url(requireNotNull(config.catalogApiBaseUrl) { "Missing required catalogApiBaseUrl" }),
                client = config.requireClient(),
                marketId = config.requireMarketId(),
                sesLanguageCountryCode = config.requireSesLanguageCountryCode(),
                app = app
            )
            // Built like catalogApi with the same client, market and language values, differing
            // only in its base URL.
            val infoApi = RestaurantInformationApi(
                engine = getDefaultHttpClientEngine(app),
                baseUrl = Url(requireNotNull(config.infoApiBaseUrl) { "Missing required infoApiBaseUrl" }),
                client = config.requireClient(),
                marketId = config.requireMarketId(),
                sesLanguageCountryCode = config.requireSesLanguageCountryCode(),
                app = app
            )
            val mopBffApi = config.createMopBffApi(app)
            val currencyFormatter = config.createCurrencyFormatter()
            val optionsCurrencyFormatter = config.createOptionsCurrencyFormatter()
            val energyFormatter = config.createEnergyFormatter()
            // The store is named "RestaurantCatalog" and is shared by the default state and the
            // constructor.
            val stateStore = config.createStateStore(app.environment, "RestaurantCatalog")

            // The market URL joins the base URL and the lower-cased market id: base "base" with
            // market "AB" gives "base/ab". Locale.ROOT keeps the lower-casing independent of the
            // device locale.
            return RestaurantCatalogV1(
                environment = app.environment,
                state = config.createDefaultState(app.environment, stateStore),
                catalogApi = catalogApi,
                infoApi = infoApi,
                mopBffApi = mopBffApi,
                mainLanguageCountryCode = config.requireMainLanguageCountryCode(),
                sesLanguageCountryCode = config.requireSesLanguageCountryCode(),
                currencyFormatter = currencyFormatter,
                optionsCurrencyFormatter = optionsCurrencyFormatter,
                energyFormatter = energyFormatter,
                staticAssetsMarketUrl = "$staticAssetsBaseUrl/${config.requireMarketId().toLowerCase(Locale.ROOT)}",
                twentyFourHoursClock = config.twentyFourHoursClock,
                stateStore = stateStore,
                productDimensionSorter = ProductDimensionSorter(config.productDimensionWeight.orEmpty()),
                evmSegregations = config.evmSegregations,
                enableFrontCounterEatIn = config.enableFrontCounterEatIn,
                defaultPriceInBagEatIn = config.defaultPriceInBagEatIn,
                sharedState = app.state,
            )
        }
    }

    /**
     * Pure transform with no state access; it is also the combine transform for
     * restaurantCatalogRepository, so it runs again on every change of any input.
     */
    private fun createRestaurantCatalogRepository(
        market: MarketCatalogsResponse.Response,
        store: RestaurantCatalogResponse.Store,
        restaurantInformation: RestaurantInformationResponse.Response.Restaurant,
        menuCategories: MenuCategoriesResponse.Response,
        productImages: ProductImagesResponse
    ): RestaurantCatalogV1Repository {
        // EVM category changes apply only when segregations are configured; otherwise null means
        // the original categories are kept.
        val modifiedCategories = if (evmSegregations == null) {
            null
        } else {
            EvmOnlyCategoryModifier(evmSegregations, sesLanguageCountryCode, environment.localizedString, menuCategories)
                .modify()
        }
        // The store is rewritten only from the modified categories, so a null result from the
        // category modifier also keeps the original store.
        val modifiedStore = if (evmSegregations == null || modifiedCategories == null) {
            null
        } else {
            EvmOnlyCategoryStoreModifier(modifiedCategories, store, productDimensionSorter, evmSegregations).modify()
        }

        // defaultFrontCounterFulfillmentType is 1 when defaultPriceInBagEatIn is true and 2
        // otherwise; evmEnabled takes the enableFrontCounterEatIn flag.
        return RestaurantCatalogV1Repository(
            market = market,
            store = modifiedStore ?: store,
            restaurantInformation = restaurantInformation,
            menuCategories = modifiedCategories ?: menuCategories,
            productImages = productImages,
            defaultLanguageCountryCode = sesLanguageCountryCode,
            defaultFrontCounterFulfillmentType = if (defaultPriceInBagEatIn) 1 else 2,
            currencyFormatter = currencyFormatter,
            optionsCurrencyFormatter = optionsCurrencyFormatter,
            energyFormatter = energyFormatter,
            staticAssetsMarketUrl = staticAssetsMarketUrl,
            twentyFourHoursClock = twentyFourHoursClock,
            logger = environment.logger,
            localizedString = environment.localizedString,
            productDimensionSorter = productDimensionSorter,
            evmEnabled = enableFrontCounterEatIn
        )
    }

    /**
     * A conditional fetch: it sends the etag of the stored result and writes state only when the
     * result is a success, so a failed call leaves the stored value in place.
     */
    private suspend fun fetchAndUpdateMarketCatalog(): Result<MarketCatalogsResponse> {
        val etag = state.getOrNull(RestaurantCatalogAttributes.marketCatalogResult)?.etag
        return catalogApi.marketCatalogs(etag).also { result ->
            result.successOrNull()?.let {
                state.put(RestaurantCatalogAttributes.marketCatalogResult, it)
            }
        }
    }

    /**
     * Same etag-and-store pattern as fetchAndUpdateMarketCatalog, for menu categories.
     */
    private suspend fun fetchAndUpdateMenuCategories(): Result<MenuCategoriesResponse> {
        val etag = state.getOrNull(RestaurantCatalogAttributes.menuCategoriesResult)?.etag
        return catalogApi.menuCategories(etag).also { result ->
            result.successOrNull()?.let {
                state.put(RestaurantCatalogAttributes.menuCategoriesResult, it)
            }
        }
    }

    /**
     * Same pattern, but the images come from the BFF API rather than the catalog API.
     */
    private suspend fun fetchAndUpdateProductImages(): Result<ProductImagesResponse> {
        val etag = state.getOrNull(RestaurantCatalogAttributes.productImagesResult)?.etag
        return mopBffApi.productImages(etag).also { result ->
            result.successOrNull()?.let {
                state.put(RestaurantCatalogAttributes.productImagesResult, it)
            }
        }
    }

    /**
     * Same pattern, scoped to selectedRestaurantId; the response can list several stores, and the
     * matching one is picked later.
     */
    private suspend fun fetchAndUpdateRestaurantCatalog(): Result<RestaurantCatalogResponse> {
        val etag = state.getOrNull(RestaurantCatalogAttributes.restaurantCatalogResult)?.etag
        return catalogApi.restaurantCatalog(selectedRestaurantId, etag).also { result ->
            result.successOrNull()?.let {
                state.put(RestaurantCatalogAttributes.restaurantCatalogResult, it)
            }
        }
    }

    /**
     * The result comes in two stages: a conditional fetch stored on success, then an unconditional
     * refetch alongside the overrides. If both succeed, the overrides are merged in, and the
     * merged result replaces both the stored value and the returned value.
     */
    private suspend fun fetchAndUpdateRestaurantInformation(): Result<RestaurantInformationResponse> {
        val etag = state.getOrNull(RestaurantCatalogAttributes.restaurantInformationResult)?.etag
        var infoResult = infoApi.restaurantInformation(selectedRestaurantId, etag).also { result ->
            result.successOrNull()?.let {
                state.put(RestaurantCatalogAttributes.restaurantInformationResult, it)
            }
        }

        // Both calls run concurrently inside coroutineScope, so an exception from either cancels
        // the other and propagates.
        val (restaurantInformation, overrides) = coroutineScope {
            // A null etag asks for the full information rather than a conditional response, so the
            // overrides have data to apply to.
            val restaurantInformationResult = async { infoApi.restaurantInformation(selectedRestaurantId, null) }
            val overridesResult = async { mopBffApi.restaurantInformationOverrides(selectedRestaurantId, null) }
            Pair(restaurantInformationResult.await(), overridesResult.await())
        }

        // Overrides are only applied when both the full restaurant information and the overrides are available
        if (restaurantInformation is Success && overrides is Success) {
            val result = restaurantInformation.applyOverrides(overrides.data, state)
            // The overrides are stored before the merged information, so a collector of
            // restaurantInformationResult sees it after the overrides are already in state.
            state.put(RestaurantCatalogAttributes.restaurantInformationOverridesResult, overrides)
            state.put(RestaurantCatalogAttributes.restaurantInformationResult, result)
            infoResult = result
        }
        // When either concurrent call failed, this is still the result of the first, etag-based
        // fetch.
        return infoResult
    }

    /**
     * Callers must have selected a restaurant; an id of 0 means none is selected and throws
     * MissingSelectedRestaurantId before any network call.
     */
    internal suspend fun createRestaurantCatalogRepositoryRefreshIfNeeded(): RestaurantCatalogV1Repository {
        if (selectedRestaurantId == 0) throw GmalMopException(
            RestaurantCatalogError.MissingSelectedRestaurantId, null, null, emptyMap()
        )

        // The five fetches run in parallel. Each then reads back from state rather than using its
        // own result, so a failed or not-modified fetch falls back to the previously stored value.
        // checkNotNull throws IllegalStateException only when nothing has ever been stored.
        val (marketResult, storeResult, restaurantInformationResult, menuCategoriesResult, productImagesResult) = coroutineScope {
            val marketResult = async {
                fetchAndUpdateMarketCatalog()
                checkNotNull(state.getOrNull(RestaurantCatalogAttributes.marketCatalogResult))
            }
            val storeResult = async {
                fetchAndUpdateRestaurantCatalog()
                checkNotNull(state.getOrNull(RestaurantCatalogAttributes.restaurantCatalogResult))
            }
            val restaurantInfoResult = async {
                fetchAndUpdateRestaurantInformation()
                checkNotNull(state.getOrNull(RestaurantCatalogAttributes.restaurantInformationResult))
            }
            val menuCategoriesResult = async {
                fetchAndUpdateMenuCategories()
                checkNotNull(state.getOrNull(RestaurantCatalogAttributes.menuCategoriesResult))
            }
            val productImagesResult = async {
                fetchAndUpdateProductImages()
                checkNotNull(state.getOrNull(RestaurantCatalogAttributes.productImagesResult))
            }

            // Penta lets all five awaited values be destructured at once; awaiting in order does
            // not serialise the work, because the asyncs already run.
            Penta(
                marketResult.await(),
                storeResult.await(),
                restaurantInfoResult.await(),
                menuCategoriesResult.await(),
                productImagesResult.await()
            )
        }

        // The catalog may hold several stores, matched by comparing each store field with the
        // selected id as a string: id 42 matches "42". No match throws
        // MissingRestaurantCatalogResult.
        return createRestaurantCatalogRepository(
            market = marketResult.data.response,
            store = storeResult.data.store.find { it.store == selectedRestaurantId.toString() }
                ?: throw GmalMopException(RestaurantCatalogError.MissingRestaurantCatalogResult, null, null, emptyMap()),
            restaurantInformation = restaurantInformationResult.data.response.restaurant,
            menuCategories = menuCategoriesResult.data.response,
            productImages = productImagesResult.data
        )
    }

    /**
     * Each get builds a new combined flow. combine emits only after all five inputs have a
     * non-null value, and again on any later change. The store flow re-reads selectedRestaurantId
     * on each emission and drops emissions with no matching store.
     */
    override val restaurantCatalogRepository: Flow<RestaurantCatalogV1Repository>
        get() = combine(
            state.flow(RestaurantCatalogAttributes.marketCatalogResult)
                .filterNotNull()
                .map { it.data.response },
            state.flow(RestaurantCatalogAttributes.restaurantCatalogResult)
                .map { result -> result?.data?.store?.find { it.store == selectedRestaurantId.toString() } }
                .filterNotNull(),
            state.flow(RestaurantCatalogAttributes.restaurantInformationResult)
                .map { it?.data?.response?.restaurant }
                .filterNotNull(),
            state.flow(RestaurantCatalogAttributes.menuCategoriesResult)
                .filterNotNull()
                .map { it.data.response },
            state.flow(RestaurantCatalogAttributes.productImagesResult)
                .filterNotNull()
                .map { it.data },
            transform = ::createRestaurantCatalogRepository
        )

    /**
     * Exposes the stored override-apply result as a PFlow tied to the environment.
     */
    override fun overridesApplyResults(): PFlow<RestaurantInformationOverridesApplyResult> {
        return state.flow(RestaurantCatalogAttributes.restaurantInformationOverridesApplyResult).asPFlow(environment)
    }

    /**
     * first() suspends until the repository flow can emit, that is, until all five resources are
     * in state and the selected store is found.
     */
    override suspend fun product(id: Long, embedded: Product): Product {
        return restaurantCatalogRepository.first().product(id, embedded)
    }

    /**
     * Has the same suspension rule as product: it waits for the first complete repository.
     */
    override suspend fun productFromBag(bagProduct: BagProduct): Product {
        return restaurantCatalogRepository.first().productFromBag(bagProduct)
    }

    /**
     * Each refresh returns true for a success or a not-modified result, and false otherwise.
     */
    override suspend fun refreshMarketCatalog(): Boolean {
        return fetchAndUpdateMarketCatalog().isSuccessOrNotModified()
    }

    override suspend fun refreshMenuCategories(): Boolean {
        return fetchAndUpdateMenuCategories().isSuccessOrNotModified()
    }

    override suspend fun refreshProductImages(): Boolean {
        return fetchAndUpdateProductImages().isSuccessOrNotModified()
    }

    override suspend fun refreshRestaurantCatalog(): Boolean {
        return fetchAndUpdateRestaurantCatalog().isSuccessOrNotModified()
    }

    /**
     * When overrides were applied, the true or false comes from the merged result rather than from
     * the first fetch.
     */
    override suspend fun refreshRestaurantInformation(): Boolean {
        return fetchAndUpdateRestaurantInformation().isSuccessOrNotModified()
    }
}
