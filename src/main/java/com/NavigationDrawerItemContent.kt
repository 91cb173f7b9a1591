package com

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.NavigationDrawerItemColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Body of a navigation-drawer item: an icon, label and badge laid out in a [Row] inside a
 * [androidx.compose.material3.NavigationDrawerItem].
 *
 * Captured parameters:
 * - [icon] — optional leading icon slot tinted with the item's icon color.
 * - [colors] / [selected] — used to resolve the icon, text and badge content colors.
 * - [badge] — optional trailing badge slot tinted with the item's badge color.
 * - [label] — the item's label slot.
 */
class NavigationDrawerItemContent(
    private val icon: @Composable (() -> Unit)?,
    private val colors: NavigationDrawerItemColors,
    private val selected: Boolean,
    private val badge: @Composable (() -> Unit)?,
    private val label: @Composable () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Padding is uneven: 16dp before the first slot and 24dp after the last.
        Row(
            modifier = Modifier.padding(start = 16.dp, end = 24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 12dp gap exists only with an icon, so a missing icon leaves no leading space.
            icon?.let {
                // Each slot's color comes from colors for the current selected value, so it
                // changes when selected does.
                CompositionLocalProvider(
                    LocalContentColor provides colors.iconColor(selected).value,
                    content = it,
                )
                Spacer(Modifier.width(12.dp))
            }
            // weight(1f) gives the label all width left over by icon and badge, which pushes the
            // badge to the row's end.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart,
            ) {
                CompositionLocalProvider(
                    LocalContentColor provides colors.textColor(selected).value,
                    content = label,
                )
            }
            // The gap sits before the badge, mirroring the icon side; no badge means no trailing
            // gap.
            badge?.let {
                Spacer(Modifier.width(12.dp))
                CompositionLocalProvider(
                    LocalContentColor provides colors.badgeColor(selected).value,
                    content = it,
                )
            }
        }
    }
}
