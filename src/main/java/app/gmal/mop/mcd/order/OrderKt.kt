/*
 * Extension helpers that connect an order configuration to its state store, default order state,
 * formatters and request payloads. createStateStore builds a store that accepts stored attributes
 * only when their market id matches the configured one. createDefaultState loads into a fresh
 * default state through that store, and releases the promotions of any rejected stored state
 * before the caller's callback runs. The require helpers turn missing configuration fields into
 * IllegalArgumentException, so builders that call them fail at construction rather than later.
 * toCartPayload and toCreateOrderTinData map bag contents and TIN details into request objects.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.DeviceInfo
import app.gmal.mop.Environment
import app.gmal.mop.GmalMopApplication
import app.gmal.mop.mcd.order.v2.OrderV2
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogRepository
import app.gmal.mop.state.State
import app.gmal.mop.state.StateStore
import app.gmal.mop.state.StateStoreLoadResult
import app.gmal.mop.state.buildStateStore
import app.gmal.mop.text.CurrencyFormatter
import app.gmal.mop.text.EnergyFormatter
import app.gmal.mop.text.buildCurrencyFormatter
import app.gmal.mop.text.buildEnergyFormatter
import app.gmal.mop.time.LocalDateTimeFormatter
import app.gmal.mop.time.McdTimeZoneRules
import app.gmal.mop.time.format
import app.gmal.mop.util.AttributeKeySerializer

import com.nw4
import com.t63
import com.w65

/**
 * Yields null when the state holds no check-in code.
 */
public inline val State.latestOrderCheckInCode: String?
    get() = getOrNull(key = OrderAttributes.latestOrderCheckInCode)

fun removePaperBagRelatedProducts(state: State) {
    // When the state has no product list, an empty list is written back instead of leaving the key
    // unset.
    val products = state.getOrNull(OrderAttributes.productsList)

    state.put(
        OrderAttributes.productsList,
        products?.filterNot {
            // The selected paper bag code is read again for every product, and every product with
            // a matching code is removed, not just the first one.
            it.productCode == state.getOrNull(OrderAttributes.selectedPaperBagProductCode)
        } ?: emptyList(),
    )
}

/**
 * Each require helper returns the configured value or throws IllegalArgumentException when it is
 * null, and the message names the missing field.
 */
internal fun Order.Configuration.requireClientId(): String {
    return clientId ?: throw IllegalArgumentException("Missing required clientId")
}

internal fun Order.Configuration.requireSesLanguageCountryCode(): String {
    return sesLanguageCountryCode ?: throw IllegalArgumentException("Missing required SES language-Country code")
}

internal fun Order.Configuration.requireMainLanguageCountryCode(): String {
    return mainLanguageCountryCode ?: throw IllegalArgumentException("Missing required main language-Country code")
}

internal fun Order.Configuration.requireCurrencyCode(): String {
    return currencyCode ?: throw IllegalArgumentException("Missing required currencyCode")
}

internal fun Order.Configuration.requireMarketId(): String {
    return marketId ?: throw IllegalArgumentException("Missing required marketId")
}

private fun Order.Configuration.handleLoadedState(result: StateStoreLoadResult) {
    // Rejected stored attributes are not restored into the state, so any promotions they list are
    // passed to unReservePromotions; Empty or accepted results need no action here.
    if (result is StateStoreLoadResult.Rejected) {
        val promotions = result.attributes.getOrNull(OrderAttributes.promotionsList)
        if (!promotions.isNullOrEmpty()) {
            unReservePromotions(promotions)
        }
    }
}

internal fun Order.Configuration.createStateStore(
    environment: Environment,
    name: String,
    serializers: List<AttributeKeySerializer<*>>,
): StateStore {
    // Read before building the store, so a missing market id fails early, and the value is
    // captured by the acceptance filter below.
    val marketId = requireMarketId()
    val configExpiration =
        stateExpiration?.let { expiration ->
            runCatching {
                // Any exception thrown while reading the expiration string is rethrown as
                // IllegalArgumentException, with the original error kept as its cause.
                t63.b(expiration)
            }.getOrElse { error ->
                throw IllegalArgumentException(
                    "stateExpiration $expiration is not a valid ISO-8601 duration",
                    error,
                )
            }
        }

    return buildStateStore(environment = environment, name = name) {
        addSerializers(OrderSettingsAttributeKeySerializers.all)
        addSerializers(BagAttributeKeySerializers.all)
        // Caller serializers are added after the settings and bag serializers.
        addSerializers(serializers)
        // Only restore stored state that belongs to the configured market
        setAcceptAttributes { attributes ->
            attributes.getOrNull(OrderAttributes.marketId) == marketId
        }
        // Receives null when no stateExpiration is configured.
        setExpiresAfter(configExpiration)
    }
}

internal fun Order.Configuration.createDefaultState(
    environment: Environment,
    stateStore: StateStore,
    block: (StateStoreLoadResult) -> Unit = {},
): State {
    val state =
        defaultState(
            marketId = requireMarketId(),
            logger = environment.logger,
        )

    // A failing load is logged and treated as Empty, so handleLoadedState does nothing and the
    // callback still runs.
    val loadResult = runCatching { stateStore.load(state) }
        .getOrElse { error ->
            environment.logger.warn(error) { "Failed to load initial order state" }
            StateStoreLoadResult.Empty
        }
    handleLoadedState(loadResult)
    // Runs after handleLoadedState, so the callback sees a result whose rejected promotions have
    // already been released.
    block(loadResult)

    return state
}

const val PAPER_BAG_ITEM = "paperBagItem"
const val NO_PAPER_BAG_ITEM = "noPaperBagItem"
/**
 * Used as the type of every promotion in toCartPayload.
 */
const val PROMOTION_TYPE_MOBILE = 2
const val OPTION_APPLY_PROMOTIONS = "ApplyPromotion"

internal fun Order.Configuration.createTinValidator(): TinValidator {
    return createTinValidator(marketId = requireMarketId())
}

internal fun Order.Configuration.createEnergyFormatter(): EnergyFormatter {
    // The main language-country code is required; template and number format are applied only when
    // configured, while both separators are always set and are null when unconfigured.
    return buildEnergyFormatter {
        setLanguageCountryCode(requireMainLanguageCountryCode())
        this@createEnergyFormatter.energyTemplate?.let { setTemplate(it) }
        this@createEnergyFormatter.energyNumberFormat?.let { setFormat(it) }
        setGroupingSeparator(this@createEnergyFormatter.energyGroupingSeparator?.let { nw4.H(it) })
        setDecimalSeparator(this@createEnergyFormatter.energyDecimalSeparator?.let { nw4.H(it) })
    }
}

internal fun LocalDateTimeFormatter.formatRecentOrderDateTime(
    isoString: String,
    timeZoneRules: McdTimeZoneRules,
): String {
    // Any failure while reading or formatting the date yields an empty string instead of an
    // exception.
    return runCatching { format(w65.a(isoString), timeZoneRules) }.getOrDefault("")
}

internal fun Order.Configuration.createCurrencyFormatter(): CurrencyFormatter {
    // Both the main language-country code and the currency code are required, so a missing value
    // throws here.
    return buildCurrencyFormatter {
        setLanguageCountryCode(requireMainLanguageCountryCode())
        setCurrencyCode(requireCurrencyCode())
        this@createCurrencyFormatter.currencyFormat?.let { setFormat(it) }
        this@createCurrencyFormatter.currencyNegativeFormat?.let { setNegativeFormat(it) }
        setGroupingSeparator(this@createCurrencyFormatter.currencyGroupingSeparator?.let { nw4.H(it) })
        setDecimalSeparator(this@createCurrencyFormatter.currencyDecimalSeparator?.let { nw4.H(it) })
    }
}

internal fun GmalMopApplication.order(): Order =
    moduleOrNull<Order, OrderV1>(OrderV1.Module) ?: module(OrderV2.Module)

internal fun Bag.toCartPayload(
    restaurantId: String,
    repository: RestaurantCatalogRepository,
    deviceInfo: DeviceInfo,
    priceTypeId: Int,
): CartValidationRequest {
    val products = products()
    val promotions = promotions()
    // The options list holds "ApplyPromotion" only when the bag has at least one promotion;
    // otherwise it is empty.
    val options = run {
        val applyPromotion = if (promotions.isNotEmpty()) {
            OPTION_APPLY_PROMOTIONS
        }
        else {
            null
        }
        buildList {
            applyPromotion?.let { add(it) }
        }
    }
    val orderView = CartValidationRequest.OrderView(
        CartValidationRequest.OrderView.ClientInfo(
            CartValidationRequest.OrderView.ClientInfo.Device(
                deviceInfo.os,
                deviceInfo.osVersion,
                deviceInfo.uniqueId,
            ),
        ),
        restaurantId,
        priceTypeId,
        products.mapNotNull {
            // A product whose code is not found in the catalog, or whose build throws, is left
            // out; for example, three bag products with one unknown code give two request
            // products.
            try {
                repository.findItemById(
                    itemId = it.productCode,
                )?.let { item ->
                    CartValidationRequestProductBuilder(
                        item,
                        it.state.ingredients,
                        it.state.extras,
                        it.state.comments,
                        it.state.choices,
                        it.quantity,
                    ).build()
                }
            } catch (e: Exception) {
                null
            }
        },
        promotions.map {
            // Each promotion's products are flattened from its index-keyed map; for example, key 1
            // holding two products yields two entries that both have itemIdx 1.
            CartValidationRequestPromotionBuilder(
                id = it.id,
                type = PROMOTION_TYPE_MOBILE,
                reservedOfferId = it.reservedOfferId,
                conditions = it.promotion.conditions,
                actions = it.promotion.actions,
                promotionProducts = it.productsMap.flatMap { (index, products) ->
                    products.map { product ->
                        OrderViewPromotionBuilder.PromotionProduct(
                            productCode = product.productCode,
                            catalogIngredients = product.state.ingredients,
                            catalogExtras = product.state.extras,
                            catalogComments = product.state.comments,
                            catalogChoices = product.state.choices,
                            quantity = product.quantity,
                            itemIdx = index.toInt(),
                        )
                    }
                },
                restaurantCatalogRepository = repository,
            ).build()
        },
    )

    return CartValidationRequest(
        orderView,
        options,
        1,
    )
}

fun TinData.toCreateOrderTinData(): CreateOrderRequest.OrderView.TinData =
    CreateOrderRequest.OrderView.TinData(
        tinNumber = tinNumber,
        firstName = firstName,
        lastName = lastName,
        addressComponents = buildList {
            // Address parts are added in the order city, state, street, zip code, and null or
            // empty values are skipped.
            city?.takeIf { it.isNotEmpty() }?.let {
                add(
                    CreateOrderRequest.OrderView.TinData.AddressComponent(
                        value = it,
                        type = 3,
                    )
                )
            }
            state?.takeIf { it.isNotEmpty() }?.let {
                add(
                    CreateOrderRequest.OrderView.TinData.AddressComponent(
                        value = it,
                        type = 8,
                    )
                )
            }
            street?.takeIf { it.isNotEmpty() }?.let {
                add(
                    CreateOrderRequest.OrderView.TinData.AddressComponent(
                        value = it,
                        type = 9,
                    )
                )
            }
            zipCode?.takeIf { it.isNotEmpty() }?.let {
                add(
                    CreateOrderRequest.OrderView.TinData.AddressComponent(
                        value = it,
                        type = 12,
                    )
                )
            }
        },
        formattedAddress = listOf(zipCode?.takeIf { it.isNotEmpty() }, city?.takeIf { it.isNotEmpty() })
            .filterNotNull()
            .joinToString(separator = " "),
    )
