/*
 * Draws the inside of a button row: an optional side icon, then either a centered progress spinner
 * while loading or the centered label, then the other side icon. The constructor captures
 * everything the content needs, and invoke runs inside the row's RowScope with the caller's
 * Composer and change flags. Each conditional part sits in its own replace group, so the composer
 * keeps state aligned when loading or icon placement changes.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.ui.components.ButtonDefaults
import com.galsavik.ui.components.sideIcon
import com.ralnotra.gmao.design_assets.Assets

/**
 * Fields are only read here, on each composition; icon may be null and is passed to sideIcon
 * without a check.
 */
class ButtonIconContent(
    @JvmField val iconPlacement: ButtonDefaults.IconPlacement,
    @JvmField val loading: Boolean,
    @JvmField val icon: Assets.MonotoneIconsComponents?,
    @JvmField val style: ButtonDefaults.Style,
    @JvmField val enabled: Boolean,
    @JvmField val metrics: ButtonDefaults.Metrics,
    @JvmField val label: String,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: RowScope,
        composer: Composer,
        changed: Int,
    ) = with(scope) {
        var dirty = changed
        // When the bits under mask 6 are zero, the caller gave no change state for the scope, so
        // the composer is asked and 4 or 2 is merged in.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        // Only a value of exactly 0x12 under mask 0x13 lets shouldExecute skip, unless the force
        // bit (dirty and 1) is set; for example, dirty 0x14 gives 0x10 under the mask, so the body
        // runs.
        if (composer.shouldExecute((dirty and 0x13) != 0x12, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -281451505,
                    dirty,
                    -1,
                    "com.galsavik.ui.components.ButtonDefault.<anonymous> (ButtonDefault.kt:81)"
                )
            }
            // Loading hides both icons; otherwise at most one flag is true, and a placement other
            // than Leading or Trailing leaves both false.
            val showLeadingIcon = !loading && iconPlacement == ButtonDefaults.IconPlacement.Leading
            val showTrailingIcon = !loading && iconPlacement == ButtonDefaults.IconPlacement.Trailing
            val showIcon = showLeadingIcon || showTrailingIcon
            // When an icon shows, sideIcon is called on both sides, with true only for the side
            // that matches the placement.
            if (showIcon) {
                composer.startReplaceGroup(-945359479)
                sideIcon(showLeadingIcon, icon, style, enabled)
                composer.endReplaceGroup()
            } else {
                // The empty group with its own key keeps this branch distinct from the icon branch
                // in the slot table.
                composer.startReplaceGroup(-945226861)
                composer.endReplaceGroup()
            }
            if (loading) {
                composer.startReplaceGroup(-945197039)
                // The spinner's Box takes weight 1f like the label's Box, so the spinner fills the
                // space the label would.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(Dimensions.L),
                        color = style.iconColor(enabled),
                        strokeWidth = 2.dp,
                    )
                }
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-944837501)
                Box(
                    modifier = Modifier
                        .padding(horizontal = Dimensions.Xs)
                        .weight(1f),
                    contentAlignment = Alignment.Center,
                ) {
                    // The text fills the padded Box and is centered, and maxLines of Int.MAX_VALUE
                    // lets long labels wrap.
                    Text(
                        text = label,
                        modifier = Modifier.fillMaxWidth(),
                        color = style.textColor(enabled),
                        textAlign = TextAlign.Center,
                        maxLines = Int.MAX_VALUE,
                        style = metrics.textStyle,
                    )
                }
                composer.endReplaceGroup()
            }
            if (showIcon) {
                composer.startReplaceGroup(-944398200)
                sideIcon(showTrailingIcon, icon, style, enabled)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-944264621)
                composer.endReplaceGroup()
            }
            if (isTraceInProgress()) traceEventEnd()
        } else {
            // Skipping keeps the previously composed content in place.
            composer.skipToGroupEnd()
        }
    }
}
