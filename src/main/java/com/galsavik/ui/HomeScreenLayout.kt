/*
 * Lays out a home screen as a full-size scrolling column of header, a raised rounded card holding
 * the body, and a footer, with title bar actions drawn over it. Outside inspection mode it turns
 * off the edge-to-edge controller's default insets and scaffold padding while composed, and turns
 * them back on when it leaves. The test tag built here is passed as the title bar's idPath, so its
 * tags sit under this screen's tag.
 */
package com.galsavik.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.Radius
import com.galsavik.ui.components.layout.TitleBarActions
import shared.utils.LocalEdgeToEdgeController
import shared.utils.simplifyMethodName

@Composable
fun HomeScreenLayout(
    idPath: String,
    modifier: Modifier = Modifier,
    primaryAction: TitleBarActions.Action? = null,
    secondaryAction: TitleBarActions.Action? = null,
    onPrimaryClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
    header: @Composable () -> Unit,
    footer: @Composable () -> Unit,
    body: @Composable () -> Unit
) {
    // The enclosing method of a local object gives this composable's name for the test tag
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }
    // If no method name is found, the tag ends in a bare slash, e.g. idPath "home" gives "home/".
    val testTag = idPath + "/" + (composableName ?: "")

    // Skipped in previews and inspection mode, so the controller is only read and changed on a
    // running screen.
    if (!LocalInspectionMode.current) {
        val controller = LocalEdgeToEdgeController.current
        // Keyed on Unit, so the disabling runs once when this screen enters composition, and
        // onDispose re-enables both settings when it leaves.
        DisposableEffect(Unit) {
            controller.disableDefaultInsets()
            controller.disableScaffoldPadding()
            onDispose {
                controller.enableDefaultInsets()
                controller.enableScaffoldPadding()
            }
        }
    }

    // One shape is shared by the shadow and the background so both follow the same corners.
    val cardShape = RoundedCornerShape(Radius.xl)

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(GalsaVikColors.Fill.Surface.bottomLayer())
            .testTag(testTag),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header is measured with minimum width and height dropped to 0, so it keeps its
            // own size instead of being stretched by incoming constraints.
            Box(
                modifier = Modifier.layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints.copy(
                        minWidth = 0,
                        minHeight = 0,
                    ))
                    layout(placeable.width, placeable.height) {
                        placeable.place(0, 0)
                    }
                },
                contentAlignment = Alignment.TopStart
            ) {
                header()
            }
            // zIndex 1 draws the card and its 20 dp shadow above the header and footer, so neither
            // paints over the shadow.
            Box(
                modifier = Modifier
                    .zIndex(1f)
                    .dropShadow(shape = cardShape, shadow = Shadow(radius = 20.dp, color = GalsaVikColors.Shadow.defaultValue(), spread = 0.dp, offset = DpOffset.Zero))
                    .background(GalsaVikColors.Fill.Surface.topLayer(), cardShape),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    body()
                }
            }
            // The footer fills the width with the same bottom-layer color as the screen
            // background.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(GalsaVikColors.Fill.Surface.bottomLayer()),
                contentAlignment = Alignment.TopStart
            ) {
                footer()
            }
        }
        // Placed after the Column in the Box, so it is drawn over the content at top-start and
        // does not scroll with it.
        TitleBarActions(
            idPath = testTag,
            startAction = primaryAction,
            startOnClick = onPrimaryClick,
            endAction = secondaryAction,
            endOnClick = onSecondaryClick,
            titleBarTopPadding = true
        )
    }
}
