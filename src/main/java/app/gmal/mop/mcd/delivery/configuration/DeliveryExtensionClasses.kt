/*
 * Builds delivery services from a DeliveryConfiguration whose fields all start null. The address
 * formatter tolerates missing line formats, while the MopBff API builder relies on requireNotNull
 * checks and the two require helpers, throwing IllegalArgumentException with a message naming the
 * unset setting.
 */
package app.gmal.mop.mcd.delivery.configuration

import app.gmal.mop.mcd.restaurantcatalog.api.MopBffApi
import app.gmal.mop.mcd.restaurantcatalog.api.MopBffApiImpl
import app.gmal.mop.text.AddressFormatter
import app.gmal.mop.text.buildAddressFormatter

import io.ktor.http.Url

/**
 * Unset line formats become empty lists, so this never fails on a partial configuration.
 */
internal fun DeliveryConfiguration.createAddressFormatter(): AddressFormatter = buildAddressFormatter {
    formatLine1 = this@createAddressFormatter.formatLine1.orEmpty()
    formatLine2 = this@createAddressFormatter.formatLine2.orEmpty()
}

/**
 * Checks run in order (client, base url, service key, market id, language code), so the error
 * names the first missing one.
 */
internal fun DeliveryConfiguration.createMopBffApi(): MopBffApi {
    val client = this.client
    requireNotNull(client) { "Missing required http client" }
    val baseUrl = this.mopBffBaseUrl
    requireNotNull(baseUrl) { "Missing required mopBffBaseUrl" }
    val mopBffBaseUrl = Url(baseUrl)
    val serviceKey = this.mopBffServiceKey
    requireNotNull(serviceKey) { "Missing required mopBffServiceKey" }
    val marketId = this.requireMarketId()
    val mainLanguageCountryCode = this.requireMainLanguageCountryCode()
    return MopBffApiImpl(client, mopBffBaseUrl, serviceKey, marketId, mainLanguageCountryCode)
}

internal fun DeliveryConfiguration.requireMarketId(): String {
    val marketId = this.marketId
    requireNotNull(marketId) { "Missing required marketId" }
    return marketId
}

internal fun DeliveryConfiguration.requireMainLanguageCountryCode(): String {
    val mainLanguageCountryCode = this.mainLanguageCountryCode
    requireNotNull(mainLanguageCountryCode) { "Missing required main language-Country code" }
    return mainLanguageCountryCode
}
