/*
 * Draws a clickable promotional card with a title, optional subtitle and optional right-hand
 * image, using the light or dark logo to match the system theme. FeatureBanner only works out an
 * id segment and passes every argument to FeatureBannerContent. FeatureBannerContent builds an id
 * path from that segment plus its own name, shares it with the card and every child text and
 * image, and adds merged accessibility semantics. FeatureBannerInnerContent then lays out the
 * body, showing the gradient strip and logo only when enabled is true.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.components.AppImage
import com.ralnotra.compose.ui.components.McCard
import com.ralnotra.compose.ui.components.text.Headline3
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.Dimensions
import com.ralnotra.compose.ui.theme.backgroundAccent
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import quavaza.platform_compose.R
import shared.utils.simplifyMethodName

@Composable
fun FeatureBanner(
    onClick: () -> Unit,
    title: String,
    subtitle: String? = null,
    @DrawableRes icon: Int? = null,
    description: String? = null,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    tag: String? = null,
    onSecondaryClick: (() -> Unit)? = null
) {
    // The anonymous object's enclosing method gives this composable's name
    val idPath = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // All caller arguments go through unchanged; idPath is the only value this function adds.
    FeatureBannerContent(
        modifier = modifier,
        idPath = idPath,
        onClick = onClick,
        title = title,
        subtitle = subtitle,
        icon = icon,
        description = description,
        enabled = enabled,
        tag = tag,
        onSecondaryClick = onSecondaryClick,
    )
}

@Composable
fun FeatureBannerContent(
    modifier: Modifier = Modifier,
    idPath: String,
    onClick: () -> Unit,
    title: String,
    subtitle: String?,
    @DrawableRes icon: Int? = null,
    description: String? = null,
    enabled: Boolean,
    tag: String?,
    onSecondaryClick: (() -> Unit)? = null
) {

    // The same enclosing-method lookup runs again here, so this function's own name becomes the
    // second path segment.
    val composableName =
        object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // For example, with idPath "A" and composableName "B", id is "A/B", and that one id is given
    // to McCard and to the headline, subtitle and icon inside it.
    val id = "$idPath/$composableName"
    // The theme is read during composition, so a change to the system theme recomposes this
    // function and swaps the logo resource.
    val logoId = if (isSystemInDarkTheme()) {
        R.drawable.mym_logo_dark_default
    } else {
        R.drawable.mym_logo_light_default
    }
    // mergeDescendants makes the card and its texts read as one accessibility node, and its click
    // action calls the same callback and returns true to report the action as handled.
    val semanticsModifier = modifier
        .semantics(mergeDescendants = true) {
            this.onClick(label = null) {
                onClick()
                true
            }
        }
    // McCard also gets onClick, so a touch and an accessibility click both end in the same
    // callback.
    McCard(
        idPath = id,
        modifier = semanticsModifier,
        backgroundColor = Colors.backgroundAccent(),
        cornerRadius = Dimensions.cornerRadiusLarge,
        onClick = onClick,
    ) {
        FeatureBannerInnerContent(
            id = id,
            title = title,
            subtitle = subtitle,
            icon = icon,
            description = description,
            enabled = enabled,
            tag = tag,
            logoId = logoId
        )
    }
}

/**
 * The banner's body, at least 128dp high: when enabled, a gradient strip and the logo above the
 * title; the title and subtitle; and the icon on the right when there is one.
 */
@Composable
private fun FeatureBannerInnerContent(
    id: String,
    title: String,
    subtitle: String?,
    @DrawableRes icon: Int?,
    description: String?,
    enabled: Boolean,
    tag: String?,
    @DrawableRes logoId: Int,
) {
    // IntrinsicSize.Min gives the row a definite height from its children, so the fillMaxHeight
    // strip and icon row match the text column rather than growing without bound; the row is never
    // shorter than 128dp.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .sizeIn(minHeight = 128.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (enabled) {
            // The strip is decorative, so its semantics are cleared; the gradient drawable is
            // turned by 180 degrees and stretched with FillBounds to 6dp wide by the full row
            // height.
            Box(
                Modifier
                    .clearAndSetSemantics {}
                    .fillMaxHeight()
                    .width(6.dp)
                    .rotate(180f)
                    .paint(
                        painterResource(R.drawable.mym_gradient_vertical),
                        sizeToIntrinsics = false,
                        contentScale = ContentScale.FillBounds
                    )
            )
        }
        // As the only weighted child, the column takes all width left after the 6dp strip and the
        // 120dp icon row, whatever the weight value; it has no bottom padding.
        Column(
            modifier = Modifier
                .weight(0.6f)
                .padding(
                    start = SpatialSystem.large.value.dp,
                    top = SpatialSystem.large.value.dp,
                    end = SpatialSystem.large.value.dp
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            if (enabled) {
                // description becomes the logo's content description and is used nowhere else, so
                // it has no effect when enabled is false.
                Image(
                    painterResource(logoId),
                    description,
                    Modifier
                        .height(36.dp)
                        .padding(bottom = SpatialSystem.small.value.dp)
                )
            }
            Headline3(id, text = title)
            // A null subtitle leaves out the second text line and its top padding.
            subtitle?.let {
                TextMediumRegular(
                    id,
                    it,
                    Modifier.padding(top = SpatialSystem.small.value.dp),
                    color = Colors.foregroundPrimary()
                )
            }
        }
        if (icon != null) {
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(120.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                // At 120dp wide, aspectRatio 0.6 makes the image 200dp tall (120 / 0.6); Crop
                // fills that box, and the image is hidden from accessibility.
                AppImage(
                    id,
                    Modifier
                        .fillMaxWidth()
                        .aspectRatio(0.6f)
                        .clearAndSetSemantics {},
                    drawableRes = icon,
                    contentScale = ContentScale.Crop
                )
            }
        }
    }
}
