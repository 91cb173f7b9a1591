/*
 * Adapts an AccountFeed, a user id and a consent map to the AccountModelWrapper interface, mostly
 * passing fields straight through. Consent checks read the consent map, where a missing key counts
 * as unchecked. Tag checks read a list that starts empty and is replaced by addTags, so tag
 * answers such as isEmailVerified stay false until addTags runs. Birth dates are parsed from the
 * feed's text with one shared formatter.
 */
package mcdonalds.dataprovider.me.account

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import mcdonalds.dataprovider.account.model.AccountModelWrapper
import mcdonalds.dataprovider.account.model.RegisterUserModel
import mcdonalds.dataprovider.me.feed.AccountFeed
import mcdonalds.dataprovider.types.GenderType

class MELegacyAccountWrapper(private val wrapper: AccountFeed,
                             private val userID: String?,
                             private val consent: HashMap<String, Boolean> = hashMapOf()) : AccountModelWrapper {

    companion object {
        /**
         * Reads text such as "1990-04-23" as the start of that day.
         */
        private val accountDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    }

    private var mTags: MutableList<String> = ArrayList()

    override fun isConsentChecked(tagName: String): Boolean {
        // Comparing with true turns a missing key, which reads as null, into false.
        return consent[tagName] == true
    }

    override fun isTagged(tagname: String): Boolean {
        return mTags.contains(tagname)
    }

    override fun isConsentChecked(consents: List<String>?): Boolean {
        // A null list gives false, but an empty list gives true because all holds vacuously.
        return consents?.all { tagName -> isConsentChecked(tagName) } ?: false
    }

    override fun isTagged(tagNames: List<String>?): Boolean {
        // A null list gives false, and an empty list gives true.
        return tagNames != null && mTags.containsAll(tagNames)
    }

    fun addTags(tags: ArrayList<String>) {
        // Replaces the current tags rather than appending, and keeps the caller's list by
        // reference.
        mTags = tags
    }

    override fun getBirthDay(): Date? {
        // Null or blank text gives null. Text not matching the pattern makes parse throw
        // ParseException.
        return if (wrapper.dateOfBirth.isNullOrBlank().not()) accountDateFormat.parse(wrapper.dateOfBirth)
        else null
    }

    @Throws(ParseException::class)
    override fun getBirthMonthYear(): Date? {
        // Uses the same parse as getBirthDay, so the day is kept as well.
        return if (wrapper.dateOfBirth.isNullOrBlank().not()) accountDateFormat.parse(wrapper.dateOfBirth)
        else null
    }

    override fun getConsents(): HashMap<String, Boolean> { return consent}

    override fun getEmail(): String? = wrapper.emailAddress

    override fun getExternalId(): String? { return null }

    override fun getFirstName(): String? { return wrapper.firstName }

    override fun getGender(): RegisterUserModel.Gender {
     // Any value other than MALE or FEMALE falls through to UNKNOWN.
     return when(wrapper.gender) {
            GenderType.MALE -> RegisterUserModel.Gender.MALE
            GenderType.FEMALE -> RegisterUserModel.Gender.FEMALE
            else -> RegisterUserModel.Gender.UNKNOWN
        }
    }

    override fun getId(): String? { return userID }

    override fun getLastName(): String? { return wrapper.lastName; }

    // Fixed placeholder value
    override fun getPassword(): String {  return "1234"}

    override fun getPhone(): String? { return wrapper.mobileNumber }

    override fun getPostCode(): String? { return wrapper.postcode }

    override fun isEmailConsentAccepted(): Boolean { return isConsentChecked("email_consent")}

    /**
     * Answered only from the tag list, never from the feed.
     */
    override fun isEmailVerified(): Boolean { return mTags.contains("email_verified")}
}
