/*
 * Module that registers handlers for no-validation registration, mailto and tel links, and a
 * market switch check. It also handles the app settings deep link by turning it into an intent for
 * the system's app details or notification settings page.
 */
package mcdonalds.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.MailtoNavigation
import com.MarketSwitchInvoker
import com.NoValidationInvoker
import com.TelNavigation
import mcdonalds.dataprovider.QuavaZaURLHandler
import mcdonalds.dataprovider.general.module.ModuleBase
import mcdonalds.dataprovider.general.module.NavPoint
import java.util.Locale

class CoreModule(
    val mContext: Context
) : ModuleBase(mContext) {

    /**
     * Everything is registered in the constructor, so all handlers exist as soon as the module
     * does.
     */
    init {
        registerModuleInvoker("register/validation/none", NoValidationInvoker())
        registerNavigation("mailto:*", MailtoNavigation())
        registerNavigation("tel:*", TelNavigation())
        registerModuleInvoker("/checkMarketSwitch", MarketSwitchInvoker(this))
        registerAppSettings()
    }

    /**
     * The whole URL is lowercased before parsing, so keys and values match without regard to case.
     * For example, "?category=Notification&request=7" opens notification settings with request 7,
     * while a missing or different category opens the app details page.
     */
    fun createSettingNavPoint(url: String?): NavPoint {
        val nakedUrl = url?.lowercase(Locale.US)
        val deepUrl = Uri.parse(nakedUrl)
        val category = deepUrl?.getQueryParameter("category")
        val intent = Intent()
        // For a null category this comparison is false, so the app details branch is taken.
        if (category.equals("notification", false)) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, mContext.packageName)
        } else {
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", mContext.packageName, null)
        }
        // A request value that is not an integer, such as "abc", or no request at all, gives a nav
        // point without a request code.
        val request = Uri.parse(url?.lowercase(Locale.US))?.getQueryParameter("request")?.toIntOrNull()
        return if (request != null) {
            NavPoint(intent, request)
        } else {
            NavPoint(intent)
        }
    }

    private fun registerAppSettings() {
        registerNavigation(
            QuavaZaURLHandler.getPathWithScheme(QuavaZaURLHandler.McDPath.SETTING_PATH),
            { url -> createSettingNavPoint(url) }
        )
    }
}
