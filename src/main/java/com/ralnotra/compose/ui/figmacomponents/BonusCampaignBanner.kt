/*
 * Renders a bonus campaign banner as a clickable accent-coloured card. A text column sits beside a
 * square rounded image, with a decorative gradient strip along the bottom. Taps reach onClick both
 * through McCard and through a merged accessibility click action. When the card content first
 * composes, onSecondaryClick is invoked, if one is given. All inner texts and the image receive
 * the same derived test tag.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.ralnotra.compose.ui.components.AppImage
import com.ralnotra.compose.ui.components.McCard
import com.ralnotra.compose.ui.components.text.Headline3
import com.ralnotra.compose.ui.components.text.TextExtraSmallRegular
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.Dimensions
import com.ralnotra.compose.ui.theme.backgroundAccent
import com.ralnotra.compose.ui.theme.foregroundSecondary
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import quavaza.platform_compose.R

import shared.utils.simplifyMethodName

/**
 * The Bonus Campaign banner.
 */

@Composable
fun BonusCampaignBanner(
    modifier: Modifier = Modifier,
    idPath: String,
    onClick: () -> Unit,
    onSecondaryClick: (() -> Unit)? = null,
    title: String,
    subtitle: String,
    imageUrl: String,
    imageContentDescription: String
) {
    // Name of this composable, resolved at runtime, used as the test tag suffix
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // Passed to McCard and to the texts and image inside it.
    val testTag = "$idPath/$composableName"

    // mergeDescendants makes the card and its texts and image one accessibility node, so they are
    // read together.
    McCard(
        idPath = testTag,
        modifier = modifier.semantics(
            mergeDescendants = true
        ) {
            // Gives the merged node its own click action, so accessibility services can activate
            // the banner through the same onClick handler McCard uses for taps.
            onClick {
                onClick.invoke()
                // Returning true reports the action as handled.
                true
            }
        },
        onClick = onClick,
        backgroundColor = Colors.backgroundAccent(),
        cornerRadius = Dimensions.cornerRadiusLarge,
        content = {
            // The banner reports itself as seen once, when it first shows.
            LaunchedEffect(Unit) { onSecondaryClick?.invoke() }
            Column {
                // The texts take 0.6 and the square image 0.4 of the width the spacing leaves.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(SpatialSystem.small.value.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // For 300.dp of row width left after spacing, this column gets 180.dp and the
                    // image gets 120.dp; wrapContentHeight keeps the column only as tall as its
                    // texts.
                    Column(
                        modifier = Modifier
                            .weight(0.6f)
                            .padding(start = SpatialSystem.large.value.dp, top = SpatialSystem.small.value.dp)
                            .wrapContentHeight(),
                        verticalArrangement = Arrangement.Center,
                    ) {
                        // The title can wrap over up to four lines before it is cut off.
                        Headline3(
                            testTag,
                            Modifier.padding(bottom = SpatialSystem.xsmall.value.dp),
                            text = title,
                            maxLines = 4
                        )
                        // The subtitle is limited to a single line in the secondary foreground
                        // colour.
                        TextExtraSmallRegular(
                            testTag,
                            text = subtitle,
                            color = Colors.foregroundSecondary(),
                            maxLines = 1
                        )
                    }
                    // fillMaxSize takes the weighted slot and aspectRatio(1f) then squares it; the
                    // content description set here is merged into the card's node.
                    AppImage(
                        testTag,
                        Modifier
                            .padding(SpatialSystem.xsmall.value.dp)
                            .weight(0.4f)
                            .fillMaxSize()
                            .aspectRatio(1f)
                            .clip(RoundedCornerShape(Dimensions.cornerRadiusLarge))
                            .semantics { contentDescription = imageContentDescription },
                        url = imageUrl,
                    )
                }
                // The gradient strip along the bottom is decoration only.
                Image(
                    painterResource(R.drawable.mym_gradient_right),
                    contentDescription = null,
                    modifier = Modifier
                        .clearAndSetSemantics {}
                        .fillMaxWidth()
                        .height(SpatialSystem.small.value.dp),
                    contentScale = ContentScale.FillBounds,
                )
            }
        },
    )
}
