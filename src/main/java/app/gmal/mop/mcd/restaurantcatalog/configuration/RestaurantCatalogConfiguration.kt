/*
 * Holds the mutable settings for the restaurant catalog, with defaults for flags and numbers and
 * null for every string, client and id. The extension functions in
 * RestaurantCatalogExtensionClasses read these fields to build formatters, the MOP BFF API, the
 * state store and the default state. Any required field left null makes those functions throw
 * IllegalArgumentException when they are called. All fields must therefore be set before those
 * builders run.
 */
package app.gmal.mop.mcd.restaurantcatalog.configuration

import app.gmal.mop.mcd.restaurantcatalog.states.MutableRestaurantCatalogStateHolder
import com.ralnotra.lib.analytics.Crashlytics
import io.ktor.client.HttpClient
import kotlin.time.Duration

class RestaurantCatalogConfiguration {
    var refetchMOPBffOverrides: Boolean = false

    var kmmCrashlytics: Crashlytics? = null

    var restaurantClosingSoonThreshold: Int = 30

    var maxNumberOfOffer: Int = -1

    var numberOfDecimalsInPrice: Int = 2

    var mainLanguageCountryCode: String? = null

    var sesLanguageCountryCode: String? = null

    /**
     * Required by all three formatter builders, except that the two currency formatters read it
     * only when currencyLocaleOverride is null.
     */
    var marketLanguageCountryCode: String? = null

    var ageRestrictedProductIds: List<Long> = emptyList()

    var client: HttpClient? = null

    var clientId: String? = null

    /**
     * Required by createMopBffApi, createStateStore and createDefaultState. It also decides which
     * stored catalog state the store accepts.
     */
    var marketId: String? = null

    var catalogApiBaseUrl: String? = null

    var mopBffBaseUrl: String? = null

    var mopBffServiceKey: String? = null

    var currencyFormat: String? = null

    var currencyLocaleOverride: String? = null

    var currencyNegativeFormat: String? = null

    var currencyCode: String? = null

    /**
     * Only the first character is used by the formatter builders, so "," becomes ',' and an empty
     * string becomes null.
     */
    var currencyGroupingSeparator: String? = null

    var currencyDecimalSeparator: String? = null

    var optionsCurrencyFormat: String? = null

    var optionsCurrencyNegativeFormat: String? = null

    var energyDecimalSeparator: String? = null

    var energyGroupingSeparator: String? = null

    var energyNumberFormat: String? = null

    var energyTemplate: String? = null

    var deliveryChannelName: String? = null

    var takeOutChannelName: String? = null

    var eatInChannelName: String? = null

    var enableFrontCounterEatIn: Boolean = false

    var enableFrontCounterEatInOnly: Boolean = false

    var defaultChannelName: String? = null

    var twentyFourHoursClock: Boolean = true

    /**
     * When null, the state store keeps the expiry its builder sets by default.
     */
    var stateExpiration: Duration? = null

    var takeoutFeeId: Long? = null

    var bagFeeId: Long? = null

    var showTakeoutFeePod: Boolean = false

    var enableFlexiblePackaging: Boolean = false

    var enableTipping: Boolean = false

    var hideNutritionValues: Boolean = false

    internal var restaurantCatalogStateHolder: MutableRestaurantCatalogStateHolder? = null
}
