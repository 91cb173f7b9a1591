/*
 * Draws a drawable as a horizontal divider under RecyclerView rows. getItemOffsets reserves a gap
 * the height of the drawable below every item except the last adapter item. onDraw paints the
 * drawable into that gap for each laid-out child, spanning either the padded area or the full
 * width of the parent.
 */
package mcdonalds.core.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class DividerItemDecoration(
    private val divider: Drawable,
    private val skipLast: Boolean
) : RecyclerView.ItemDecoration() {

    /**
     * Reused for every child in onDraw, so drawing does not allocate a Rect per child.
     */
    private val bounds: Rect = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The last item gets no gap, so nothing is drawn or reserved after the list ends.
        if (parent.getChildAdapterPosition(view) == (state.itemCount - 1)) {
            outRect.setEmpty()
        } else {
            outRect.set(0, 0, 0, divider.intrinsicHeight)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // save and restore keep the padding clip from leaking into later drawing on the same
        // canvas.
        canvas.save()
        val rectStart: Int
        val rectEnd: Int
        if (parent.clipToPadding) {
            rectStart = parent.paddingLeft
            rectEnd = parent.width - parent.paddingRight
            canvas.clipRect(
                rectStart,
                parent.paddingTop,
                rectEnd,
                parent.height - parent.paddingBottom
            )
        } else {
            rectStart = 0
            rectEnd = parent.width
        }
        // skipLast drops the child holding the last adapter item, which has no reserved divider gap.
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            if (skipLast && parent.getChildAdapterPosition(child) == (state.itemCount - 1)) continue
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // Adding translationY makes the divider follow a row while it animates. Example:
            // decorated bottom 100, translationY 0 and a 2px drawable give bounds from top 98 to
            // bottom 100.
            val bottom = bounds.bottom + child.translationY.roundToInt()
            val top = bottom - divider.intrinsicHeight
            divider.setBounds(rectStart, top, rectEnd, bottom)
            divider.draw(canvas)
        }
        canvas.restore()
    }
}
