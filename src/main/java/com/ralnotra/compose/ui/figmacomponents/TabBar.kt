/*
 * Draws a divider and, below it, a row of tabs built from a list of TabData, each tab an icon
 * stacked over a one-line title. The caller owns selection: each TabData's selected flag sets the
 * icon's active state, a bold or regular title, and the semantics selected state. A click only
 * reports the tab's index through onItemClick, so the bar changes only when the caller passes new
 * data. Test tags come from idPath: the bar gets idPath plus the simplified composable name, and
 * each tab gets idPath plus its index, such as "home/0" or "home/1".
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.ralnotra.compose.ui.components.McDivider
import com.ralnotra.compose.ui.components.McMenuIcon
import com.ralnotra.compose.ui.components.text.TextExtraSmallBold
import com.ralnotra.compose.ui.components.text.TextExtraSmallRegular
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundBrand
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

/**
 * Tab bar with a divider on top and one weighted button per entry of [data].
 *
 * @param idPath      The id path passed into testTag
 * @param modifier    Allows you to modify how the composable is rendered
 * @param data        The tabs to show, with title, icon and selected state
 * @param onItemClick The callback which notify the clicked item index
 */

@Composable
fun TabBar(
    idPath: String,
    modifier: Modifier,
    data: List<TabData>,
    onItemClick: (Int) -> Unit
) {
    // The anonymous object's enclosing method gives the name of this composable
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // If the enclosing method's name can't be read, composableName is empty and the bar's tag ends
    // in a slash, such as "home/".
    val opName = "$idPath/$composableName"
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = modifier.testTag(opName),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The divider comes first in the Column, so it sits above the tab row.
        McDivider()

        // The xsmall spacing value serves as both the row's outer padding and the gap between
        // neighbouring tabs.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(SpatialSystem.xsmall.value.dp),
            horizontalArrangement = Arrangement.spacedBy(SpatialSystem.xsmall.value.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The index is the tab's position in data, and it is the value passed to onItemClick
            // and used in the test tags, so reordering data changes both.
            data.forEachIndexed { dataIndex, tabItem ->

                val isSelected = tabItem.selected

                // weight(1f) gives every tab an equal share of the width left after padding and
                // gaps, so three tabs each get a third; merging descendants makes the icon and
                // title one selectable semantics node.
                ConstraintLayout(
                    modifier = Modifier
                        .weight(1f)
                        .semantics(mergeDescendants = true) {
                            // This copies the flag from data; a click does not change it here.
                            selected = tabItem.selected
                        }
                        .testTag("$idPath/$dataIndex")
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false),
                            onClick = { onItemClick(dataIndex) }
                        )
                ) {

                    // There are two references: the icon is pinned to the top, and the title is
                    // placed under the icon.
                    val (iconRef, titleRef) = createRefs()

                    /*Icon*/
                    val iconModifier = Modifier
                        .constrainAs(iconRef) {
                            // Linking both start and end to the parent centers the icon
                            // horizontally within the tab's weighted width.
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                        .size(SpatialSystem.xxxlarge.value.dp)

                    // The icon's active flag follows the tab's selected flag.
                    McMenuIcon(
                        modifier = iconModifier,
                        icon = tabItem.icon,
                        isActive = isSelected
                    )

                    /*Title*/
                    val titleModifier = Modifier
                        .constrainAs(titleRef) {
                            // The title's top follows the icon's bottom, so the title starts below
                            // the xxxlarge icon and is centered in the same way.
                            top.linkTo(iconRef.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                    // The title's idPath reuses the tab's own tag prefix, so the text's tags sit
                    // under "idPath/index".
                    val accountABPrefix = "$idPath/$dataIndex"
                    // A selected tab gets a bold title and the others get a regular one; both keep
                    // one centered line and end in an ellipsis when too long.
                    if (isSelected) {
                        TextExtraSmallBold(
                            idPath = accountABPrefix,
                            modifier = titleModifier,
                            text = tabItem.title,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    } else {
                        TextExtraSmallRegular(
                            idPath = accountABPrefix,
                            modifier = titleModifier,
                            text = tabItem.title,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }

                }
            }
        }
    }
}
