package com.ralnotra.mobileapp.util.extensions

import android.accessibilityservice.AccessibilityServiceInfo
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.provider.Settings
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager
import java.security.MessageDigest
import java.util.Locale

/**
 * To get the activity object bind in that context
 */
fun Context.getActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> this.baseContext.getActivity()
    else -> null
}

/**
 * Block screenshots of the activity behind this context, if any
 */
fun Context.disableScreenshots() {
    this.getActivity()?.disableScreenshots()
}

/**
 * Allow screenshots of the activity behind this context again, if any
 */
fun Context.enableScreenshots() {
    this.getActivity()?.enableScreenshots()
}

/**
 * Verify if an accessibility service giving audible feedback is on or off
 */
fun Context.isScreenReaderOn(): Boolean {
    // The safe cast gives null when the service is unavailable. A disabled manager counts as no
    // screen reader.
    val manager = this.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
    val listOfServices = if (manager?.isEnabled == true) {
        manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_AUDIBLE)
    } else emptyList()
    // True when at least one enabled service gives audible feedback.
    return listOfServices.isNotEmpty()
}

/**
 * To set the brightness to the screen
 */
fun Context.setBrightness(isFull: Boolean) {
    // Only a direct Activity is handled. A wrapped context returns with no change, unlike
    // getActivity.
    val activity: Activity = (this as? Activity) ?: return
    val attributes = activity.window.attributes
    attributes.screenBrightness = if (isFull) {
        1.0f
    } else {
        // BRIGHTNESS_OVERRIDE_NONE hands brightness back to the system setting.
        WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
    }
    // The change takes effect only when the attributes are assigned back to the window.
    activity.window.attributes = attributes
}

/**
 * Find out if the developer options are enabled or not
 */
fun Context.isDeveloperOptionsEnabled(): Boolean = Settings.Global.getInt(
    contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED,
    0
) != 0

/**
 * Find out if the Settings to enable "ADB" is open or not
 */
fun Context.isADBEnabled(): Boolean = Settings.Global.getInt(
    contentResolver, Settings.Global.ADB_ENABLED,
    0
) != 0

/**
 * Find out if the Settings to enable "Install non-market apps" is open or not
 */
fun Context.isInstalledNonMarketApps(): Boolean = Settings.Global.getInt(
    contentResolver, Settings.Global.INSTALL_NON_MARKET_APPS,
    0
) != 0

/**
 * Find out if the device is provisioned or not
 */
fun Context.isDeviceProvisioned(): Boolean = Settings.Global.getInt(
    contentResolver, Settings.Global.DEVICE_PROVISIONED,
    0
) != 0

/**
 * Package name of the app that installed this app, or "system" when unknown
 */
fun Context.getInstallerPackageName(): String {
    // From API 30 the install-source API is used, and older releases use the deprecated call. A
    // null from either becomes "system".
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        packageManager.getInstallSourceInfo(packageName).installingPackageName
    } else {
        @Suppress("DEPRECATION")
        packageManager.getInstallerPackageName(packageName)
    } ?: "system"
}

fun Context.getPackageInfoCompat(): PackageInfo {
    return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
}

fun Context.getApkSignaturesCompat(): Array<Signature> {
    // A null signingInfo gives an empty array, so callers never get null.
    return getPackageInfoCompat().signingInfo?.apkContentsSigners ?: emptyArray()
}

/**
 * SHA-256 of the first APK signer as colon-separated hex, or null if unavailable
 */
fun getAppSignatureHash(context: Context): String? {
    return try {
        val digest = MessageDigest.getInstance("SHA-256")
        // Only the first signer is hashed. With no signer the result is null.
        val signature = context.getApkSignaturesCompat().firstOrNull() ?: return null
        digest.update(signature.toByteArray())
        bytesToHex(digest.digest())
    } catch (t: Throwable) {
        null
    }
}

/**
 * Formats bytes as upper-case hex pairs separated by ':'
 */
fun bytesToHex(bytes: ByteArray): String {
    val sb = StringBuilder()
    bytes.forEachIndexed { i, byte ->
        sb.append("%02x".format(Locale.ROOT, byte).uppercase(Locale.ROOT))
        // The separator goes only between pairs, so bytes 0x0A and 0xFF give "0A:FF" and an empty
        // array gives "".
        if (i < bytes.size - 1) {
            sb.append(":")
        }
    }
    return sb.toString()
}
