/*
 * Holds a user's account profile, tags and consent flags, built from an AccountFeed through the
 * companion's from methods. Every tag and consent check reads the tags list and consent map.
 * applyChanges merges an update into a new copy and leaves this instance unchanged.
 */
package mcdonalds.dataprovider.me.account

import mcdonalds.dataprovider.account.model.AccountDataModel
import mcdonalds.dataprovider.account.model.AccountModel
import mcdonalds.dataprovider.account.model.AccountUpdateData
import mcdonalds.dataprovider.me.feed.AccountFeed
import mcdonalds.dataprovider.types.GenderType
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * tags, consent, phoneNumber and mfaEnabled are var, so they can change after construction.
 */
data class MEAccountDataModel(
    override val firstName: String?,
    override val lastName: String?,
    override val email: String,
    override var phoneNumber: String?,
    override val postCode: String?,
    override val gender: AccountModel.Gender,
    override val dateOfBirth: LocalDate?,
    override val currentMarket: Int,
    override var mfaEnabled: Boolean,
    override val mfaChannel: AccountModel.MFAChannel,
    var tags: List<String>,
    var consent: Map<String, Boolean>) : AccountDataModel {

    override fun isConsentAccepted(consentName: String) : Boolean {
        // A consent name missing from the map counts as not accepted.
        return consent[consentName] ?: false
    }

    override fun isTagged(tagName: String) : Boolean {
        return tags.contains(tagName)
    }

    override val isEmailConsentAccepted: Boolean get() {
        return isConsentAccepted("email_consent")
    }

    /**
     * Both birthday fields return the whole LocalDate, and any field not listed returns null.
     */
    override fun getFieldValue(registrationField: AccountDataModel.RegistrationField): Any? {
        return when (registrationField) {
            AccountDataModel.RegistrationField.FIRST_NAME  -> {
                this.firstName
            }
            AccountDataModel.RegistrationField.LAST_NAME -> {
                this.lastName
            }
            AccountDataModel.RegistrationField.EMAIL -> {
                this.email
            }
            AccountDataModel.RegistrationField.PHONE -> {
                this.phoneNumber
            }
            AccountDataModel.RegistrationField.GENDER -> {
                this.gender
            }
            AccountDataModel.RegistrationField.BIRTHDAY,
            AccountDataModel.RegistrationField.BIRTHMONTHYEAR -> {
                this.dateOfBirth
            }
            AccountDataModel.RegistrationField.POSTCODE -> {
                this.postCode
            }
            else -> {
                null
            }
        }
    }

    override val isLegacyEmailVerified: Boolean get() {
        // An account with MFA enabled counts as verified even without the tag.
        return isTagged("email_verified") || mfaEnabled
    }

    /**
     * all() is true for an empty list, so passing no names returns true; the same holds for the
     * list form of isTagged below.
     */
    override fun isConsentAccepted(consentNames: List<String>): Boolean {
        return consentNames.all { isConsentAccepted(it) }
    }

    override fun isTagged(tagNames: List<String>): Boolean {
        return tagNames.all { isTagged(it) }
    }

    override val isNoProfiling: Boolean get() {
        return isTagged("no_profiling")
    }

    override val isProfiling: Boolean get() {
        return isTagged("profiling")
    }

    fun applyChanges(accountUpdateData: AccountUpdateData): MEAccountDataModel {
        // Converting to a set drops duplicate tags and keeps first-seen order. With tags ["a","b"]
        // and updates b=false and c=true, the result is ["a","c"].
        val mutableTags = tags.toMutableSet()
        accountUpdateData.tags.forEach { (tag, add) ->
            if (add) {
                mutableTags.add(tag)
            } else {
                mutableTags.remove(tag)
            }
        }

        // Keys in the update overwrite existing consents, and consents the update does not name
        // are kept.
        val updatedConsents = consent.toMutableMap().apply {
            putAll(accountUpdateData.consents)
        }

        // Profile fields are taken from the update as they are, while currentMarket and the MFA
        // settings carry over unchanged.
        return copy(
            firstName = accountUpdateData.firstName,
            lastName = accountUpdateData.lastName,
            email = accountUpdateData.email,
            dateOfBirth = accountUpdateData.dateOfBirth,
            gender = accountUpdateData.gender,
            phoneNumber = accountUpdateData.phoneNumber,
            postCode = accountUpdateData.postCode,
            consent = updatedConsents,
            tags = mutableTags.toList()
        )
    }

    companion object {

        fun from(accountFeed: AccountFeed): MEAccountDataModel {
            // Builds with no tags and no consents, so each single-name tag or consent check on the
            // result returns false.
            return from(accountFeed , emptyList(), emptyMap())
        }

        /**
         * A dateOfBirth that is not an ISO date makes LocalDate.parse throw, so the whole build
         * fails.
         */
        fun from(accountFeed: AccountFeed, tags: List<String>, consent: Map<String, Boolean>): MEAccountDataModel {
            return MEAccountDataModel(
                firstName = accountFeed.firstName,
                lastName = accountFeed.lastName,
                email = accountFeed.emailAddress.orEmpty().ifEmpty { accountFeed.userName.orEmpty() },
                phoneNumber = accountFeed.mobileNumber,
                postCode = accountFeed.postcode,
                gender = when (accountFeed.gender) {
                    GenderType.MALE -> AccountModel.Gender.MALE
                    GenderType.FEMALE -> AccountModel.Gender.FEMALE
                    else -> AccountModel.Gender.UNKNOWN
                },
                dateOfBirth = if (accountFeed.dateOfBirth.orEmpty().isNotEmpty()) {
                    // Only a non-empty string is parsed, as an ISO date (yyyy-MM-dd). A null or empty
                    // string gives null.
                    LocalDate.parse(accountFeed.dateOfBirth, DateTimeFormatter.ISO_LOCAL_DATE)
                } else {
                    null
                },
                currentMarket = accountFeed.currentMerchant ?: -1,
                mfaEnabled = accountFeed.isMfaEnabled == true,
                mfaChannel = parseMFAChannel(accountFeed.mfaChannel),
                tags = tags,
                consent = consent
            )
        }

        /**
         * Any non-null string maps to EMAIL whatever its text, and only null gives NONE.
         */
        private fun parseMFAChannel(mfaChannelInString: String?): AccountModel.MFAChannel {
            return mfaChannelInString?.let {
                AccountModel.MFAChannel.EMAIL
            } ?: AccountModel.MFAChannel.NONE
        }

        /**
         * Any gender other than MALE or FEMALE maps to GenderType.UNKNOWN.
         */
        fun convertToGenderType(gender: AccountModel.Gender): GenderType {
            return when (gender) {
                AccountModel.Gender.MALE -> GenderType.MALE
                AccountModel.Gender.FEMALE -> GenderType.FEMALE
                else -> GenderType.UNKNOWN
            }
        }
    }
}
