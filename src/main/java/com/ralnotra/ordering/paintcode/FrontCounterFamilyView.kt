/*
 * Draws the front-counter family graphic by passing the canvas, context, laid-out bounds, the
 * AspectFit resizing behavior and the display text to CheckoutGraphic.drawFrontCounterFamily.
 */
package com.ralnotra.ordering.paintcode

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

class FrontCounterFamilyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CheckoutGraphicView(context, attrs, defStyleAttr) {

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)

		CheckoutGraphic.drawFrontCounterFamily(
			canvas,
			context,
			size,
			CheckoutGraphic.ResizingBehavior.AspectFit,
			displayText
		)
	}
}
