/*
 * Answers system queries from the web page and applies the display changes it asks for, all in one
 * pass over a JSON message. Each get flag adds fields to a single reply object and marks it for
 * sending; orientation, fullscreen and system-bar keys are forwarded to the listener instead. The
 * bar keys are gathered into one map, so hideSystemUI is called at most once. sendDone runs last
 * in every case, including after a caught JSON or package lookup exception, which skips any
 * remaining steps and the reply.
 */
package mcdonalds.smartwebview.plugin

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.MarketConfiguration
import mcdonalds.smartwebview.SmartWebBridge
import mcdonalds.smartwebview.SmartWebFragment
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap
import java.util.Locale

class DevicePlugin(context: Context, callbackId: String, listener: SmartWebPlugin.SmartWebPluginListener) : SmartWebPlugin(context, callbackId, listener) {

    override fun onDestroy() {
        // Do nothing
    }

    companion object {
        const val NAME = "system"

        const val KEY_SYSTEM_MARKET_ID = "marketId"
        const val KEY_SYSTEM_SELECTED_LANGUAGE = "language"
        const val KEY_SYSTEM_DEVICE_ID = "deviceId"
        const val KEY_SYSTEM_VERSION = "version"
        const val KEY_SYSTEM_BUILD = "build"
        const val KEY_SYSTEM_PLATFORM = "platform"
        const val KEY_SYSTEM_KOCHAVA_ID = "kochavaId"

        const val KEY_SYSTEM_GET_SELECTED_LANGUAGE = "getSelectedLanguage"
        const val KEY_SYSTEM_GET_MARKET_ID = "getMarketId"
        const val KEY_SYSTEM_GET_DEVICE_ID = "getDeviceId"
        const val KEY_SYSTEM_GET_VERSION = "getVersion"
        const val KEY_SYSTEM_GET_KOCHAVA_ID = "getKochavaId"

        const val KEY_SYSTEM_APP_ORIENT    = "appOrientation"
        const val KEY_SYSTEM_FULL_SCREEN   = "fullscreen"
        const val KEY_SYSTEM_HIDE_STATUS_BAR = "hideStatusbar"
        const val KEY_SYSTEM_HIDE_NAV_BAR    = "hideNavigationbar"
        const val KEY_SYSTEM_HIDE_TAB_BAR    = "hideTabbar"
        const val KEY_SYSTEM_HIDE_CLOSE_BTN    = "hideCloseButton"

        private const val ERROR_520 = "Could not parse appOrientation value to string"
        private const val ERROR_404 = " is not a valid orientation"
    }

    @SuppressLint("DefaultLocale")
    override fun onData(data: JSONObject) {
        val json = JSONObject()
        try {
            var shouldSend = false // whether to send any data

            // Market id and language are only added when a market configuration exists; otherwise
            // these flags are ignored without an error.
            MarketConfiguration.getMarketConfig()?.let { marketConfig ->
                if (data.optBoolean(KEY_SYSTEM_GET_MARKET_ID)) {
                    shouldSend = true
                    json.put(KEY_SYSTEM_MARKET_ID, marketConfig.marketId?.toLowerCase(Locale.getDefault()))
                }

                if (data.optBoolean(KEY_SYSTEM_GET_SELECTED_LANGUAGE)) {
                    shouldSend = true

                    // Built by string concatenation, so a null part appears as the text null; for
                    // example, language en and country null gives en-null.
                    json.put(
                        KEY_SYSTEM_SELECTED_LANGUAGE,
                        marketConfig.languageCode?.toLowerCase(Locale.getDefault()) + "-" + marketConfig.countryCode?.toLowerCase(Locale.getDefault())
                    )
                }
            }

            if (data.optBoolean(KEY_SYSTEM_GET_DEVICE_ID)) {
                shouldSend = true
                // Reports the platform's ANDROID_ID setting for this device.
                json.put(
                    KEY_SYSTEM_DEVICE_ID,
                    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                )

            }

            if (data.optBoolean(KEY_SYSTEM_GET_VERSION)) {
                shouldSend = true
                val pInfo = context.packageManager.getPackageInfo(
                    context.packageName,
                    0
                )
                json.put(KEY_SYSTEM_VERSION, pInfo.versionName)
                // versionCode is the integer build number, and platform is fixed to android.
                json.put(KEY_SYSTEM_BUILD, pInfo.versionCode)
                json.put(KEY_SYSTEM_PLATFORM, "android")
            }

            if (data.optBoolean(KEY_SYSTEM_GET_KOCHAVA_ID)) {
                shouldSend = true
                // The id is read from configuration at request time under a fixed key.
                json.put(KEY_SYSTEM_KOCHAVA_ID, ConfigurationManager.getInstance().getStringForKey("analytic.kochava.androidGUID"))
            }

            // has is used rather than opt, so an absent key leaves the setting untouched; an
            // unknown name sends a 404 error naming the value, but processing continues.
            if(data.has(KEY_SYSTEM_APP_ORIENT)) {
                val rawOrientation = data.optString(KEY_SYSTEM_APP_ORIENT)
                val byName = SmartWebFragment.ScreenOrientation.getByName(rawOrientation)
                if (byName == null) {
                    sendError(object : SmartWebBridge.Error {
                        override val code = 404
                        override val message = "$rawOrientation$ERROR_404"
                    })
                } else {
                    mListener?.setScreenOrientation(byName)
                }
            }

            if(data.has(KEY_SYSTEM_FULL_SCREEN)) {
                // A present but non-boolean value reads as false, turning fullscreen off.
                val shouldFullScreen = data.optBoolean(KEY_SYSTEM_FULL_SCREEN)
                mListener?.setFullScreen(shouldFullScreen)
            }

            val systemUis = HashMap<SmartWebFragment.SystemUi, Boolean>()
            if(data.has(KEY_SYSTEM_HIDE_STATUS_BAR)) {
                val shouldHideStatusBar = data.optBoolean(KEY_SYSTEM_HIDE_STATUS_BAR)
                systemUis[SmartWebFragment.SystemUi.STATUS_BAR] = shouldHideStatusBar
            }
            if(data.has(KEY_SYSTEM_HIDE_NAV_BAR)) {
                val shouldHideActionBar = data.optBoolean(KEY_SYSTEM_HIDE_NAV_BAR)
                systemUis[SmartWebFragment.SystemUi.ACTION_BAR] = shouldHideActionBar
                // Hiding the action bar shows the close button, and showing the action bar hides
                // it; a hideCloseButton key in the same message is applied afterwards and
                // overrides this.
                systemUis[SmartWebFragment.SystemUi.CLOSE_BTN] = !shouldHideActionBar
            }
            if(data.has(KEY_SYSTEM_HIDE_TAB_BAR)) {
                val shouldHideBottomNavBar = data.optBoolean(KEY_SYSTEM_HIDE_TAB_BAR)
                systemUis[SmartWebFragment.SystemUi.BOTTOM_NAV_BAR] = shouldHideBottomNavBar
            }
            if(data.has(KEY_SYSTEM_HIDE_CLOSE_BTN)) {
                val shouldHideCloseBtn = data.optBoolean(KEY_SYSTEM_HIDE_CLOSE_BTN)
                systemUis[SmartWebFragment.SystemUi.CLOSE_BTN] = shouldHideCloseBtn
            }

            // Only keys that were present are in the map, so the listener sees just the bars this
            // message changes.
            if(systemUis.isNotEmpty()) {
                mListener?.hideSystemUI(systemUis)
            }

            // The reply goes out only if a get flag was set; messages with only display keys end
            // with sendDone alone.
            if(shouldSend) {  // should send any data
                sendData(json) // send the data
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        sendDone()
    }

}
