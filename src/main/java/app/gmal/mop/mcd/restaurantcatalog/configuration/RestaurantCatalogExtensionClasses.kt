/*
 * Turns a RestaurantCatalogConfiguration into working objects: currency and energy formatters, the
 * MOP BFF API client, a named state store and a default state. Each builder copies only the
 * non-null settings onto the library builder, so unset values keep that builder's defaults.
 * Required settings are checked through the require helpers, which throw IllegalArgumentException
 * naming the missing value. createDefaultState takes a store, normally one from createStateStore,
 * and loads saved state from it.
 */
package app.gmal.mop.mcd.restaurantcatalog.configuration

import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogAttributes
import app.gmal.mop.mcd.restaurantcatalog.api.MopBffApi
import app.gmal.mop.mcd.restaurantcatalog.api.MopBffApiImpl
import app.gmal.mop.mcd.restaurantcatalog.defaultState
import app.gmal.mop.state.State
import app.gmal.mop.state.StateStore
import app.gmal.mop.state.buildStateStore
import app.gmal.mop.text.CurrencyFormatter
import app.gmal.mop.text.EnergyFormatter
import app.gmal.mop.text.buildCurrencyFormatter
import app.gmal.mop.text.buildEnergyFormatter
import io.github.aakira.napier.Napier
import io.ktor.http.Url

/**
 * The locale comes from currencyLocaleOverride when set; otherwise marketLanguageCountryCode is
 * required. For example, a null override with a null market code throws before any formatter is
 * built.
 */
internal fun RestaurantCatalogConfiguration.createCurrencyFormatter(): CurrencyFormatter =
    buildCurrencyFormatter {
        apply {
            languageCountryCode = currencyLocaleOverride ?: requireMarketLanguageCountryCode()
            // Inside apply, a bare currencyCode means the builder's property, so the
            // configuration's value needs the labelled receiver.
            this@createCurrencyFormatter.currencyCode?.let { currencyCode = it }
            currencyFormat?.let { format = it }
            currencyNegativeFormat?.let { negativeFormat = it }
            // firstOrNull keeps only the leading character; an empty string sets the separator to
            // null instead of skipping it.
            currencyDecimalSeparator?.let { decimalSeparator = it.firstOrNull() }
            currencyGroupingSeparator?.let { groupingSeparator = it.firstOrNull() }
        }
    }

/**
 * Same as createCurrencyFormatter except the positive and negative patterns come from the options*
 * settings. Locale, currency code and separators are shared with it.
 */
internal fun RestaurantCatalogConfiguration.createOptionsCurrencyFormatter(): CurrencyFormatter =
    buildCurrencyFormatter {
        apply {
            languageCountryCode = currencyLocaleOverride ?: requireMarketLanguageCountryCode()
            this@createOptionsCurrencyFormatter.currencyCode?.let { currencyCode = it }
            optionsCurrencyFormat?.let { format = it }
            optionsCurrencyNegativeFormat?.let { negativeFormat = it }
            currencyDecimalSeparator?.let { decimalSeparator = it.firstOrNull() }
            currencyGroupingSeparator?.let { groupingSeparator = it.firstOrNull() }
        }
    }

/**
 * Unlike the currency formatters, there is no locale override here, so marketLanguageCountryCode
 * is always required.
 */
internal fun RestaurantCatalogConfiguration.createEnergyFormatter(): EnergyFormatter =
    buildEnergyFormatter {
        apply {
            languageCountryCode = requireMarketLanguageCountryCode()
            energyNumberFormat?.let { format = it }
            energyTemplate?.let { template = it }
            energyGroupingSeparator?.let { groupingSeparator = it.firstOrNull() }
            energyDecimalSeparator?.let { decimalSeparator = it.firstOrNull() }
        }
    }

/**
 * Each require helper returns the value when present and otherwise throws IllegalArgumentException
 * with the given message.
 */
internal fun RestaurantCatalogConfiguration.requireMarketId(): String =
    requireNotNull(marketId) { "Missing required marketId" }

internal fun RestaurantCatalogConfiguration.requireClient(): String =
    requireNotNull(clientId) { "Missing required clientId" }

internal fun RestaurantCatalogConfiguration.requireMainLanguageCountryCode(): String =
    requireNotNull(mainLanguageCountryCode) { "Missing required main language-Country code" }

internal fun RestaurantCatalogConfiguration.requireMarketLanguageCountryCode(): String =
    requireNotNull(marketLanguageCountryCode) { "Missing required market language-Country code" }

internal fun RestaurantCatalogConfiguration.requireSesLanguageCountryCode(): String =
    requireNotNull(sesLanguageCountryCode) { "Missing required SES language-Country code" }

/**
 * Checks run in argument order: client, base URL, service key, marketId, main language code. The
 * first missing one throws. This API uses the main language code, not the market one.
 */
internal fun RestaurantCatalogConfiguration.createMopBffApi(): MopBffApi =
    MopBffApiImpl(
        client = requireNotNull(client) { "Missing required http client" },
        baseUrl =
            requireNotNull(mopBffBaseUrl?.let { Url(it) }) { "Missing required mopBffBaseUrl" },
        apiKey = requireNotNull(mopBffServiceKey) { "Missing required mopBffServiceKey" },
        marketId = requireMarketId(),
        languageCountryCode = requireMainLanguageCountryCode(),
    )

internal fun RestaurantCatalogConfiguration.createStateStore(name: String): StateStore {
    // Copied to locals so the builder lambda reads the configuration's values. A missing marketId also fails here, before the store is built.
    val requiredMarketId = requireMarketId()
    val expiration = stateExpiration
    return buildStateStore(name) {
        // A stored catalog state is kept only for the market it was saved for.
        acceptAttributes = { it.getOrNull(RestaurantCatalogAttributes.marketId).let { stored -> stored == null || stored == requiredMarketId } }
        // The expiry is set only when stateExpiration is non-null.
        expiration?.let { expiresAfter = it }
    }
}

/**
 * requireMarketId sits outside the try, so a missing marketId still throws to the caller.
 */
internal fun RestaurantCatalogConfiguration.createDefaultState(stateStore: StateStore): State {
    val defaultState = defaultState(requireMarketId())
    try {
        stateStore.load(defaultState)
    } catch (e: Throwable) {
        Napier.w(e) { "Failed to load default state" }
    }
    return defaultState
}
