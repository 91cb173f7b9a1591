/*
 * Keeps nine profile strings that are read from and written to a private SharedPreferences file
 * wrapped by Portunus. Constructing an instance loads the stored values at once. The chained set*
 * methods change only the in-memory fields, and nothing is stored until saveMigrationData writes
 * all nine keys together. clearMigrationData stores nulls over every key through a separate
 * instance.
 */
package mcdonalds.dataprovider

import android.content.Context
import mcdonalds.dataprovider.crypto.Portunus

class MigrationData(context: Context) {
    /**
     * These fields are publicly readable but can only be changed through the chaining set* methods
     * or by loading.
     */
    var marketId: String? = null
        private set
    var language: String? = null
        private set
    var email: String? = null
        private set
    var firstName: String? = null
        private set
    var lastName: String? = null
        private set
    var gender: String? = null
        private set
    var birthMonthYear: String? = null
        private set
    var phone: String? = null
        private set
    var postCode: String? = null
        private set

    init {
        loadMigrationData(context)
    }

    /**
     * Each call opens the preferences file named by MCD_MIGRATION_DATA_KEY and wraps it with the
     * PKK_KEYSET name, so loading and saving each build their own wrapper.
     */
    private fun encryptedSharedPref(context: Context): Portunus = context.getSharedPreferences(
        MCD_MIGRATION_DATA_KEY,
        Context.MODE_PRIVATE
    )
        .let { sharedPreferences ->
            Portunus(
                sharedPreferences,
                PKK_KEYSET
            )
        }

    /**
     * Works on a fresh instance, so the stored values are replaced with null while this object's
     * own fields keep their current values.
     */
    fun clearMigrationData(context: Context) = MigrationData(context).apply {
            marketId = null
            language = null
            email = null
            firstName = null
            lastName = null
            gender = null
            birthMonthYear = null
            phone = null
            postCode = null
        }.saveMigrationData(context)

    /**
     * A key that was never written reads as null, so with no stored data every field is left null.
     */
    fun loadMigrationData(context: Context) = context.let(this::encryptedSharedPref).asSharedPreferences()
        .let { pref ->
            marketId = pref.getString(MARKET_ID_PREF, null)
            language = pref.getString(LANGUAGE_PREF, null)
            email = pref.getString(EMAIL_PREF, null)
            phone = pref.getString(PHONE_PREF, null)
            firstName = pref.getString(FIRST_NAME_PREF, null)
            lastName = pref.getString(LAST_NAME_PREF, null)
            gender = pref.getString(GENDER_PREF, null)
            birthMonthYear = pref.getString(BIRTH_PREF, null)
            postCode = pref.getString(POST_CODE_PREF, null)
        }

    /**
     * All nine fields go into one editor and are committed by a single apply, including nulls for
     * fields that were never set.
     */
    fun saveMigrationData(context: Context) = context.let(this::encryptedSharedPref).asSharedPreferences()
        .edit()
        .also { pref ->
            pref.putString(MARKET_ID_PREF, marketId)
            pref.putString(LANGUAGE_PREF, language)
            pref.putString(EMAIL_PREF, email)
            pref.putString(PHONE_PREF, phone)
            pref.putString(FIRST_NAME_PREF, firstName)
            pref.putString(LAST_NAME_PREF, lastName)
            pref.putString(GENDER_PREF, gender)
            pref.putString(BIRTH_PREF, birthMonthYear)
            pref.putString(POST_CODE_PREF, postCode)
        }
        .apply()

    /**
     * Each setter returns this for chaining. For example,
     * MigrationData(context).setEmail(e).setPhone(p).saveMigrationData(context) stores both values
     * together with the other fields as they were loaded.
     */
    fun setBirthMonthYear(birthMonthYear: String?): MigrationData = apply { this.birthMonthYear = birthMonthYear }

    fun setEmail(email: String?): MigrationData = apply { this.email = email }

    fun setFirstName(firstName: String?): MigrationData = apply { this.firstName = firstName }

    fun setGender(gender: String?): MigrationData = apply { this.gender = gender }

    fun setLanguage(mLanguage: String?): MigrationData = apply { language = mLanguage }

    fun setLastName(lastName: String?): MigrationData = apply { this.lastName = lastName }

    fun setMarketId(mMarketId: String?): MigrationData = apply { marketId = mMarketId }

    fun setPhone(phone: String?): MigrationData = apply { this.phone = phone }

    fun setPostCode(postCode: String?): MigrationData = apply { this.postCode = postCode }

    companion object {
        private const val MCD_MIGRATION_DATA_KEY = "migration_data_key"

        /**
         * Changing any key string leaves the values stored under the old key unread.
         */
        private const val MARKET_ID_PREF = "preference_market_id"
        private const val LANGUAGE_PREF = "preference_language"
        private const val EMAIL_PREF = "preference_email"
        private const val PHONE_PREF = "preference_phone"
        private const val FIRST_NAME_PREF = "preference_firstName"
        private const val LAST_NAME_PREF = "preference_lastName"
        private const val GENDER_PREF = "preference_gender"
        private const val BIRTH_PREF = "preference_birthMonthYear"
        private const val POST_CODE_PREF = "preference_postCode"

        private const val PKK_KEYSET = "pkk"
    }
}
