/*
 * Draws a drawer panel whose height fits its content, up to 90% of the window height, with rounded
 * top corners and a surface-colour background. Inside it, a vertically scrolling column holds an
 * optional centered title followed by the caller's content. A small handle bar and the title bar
 * of actions are drawn over that column. Children of the outer Box paint in order, so the handle
 * and title bar always sit above scrolled content. One test-tag id, built from idPath and this
 * function's own name, is used for the container and prefixes the title's tag; TitleBarActions
 * also receives it.
 */
package com.galsavik.ui.components.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.figma.tokens.android.tokens.Radius
import com.galsavik.ui.focusOnResume

import shared.utils.simplifyMethodName

/**
 * Drawer container with rounded corners and scrollable content.
 * Includes a title bar with start and end actions.
 * 
 * @param idPath Base path for test tags
 * @param modifier Modifier for customization
 * @param title Optional title text
 * @param startAction Optional left action button
 * @param endAction Optional right action button
 * @param onStartClick Callback for start action button
 * @param onEndClick Callback for end action button
 * @param content Composable content within the drawer
 */
@Composable
fun Drawer(
    idPath: String,
    modifier: Modifier = Modifier,
    title: String? = null,
    startAction: TitleBarActions.Action? = null,
    endAction: TitleBarActions.Action? = null,
    onStartClick: () -> Unit = {},
    onEndClick: () -> Unit = {},
    content: @Composable () -> Unit
) {
    // The anonymous object's enclosing method is this composable, so its runtime name, passed
    // through simplifyMethodName, becomes the tag segment; when reflection yields null the id ends
    // right after the slash.
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()
    // For example, idPath "home" gives "home/" plus the simplified name, and the title's tag then
    // appends "/body24Bold".
    val id = "$idPath/${composableName ?: ""}"
    
    // containerSize is in pixels, so it is converted with the current density to get dp; for
    // example, 2400 px at density 3 becomes 800 dp.
    val screenHeightDp = with(LocalDensity.current) {
        LocalWindowInfo.current.containerSize.height.toDp()
    }
    // With an 800 dp window the cap is 720 dp; shorter content still shrinks below it because of
    // wrapContentHeight.
    val maxHeight = screenHeightDp * 0.9f
    
    // Handle color
    val handleColor = if (isSystemInDarkTheme()) Color(0xFF333333) else Color(0xFFCCCCCC)
    
    // Only the top corners are rounded, and the bottom corners stay square.
    val drawerShape = RoundedCornerShape(
        topStart = Radius.xl,
        topEnd = Radius.xl
    )
    
    // The background is painted with the shape and then clip applies it, so content scrolled under
    // the corners is cut off; heightIn after wrapContentHeight bounds the wrapped height to
    // maxHeight.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .heightIn(max = maxHeight)
            .background(color = GalsaVikColors.Fill.Surface.topLayer(), shape = drawerShape)
            .clip(drawerShape)
            .testTag(id),
        contentAlignment = Alignment.TopStart
    ) {
        // Main content - scrollable container
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // When title is null no text is emitted and content starts at the top of the column,
            // with the handle and title bar still drawn over it.
            title?.let {
                // The 80 dp horizontal padding on each side leaves the text 160 dp narrower than
                // the drawer, and the text is centered in that space, with 26 dp above it and
                // Dimensions.l below.
                Text(
                    text = it,
                    modifier = Modifier
                        .focusOnResume()
                        .semantics { }
                        .testTag("$id/body24Bold")
                        .fillMaxWidth()
                        .padding(horizontal = 80.dp)
                        .padding(top = 26.dp, bottom = Dimensions.l),
                    style = GalsaVikTypographyStyles.body24Bold,
                    textAlign = TextAlign.Center
                )
            }
            
            // The content shares the scroll state with the title, so both move together when
            // scrolled.
            content()
        }
        
        // Handle at top center - placed on top of content
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .clearAndSetSemantics { }
                .padding(top = 5.dp)
                .width(36.dp)
                .height(5.dp)
                .background(
                    color = handleColor,
                    shape = RoundedCornerShape(50)
                )
        )
        
        // Title bar with action buttons
        TitleBarActions(
            id,
            Modifier,
            startAction,
            onStartClick,
            endAction,
            onEndClick,
            false
        )
    }
}
