/*
 * Draws a filter bar made of a round clear button followed by a lazy list of filter pills, with an
 * optional divider underneath. The clear button's icon and spoken description both switch on
 * filtersApplied. Each pill shows its filter's enabled flag and reports the filter id through
 * onFilterClick; it does not change that flag itself, so new state has to come back in through
 * filters. Id paths form a hierarchy: the caller's path, then this composable's name, then each
 * filter id. isFocusBlocked is passed to both the pill list and each pill.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.ralnotra.compose.ui.R
import com.ralnotra.compose.ui.components.McDivider
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButtonQuaternary
import com.ralnotra.compose.ui.utils.extensions.blockFocus
import com.ralnotra.presentation.restaurantfinder.models.RestaurantFilter
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

import shared.utils.simplifyMethodName

/**
 * Both callbacks are optional. A null onClearClick is handed to the button as is, and a null
 * onFilterClick makes pill taps do nothing because of the safe call.
 */
@Composable
fun FilterRow(
    idPath: String,
    modifier: Modifier,
    accessibilityFilterDescription: String,
    accessibilityFiltersAppliedDescription: String,
    filters: List<RestaurantFilter>,
    filtersApplied: Boolean = false,
    showDivider: Boolean = false,
    onClearClick: (() -> Unit)? = null,
    onFilterClick: ((id: String) -> Unit)? = null,
    isFocusBlocked: Boolean = false
) {
    // The local object's enclosing method gives the composable's own name for the id path.
    val composableName: String = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // If the name resolves to "FilterRow" and idPath is "home", this gives "home/FilterRow", and
    // pills become "home/FilterRow/<id>". If the enclosing-method lookup returns null, the path
    // ends in a bare slash.
    val nodePath = "$idPath/$composableName"
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Padding comes before size, so the 44dp box sits inside the horizontal padding, and
            // the slot is 44dp plus two small spacings wide.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .background(Color.Transparent)
                    .padding(
                        start = SpatialSystem.small.value.dp,
                        top = 0.dp,
                        end = SpatialSystem.small.value.dp,
                        bottom = 0.dp
                    )
                    .size(44.dp),
                contentAlignment = Alignment.Center
            ) {
                // For a description "A" and applied text "B", the label reads "A, B" when filters
                // are applied and "A" otherwise. The icon's own description is null because the
                // button already carries one, and the unspecified tint keeps the drawable's
                // colours.
                RoundIconButtonQuaternary(
                    idPath = nodePath,
                    modifier = Modifier
                        .width(SpatialSystem.xxxlarge.value.dp)
                        .height(SpatialSystem.xxxlarge.value.dp),
                    onClick = onClearClick,
                    contentDescription = accessibilityFilterDescription +
                            if (filtersApplied) ", $accessibilityFiltersAppliedDescription" else "",
                    content = {
                        Icon(
                            painter = painterResource(
                                if (filtersApplied) R.drawable.tokens_icons_24_pixels_delete else R.drawable.clear_off_state_dark
                            ),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = Color.Unspecified
                        )
                    }
                )
            }
            // fillMaxWidth gives the pill list the width left after the clear button.
            Pills(
                modifier = Modifier
                    .blockFocus(isFocusBlocked)
                    .wrapContentHeight()
                    .padding(top = SpatialSystem.small.value.dp, bottom = SpatialSystem.small.value.dp)
                    .fillMaxWidth(),
                idPath = nodePath,
            ) {
                // The index is ignored, and each pill's path uses item.id, so two filters with the
                // same id get the same path.
                itemsIndexed(filters) { _, item ->
                    Pill(
                        idPath = "$nodePath/${item.id}",
                        label = item.name,
                        checked = item.enabled,
                        onClick = { onFilterClick?.invoke(item.id) },
                        isFocusBlocked = isFocusBlocked,
                    )
                }
            }
        }

        // The divider sits below the whole row, inside the outer column.
        if (showDivider) {
            McDivider()
        }
    }

}
