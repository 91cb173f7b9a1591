package com.galsavik.order.orderwall

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.ui.components.AlertInline
import com.galsavik.ui.components.ButtonDefault
import com.galsavik.ui.components.ButtonDefaults
import com.galsavik.ui.components.Size
import com.galsavik.ui.components.Type
import com.galsavik.ui.customcomponents.FulfillmentTracker
import com.galsavik.ui.customcomponents.Hero
import com.galsavik.ui.customcomponents.LoginHero
import com.galsavik.ui.customcomponents.MenuGroup
import com.galsavik.ui.customcomponents.QuicklyReorderSection
import com.galsavik.ui.customcomponents.QuicklyReorderTile
import com.ralnotra.presentation.c3orderwall.C3OrderWallState
import com.ralnotra.presentation.c3orderwall.models.HeroImageType
import com.skydoves.compose.stability.runtime.TraceRecomposition
import shared.utils.simplifyMethodName

/**
 * Composable that renders the complete OrderWall content.
 *
 * @param idPath The test tag idPath for UI testing
 * @param state The current OrderWall UI state
 * @param onLoginPress Called when login button is pressed
 * @param onCategoryClick Called when a menu category is clicked
 * @param onFulfillmentTrackerClick Called when fulfillment tracker is clicked
 * @param onHowItWorksClick Called when the Order Ahead section link is clicked
 * @param onChangeMenuClick Called when the Change Menu section link is clicked
 * @param onAddOrderClick Called when "Add to Order" is clicked (passes orderId)
 * @param onViewAllOrdersClick Called when "View All Orders" is clicked
 * @param onViewDetailsClick Called when an order's details are requested (passes orderId)
 */
@Composable
@TraceRecomposition
fun OrderWallContent(
    idPath: String,
    state: C3OrderWallState.OrderWall,
    onLoginPress: () -> Unit = {},
    onCategoryClick: (MenuGroup.Category) -> Unit = {},
    onFulfillmentTrackerClick: () -> Unit = {},
    onHowItWorksClick: () -> Unit = {},
    onChangeMenuClick: () -> Unit = {},
    onAddOrderClick: (String) -> Unit = {},
    onViewAllOrdersClick: () -> Unit = {},
    onViewDetailsClick: (String) -> Unit = {},

) {
    // The anonymous object's enclosing method gives this composable's name for the test tag
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()
    // This shadows the parameter, so every child below gets the extended path. If the enclosing
    // method name can't be resolved, the tag keeps a trailing slash, e.g. "home" becomes "home/".
    val idPath = "$idPath/${composableName ?: ""}"
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag(idPath),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Warning Banner
        state.warningBanner?.let { banner ->
            AlertInline(
                idPath = idPath,
                text = banner.text,
                type = Type.Warning,
                size = Size.Small,
                a11yLabel = listOf(banner.accessibilityIconDescription, banner.text)
                    .filter { it.isNotBlank() }
                    .joinToString(", "),
            )
            // This gap is emitted only with a banner, so the tracker sits at the top when there is
            // no warning.
            Spacer(modifier = Modifier.height(Dimensions.m))
        }

        // Fulfillment Tracker
        FulfillmentTracker(
            idPath = idPath,
            state = state.fulfillmentTracker,
            onClick = onFulfillmentTrackerClick,
        )

        // Hero Section
        state.heroContent?.let { heroContent ->
            if (state.loggedIn) {
                Hero(
                    idPath = idPath,
                    title = heroContent.heroTitle,
                    buttonText = heroContent.buttonText,
                    assetName = when (heroContent.heroImageType) {
                        // This when has no else branch, so a new HeroImageType value stops
                        // compilation until both this mapping and the LoginHero one are updated.
                        // The two must stay identical.
                        HeroImageType.ONBOARDING -> "combo_meal"
                        HeroImageType.LOGIN -> "key_with_logo"
                    },
                    onButtonClick = onLoginPress,
                )
            } else {
                // This uses the same image mapping as the other branch. Only the component differs
                // with loggedIn, and both share onLoginPress.
                LoginHero(
                    idPath = idPath,
                    title = heroContent.heroTitle,
                    buttonText = heroContent.buttonText,
                    imageDescription = null,
                    icon = when (heroContent.heroImageType) {
                        HeroImageType.ONBOARDING -> "combo_meal"
                        HeroImageType.LOGIN -> "key_with_logo"
                    },
                    onClick = onLoginPress,
                )
            }

            // Spacing after hero
            Spacer(modifier = Modifier.height(Dimensions.xl))
        }

        // Convert Recent Orders to Quickly Reorder Tiles
        // START - Quickly Reorder Section
        if (state.reorder.isNotEmpty()) {
            // Because remember sits inside the if, this set is dropped whenever reorder becomes
            // empty. It starts empty again when orders come back. Ids are only ever added here,
            // and the set collapses repeated taps on the same order.
            var selectedIds by remember { mutableStateOf(setOf<String>()) }

            // In onViewDetailsClick the order is marked selected before the caller's callback
            // runs. That way the tile shows as selected even if the callback navigates away.
            QuicklyReorderSection(
                idPath = idPath,
                title = state.translations.quicklyReorderSubTitle,
                viewAllLabel = state.translations.viewAllButtonText,
                orders = state.reorder.map { order ->
                    QuicklyReorderSection.Order(
                        id = order.orderId,
                        title = order.name,
                        date = order.orderDate,
                        viewDetailsLabel = "View details",
                        imageUrl = order.thumbnailImage,
                        imageContentDescription = order.name,
                        items = order.products.map { product ->
                            QuicklyReorderTile.Item(
                                product.productId,
                                product.name,
                                product.thumbnailUrl,
                                product.name,
                                product.items,
                            )
                        }
                    )
                },
                onViewAllClick = onViewAllOrdersClick,
                onAddOrderClick = { order -> onAddOrderClick(order.id) },
                onViewDetailsClick = { order ->
                    selectedIds = selectedIds + order.id
                    onViewDetailsClick(order.id)
                },
                selectedIds = selectedIds,
            )

            // Spacing after Quickly Reorder
            Spacer(modifier = Modifier.height(Dimensions.xl))
        }
        // END - Quickly Reorder Section

        // START - Explore Menu Header
        ExploreMenuHeader(
            idPath = idPath,
            title = state.translations.exploreMenuText,
            subtitle = null,
        )

        // This spacing is unconditional, because the header and the grid always render even when
        // the category list is empty.
        Spacer(modifier = Modifier.height(Dimensions.m))

        // END - Explore Menu Header
        // START - Menu Category Grid
        MenuGroup(
            idPath = idPath,
            categories = state.menuCategory.map { category ->
                MenuGroup.Category(
                    id = category.categoryId,
                    title = category.name,
                    imageUrl = category.image,
                )
            },
            onCategoryClick = onCategoryClick,
        )

        // Spacing after Menu Category Grid
        Spacer(modifier = Modifier.height(Dimensions.xl))
        // END

        // START - Order Ahead Section
        OrderWallSection(
            idPath = idPath,
            title = state.translations.orderAheadSubTitle,
            linkText = state.translations.orderAheadButtonTitle,
            onLinkClick = onHowItWorksClick,
        )
        // END

        // Spacing between sections
        Spacer(modifier = Modifier.height(Dimensions.l))

        // START - Change Menu Section
        OrderWallSection(
            idPath = idPath,
            title = state.translations.changeMenuSubTitle,
            linkText = state.translations.changeMenuButtonTitle,
            onLinkClick = onChangeMenuClick,
        )
        // END

        // Bottom spacer
        Spacer(modifier = Modifier.height(Dimensions.xl))

        // START - Disclaimer Text
        DisclaimerText(text = state.disclaimerText)
        // END
    }
}

/**
 * Localized disclaimer text shown at the end of the order wall.
 *
 * Renders below the Change Menu section with standard body styling.
 *
 * @param text The disclaimer string; nothing is shown when it is null or blank.
 */
@Composable
private fun DisclaimerText(text: String?) {
    // isNullOrBlank smart-casts text to a non-null String for Text. Whitespace-only text is
    // treated as absent, so nothing is rendered.
    if (!text.isNullOrBlank()) {
        // focusable lets keyboard and accessibility focus reach this plain text, which has no
        // click action of its own.
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth().focusable(),
            style = GalsaVikTypographyStyles.body14Regular.copy(
                color = GalsaVikColors.Text.Common.mediumEmphasis()
            ),
        )
    }
}

/**
 * Explore Menu section header showing the title text.
 */
@Composable
private fun ExploreMenuHeader(
    idPath: String,
    title: String,
    subtitle: String?,
) {
    // mergeDescendants makes the title and subtitle one heading node, so a screen reader announces
    // them together and focus lands once.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) { heading() }
            .focusable(),
        verticalArrangement = Arrangement.spacedBy(Dimensions.xxs),
        horizontalAlignment = Alignment.Start,
    ) {
        // Section Title
        Text(
            text = title,
            style = GalsaVikTypographyStyles.title24Bold,
        )

        // Optional Subtitle
        if (!subtitle.isNullOrBlank()) {
            // Within this file the header is always given a null subtitle, so this branch does not
            // render at present.
            Text(
                text = subtitle,
                style = GalsaVikTypographyStyles.body14Regular,
            )
        }
    }
}

/**
 * Reusable component for the Order Ahead and Change Menu sections.
 *
 * Displays a title and an optional link button that triggers an action when clicked.
 *
 * @param idPath The test tag idPath for UI testing
 * @param title The sub-title text to display above the link
 * @param linkText The text for the link button - if null or blank, only title is shown
 * @param onLinkClick Callback when the link is clicked
 */
@Composable
@TraceRecomposition
private fun OrderWallSection(
    idPath: String,
    title: String,
    linkText: String?,
    onLinkClick: () -> Unit = {},
) {
    // spacedBy adds the gap only between children, so a section without a link has no trailing
    // space under its title.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Dimensions.s),
        horizontalAlignment = Alignment.Start,
    ) {
        // Section Title
        Text(
            text = title,
            modifier = Modifier.semantics { heading() }.focusable(),
            style = GalsaVikTypographyStyles.title18Bold,
        )

        // Link Button (only if link text is provided)
        if (!linkText.isNullOrBlank()) {
            // The button appears only for non-blank link text. The title always renders, so a
            // section never disappears entirely.
            ButtonDefault(
                idPath = idPath,
                label = linkText,
                onClick = { onLinkClick() },
                style = ButtonDefaults.Secondary.ExtraSmall,
            )
        }
    }
}
