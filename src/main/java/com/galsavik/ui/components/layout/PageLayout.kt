/*
 * Builds a full-screen page: a surface-coloured Box holds a vertically scrolling Column with the
 * title bar on top and a shadowed, top-rounded card below it that wraps the caller's content. The
 * title bar action buttons are drawn after the Column in the same Box, so they sit above it and
 * stay in place while the Column scrolls. A test tag path is made from idPath and the simplified
 * name of the enclosing method. It is set on the page and handed to TitleBar and TitleBarActions,
 * which build their own tags from it.
 */
package com.galsavik.ui.components.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.galsavik.figma.tokens.android.tokens.DynamicOrientation
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.Radius
import com.galsavik.figma.tokens.android.tokens.dp
import com.galsavik.ui.resolveDynamicOrientation

import shared.utils.simplifyMethodName

/**
 * Page Layout composable
 */
@Composable
fun PageLayout(
    idPath: String,
    modifier: Modifier = Modifier,
    titlebarAction: TitleBarActions.Action? = null,
    titlebarSecondAction: TitleBarActions.Action? = null,
    onTitlebarActionClick: () -> Unit = {},
    onTitlebarSecondActionClick: () -> Unit = {},
    titlebarContent: TitleBar.Content,
    content: @Composable () -> Unit,
) {
    // Name of this composable, taken from the method enclosing the anonymous object
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }

    // If the method name can't be found, the name part is empty, so an idPath of "home" gives
    // "home/" with a trailing slash.
    val path = "$idPath/${composableName ?: ""}"
    val pageModifier =
        modifier.fillMaxSize().background(GalsaVikColors.Fill.Surface.topLayer()).testTag(path)
    Box(modifier = pageModifier, contentAlignment = Alignment.TopStart) {
        // The title bar is inside the scrolling Column, so it scrolls away with the content rather
        // than staying fixed.
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(state = rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Box(
                modifier =
                    Modifier.layout { measurable, constraints ->
                        val placeable = measurable.measure(constraints)
                        // Measures the title bar with the constraints it is given, reports exactly
                        // that size and places it at the top-left corner.
                        layout(placeable.width, placeable.height) { placeable.place(0, 0) }
                    },
                contentAlignment = Alignment.TopStart,
            ) {
                TitleBar(idPath = path, contents = titlebarContent)
            }

            // zIndex(1f) draws the card above its Column sibling, the title bar, so the 20 dp
            // shadow falls over the title bar instead of being hidden under it. The shadow shape
            // rounds all four corners while the background rounds only the top two.
            val contentModifier =
                Modifier.zIndex(1f)
                    .dropShadow(
                        shape = RoundedCornerShape(Radius.xl),
                        shadow =
                            Shadow(
                                radius = 20.dp,
                                color = GalsaVikColors.Shadow.defaultValue,
                                spread = 0.dp,
                                offset = DpOffset.Zero,
                            ),
                    )
                    .background(
                        color = GalsaVikColors.Fill.Surface.topLayer(),
                        shape = RoundedCornerShape(topStart = Radius.xl, topEnd = Radius.xl),
                    )

            // Each gutter passes a landscape token as it is and a portrait token converted with
            // .dp, and the result is used as padding.
            val portraitPadding =
                resolveDynamicOrientation(
                    DynamicOrientation.landscapeDeviceSideGutter,
                    DynamicOrientation.portraitDeviceSideGutter.dp,
                )
            val portraitTopPadding =
                resolveDynamicOrientation(
                    DynamicOrientation.landscapeDeviceTopGutter,
                    DynamicOrientation.portraitDeviceTopGutter.dp,
                )
            // Padding comes after the shadow and background, so it insets the content inside the
            // card while the card keeps its full width.
            Box(
                modifier =
                    contentModifier.padding(horizontal = portraitPadding, vertical = portraitTopPadding),
                contentAlignment = Alignment.TopStart,
            ) {
                content()
            }
        }
        TitleBarActions(
            idPath = path,
            startAction = titlebarAction,
            startOnClick = onTitlebarActionClick,
            endAction = titlebarSecondAction,
            endOnClick = onTitlebarSecondActionClick,
            titleBarTopPadding = true,
        )
    }
}
