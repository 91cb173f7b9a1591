/*
 * Holds the order module's settings as one mutable object whose properties the host sets before
 * the module reads them. Most flags default to false and most values, clients and repositories to
 * null, so anything the host leaves unset stays off or absent. The lateinit function properties
 * have no default, and reading one before it is assigned throws
 * UninitializedPropertyAccessException. Several settings are callbacks, so the current token,
 * payment method or session is fetched each time it is needed rather than stored once.
 */
package app.gmal.mop.mcd.order.configuration

import app.gmal.mop.mcd.order.ErrorMappingOverride
import app.gmal.mop.mcd.order.internalmodels.ConfirmAndPayNoteConfig
import app.gmal.mop.mcd.restaurantcatalog.BagPromotion
import app.gmal.mop.mcd.restaurantcatalog.states.MutableRestaurantCatalogStateHolder
import app.gmal.mop.mcd.wallet.clientmodels.DetailTokenPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.MastercardSession
import app.gmal.mop.mcd.wallet.clientmodels.OnSitePayment
import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType
import app.gmal.mop.mcd.wallet.clientmodels.StoredPaymentMethod
import app.gmal.mop.mcd.wallet.internalmodels.MastercardWalletApplePayConfigurations
import app.gmal.mop.mcd.wallet.internalmodels.MastercardWalletGooglePayConfigurations

import com.ralnotra.core.Environment
import com.ralnotra.core.PlatformConfiguration
import com.ralnotra.core.utils.PNullableResult
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.lib.stringutils.phonenumber.PhoneNumberFormatter
import com.ralnotra.repository.account.AccountRepository
import com.ralnotra.repository.authentication.DeviceIdRepository
import com.ralnotra.repository.fraudcheckrepository.FraudCheckRepository

import io.ktor.client.HttpClient

import kotlin.time.Duration

class OrderConfiguration {
    /**
     * Logging and error-screen switches, all off by default, so nothing extra is emitted or logged
     * unless the host turns them on.
     */
    var enableBase64DataLoggingForRalvoLixInCrashlytics = false
    var enableOrderIdEmittingForErrorScreen: Boolean = false
    var enableOrderIdLoggingInCrashlytics: Boolean = false

    /**
     * One bag-option switch per service mode, each off by default, so every mode hides the option
     * until its own flag is set.
     */
    var showBagOptionInCurbSide = false
    var showBagOptionInDelivery = false
    var showBagOptionInDriveThru = false
    var showBagOptionInTableService = false
    var showBagOptionInFCEatIn = false
    var showBagOptionInFCTakeOut = false

    /**
     * Separate per-provider switches, so turning one provider on leaves the others off.
     */
    var enableMPGSOnPMMS: Boolean = false
    var enableAdyenOnPMMS: Boolean = false
    var enableOnsiteOnPMMS: Boolean = false
    var enableRalvoLixOnPMMS: Boolean = false
    var disableRecentOrders: Boolean = false
    var eatInChannelName: String? = null
    /**
     * Fee and cart IDs are nullable Longs, where null means the host gave no ID.
     */
    var takeoutFeeId: Long? = null
    var serviceFeeId: Long? = null
    var deliveryChannelName: String? = null
    var takeOutChannelName: String? = null
    var bagFeeCartId: Long? = null
    var bottleDepositCartId: Long? = null
    var enableScheduleOrderOffers: Boolean = false
    var smallOrderFee: Long? = null
    var currencyFormat: String? = null
    var dateTimeFormat: String? = null
    var energyTemplate: String? = null
    var currencyLocaleOverride: String? = null
    var currencyCode: String? = null
    var currencyDecimalSeparator: String? = null
    var currencyGroupingSeparator: String? = null
    var currencyNegativeFormat: String? = null
    /**
     * Default limit of 20, kept separate from disableRecentOrders above.
     */
    var recentOrdersLimit: Int = 20
    var defaultChannelName: String? = null
    /**
     * Defaults to 2 decimals, while the minor-unit multiplier defaults to 0.
     */
    var numberOfDecimalsInPrice = 2
    var numberOfCurrencyMinorMultiplier = 0
    var energyNumberFormat: String? = null
    var energyDecimalSeparator: String? = null
    var energyGroupingSeparator: String? = null
    var minimumDeliveryFee: Int = 0
    var showSubTotalPriceInCart: Boolean = false
    var showSummaryInGrossPrice: Boolean = false
    var hideSummaryTaxes: Boolean = false
    /**
     * Empty by default, paired with tippingValuesAsPercentages, which is false by default.
     */
    var tippingValues: List<Int> = emptyList()
    var tippingValuesAsPercentages: Boolean = false
    var marketId: String? = null
    /**
     * Defaults to 20, the same default as recentOrdersLimit.
     */
    var itemMaxQuantity: Int = 20

    // Address components used to build the formatted street name.
    var streetNameFormattedElements: List<String> = listOf("route", "street_number")

    /**
     * Kept apart from geolocationClient, so order calls and geocoding can each be given their own
     * client.
     */
    var client: HttpClient? = null

    // Base URL of the order API.
    var orderApiBaseUrl: String? = null

    // Base URL of the live activity API.
    var liveActivityApiBaseUrl: String? = null

    /**
     * Both the property and its result are nullable, so an unset provider differs from one that
     * returns null.
     */
    var pushToStartLiveActivityToken: (() -> String?)? = null

    var clientId: String? = null

    var mainLanguageCountryCode: String? = null
    var sesLanguageCountryCode: String? = null

    // Unattended order valid time in minutes, after which the order will expire.
    var unAttendedOrderValidTimeMinutes: Int = 30

    // Attended order valid time in minutes, after which the order will expire.
    var attendedOrderValidTimeMinutes: Int = 240

    // Enable order ready push notifications.
    var orderReadyNotificationEnabled: Boolean = false

    // Feature flag to enable live activities.
    var liveActivityEnabled: Boolean = false

    // Base URL of the order ready notification API.
    var orderReadyNotificationApiBaseUrl: String? = null

    /**
     * Same shape as pushToStartLiveActivityToken: the token is read through the callback whenever
     * it is called.
     */
    var fcmToken: (() -> String?)? = null

    /**
     * Null by default, meaning no expiration has been set.
     */
    var stateExpiration: Duration? = null

    var enableConsumerAddressForwardingToPlexure: Boolean = false

    var enableUseNewFspOnBackend: Boolean = false

    var disablePendingPayment: Boolean = false

    // Age-restricted product IDs.
    var ageRestrictedProductIds: List<Long> = listOf()

    /**
     * Unlike every other Boolean flag in this class, this one defaults to true.
     */
    var enablePaymentRecovery: Boolean = true

    /**
     * Defaults to 90 minutes, which is an hour and a half.
     */
    var minTimeInMinutes: Int = 90

    /**
     * These must be assigned before first use. masterCardSessionId and publicKey are suspend
     * functions, so they can only be called from a coroutine.
     */
    lateinit var masterCardApplePayCardSetup: () -> MastercardWalletApplePayConfigurations
    lateinit var masterCardGooglePayCardSetup: () -> MastercardWalletGooglePayConfigurations
    lateinit var masterCardSessionId: suspend (Int) -> MastercardSession
    lateinit var onSitePaymentMethod: () -> OnSitePayment
    lateinit var publicKey: suspend () -> PNullableResult<String?>

    /**
     * Internal, so only code in the same module can read or assign it, and it is null until then.
     */
    internal var restaurantCatalogStateHolder: MutableRestaurantCatalogStateHolder? = null

    internal var platformConfiguration: PlatformConfiguration? = null

    /**
     * The payment callbacks must also be assigned before first use, or reading them throws.
     */
    lateinit var detailTokenPaymentMethod: () -> DetailTokenPaymentMethod
    lateinit var selectedPaymentProvider: () -> PaymentProviderType
    lateinit var storedPaymentMethod: () -> StoredPaymentMethod

    /**
     * Internal and off by default, so hosts outside the module cannot switch it on.
     */
    internal var enableFlexiblePackaging: Boolean = false

    // KMM repositories
    var kmmEnvironment: Environment? = null
    /**
     * Null until the host injects them.
     */
    var kmmAccountRepository: AccountRepository? = null
    var kmmFraudCheckRepository: FraudCheckRepository? = null
    var kmmCrashlytics: Crashlytics? = null
    var kmmDeviceIdRepository: DeviceIdRepository? = null
    var phoneNumberFormatter: PhoneNumberFormatter? = null

    // The HttpClient used by the geocoding service
    var geolocationClient: HttpClient? = null

    /**
     * Off by default.
     */
    var disableKeepBagOnRestaurantChange = false

    /**
     * Defaults to a no-op lambda, so callers can invoke it without a null check. Assigning it
     * replaces the lambda rather than adding another.
     */
    var unReservePromotions: (List<BagPromotion>, Boolean) -> Unit = { _, _ -> }

    /**
     * Empty by default, so no notes are configured unless the host supplies them.
     */
    var confirmAndPayNotes: List<ConfirmAndPayNoteConfig> = emptyList()

    // Overrides for mapping network errors to order exceptions.
    var orderErrorMappingOverrides: List<ErrorMappingOverride> = listOf()

    // Enable restaurant specific data validation for products
    var enableRestaurantSpecificValidation = false

    /**
     * Null when the host has not given a key.
     */
    var deliveryAddressProviderKey: String? = null
}
