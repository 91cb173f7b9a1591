/*
 * Gathers a large set of ordering, delivery, pricing, formatting and payment settings into one
 * immutable value. The secondary constructor takes featureToggles as passed in, has
 * BagOptionsConfig build showBagOptions from the same RemoteConfig, and fills the other fields by
 * looking up string keys in that RemoteConfig. String lookups that find nothing leave the field
 * null, unless a default follows the elvis operator. JSON list lookups fall back to an empty list
 * or to a fixed default list. Flexible packaging is enabled only when its remote flag is true and
 * FeatureToggle.EnableFlexiblePackaging is also enabled.
 */
package app.gmal.mop.koin

import app.gmal.mop.mcd.order.ErrorMappingOverride
import app.gmal.mop.mcd.order.internalmodels.ConfirmAndPayNoteConfig
import com.ralnotra.core.Environment
import com.ralnotra.core.FeatureToggle
import com.ralnotra.core.FeatureToggles
import com.ralnotra.core.keys.JsonKey
import com.ralnotra.lib.remoteconfig.RemoteConfig
import kotlin.time.Duration
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.serializer

/**
 * The deprecation means each use draws a compiler warning, and as a data class it gets equals,
 * hashCode and copy over all its fields. Whole-number settings are read with getLong and narrowed
 * by toInt, which keeps only the low 32 bits, so a remote value of 4294967297 becomes 1; ids such
 * as bagFeeId stay Long. With no remote value, dateTimeFormat becomes "yyyy-MM-dd HH:mm" and
 * eatInChannelName becomes "GMAL_EATIN". The default, take-out and delivery channel names then all
 * become "GMAL_PICKUP". Error mapping overrides are decoded as ErrorMappingOverrideImpl but held
 * as ErrorMappingOverride.
 */
@Deprecated("We should not continue expanding this God RC object. All the values under here are to be extracted out to new data classes, and this class is to be removed in the near future")
data class MopApiConfig(
    val featureToggles: FeatureToggles,
    val ageRestrictedProductIds: List<Long>,
    val apiBaseUrl: String?,
    val mainLanguage: String?,
    val sesLanguage: String?,
    val currencyCode: String?,
    val currencyFormat: String?,
    val currencyNegativeFormat: String?,
    val optionsCurrencyFormat: String?,
    val optionsCurrencyNegativeFormat: String?,
    val currencyDecimalSeparator: String?,
    val currencyGroupingSeparator: String?,
    val energyTemplate: String?,
    val numberFormat: String?,
    val energyDecimalSeparator: String?,
    val energyGroupingSeparator: String?,
    val dateTimeFormat: String?,
    val clientId: String?,
    val marketId: String?,
    val clientSecret: String?,
    val twentyFourHoursClock: Boolean,
    val recentOrdersLimit: Int,
    val disableRecentOrders: Boolean,
    val unattendedOrderValidTimeMinutes: Int,
    val attendedOrderValidTimeMinutes: Int,
    val errorMappingOverrides: List<ErrorMappingOverride>,
    val enableFrontCounterEatIn: Boolean,
    val disableKeepBagOnRestaurantChange: Boolean,
    val mopBffBaseUrl: String?,
    val mopBffServiceKey: String?,
    val showBagOptions: BagOptionsConfig,
    val bagFeeId: Long,
    val enableTipping: Boolean,
    val enableFlexiblePackaging: Boolean,
    val tippingValuesAsPercentages: Boolean,
    val tippingValues: List<Int>,
    val bagFeeCartId: Long,
    val stateExpiration: Duration?,
    val minimumDeliveryFee: Int,
    val showSubTotalPriceInCart: Boolean,
    val maxNumberOfOffer: Int,
    val hideNutritionValues: Boolean,
    val enableRestaurantSpecificValidation: Boolean,
    val bottleDepositCartId: Long,
    val numberOfDecimalsInPrice: Int,
    val numberOfCurrencyMinorMultiplier: Int,
    val currencyLocaleOverride: String?,
    val disablePendingPayment: Boolean,
    val enableOrderReadyNotification: Boolean,
    val orderReadyNotificationApiBaseUrl: String?,
    val liveActivityApiBaseUrl: String?,
    val liveActivityEnabled: Boolean,
    val takeoutFeeId: Long,
    val minTimeInMinutes: Int,
    val showTakeoutFeePod: Boolean,
    val enableFrontCounterEatInOnly: Boolean,
    val addressFormatLine1: List<String>,
    val addressFormatLine2: List<String>,
    val streetNameFormattedElements: List<String>,

    // Order channel names
    val defaultChannelName: String,
    val eatInChannelName: String,
    val takeOutChannelName: String,
    val deliveryChannelName: String,
    val restaurantClosingSoonThreshold: Int,
    val enableScheduleOrderOffers: Boolean,
    val canHaveCashTaxMessage: Boolean,

    // Error Screen..
    val enableOrderIdEmittingForErrorScreen: Boolean,
    val enableOrderIdLoggingInCrashlytics: Boolean,
    val enableBase64DataLoggingForRalvoLixInCrashlytics: Boolean,
    val serviceFeeId: Long,
    val smallOrderFeeId: Long,
    val enableAdyenOnPMMS: Boolean,
    val enableRalvoLixOnPMMS: Boolean,
    val enableMPGSOnPMMS: Boolean,
    val enableOnsiteOnPMMS: Boolean,
    val itemMaxQuantity: Int,
    val showSummaryInGrossPrice: Boolean,
    val hideSummaryTaxes: Boolean,
    val enablePlexureAddressForwarding: Boolean,
    val enableUseNewFspOnBackend: Boolean,
    val refetchMOPBffOverrides: Boolean,
    val confirmAndPayNotes: List<ConfirmAndPayNoteConfig>,
) {

    // Values are read from remote config in the order the arguments are written below.
    constructor(
        remoteConfig: RemoteConfig,
        environment: Environment,
        featureToggles: FeatureToggles
    ) : this(
        featureToggles = featureToggles,
        ageRestrictedProductIds =
            remoteConfig.getJsonOrNull(JsonKey("order_ageRestrictedProductIds", ListSerializer(serializer<Long>())))
                ?: emptyList(),
        apiBaseUrl =
            remoteConfig.getStringOrNull("order_sharedlibSettings_apiBaseUrl"),
        mainLanguage =
            remoteConfig.getStringOrNull("order_sharedlibSettings_languageCountryCodes_main"),
        sesLanguage =
            remoteConfig.getStringOrNull("order_sharedlibSettings_languageCountryCodes_ses"),
        currencyCode =
            remoteConfig.getStringOrNull("order_sharedlibSettings_currencyCode"),
        currencyFormat =
            remoteConfig.getStringOrNull("order_sharedlibSettings_currencyFormat"),
        currencyNegativeFormat =
            remoteConfig.getStringOrNull("order_sharedlibSettings_currencyNegativeFormat"),
        optionsCurrencyFormat =
            remoteConfig.getStringOrNull("order_sharedlibSettings_optionsCurrencyFormat"),
        optionsCurrencyNegativeFormat =
            remoteConfig.getStringOrNull("order_sharedlibSettings_optionsCurrencyNegativeFormat"),
        currencyDecimalSeparator =
            remoteConfig.getStringOrNull("order_sharedlibSettings_currencyDecimalSeparator"),
        currencyGroupingSeparator =
            remoteConfig.getRawStringOrNull("order_sharedlibSettings_currencyGroupingSeparator"),
        energyTemplate =
            remoteConfig.getStringOrNull("order_sharedlibSettings_energyTemplate"),

        enablePlexureAddressForwarding = remoteConfig.getBoolean("order_addressForwarding_toPlexure_enabled"),

        numberFormat =
            remoteConfig.getStringOrNull("order_sharedlibSettings_energyNumberFormat"),
        energyDecimalSeparator =
            remoteConfig.getStringOrNull("order_sharedlibSettings_energyDecimalSeparator"),
        energyGroupingSeparator =
            remoteConfig.getStringOrNull("order_sharedlibSettings_energyGroupingSeparator"),
        dateTimeFormat =
            remoteConfig.getStringOrNull("order_sharedlibSettings_dateTimeFormat") ?: "yyyy-MM-dd HH:mm",
        clientId =
            remoteConfig.getStringOrNull("order_sharedlibSettings_clientId"),
        marketId =
            remoteConfig.getStringOrNull("order_sharedlibSettings_marketId"),
        clientSecret =
            remoteConfig.getStringOrNull("order_sharedlibSettings_clientSecret"),
        twentyFourHoursClock =
            remoteConfig.getBoolean("order_sharedlibSettings_twentyFourHoursClock"),
        recentOrdersLimit =
            remoteConfig.getLong("order_sharedlibSettings_maxRecentOrder").toInt(),
        disableRecentOrders =
            remoteConfig.getBoolean("order_sharedlibSettings_disableRecentOrders"),
        unattendedOrderValidTimeMinutes =
            remoteConfig.getLong("order_sharedlibSettings_unAttendedOrderValidTimeMinutes").toInt(),
        attendedOrderValidTimeMinutes =
            remoteConfig.getLong("order_sharedlibSettings_attendedOrderValidTimeMinutes").toInt(),

        errorMappingOverrides =
            remoteConfig.getJsonOrNull(JsonKey("order_sharedlibSettings_errorMappingOverrides", ListSerializer(
                ErrorMappingOverrideImpl.serializer()
            ))
            ) ?: emptyList(),

        enableFrontCounterEatIn =
            remoteConfig.getBoolean("order_sharedlibSettings_enableFrontCounterEatIn"),

        disableKeepBagOnRestaurantChange =
            remoteConfig.getBoolean("order_sharedlibSettings_disableKeepBagOnRestaurantChange"),

        mopBffBaseUrl =
            remoteConfig.getStringOrNull("order_sharedlibSettings_mopBff_baseUrl"),
        mopBffServiceKey =
            remoteConfig.getStringOrNull("order_sharedlibSettings_mopBff_androidServiceKey"),
        showBagOptions = BagOptionsConfig(remoteConfig),
        bagFeeId =
            remoteConfig.getLong("order_sharedlibSettings_bagFeeId"),

        enableTipping =
            remoteConfig.getBoolean("delivery_enableTipping"),

        enableFlexiblePackaging =
            remoteConfig.getBoolean("order_flexiblePackagingEnabled") && featureToggles.isFeatureEnabled(
                FeatureToggle.EnableFlexiblePackaging
            ),

        tippingValuesAsPercentages =
            remoteConfig.getBoolean("delivery_tippingValuesAsPercentages"),
        tippingValues =
            remoteConfig.getJsonOrNull(JsonKey("delivery_tippingValues", ListSerializer(serializer<Int>())))
                ?: emptyList(),

        bagFeeCartId =
            remoteConfig.getLong("order_sharedlibSettings_bagFeeCartId"),

        stateExpiration =
            remoteConfig.getJsonOrNull(JsonKey("order_sharedlibSettings_stateExpiration", serializer<Duration>())),

        minimumDeliveryFee =
            remoteConfig.getLong("order_sharedlibSettings_minimumDeliveryFee").toInt(),
        showSubTotalPriceInCart =
            remoteConfig.getBoolean("order_sharedlibSettings_showSubTotalPriceInCart"),
        maxNumberOfOffer =
            remoteConfig.getLong("order_sharedlibSettings_maxNumberOfOffer").toInt(),

        hideNutritionValues =
            remoteConfig.getBoolean("order_sharedlibSettings_hideNutritionValues"),

        enableRestaurantSpecificValidation =
            remoteConfig.getBoolean("order_sharedlibSettings_enableRestaurantSpecificValidation"),

        bottleDepositCartId =
            remoteConfig.getLong("order_sharedlibSettings_bottleDepositCartId"),

        numberOfDecimalsInPrice =
            remoteConfig.getLong("order_sharedlibSettings_numberOfDecimalsInPrice").toInt(),

        numberOfCurrencyMinorMultiplier =
            remoteConfig.getLong("order_sharedlibSettings_numberOfCurrencyMinorMultiplier").toInt(),

        currencyLocaleOverride =
            remoteConfig.getStringOrNull("order_sharedlibSettings_currencyLocaleOverride"),

        disablePendingPayment =
            remoteConfig.getBoolean("order_disablePendingPayment"),

        enableOrderReadyNotification =
            remoteConfig.getBoolean("order_sharedlibSettings_enableOrderReadyNotification"),

        orderReadyNotificationApiBaseUrl =
            remoteConfig.getStringOrNull("order_sharedlibSettings_orderReadyNotificationApiBaseUrl"),
        liveActivityApiBaseUrl =
            remoteConfig.getStringOrNull("order_sharedlibSettings_liveActivityApiBaseUrl"),

        liveActivityEnabled =
            remoteConfig.getBoolean("delivery_feature_toggle_liveActivity_enabled"),

        takeoutFeeId =
            remoteConfig.getLong("order_sharedlibSettings_takeoutFeeId"),
        minTimeInMinutes =
            remoteConfig.getLong("delivery_scheduleOrder_minTimeInMinutes").toInt(),

        showTakeoutFeePod =
            remoteConfig.getBoolean("order_sharedlibSettings_showTakeoutFeePod"),

        enableFrontCounterEatInOnly =
            remoteConfig.getBoolean("order_sharedlibSettings_enableFrontCounterEatInOnly"),


        addressFormatLine1 =
            remoteConfig.getJsonOrNull(JsonKey("delivery_addressFormat_formatLine1", ListSerializer(serializer<String>())))
                ?: listOf("name"),

        addressFormatLine2 =
            remoteConfig.getJsonOrNull(JsonKey("delivery_addressFormat_formatLine2", ListSerializer(serializer<String>())))
                ?: listOf("street_number", "route", "locality"),

        streetNameFormattedElements =
            remoteConfig.getJsonOrNull(
                JsonKey("delivery_addressFormat_streetNameFormattedElements", ListSerializer(serializer<String>())))
                ?: listOf("route", "street_number"),

        defaultChannelName =
            remoteConfig.getStringOrNull("order_sharedlibSettings_defaultChannelName")
                ?: "GMAL_PICKUP",

        eatInChannelName =
            remoteConfig.getStringOrNull("order_sharedlibSettings_eatInChannelName")
                ?: "GMAL_EATIN",

        takeOutChannelName =
            remoteConfig.getStringOrNull("order_sharedlibSettings_takeOutChannelName")
                ?: "GMAL_PICKUP",

        deliveryChannelName =
            remoteConfig.getStringOrNull("order_sharedlibSettings_deliveryChannelName")
                ?: "GMAL_PICKUP",

        restaurantClosingSoonThreshold =
            remoteConfig.getLong("order_sharedlibSettings_restaurantClosingSoonThreshold").toInt(),

        enableScheduleOrderOffers =
            remoteConfig.getBoolean("delivery_enableScheduleOrderOffers"),

        canHaveCashTaxMessage =
            remoteConfig.getBoolean("order_sharedlibSettings_canHaveCashTaxMessage"),

        enableOrderIdEmittingForErrorScreen =
            remoteConfig.getBoolean("order_show_order_id_on_error_screen"),

        enableOrderIdLoggingInCrashlytics =
            remoteConfig.getBoolean("order_log_order_id"),

        enableBase64DataLoggingForRalvoLixInCrashlytics =
            remoteConfig.getBoolean("order_log_ralvolix_token"),

        serviceFeeId =
            remoteConfig.getLong("order_sharedlibSettings_serviceFeeId"),

        smallOrderFeeId =
            remoteConfig.getLong("order_sharedlibSettings_smallOrderFeeId"),

        itemMaxQuantity =
            remoteConfig.getLong("order_itemMaximumQuantity").toInt(),

        enableAdyenOnPMMS =
            remoteConfig.getBoolean("order_psp_pmmsAdyenEnabled"),

        enableMPGSOnPMMS =
            remoteConfig.getBoolean("order_psp_pmmsMPGSEnabled"),

        enableRalvoLixOnPMMS =
            remoteConfig.getBoolean("order_psp_pmmsRalvoLixEnabled"),

        enableOnsiteOnPMMS =
            remoteConfig.getBoolean("order_psp_pmmsOnsiteEnabled"),

        showSummaryInGrossPrice =
            remoteConfig.getBoolean("order_showSummaryInGrossPrice"),

        hideSummaryTaxes =
            remoteConfig.getBoolean("order_hideSummaryTaxes"),

        enableUseNewFspOnBackend =
            remoteConfig.getBoolean("order_backend_enableUseNewFsp"),

        refetchMOPBffOverrides =
            remoteConfig.getBoolean("order_refetch_mopbff_overrides_on_confirm_and_pay"),

        confirmAndPayNotes =
            remoteConfig.getJsonOrNull(
                JsonKey(
                    "order_confirmAndPayNotes",
                    ListSerializer(ConfirmAndPayNoteConfig.serializer())
                )
            ) ?: emptyList(),
    )
}
