/*
 * Adapts a MopUser to the AccountDataModel interface so it can be published as account data. Only
 * phoneNumber and isProfiling read values from the wrapped user.
 */
package mcdonalds.dataprovider.quavaza3

import com.ralnotra.presentation.mop.models.MopUser
import java.time.LocalDate
import mcdonalds.dataprovider.account.model.AccountDataModel
import mcdonalds.dataprovider.account.model.AccountModel

/**
 * As a data class, its equality, hashCode and copy depend only on the wrapped mopUser.
 */
data class MopAccount(val mopUser: MopUser): AccountDataModel {
    override val firstName: String?
        get() = TODO("Not yet implemented")

    override val lastName: String?
        get() = TODO("Not yet implemented")

    /**
     * The setter discards its argument, so reads always return the user's mobile number.
     */
    override var phoneNumber: String?
        get() = mopUser.mobileNumber
        set(value) {}

    override val email: String
        get() = TODO("Not yet implemented")

    override val dateOfBirth: LocalDate?
        get() = TODO("Not yet implemented")

    override val postCode: String?
        get() = TODO("Not yet implemented")

    override val gender: AccountModel.Gender
        get() = TODO("Not yet implemented")

    override val currentMarket: Int
        get() = TODO("Not yet implemented")

    override fun getFieldValue(registrationField: AccountDataModel.RegistrationField): Any? {
        TODO("Not yet implemented")
    }

    override val mfaChannel: AccountModel.MFAChannel
        get() = TODO("Not yet implemented")

    override val mfaEnabled: Boolean
        get() = TODO("Not yet implemented")

    override fun isConsentAccepted(consentName: String): Boolean {
        TODO("Not yet implemented")
    }

    override val isEmailConsentAccepted: Boolean
        get() = TODO("Not yet implemented")
    override val isLegacyEmailVerified: Boolean
        get() = TODO("Not yet implemented")
    /**
     * Profiling follows the user's loyalty-allowed flag.
     */
    override val isProfiling: Boolean
        get() = mopUser.isLoyaltyAllowed
    override val isNoProfiling: Boolean
        get() = TODO("Not yet implemented")

    override fun isTagged(tagName: String): Boolean {
        TODO("Not yet implemented")
    }

    override fun isConsentAccepted(consentNames: List<String>): Boolean {
        TODO("Not yet implemented")
    }

    override fun isTagged(tagNames: List<String>): Boolean {
        TODO("Not yet implemented")
    }
}
