@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.NavigationRailItemColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.clearAndSetSemantics

/**
 * Icon slot of a navigation rail item: animates the icon colour and provides it as content colour to [content].
 * Semantics are cleared when [icon] is set and [hasLabel] is true or the item is selected.
 */
internal fun navigationRailItemContent(
    colors: NavigationRailItemColors,
    selected: Boolean,
    enabled: Boolean,
    animationSpec: FiniteAnimationSpec<Color>,
    icon: (@Composable () -> Unit)?,
    hasLabel: Boolean,
    content: @Composable () -> Unit,
): @Composable () -> Unit = {
    val iconColor by animateColorAsState(colors.iconColor(selected, enabled), animationSpec)
    val clearOrSetSemantics: Modifier = if (icon != null && (hasLabel || selected)) {
        // Hides the icon from accessibility when a label or the selected state already describes
        // the item. Without an icon, semantics stay intact.
        Modifier.clearAndSetSemantics {}
    } else {
        Modifier
    }
    Box(modifier = clearOrSetSemantics) {
        // content reads the animated colour through LocalContentColor, so it recomposes as the
        // colour animates.
        CompositionLocalProvider(LocalContentColor provides iconColor, content = content)
    }
}
