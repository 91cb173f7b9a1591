/*
 * Renders one restaurant row inside a ConstraintLayout: an info block, a view-details link, a
 * warning banner, a CTA button and a bottom divider. Each child receives the same id path, built
 * from the caller's idPath plus this function's own name. The link and banner appear only when
 * their text is non-null. The button appears only when its visibility flag is set and its text is
 * non-null. Both click handlers report the restaurant id to the caller's callbacks and do nothing
 * when that id is null.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Warning
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.ralnotra.compose.ui.components.McDivider
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingSmallPrimary
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.utils.extensions.blockFocus

import shared.utils.simplifyMethodName

@Composable
fun RestaurantListItem(
    idPath: String,
    modifier: Modifier = Modifier,
    restaurantInfoData: RestaurantInfoData,
    onCtaClick: (String) -> Unit,
    onViewDetailsClick: (String) -> Unit,
    focusBlocked: Boolean = false
) {
    // The anonymous object's enclosing method yields this composable's name
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // If the method name cannot be read, composableName is empty, so an idPath of "home" becomes
    // "home/" with a trailing slash.
    val idPathToSet = "$idPath/$composableName"

    ConstraintLayout(
        modifier = modifier
            .blockFocus(focusBlocked)
            .background(Colors.backgroundSecondary())
    ) {

        // Create references for the composables to constrain
        val (restaurantInfo, viewDetailsButton, ctaButton, warningBanner, mcDivider) = createRefs()

        // Only the bottom edge of the info block is constrained, to the parent's bottom, and the
        // other items are placed relative to it.
        RestaurantInfo(
            idPath = idPathToSet,
            modifier = Modifier.constrainAs(restaurantInfo) {
                bottom.linkTo(parent.bottom)
            },
            restaurantInfoData = restaurantInfoData
        )

        restaurantInfoData.viewDetailsText?.let {
            Box(
                modifier = Modifier.constrainAs(viewDetailsButton) {
                    // The link is placed to the right of the CTA button's end edge, with its
                    // bottom aligned to the bottom of the info block.
                    start.linkTo(ctaButton.end)
                    bottom.linkTo(restaurantInfo.bottom)
                }
            ) {
                TextLink(
                    idPath = idPathToSet,
                    label = it,
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .wrapContentHeight()
                        .wrapContentWidth(),
                    onClick = {
                        restaurantInfoData.id?.let {
                            // A null restaurant id turns this click into a no-op instead of
                            // passing an empty value on.
                            onViewDetailsClick(it)
                        }
                    }
                )
            }
        }

        restaurantInfoData.warningBannerText?.let {
            Banner(
                idPath = idPathToSet,
                modifier = Modifier.constrainAs(warningBanner) {
                    // The banner sits between the view-details link and the divider, and its width
                    // stretches to fill whatever horizontal constraints it has.
                    top.linkTo(viewDetailsButton.bottom)
                    bottom.linkTo(mcDivider.top)
                    width = Dimension.fillToConstraints
                },
                text = it,
                compose = {
                    Icon(imageVector = Icons.Rounded.Warning, contentDescription = null)
                }
            )
        }

        // Both conditions must hold, so a visible flag with null text still hides the button.
        if (restaurantInfoData.ctaButtonVisible && restaurantInfoData.ctaButtonText != null) {
            FloatingSmallPrimary(
                idPath = idPathToSet,
                modifier = Modifier.constrainAs(ctaButton) {
                    // The CTA button sits to the right of the info block, with its bottom aligned
                    // to the block's bottom.
                    start.linkTo(restaurantInfo.end)
                    bottom.linkTo(restaurantInfo.bottom)
                },
                label = restaurantInfoData.ctaButtonText,
                onClick = {
                    restaurantInfoData.id?.let {
                        onCtaClick(it)
                    }
                }
            )
        }

        McDivider(
            modifier = Modifier.constrainAs(mcDivider) {
                // The divider is pinned to the parent's start and bottom edges, so it always forms
                // the row's lower border.
                start.linkTo(parent.start)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
            }
        )
    }
}
