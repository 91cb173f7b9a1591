/*
 * Base view for the checkout graphics, holding a display string and a rectangle that every layout
 * pass resets to the view's own bounds, for subclasses to pass to their draw calls.
 */
package com.ralnotra.ordering.paintcode

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

open class CheckoutGraphicView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(
	context,
	attrs,
	defStyleAttr
) {

	/**
	 * Stays all zero until the first layout pass, so a draw before layout gets an empty rectangle.
	 */
	var size = RectF(0.0f, 0.0f, 0.0f, 0.0f)
	var displayText: String = ""

	final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
		super.onLayout(changed, left, top, right, bottom)
		size.apply {
			this.left = 0.0f
			this.top = 0.0f
			this.right = width.toFloat()
			this.bottom = height.toFloat()
		}
	}
}
