/*
 * Draws a colour-coded card in four layers: a solid background fill, a white radial glow, an
 * optional food pattern bitmap scaled to cover the view, and a faint second pass of the same glow
 * on top. Setting loyaltyCardColor picks the bitmap resource and the background RGB, and sets the
 * paint alphas. onDraw then builds the rects, circle path, gradient and bitmap matrix from the
 * first non-zero size and reuses them on every later draw. Both glow paints share one gradient, so
 * its local matrix moves both passes together.
 */
package mcdonalds.loyalty.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RadialGradient
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import kotlin.math.max
import kotlin.math.min

import com.CardColor
import com.ralnotra.quavaza.R

class LoyaltyCardView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Decoded by the loyaltyCardColor setter; null means no pattern layer is drawn.
     */
    private var bitmap: Bitmap? = null

    private val bitmapPaint: Paint = Paint()
    private val shaderPaint: Paint = Paint()
    private val overlayPaint: Paint = Paint()
    private val shaderMatrix: Matrix = Matrix()

    private var bitmapRect: RectF? = null
    private var clipPath: Path? = null
    private var bitmapMatrix: Matrix? = null
    private var radialGradient: RadialGradient? = null
    private var viewRect: RectF? = null

    /**
     * Red, green and blue channels (0-255) passed straight to Canvas.drawRGB.
     */
    private var backgroundColor: Triple<Int, Int, Int> = Triple(0, 0, 0)

    /**
     * Must be set before the first draw. Until then the bitmap is null, the fill is black and both
     * glow paints keep full alpha.
     */
    var loyaltyCardColor: CardColor? = null
        set(value) {
            field = value

            // ALL_GOLDEN_ARCHES leaves the bitmap null, so onDraw paints only its background and
            // glows. Null or any other value falls back to green.
            bitmap = when (value) {
                CardColor.RED -> BitmapFactory.decodeResource(resources, R.drawable.food_pattern_red)
                CardColor.GREEN -> BitmapFactory.decodeResource(resources, R.drawable.food_pattern_green)
                CardColor.WHITE -> BitmapFactory.decodeResource(resources, R.drawable.food_pattern_white)
                CardColor.YELLOW -> BitmapFactory.decodeResource(resources, R.drawable.food_pattern_yellow)
                CardColor.ALL_GOLDEN_ARCHES -> null
                else -> BitmapFactory.decodeResource(resources, R.drawable.food_pattern_green)
            }

            backgroundColor = when (value) {
                CardColor.RED -> rgbFromHex(RED_COLOR)
                CardColor.GREEN -> rgbFromHex(GREEN_COLOR)
                CardColor.WHITE -> rgbFromHex(WHITE_COLOR)
                CardColor.YELLOW -> rgbFromHex(YELLOW_COLOR)
                CardColor.ALL_GOLDEN_ARCHES -> rgbFromHex(GOLDEN_ARCHES_COLOR)
                else -> rgbFromHex(GREEN_COLOR)
            }

            bitmapPaint.apply {
                isAntiAlias = true
            }

            shaderPaint.apply {
                isAntiAlias = true
                // 0.6 * 255 = 153 after truncation.
                alpha = (SHADER_ALPHA * 255).toInt()
            }

            overlayPaint.apply {
                isAntiAlias = true
                // 0.15 * 255 = 38.25, which truncates to 38.
                alpha = (OVERLAY_ALPHA * 255).toInt()
            }
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // bmp may be null here. Every use below checks for null.
        bitmap.let { bmp ->
            val width: Float = width.toFloat()
            val height: Float = height.toFloat()

            // Skipping a zero-sized pass keeps the cached rects and path from being built with
            // zero dimensions.
            if (width > 0 && height > 0) {
                // Final image size, only needed once
                if (viewRect == null) {
                    // Both rects are built from the first non-zero size and reused on every later
                    // draw; the bitmap's stays null when there is no bitmap.
                    viewRect = RectF(0f, 0f, width, height)
                    bitmapRect = bmp?.let { RectF(0f, 0f, it.width.toFloat(), it.height.toFloat()) }
                }

                // Circle path the gradient is drawn into
                if (clipPath == null) {
                    clipPath = Path().apply {
                        // The radius equals the full width, so on a card no taller than it is wide
                        // the circle reaches past every corner. The gradient's own radius decides
                        // how far the glow spreads.
                        addCircle(width / 2.0f, height / 2.0f, width, Path.Direction.CCW)
                    }
                }

                if (radialGradient == null) {
                    // Fades from opaque white at the centre to fully transparent at half the
                    // width. CLAMP keeps everything beyond that radius transparent.
                    radialGradient = RadialGradient(width / 2.0f, height / 2.0f, width / 2.0f, 0xFFFFFFFF.toInt(), 0, Shader.TileMode.CLAMP).apply {
                        shaderPaint.shader = this
                        overlayPaint.shader = this
                    }
                }

                shaderMatrix.reset()
                // The tilt value is always zero
                val tiltValue: Float = 15 * 0.0f
                // Caps the shift at width / 1.5 either way. For a 300 px wide card that is ±200
                // px.
                val translateX = min(max(tiltValue, -width / 1.5f), width / 1.5f)
                val translateY = min(max(tiltValue, -height / 2.5f), height / 2.5f)
                shaderMatrix.setTranslate(translateX, translateY)
                radialGradient?.apply {
                    setLocalMatrix(shaderMatrix)
                }

                // Draw the background
                canvas.drawRGB(backgroundColor.first, backgroundColor.second, backgroundColor.third)

                // Put the gradient into the card
                clipPath?.let {
                    // The fill is already on the canvas, so this 60% glow lightens it before the
                    // pattern goes on top.
                    canvas.drawPath(it, shaderPaint)
                }

                // Compute the transform for the imagecard.
                if (bmp != null) bitmapMatrix ?: run {
                    // Missing rects fall back to zero, but this block only runs when a bitmap
                    // exists, and in that case bitmapRect was built alongside viewRect.
                    val bitmapWidth = bitmapRect?.width() ?: 0f
                    val bitmapHeight = bitmapRect?.height() ?: 0f
                    val vWidth = viewRect?.width() ?: 0f
                    val vHeight = viewRect?.height() ?: 0f

                    bitmapMatrix = Matrix()

                    val scale: Float
                    var offsetX = 0f
                    val offsetY: Float
                    // Compares aspect ratios by cross-multiplying, which avoids a division. With a
                    // 200x100 bitmap in a 100x100 view, 20000 > 10000, so scale = 1 and offsetX =
                    // (100 - 200) / 2 = -50. The bitmap fills the height and is cropped evenly at
                    // both sides.
                    if (bitmapWidth * vHeight > vWidth * bitmapHeight) {
                        scale = (vHeight) / bitmapHeight
                        offsetY = 0f
                        offsetX = (vWidth - (bitmapWidth * scale)) * 0.5f
                    } else {
                        scale = (vWidth) / bitmapWidth
                        offsetY = (vHeight - (bitmapHeight * scale)) * 0.5f
                    }

                    bitmapMatrix?.apply {
                        setScale(scale, scale)
                        // Offsets are rounded to whole pixels.
                        postTranslate(Math.round(offsetX).toFloat(), Math.round(offsetY).toFloat())
                    }

                }

                // Draw the pattern bitmap
                if (bmp != null) bitmapMatrix?.let {
                    // Drawn after the background glow, so opaque parts of the pattern cover it.
                    canvas.drawBitmap(bmp, it, bitmapPaint)
                }

                // Draw gradient over bitmap
                clipPath?.let {
                    // The 15% pass tints the pattern itself.
                    canvas.drawPath(it, overlayPaint)
                }
            }
        }
    }

    companion object {
        private const val OVERLAY_ALPHA: Float = 0.15f // 15%

        private const val SHADER_ALPHA: Float = 0.6f // 60%

        private const val GREEN_COLOR: String = "#315840"
        private const val WHITE_COLOR: String = "#F4EEEE"
        private const val YELLOW_COLOR: String = "#E5B32B"
        private const val RED_COLOR: String = "#ED3939"
        private const val GOLDEN_ARCHES_COLOR: String = "#FFFFFF"

        /**
         * Color.parseColor throws on a malformed string. For "#315840" the result is (49, 88, 64).
         */
        private fun rgbFromHex(rgbValue: String): Triple<Int, Int, Int> {
            return Color.parseColor(rgbValue).run {
               return@run Triple(Color.red(this), Color.green(this), Color.blue(this))
            }
        }
    }

}
