/*
 * An image view whose gradientColor setter builds a vertical gradient from the given color at the
 * bottom to a transparent copy of that color at the top, and shows it as the view's image.
 */
package mcdonalds.core.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class OfferGradientDrawable @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    var gradientColor = 0
        set(value) {
            field = value
            // Only alpha changes between the two stops, so the red, green and blue stay the same;
            // for example 0xFFFF0000 fades to 0x00FF0000.
            val colors = intArrayOf(
                value, Color.argb(0, Color.red(value), Color.green(value), Color.blue(value))
            )
            // Initializing the drawable and setting colors
            val gd = GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors)
            gd.cornerRadius = 0f
            setImageDrawable(gd)
        }
}
