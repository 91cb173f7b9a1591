/*
 * Context helpers for location permission checks, hiding the soft keyboard, detecting a screen
 * reader, reading a dimension from the theme, and checking or starting intents. restoreGoogleMaps
 * opens the Maps listing in the Play Store app and falls back to the web listing.
 * startActivitySafely turns any launch exception into a false result.
 */
package mcdonalds.dataprovider.extension

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat

fun Context.hasFineLocationPermission() =
    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

fun Context.hasCoarseLocationPermission() =
    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

/**
 * The coarse check runs first and short-circuits, so either grant is enough.
 */
fun Context.hasAnyLocationPermission() =
    hasCoarseLocationPermission() || hasFineLocationPermission()

/**
 * Uses the given view's window token. The Activity overload passes the focused view or a new View.
 */
fun Context.hideKeyboard(view: View) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Touch exploration is used as the sign of a screen reader. The result is false when the service
 * is unavailable.
 */
val Context.isScreenReaderActive: Boolean
    get() {
        val accessibilityManager = getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        return accessibilityManager?.isTouchExplorationEnabled ?: false
    }

/**
 * Resolves the attribute against the current theme and returns 0 when it is absent. The TypedArray
 * is recycled before returning.
 */
fun Context.dimensionFromAttribute(attribute: Int): Int {
    val attributes = obtainStyledAttributes(intArrayOf(attribute))
    val result = attributes.getDimensionPixelSize(0, 0)
    attributes.recycle()
    return result
}

/**
 * MATCH_DEFAULT_ONLY limits the match to activities that startActivity would resolve for an
 * implicit intent.
 */
fun Context.isIntentAvailable(intent: Intent) =
        packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isNotEmpty()

fun Context.restoreGoogleMaps() {
    try {
        val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.google.android.apps.maps")
        )
        // Pinning the package keeps other apps that handle market links from taking the intent.
        intent.`package` = "com.android.vending" // Checks Play store
        startActivity(intent)
    } catch (anfe: ActivityNotFoundException) {
        // This fallback launch is not guarded, so it can still throw when nothing handles the web
        // URL.
        startActivity(
                Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.maps")
                )
        )
    }
}

/**
 * Tries to start the activity and returns whether it was started without an exception.
 */
fun Context.startActivitySafely(intent: Intent): Boolean {
    return try {
        startActivity(intent)
        true
    } catch (exception: Exception) {
        false
    }
}
