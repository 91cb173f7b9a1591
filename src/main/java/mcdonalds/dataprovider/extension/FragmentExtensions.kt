/*
 * Hides the soft keyboard for the fragment's view, doing nothing when the view or activity is
 * null.
 */
package mcdonalds.dataprovider.extension

import androidx.fragment.app.Fragment

fun Fragment.hideKeyboard() {
    view?.let { activity?.hideKeyboard(it) }
}
