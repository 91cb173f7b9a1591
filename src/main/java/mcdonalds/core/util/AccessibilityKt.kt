/*
 * Maps a boolean onto the view's accessibility flag: true sets YES, false sets NO.
 */
package mcdonalds.core.util

import android.view.View

fun View.isImportantForAccessibility(important: Boolean) {
    when {
        important -> importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        else -> importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }
}
