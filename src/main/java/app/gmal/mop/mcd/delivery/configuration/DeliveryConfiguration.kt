package app.gmal.mop.mcd.delivery.configuration

import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.lib.stringutils.phonenumber.PhoneNumberFormatter
import com.ralnotra.repository.account.AccountRepository
import com.ralnotra.repository.geolocation.GeolocationRepository

import io.ktor.client.HttpClient

/**
 * The internal constructor means only this module creates instances. Every setting is mutable, and
 * required ones are checked only when the create/require extensions read them, not when they are
 * set.
 */
class DeliveryConfiguration internal constructor() {
    /**
     * Mop delivery base url.
     */
    var deliveryApiBaseUrl: String? = null

    /**
     * Mop bff base url.
     */
    var mopBffBaseUrl: String? = null

    /**
     * Mop bff service key.
     */
    var mopBffServiceKey: String? = null

    /**
     * Structured formatted address elements needed for a delivery address line1.
     */
    var formatLine1: List<String>? = null

    /**
     * Structured formatted address elements needed for a delivery address line2.
     */
    var formatLine2: List<String>? = null

    /**
     * Ktor client.
     */
    var client: HttpClient? = null

    /**
     * Client id.
     */
    var clientId: String? = null

    /**
     * Api used language-Country code (en-US / en-GB).
     */
    var sesLanguageCountryCode: String? = null

    /**
     * Mop used language-Country code (en-US / en-GB).
     */
    var mainLanguageCountryCode: String? = null

    /**
     * Market Id.
     */
    var marketId: String? = null

    /**
     * The elements we want to show in the address.
     */
    var streetNameFormattedElements: List<String> = listOf("route", "street_number")

    /**
     * Minimum time to place an order in advance (scheduled).
     * Must be in Minutes.
     */
    var minTimeInMinutes: Int = 90

    /**
     * These have no default. Nothing in this class checks them, so they stay null until set.
     */
    var phoneNumberFormatter: PhoneNumberFormatter? = null

    var kmmAccountRepository: AccountRepository? = null

    var kmmGeolocationRepository: GeolocationRepository? = null

    var kmmCrashlytics: Crashlytics? = null

    var remoteStringRepo: RemoteStringRepository? = null
}
