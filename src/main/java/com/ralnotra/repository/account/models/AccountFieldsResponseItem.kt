/*
 * Describes one account form field as the API sends it, with optional rules (dates, minimum age,
 * allowed genders), consent and tag names, and follow-up content. The derived flags sort each
 * field into a group. Consent types stand apart, and every other type is a registration field.
 * Registration fields split into the main email and password pair and the other required fields,
 * which are pre-registration fields.
 */
package com.ralnotra.repository.account.models

import com.ralnotra.core.account.models.Gender
import com.ralnotra.core.json.GmalApiResponseEnum
import com.ralnotra.core.json.serializers.EnumWithDefaultSerializer
import kotlinx.datetime.LocalDate
import kotlinx.datetime.serializers.LocalDateIso8601Serializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Defines the fields which should be shown in the client app,
 * as well as how to handle the responses
 */
@Serializable
data class AccountFieldsResponseItem(
    val type: AccountFieldType,
    val showInAccount: Boolean = false,
    val required: Boolean = false,
    @Serializable(with = LocalDateIso8601Serializer::class) val minimumDate: LocalDate? = null,
    @Serializable(with = LocalDateIso8601Serializer::class) val startDate: LocalDate? = null,
    val minimumAge: Int? = null,
    val genders: List<Gender>? = null,
    val initialStatus: Boolean? = null,
    val label: String? = null,
    val tagName: String? = null,
    val consentName: String? = null,
    val consentNames: List<String>? = null,
    val consentUrl: String? = null,
    val consentUrlString: String? = null,
    val tagNames: List<String>? = null,
    val tagNamesWhenOff: List<String>? = null,
    val followUp: List<AccountFollowUp>? = null
) {
    /**
     * Only ConsentAndTag and ConsentAPI count here. TagSwitch does not, so it falls under
     * registration fields.
     */
    val isConsentField: Boolean
        get() =
            type == AccountFieldType.ConsentAndTag
                    || type == AccountFieldType.ConsentAPI

    /**
     * Needs a consent type and "loyalty" in consentNames. A null consentNames list gives false
     * through the == true comparison.
     */
    val isLoyaltyConsentField: Boolean
        get() = isConsentField && consentNames?.contains("loyalty") == true

    val isMainRegistrationField: Boolean
        get() = type == AccountFieldType.Password || type == AccountFieldType.Email

    /**
     * For example, a required Phone field qualifies. A required Email field does not, and neither
     * does an optional Phone field.
     */
    val isPreRegistrationField: Boolean
        get() = isRegistrationField && required
                && type != AccountFieldType.Password && type != AccountFieldType.Email

    /**
     * Every non-consent type qualifies, including TagSwitch and Unknown.
     */
    val isRegistrationField: Boolean
        get() = !isConsentField

    @Serializable
    data class AccountFollowUp(
        val title: String,
        val description: String,
        val image: String
    )

    /**
     * serialName holds the name that field types take in the API data.
     */
    @Serializable(with = AccountFieldType.Serializer::class)
    enum class AccountFieldType(override val serialName: String): GmalApiResponseEnum {
        FirstName("firstName"),
        LastName("lastName"),
        Email("email"),
        Password("password"),
        BirthDay("birthDay"),
        Gender("gender"),
        Postcode("postcode"),
        Phone("phone"),
        TagSwitch("tagSwitch"),
        ConsentAPI("consentAPI"),
        ConsentAndTag("consentAndTag"),
        BirthMonthYear("birthMonthYear"),
        Unknown("-Unknown-");

        // Falls back to Unknown for values the app does not know
        object Serializer: KSerializer<AccountFieldType> by EnumWithDefaultSerializer("AccountFieldType", Unknown, entries)
    }
}
