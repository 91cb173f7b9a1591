package app.gmal.mop.mcd.restaurantcatalog.configuration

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
 * Each nullable setting is applied only when set, so unset fields keep the builder's defaults.
 * Locale is required: with no override and no code, this throws IllegalArgumentException.
 */
internal fun RestaurantCatalogConfiguration.createCurrencyFormatter(): CurrencyFormatter =
    buildCurrencyFormatter {
        configure {
            locale = currencyLocaleOverride ?: requireMarketLanguageCountryCode()
            // Inside configure, a bare currencyCode means the builder's property, so the
            // configuration's value needs the labelled receiver.
            this@createCurrencyFormatter.currencyCode?.let { currencyCode = it }
            currencyFormat?.let { format = it }
            currencyNegativeFormat?.let { negativeFormat = it }
            currencyDecimalSeparator?.let { decimalSeparator = it }
            currencyGroupingSeparator?.let { groupingSeparator = it }
        }
    }

internal fun RestaurantCatalogConfiguration.createOptionsCurrencyFormatter(): CurrencyFormatter =
    buildCurrencyFormatter {
        configure {
            locale = currencyLocaleOverride ?: requireMarketLanguageCountryCode()
            this@createOptionsCurrencyFormatter.currencyCode?.let { currencyCode = it }
            optionsCurrencyFormat?.let { format = it }
            optionsCurrencyNegativeFormat?.let { negativeFormat = it }
            currencyDecimalSeparator?.let { decimalSeparator = it }
            currencyGroupingSeparator?.let { groupingSeparator = it }
        }
    }

internal fun RestaurantCatalogConfiguration.createEnergyFormatter(): EnergyFormatter =
    buildEnergyFormatter {
        configure {
            // Unlike the currency formatters, currencyLocaleOverride is not consulted here.
            locale = requireMarketLanguageCountryCode()
            energyNumberFormat?.let { numberFormat = it }
            energyTemplate?.let { template = it }
            energyGroupingSeparator?.let { groupingSeparator = it }
            energyDecimalSeparator?.let { decimalSeparator = it }
        }
    }

internal fun RestaurantCatalogConfiguration.requireMarketId(): String =
    requireNotNull(marketId) { "Missing required marketId" }

internal fun RestaurantCatalogConfiguration.requireClient(): String =
    requireNotNull(clientId) { "Missing required clientId" }

internal fun RestaurantCatalogConfiguration.requireMainLanguageCountryCode(): String =
    requireNotNull(mainLanguageCountryCode) { "Missing required main language-Country code" }

internal fun RestaurantCatalogConfiguration.requireMarketLanguageCountryCode(): String =
    requireNotNull(mainLanguageCountryCode) { "Missing required market language-Country code" }

internal fun RestaurantCatalogConfiguration.requireSesLanguageCountryCode(): String =
    requireNotNull(sesLanguageCountryCode) { "Missing required SES language-Country code" }

/**
 * Each missing value throws IllegalArgumentException naming that value, before any API object is
 * constructed.
 */
internal fun RestaurantCatalogConfiguration.createMopBffApi(): MopBffApi =
    MopBffApiImpl(
        client = requireNotNull(client) { "Missing required http client" },
        baseUrl =
            requireNotNull(mopBffBaseUrl?.let { Url(it) }) { "Missing required mopBffBaseUrl" },
        serviceKey = requireNotNull(mopBffServiceKey) { "Missing required mopBffServiceKey" },
        marketId = requireMarketId(),
        langCountry = requireMainLanguageCountryCode(),
    )

internal fun RestaurantCatalogConfiguration.createStateStore(name: String): StateStore {
    // Copied to locals because inside configure the names marketId and stateExpiration mean the
    // builder's own properties. A missing marketId also fails here, before the store is built.
    val requiredMarketId = requireMarketId()
    val expiration = stateExpiration
    return buildStateStore(name) {
        configure {
            marketId = requiredMarketId
            expiration?.let { stateExpiration = it }
        }
    }
}

internal fun RestaurantCatalogConfiguration.createDefaultState(stateStore: StateStore): State {
    val defaultState = defaultState(requireMarketId())
    // Any load failure, Errors included, is logged and swallowed, so the default state is still
    // returned. A missing marketId throws before this try and is not caught.
    try {
        stateStore.load(defaultState)
    } catch (e: Throwable) {
        Napier.w(e) { "Failed to load default state" }
    }
    return defaultState
}
