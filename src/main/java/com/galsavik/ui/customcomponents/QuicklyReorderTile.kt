/*
 * Renders a card for a previous order: a header row with a remote image, title, date, optional
 * unavailability warning, optional view-details toggle and a Plus button, followed by one row per
 * item while expanded. The public composable derives a test tag and hasItems and passes them, with
 * the caller's flags and callbacks, to the header row. It then lays out the item rows itself.
 * Expansion is driven entirely by isExpanded and onViewDetailsClick from the caller, since nothing
 * here remembers state.
 */
package com.galsavik.ui.customcomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikDynamicIconObject
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.ui.AppImage
import com.galsavik.ui.AppImageSource
import com.galsavik.ui.components.ButtonIcon
import com.galsavik.ui.subcomponents.TextOnlyButton
import com.ralnotra.gmao.design_assets.Assets
import shared.utils.simplifyMethodName

/**
 * Groups Item under the same name as the composable function, so callers write
 * QuicklyReorderTile.Item.
 */
object QuicklyReorderTile {
    /**
     * Each entry in details becomes its own text line under the name, so an empty list shows the
     * name alone; imageUrl goes straight into AppImageSource.Remote, null included.
     */
    data class Item(
        val id: String,
        val name: String,
        val imageUrl: String? = null,
        val imageContentDescription: String? = null,
        val details: List<String> = emptyList()
    )
}

/**
 * QuicklyReorderTile displays a previous order in a reorder card.
 * The order header always shows a Plus button that triggers onAddOrderClick.
 */
@Composable
fun QuicklyReorderTile(
    idPath: String,
    title: String,
    date: String,
    imageUrl: String?,
    viewDetailsLabel: String,
    items: List<QuicklyReorderTile.Item>,
    onViewDetailsClick: () -> Unit,
    onAddOrderClick: () -> Unit,
    modifier: Modifier = Modifier,
    imageContentDescription: String? = null,
    isExpanded: Boolean = false,
    isAvailable: Boolean = true,
    unavailabilityMessage: String? = null,
) {
    // Name of the enclosing function, used as the last part of the test tag
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }
    // If the enclosing method name cannot be resolved, the tag keeps a trailing slash, for example
    // idPath "orders" gives "orders/".
    val testTag = "$idPath/${composableName ?: ""}"
    // Computed once here so the header can decide on the view-details button without receiving the
    // list.
    val hasItems = items.isNotEmpty()

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(GalsaVikColors.Fill.Surface.topLayer())
            .testTag(testTag),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header gets the card's own tag, which its image and Plus button both reuse as their
        // idPath.
        reorderHeaderRow(
            tag = testTag,
            title = title,
            date = date,
            imageUrl = imageUrl,
            imageContentDescription = imageContentDescription,
            viewDetailsLabel = viewDetailsLabel,
            hasItems = hasItems,
            isExpanded = isExpanded,
            isAvailable = isAvailable,
            unavailabilityMessage = unavailabilityMessage,
            onViewDetailsClick = onViewDetailsClick,
            onAddOrderClick = onAddOrderClick,
        )

        // Items appear only while isExpanded is true; pressing view details changes nothing unless
        // the caller flips this flag in onViewDetailsClick.
        if (isExpanded) {
            // All rows share the tag "$testTag/item". With a single item, isFirst and isLast are
            // both true, and an empty list adds nothing even when expanded.
            items.forEachIndexed { index, item ->
                reorderItemRow(
                    tag = "$testTag/item",
                    item = item,
                    isFirst = index == 0,
                    isLast = index == items.lastIndex,
                )
            }
        }
    }
}

@Composable
private fun reorderHeaderRow(
    tag: String,
    title: String,
    date: String,
    imageUrl: String?,
    imageContentDescription: String?,
    viewDetailsLabel: String,
    hasItems: Boolean,
    isExpanded: Boolean,
    isAvailable: Boolean,
    unavailabilityMessage: String?,
    onViewDetailsClick: () -> Unit,
    onAddOrderClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Dimensions.m),
        horizontalArrangement = Arrangement.spacedBy(Dimensions.m),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 80dp image becomes focusable only when it has a description, so undescribed images
        // stay out of the focus order.
        AppImage(
            idPath = tag,
            source = AppImageSource.Remote(imageUrl),
            modifier = Modifier
                .size(80.dp)
                .then(
                    if (imageContentDescription != null) Modifier.focusable()
                    else Modifier
                ),
            contentDescription = imageContentDescription,
            scale = ContentScale.Fit,
        )

        // weight(1f) gives the text column whatever width is left between the image and the Plus
        // button, so long titles wrap instead of pushing the button away.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(Dimensions.xxs),
            horizontalAlignment = Alignment.Start,
        ) {
            // Needs both conditions: an unavailable order with a null or blank message looks the
            // same as an available one.
            if (!isAvailable && !unavailabilityMessage.isNullOrBlank()) {
                unavailableWarning(unavailabilityMessage)
            }

            Text(
                text = title,
                style = GalsaVikTypographyStyles.title18Bold,
            )

            Text(
                text = date,
                style = GalsaVikTypographyStyles.interface14Regular.copy(
                    color = GalsaVikColors.Text.Common.mediumEmphasis(),
                ),
            )

            // Without items there is nothing to expand, so the toggle is omitted entirely.
            if (hasItems) {
                viewDetailsButton(
                    viewDetailsLabel = viewDetailsLabel,
                    selected = isExpanded,
                    onClick = onViewDetailsClick,
                )
            }
        }

        // The title doubles as the Plus button's content description.
        ButtonIcon(
            idPath = tag,
            icon = Assets.MonotoneIconsComponents.Plus,
            onClick = onAddOrderClick,
            type = ButtonIcon.Type.Primary,
            size = ButtonIcon.Size.Small,
            contentDescription = title,
        )
    }
}

@Composable
private fun reorderItemRow(
    tag: String,
    item: QuicklyReorderTile.Item,
    isFirst: Boolean,
    isLast: Boolean,
) {
    // For three items the paddings are m/xxs, xxs/xxs and xxs/m, so neighbouring rows sit 2×xxs
    // apart. A lone item gets m above and below.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = if (isFirst) Dimensions.m else Dimensions.xxs,
                bottom = if (isLast) Dimensions.m else Dimensions.xxs,
            ),
        horizontalArrangement = Arrangement.spacedBy(Dimensions.m),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Unlike the header image, item images never get a focusable modifier, whatever their
        // description.
        AppImage(
            idPath = tag,
            source = AppImageSource.Remote(item.imageUrl),
            modifier = Modifier.size(Dimensions.xxl),
            contentDescription = item.imageContentDescription,
            scale = ContentScale.Fit,
        )

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(Dimensions.xxs),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = item.name,
                style = GalsaVikTypographyStyles.interface14Bold,
            )

            // Details render in list order, each in medium-emphasis text.
            item.details.forEach { detail ->
                Text(
                    text = detail,
                    style = GalsaVikTypographyStyles.interface14Regular.copy(
                        color = GalsaVikColors.Text.Common.mediumEmphasis(),
                    ),
                )
            }
        }
    }
}

@Composable
private fun unavailableWarning(text: String) {
    // Merging descendants makes the icon and text one accessibility node; with the icon's
    // description null, only the message is announced.
    Row(
        modifier = Modifier.semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.spacedBy(Dimensions.xxs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Tints the icon; the text below reads the same error token again rather than this value.
        val warningColor = GalsaVikColors.Text.Common.error()
        Assets.MonotoneIconsComponents.Warning.toIcon(
            contentDescription = null,
            modifier = Modifier.size(GalsaVikDynamicIconObject.icon16()),
            tint = warningColor,
        )
        Text(
            text = text,
            style = GalsaVikTypographyStyles.interface14Regular.copy(color = GalsaVikColors.Text.Common.error()),
        )
    }
}

@Composable
private fun viewDetailsButton(
    viewDetailsLabel: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // The trailing lambda supplies the chevron shown inside the text button.
    TextOnlyButton(
        text = viewDetailsLabel,
        onClick = onClick,
    ) {
        // Chevron that flips while the item breakdown is expanded
        Assets.MonotoneIconsComponents.ChevronDown.toIcon(
            contentDescription = null,
            modifier = Modifier
                .size(GalsaVikDynamicIconObject.icon16())
                .rotate(if (selected) 180f else 0f),
        )
    }
}
