/*
 * Extends the basic profile with account flags for profiling, legacy email verification, market,
 * email consent and multi-factor authentication, and adds lookups by consent names, tag names and
 * registration field. RegistrationField links each field to its string name and resolves names
 * back to fields.
 */
package mcdonalds.dataprovider.account.model

interface AccountDataModel : AccountModel {
    val isNoProfiling: Boolean
    val isProfiling: Boolean
    val isLegacyEmailVerified: Boolean

    val currentMarket: Int

    val isEmailConsentAccepted: Boolean

    val mfaChannel: AccountModel.MFAChannel
    val mfaEnabled: Boolean

    fun isConsentAccepted(consentName: String): Boolean

    fun isConsentAccepted(consentNames: List<String>): Boolean

    fun isTagged(tagName: String): Boolean

    fun isTagged(tagNames: List<String>): Boolean

    fun getFieldValue(registrationField: RegistrationField): Any?

    enum class RegistrationField(var fieldName: String) {

        FIRST_NAME("firstName"),
        LAST_NAME("lastName"),
        EMAIL("email"),
        PASSWORD("password"),
        PHONE("phone"),
        GENDER("gender"),
        BIRTHDAY("birthDay"),
        BIRTHMONTHYEAR("birthMonthYear"),
        CONSENT_API("consentAPI"),
        POSTCODE("postcode"),
        TAG_SWITCH("tagSwitch"),
        UNDEFINED("undefined");

        companion object {
            /**
             * Matching is exact and case-sensitive: "birthDay" gives BIRTHDAY, but "birthday"
             * matches nothing and falls back to UNDEFINED.
             */
            fun getRegistrationField(fieldName: String) =
                RegistrationField.values().find { e ->
                    e.match(fieldName)
                } ?: UNDEFINED
        }

        fun match(fieldName: String) = this.fieldName == fieldName
    }
}
