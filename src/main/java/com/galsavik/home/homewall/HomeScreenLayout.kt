/*
 * Lays out a home screen as one full-screen box. Inside it, a vertically scrolling column stacks
 * the header, a raised rounded card holding the body, and a footer. Title bar actions are drawn
 * over that column. The test tag path joins the caller's idPath with this function's own name and
 * is also handed to the title bar actions.
 */
package com.galsavik.home.homewall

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.Radius
import com.galsavik.ui.components.layout.TitleBarActions

import shared.utils.simplifyMethodName

@Composable
fun HomeScreenLayout(
    idPath: String,
    modifier: Modifier = Modifier,
    titleBarAction: TitleBarActions.Action? = null,
    secondTitleBarAction: TitleBarActions.Action? = null,
    onPrimaryAction: () -> Unit = {},
    onSecondaryAction: () -> Unit = {},
    header: @Composable () -> Unit,
    footer: @Composable () -> Unit,
    body: @Composable () -> Unit
) {
    // Anonymous object used to look up the name of the enclosing composable function
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // With idPath "home" this gives "home/" followed by the simplified name. If the name lookup
    // yields null, composableName is empty and the tag ends in "home/".
    val testPath = "$idPath/$composableName"
    // Shared by the shadow and the background, so the shadow follows the card's rounded corners.
    val shape = RoundedCornerShape(Radius.xl)
    
    // Box draws its children in declaration order, so TitleBarActions, declared last, sits above
    // the scrolling column and does not scroll with it.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(GalsaVikColors.Fill.Surface.bottomLayer())
            .testTag(testPath),
        contentAlignment = Alignment.TopStart
    ) {
        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier.layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    // The reported size equals the header's measured size, so the 24 px shift adds
                    // no space to the column. The header is drawn 24 px right and 24 px down and
                    // can spill into the card below.
                    layout(placeable.width, placeable.height) {
                        // These offsets are raw pixels, not dp, so the visual shift varies with
                        // screen density.
                        placeable.place(24, 24)
                    }
                },
                contentAlignment = Alignment.TopStart
            ) {
                header()
            }
            
            // A zIndex of 1 draws the card above its header and footer siblings where they
            // overlap, such as the shifted header's lower 24 px. The zero-offset shadow spreads
            // evenly around the card with a 20 dp radius.
            Box(
                modifier = Modifier
                    .zIndex(1f)
                    .dropShadow(
                        shape = shape,
                        shadow = Shadow(
                            radius = 20.dp,
                            color = GalsaVikColors.Shadow.defaultValue(),
                            offset = DpOffset.Zero
                        )
                    )
                    .background(GalsaVikColors.Fill.Surface.topLayer(), shape),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    body()
                }
            }
            
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(GalsaVikColors.Fill.Surface.bottomLayer()),
                contentAlignment = Alignment.TopStart
            ) {
                footer()
            }
        }
        
        // The primary callback goes to the start action and the secondary callback to the end
        // action. Null actions are passed through unchanged.
        TitleBarActions(
            idPath = testPath,
            startAction = titleBarAction,
            startOnClick = onPrimaryAction,
            endAction = secondTitleBarAction,
            endOnClick = onSecondaryAction,
            titleBarTopPadding = true
        )
    }
}
