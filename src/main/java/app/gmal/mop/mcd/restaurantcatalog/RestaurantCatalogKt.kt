/*
 * Builds the restaurant catalog's helpers from its Configuration: currency and energy formatters,
 * the HTTP API client, a state store limited to one market, and a default state loaded from that
 * store. Required fields go through the require helpers or requireNotNull, which throw
 * IllegalArgumentException when a value is null, so each builder fails at once on missing
 * configuration. Both currency formatters share one base of language-country code, currency code
 * and separators, and differ only in which format fields they set on top. The store and the
 * default state are both keyed by marketId.
 */
@file:JvmName("RestaurantCatalogKt")

package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.Environment
import app.gmal.mop.GmalMopApplication
import app.gmal.mop.http.getDefaultHttpClientEngine
import app.gmal.mop.mcd.restaurantcatalog.v2.RestaurantCatalogV2
import app.gmal.mop.state.State
import app.gmal.mop.state.StateStore
import app.gmal.mop.state.buildStateStore
import app.gmal.mop.text.CurrencyFormatter
import app.gmal.mop.text.CurrencyFormatterBuilder
import app.gmal.mop.text.EnergyFormatter
import app.gmal.mop.text.buildCurrencyFormatter
import app.gmal.mop.text.buildEnergyFormatter

import com.nf3
import com.nw4
import com.t63

/**
 * Sets the shared fields first and runs the caller's builder last, so the caller can override any
 * of them. A null separator stays null, and a null currencyCode throws.
 */
private fun RestaurantCatalog.Configuration.buildCommonCurrencyFormatter(
    builder: CurrencyFormatterBuilder.() -> Unit,
): CurrencyFormatter = buildCurrencyFormatter {
    languageCountryCode = requireMainLanguageCountryCode()
    // The this@ label is needed because inside the builder lambda a bare currencyCode would name
    // the builder's own property.
    currencyCode = requireNotNull(this@buildCommonCurrencyFormatter.currencyCode) { "Missing required currencyCode" }
    groupingSeparator = currencyGroupingSeparator?.let { nw4.H(it) }
    decimalSeparator = currencyDecimalSeparator?.let { nw4.H(it) }
    builder()
}

/**
 * A null format field is skipped, so the builder's format is left as it was rather than set to
 * null.
 */
public fun RestaurantCatalog.Configuration.createCurrencyFormatter(): CurrencyFormatter = buildCommonCurrencyFormatter {
    currencyFormat?.let { format = it }
    currencyNegativeFormat?.let { negativeFormat = it }
}

public fun RestaurantCatalog.Configuration.createDefaultState(
    environment: Environment,
    stateStore: StateStore
): State {
    val state = defaultState(requireMarketId(), environment.logger)
    // A load failure is logged and not rethrown, so the caller still gets the state built by
    // defaultState.
    try {
        stateStore.load(state)
    } catch (e: Throwable) {
        environment.logger.warn(e) { "Failed to load initial restaurant catalog state" }
    }
    return state
}

public fun RestaurantCatalog.Configuration.createEnergyFormatter(): EnergyFormatter = buildEnergyFormatter {
    languageCountryCode = requireMainLanguageCountryCode()
    energyTemplate?.let { template = it }
    energyNumberFormat?.let { format = it }
    groupingSeparator = energyGroupingSeparator?.let { nw4.H(it) }
    decimalSeparator = energyDecimalSeparator?.let { nw4.H(it) }
}

/**
 * Arguments are evaluated in the order listed, so the first missing required field in that order
 * is the one that throws.
 */
public fun RestaurantCatalog.Configuration.createMopBffApi(application: GmalMopApplication): MopBffApi = MopBffApi(
    httpClientEngine = application.getDefaultHttpClientEngine(),
    baseUrl = nf3.a(requireNotNull(mopBffBaseUrl) { "Missing required mopBffBaseUrl" }),
    serviceKey = requireNotNull(mopBffServiceKey) { "Missing required mopBffServiceKey" },
    marketId = requireMarketId(),
    mainLanguageCountryCode = requireMainLanguageCountryCode(),
    application = application
)

public fun RestaurantCatalog.Configuration.createOptionsCurrencyFormatter(): CurrencyFormatter = buildCommonCurrencyFormatter {
    optionsCurrencyFormat?.let { format = it }
    optionsCurrencyNegativeFormat?.let { negativeFormat = it }
}

public fun RestaurantCatalog.Configuration.createStateStore(
    environment: Environment,
    name: String
): StateStore {
    val marketId = requireMarketId()
    // A null stateExpiration gives a null duration for setExpiresAfter. If t63.b throws, the error
    // is rethrown as IllegalArgumentException naming the raw string, with the original error as
    // its cause.
    val stateExpirationDuration = stateExpiration?.let { expirationString ->
        try {
            t63.b(expirationString)
        } catch (e: Throwable) {
            throw IllegalArgumentException("stateExpiration $stateExpiration is not a valid ISO-8601 duration", e)
        }
    }
    return environment.buildStateStore(name) {
        addSerializers(RestaurantCatalogAttributeKeySerializers.all)
        // marketId is non-null here, so an attribute set with no stored marketId (getOrNull gives
        // null) is never accepted. Neither is state saved under another market.
        setAcceptAttributes { it.getOrNull(RestaurantCatalogAttributes.marketId) == marketId }
        setExpiresAfter(stateExpirationDuration)
    }
}

public fun RestaurantCatalog.Configuration.requireClient(): String =
    clientId ?: throw IllegalArgumentException("Missing required clientId")

public fun RestaurantCatalog.Configuration.requireMainLanguageCountryCode(): String =
    mainLanguageCountryCode ?: throw IllegalArgumentException("Missing required main language-Country code")

public fun RestaurantCatalog.Configuration.requireMarketId(): String =
    marketId ?: throw IllegalArgumentException("Missing required marketId")

public fun RestaurantCatalog.Configuration.requireSesLanguageCountryCode(): String =
    sesLanguageCountryCode ?: throw IllegalArgumentException("Missing required SES language-Country code")

/**
 * The V2 module is used only when moduleOrNull finds no V1 module.
 */
public fun GmalMopApplication.restaurantCatalog(): RestaurantCatalog = moduleOrNull(RestaurantCatalogV1)
    ?: module(RestaurantCatalogV2)
