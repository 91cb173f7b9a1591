/*
 * Turns a quavaza link into a NavPoint. The link host is matched case-insensitively against
 * McDPath, a handful of those paths map to internal intents, and an integer "request" query
 * parameter becomes the tab. Unmatched hosts, unsupported paths and an unset configuration all
 * give null.
 */
package mcdonalds.dataprovider

import android.content.Intent
import android.net.Uri
import mcdonalds.dataprovider.config.getOrder_sharedlibSettings_defaultChannelName
import mcdonalds.dataprovider.config.getOrder_sharedlibSettings_deliveryChannelName
import mcdonalds.dataprovider.di.McInject
import mcdonalds.dataprovider.general.module.NavPoint
import mcdonalds.dataprovider.intent.McdInternalIntent
import mcdonalds.dataprovider.logout.AccountGlobalNavigationProvider

class QuavaZaNavigator {
    private val config by lazy { ConfigurationManager.getInstance() }

    private fun convertQuavaZaUrlToInternalUrlIntent(uri: Uri): Intent? {
        if (!ConfigurationManager.getInstance().isConfigurationSet) {
            return null
        }

        // A missing host is looked up as an empty string, which no McDPath path equals, so such
        // links return null.
        return when (QuavaZaURLHandler.McDPath.getMcDPath(uri.host ?: "")) {
            QuavaZaURLHandler.McDPath.MFA_REMINDER -> {
                // Any result other than true, including null, routes to ACCOUNT instead of
                // MFA_PROMPT.
                if (McInject.get(UserPrefManager::class.java).loginSubject.z() == true) {
                    McdInternalIntent.MFA_PROMPT
                } else {
                    McdInternalIntent.ACCOUNT
                }
            }
            QuavaZaURLHandler.McDPath.ACCOUNT_OTP -> {
                // An absent code is passed on as an empty string rather than dropping the link.
                val code = uri.getQueryParameter("code") ?: ""
                McInject.get<AccountGlobalNavigationProvider>().getOTPIntent(code)
            }
            QuavaZaURLHandler.McDPath.ACCOUNT_PATH -> {
                McdInternalIntent.ACCOUNT
            }
            QuavaZaURLHandler.McDPath.TERMS_UPDATE -> {
                McdInternalIntent.TERMS_CHANGED
            }
            QuavaZaURLHandler.McDPath.EXPLICIT_CONSENT -> {
                McdInternalIntent.EXPLICIT_CONSENT
            }
            QuavaZaURLHandler.McDPath.EMAIL_VERIFY -> {
                McdInternalIntent.VERIFY_EMAIL
            }
            QuavaZaURLHandler.McDPath.PRIVACY_SETTING_PATH -> {
                McdInternalIntent.PRIVACY_SETTING
            }
            QuavaZaURLHandler.McDPath.ORDER_PATH -> {
                val mode = uri.getQueryParameter("ordermode")
                val activeChannelOverride = when (mode) {
                    "pickup" -> config.getOrder_sharedlibSettings_defaultChannelName()
                    "delivery" -> config.getOrder_sharedlibSettings_deliveryChannelName()
                    else -> null
                }

                McdInternalIntent.ORDERING(null, activeChannelOverride)
            }
            else -> null
        }
    }

    fun fromQuavaZaUrlToNavPoint(url: String): NavPoint? {
        val uri = Uri.parse(url)
        // request=2 yields NavPoint(intent, 2); a missing or non-numeric value such as request=abc
        // yields NavPoint(intent).
        val tab = uri.getQueryParameter("request")?.toIntOrNull()
        return convertQuavaZaUrlToInternalUrlIntent(uri)
            ?.let { intent -> tab?.let { NavPoint(intent, it) } ?: NavPoint(intent) }
    }
}
