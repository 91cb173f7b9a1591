/*
 * Reports the device's current connection: getNetworkStatus turns the active network's type and
 * mobile subtype into a short label, and isNetworkAvailable says whether the active network runs
 * over cellular or Wi-Fi. The two methods read connectivity through different APIs. They share no
 * state beyond the Context the class holds, so they can be called in any order.
 */
package mcdonalds.dataprovider.me

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat

class NetworkStatusFactory(private val context: Context) {
    // Returns "wifi", the mobile generation ("2", "3", "4") or "U" when it can't be determined
    fun getNetworkStatus(): String {
        // Without ACCESS_NETWORK_STATE the method returns "U" and never asks ConnectivityManager
        // for anything.
        val permissionCheckResult = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)
        var result = "U"
        if (permissionCheckResult == PackageManager.PERMISSION_GRANTED) {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            // A null here, meaning no active connection or no ConnectivityManager, also leaves the
            // result at "U".
            val activeNetworkInfo = manager?.activeNetworkInfo
            if (activeNetworkInfo != null) {
                // Network types other than mobile and Wi-Fi match no branch and keep "U".
                when (activeNetworkInfo.type) {
                    ConnectivityManager.TYPE_MOBILE -> {
                        // Each listed subtype maps to a generation, so HSPA gives "3" and LTE
                        // gives "4". Any subtype not listed here gives "U".
                        result = when (activeNetworkInfo.subtype) {
                            TelephonyManager.NETWORK_TYPE_1xRTT,
                            TelephonyManager.NETWORK_TYPE_CDMA,
                            TelephonyManager.NETWORK_TYPE_EDGE,
                            TelephonyManager.NETWORK_TYPE_GSM,
                            TelephonyManager.NETWORK_TYPE_GPRS,
                            TelephonyManager.NETWORK_TYPE_IDEN -> "2"

                            TelephonyManager.NETWORK_TYPE_EVDO_0,
                            TelephonyManager.NETWORK_TYPE_EVDO_A,
                            TelephonyManager.NETWORK_TYPE_EVDO_B,
                            TelephonyManager.NETWORK_TYPE_HSDPA,
                            TelephonyManager.NETWORK_TYPE_HSPA,
                            TelephonyManager.NETWORK_TYPE_HSPAP,
                            TelephonyManager.NETWORK_TYPE_HSUPA,
                            TelephonyManager.NETWORK_TYPE_UMTS,
                            TelephonyManager.NETWORK_TYPE_EHRPD,
                            TelephonyManager.NETWORK_TYPE_TD_SCDMA -> "3"

                            TelephonyManager.NETWORK_TYPE_IWLAN,
                            TelephonyManager.NETWORK_TYPE_LTE -> "4"

                            else -> "U"
                        }
                    }

                    ConnectivityManager.TYPE_WIFI -> {
                        result = "wifi"
                    }
                }
            }
        }
        return result
    }

    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the capabilities are null, and the method returns false.
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return networkCapabilities?.let {
            // Only these two transports count, so a network carried over any other transport
            // reports false.
            it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
        } ?: false
    }
}
