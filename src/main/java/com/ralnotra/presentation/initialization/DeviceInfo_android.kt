/*
 * Builds a DeviceInfo snapshot from the Android context: app version data, mobile operator name,
 * screen size, accessibility and animation settings, and the device's secure ID. It reads system
 * services and settings directly on each call and throws if the app's version name is missing.
 */
package com.ralnotra.presentation.initialization

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.accessibility.AccessibilityManager
import com.ralnotra.core.DeviceInfo

@SuppressLint("HardwareIds")
fun createDeviceInfo(context: Context): DeviceInfo {
    val pm: PackageManager = context.packageManager
    val packageName: String = context.packageName
    // Android 13 and up need the PackageInfoFlags overload; older releases fall back to the
    // deprecated int-flag call.
    val packageInfo: PackageInfo =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            pm.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
        else
            @Suppress("Deprecation")
            pm.getPackageInfo(packageName, 0)
    // A failure reading the operator, a missing telephony service or a null name all give "none";
    // the name is round-tripped through US-ASCII, so non-ASCII characters come back as replacement
    // characters.
    val mobileOperator =
        runCatching {
            (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName
        }.getOrNull()?.let { operatorNt ->
            String(operatorNt.toByteArray(Charsets.US_ASCII), Charsets.US_ASCII)
        } ?: "none"

    val displayMetrics = context.resources.displayMetrics
    val screenResolution = "${displayMetrics.widthPixels}x${displayMetrics.heightPixels}"

    val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    val resources = context.contentResolver

    // appVersion throws IllegalArgumentException when versionName is null; isReducedMotionEnabled
    // is true only when the animator duration scale is exactly 0, and an unset scale counts as 1,
    // so it is false.
    return DeviceInfo(
        os = "Android",
        osVersion = Build.VERSION.RELEASE,
        appVersion = packageInfo.versionName ?: throw IllegalArgumentException(
            "versionName of app is null, please ensure the value is set for <manifest> tag's versionName attribute or the defaultConfig in gradle",
        ),
        appBuild = packageInfo.versionCode,
        deviceModel = "${Build.BRAND} ${Build.MODEL}".toByteArray(Charsets.US_ASCII).let { String(it, Charsets.US_ASCII) },
        screenResolution = screenResolution,
        bundleId = packageName,
        mobileOperator = mobileOperator,
        voiceoverEnabled = accessibilityManager.isTouchExplorationEnabled,
        isReducedMotionEnabled = Settings.Global.getFloat(resources, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) == 0f,
        uniqueId = Settings.Secure.getString(resources, Settings.Secure.ANDROID_ID),
    )
}
