/*
 * Builds a Context that follows the saved market configuration. It swaps in that market's locale
 * when it differs from the current one and keeps an Activity's theme. It also mirrors the market's
 * RTL setting onto an activity window. If the market preference or its loaded configuration is
 * missing, the incoming context comes back unchanged.
 */
package mcdonalds.core.theme

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import java.util.Locale
import mcdonalds.core.base.MarketContextWrapper
import mcdonalds.dataprovider.MarketConfigurationManager
import mcdonalds.dataprovider.resources.RemoteString

class MarketThemer(
    private val marketConfigurationManager: MarketConfigurationManager,
    private val remoteString: RemoteString
) {

    fun getMarketContextWrapper(context: Context): Context {
        // A null preference, or a null result from loading it, falls through to returning the
        // original context.
        val confPref = marketConfigurationManager.getMarketConfigurationPreference(context)
        if (confPref != null) {
            val confPrefLoaded = confPref.loadMarketConfiguration(context)
            if (confPrefLoaded != null) {
                // The copy is edited here, so the resources of the passed-in context keep their
                // configuration.
                val configuration = Configuration(context.resources.configuration)
                val confLocale = confPrefLoaded.locale
                // On Tiramisu and later the first entry of the locale list is read; older versions
                // use the single deprecated locale field.
                val appLocale =
                    when {
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                            configuration.locales[0]
                        }

                        else -> {
                            configuration.locale
                        }
                    }
                val newContext =
                    if (appLocale != confLocale) {
                        Locale.setDefault(confLocale)
                        when {
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                                configuration.setLocale(confLocale)
                            }

                            else -> {
                                configuration.locale = confLocale
                            }
                        }

                        context.createConfigurationContext(configuration)
                    } else {
                        context
                    }
                val finalContext =
                    if (context is Activity) {
                        ContextThemeWrapper(newContext, context.theme)
                    } else {
                        newContext
                    }
                // The returned value is the wrapper property of a MarketContextWrapper built over
                // the final context and remoteString.
                return MarketContextWrapper(finalContext, remoteString).wrapper
            }
        }

        return context
    }

    fun setLayoutDirection(activity: Activity) {
        // A missing preference does nothing. Only RTL is ever set, so in the non-RTL case the
        // decor view keeps whatever direction it already had.
        marketConfigurationManager.getMarketConfigurationPreference(activity)?.apply {
            if (isRtl()) {
                activity.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
            }
        }
    }
}
