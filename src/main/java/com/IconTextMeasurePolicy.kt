/*
 * Places an icon just past the end of a text's last line, centred vertically on that line and
 * mirrored for right-to-left layouts. Icon and text go into separate subcomposition slots. The
 * icon is measured first with no limits. Its width plus the start gap is taken off the width left
 * for the text. After the text is measured, its TextLayoutResult is read from a shared reference
 * to get the last line's bounds.
 */
package com

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

import com.ralnotra.gmao.design_assets.Assets

import kotlin.jvm.internal.Ref

/**
 * startPadding is turned into pixels and used as the gap between text and icon, while endPadding
 * goes unchanged to the icon slot's content.
 */
class IconTextMeasurePolicy(
    private val startPadding: Dp,
    private val endPadding: Float,
    private val iconComponent: Assets.MonotoneIconsComponents,
    private val text: String,
    private val textStyle: TextStyle,
) : Function2<SubcomposeMeasureScope, Constraints, MeasureResult> {
    override fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult {
        var lastLineLeft: Int
        val iconStartPadding = scope.roundToPx(startPadding)
        val icons = scope.subcompose("icon", composableLambdaInstance(2145833291, true, SheetLayoutLambda(
            endPadding,
            iconComponent,
            4
        )) as @Composable () -> Unit)
        // Empty constraints let the icon take its own size, and first() throws if the icon slot
        // emits nothing. The icon must be measured before the text because its width limits the
        // text.
        val iconPlaceable = icons.first().measure(Constraints())
        // For example, a maxWidth of 300 with a 24-pixel icon and an 8-pixel gap leaves 268. The
        // result is clamped to 0 when the icon and gap are wider than the container.
        val maxTextWidth = (constraints.maxWidth - iconPlaceable.width - iconStartPadding).coerceAtLeast(0)
        val lastLineLeftRef = Ref.ObjectRef<TextLayoutResult>()
        val textMeasurables = scope.subcompose("text", composableLambdaInstance(-596888553, true, ComposeCallbackDispatcher(
            12,
            text,
            textStyle,
            lastLineLeftRef
        )) as @Composable () -> Unit)
        // Only the width is narrowed here; the parent's height limits pass through unchanged.
        val textPlaceable = textMeasurables.first().measure(constraints.copy(minWidth = 0, maxWidth = maxTextWidth))
        // This is null if the text content never filled the reference. In that case the fallbacks
        // below treat the whole text placeable as a single line.
        val textLayoutResult = lastLineLeftRef.element
        val lastLine = (textLayoutResult?.lineCount ?: 1) - 1

        val lastLineLeft2 = textLayoutResult?.getLineLeft(lastLine)?.toInt() ?: 0
        val lastLineRight = textLayoutResult?.getLineRight(lastLine)?.toInt() ?: textPlaceable.width
        val lastLineTop = textLayoutResult?.getLineTop(lastLine)?.toInt() ?: 0
        val lastLineBottom = textLayoutResult?.getLineBottom(lastLine)?.toInt() ?: textPlaceable.height
        when (scope.layoutDirection) {
            // In RTL the text block is pushed against the right edge of the container.
            LayoutDirection.Rtl -> lastLineLeft = constraints.maxWidth - textPlaceable.width
            LayoutDirection.Ltr -> lastLineLeft = 0
        }
        // For example, a line top of 40, a line bottom of 60 and a 16-pixel icon give (20 - 16) /
        // 2 + 40 = 42.
        val iconTopOffset = ((lastLineBottom - lastLineTop) - iconPlaceable.height) / 2 + lastLineTop
        val iconLeftOffset = when (scope.layoutDirection) {
            // The line's left edge is relative to the text, so the text's x is added before
            // stepping left past the gap and the icon's width.
            LayoutDirection.Rtl -> lastLineLeft2 + lastLineLeft - iconStartPadding - iconPlaceable.width
            LayoutDirection.Ltr -> lastLineRight + iconStartPadding
        }
        val iconHeight = iconPlaceable.height + iconTopOffset
        // This takes the taller of the text and the icon's bottom edge, so an icon hanging below
        // the last line still fits inside the layout.
        val containerHeight = maxOf(textPlaceable.height, iconHeight)
        return scope.layout(constraints.maxWidth, containerHeight, placementBlock = SheetLayoutLambda2(
            textPlaceable,
            lastLineLeft,
            iconPlaceable,
            iconLeftOffset,
            iconTopOffset,
            0
        ))
    }
}
