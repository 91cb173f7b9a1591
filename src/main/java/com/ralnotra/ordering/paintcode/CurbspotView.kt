/*
 * Draws the curbspot graphic by passing the canvas, context, laid-out bounds, the AspectFit
 * resizing behavior, the display text and the alternative-graphic flag to
 * CheckoutGraphic.drawCurbspot.
 */
package com.ralnotra.ordering.paintcode

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

class CurbspotView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CheckoutGraphicView(context, attrs, defStyleAttr) {

	/**
	 * Read on each draw pass and handed straight through.
	 */
	var useAlternativeCurbsideGraphic: Boolean = false

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)

		CheckoutGraphic.drawCurbspot(
			canvas,
			context,
			size,
			CheckoutGraphic.ResizingBehavior.AspectFit,
			displayText,
			useAlternativeCurbsideGraphic
		)
	}
}
