/*
 * Draws the table-service graphic by passing the canvas, context, laid-out bounds, the AspectFit
 * resizing behavior and the display text to CheckoutGraphic.drawTableService.
 */
package com.ralnotra.ordering.paintcode

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

class TableServiceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CheckoutGraphicView(context, attrs, defStyleAttr) {

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)

		CheckoutGraphic.drawTableService(
			canvas,
			context,
			size,
			CheckoutGraphic.ResizingBehavior.AspectFit,
			displayText
		)
	}
}
