/*
 * A Material Chip with a badge state and an optional icon; each setter stores the value and then
 * calls invalidate(), so the view redraws after every change.
 */
package mcdonalds.loyalty.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.BadgeState
import com.google.android.material.chip.Chip

class BadgeView(context: Context, attributeSet: AttributeSet?) : Chip(context, attributeSet, 0) {
    var state = BadgeState.ACTIVE
        set(value) {
            field = value
            invalidate()
        }

    var badgeIcon: Drawable? = null
        set(value) {
            field = value
            invalidate()
        }


}
