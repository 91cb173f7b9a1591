/*
 * Draws a tooltip card. ToolTip builds a column with an optional bold title and subtitle above the
 * body text, and passes that column to TooltipContainer. TooltipContainer paints an arrow-shaped
 * card with a shadow and pads the content, leaving more room on the side the arrow points to. Each
 * composable adds its own simplified method name to the idPath it receives, so the container's
 * test tag nests under ToolTip's path.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.ArrowShape
import com.ralnotra.compose.ui.components.text.TextMediumBold
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

// region Tooltip
@Composable
fun ToolTip(
    idPath: String,
    modifier: Modifier = Modifier,
    title: String? = null,
    text: String,
    subtitle: String? = null,
    direction: ArrowDirection = ArrowDirection.UP,
    function: () -> Unit = {},
) {
    // The enclosing method of this anonymous object yields the composable's name for test tags
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // If the method name cannot be resolved, composableName is empty, so an idPath of "screen"
    // becomes just "screen/".
    val composePath = idPath + "/" + composableName
    TooltipContainer(
        idPath = composePath,
        modifier = modifier,
        arrowDirection = direction,
        content = {
            Column(
                modifier = Modifier.clickable(onClick = function),
            ) {
                // The subtitle is inside this block, so it is shown only when a title is given; a
                // null title skips the whole header row.
                title?.let {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        // weight(1f) makes the text column take the row's remaining width, and the
                        // bottom padding separates the header from the body below.
                        Column(
                            modifier = Modifier
                                .padding(
                                    start = SpatialSystem.medium.value.dp,
                                    end = SpatialSystem.medium.value.dp,
                                    bottom = SpatialSystem.medium.value.dp,
                                )
                                .weight(1f),
                            verticalArrangement = Arrangement.spacedBy(SpatialSystem.small.value.dp),
                        ) {
                            // Title and subtitle receive ToolTip's own path, not the longer path
                            // built inside the container.
                            Text(
                                idPath = composePath,
                                text = title,
                            )
                            subtitle?.let {
                                Text(
                                    idPath = composePath,
                                    text = subtitle,
                                )
                            }
                        }
                    }
                }
                // The body is always placed after the header row, whether or not a title exists.
                MarkdownText(
                    idPath = composePath,
                    text = text,
                )
            }
        },
    )
}

@Composable
fun TooltipContainer(
    idPath: String,
    modifier: Modifier,
    arrowDirection: ArrowDirection,
    content: @Composable BoxScope.() -> Unit,
) {
    // The tag set below is the caller's path plus this method's simplified name, so ToolTip's
    // "screen/x" becomes "screen/x/" followed by that name.
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    val composePath = idPath + "/" + composableName

    // Extra room on the side the arrow points to
    val paddingTop = when (arrowDirection) {
        ArrowDirection.UP -> 28.dp
        else -> SpatialSystem.large.value.dp
    }

    // The 28.dp side holds the arrow: UP gets 28.dp at the top and the large token at the bottom,
    // DOWN the reverse, and any other direction uses the large token on both sides.
    val paddingBottom = when (arrowDirection) {
        ArrowDirection.DOWN -> 28.dp
        else -> SpatialSystem.large.value.dp
    }

    // The shadow and the background share this one shape, so the shadow follows the arrow outline
    // rather than a plain rectangle.
    val tooltipShape = ArrowShape(
        direction = arrowDirection,
    )
    Column(
        modifier = modifier
            .testTag(composePath),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The shadow modifier comes before the background, so it is drawn beneath the filled card.
        Box(
            modifier = Modifier
                .shadow(elevation = SpatialSystem.xsmall.value.dp, shape = tooltipShape)
                .background(
                    color = Colors.backgroundSecondary(),
                    shape = tooltipShape,
                )
                .fillMaxWidth()
                .wrapContentHeight(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The padding is on this inner box, so the content is inset within the painted card
            // while the background still fills the full width.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        start = SpatialSystem.large.value.dp,
                        top = paddingTop,
                        end = SpatialSystem.large.value.dp,
                        bottom = paddingBottom,
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                // content runs in BoxScope, so callers can align their children; ToolTip passes
                // its Column here.
                content()
            }
        }
    }
}
// endregion

// The tooltip's title and subtitle lines.
@Composable
private fun Text(idPath: String, text: String) = TextMediumBold(idPath = idPath, text = text)

// The tooltip's body.
@Composable
private fun MarkdownText(idPath: String, text: String) = TextMediumRegular(idPath = idPath, text = text)
