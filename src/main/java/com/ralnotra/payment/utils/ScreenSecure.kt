package com.ralnotra.payment.utils

import android.app.Activity
import android.view.WindowManager

/**
 * Blocks (true) or allows again (false) screenshots and screen recording of this screen.
 */
fun Activity.setScreenSecure(secure: Boolean) {
    if (secure) window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    else window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
}
