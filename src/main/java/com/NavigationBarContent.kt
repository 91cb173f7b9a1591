/*
 * Places up to three items in a row, in this order: a text link, a medium secondary round icon
 * button with a large icon, and a Headline3. Each item has its own flag, and all of them show the
 * same title. The button and headline are centered vertically, and the headline also shows a fixed
 * points label.
 */
package com

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ralnotra.compose.ui.components.text.Headline3
import com.ralnotra.compose.ui.figmacomponents.TextLink
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButtonSecondary
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButtonSize

class NavigationBarContent(
    private val title: String,
    private val showLinkButton: Boolean,
    private val showSearchButton: Boolean,
    private val showHeadline: Boolean
) {
    @Composable
    fun RowScope.Content() {
        if (showLinkButton) {
            TextLink(title, "Link", onClick = {})
        }
        if (showSearchButton) {
            RoundIconButtonSecondary(
                title,
                Modifier.align(Alignment.CenterVertically),
                size = RoundIconButtonSize.MEDIUM,
                iconSize = RoundIconButtonSize.LARGE,
                onClick = {},
                contentDescription = "Search",
                icon = {}
            )
        }
        if (showHeadline) {
            Headline3(
                title,
                Modifier.align(Alignment.CenterVertically),
                "340 pts",
                softWrap = false
            )
        }
    }
}
