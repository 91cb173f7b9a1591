/*
 * Holds the values sent in an account update, with an optional password and tag and consent maps
 * that default to empty; tags and phoneNumber can be reassigned after construction.
 */
package mcdonalds.dataprovider.account.model

import java.time.LocalDate

data class AccountUpdateData(
    override val firstName: String?,
    override val lastName: String?,
    override val email: String,
    val password: String?,
    override var phoneNumber: String?,
    override val postCode: String?,
    override val gender: AccountModel.Gender,
    override val dateOfBirth: LocalDate?,
    var tags: Map<String, Boolean> = emptyMap(),
    val consents: Map<String, Boolean> = emptyMap()
) : AccountModel {
    /**
     * Only an explicit true counts; a missing key gives null, which is not equal to true, so the
     * default empty map yields false.
     */
    fun isEmailConsentAccepted(): Boolean = consents["email_consent"] == true
}
