/*
 * Initialises the Facebook SDK as a Completable when the configuration enables it, and otherwise
 * completes at once. The display name and app id come from ConfigurationManager before
 * sdkInitialize. Its callback turns on auto-init, activates app events, marks the SDK fully
 * initialised and only then completes, so subscribers finish after that callback runs. The work is
 * subscribed on the default scheduler.
 */
package mcdonalds.dataprovider.facebook

import android.app.Application

import com.Completable
import com.CrashShield
import com.FacebookAppEvents
import com.FacebookSdk
import com.FacebookUserSettings
import com.Schedulers

import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.ProviderInitialisation

class FacebookInitializer : ProviderInitialisation {
    override fun init(application: Application): Completable {

        return Completable.create { completableEmitter ->
                if (ConfigurationManager.getInstance().getBooleanForKey("analytic.facebook.enabled")) {
                    val facebook_displayName = ConfigurationManager.getInstance().getStringForKey("analytic.facebook.displayName")
                    val facebook_appId = ConfigurationManager.getInstance().getStringForKey("analytic.facebook.appID")
                    FacebookSdk.displayName = facebook_displayName
                    FacebookSdk.applicationId = facebook_appId
                    FacebookSdk.sdkInitialize(application) {
                        // This block is skipped while CrashShield flags FacebookUserSettings. Any
                        // throwable inside it goes to CrashShield instead of failing the
                        // Completable.
                        if (!CrashShield.isCrashing(FacebookUserSettings::class.java)) {
                            try {
                                // Enable the setting, then store it or initialise the settings first
                                val setting = FacebookUserSettings.autoInitSetting
                                setting.value = true
                                setting.lastUpdated = System.currentTimeMillis()
                                if (FacebookUserSettings.initialized.get()) {
                                    FacebookUserSettings.saveSetting(setting)
                                } else {
                                    FacebookUserSettings.initialize()
                                }
                            } catch (e: Throwable) {
                                CrashShield.handleThrowable(FacebookUserSettings::class.java, e)
                            }
                        }
                        // Runs even when the settings block is skipped or throws. The cast fails
                        // if applicationContext is not an Application.
                        FacebookAppEvents.activateApp(FacebookSdk.applicationContext as Application, FacebookSdk.applicationId)
                        FacebookSdk.fullyInitialized = true
                        // Completion waits for this callback, so subscribers see the SDK already
                        // marked fully initialised.
                        completableEmitter.onComplete()
                    }
                } else {
                    completableEmitter.onComplete()
                }
            }.subscribeOn(Schedulers.defaultScheduler())

    }
}
