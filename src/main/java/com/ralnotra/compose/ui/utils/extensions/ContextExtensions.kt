package com.ralnotra.compose.ui.utils.extensions

import android.accessibilityservice.AccessibilityServiceInfo
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager
import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat

/**
 * True only when accessibility is enabled and at least one enabled service gives spoken feedback.
 * A missing manager counts as off.
 */
fun Context.isScreenReaderOn(): Boolean {
    val accessibilityManager = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
    val enabledServices = if (accessibilityManager != null && accessibilityManager.isEnabled) {
        accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
    } else {
        emptyList()
    }
    return enabledServices!!.isNotEmpty()
}

/**
 * Check whether there's an application able to handle the intent
 * @return boolean
 * */
fun Context.isIntentAvailable(intent: Intent): Boolean {
    // MATCH_DEFAULT_ONLY limits matches to activities that accept CATEGORY_DEFAULT, which are the
    // ones an implicit startActivity can reach.
    return packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isNotEmpty()
}

/**
 * Set the screen brightness depending on the isFull parameter:
 *  - If it is true, it will set the max brightness level possible
 *  - If it is false, it will set the brightness level defined by the system
 *
 *  @param isFull whether the maximum brightness level has to be used.
 * */
fun Context.setBrightness(isFull: Boolean) {
    // Window brightness needs an Activity, so any other Context, including a wrapper around one,
    // is ignored here.
    val activity = this as? Activity ?: return
    val config = activity.window.attributes
    config.screenBrightness = if (isFull) {
        WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
    } else {
        WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
    }
    // Assigning the params back is what applies the change to the window.
    activity.window.attributes = config
}

fun Context.drawableToBitmap(@DrawableRes drawableId: Int, backgroundColor: Color): Bitmap {
    val drawable = ContextCompat.getDrawable(this, drawableId)
        ?: throw IllegalArgumentException("Drawable not found")
    // Drawables with no intrinsic size, such as a plain color reporting -1, fall back to 1 px
    // because createBitmap rejects sizes of zero or less.
    val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 1
    val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap).apply {
        // The background is painted first so transparent drawable pixels show this color.
        drawColor(backgroundColor.toArgb())
    }
    drawable.apply {
        setBounds(0, 0, canvas.width, canvas.height)
    }.also {
        it.draw(canvas)
    }
    return bitmap
}

/**
 * Retrieves an [Activity] by using a recursive call in case the current Context is a wrapper.
 * */
fun Context.getActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> null
}

/**
 * Does nothing when no Activity is found along the wrapper chain.
 */
fun Context.disableScreenshots() {
    getActivity()?.disableScreenshots()
}

fun Context.enableScreenshots() {
    getActivity()?.enableScreenshots()
}
