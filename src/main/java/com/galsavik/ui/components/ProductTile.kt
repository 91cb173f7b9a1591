/*
 * Draws a clickable product card in Compose. ProductTile builds the outer surface with rounded
 * corners, a fill colour, a click handler and a test tag, then passes every content field to
 * ProductTileContent. ProductTileContent lays out an image box above a text column. Each
 * composable appends its own simplified method name to the incoming idPath, so the tags and the
 * child idPaths form a slash-separated chain. The fullWidth flag passes from the tile into the
 * content and switches both the tile width and the image sizing.
 */
package com.galsavik.ui.components

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.figma.tokens.android.tokens.Opacity
import com.galsavik.figma.tokens.android.tokens.Radius
import com.galsavik.ui.AppImage
import com.galsavik.ui.AppImageSource
import com.galsavik.ui.BadgeData
import com.galsavik.ui.BadgeOrAlert
import com.galsavik.ui.customcomponents.PointsDisplay
import com.galsavik.ui.customcomponents.PointsDisplaySize
import com.galsavik.ui.customcomponents.PointsDisplayTone
import com.galsavik.ui.subcomponents.ProductTileAction
import shared.utils.simplifyMethodName

/**
 * Sets the tile width when fullWidth is false and the square image size in that same case, so the
 * image spans the tile width.
 */
val productTileImageSize = Dimensions.defaultvalueProductTileHorizontalImage

/**
 * Vertical product tile layout: image on top, content below.
 *
 * - Subtitle appears directly before the points
 * - Optional caption/status appears at the end
 */
@Composable
fun ProductTile(
    modifier: Modifier = Modifier,
    idPath: String,
    imageUrl: String?,
    imageContentDescription: String? = null,
    badge: BadgeData? = null,
    title: String,
    subtitle: String? = null,
    points: String? = null,
    caption: String? = null,
    onClick: () -> Unit,
    action:ProductTileAction.Data? = null,
    fullWidth: Boolean = false
) {
    // Name of the enclosing composable, appended to the id path
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }
    // If the enclosing method name can't be resolved, the suffix is empty and the path ends in a
    // bare slash, e.g. "home" becomes "home/".
    val newIdPath = "$idPath/${composableName ?: ""}"
    val widthModifier = if(fullWidth) Modifier.fillMaxWidth() else Modifier.width(productTileImageSize)
    // The caller's modifier comes first. The clip comes before the background and clickable, so
    // both the fill and the click ripple stay inside the rounded corners.
    val tileModifier = modifier
        .then(widthModifier)
        .clip(RoundedCornerShape(Radius.m))
        .background(
            GalsaVikColors.Fill.Surface.interactiveLayer,
            RoundedCornerShape(Radius.m)
        )
        .clickable(onClick = onClick)
        .semantics(mergeDescendants = true) {
            // Merging descendants makes the whole tile one semantics node, and that node carries
            // the extended path as its tag.
            testTag = newIdPath
        }

    // Outer container: vertical layout — image above content
    Column(
        modifier = tileModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The padding reaches only the text column inside ProductTileContent, not the image box,
        // so the image sits flush with the tile's clipped edges.
        ProductTileContent(
            idPath = newIdPath,
            imageUrl = imageUrl,
            imageContentDescription = imageContentDescription,
            badge = badge,
            title = title,
            subtitle = subtitle,
            points = points,
            caption = caption,
            modifier = Modifier.padding(Dimensions.m),
            action = action,
            fullWidth = fullWidth
        )
    }
}

@Composable
fun ProductTileContent(
    idPath: String,
    imageUrl: String?,
    imageContentDescription: String? = null,
    badge: BadgeData? = null,
    title: String,
    subtitle: String? = null,
    points: String? = null,
    caption: String? = null,
    @SuppressLint("ModifierParameter")
    modifier: Modifier = Modifier,
    action: ProductTileAction.Data? = null,
    fullWidth: Boolean = false
) {
    // Name of the enclosing composable, appended to the id path
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }
    // Extends the path that has already been extended by ProductTile, so children here get one
    // more segment than the tile's own tag.
    val newIdPath = "$idPath/${composableName ?: ""}"
    // Only Unavailable and Locked badges dim the image. A null badge or any other badge type keeps
    // full opacity.
    val imageAlpha = when(badge){
        is BadgeData.Unavailable -> Opacity.disabled.value
        is BadgeData.Locked -> Opacity.disabled.value
        else -> 1f
    }
    // In full-width mode the image stretches across the tile and aspectRatio(1f) keeps it square.
    // Otherwise it uses the fixed square size.
    val imageSize = if (fullWidth) Modifier.fillMaxWidth().aspectRatio(1f) else Modifier.size(productTileImageSize)
    // Image (optional action overlays its top end)
    Box(contentAlignment = Alignment.TopStart) {
        AppImage(
            idPath = newIdPath,
            source = AppImageSource.Remote(url = imageUrl),
            modifier = imageSize.clip(RoundedCornerShape(Radius.s)).alpha(imageAlpha),
            contentDescription =  imageContentDescription,
            scale = ContentScale.Fit
        )
        // Box stacks its children, so the action draws over the image at the top-end corner. When
        // action is null, nothing is added.
        action?.let {
            ProductTileAction(
                idPath = newIdPath,
                type = action.type,
                onClick = action.onClick,
                modifier = Modifier.align(Alignment.TopEnd).padding(Dimensions.xs)
            )
        }
    }

    // This column and the Box above are emitted as siblings with no wrapper. They stack vertically
    // only because ProductTile calls this function inside a Column.
    Column(
        modifier = modifier.padding(vertical = Dimensions.xxs),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Badge
        badge?.let { data ->
            BadgeOrAlert(
                idPath = newIdPath,
                badge = data)
            // The gap below the badge exists only when a badge is shown.
            Spacer(modifier = Modifier.height(Dimensions.xs))
        }

        // Title — highest emphasis
        Text(
            text =title,
            style = GalsaVikTypographyStyles.title18Bold
        )

        Spacer(modifier = Modifier.height(Dimensions.xxs))

        // A null or blank subtitle skips both the text and its spacer, so points follow the title
        // after a single xxs gap.
        if(!subtitle.isNullOrBlank()){
            Text(
                text =subtitle,
                style = GalsaVikTypographyStyles.body14Regular.copy(
                    color = GalsaVikColors.Text.Common.mediumEmphasis
                )
            )
            Spacer(modifier = Modifier.height(Dimensions.xxs))
        }
        // Points / reward value
        points?.let {
                // Shown whenever points is non-null, even if it is blank, unlike subtitle and
                // caption. "%s" is passed as the second positional argument.
                PointsDisplay(idPath = newIdPath, "%s", points = points ,size = PointsDisplaySize.Small, tone = PointsDisplayTone.Gradient)
        }
        // Caption / status — lowest emphasis, end position
        if (!caption.isNullOrBlank()) {
            // The spacer comes before the caption rather than after it, so an absent caption
            // leaves no trailing gap at the bottom.
            Spacer(modifier = Modifier.height(Dimensions.xxs))
            Text(
                text =caption,
                style = GalsaVikTypographyStyles.body14Regular.copy(
                    color = GalsaVikColors.Text.Common.mediumEmphasis
                )
            )
        }
    }
}
