/*
 * Accessibility helpers for a toolbar: they mark the title view as a heading and set the
 * navigation button's description from string resources.
 */
package mcdonalds.core.extension

import android.widget.TextView
import androidx.core.view.children
import com.google.android.material.appbar.MaterialToolbar
import mcdonalds.core.R

fun MaterialToolbar.setHeadingAccessibilityRole(title: String) {
    // Only direct children are checked. Each TextView whose text equals title is marked.
    children.forEach { child ->
        if (child is TextView && child.text ==  title) {
            child.setRoleDescription(Role.HEADING)
        }
    }
}

fun MaterialToolbar.setNavigationContentDescriptionBack() {
    setNavigationContentDescription(context.getString(R.string.shared_back))
}

fun MaterialToolbar.setNavigationContentDescriptionClose() {
    setNavigationContentDescription(context.getString(R.string.shared_close))
}
