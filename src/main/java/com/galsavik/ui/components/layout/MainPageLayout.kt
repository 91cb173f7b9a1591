/*
 * Builds a full-screen page whose title bar and content panel scroll together in one column, while
 * the title bar action buttons are layered over that column in the outer Box. The page's test tag
 * is passed down as the id path of the title bar and its actions, so their tags nest under it.
 * Content padding falls back to orientation-dependent gutters when the caller supplies none.
 */
package com.galsavik.ui.components.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.testTag
import com.galsavik.figma.tokens.android.tokens.DynamicOrientation
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.Radius
import com.galsavik.figma.tokens.android.tokens.dp
import com.galsavik.ui.resolveDynamicOrientation
import shared.utils.simplifyMethodName

@Composable
fun MainPageLayout(
    idPath: String,
    modifier: Modifier = Modifier,
    rightAction1: TitleBarActions.Action? = null,
    rightAction2: TitleBarActions.Action? = null,
    rightAction1Action: () -> Unit = {},
    rightAction2Action: () -> Unit = {},
    titlebarContent: TitleBar.Content,
    mainContentPadding: PaddingValues? = null,
    content: @Composable () -> Unit,
) {

    // Test tag is the id path followed by this composable's simplified method name
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }
    // If the enclosing method name cannot be resolved, the tag ends in a bare slash after the id
    // path.
    val testTag = "$idPath/${composableName ?: ""}"

    // Children are stacked in order, so TitleBarActions, placed after the Column, draws above the
    // scrolling content and stays fixed while it scrolls.
    Box(
        modifier = modifier.fillMaxSize().background(GalsaVikColors.Fill.Surface.topLayer()).testTag(testTag),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The reported height is the measured height plus Radius.xl in pixels, with the title
            // bar placed at the top. For example, a 56px title bar and a 24px radius give an 80px
            // slot, leaving 24px of empty space before the panel.
            Box(
                modifier = Modifier.layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    layout(
                        width = placeable.measuredWidth,
                        height = placeable.measuredHeight + Radius.xl.roundToPx()
                    ) {
                        placeable.place(0, 0)
                    }
                },
                contentAlignment = Alignment.TopStart
            ) {
                TitleBar(testTag, titlebarContent)
            }
            // The minimum height of Radius.xl leaves room for the rounded top corners even with
            // empty content. The background comes before the padding, so the padded area is
            // painted too.
            Box(
                modifier = Modifier
                    .heightIn(Radius.xl)
                    .background(GalsaVikColors.Fill.Surface.topLayer(), RoundedCornerShape(topStart = Radius.xl, topEnd = Radius.xl))
                    .padding(mainContentPadding ?: PaddingValues(resolveDynamicOrientation(DynamicOrientation.landscapeDeviceSideGutter, DynamicOrientation.portraitDeviceSideGutter.dp), resolveDynamicOrientation(DynamicOrientation.landscapeDeviceTopGutter, DynamicOrientation.portraitDeviceTopGutter.dp))),
                contentAlignment = Alignment.TopStart
            ) {
                content()
            }
        }
        // rightAction1 maps to the start slot and rightAction2 to the end slot, each with its own
        // click handler.
        TitleBarActions(
            idPath = testTag,
            startAction = rightAction1,
            startOnClick = rightAction1Action,
            endAction = rightAction2,
            endOnClick = rightAction2Action,
            titleBarTopPadding = true
        )

    }
}
