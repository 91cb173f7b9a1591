/*
 * Draws a full-screen sheet that stacks an optional heading above the caller's content inside a
 * Column, and lays an action bar over the sheet's top edge when any action is given. Gutters come
 * from resolveDynamicOrientation, which picks between a landscape and a portrait token. Every test
 * tag inside the sheet is built from one base tag made of idPath plus this composable's own method
 * name, so children share a common prefix.
 */
package com.galsavik.ui.components.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.galsavik.figma.tokens.android.tokens.DynamicOrientation
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.figma.tokens.android.tokens.dp
import com.galsavik.ui.components.layout.TitleBarActions.Action.Close
import com.galsavik.ui.focusOnResume
import com.galsavik.ui.resolveDynamicOrientation
import shared.utils.simplifyMethodName

/**
 * Full-screen overlay sheet with optional title and left/right action buttons.
 */
@Composable
fun Oversheet(
    idPath: String,  // Required: Path-based testTag component identifier
    modifier: Modifier = Modifier,
    title: String? = null,
    leftAction: TitleBarActions.Action? = Close("Close"),
    rightAction: TitleBarActions.Action? = null,
    onLeftClick: () -> Unit = {},
    onRightClick: () -> Unit = {},
    showBackground: Boolean = true,
    isScrollable: Boolean = true,
    content: @Composable () -> Unit
) {
    // The anonymous object's enclosing method yields this composable's name
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()
    // If the name resolves to "Oversheet" and idPath is "home", the tag is "home/Oversheet"; a
    // null name leaves the trailing slash, giving "home/".
    val testTag = "$idPath/${composableName ?: ""}"

    // Box stacks its children in order, so the action bar declared after the Column draws over the
    // top of the sheet.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(GalsaVikColors.Fill.Surface.topLayer())
            .testTag(testTag),
        contentAlignment = Alignment.TopStart
    ) {
        // Scrolling sits inside the status-bar inset, so scrolled content stays below the status
        // bar; with isScrollable false, content taller than the screen is cut off.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .then(if (isScrollable) Modifier.verticalScroll(rememberScrollState()) else Modifier),
            verticalArrangement = Arrangement.spacedBy(resolveDynamicOrientation(DynamicOrientation.landscapeDeviceTopGutter, DynamicOrientation.portraitDeviceTopGutter.dp)),
            horizontalAlignment = Alignment.Start
        ) {
            // A null title adds no heading and no spacing slot, so content starts right under the
            // status bar.
            if (title != null) {
                // The heading is marked for accessibility and focused when the screen resumes; the
                // wide side padding keeps the centred text narrower than the action bar laid over
                // it.
                Text(
                    text = title,
                    style = GalsaVikTypographyStyles.title24Bold,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .focusOnResume()
                        .semantics { heading() }
                        .testTag("$testTag/body24Bold")
                        .fillMaxWidth()
                        .padding(horizontal = 80.dp)
                        .padding(
                            top = resolveDynamicOrientation(DynamicOrientation.landscapeDeviceTopGutter, DynamicOrientation.portraitDeviceTopGutter.dp),
                            bottom = resolveDynamicOrientation(DynamicOrientation.landscapeDeviceTopGutter, DynamicOrientation.portraitDeviceTopGutter.dp)
                        )
                )
            }
            // showBackground only decides whether content gets side and top gutters; the surface
            // fill on the Box is drawn either way.
            Column(
                modifier = if (showBackground) {
                    Modifier.padding(
                        horizontal = resolveDynamicOrientation(DynamicOrientation.landscapeDeviceSideGutter, DynamicOrientation.portraitDeviceSideGutter.dp),
                        vertical = resolveDynamicOrientation(DynamicOrientation.landscapeDeviceTopGutter, DynamicOrientation.portraitDeviceTopGutter.dp)
                    )
                } else Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Content is placed top-start with no extra arrangement, so callers handle their
                // own spacing.
                content()
            }
        }
        // The bar appears when either action is set; with only rightAction given, the start slot
        // still falls back to a Close button wired to onLeftClick, which is a no-op unless
        // supplied.
        if (leftAction != null || rightAction != null) {
            // Passing the sheet's tag as idPath nests the bar's tags under it.
            TitleBarActions(
                idPath = testTag,
                modifier = Modifier.zIndex(1f).statusBarsPadding(),
                startAction = leftAction ?: Close("Close"),
                startOnClick = onLeftClick,
                endAction = rightAction,
                endOnClick = onRightClick,
                titleBarTopPadding = false
            )
        }
    }
}
