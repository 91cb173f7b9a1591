/*
 * Models the JSON body of a market catalog reply as kotlinx.serialization data classes: a status
 * block, plus a response that holds reference lists for facilities, product names, languages,
 * payment methods, feedback types, tender types and menu types. Decoding goes top-down from
 * MarketCatalogsResponse into the nested classes. @SerialName maps JSON keys whose spelling
 * differs from the Kotlin property, and several display names are decoded through
 * SanitizeNameSerializer. No property has a default value, so decoding fails when any declared key
 * is absent.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MarketCatalogsResponse(
    val status: Status,
    val response: Response
) {
    @Serializable
    data class Status(
        val code: Int,
        val type: String,
        val message: String
    )

    /**
     * Each catalog list comes with its own version string, kept as raw text; nothing here compares
     * or parses the versions.
     */
    @Serializable
    data class Response(
        val facilityVersion: String,
        val facilities: List<Facility>,
        val namesVersion: String,
        val names: List<Name>,
        val languageVersion: String,
        val languages: List<Language>,
        @SerialName(value = "paymentMethodsVersion") val paymentMethodsVersion: String,
        val paymentMethods: List<PaymentMethod>,
        val feedbackTypeVersion: String,
        val feedbackTypes: List<FeedbackType>,
        val tenderTypeVersion: String,
        val tenderTypes: List<TenderType>,
        val menuTypeVersion: String,
        val menuTypes: List<MenuType>
    ) {
        @Serializable
        data class Facility(
            @SerialName(value = "facilityname")
            val facilityName: String,
            val isValid: Boolean,
            val names: List<Name>
        ) {
            @Serializable
            data class Name(
                val languageId: String,
                val name: String
            )
        }

        /**
         * Inside this class, List<Name> resolves to the nested Name below, not to this class
         * itself, because the nested class shadows the outer one. Facility and MenuType follow the
         * same pattern.
         */
        @Serializable
        data class Name(
            @SerialName(value = "ProductCode")
            val productCode: Int,
            val isValid: Boolean,
            val names: List<Name>
        ) {
            /**
             * All three strings are decoded through SanitizeNameSerializer rather than read
             * verbatim, so these fields may hold text that differs from the raw JSON.
             */
            @Serializable
            data class Name(
                val languageId: String,
                @Serializable(with = SanitizeNameSerializer::class)
                val shortName: String,
                @Serializable(with = SanitizeNameSerializer::class)
                val longName: String,
                @Serializable(with = SanitizeNameSerializer::class)
                val name: String
            )
        }

        @Serializable
        data class Language(
            val name: String,
            val cultureAbbreviation: String,
            val isValid: Boolean
        )

        /**
         * Money limits are Doubles, and the mode and type fields are plain integer codes whose
         * meanings are not defined in these classes.
         */
        @Serializable
        data class PaymentMethod(
            val paymentLabels: List<PaymentLabel>,
            val id: Int,
            val isEnabled: Boolean,
            val imageName: String,
            val isValid: Boolean,
            val paymentMode: Int,
            val registrationType: Int,
            val paymentType: Int,
            @SerialName(value = "registrationReturnURL")
            val registrationReturnUrl: String,
            @SerialName(value = "paymentReturnURL")
            val paymentReturnUrl: String,
            val acceptsOneTimePayment: Boolean,
            val requiresPassword: Boolean,
            val rank: Int,
            val minTransactionAmount: Double,
            val thresholdAmount: Double,
            @SerialName(value = "CVVThresholdAmount")
            val cvvThresholdAmount: Double,
            val tenderTypeCodes: List<Int>
        ) {
            @Serializable
            data class PaymentLabel(
                val locale: String,
                val name: String,
                val optionName: String
            )
        }

        /**
         * lastModification stays a String; no date parsing happens at decode time.
         */
        @Serializable
        data class FeedbackType(
            val id: Int,
            val locale: String,
            val name: String,
            val isValid: Boolean,
            val lastModification: String
        )

        @Serializable
        data class TenderType(
            val id: Int,
            val code: Int,
            val name: String,
            val minimumTenderAmount: Double,
            val defaultTenderAmountDisplay: Double,
            val isDefault: Boolean,
            val lastModification: String,
            val isValid: Boolean
        )

        @Serializable
        data class MenuType(
            val id: Long,
            val description: String,
            val isValid: Boolean,
            val sequence: Int,
            val names: List<Name>
        ) {
            /**
             * Both annotations apply to one property: the lowercase key shortname or longname is
             * read, and its value then passes through SanitizeNameSerializer.
             */
            @Serializable
            data class Name(
                val locale: String,
                @SerialName(value = "shortname")
                @Serializable(with = SanitizeNameSerializer::class)
                val shortName: String,
                @SerialName(value = "longname")
                @Serializable(with = SanitizeNameSerializer::class)
                val longName: String
            )
        }
    }
}
