/*
 * Keeps per-user settings in three stores: a private SharedPreferences file for the push token,
 * the DIF flag, the external id and the language tag; the static UserPreference helper for the
 * login flag, the profiling card, the email and the consent; and an injected MopStorageProvider
 * for the two ordering-screen onboarding flags. Every write to the private file uses apply(), so
 * later reads in the process see the new value at once while the disk write happens in the
 * background. The login state stream comes from the shared KMMAccountBridge rather than from
 * stored preferences.
 */
package mcdonalds.dataprovider

import android.content.Context
import com.ralnotra.presentation.mop.providers.MopStorageProvider
import io.reactivex.subjects.BehaviorSubject
import mcdonalds.dataprovider.quavaza3.KMMAccountBridge
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UserPrefManager(
    private val context: Context,
    private val taxIdentificationNumberManager: TaxIdentificationNumberManager
) : KoinComponent {

    /**
     * Both dependencies are resolved through Koin on first access, so a matching definition must
     * be registered before any method that uses them runs.
     */
    private val mopStorageProvider: MopStorageProvider by inject()
    private val kmmAccountBridge: KMMAccountBridge by inject()

    // The FCM token last sent to the backend as a cross reference.
    private val preferences = context.getSharedPreferences("user_pref_manager", Context.MODE_PRIVATE)

    /**
     * Returns null until setPushToken has been called.
     */
    fun getPushToken(): String? = preferences.getString("push_token", null)

    fun setPushToken(pushToken: String) {
        preferences.edit().putString("push_token", pushToken).apply()
    }

    // Whether the device attestation has reached the DIF collector once (CheckSafetyNetAttestAssistant).
    fun hasCheckedDifCollector(): Boolean = preferences.getBoolean("has_checked_dif_collector", false)

    fun setHasCheckedDifCollector(checked: Boolean) {
        preferences.edit().putBoolean("has_checked_dif_collector", checked).apply()
    }

    fun saveLogin() {
        UserPreference.setLoggIn(true, context)
    }

    // The cross-reference id of the fraud check (system type 13), kept once known.
    fun getExternalId(): String? = preferences.getString("external_id", null)

    fun saveExternalId(externalId: String) {
        preferences.edit().putString("external_id", externalId).apply()
    }

    // The "selectedLanguage" tag last sent with the account's tags; null when none was sent.
    fun getLanguageTag(): String? = preferences.getString("language_tag", null)

    /**
     * SharedPreferences treats a null value as removing the key, so saving null makes
     * getLanguageTag return null again.
     */
    fun saveLanguageTag(languageTag: String?) {
        preferences.edit().putString("language_tag", languageTag).apply()
    }

    fun showProfilingActionCard(): Boolean = UserPreference.showProfilingActionCard(context)

    fun saveShowProfilingActionCard(show: Boolean) {
        UserPreference.saveShowProfilingActionCard(context, show)
    }

    fun saveUserEmailAddress(email: String) {
        UserPreference.saveUserEmailAddress(context, email)
    }

    fun setTermsAndConditionConsent(consent: String) {
        UserPreference.setTermsAndConditionConsent(context, consent)
    }

    fun hasSeenLimitedDeliveryRestaurantsInOrderingScreen(): Boolean {
        return mopStorageProvider.deliveryOnboardingHasBeenSeen()
    }

    fun hasSeenLimitedRestaurantsInOrderingScreen(): Boolean {
        return mopStorageProvider.onboardingHasBeenSeen()
    }

    /**
     * Clears only the tax identification number; the login flag set by saveLogin and the values in
     * the private preferences file stay as they are.
     */
    fun saveLogout() {
        taxIdentificationNumberManager.clear()
    }

    fun setHasSeenLimitedDeliveryRestaurantsInOrderingScreen(hasSeenIt: Boolean) {
        mopStorageProvider.putDeliveryOnboardingHasBeenSeen()
    }

    fun setHasSeenLimitedRestaurantsInOrderingScreen(hasSeenIt: Boolean) {
        mopStorageProvider.putOnboardingHasBeenSeen()
    }

    /**
     * Returns the bridge's shared subject, so every caller observes the same stream, and a
     * BehaviorSubject replays its latest value to each new subscriber.
     */
    fun getLoginSubject(): BehaviorSubject<Boolean> {
        return kmmAccountBridge.mopLoggedInBehaviorSubject
    }
}
