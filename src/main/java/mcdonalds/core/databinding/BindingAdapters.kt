/*
 * Exposes the fadeVisibility view extension as a data binding attribute that takes a View
 * visibility constant.
 */
package mcdonalds.core.databinding

import android.view.View
import androidx.databinding.BindingAdapter
import mcdonalds.core.extension.fadeVisibility

@BindingAdapter("fadeVisibility")
fun fadeVisibility(view: View, visibility: Int) {
    view.fadeVisibility(visibility)
}
