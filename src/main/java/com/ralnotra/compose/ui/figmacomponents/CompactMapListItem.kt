/*
 * Draws one list row with a single-line title, a distance label below it and an optional floating
 * primary button at the right edge, arranged by a ConstraintLayout inside a vertically padded box.
 * A shared id string is built once from the caller's id path and this composable's simplified
 * method name, and it is passed to the title, the label and the button.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.ralnotra.compose.ui.components.text.Headline3
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingExtraSmallPrimary
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

/**
 * The Compact Map List Item is used in list views presenting business information when shown as a single item, for example, in a
 * restaurant listing displaying the title of the restaurant and supporting details such as the
 * distance from current user location. Optionally, a floating cta may be displayed as well.
**/
@Composable
public fun CompactMapListItem(
    idPath: String,
    modifier: Modifier = Modifier,
    title: String,
    distance: String,
    primaryText: String? = null,
    onClickPrimary: (() -> Unit)? = null,
) {
    // The anonymous object's enclosing method yields the name of this composable
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // The id is the caller's path, a slash, then the simplified name, so each child gets the same
    // id.
    val constraintBoxID = "${idPath}/${composableName}"

    // The caller's modifier comes first, then the vertical padding, so the background inside does
    // not fill the padded area.
    Box(modifier = modifier
        .padding(vertical = SpatialSystem.large.value.dp))
    {
        ConstraintLayout (
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Colors.backgroundSecondary()),
        ) {
            val (titleBox, distanceBox, button) = createRefs()

            Headline3(
                constraintBoxID,
                modifier = Modifier
                    .constrainAs(titleBox) {
                        // The title's right edge follows the button's left edge, and its width
                        // fills the space up to there, so a long title is kept to one line beside
                        // the button.
                        end.linkTo(button.start)
                        width = Dimension.fillToConstraints
                    },
                text = title,
                maxLines = 1,
                textAlign = TextAlign.Start,
            )

            // Only a vertical link is set, so the label sits directly below the title.
            Label(
                constraintBoxID,
                modifier = Modifier.constrainAs(distanceBox) { top.linkTo(titleBox.bottom) },
                label = distance,
            )

            // This box is laid out even when it holds no button, and it keeps the title's end
            // anchor pinned to the parent's end.
            Box(
                modifier = Modifier.constrainAs(button) {
                    end.linkTo(parent.end)
                    width = Dimension.wrapContent
                },
            ) {
                // The button appears only when both its text and its callback are given; if either
                // is null, the box stays empty.
                if (onClickPrimary != null && primaryText != null) {
                    // The start padding keeps a gap between the button and the title.
                    FloatingExtraSmallPrimary(
                        constraintBoxID,
                        modifier = Modifier
                            .wrapContentWidth()
                            .wrapContentWidth()
                            .padding(start = SpatialSystem.medium.value.dp),
                        label = primaryText,
                        onClick = { onClickPrimary() },
                    )
                }
            }
        }
    }
}
