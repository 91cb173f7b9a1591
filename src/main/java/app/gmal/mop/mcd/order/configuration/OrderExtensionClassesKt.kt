/*
 * Extension functions that turn the nullable settings of OrderConfiguration into ready objects: a
 * currency formatter, the default order state, the notification recipient APIs, a state store and
 * a TIN validator. Each require function reads one setting and throws IllegalArgumentException
 * when it is null, so most factories fail early on a missing market or language.
 * createDefaultState loads stored state into a fresh default state. It then un-reserves the
 * promotions of any stored state the store rejected, and only after that hands the load result to
 * the caller's callback.
 */
@file:JvmName("OrderExtensionClassesKt")

package app.gmal.mop.mcd.order.configuration

import app.gmal.mop.mcd.order.api.LiveActivityNotificationRecipientApi
import app.gmal.mop.mcd.order.api.LiveActivityNotificationRecipientApiImpl
import app.gmal.mop.mcd.order.api.OrderReadyNotificationRecipientApi
import app.gmal.mop.mcd.order.api.OrderReadyNotificationRecipientApiImpl
import app.gmal.mop.mcd.order.internalmodels.TinValidator
import app.gmal.mop.mcd.order.internalmodels.createTinValidator
import app.gmal.mop.mcd.order.states.BagAttributeKeySerializers
import app.gmal.mop.mcd.order.states.OrderAttributes
import app.gmal.mop.mcd.order.states.OrderSettingsAttributeKeySerializers
import app.gmal.mop.mcd.order.states.defaultState
import app.gmal.mop.state.State
import app.gmal.mop.state.StateStore
import app.gmal.mop.state.StateStoreLoadResult
import app.gmal.mop.state.buildStateStore
import app.gmal.mop.text.CurrencyFormatter
import app.gmal.mop.text.buildCurrencyFormatter

import com.ralnotra.core.errors.RecipientApiException
import com.ralnotra.lib.gmalmopcore.utils.AttributeKeySerializer
import com.ralnotra.repository.fraudcheckrepository.FraudCheckRepository

import io.github.aakira.napier.Napier
import io.ktor.http.Url

import kotlin.time.Duration

/**
 * Language and currency code always come from the configuration, and a missing one throws
 * IllegalArgumentException. The format fields are set only when present; a separator is used only
 * when it is exactly one character, and an empty locale override counts as none.
 */
public fun OrderConfiguration.createCurrencyFormatter(): CurrencyFormatter {
    // Captured because inside the builder lambda this refers to the builder, not the
    // configuration.
    val configuration = this
    return buildCurrencyFormatter {
        languageCountryCode = configuration.requireMainLanguageCountryCode()
        currencyCode = configuration.requireCurrencyCode()
        configuration.currencyFormat?.let { format = it }
        configuration.currencyNegativeFormat?.let { negativeFormat = it }
        // For example "," gives ',', while "" or ", " gives null.
        groupingSeparator = configuration.currencyGroupingSeparator?.singleOrNull()
        decimalSeparator = configuration.currencyDecimalSeparator?.singleOrNull()
        currencyLocale = configuration.currencyLocaleOverride?.takeUnless { it.isEmpty() }
    }
}

/**
 * Builds the default order state and loads any stored state into it. A load failure is logged and
 * treated as an empty result.
 */
public fun OrderConfiguration.createDefaultState(
    stateStore: StateStore,
    block: (StateStoreLoadResult) -> Unit = {}
): State {
    // A null market id throws here, before the store is touched.
    val state = defaultState(requireMarketId())
    val result = try {
        stateStore.load(state)
    } catch (e: Throwable) {
        // The finally runs the release and the callback even if the logging call throws.
        try {
            Napier.w(e) { "Failed to load stored order state" }
        } finally {
            releaseRejectedPromotions(this, StateStoreLoadResult.Empty)
            block(StateStoreLoadResult.Empty)
        }
        // Returns the default state built above instead of propagating the load error.
        return state
    }
    // Runs before the callback, so rejected promotions are un-reserved by the time the caller sees
    // the result.
    releaseRejectedPromotions(this, result)
    block(result)
    return state
}

/**
 * Returns null when live activity is disabled. When it is enabled, a missing base URL throws
 * RecipientApiException, and a missing http client or language code throws
 * IllegalArgumentException.
 */
public fun OrderConfiguration.createLiveActivityNotificationRecipientApi(): LiveActivityNotificationRecipientApi? =
    if (!liveActivityEnabled) {
        null
    } else {
        val baseUrl = liveActivityApiBaseUrl
            ?: throw RecipientApiException("LiveActivity API Init", "LiveActivity base url is null")
        val url = Url(baseUrl)
        val httpClient = requireNotNull(client) { "missing required http client" }
        LiveActivityNotificationRecipientApiImpl(httpClient, requireMainLanguageCountryCode(), url)
    }

/**
 * Follows the same rules as the live activity factory, using the order-ready notification flag and
 * base URL.
 */
public fun OrderConfiguration.createOrderReadyNotificationRecipientApi(): OrderReadyNotificationRecipientApi? =
    if (!orderReadyNotificationEnabled) {
        null
    } else {
        val baseUrl = orderReadyNotificationApiBaseUrl
            ?: throw RecipientApiException("ORN API Init", "ORN base url is null")
        val url = Url(baseUrl)
        val httpClient = requireNotNull(client) { "missing required http client" }
        OrderReadyNotificationRecipientApiImpl(httpClient, requireMainLanguageCountryCode(), url)
    }

public fun OrderConfiguration.createStateStore(
    name: String,
    serializers: List<AttributeKeySerializer<*>>
): StateStore {
    // Read before building, so a missing market id throws here and the value is fixed for the
    // acceptance check below.
    val marketId = requireMarketId()
    val stateExpiration: Duration? = stateExpiration
    return buildStateStore(name) {
        // The market, selected restaurant and bag come back with the caller's attributes.
        addSerializers(OrderSettingsAttributeKeySerializers.all)
        addSerializers(BagAttributeKeySerializers.all)
        // Caller serializers are added after the built-in ones.
        addSerializers(serializers)
        expiresAfter = stateExpiration
        // A stored order state is kept only for the market it was saved for.
        acceptAttributes = { it.getOrNull(OrderAttributes.marketId).let { stored -> stored == null || stored == marketId } }
    }
}

/**
 * The validator is chosen by the configured market id, which must be present.
 */
public fun OrderConfiguration.createTinValidator(): TinValidator = createTinValidator(requireMarketId())

/**
 * Each require function returns its setting or throws IllegalArgumentException with the message
 * given.
 */
public fun OrderConfiguration.requireClientId(): String = requireNotNull(clientId) { "Missing required clientId" }

public fun OrderConfiguration.requireMarketId(): String = requireNotNull(marketId) { "Missing required marketId" }

public fun OrderConfiguration.requireCurrencyCode(): String = requireNotNull(currencyCode) {
    "Missing required currencyCode"
}

public fun OrderConfiguration.requireMainLanguageCountryCode(): String =
    requireNotNull(mainLanguageCountryCode) { "Missing required main language-Country code" }

public fun OrderConfiguration.requireSesLanguageCountryCode(): String =
    requireNotNull(sesLanguageCountryCode) { "Missing required SES language-Country code" }

public fun OrderConfiguration.requireFraudCheckRepository(): FraudCheckRepository =
    requireNotNull(kmmFraudCheckRepository) { "Missing access to fraud check repository" }

// Un-reserves the promotions carried by a stored state that was rejected on load.
private fun releaseRejectedPromotions(configuration: OrderConfiguration, result: StateStoreLoadResult) {
    // Only a Rejected result releases anything; an absent or empty promotions list skips the call.
    if (result is StateStoreLoadResult.Rejected) {
        result.attributes.getOrNull(OrderAttributes.promotionsList)?.takeIf { it.isNotEmpty() }?.let {
            configuration.unReservePromotions(it, true)
        }
    }
}
