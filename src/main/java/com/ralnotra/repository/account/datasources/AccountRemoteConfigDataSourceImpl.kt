/*
 * Implements the account remote-configuration contract by reading each value from the injected
 * RemoteConfig on every access, with nothing cached here. Boolean, String and Long settings use
 * the plain key strings in Keys. The two list settings use typed JsonKey entries that carry a
 * kotlinx ListSerializer. The Kochava GUID key comes from AccountRemoteConfigDataSourceKeysImpl.
 */
package com.ralnotra.repository.account.datasources

import com.ralnotra.core.keys.JsonKey
import com.ralnotra.lib.remoteconfig.RemoteConfig
import com.ralnotra.repository.account.models.AccountFieldsResponseItem
import com.ralnotra.repository.account.models.AccountRegistrationTutorialSlide
import kotlinx.serialization.builtins.ListSerializer

/**
 * The constructor is internal, so instances are built inside this module, and the RemoteConfig
 * passed in is the only state.
 */
class AccountRemoteConfigDataSourceImpl internal constructor(
    private val remoteConfig: RemoteConfig
) : AccountRemoteConfigDataSource {

    override val linkPositionFirst: Boolean
        get() = remoteConfig.getBoolean(Keys.LINK_POSITION_FIRST)

    override val deregisterUrl: String?
        get() = remoteConfig.getStringOrNull(Keys.DEREGISTER_URL)

    /**
     * Backed by the CONSENT_GROUPED key ("consents_grouped"), so showing consent URLs follows that
     * flag.
     */
    override fun shouldDisplayConsentUrls(): Boolean {
        return remoteConfig.getBoolean(Keys.CONSENT_GROUPED)
    }

    override val privacyUrl: String?
        get() = remoteConfig.getStringOrNull(Keys.PRIVACY_URL)

    override val termsUrl: String?
        get() = remoteConfig.getStringOrNull(Keys.TERMS_URL)

    override val thirdConsentUrl: String?
        get() = remoteConfig.getStringOrNull(Keys.THIRD_URL)

    override val isOrderEnabled: Boolean
        get() = remoteConfig.getBoolean(Keys.ORDER_ENABLED)

    override val shouldDisplayConsentCheckboxes: Boolean
        get() = remoteConfig.getBoolean(Keys.CONSENT_CHECKBOXES)

    override val accountFields: List<AccountFieldsResponseItem>
        get() {
            // The result is nullable, and the next line turns null into an empty list.
            val accountFields: List<AccountFieldsResponseItem>? = remoteConfig.getJsonOrNull(Keys.ACCOUNT_FIELDS)
            // Entries whose type is Unknown are dropped; for example, three entries with one
            // Unknown give two. A null value gives an empty list, never null.
            return accountFields?.filter { it.type != AccountFieldsResponseItem.AccountFieldType.Unknown } ?: emptyList()
        }

    /**
     * A missing value becomes an empty string, so callers cannot tell an unset consent from a
     * blank one.
     */
    override val latestConsent: String
        get() = remoteConfig.getStringOrNull(Keys.CONSENT) ?: ""

    /**
     * Unlike accountFields, this list is neither filtered nor defaulted, so null reaches callers.
     */
    override val registrationTutorialSlides: List<AccountRegistrationTutorialSlide>?
        get() = remoteConfig.getJsonOrNull(Keys.ACCOUNT_ONBOARDING)

    override fun shouldShowTinInAccount(): Boolean {
        return remoteConfig.getBoolean(Keys.SHOW_TIN)
    }

    override fun shouldHidePaymentsInAccount(): Boolean {
        return remoteConfig.getBoolean(Keys.HIDE_PAYMENTS)
    }

    override fun shouldReportLanguageTag(): Boolean {
        return remoteConfig.getBoolean(Keys.REPORT_LANGUAGE_TAG)
    }

    override fun shouldRegisterOnDeviceConversion(): Boolean {
        return remoteConfig.getBoolean(Keys.ANALYTIC_IOS_ON_DEVICE_CONVERSION)
    }

    override fun hasAnalyticsDisabledByDefault(): Boolean {
        return remoteConfig.getBoolean(Keys.ANALYTICS_DISABLED_BY_DEFAULT)
    }

    override fun shouldCollectAllAnalyticConsentsByDefault(): Boolean {
        return remoteConfig.getBoolean(Keys.ANALYTIC_COLLECT_ALL_CONSENTS_BY_DEFAULT)
    }

    override fun shouldShowLogoutDialog(): Boolean {
        return remoteConfig.getBoolean(Keys.SHOW_LOGOUT_DIALOG)
    }

    /**
     * The key is taken from AccountRemoteConfigDataSourceKeysImpl rather than Keys, and null falls
     * back to an empty string.
     */
    override val kochavaGuid: String
        get() = remoteConfig.getStringOrNull(AccountRemoteConfigDataSourceKeysImpl.kochavaGuidKey) ?: ""

    override val enablePersonalDataMasking: Boolean
        get() = remoteConfig.getBoolean(Keys.ENABLE_PERSONAL_DATA_MASKING)

    /**
     * Read with getLong and returned as is, with no range check here.
     */
    override val resetPasswordLockDuration: Long
        get() = remoteConfig.getLong(Keys.RESET_PASSWORD_LOCK_DURATION)

    /**
     * Holds the key names used by the getters above. The JsonKey entries are private and exposed
     * only through read-only properties.
     */
    object Keys {
        // Pairs the "account_fields" key with a list serializer so the JSON value decodes into
        // AccountFieldsResponseItem objects.
        private val accountFieldsKey = JsonKey<List<AccountFieldsResponseItem>>(
            "account_fields",
            ListSerializer(AccountFieldsResponseItem.serializer())
        )
        private val accountOnboardingKey = JsonKey<List<AccountRegistrationTutorialSlide>>(
            "account_onboarding",
            ListSerializer(AccountRegistrationTutorialSlide.serializer())
        )

        val ACCOUNT_FIELDS: JsonKey<List<AccountFieldsResponseItem>>
            get() = accountFieldsKey
        val ACCOUNT_ONBOARDING: JsonKey<List<AccountRegistrationTutorialSlide>>
            get() = accountOnboardingKey

        // These are plain string keys for Boolean, String and Long lookups. Changing a value
        // changes which remote entry is read.
        const val LINK_POSITION_FIRST = "account_linkPositionFirst"
        const val CONSENT_GROUPED = "consents_grouped"
        const val ORDER_ENABLED = "order_enabled"
        const val PRIVACY_URL = "account_privacyStateUrl"
        const val TERMS_URL = "account_termsAndConditionUrl"
        const val THIRD_URL = "account_terms_third_link_url"
        const val CONSENT_CHECKBOXES = "account_shouldDisplayConsentCheckboxes"
        const val CONSENT = "account_termsConsent"
        const val SHOW_TIN = "account_taxIdentificationNumberSettings_show"
        const val REPORT_LANGUAGE_TAG = "system_reportLanguageTag"
        const val ANALYTIC_IOS_ON_DEVICE_CONVERSION = "analytic_iosOnDeviceConversion"
        const val ANALYTICS_DISABLED_BY_DEFAULT = "analytic_firebase_disableByDefault"
        const val ANALYTIC_COLLECT_ALL_CONSENTS_BY_DEFAULT = "analytic_firebase_collectFullDataByDefault"
        const val HIDE_PAYMENTS = "account_hidePaymentSettings"
        const val SHOW_LOGOUT_DIALOG = "account_showLogoutDialog"
        const val ENABLE_PERSONAL_DATA_MASKING = "account_enablePersonalDataMasking"
        const val DEREGISTER_URL = "account_deregisterUrl"
        const val RESET_PASSWORD_LOCK_DURATION = "account_resetPassword_showNextInMinutes"
    }
}
