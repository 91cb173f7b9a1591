/*
 * Defines the closed set of in-app navigation destinations, each a singleton object pairing a
 * DeepLinkName with an optional kotlinx.serialization serializer for its parameters. Destinations
 * without parameters are typed DeepLink<Nothing> and pass no serializer, so their serializer
 * property is null. Destinations with parameters declare a nested @Serializable Params class and
 * hand its generated serializer to the base constructor. A caller holding any DeepLink reads name,
 * and can encode or decode a Params value with serializer whenever it is non-null.
 */
package com.ralnotra.lib.navigation.models

import com.ralnotra.core.account.models.Gender
import com.ralnotra.core.json.GmalApiResponseEnum
import com.ralnotra.core.json.serializers.EnumWithDefaultSerializer
import com.ralnotra.core.navigation.models.AppOrientation
import com.ralnotra.lib.navigation.utils.BirthMonthYearSerializer
import kotlinx.datetime.LocalDate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * T is the parameter type a destination accepts, and serializer defaults to null for destinations
 * that take none. Being sealed, the subclasses listed here form the complete set a `when` over
 * DeepLink must cover.
 */
sealed class DeepLink<T>(name: DeepLinkName, serializer: KSerializer<T>? = null) {
    /**
     * Holds no members but gives DeepLink.Companion as a receiver that extension functions can
     * target.
     */
    companion object {}

    /**
     * Typed Nothing and built without a serializer, so Home.serializer is null; every other
     * DeepLink<Nothing> object below follows the same pattern.
     */
    data object Home: DeepLink<Nothing>(DeepLinkName.Home)

    data object More: DeepLink<Nothing>(DeepLinkName.More)

    data object C3Home : DeepLink<Nothing>(DeepLinkName.C3Home)

    data object C3OrderWall : DeepLink<Nothing>(DeepLinkName.C3OrderWall)

    data object C3OrderLocation : DeepLink<C3OrderLocation.Params>(
        DeepLinkName.C3OrderLocation,
        C3OrderLocation.Params.serializer()
    ) {
        /**
         * Every field is nullable with a null default, so decoding input that carries none of
         * these keys still yields a Params with all fields null.
         */
        @Serializable
        data class Params(
            val latitude: Double? = null,
            val longitude: Double? = null,
            val zoomLevel: Double? = null,
            val zoomDegree: Double? = null,
        )
    }

    data object C3MobileCode : DeepLink<C3MobileCode.Params>(
        DeepLinkName.C3MobileCode,
        C3MobileCode.Params.serializer()
    ) {
        @Serializable
        data class Params(
            val offerPropositionId: Long? = null,
            val offerId: Long? = null
        )
    }

    data object C3Profile : DeepLink<Nothing>(DeepLinkName.C3Profile)

    data object C3Deals : DeepLink<Nothing>(DeepLinkName.C3Deals)

    data object C3Consent : DeepLink<Nothing>(DeepLinkName.C3Consent)

    data object C3AuthenticationTest : DeepLink<Nothing>(DeepLinkName.C3AuthenticationTest)

    data object C3Login : DeepLink<Nothing>(DeepLinkName.C3Login)

    data object MarketPicker : DeepLink<MarketPicker.Params>(
        DeepLinkName.MarketPicker,
        MarketPicker.Params.serializer()
    ) {
        @Serializable
        data class Params(
            val marketId: String? = null,
            val languageCode: String? = null,
            val countryCode: String? = null,
        )
    }

    data object Mop : DeepLink<Mop.Params>(DeepLinkName.Mop, Mop.Params.serializer()) {
        /**
         * The order mode is read from and written to the key "ordermode", not "orderMode".
         */
        @Serializable
        data class Params(
            @SerialName("ordermode")
            val orderMode: OrderMode? = null,
            val restaurantId: String? = null,
            val tableNumber: String? = null,
            val orderId: String? = null
        )

        /**
         * The with argument replaces the default enum serializer, so the serialName strings below,
         * not the constant names, are the encoded values.
         */
        @Serializable(with = OrderMode.Serializer::class)
        enum class OrderMode(override val serialName: String) : GmalApiResponseEnum {
            Pickup(serialName = "pickup"),
            Delivery(serialName = "delivery"),
            Unknown(serialName = "-unknown-");

            object Serializer: KSerializer<OrderMode> {
                /**
                 * Delegate configured with the serial name "OrderMode", Unknown as its default
                 * value and the full entries list.
                 */
                private val enumSerializer = EnumWithDefaultSerializer<OrderMode>(
                    "OrderMode",
                    Unknown,
                    entries
                )

                /**
                 * Each of these three members forwards directly to enumSerializer, so both
                 * directions follow its rules.
                 */
                override fun deserialize(decoder: Decoder): OrderMode {
                    return enumSerializer.deserialize(decoder)
                }

                override fun serialize(encoder: Encoder, value: OrderMode) {
                    enumSerializer.serialize(encoder, value)
                }

                override val descriptor: SerialDescriptor
                    get() = enumSerializer.descriptor
            }
        }
    }

    data object Account: DeepLink<Nothing>(DeepLinkName.Account)

    data object AccountTransfer: DeepLink<AccountTransfer.Params>(
        DeepLinkName.AccountTransfer,
        AccountTransfer.Params.serializer()
    ) {
        /**
         * marketId, language and email have no default, so decoding fails when any of them is
         * missing. The remaining fields fall back to null.
         */
        @Serializable
        data class Params(
            val marketId: String,
            val language: String,
            val email: String,
            val firstName: String? = null,
            val lastName: String? = null,
            val phone: String? = null,
            @Serializable(with = BirthMonthYearSerializer::class) val birthMonthYear: LocalDate? = null,
            val postCode: String? = null,
            val gender: Gender? = null
        )
    }

    data object Deals : DeepLink<Deals.Params>(DeepLinkName.Deals, Deals.Params.serializer()) {
        /**
         * The encoded keys are the all-lowercase property names, such as offerid and loyaltyid.
         */
        @Serializable
        data class Params(
            val offerid: Int? = null,
            val loyaltyid: Int? = null,
            val filterid: String? = null
        )
    }

    data object PunchCards: DeepLink<Nothing>(DeepLinkName.PunchCards)

    data object MyPointsHistory: DeepLink<Nothing>(DeepLinkName.MyPointsHistory)

    data object DealsRewardsList : DeepLink<Nothing>(DeepLinkName.DealsRewardsList)

    data object Loyalty: DeepLink<Nothing>(DeepLinkName.Loyalty)

    data object Mfa: DeepLink<Mfa.Params>(DeepLinkName.Mfa, Mfa.Params.serializer()) {
        /**
         * code has no default, so a Params cannot be decoded without it.
         */
        @Serializable
        data class Params(val code: String)
    }

    data object LoginMagicLink: DeepLink<Nothing>(DeepLinkName.LoginMagicLink)

    data object RegistrationMagicLink: DeepLink<Nothing>(DeepLinkName.RegistrationMagicLink)

    data object DeviceMagicLink: DeepLink<Nothing>(DeepLinkName.DeviceMagicLink)

    data object PrivacySettings: DeepLink<Nothing>(DeepLinkName.PrivacySettings)

    data object HelpAndSupport: DeepLink<Nothing>(DeepLinkName.HelpAndSupport)

    data object AccountDelete: DeepLink<Nothing>(DeepLinkName.AccountDelete)

    data object ReportAnIssue: DeepLink<Nothing>(DeepLinkName.ReportAnIssue)

    data object SmartWebView : DeepLink<SmartWebView.Params>(
        DeepLinkName.SmartWebView,
        SmartWebView.Params.serializer()
    ) {
        @Serializable
        data class Params(
            val weburl: String? = null,
            val fullscreen: Boolean? = null,
            val appOrientation: AppOrientation? = null
        )
    }

    data object RestaurantFinder : DeepLink<RestaurantFinder.Params>(
        DeepLinkName.RestaurantFinder,
        RestaurantFinder.Params.serializer()
    ) {
        /**
         * list and preselectedFilters have non-null defaults, so an absent key decodes as false or
         * an empty list rather than null.
         */
        @Serializable
        data class Params(
            val list: Boolean = false,
            val restaurantid: String? = null,
            val latitude: Double? = null,
            val longitude: Double? = null,
            val zoomLevel: Double? = null,
            val zoomDegree: Double? = null,
            val preselectedFilters: List<String> = emptyList()
        )
    }

    data object GlobalCampaign : DeepLink<GlobalCampaign.Params>(
        DeepLinkName.GlobalCampaign,
        GlobalCampaign.Params.serializer()
    ) {
        /**
         * campaignId is required; input without it does not decode.
         */
        @Serializable
        data class Params(
            val campaignId: String
        )
    }

    data object C3OrderFulfillmentRestaurantSelection: DeepLink<C3OrderFulfillmentRestaurantSelection.Params>(
        DeepLinkName.C3OrderFulfillmentRestaurantSelection,
        C3OrderFulfillmentRestaurantSelection.Params.serializer()
    ) {
        /**
         * Pod selection stays required unless the input explicitly sets requirePodSelection to
         * false.
         */
        @Serializable
        data class Params(val requirePodSelection: Boolean = true)
    }

    data object DealsTutorial : DeepLink<Nothing>(DeepLinkName.DealsTutorial)

    data object AccountCommunicationSettings : DeepLink<Nothing>(DeepLinkName.AccountCommunicationSettings)

    data object DeviceAppSettings: DeepLink<Nothing>(DeepLinkName.DeviceAppSettings)

    /**
     * Exposes the constructor arguments as read-only properties for code that matches a DeepLink
     * to its name and decodes its parameters.
     */
    val name: DeepLinkName = name
    val serializer: KSerializer<T>? = serializer
}
