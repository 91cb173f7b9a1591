/*
 * A LinearLayout that adds a mutable borderColor property, which starts at 0.
 */
package mcdonalds.loyalty.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class BadgeLayout(context: Context, attr: AttributeSet?) : LinearLayout(context, attr) {
    var borderColor: Int = 0
}
