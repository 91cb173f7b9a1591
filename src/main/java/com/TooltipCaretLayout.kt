/*
 * Measures tooltip content and computes a transform matrix that places and orients its caret,
 * without changing the tooltip's own placement. It unpacks anchorSize into a width and height that
 * act as the right and bottom limits. It reads the anchor's window bounds and decides the caret's
 * y: half height for side positions, or 0 (top edge) when the tooltip would not fit above, or
 * would fit below. It then picks x and a rotation from the overflow flags and writes the matrix to
 * transformState.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com

import androidx.compose.material3.TooltipAnchorPosition
import androidx.compose.material3.a
import androidx.compose.material3.c0
import androidx.compose.material3.caretX
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

class TooltipCaretLayout(
    val anchorSize: Long,
    val anchorCoordinatesProvider: Function1<MeasureScope, LayoutCoordinates?>,
    val density: Density,
    val positionProvider: PopupPositionProvider,
    val transformState: MutableState<Matrix>
) : Function3<MeasureScope, Measurable, Constraints, MeasureResult> {


    override fun invoke(
        scope: MeasureScope,
        measureable: Measurable,
        constraints: Constraints
    ): MeasureResult {

        val caret_a = a
        // The content is measured with the incoming constraints unchanged, and that size drives
        // every caret calculation.
        val placeable = measureable.measure(constraints)

        val placeableWidth = placeable.width
        val placeableHeight = placeable.height

        // Packed as width in the high 32 bits and height in the low 32 bits
        val anchorWidth_ = (this.anchorSize shr 32).toInt()
        // For example, anchorSize (1080L shl 32) or 1920L unpacks to a width of 1080 and a height
        // of 1920.
        val anchorHeight_ = (this.anchorSize and 4294967295L).toInt()


        val caret_pa_width = placeableWidth.toFloat()
        // This starts at the full tooltip height, which puts the caret on the bottom edge unless a
        // later branch moves it.
        var caret_pa_height = placeableHeight.toFloat()


        val anchorLayoutCoordinates = this.anchorCoordinatesProvider.invoke(scope)

        // Without anchor coordinates, the caret matrix is not recomputed and transformState keeps
        // its previous value.
        if (anchorLayoutCoordinates != null) {

            val caret_dp = this.density
            val caret_dp_v = a
            // This rounded pixel count is the gap added to the tooltip size in every fit and
            // overflow check below.
            val caret_dp_int = with(caret_dp) { caret_dp_v.roundToPx() }

            val anchor_bounds = anchorLayoutCoordinates.boundsInWindow()
            val anchor_top = anchor_bounds.top
            val anchor_bottomOffset = anchor_bounds.bottom
            val anchor_rightOffset = anchor_bounds.right
            val anchor_leftOffset = anchor_bounds.left


            // Only a c0 provider has its a value compared with TooltipAnchorPosition. Any other
            // provider gets the plain above-fit check and the caretX position.
            val condition_isPositionProvider_c0 = this.positionProvider is c0


            if (condition_isPositionProvider_c0) {


                val positionedAnchor2 = (this.positionProvider as c0).a

                val tooltipWith_Companion = TooltipAnchorPosition.Companion


                val condition_caret_is_isLeftTooltipAnchorPostion = positionedAnchor2 == tooltipWith_Companion.Left

                val condition_caret_is_isRightTooltipAnchorPostion = positionedAnchor2 == tooltipWith_Companion.Right

                val condition_caret_is_isStartTooltipAnchorPostion = positionedAnchor2 == tooltipWith_Companion.Start

                val condition_caret_is_isEndTooltipAnchorPostion = positionedAnchor2 == tooltipWith_Companion.End


                // For the four side positions, the caret sits at half the tooltip height.
                val caret_texture_tooltipAnchorPosition = (condition_caret_is_isLeftTooltipAnchorPostion || condition_caret_is_isRightTooltipAnchorPostion ||
                        condition_caret_is_isStartTooltipAnchorPostion || condition_caret_is_isEndTooltipAnchorPostion)

                if(caret_texture_tooltipAnchorPosition){

                    caret_pa_height = caret_pa_height / 2f

                }else {

                    // Set when the caret belongs on the top edge of the tooltip
                    var condition_caretAtTop = false

                    // Above and Below are the only vertical positions tested. Any other value
                    // falls to the same test as Above.
                    val condition_topTooltipAnchorPostion = positionedAnchor2 == tooltipWith_Companion.Above
                    val condition_bottomTooltipAnchorPostion = positionedAnchor2 == tooltipWith_Companion.Below

                    if(condition_topTooltipAnchorPostion){
                        // For example, with anchor top 100, tooltip height 150 and gap 8, 100 −
                        // 150 − 8 = −58 < 0, so the caret moves to the top edge.
                        if(anchor_top - caret_pa_height - caret_dp_int.toFloat() < 0.0f){
                            condition_caretAtTop = true
                        }

                    }else if(condition_bottomTooltipAnchorPostion){

                        // For Below, the caret moves to the top when the tooltip fits under the
                        // anchor. For example, bottom 500, height 150 and gap 8 give 658, which is
                        // at most 1920, so y becomes 0.
                        if(!(anchor_bottomOffset + caret_pa_height + caret_dp_int.toFloat() > anchorHeight_)){

                            condition_caretAtTop = true
                        }
                    }else{
                        if(anchor_top - caret_pa_height - caret_dp_int.toFloat() < 0.0f){
                            condition_caretAtTop = true
                        }
                    }

                    if(condition_caretAtTop){
                        // A y of 0 later triggers the 180° flip about the X axis for non-side
                        // positions.
                        caret_pa_height = 0.0f
                    }

                }



            }else{

                // This matches the c0 Above check, so a non-c0 tooltip that cannot fit above gets
                // its caret on the top edge.
                if(anchor_top - caret_pa_height - caret_dp_int.toFloat() < 0.0f){
                    caret_pa_height = 0.0f
                }


            }


            // Each flag tests whether a tooltip of this width plus the gap would overflow past the
            // anchor, left of 0 or right of the width limit.
            val condition_caretOutOfLeftBound = anchor_leftOffset - caret_dp_int.toFloat() - caret_pa_width < 0.0f
            val condition_caretOutOfRightBound = anchor_rightOffset + caret_dp_int.toFloat() + caret_pa_width > anchorWidth_


            val caret_position_offset: Offset

            if(condition_isPositionProvider_c0){

                val positionedAnchor2 = (this.positionProvider as c0).a

                val tooltipWith_Companion = TooltipAnchorPosition.Companion

                // In every side case, the caret x is either 0 or the full tooltip width, chosen
                // from the overflow flag on that side.
                val caret_position_x = if (positionedAnchor2 == tooltipWith_Companion.Left) {
                    if (condition_caretOutOfLeftBound) 0.0f else caret_pa_width
                } else if (positionedAnchor2 == tooltipWith_Companion.Right) {
                    if (condition_caretOutOfRightBound) caret_pa_width else 0.0f
                } else if (positionedAnchor2 == tooltipWith_Companion.Start) {
                    // Start is resolved against the layout direction: Ltr uses the left-overflow
                    // flag, Rtl uses the right one, and a fit places the caret at the full width.
                    val condition_startFits = if (scope.layoutDirection == LayoutDirection.Ltr) {
                        !condition_caretOutOfLeftBound
                    } else {
                        condition_caretOutOfRightBound
                    }
                    if (condition_startFits) caret_pa_width else 0.0f
                } else if (positionedAnchor2 == tooltipWith_Companion.End) {
                    // End mirrors Start: a fit places the caret at x 0 instead of the full width.
                    val condition_endFits = if (scope.layoutDirection == LayoutDirection.Ltr) {
                        !condition_caretOutOfRightBound
                    } else {
                        condition_caretOutOfLeftBound
                    }
                    if (condition_endFits) 0.0f else caret_pa_width
                } else {
                    caretX(caret_pa_width, anchorWidth_, anchor_bounds)
                }

                caret_position_offset = Offset(caret_position_x, caret_pa_height)

            }else{
                // Non-c0 providers always take caretX for x, whatever side the tooltip is on.
                caret_position_offset = Offset(caretX(caret_pa_width, anchorWidth_, anchor_bounds), caret_pa_height)

            }


            val caretMatrix = Matrix()
            // The translation is applied before any rotation, so the rotation turns the caret
            // about its placed corner.
            caretMatrix.translate(caret_position_offset.x, caret_position_offset.y)

            if(condition_isPositionProvider_c0){

                val positionedAnchor2 = (this.positionProvider as c0).a

                val tooltipWith_Companion = TooltipAnchorPosition.Companion

                // In every side branch, x = width pairs with −90° and x = 0 pairs with +90°, so
                // the caret points back toward the anchor.
                if (positionedAnchor2 == tooltipWith_Companion.Left) {
                    if (condition_caretOutOfLeftBound) {
                        caretMatrix.rotateZ(90.0f)
                    } else {
                        caretMatrix.rotateZ(-90.0f)
                    }
                } else if (positionedAnchor2 == tooltipWith_Companion.Right) {
                    if (condition_caretOutOfRightBound) {
                        caretMatrix.rotateZ(-90.0f)
                    } else {
                        caretMatrix.rotateZ(90.0f)
                    }
                } else if (positionedAnchor2 == tooltipWith_Companion.Start) {
                    if (scope.layoutDirection == LayoutDirection.Ltr) {
                        if (condition_caretOutOfLeftBound) {
                            caretMatrix.rotateZ(90.0f)
                        } else {
                            caretMatrix.rotateZ(-90.0f)
                        }
                    } else if (condition_caretOutOfRightBound) {
                        caretMatrix.rotateZ(-90.0f)
                    } else {
                        caretMatrix.rotateZ(90.0f)
                    }
                } else if (positionedAnchor2 == tooltipWith_Companion.End) {
                    if (scope.layoutDirection == LayoutDirection.Ltr) {
                        if (condition_caretOutOfRightBound) {
                            caretMatrix.rotateZ(-90.0f)
                        } else {
                            caretMatrix.rotateZ(90.0f)
                        }
                    } else if (condition_caretOutOfLeftBound) {
                        caretMatrix.rotateZ(90.0f)
                    } else {
                        caretMatrix.rotateZ(-90.0f)
                    }
                } else if (caret_pa_height == 0.0f) {
                    caretMatrix.rotateX(180.0f)
                }

            }else{

                if (caret_pa_height == 0.0f) {
                    caretMatrix.rotateX(180.0f)
                }

            }

            // A new Matrix is assigned on each measure pass with an anchor, so observers of
            // transformState see a new value.
            this.transformState.value = caretMatrix

        }

        // The layout keeps the measured size and always places the content at 0,0. The caret
        // affects only the matrix, not the placement.
        return scope.layout(placeableWidth, placeableHeight) {
            placeable.placeRelative(0, 0)
        }
    }


}
