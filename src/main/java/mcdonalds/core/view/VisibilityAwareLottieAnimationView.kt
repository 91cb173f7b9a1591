package mcdonalds.core.view

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.CoreStyleable
import com.ViewLayoutListener

class VisibilityAwareLottieAnimationView(context: Context, attrs: AttributeSet): LottieAnimationView(context, attrs) {

    /** Value indicating whether this view is allowed to begin playing its lottie animation when it
     * becomes visible on screen.
     */
    var playWhenVisible = false

    init {
        val a = context.theme.obtainStyledAttributes(
            attrs,
            CoreStyleable.visibilityAwareLottieAnimationView,
            0, 0)

        try {
            // Index 0 is the first attribute of the styleable array. It is false when the
            // attribute is not set.
            playWhenVisible = a.getBoolean(0, false)
        } finally {
            // Recycled in finally so the TypedArray is released even if reading throws.
            a.recycle()
        }

        this.viewTreeObserver.addOnGlobalLayoutListener(ViewLayoutListener(4, this))
    }
}
