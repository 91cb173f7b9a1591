/*
 * A function object whose type field picks one of three jobs. Type 0 moves a lazy-layout item by
 * an animated offset. Type 1 draws content with a gap cut out around an outlined text field label.
 * Any other value adds a customization path to a set. The untyped field and the Long mean
 * something different for each job: an animation, padding or path, and a packed offset, packed
 * label size or item argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation
import androidx.compose.material.OutlinedTextFieldKt
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import app.gmal.mop.mcd.restaurantcatalog.CustomizationPath
import app.gmal.mop.mcd.restaurantcatalog.itemComp
import app.gmal.mop.mcd.restaurantcatalog.plus

class PlacementDrawLambda(
    private val layoutAnimation: Any?,
    private val layoutPaddingOutHorizontal: Long,
    private val type: Int
) : (Any?) -> Any? {
    /**
     * Builds the label-gap variant with type 1 and stores the padding in the untyped field.
     */
    constructor(layoutPaddingOutHorizontal: Long, paddingValues: PaddingValues) :
        this(paddingValues, layoutPaddingOutHorizontal, 1)

    /**
     * The Long packs x in its high 32 bits and y in its low 32 bits. For 0x0000000A00000014 the
     * delta is the animated value minus IntOffset(10, 20).
     */
    operator fun invoke(animatedValue: Animatable<IntOffset, AnimationVector2D>) {
        (layoutAnimation as LazyLayoutItemAnimation).placementDelta = animatedValue.value - IntOffset(
            (layoutPaddingOutHorizontal shr 32).toInt(),
            layoutPaddingOutHorizontal.toInt()
        )
        layoutAnimation.c.invoke()
    }
    /**
     * If the type does not match the argument's real class, the cast throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? =
        when(type){
            0 -> { invoke (p1 as Animatable<IntOffset, AnimationVector2D>)}
            1 -> {drawBorderHelper(p1 as ContentDrawScope)}
            else -> {plusCustomizationPath(p1 as Set<Any?>?)}
        }
    private fun plusCustomizationPath(items: Set<Any?>?): Set<Any?> {
        val customizationPath = layoutAnimation as CustomizationPath
        // A null set is treated as empty, so the new entry is added to an empty set.
        val item = items ?: kotlin.collections.emptySet()
        return item.plus(
            setOf(customizationPath.plus(itemComp(layoutPaddingOutHorizontal)))
        )
    }
    private fun drawBorderHelper(contentDelegate: ContentDrawScope) {
        val labelPadding = OutlinedTextFieldKt.a
        val labelSize = layoutPaddingOutHorizontal
        // The label size is packed: width in the high 32 bits, height in the low 32 bits
        val labelWidth = Float.fromBits((labelSize shr 32).toInt())
        val leftContentLabelPadding = layoutAnimation as PaddingValues
        // A width of zero or less means there is no label, so the content is drawn without
        // clipping.
        if(labelWidth > 0f) {
            val labelPaddingPx = with(contentDelegate) { labelPadding.toPx() }
            val gapStart = with(contentDelegate) {
                leftContentLabelPadding.calculateLeftPadding(layoutDirection).toPx()
            } - labelPaddingPx
            // Take a 16px left padding, a 4px label padding and a 50px label width: gapStart is 12
            // and gapEnd is 70. In RTL on a 300px-wide canvas, the gap runs from 230 to 288.
            val gapEnd = labelPaddingPx * 2f + (labelWidth + gapStart)
            val left = when (contentDelegate.layoutDirection) {
                LayoutDirection.Rtl -> contentDelegate.size.width - gapEnd
                else -> gapStart.coerceAtLeast(0f)
            }
            val right = when (contentDelegate.layoutDirection) {
                LayoutDirection.Rtl -> contentDelegate.size.width - gapStart.coerceAtLeast(0f)
                else -> gapEnd
            }
            val boxHeight = Float.fromBits((labelSize and 0xffffffffL).toInt())
            // The gap straddles the top edge, reaching half the label height above it and half
            // below.
            val boxTop = -boxHeight / 2f
            val boxBottom = boxHeight / 2f
            val clipOp = ClipOp.Difference
            clipRectHelper(contentDelegate, left, boxTop, right, boxBottom, clipOp)
        } else {
            contentDelegate .drawContent()
        }
    }
    private fun clipRectHelper(
        contentDelegate: ContentDrawScope,
        gapStart: Float, boxTop: Float,
        gapEnd: Float, boxBottom: Float,
        clipOp: ClipOp
    ){
        contentDelegate.clipRect(gapStart, boxTop, gapEnd, boxBottom, clipOp) {
            contentDelegate .drawContent()
        }
    }
}
