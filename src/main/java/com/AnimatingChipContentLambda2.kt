/*
 * Lays out a chip's content as three children tagged leadingIcon, label and trailingIcon, placed
 * by a remembered ChipContentMeasurePolicy. The label is always shown, while each icon slot sits
 * in AnimatedVisibility and expands and fades in, or shrinks and fades out, as its composable
 * appears or goes away.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ChipKt
import androidx.compose.material3.tokens.MotionSchemeKeyTokens
import androidx.compose.material3.value
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

/**
 * The two Long colors go to the icon helpers unchanged, and a fallback alone is enough to keep the
 * leading slot visible.
 */
@Composable
internal fun AnimatingChipContentLambda(
    minHeight: Dp,
    contentPadding: PaddingValues,
    leadingIcon: (@Composable (() -> Unit))?,
    leadingIconFallback: (@Composable (() -> Unit))?,
    trailingIcon: (@Composable (() -> Unit))?,
    leadingIconColor: Long,
    label: @Composable (() -> Unit),
    trailingIconColor: Long,
) {
    // Float specs animate alpha for the fades, and IntSize specs animate the clipped size for
    // expand and shrink.
    val slowEffectsSpec = MotionSchemeKeyTokens.SlowEffects.value<Float>()
    val fastEffectsSpec = MotionSchemeKeyTokens.FastEffects.value<Float>()
    val fastSpatialSpec = MotionSchemeKeyTokens.FastSpatial.value<IntSize>()
    val defaultEffectsSpec = MotionSchemeKeyTokens.DefaultEffects.value<IntSize>()
    // defaultMinSize comes before padding, so the minimum covers the padded size: with a 32dp
    // minimum and 4dp vertical padding, the content gets at least 24dp.
    Layout(
        modifier = Modifier.defaultMinSize(minHeight = minHeight).padding(contentPadding),
        measurePolicy = remember { ChipContentMeasurePolicy() },
        content = {
            AnimatedVisibility(
                visible = leadingIcon != null || leadingIconFallback != null,
                modifier = Modifier.layoutId("leadingIcon"),
                enter = expandHorizontally(fastSpatialSpec, Alignment.Start)
                        + fadeIn(slowEffectsSpec),
                exit = shrinkHorizontally(defaultEffectsSpec, Alignment.Start)
                        + fadeOut(fastEffectsSpec),
            ) {
                // While the slot animates out, this content stays composed and the helper gets two
                // nulls until the shrink ends.
                LeadingIconLambda(leadingIcon, leadingIconFallback, leadingIconColor)
            }
            Row(
                modifier = Modifier.layoutId("label").padding(
                    horizontal = ChipKt.a,
                    vertical = 0.dp
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                label()
            }
            AnimatedVisibility(
                visible = trailingIcon != null,
                modifier = Modifier.layoutId("trailingIcon"),
                enter = expandHorizontally(fastSpatialSpec, Alignment.End)
                        + fadeIn(slowEffectsSpec),
                exit = shrinkHorizontally(defaultEffectsSpec, Alignment.End)
                        + fadeOut(fastEffectsSpec),
            ) {
                // Color comes first here, unlike the leading helper, and the icon may be null
                // while it shrinks out.
                TrailingIconLambda(trailingIconColor, trailingIcon)
            }
        }
    )
}
