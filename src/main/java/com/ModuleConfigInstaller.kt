/*
 * Fills one of three module configuration objects from a GmalMopModuleInstaller: invoke picks the
 * branch by mode and casts the argument to that branch's type. Each branch copies settings from
 * the installer's mopApiConfig and hands over installer-owned objects such as the client,
 * repositories and crashlytics, in a single pass of assignments. The catalog and order branches
 * throw IllegalArgumentException on missing IDs, and the order branch also does so on a missing
 * API base URL and on non-positive order valid times. Because the checks sit among the
 * assignments, a failure leaves the fields set before it on the configuration; the delivery branch
 * performs no checks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import app.gmal.mop.koin.BagOptionsConfig
import app.gmal.mop.koin.GmalMopModuleInstaller
import app.gmal.mop.mcd.delivery.configuration.DeliveryConfiguration
import app.gmal.mop.mcd.order.configuration.OrderConfiguration
import app.gmal.mop.mcd.restaurantcatalog.configuration.RestaurantCatalogConfiguration

/**
 * Fills a module configuration from the installer's settings.
 * [mode] 0 configures the restaurant catalog, 1 the order module, anything else delivery.
 */
internal class ModuleConfigInstaller(
    @JvmField val installer: GmalMopModuleInstaller,
    @JvmField val mode: Int,
) : (Any?) -> Unit {

    /**
     * The cast happens before any field is written, so a null or wrong-typed argument for the
     * given mode fails with an exception and leaves the configuration untouched.
     */
    override fun invoke(configuration: Any?) {
        when (mode) {
            0 -> installRestaurantCatalog(configuration as RestaurantCatalogConfiguration)
            1 -> installOrder(configuration as OrderConfiguration)
            else -> installDelivery(configuration as DeliveryConfiguration)
        }
    }

    /**
     * Copies catalog, currency, energy, channel and fee settings; only the client ID and market ID
     * are checked.
     */
    private fun installRestaurantCatalog(configuration: RestaurantCatalogConfiguration) {
        with(configuration) {
            ageRestrictedProductIds = installer.mopApiConfig.ageRestrictedProductIds
            hideNutritionValues = installer.mopApiConfig.hideNutritionValues
            mainLanguageCountryCode = installer.mopApiConfig.mainLanguage
            sesLanguageCountryCode = installer.mopApiConfig.sesLanguage
            // Only the market language comes from the installer's language repository, so it
            // follows the user's selection at install time rather than the API config.
            marketLanguageCountryCode = installer.languageRepository.selectedLanguageId
            currencyCode = installer.mopApiConfig.currencyCode
            currencyFormat = installer.mopApiConfig.currencyFormat
            currencyNegativeFormat = installer.mopApiConfig.currencyNegativeFormat
            currencyGroupingSeparator = installer.mopApiConfig.currencyGroupingSeparator
            currencyDecimalSeparator = installer.mopApiConfig.currencyDecimalSeparator
            optionsCurrencyFormat = installer.mopApiConfig.optionsCurrencyFormat
            optionsCurrencyNegativeFormat = installer.mopApiConfig.optionsCurrencyNegativeFormat
            energyTemplate = installer.mopApiConfig.energyTemplate
            // The energy number format is fed from the shared numberFormat setting, the same one
            // installOrder uses for its energy format.
            energyNumberFormat = installer.mopApiConfig.numberFormat
            energyGroupingSeparator = installer.mopApiConfig.energyGroupingSeparator
            energyDecimalSeparator = installer.mopApiConfig.energyDecimalSeparator
            client = installer.client
            // A null client ID throws here, after the fields above are already set; the market ID
            // on the next line is checked the same way.
            clientId = installer.mopApiConfig.clientId ?: throw IllegalArgumentException("Invalid or missing client ID")
            marketId = installer.mopApiConfig.marketId ?: throw IllegalArgumentException("Invalid or missing market ID")
            mopBffBaseUrl = installer.mopApiConfig.mopBffBaseUrl
            // The catalog URL reuses apiBaseUrl without a null check, while installOrder throws
            // when that same value is null.
            catalogApiBaseUrl = installer.mopApiConfig.apiBaseUrl
            mopBffServiceKey = installer.mopApiConfig.mopBffServiceKey
            // Channel names are copied the same way into the order configuration.
            defaultChannelName = installer.mopApiConfig.defaultChannelName
            eatInChannelName = installer.mopApiConfig.eatInChannelName
            takeOutChannelName = installer.mopApiConfig.takeOutChannelName
            deliveryChannelName = installer.mopApiConfig.deliveryChannelName
            bagFeeId = installer.mopApiConfig.bagFeeId
            enableTipping = installer.mopApiConfig.enableTipping
            enableFrontCounterEatIn = installer.mopApiConfig.enableFrontCounterEatIn
            restaurantClosingSoonThreshold = installer.mopApiConfig.restaurantClosingSoonThreshold
            maxNumberOfOffer = installer.mopApiConfig.maxNumberOfOffer
            numberOfDecimalsInPrice = installer.mopApiConfig.numberOfDecimalsInPrice
            currencyLocaleOverride = installer.mopApiConfig.currencyLocaleOverride
            takeoutFeeId = installer.mopApiConfig.takeoutFeeId
            showTakeoutFeePod = installer.mopApiConfig.showTakeoutFeePod
            enableFrontCounterEatInOnly = installer.mopApiConfig.enableFrontCounterEatInOnly
            // True if either source says so: config false with a device set to 24-hour format
            // gives true, and only both false gives false.
            twentyFourHoursClock = installer.mopApiConfig.twentyFourHoursClock || installer.timeFormatProvider.is24HourFormat()
            stateExpiration = installer.mopApiConfig.stateExpiration
            kmmCrashlytics = installer.crashlytics
            refetchMOPBffOverrides = installer.mopApiConfig.refetchMOPBffOverrides
            // installOrder assigns the same installer property, so both modules are given what it
            // returns.
            restaurantCatalogStateHolder = installer.restaurantCatalogStateHolder
        }
    }

    /**
     * Copies order, currency, channel, payment and notification settings plus the installer's
     * repositories and callbacks; checks the API base URL, the client and market IDs and both
     * order valid times.
     */
    private fun installOrder(configuration: OrderConfiguration) {
        with(configuration) {
            // Read once into a local so its six per-channel flags can be spread over the bag
            // option fields below.
            val showBagOptions: BagOptionsConfig = installer.mopApiConfig.showBagOptions
            // This is the first assignment, so a null API base URL fails before anything on the
            // configuration changes.
            orderApiBaseUrl = installer.mopApiConfig.apiBaseUrl ?: throw IllegalArgumentException("Invalid API base URL")
            mainLanguageCountryCode = installer.mopApiConfig.mainLanguage
            sesLanguageCountryCode = installer.mopApiConfig.sesLanguage
            ageRestrictedProductIds = installer.mopApiConfig.ageRestrictedProductIds
            enableConsumerAddressForwardingToPlexure = installer.mopApiConfig.enablePlexureAddressForwarding
            client = installer.client
            clientId = installer.mopApiConfig.clientId ?: throw IllegalArgumentException("Invalid client ID")
            marketId = installer.mopApiConfig.marketId ?: throw IllegalArgumentException("Invalid market ID")
            currencyCode = installer.mopApiConfig.currencyCode
            currencyFormat = installer.mopApiConfig.currencyFormat
            currencyNegativeFormat = installer.mopApiConfig.currencyNegativeFormat
            currencyGroupingSeparator = installer.mopApiConfig.currencyGroupingSeparator
            currencyDecimalSeparator = installer.mopApiConfig.currencyDecimalSeparator
            energyTemplate = installer.mopApiConfig.energyTemplate
            energyNumberFormat = installer.mopApiConfig.numberFormat
            energyGroupingSeparator = installer.mopApiConfig.energyGroupingSeparator
            energyDecimalSeparator = installer.mopApiConfig.energyDecimalSeparator
            // Non-positive limits fall back to a default: 0 or -3 gives 20, while 8 stays 8.
            recentOrdersLimit = installer.mopApiConfig.recentOrdersLimit.takeIf { it > 0 } ?: 20
            disableRecentOrders = installer.mopApiConfig.disableRecentOrders
            dateTimeFormat = installer.mopApiConfig.dateTimeFormat
            disableKeepBagOnRestaurantChange = installer.mopApiConfig.disableKeepBagOnRestaurantChange
            showBagOptionInFCEatIn = showBagOptions.showInFCEatIn
            showBagOptionInFCTakeOut = showBagOptions.showInFCTakeOut
            showBagOptionInDelivery = showBagOptions.showInDelivery
            showBagOptionInCurbSide = showBagOptions.showInCurbSide
            showBagOptionInDriveThru = showBagOptions.showInDriveThru
            showBagOptionInTableService = showBagOptions.showInTableService
            bagFeeCartId = installer.mopApiConfig.bagFeeCartId
            defaultChannelName = installer.mopApiConfig.defaultChannelName
            eatInChannelName = installer.mopApiConfig.eatInChannelName
            takeOutChannelName = installer.mopApiConfig.takeOutChannelName
            deliveryChannelName = installer.mopApiConfig.deliveryChannelName
            stateExpiration = installer.mopApiConfig.stateExpiration
            itemMaxQuantity = installer.mopApiConfig.itemMaxQuantity
            // Unlike the recent orders limit, a non-positive time has no default: 0 throws
            // IllegalArgumentException, leaving every field above already assigned.
            unAttendedOrderValidTimeMinutes = installer.mopApiConfig.unattendedOrderValidTimeMinutes
                .takeIf { it > 0 } ?: throw IllegalArgumentException("Invalid unattended order valid time")
            // Same rule as the unattended time: only values above zero are accepted.
            attendedOrderValidTimeMinutes = installer.mopApiConfig.attendedOrderValidTimeMinutes
                .takeIf { it > 0 } ?: throw IllegalArgumentException("Invalid attended order valid time")
            orderErrorMappingOverrides = installer.mopApiConfig.errorMappingOverrides
            // A bound reference, not a value: the order module calls back into the installer when
            // it needs promotions unreserved.
            unReservePromotions = installer::unReservePromotions
            minimumDeliveryFee = installer.mopApiConfig.minimumDeliveryFee
            showSubTotalPriceInCart = installer.mopApiConfig.showSubTotalPriceInCart
            enableRestaurantSpecificValidation = installer.mopApiConfig.enableRestaurantSpecificValidation
            bottleDepositCartId = installer.mopApiConfig.bottleDepositCartId
            enableScheduleOrderOffers = installer.mopApiConfig.enableScheduleOrderOffers
            numberOfDecimalsInPrice = installer.mopApiConfig.numberOfDecimalsInPrice
            numberOfCurrencyMinorMultiplier = installer.mopApiConfig.numberOfCurrencyMinorMultiplier
            currencyLocaleOverride = installer.mopApiConfig.currencyLocaleOverride
            showSummaryInGrossPrice = installer.mopApiConfig.showSummaryInGrossPrice
            hideSummaryTaxes = installer.mopApiConfig.hideSummaryTaxes
            disablePendingPayment = installer.mopApiConfig.disablePendingPayment
            takeoutFeeId = installer.mopApiConfig.takeoutFeeId
            minTimeInMinutes = installer.mopApiConfig.minTimeInMinutes
            // Both tokens are passed as bound getters, so they are fetched each time the order
            // module asks, not captured now.
            fcmToken = installer::getFcmToken
            pushToStartLiveActivityToken = installer::getPushToStartLiveActivityToken
            orderReadyNotificationEnabled = installer.mopApiConfig.enableOrderReadyNotification
            orderReadyNotificationApiBaseUrl = installer.mopApiConfig.orderReadyNotificationApiBaseUrl
            liveActivityApiBaseUrl = installer.mopApiConfig.liveActivityApiBaseUrl
            liveActivityEnabled = installer.mopApiConfig.liveActivityEnabled
            streetNameFormattedElements = installer.mopApiConfig.streetNameFormattedElements
            enableOrderIdEmittingForErrorScreen = installer.mopApiConfig.enableOrderIdEmittingForErrorScreen
            enableOrderIdLoggingInCrashlytics = installer.mopApiConfig.enableOrderIdLoggingInCrashlytics
            enableBase64DataLoggingForRalvoLixInCrashlytics = installer.mopApiConfig.enableBase64DataLoggingForRalvoLixInCrashlytics
            smallOrderFee = installer.mopApiConfig.smallOrderFeeId
            serviceFeeId = installer.mopApiConfig.serviceFeeId
            tippingValues = installer.mopApiConfig.tippingValues
            tippingValuesAsPercentages = installer.mopApiConfig.tippingValuesAsPercentages
            enableAdyenOnPMMS = installer.mopApiConfig.enableAdyenOnPMMS
            enableMPGSOnPMMS = installer.mopApiConfig.enableMPGSOnPMMS
            enableRalvoLixOnPMMS = installer.mopApiConfig.enableRalvoLixOnPMMS
            enableOnsiteOnPMMS = installer.mopApiConfig.enableOnsiteOnPMMS
            // These repositories and services come from the installer itself, not from
            // mopApiConfig.
            kmmFraudCheckRepository = installer.fraudCheckRepository
            phoneNumberFormatter = installer.phoneNumberFormatter
            kmmAccountRepository = installer.accountRepository
            kmmEnvironment = installer.environment
            kmmCrashlytics = installer.crashlytics
            enableUseNewFspOnBackend = installer.mopApiConfig.enableUseNewFspOnBackend
            kmmDeviceIdRepository = installer.deviceIdRepository
            confirmAndPayNotes = installer.mopApiConfig.confirmAndPayNotes
            restaurantCatalogStateHolder = installer.restaurantCatalogStateHolder
            enableFlexiblePackaging = installer.mopApiConfig.enableFlexiblePackaging
            // Payment provider objects and the public key are passed straight from the installer.
            detailTokenPaymentMethod = installer.detailTokenPaymentMethod
            selectedPaymentProvider = installer.selectedPaymentProvider
            storedPaymentMethod = installer.storedPaymentMethod
            onSitePaymentMethod = installer.onSitePaymentMethod
            publicKey = installer.publicKey
            // Like the token getters, the session ID is supplied as a bound reference and read on
            // demand.
            masterCardSessionId = installer::getMasterCardSessionId
            masterCardGooglePayCardSetup = installer.masterCardGooglePayCardSetup
            masterCardApplePayCardSetup = installer.masterCardApplePayCardSetup
            // Last assignment: once it runs, every order check has passed and all fields are
            // filled.
            platformConfiguration = installer.platformConfiguration
        }
    }

    /**
     * Copies every value as is with no checks or defaults, so a null market ID, client ID or API
     * base URL reaches the delivery configuration unchanged, unlike in the other two branches.
     */
    private fun installDelivery(configuration: DeliveryConfiguration) {
        with(configuration) {
            marketId = installer.mopApiConfig.marketId
            client = installer.client
            clientId = installer.mopApiConfig.clientId
            deliveryApiBaseUrl = installer.mopApiConfig.apiBaseUrl
            sesLanguageCountryCode = installer.mopApiConfig.sesLanguage
            // The two address format lines are passed only to delivery; the other branches do not
            // use them.
            formatLine1 = installer.mopApiConfig.addressFormatLine1
            formatLine2 = installer.mopApiConfig.addressFormatLine2
            mopBffBaseUrl = installer.mopApiConfig.mopBffBaseUrl
            mopBffServiceKey = installer.mopApiConfig.mopBffServiceKey
            mainLanguageCountryCode = installer.mopApiConfig.mainLanguage
            streetNameFormattedElements = installer.mopApiConfig.streetNameFormattedElements
            minTimeInMinutes = installer.mopApiConfig.minTimeInMinutes
            phoneNumberFormatter = installer.phoneNumberFormatter
            kmmAccountRepository = installer.accountRepository
            kmmCrashlytics = installer.crashlytics
            // The remote string and geolocation repositories are given only to the delivery
            // configuration.
            remoteStringRepo = installer.remoteStringRepo
            kmmGeolocationRepository = installer.geolocationRepository
        }
    }
}
