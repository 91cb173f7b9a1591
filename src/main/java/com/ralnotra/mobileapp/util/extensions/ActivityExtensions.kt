package com.ralnotra.mobileapp.util.extensions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.WindowManager

/**
 * Block screenshots and screen recording of this screen
 */
fun Activity.disableScreenshots() {
    // FLAG_SECURE on the window also blanks this screen in the recent-apps preview.
    this.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
}

/**
 * Allow screenshots of this screen again
 */
fun Activity.enableScreenshots() {
    this.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
}

/**
 * To open App Setting Screen
 */
fun Activity.openAppSetting() {
    // The "package" URI with this app's name opens the details page of this app itself.
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
    startActivity(intent)
}
