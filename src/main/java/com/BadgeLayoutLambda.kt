/*
 * Places a content placeable at the origin and a badge placeable near its top end corner, as a
 * one-argument function that receives the placement scope. The layoutKind field picks the rule:
 * kind 0 uses the material3 offsets and keeps the badge inside the end and top rulers, and any
 * other kind uses the older material offsets and centres the badge on the content's top edge. The
 * measure scope only converts dp values to pixels, and both branches return Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.material.BadgeHorizontalOffset as MaterialBadgeHorizontalOffset
import androidx.compose.material.BadgeRadius as MaterialBadgeRadius
import androidx.compose.material.BadgeWithContentHorizontalOffset as MaterialBadgeWithContentHorizontalOffset
import androidx.compose.material3.BadgeEndRuler
import androidx.compose.material3.BadgeOffset
import androidx.compose.material3.BadgeTopRuler
import androidx.compose.material3.BadgeWithContentHorizontalOffset
import androidx.compose.material3.BadgeWithContentVerticalOffset
import androidx.compose.material3.tokens.BadgeTokens
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

class BadgeLayoutLambda(
    val badgePlaceable: Placeable,
    val measureScope: MeasureScope,
    val contentPlaceable: Placeable,
    val layoutKind: Int
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (layoutKind) {
            0 -> {
                val scope = value as Placeable.PlacementScope
                val badge = badgePlaceable
                // A badge wider than the token size, in pixels, is treated as holding text, which
                // switches both offsets to their with-content values.
                val myWithContent = badge.width > with(measureScope) { BadgeTokens.Size.roundToPx() }
                val badgeHorizontalOffset = if (myWithContent) {
                    BadgeWithContentHorizontalOffset
                } else {
                    BadgeOffset
                }
                // Each offset is rounded to whole pixels with the measure scope's density.
                val horizontalOffset = with(measureScope) { badgeHorizontalOffset.roundToPx() }
                val verticalOffset = with(measureScope) {
                    (if (myWithContent) {
                        BadgeWithContentVerticalOffset
                    } else {
                        BadgeOffset
                    }).roundToPx()
                }
                val content = contentPlaceable
                with(scope) {
                    // Content sits at the origin, so every badge coordinate below is relative to
                    // the content's top start corner.
                    content.placeRelative(0, 0)
                    // The badge is kept inside the end and top rulers when they are set.
                    val badgeX = minOf(
                        content.width - horizontalOffset,
                        BadgeEndRuler.current(Float.POSITIVE_INFINITY).toInt() - badge.width
                    )
                    // With no top ruler the default negative infinity converts to Int.MIN_VALUE,
                    // so the offset position wins; for example a badge 16 px high with a 6 px
                    // offset lands at y = -10, so 10 px stick out above the content.
                    val badgeY = maxOf(
                        -badge.height + verticalOffset,
                        BadgeTopRuler.current(Float.NEGATIVE_INFINITY).toInt()
                    )
                    // Relative placement mirrors the x position in right-to-left layouts.
                    badge.placeRelative(badgeX, badgeY)
                }
                Unit
            }
            else -> {
                val scope = value as Placeable.PlacementScope
                val badge = badgePlaceable
                // Here the badge counts as holding text once it is wider than one full circle,
                // twice the radius.
                val badgeHorizontalOffset = if (badge.width > 2 * with(measureScope) { MaterialBadgeRadius.roundToPx() }) {
                    MaterialBadgeWithContentHorizontalOffset
                } else {
                    MaterialBadgeHorizontalOffset
                }
                val horizontalOffset = with(measureScope) { badgeHorizontalOffset.roundToPx() }
                val content = contentPlaceable
                with(scope) {
                    content.placeRelative(0, 0)
                    // Integer division rounds toward zero, so a badge 15 px high goes to y = -7
                    // and sits roughly half above the top edge.
                    badge.placeRelative(content.width + horizontalOffset, -badge.height / 2)
                }
                Unit
            }
        }
    }
}
