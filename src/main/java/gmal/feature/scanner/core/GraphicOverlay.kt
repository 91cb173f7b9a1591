/*
 * A view that draws overlay graphics for a camera image shown so that it fills the view.
 * updateTransform computes a matrix that scales the image to cover the view, centers it by
 * trimming the overflowing side, and mirrors it when the mirrored flag is set. onDraw recomputes
 * the matrix if needed and draws every graphic while holding the lock.
 */
package gmal.feature.scanner.core

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.View
import com.IndexedLayoutChangeListener
import com.OverlayGraphic

internal class GraphicOverlay(context: Context, attrs: AttributeSet?) :
    View(context, attrs) {
    /**
     * onDraw holds this lock while it updates the transform and iterates graphics.
     */
    private val lock = Any()
    private val graphics: MutableList<OverlayGraphic> = ArrayList()

    private val transform: Matrix = Matrix()
    private var scale = 1f
    private var needsUpdate = true
    var imageWidth = 0
        private set
    var imageHeight = 0
        private set
    private var offsetX = 0f
    private var offsetY = 0f
    private var mirrored = false


    init {
        addOnLayoutChangeListener(IndexedLayoutChangeListener(1, this))
    }

    private fun updateTransform() {
        // With a zero image size, the previous transform and offsets stay in place.
        if (needsUpdate && imageWidth > 0 && imageHeight > 0) {
            val viewAspectRatio = width.toFloat() / height
            val imageAspectRatio = imageWidth.toFloat() / imageHeight
            offsetX = 0f
            offsetY = 0f
            // For a 1000x2000 view (0.5) and a 480x640 image (0.75), the else branch applies:
            // scale = 2000/640 = 3.125, scaled width = 2000*0.75 = 1500, and offsetX =
            // (1500-1000)/2 = 250, which trims 250 px from each side.
            if (viewAspectRatio > imageAspectRatio) {
                scale = width.toFloat() / imageWidth
                offsetY = (width / imageAspectRatio - height) / 2
            } else {
                scale = height.toFloat() / imageHeight
                offsetX = (height * imageAspectRatio - width) / 2
            }
            transform.reset()
            transform.setScale(scale, scale)
            transform.postTranslate(-offsetX, -offsetY)
            if (mirrored) {
                // The flip is horizontal, about the view's center, and is applied after the scale
                // and the translation.
                transform.postScale(-1f, 1f, width / 2f, height / 2f)
            }
            needsUpdate = false
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        synchronized(lock) {
            updateTransform()
            for (graphic in graphics) {
                graphic.draw(canvas)
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
