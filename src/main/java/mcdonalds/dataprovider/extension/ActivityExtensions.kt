package mcdonalds.dataprovider.extension

import android.app.Activity
import android.content.Intent
import android.view.View

fun Activity.hideKeyboard() {
    // When nothing has focus, a new View is passed, so the call never gets null.
    hideKeyboard(currentFocus ?: View(this))
}

/**
 * Tries to start activity for result and returns whether it was started without an exception.
 */
fun Activity.startActivityForResultSafely(intent: Intent, requestCode: Int): Boolean {
    return try {
        startActivityForResult(intent, requestCode)
        true
    } catch (exception: Exception) {
        false
    }
}
