package mcdonalds.core.extension

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

/**
 * Inflates a [layoutRes] and returns the inflated [View].
 *
 * @param layoutRes Layout resource to inflate.
 */
public fun ViewGroup.inflateChild(@LayoutRes layoutRes: Int): View {
    // The parent supplies layout params, but the child is not attached.
    return LayoutInflater.from(this.context).inflate(layoutRes, this, false)
}
