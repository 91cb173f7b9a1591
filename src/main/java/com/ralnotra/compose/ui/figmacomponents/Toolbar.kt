/*
 * Draws a full-width horizontal bar holding a large round back button with a small left-arrow
 * icon, followed by an optional caller-supplied slot. The button's id path is built from the
 * caller's idPath plus the simplified name of the enclosing JVM method, and its click is wired to
 * onBack.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButton
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButtonSize
import com.ralnotra.compose.ui.utils.extensions.isLandscape
import com.telnevel.figma.tokens.android.tokens.Landscape
import com.telnevel.figma.tokens.android.tokens.Portrait
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

@Composable
fun Toolbar(
    idPath: String,
    modifier: Modifier = Modifier,
    contentDescription: String = "",
    backgroundColor: Color = Color.Transparent,
    verticalPadding: Dp = if (isLandscape()) Dp(Landscape.topNavBarHeaderLarge.value) else Dp(Portrait.topNavBarHeaderLarge.value),
    height: Dp = Dp(SpatialSystem.xxsmall.value),
    content: @Composable (BoxScope.() -> Unit)? = null,
    horizontalPadding: Dp = Dp(SpatialSystem.xxlarge.value),
    onBack: (() -> Unit)? = null
) {
    // Name of the enclosing composable, appended to the id path of the child button
    val composableName =
        object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()
    // A null method name yields an empty segment, so idPath "home" becomes "home/" instead of
    // "home/" plus the name.
    val path = "$idPath/${composableName.orEmpty()}"

    // Arrangement.Start keeps the back button at the leading edge with the slot right after it,
    // and both are centred vertically in the row.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(verticalPadding, height),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        RoundIconButton(
            idPath = path,
            size = RoundIconButtonSize.LARGE,
            iconSize = RoundIconButtonSize.MEDIUM,
            onClick = onBack
        ) {
            // The arrow icon carries contentDescription, which serves as the button's label.
            Image(
                painter = painterResource(R.drawable.ic_arrow_left_small),
                contentDescription = contentDescription.ifEmpty { null }
            )
        }
        // This Box is still laid out with its horizontal padding when content is null, so the gap
        // after the button remains.
        Box(
            modifier = Modifier.padding(horizontal = horizontalPadding),
            contentAlignment = Alignment.TopStart
        ) {
            // The lambda runs with this Box as its BoxScope receiver, so callers can use align and
            // other BoxScope modifiers on their children.
            content?.invoke(this)
        }
    }
}
