/*
 * Pushes the order-and-pay settings and shared dependencies into the application's restaurant
 * catalog, order and delivery modules. The constructor collects the config, repositories, the HTTP
 * client and a set of functions that fetch wallet data. moduleInstall then calls install on each
 * module in turn: catalog first, then order, then delivery. Most values are copied from
 * mopApiConfig as they stand, a few are checked or defaulted, and the catalog and order blocks
 * throw IllegalArgumentException when a required value is missing. The order module also receives
 * a reference to unReservePromotions, which unreserves deals on the installer's own background
 * coroutine scope.
 */
package app.gmal.mop.koin

import app.gmal.mop.GmalMopApplication
import app.gmal.mop.mcd.delivery.DeliveryImplementation
import app.gmal.mop.mcd.order.OrderImplementation
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogImplementation
import app.gmal.mop.mcd.restaurantcatalog.states.MutableRestaurantCatalogStateHolder
import app.gmal.mop.mcd.wallet.clientmodels.DetailTokenPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.MastercardSession
import app.gmal.mop.mcd.wallet.clientmodels.OnSitePayment
import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType
import app.gmal.mop.mcd.wallet.clientmodels.StoredPaymentMethod
import app.gmal.mop.mcd.wallet.internalmodels.MastercardWalletApplePayConfigurations
import app.gmal.mop.mcd.wallet.internalmodels.MastercardWalletGooglePayConfigurations
import app.gmal.mop.time.UserTimeFormat
import com.ralnotra.core.Environment
import com.ralnotra.core.PlatformConfiguration
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.core.utils.PNullableResult
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.lib.stringutils.phonenumber.PhoneNumberFormatter
import com.ralnotra.repository.account.AccountRepository
import com.ralnotra.repository.authentication.DeviceIdRepository
import com.ralnotra.repository.deals.DealsRepository
import com.ralnotra.repository.fraudcheckrepository.FraudCheckRepository
import com.ralnotra.repository.geolocation.GeolocationRepository
import io.ktor.client.HttpClient
import app.gmal.mop.mcd.restaurantcatalog.BagPromotion
import com.ralnotra.repository.deals.models.DealToUnreserve
import io.github.aakira.napier.Napier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Payment data is taken as functions rather than values, so each read goes back to its source when
 * the order module asks. The bound unReservePromotions reference handed to the order module keeps
 * this instance, and its scope, reachable for as long as that reference is held.
 */
@Deprecated("GMAL Mop Module installer was an intermediary step for bringing in MCM's instantiation inside Koin, this module should be deleted in favor of extracting all of it's classes out to the Koin tree directly")
class GmalMopModuleInstaller(
    private val mop: GmalMopApplication,
    private val userTimeFormat: UserTimeFormat,
    private val dealsRepository: DealsRepository,
    private val accountRepository: AccountRepository,
    private val geolocationRepository: GeolocationRepository,
    private val mopApiConfig: MopApiConfig,
    private val marketStateHolder: MarketStateHolder,
    private val httpClient: HttpClient,
    private val remoteStringRepository: RemoteStringRepository,
    private val fraudCheckRepository: FraudCheckRepository,
    private val phoneFormatter: PhoneNumberFormatter,
    private val environment: Environment,
    private val crashlytics: Crashlytics,
    private val deviceIdRepository: DeviceIdRepository,
    private val mutableRestaurantCatalogStateHolder: MutableRestaurantCatalogStateHolder,
    private val getDetailTokenPaymentMethod: () -> DetailTokenPaymentMethod?,
    private val getSelectedPaymentProvider: () -> PaymentProviderType?,
    private val getStoredPaymentMethod: () -> StoredPaymentMethod?,
    private val getOnSitePaymentMethod: () -> OnSitePayment?,
    private val getPublicKey: suspend () -> PNullableResult<String>?,
    private val getMastercardSessionId: suspend (sessionExpiryTime: Int) -> MastercardSession?,
    private val getMasterCardGooglePayCardSetup: () -> MastercardWalletGooglePayConfigurations?,
    private val getMasterCardApplePayCardSetup: () -> MastercardWalletApplePayConfigurations?,
    private val kmpPlatformConfiguration: PlatformConfiguration,
) {
    // Each install call gets a block that copies the settings of mopApiConfig and the
    // dependencies into the module's configuration.
    @Suppress("UNCHECKED_CAST")
    fun moduleInstall() {
        // For the catalog settings, clientId and marketId must be non-null or the block throws
        // IllegalArgumentException with the given message. The other values, including both base
        // URLs, are passed on without checks.
        mop.install(RestaurantCatalogImplementation.Module) {
                ageRestrictedProductIds = mopApiConfig.ageRestrictedProductIds
                hideNutritionValues = mopApiConfig.hideNutritionValues
                mainLanguageCountryCode = mopApiConfig.mainLanguage
                sesLanguageCountryCode = mopApiConfig.sesLanguage
                // The market language comes from the market state holder's selected language when
                // the block runs, not from mopApiConfig as the main and sesLanguage codes do.
                marketLanguageCountryCode = marketStateHolder.selectedLanguageId
                currencyCode = mopApiConfig.currencyCode
                currencyFormat = mopApiConfig.currencyFormat
                currencyNegativeFormat = mopApiConfig.currencyNegativeFormat
                currencyGroupingSeparator = mopApiConfig.currencyGroupingSeparator
                currencyDecimalSeparator = mopApiConfig.currencyDecimalSeparator
                optionsCurrencyFormat = mopApiConfig.optionsCurrencyFormat
                optionsCurrencyNegativeFormat = mopApiConfig.optionsCurrencyNegativeFormat
                energyTemplate = mopApiConfig.energyTemplate
                energyNumberFormat = mopApiConfig.numberFormat
                energyGroupingSeparator = mopApiConfig.energyGroupingSeparator
                energyDecimalSeparator = mopApiConfig.energyDecimalSeparator
                // The same HttpClient instance, the one resolved by the caller, is given to all
                // three modules.
                client = httpClient
                clientId = mopApiConfig.clientId ?: throw IllegalArgumentException("Invalid or missing client ID")
                marketId = mopApiConfig.marketId ?: throw IllegalArgumentException("Invalid or missing market ID")
                mopBffBaseUrl = mopApiConfig.mopBffBaseUrl
                // The catalog takes apiBaseUrl unchecked, while the order block below throws if it
                // is null.
                catalogApiBaseUrl = mopApiConfig.apiBaseUrl
                mopBffServiceKey = mopApiConfig.mopBffServiceKey
                defaultChannelName = mopApiConfig.defaultChannelName
                eatInChannelName = mopApiConfig.eatInChannelName
                takeOutChannelName = mopApiConfig.takeOutChannelName
                deliveryChannelName = mopApiConfig.deliveryChannelName
                bagFeeId = mopApiConfig.bagFeeId
                enableTipping = mopApiConfig.enableTipping
                enableFrontCounterEatIn = mopApiConfig.enableFrontCounterEatIn
                restaurantClosingSoonThreshold = mopApiConfig.restaurantClosingSoonThreshold
                maxNumberOfOffer = mopApiConfig.maxNumberOfOffer
                numberOfDecimalsInPrice = mopApiConfig.numberOfDecimalsInPrice
                currencyLocaleOverride = mopApiConfig.currencyLocaleOverride
                takeoutFeeId = mopApiConfig.takeoutFeeId
                showTakeoutFeePod = mopApiConfig.showTakeoutFeePod
                enableFrontCounterEatInOnly = mopApiConfig.enableFrontCounterEatInOnly
                // Either source can turn on the 24-hour clock. The device setting is asked only
                // when the config flag is false: config false with a 24-hour device gives true,
                // and only false from both gives false.
                twentyFourHoursClock = mopApiConfig.twentyFourHoursClock || userTimeFormat.is24HourFormat()
                stateExpiration = mopApiConfig.stateExpiration
                kmmCrashlytics = crashlytics
                refetchMOPBffOverrides = mopApiConfig.refetchMOPBffOverrides
                // The order module is given this same holder instance further down, so the two
                // modules share one restaurant catalog state holder.
                restaurantCatalogStateHolder = mutableRestaurantCatalogStateHolder
        }

        // For the order settings, this block throws IllegalArgumentException if apiBaseUrl,
        // clientId or marketId is null, or if either order valid time is zero or negative.
        mop.install(OrderImplementation.Module) {
                // It is read once into a local, so the six per-channel bag flags below all come
                // from one BagOptionsConfig value.
                val showBagOptions: BagOptionsConfig = mopApiConfig.showBagOptions
                orderApiBaseUrl = mopApiConfig.apiBaseUrl ?: throw IllegalArgumentException("Invalid API base URL")
                mainLanguageCountryCode = mopApiConfig.mainLanguage
                sesLanguageCountryCode = mopApiConfig.sesLanguage
                ageRestrictedProductIds = mopApiConfig.ageRestrictedProductIds
                enableConsumerAddressForwardingToPlexure = mopApiConfig.enablePlexureAddressForwarding
                client = httpClient
                clientId = mopApiConfig.clientId ?: throw IllegalArgumentException("Invalid client ID")
                marketId = mopApiConfig.marketId ?: throw IllegalArgumentException("Invalid market ID")
                currencyCode = mopApiConfig.currencyCode
                currencyFormat = mopApiConfig.currencyFormat
                currencyNegativeFormat = mopApiConfig.currencyNegativeFormat
                currencyGroupingSeparator = mopApiConfig.currencyGroupingSeparator
                currencyDecimalSeparator = mopApiConfig.currencyDecimalSeparator
                energyTemplate = mopApiConfig.energyTemplate
                energyNumberFormat = mopApiConfig.numberFormat
                energyGroupingSeparator = mopApiConfig.energyGroupingSeparator
                energyDecimalSeparator = mopApiConfig.energyDecimalSeparator
                // Non-positive limits fall back to 20: a limit of 5 stays 5, while 0 or -3 becomes
                // 20.
                recentOrdersLimit = mopApiConfig.recentOrdersLimit.takeIf { it > 0 } ?: 20
                disableRecentOrders = mopApiConfig.disableRecentOrders
                dateTimeFormat = mopApiConfig.dateTimeFormat
                disableKeepBagOnRestaurantChange = mopApiConfig.disableKeepBagOnRestaurantChange
                showBagOptionInFCEatIn = showBagOptions.showInFCEatIn
                showBagOptionInFCTakeOut = showBagOptions.showInFCTakeOut
                showBagOptionInDelivery = showBagOptions.showInDelivery
                showBagOptionInCurbSide = showBagOptions.showInCurbSide
                showBagOptionInDriveThru = showBagOptions.showInDriveThru
                showBagOptionInTableService = showBagOptions.showInTableService
                // The order module gets bagFeeCartId, a separate config value from the bagFeeId
                // given to the catalog.
                bagFeeCartId = mopApiConfig.bagFeeCartId
                defaultChannelName = mopApiConfig.defaultChannelName
                eatInChannelName = mopApiConfig.eatInChannelName
                takeOutChannelName = mopApiConfig.takeOutChannelName
                deliveryChannelName = mopApiConfig.deliveryChannelName
                stateExpiration = mopApiConfig.stateExpiration
                itemMaxQuantity = mopApiConfig.itemMaxQuantity
                // Both valid times must be positive. A value of 0 makes takeIf return null and the
                // elvis throws, so installation stops here.
                unAttendedOrderValidTimeMinutes = mopApiConfig.unattendedOrderValidTimeMinutes
                    .takeIf { it > 0 } ?: throw IllegalArgumentException("Invalid unattended order valid time")
                attendedOrderValidTimeMinutes = mopApiConfig.attendedOrderValidTimeMinutes
                    .takeIf { it > 0 } ?: throw IllegalArgumentException("Invalid attended order valid time")
                orderErrorMappingOverrides = mopApiConfig.errorMappingOverrides
                // This bound reference lets the order module call back into this installer's
                // unReservePromotions, which uses dealsRepository and the installer's scope.
                unReservePromotions = this@GmalMopModuleInstaller::unReservePromotions
                minimumDeliveryFee = mopApiConfig.minimumDeliveryFee
                showSubTotalPriceInCart = mopApiConfig.showSubTotalPriceInCart
                enableRestaurantSpecificValidation = mopApiConfig.enableRestaurantSpecificValidation
                bottleDepositCartId = mopApiConfig.bottleDepositCartId
                enableScheduleOrderOffers = mopApiConfig.enableScheduleOrderOffers
                numberOfDecimalsInPrice = mopApiConfig.numberOfDecimalsInPrice
                numberOfCurrencyMinorMultiplier = mopApiConfig.numberOfCurrencyMinorMultiplier
                currencyLocaleOverride = mopApiConfig.currencyLocaleOverride
                showSummaryInGrossPrice = mopApiConfig.showSummaryInGrossPrice
                hideSummaryTaxes = mopApiConfig.hideSummaryTaxes
                disablePendingPayment = mopApiConfig.disablePendingPayment
                takeoutFeeId = mopApiConfig.takeoutFeeId
                // minTimeInMinutes and streetNameFormattedElements are also given to the delivery
                // module, so one config value drives both modules.
                minTimeInMinutes = mopApiConfig.minTimeInMinutes
                // Passed as functions so the device's tokens, as the account repository stores them, are read on each
                // call and may change after installation.
                fcmToken = { accountRepository.firebasePushToken }
                pushToStartLiveActivityToken = { accountRepository.pushToStartLiveActivityToken }
                orderReadyNotificationEnabled = mopApiConfig.enableOrderReadyNotification
                orderReadyNotificationApiBaseUrl = mopApiConfig.orderReadyNotificationApiBaseUrl
                liveActivityApiBaseUrl = mopApiConfig.liveActivityApiBaseUrl
                liveActivityEnabled = mopApiConfig.liveActivityEnabled
                streetNameFormattedElements = mopApiConfig.streetNameFormattedElements
                enableOrderIdEmittingForErrorScreen = mopApiConfig.enableOrderIdEmittingForErrorScreen
                enableOrderIdLoggingInCrashlytics = mopApiConfig.enableOrderIdLoggingInCrashlytics
                enableBase64DataLoggingForRalvoLixInCrashlytics = mopApiConfig.enableBase64DataLoggingForRalvoLixInCrashlytics
                smallOrderFee = mopApiConfig.smallOrderFeeId
                serviceFeeId = mopApiConfig.serviceFeeId
                tippingValues = mopApiConfig.tippingValues
                tippingValuesAsPercentages = mopApiConfig.tippingValuesAsPercentages
                enableAdyenOnPMMS = mopApiConfig.enableAdyenOnPMMS
                enableMPGSOnPMMS = mopApiConfig.enableMPGSOnPMMS
                enableRalvoLixOnPMMS = mopApiConfig.enableRalvoLixOnPMMS
                enableOnsiteOnPMMS = mopApiConfig.enableOnsiteOnPMMS
                // The fraud check repository, environment and device id repository are given only
                // to the order module among the three blocks.
                kmmFraudCheckRepository = fraudCheckRepository
                phoneNumberFormatter = phoneFormatter
                kmmAccountRepository = accountRepository
                kmmEnvironment = environment
                kmmCrashlytics = crashlytics
                enableUseNewFspOnBackend = mopApiConfig.enableUseNewFspOnBackend
                kmmDeviceIdRepository = deviceIdRepository
                confirmAndPayNotes = mopApiConfig.confirmAndPayNotes
                restaurantCatalogStateHolder = mutableRestaurantCatalogStateHolder
                enableFlexiblePackaging = mopApiConfig.enableFlexiblePackaging
                // The wallet's selections are handed on as they are, null while nothing is chosen (as the compiled
                // installer hands on WalletImplementation.selectedPaymentProvider, DeferredValueSupplier 28): the order
                // module's readers (event builder, cart validation) check for null.
                detailTokenPaymentMethod = getDetailTokenPaymentMethod as () -> DetailTokenPaymentMethod
                selectedPaymentProvider = getSelectedPaymentProvider as () -> PaymentProviderType
                storedPaymentMethod = getStoredPaymentMethod as () -> StoredPaymentMethod
                onSitePaymentMethod = getOnSitePaymentMethod as () -> OnSitePayment
                // A null from the wallet lookup becomes Success(null), so this function always
                // hands the order module a result object, never null.
                publicKey = { getPublicKey() ?: PNullableResult.Success(null) }
                // These three functions turn a missing value into an IllegalArgumentException with
                // the given message. It is thrown when the order module calls the function, not at
                // install time.
                masterCardSessionId = { expiry -> requireNotNull(getMastercardSessionId(expiry)) { "No Mastercard session" } }
                masterCardGooglePayCardSetup = { requireNotNull(getMasterCardGooglePayCardSetup()) { "No Google Pay card setup" } }
                masterCardApplePayCardSetup = { requireNotNull(getMasterCardApplePayCardSetup()) { "No Apple Pay card setup" } }
                platformConfiguration = kmpPlatformConfiguration
        }

        // Unlike the two blocks above, the delivery settings are not checked here: marketId,
        // clientId and apiBaseUrl are passed on as the config holds them.
        mop.install(DeliveryImplementation.Module) {
                marketId = mopApiConfig.marketId
                client = httpClient
                clientId = mopApiConfig.clientId
                deliveryApiBaseUrl = mopApiConfig.apiBaseUrl
                sesLanguageCountryCode = mopApiConfig.sesLanguage
                formatLine1 = mopApiConfig.addressFormatLine1
                formatLine2 = mopApiConfig.addressFormatLine2
                mopBffBaseUrl = mopApiConfig.mopBffBaseUrl
                mopBffServiceKey = mopApiConfig.mopBffServiceKey
                mainLanguageCountryCode = mopApiConfig.mainLanguage
                streetNameFormattedElements = mopApiConfig.streetNameFormattedElements
                minTimeInMinutes = mopApiConfig.minTimeInMinutes
                phoneNumberFormatter = phoneFormatter
                kmmAccountRepository = accountRepository
                kmmCrashlytics = crashlytics
                remoteStringRepo = remoteStringRepository
                kmmGeolocationRepository = geolocationRepository
        }
    }

    // With SupervisorJob, one failed launch does not cancel the scope, so later unreservations can
    // still start. Dispatchers.Default runs them on the shared background pool.
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    // Offers released from the bag are unreserved in the background; a failure is only logged.
    private fun unReservePromotions(promotions: List<BagPromotion>, isAllItems: Boolean) {
        // The list is built before launching, so the coroutine works on these id pairs. An empty
        // promotions list still launches a repository call with an empty list.
        val dealsToUnreserve = promotions.map { DealToUnreserve(it.reservedOfferId, it.plexureCartId) }
        // launch returns at once, so the caller neither waits for nor sees the repository's
        // outcome.
        scope.launch {
            try {
                dealsRepository.unreserveOffers(dealsToUnreserve, isAllItems)
            } catch (e: Exception) {
                // The warning names the deal pairs. The exception goes no further, and the
                // unreservation is not retried.
                Napier.w("Failed to unreserve offers for offerReserveIds: $dealsToUnreserve", e)
            }
        }
    }
}
