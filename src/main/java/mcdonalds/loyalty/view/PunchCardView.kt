/*
 * Draws a punch card as a row of circular stamps: the first punchedCount stamps in punched colors
 * and the rest as open stamps. onSizeChanged() makes each stamp a square as tall as the view and
 * shrinks the margin between stamps until the row fits the width, storing the resulting stride in
 * punchCount. onDraw() paints every stamp from the last index to the first as background, logo and
 * border, offset by index times that stride, and reuses two shared Paint objects. Setting data
 * subscribes to the card's state observable and requests a redraw.
 */
package mcdonalds.loyalty.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.ColorResolver
import com.ColorSource
import com.LogoDrawables
import com.Observables
import com.PaintProvider
import com.PunchCardData
import com.ViewCallback
import com.ralnotra.quavaza.R
import kotlin.math.min

class PunchCardView(context: Context, attrs: AttributeSet?) : View(context, attrs), PaintProvider {

    var data: PunchCardData? = null
        set(value) {
            value?.let { card ->
                card.stateObservable?.let {
                    Observables.observe(it, ViewCallback(16, this))
                }
            }
            // A redraw is requested on every assignment, the first card included. Each non-null
            // assignment subscribes to its stateObservable.
            invalidate()
            // invalidate() only schedules a redraw on the UI thread, so onDraw() still sees the
            // value assigned here.
            field = value
        }

    /**
     * One Paint is recolored for every stamp fill; drawBackground() gets it through
     * getBackgroundColor().
     */
    private var backgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var borderPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Set to a height x height square in onSizeChanged() and empty until then.
     */
    private val contentRect = RectF()
    private val borderWidth = 3f
    /**
     * Holds the horizontal distance between stamps, copied from contentSize in onSizeChanged().
     * While it is 0, all stamps draw at the same spot.
     */
    private var punchCount = 0

    private val logoDrawables: LogoDrawables

    /**
     * Stamp width plus margin, e.g. height 100 and margin 16 give 116.
     */
    private val contentSize
        get() = (stampMargin + contentRect.width()).toInt()

    /**
     * Starts at stamp_max_margin and is only ever decreased, in onSizeChanged().
     */
    private var stampMargin: Int

    init {
        logoDrawables = LogoDrawables(context.getDrawable(R.drawable.ic_mcd_logo))
        stampMargin = context.resources.getDimension(R.dimen.stamp_max_margin).toInt()
    }

    /**
     * Passed to ColorResolver for open stamp fills, open logos and every border.
     */
    var colorFrom = ColorSource.END

    companion object {
        // status 1 draws an open stamp, status 2 a punched one
        fun drawLogo(canvas: Canvas,
                     card: PunchCardData,
                     index: Int,
                     contentSize: Int,
                     status: Int,
                     logoDrawables: LogoDrawables?,
                     contentRect: RectF,
                     colorFrom: ColorSource) {
            var logoToDraw: Drawable?
            var logoColor: Int
            // Nothing is drawn when logoDrawables or the chosen drawable is null. Status 2 picks
            // the punched drawable and color; any other status picks the default drawable and the
            // resolved color.
            if (null != logoDrawables) {
                if (status == 2) {
                    logoColor = card.punchedLogoColor.color
                    logoToDraw = logoDrawables.punchedDrawable as Drawable?
                } else {
                    logoColor = ColorResolver.resolve(card, colorFrom)
                    logoToDraw = logoDrawables.defaultDrawable as Drawable?
                }

                if (logoToDraw != null) {
                    // The logo spans the middle half of the stamp width and a band around its
                    // vertical center, e.g. height 120, index 2 and stride 136 give bounds 302,
                    // 38, 362, 81.
                    logoToDraw.setBounds((contentRect.height() * 0.25).toInt() + index * contentSize,
                            (contentRect.height() * 0.31916666666666665).toInt(),
                            (contentRect.height() * 0.75).toInt() + index * contentSize,
                            (contentRect.height() * 0.6808333333333333).toInt())
                }
                // mutate() before setTint() keeps the tint from being shared with other users of
                // the same drawable state.
                logoToDraw?.mutate()
                logoToDraw?.setTint(logoColor)
                logoToDraw?.draw(canvas)
            }
        }

    }

    fun drawBackground(canvas: Canvas,
                       card: PunchCardData,
                       index: Int,
                       contentSize: Int,
                       status: Int,
                       contentRect: RectF,
                       colorFrom: ColorSource) {

        val x = contentRect.left + index * contentSize
        val y = contentRect.top
        val left2 = contentRect.right + index * contentSize
        val right2 = contentRect.bottom
        val backgroundDrawable = getBackgroundColor()
        // Punched stamps take punchedBackground; open ones take the resolved color and then get a
        // second round rect in unpunchedOverlay on top.
        var color = if (status == 2) {
            card.punchedBackground.color
        } else {
            ColorResolver.resolve(card, colorFrom)
        }
        backgroundDrawable.color = color
        canvas.drawRoundRect(x, y, left2, right2, contentRect.height(), contentRect.width(), backgroundDrawable)
        // getBackgroundColor() returns the same Paint, so the overlay recolors it after the first
        // round rect has been drawn.
        if (status == 1) {
            val x2 = contentRect.left + index * contentSize
            val y2 = contentRect.top
            val left22 = contentRect.right + index * contentSize
            val right22 = contentRect.bottom
            val backgroundDrawable2 = getBackgroundColor()
            color = card.unpunchedOverlay.color
            backgroundDrawable2.color = color
            canvas.drawRoundRect(x2, y2, left22, right22, contentRect.height(), contentRect.width(), backgroundDrawable2)
        }
    }

    override fun getBackgroundColor(): Paint {
        return backgroundPaint
    }

    override fun getBorderColor(): Paint {
        return borderPaint
    }

    /**
     * Open stamps are drawn from stampCount-1 down to punchedCount, then punched ones from
     * punchedCount-1 down to 0. For example, 5 stamps with 2 punched draw indices 4, 3, 2 as open
     * and 1, 0 as punched.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        data?.let {
            var i = it.stampCount.minus(1)
            val r = contentRect
            val min = it.punchedCount
            // Skipped when every stamp is punched, since punchedCount is then above the last
            // index.
            if (min <= i) {
                while (true) {
                    drawBackground(canvas, it, i, punchCount, 1, r, colorFrom)
                    drawLogo(canvas, it, i, punchCount, 1, logoDrawables, r, colorFrom)
                    drawBorder(canvas, it, i, punchCount, r, borderWidth, colorFrom)
                    if (i == min) {
                        break
                    }
                    i--
                }
            }

            var j = min - 1
            // With nothing punched, j is -1 and drawing ends here.
            if (j < 0) {
                return
            }

            while (true) {
                drawBackground(canvas, it, j, punchCount, 2, r, colorFrom)
                drawLogo(canvas, it, j, punchCount, 2, logoDrawables, r, colorFrom)
                drawBorder(canvas, it, j, punchCount, r, borderWidth, colorFrom)
                if (j == 0) {
                    break
                }
                j--
            }
        }
    }

    fun drawBorder(canvas: Canvas,
                   card: PunchCardData,
                   index: Int,
                   contentSize: Int,
                   contentRect: RectF,
                   strokeWidth: Float,
                   colorFrom: ColorSource) {
        // The circle is centered in the stamp at this index with a radius of half the stamp width.
        // It outlines the stamp with a 3 px stroke in the resolved color, for punched and open
        // stamps alike.
        val x = (index * contentSize).toFloat() + (contentRect.width() / 2)
        val y = contentRect.height() / 2
        val r = min(contentRect.width(), contentRect.width()).div(2).toFloat()
        val borderColor = getBorderColor()
        borderColor.style = Paint.Style.STROKE
        borderColor.strokeWidth = strokeWidth
        borderColor.color = ColorResolver.resolve(card, colorFrom)
        canvas.drawCircle(x, y, r, borderColor)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Every stamp is a square as tall as the view.
        this.contentRect.set(0f, 0f, height.toFloat(), height.toFloat())
        // Example: width 500, height 100, 5 stamps and margin 30 give 650 > 530. Each decrement
        // lowers the left side by 5 and the right by 1 until margin 0, where 500 is not greater
        // than 500. If even margin 0 is too wide, the margin goes negative and stamps overlap.
        // Data set later keeps this margin until the next size change.
        data?.let { card ->
            // Shrink the margin until all stamps fit into the width; a single stamp has no margin
            // to shrink.
            while (card.stampCount > 1 && card.stampCount * contentSize > w + stampMargin) {
                stampMargin--
            }
        }
        // Stores the final stride that every draw call uses.
        punchCount = contentSize
    }


    /**
     * Replaces the Paint used for stamp fills from the next draw on. This overload takes a Paint,
     * unlike View.setBackgroundColor(Int), which takes a color int.
     */
    fun setBackgroundColor(backgroundColor: Paint) {
        this.backgroundPaint = backgroundColor
    }

    /**
     * Replaces the Paint used for stamp borders; drawBorder() resets its style, stroke width and
     * color on each use.
     */
    fun setBorderColor(borderColor: Paint) {
        borderPaint = borderColor
    }

}
