/*
 * Holds a string and draws a bitmap for it, stretched to fill the view's padded content area.
 * loadData stores the string, then either clears the bitmap and fires the optional empty callback,
 * or passes the view, the callback, barcodeMode and color to BarcodeTask. setData is loadData
 * without a callback.
 */
package mcdonalds.loyalty.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.BarcodeTask

/**
 * create view to load bar code on UI
 */
class QRCodeView constructor(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paint = Paint().apply {
        color = Color.BLACK
    }
    private var bitmap: Bitmap? = null
    private var data: String? = null
    var color: Int = Color.BLACK
    var barcodeMode = false

    fun loadData(emptyAction: (() -> Unit)?, data: String?) {
        this.data = data
        // Null and "" both count as empty; clearing the bitmap also invalidates, so onDraw then
        // draws nothing.
        if (getData().isNullOrEmpty()) {
            setBitmap(null)
            emptyAction?.invoke()
        } else {
            // color and barcodeMode are read at this call, so they must be set before data is
            // loaded for them to take effect.
            BarcodeTask(this, emptyAction, barcodeMode, color).execute(getData())
        }
    }

    fun getData(): String? {
        return data
    }

    fun setData(value: String?) {
        loadData(null, value)
    }

    private fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bitmap?.let { bitmap ->
            if (bitmap.isRecycled.not()) {
                val width = width - paddingLeft - paddingRight
                val height = height - paddingTop - paddingBottom
                val xTranslate = paddingLeft.toFloat()
                val yTranslate = paddingTop.toFloat()
                canvas.translate(xTranslate, yTranslate)
                // Each axis is scaled on its own, so the bitmap is stretched, not letterboxed: a
                // 300x200 view with 10 px padding and a 140x140 bitmap gives xScale 280/140 = 2.0
                // and yScale 180/140 ≈ 1.29.
                val xScale = width / bitmap.width.toFloat()
                val yScale = height / bitmap.height.toFloat()
                canvas.scale(xScale, yScale)
                canvas.drawBitmap(bitmap, 0f, 0f, paint)
            }
        }
    }
}
