/*
 * Renders a full-width clickable menu card: a remote image, a title that takes the remaining
 * width, and an optional end chevron. imageUrl goes into AppImageSource.Remote unchanged even when
 * it is null; this function does not decide what AppImage shows then.
 */
package com.galsavik.ui.customcomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikDynamicIconObject
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.figma.tokens.android.tokens.Radius
import com.galsavik.ui.AppImage
import com.galsavik.ui.AppImageSource
import com.ralnotra.gmao.design_assets.Assets
import shared.utils.simplifyMethodName

@Composable
fun MenuTile(
    idPath: String,
    title: String,
    imageUrl: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    showChevron: Boolean = false,
) {
    // Test tag path: the caller's path followed by this composable's name
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }
    // A null name lookup gives "idPath/" as the path.
    val path = "$idPath/${composableName ?: ""}"

    // clip and background precede clickable, so the ripple and fill stay within the m radius.
    // Padding comes last, so the padded area is clickable too. The empty semantics block with
    // mergeDescendants joins the image, title and chevron into one accessibility node.
    Row(
        modifier = modifier
            .testTag(path)
            .fillMaxWidth()
            .clip(RoundedCornerShape(Radius.m))
            .background(GalsaVikColors.Fill.Surface.interactiveLayer)
            .semantics(mergeDescendants = true) { }
            .clickable { onClick() }
            .padding(horizontal = Dimensions.l, vertical = Dimensions.s),
        horizontalArrangement = Arrangement.spacedBy(Dimensions.m),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The image is a fixed 80 dp square scaled with Fit, so its aspect ratio is kept.
        AppImage(
            idPath = path,
            source = AppImageSource.Remote(imageUrl),
            modifier = Modifier.size(80.dp),
            scale = ContentScale.Fit,
        )

        // weight(1f) gives the title the width between the image and the chevron, or up to the end
        // edge when no chevron is shown.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            style = GalsaVikTypographyStyles.title24Bold,
        )

        // The chevron is only a visual cue; the whole row handles the click whether or not the
        // chevron is shown.
        if (showChevron)
            Assets.MonotoneIconsComponents.ChevronRight.toIcon(
                modifier = Modifier
                    .semantics { }
                    .size(GalsaVikDynamicIconObject.icon24()),
                tint = GalsaVikColors.Text.Common.highEmphasis(),
            )
    }
}
