/*
 * Shows a side drawer that slides in from the left over a tinted, tappable underlay, with both
 * driven only by the caller's visible flag. The full-screen outer box carries a test tag built
 * from idPath and this function's own name, and that tag is passed on to the drawer content.
 * Drawer width and top padding are each picked by dynamicOrientationValue from two values.
 */
package com.galsavik.ui.components.layout

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp

import com.menuOverlayContent
import com.galsavik.figma.tokens.android.tokens.DynamicOrientation
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.dp
import com.galsavik.ui.dynamicOrientationValue

import shared.utils.simplifyMethodName

@Composable
fun MenuOverlay(
    idPath: String,
    modifier: Modifier = Modifier,
    drawerContent: @Composable () -> Unit = {},
    menuItems: List<@Composable () -> Unit> = emptyList(),
    visible: Boolean,
    onClose: () -> Unit = {},
    drawerIconContentDescription: String
) {
    // Name of this composable, taken from the method that encloses an anonymous object
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }
    // If the method name cannot be found, the tag is idPath followed by a bare slash.
    val testTag = "$idPath/${composableName ?: ""}"
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    val dynamicWidth = dynamicOrientationValue(Dp.Infinity, Dp(310f))
    val dynamicPaddingTop = dynamicOrientationValue(
        DynamicOrientation.portraitMenuOverlayPaddingTop.dp,
        DynamicOrientation.landscapeMenuOverlayPaddingTop.dp
    )
    Box(modifier = modifier.testTag(testTag).fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // The underlay exists only while visible is true, so it disappears at once on close while
        // the drawer is still sliding out. MenuOverlay keeps no state, so a tap closes the menu
        // only if onClose sets visible to false.
        if (visible) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(GalsaVikColors.Fill.Constant.underlay)
                    .clickable {
                        onClose()
                    })
        }
        // Each offset lambda gets the drawer's full width, so the drawer starts and ends exactly
        // one width left of its place.
        AnimatedVisibility(
            visible = visible,
            enter = slideInHorizontally(initialOffsetX = { -it }),
            exit = slideOutHorizontally(targetOffsetX = { -it })
        ) {
            // menuOverlayContent returns a function, which is called here with the
            // AnimatedVisibility scope.
            menuOverlayContent(
                isLandscape,
                dynamicWidth,
                dynamicPaddingTop,
                testTag,
                onClose,
                drawerIconContentDescription,
                menuItems,
                drawerContent
            )(this)
        }
    }
}
