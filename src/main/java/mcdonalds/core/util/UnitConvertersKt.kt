/*
 * Converts between dp and px using the shared display metrics; Int versions round to nearest, e.g.
 * density 2.5 maps 3 dp to 8 px.
 */
package mcdonalds.core.util

import android.util.TypedValue
import com.DisplayMetricsHolder
import kotlin.math.roundToInt

val Float.dpToPx: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        DisplayMetricsHolder.metrics.value
    )

val Float.pxToDp: Float
    get() = this / DisplayMetricsHolder.metrics.value.density

val Int.dpToPx: Int
    get() = toFloat().dpToPx.roundToInt()

val Int.pxToDp: Int
    get() = toFloat().pxToDp.roundToInt()
