/*
 * Runs one of several unrelated actions on a single long value, picked by kind, against whatever
 * receiver is passed in. Depending on the branch, the same value is read as a cutoff timestamp,
 * raw color bits, a database size, a frame argument or a packed offset. Each branch casts its
 * argument to the type it expects, so a receiver of the wrong type throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.foundation.text.selection.SelectionHandleInfoKey
import androidx.compose.foundation.text.selection.createHandleImage
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Dp
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.work.impl.model.WorkSpecDao_Impl

import com.galsavik.figma.tokens.android.tokens.BorderWidth
import com.galsavik.figma.tokens.android.tokens.Radius

import io.ktor.client.plugins.cookies.AcceptAllCookiesStorage

/** One function class for several actions on a long [value], chosen by [kind]. */
class MultiActionFunction(
    val value: Long,
    val kind: Int
) : (Any?) -> Any? {

    // The storage is not kept; this always builds the cookie expiry check.
    constructor(storage: AcceptAllCookiesStorage, value: Long) : this(value, 0)

    override fun invoke(p0: Any?): Any? {
        val value = this.value
        return when (kind) {
            0 -> {
                val entry = p0 as CookieEntry
                // Yields true only when b returns a non-null value below value; a null result
                // gives false.
                val expires = AcceptAllCookiesStorage.b(entry.expires, entry.maxAge)
                expires != null && expires < value
            }
            1 -> {
                val scope = p0 as CacheDrawScope
                val radius = scope.size.width / 2.0f
                val handleImage = scope.createHandleImage(radius)
                // value holds packed color bits, which are converted through ULong without
                // changing them.
                val tintColorFilter = ColorFilter.tint(Color(value.toULong()))
                scope.onDrawWithContent(LayoutLambda3(
                    radius,
                    handleImage,
                    tintColorFilter,
                    0,
                ))
            }
            2 -> {
                val database = p0 as SupportSQLiteDatabase
                // Returns the database's resulting maximum size, while the page-size branch below
                // returns null.
                database.setMaximumSize(value)
            }
            3 -> {
                val database = p0 as SupportSQLiteDatabase
                database.pageSize = value
                null
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val awaiter = p0 as ContinuationAwaiter<Any?>
                val onFrame = awaiter.onCancel
                if (onFrame != null) {
                    val continuation = awaiter.continuation
                    if (continuation != null) {
                        // runCatching turns an exception thrown by onCancel into a failed
                        // resumption of the continuation instead of throwing to the caller. If
                        // either field is null, nothing happens.
                        continuation.resumeWith(runCatching { onFrame(value) })
                    }
                }
                Unit
            }
            5 -> {
                val receiver = p0 as SemanticsPropertyReceiver
                // Offset(value) unpacks x and y from the two halves of the long, placing a visible
                // cursor handle anchored at its middle.
                receiver[SelectionHandleInfoKey] =
                    SelectionHandleInfo(
                        Handle.Cursor,
                        Offset(value),
                        SelectionHandleAnchor.Middle,
                        true,
                    )
                Unit
            }
            // Returns value unchanged and ignores the argument.
            6 -> value
            7 -> {
                val scope = p0 as DrawScope
                val radius = with(scope) { Radius.m.toPx() }
                val size = CornerRadius(radius, radius)
                // The border is dashed with 8 px dashes and 8 px gaps, and its width comes from
                // the selected border token in dp.
                val stroke = Stroke(
                    width = with(scope) { Dp(BorderWidth.selected.value).toPx() },
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(8f, 8f), 0f),
                )
                scope.drawRoundRect(
                    color = Color(value.toULong()),
                    cornerRadius = size,
                    style = stroke,
                )
                Unit
            }
            8 -> {
                val scope = p0 as DrawScope
                // The radius is half the shorter side; because a stroke is centred on the path,
                // half of the 3 dp width falls outside the bounds.
                val radius = scope.size.minDimension / 2
                val stroke = Stroke(
                    width = with(scope) { Dp(3f).toPx() },
                    cap = StrokeCap.Round,
                )
                scope.drawCircle(
                    color = Color(value.toULong()),
                    radius = radius,
                    style = stroke,
                )
                Unit
            }
            9 -> {
                // Draws the content first, then two 5 dp trapezoids along the bottom and right
                // edges. With 5 dp equal to 5 px, a 100 by 40 area gets a bottom shape at (0,40),
                // (100,40), (95,35), (5,35) and a right shape at (100,0), (100,40), (95,35),
                // (95,5).
                val scope = p0 as ContentDrawScope
                scope.drawContent()
                val l = Dp(5f)
                val h = with(scope) { l.toPx() }
                val arrowYOffset = with(scope) { l.toPx() }
                val lowerArrow = Path()
                lowerArrow.apply {
                    moveTo(0f, scope.size.height)
                    lineTo(scope.size.width, scope.size.height)
                    lineTo(scope.size.width - arrowYOffset, scope.size.height - h)
                    lineTo(arrowYOffset, scope.size.height - h)
                    close()
                }
                scope.drawPath(lowerArrow, Color(value.toULong()))
                val rightArrow = Path()
                rightArrow.apply {
                    moveTo(scope.size.width, 0f)
                    lineTo(scope.size.width, scope.size.height)
                    lineTo(scope.size.width - h, scope.size.height - arrowYOffset)
                    lineTo(scope.size.width - h, arrowYOffset)
                    close()
                }
                scope.drawPath(rightArrow, Color(value.toULong()))
                Unit
            }
            // Kinds 10 and 11 pass value and the cast argument straight on; any kind outside 0 to
            // 11 takes the last branch.
            10 -> WorkSpecDao_Impl.I(value, p0 as SQLiteConnection)
            11 -> bo.app.c7.b(value, p0 as bo.app.id)
            else -> bo.app.hd.b(value, p0 as bo.app.c7)
        }
    }
}
