/*
 * Builds the composable content of an animated menu overlay. A full-size Row places a side panel
 * first and a TitleBarAction after it. The panel holds a scrolling Column with the header centered
 * at the top, followed by each item lambda in list order. hasMaxWidth decides whether the panel is
 * capped at maxWidth or stretches over the width the action leaves free. topPadding offsets both
 * the panel content and the action from the top.
 */
package com

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.ui.components.layout.TitleBarAction
import com.ralnotra.gmao.design_assets.Assets

/**
 * Content of the animated menu overlay: a scrollable side panel holding [header] and [items],
 * followed by a title bar action.
 */
fun menuOverlayContent(
    hasMaxWidth: Boolean,
    maxWidth: Dp,
    topPadding: Dp,
    actionText: String,
    onActionClick: () -> Unit,
    actionDescription: String,
    items: List<@Composable () -> Unit>,
    header: @Composable () -> Unit,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(modifier = Modifier.fillMaxHeight().fillMaxWidth()) {
        Row(modifier = Modifier.fillMaxHeight().fillMaxWidth()) {
            // The clip rounds only the end-side corners, with a Dimensions.xxl radius, so the
            // panel's curved edge faces the action.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .then(
                        if (hasMaxWidth) {
                            // Capped case: the panel is at most maxWidth wide. For example, with a
                            // maxWidth of 320.dp it stays at or below 320.dp even on a wider
                            // screen.
                            Modifier.widthIn(max = maxWidth)
                        } else {
                            // Uncapped case: weight 1f inside the Row gives the panel all the
                            // width left over after the TitleBarAction is measured.
                            Modifier.weight(1f)
                        }
                    )
                    .clip(RoundedCornerShape(topEnd = Dimensions.xxl, bottomEnd = Dimensions.xxl))
                    .background(GalsaVikColors.Fill.Surface.mainLayer)
                    .clickable(enabled = false) {}
            ) {
                // The padding comes after verticalScroll, so it lies inside the scrolled area and
                // moves with the content.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .padding(
                            start = Dimensions.m,
                            top = topPadding,
                            end = Dimensions.m,
                            bottom = Dimensions.l,
                        ),
                    verticalArrangement = Arrangement.spacedBy(Dimensions.m),
                ) {
                    // The header box's bottom padding of Dimensions.l adds to the Dimensions.m
                    // spacing that the Column puts between its children.
                    Box(
                        modifier = Modifier.fillMaxWidth().padding(bottom = Dimensions.l),
                        contentAlignment = Alignment.Center,
                    ) {
                        header()
                    }
                    for (item in items) {
                        item()
                    }
                }
            }
            // The action uses the same topPadding as the Column, so its top lines up with the
            // panel's first content.
            TitleBarAction(
                actionText,
                Modifier.padding(start = Dimensions.m, top = topPadding, end = Dimensions.m),
                Assets.MonotoneIconsComponents.User,
                { onActionClick() },
                actionDescription,
            )
        }
    }
}
