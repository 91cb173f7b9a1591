/*
 * Renders a clickable rounded card whose product content sits in a row, exposed to tests and
 * accessibility as one button. The tile builds a node id from the caller's idPath and its own
 * function name and tags the row with it. It then passes that same id to ProductTileContent as the
 * child's idPath, so the child's ids nest under this tile's id.
 */
package com.galsavik.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp

import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.Radius
import com.galsavik.ui.BadgeData

import shared.utils.simplifyMethodName

/**
 * Product tile — horizontal layout.
 *
 * ### Accessibility
 * - Semantic node id is `{idPath}/{composable name}`, with descendants merged.
 */
@Composable
@Suppress("ComplexCondition")
internal fun ProductTileHorizontal(
    modifier: Modifier = Modifier,
    idPath: String,
    badge: BadgeData? = null,
    title: String,
    subtitle: String? = null,
    imageUrl: String? = null,
    imageContentDescription: String? = null,
    points: String? = null,
    onClick: () -> Unit,
) {
    // Name of the enclosing function, taken from an anonymous object's enclosing method
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }
    // If no enclosing method name is found, the name falls back to empty and the id ends in a
    // slash: idPath "home/offers" gives "home/offers/".
    val nodeId = "$idPath/${composableName ?: ""}"

    // Modifier order matters here. Clip comes before background and clickable, so the fill and the
    // press feedback stay inside the rounded corners. Padding comes after clickable, so the padded
    // margin still responds to taps. The 160dp is only a minimum height, and taller content grows
    // the tile.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 160.dp)
            .clip(RoundedCornerShape(Radius.m))
            .background(GalsaVikColors.Fill.Surface.interactiveLayer, RoundedCornerShape(Radius.m))
            .clickable(onClick = onClick)
            .padding(Dimensions.m)
            .semantics(mergeDescendants = true) {
                // Tests find the tile by this id. Because descendants are merged, the children's
                // text is read as part of this single node.
                testTag = nodeId
                // Announced as a button because the whole row is the click target.
                role = Role.Button
            },
        horizontalArrangement = Arrangement.spacedBy(Dimensions.m),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Passes nodeId rather than idPath, so child ids are scoped beneath this tile.
        ProductTileContent(
            idPath           = nodeId,
            imageUrl         = imageUrl,
            imageContentDescription = imageContentDescription,
            badge            = badge,
            title            = title,
            subtitle         = subtitle,
            points           = points,
        )
    }
}
