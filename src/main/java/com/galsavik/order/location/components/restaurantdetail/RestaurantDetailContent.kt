/*
 * Builds the restaurant detail sheet as a scrolling list of sections: key info with map and action
 * buttons, opening hours per category, remarks, facilities and contact rows.
 * RestaurantDetailContent takes one RestaurantDetails model and one translations object and hands
 * slices of them to the section composables below. None of the sections holds state of its own;
 * every tap becomes a C3OrderLocationEvent sent up through the single onEvent callback, so whoever
 * owns that callback decides what happens, including the favourite flag that comes back in new
 * details. The hours, facilities and contact sections render nothing for null or empty input,
 * while the remarks section always renders.
 */
package com.galsavik.order.location.components.restaurantdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.order.location.model.RestaurantDetailTranslations
import com.galsavik.ui.components.ButtonDefault
import com.galsavik.ui.components.ButtonDefaults
import com.galsavik.ui.components.ButtonGroupDefaults
import com.galsavik.ui.components.ButtonIcon
import com.ralnotra.core.utils.isNotNullOrEmpty
import com.ralnotra.gmao.design_assets.Assets
import com.ralnotra.presentation.c3orderlocation.C3OrderLocationEvent
import com.ralnotra.presentation.restaurantfinder.models.c3.ContactInfo
import com.ralnotra.presentation.restaurantfinder.models.c3.RestaurantDetails
import shared.utils.simplifyMethodName

/**
 * Root of the sheet. It draws a surface background with rounded top corners and spaces the
 * sections Dimensions.xl apart.
 */
@Composable
fun RestaurantDetailContent(
    modifier: Modifier = Modifier,
    restaurantDetails: RestaurantDetails,
    translations: RestaurantDetailTranslations,
    idPath: String,
    onEvent: (C3OrderLocationEvent) -> Unit
) {
    // The enclosing method of an anonymous object gives this composable's name for the test tag
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()
    // When no method name is found, the path ends in a bare slash, so idPath "root" gives "root/"
    // and not "root/null".
    val composableIdPath = "$idPath/${composableName ?: ""}"
    // Each section is its own lazy item, so Compose composes only the sections that are near the
    // visible area.
    LazyColumn(
        modifier = modifier
            .testTag(composableIdPath)
            .fillMaxSize()
            .background(
                color = GalsaVikColors.Fill.Surface.mainLayer,
                shape = RoundedCornerShape(
                    topStart = Dimensions.xl,
                    topEnd = Dimensions.xl
                )
            ),
        verticalArrangement = Arrangement.spacedBy(Dimensions.xl)
    ) {
        // Only this section receives the extended composableIdPath. The sections further down get
        // the caller's plain idPath, so their test tags are not nested under this composable's
        // name.
        item {
            LocationKeyInfo(
                details = restaurantDetails,
                idPath = composableIdPath,
                onEvent = onEvent,
                translations = translations
            )
        }
        item {
            CategoryHoursList(
                title = translations.openingHoursTitle,
                categories = restaurantDetails.categoryOpeningHours,
                onEvent = onEvent,
                idPath = idPath
            )
        }
        // Remarks always get an item. A null remarksInfo becomes an empty body, so the heading
        // still shows with a blank text below it.
        item {
            Info(
                title = translations.remarksInfoTitle,
                body = restaurantDetails.remarksInfo ?: ""
            )
        }
        // The facilities list may be null. AvailableServices checks for that itself, which leaves
        // an empty item behind.
        item {
            AvailableServices(
                title = translations.facilitiesTitle,
                services = restaurantDetails.facilities
            )
        }
        // A null contactInfo is passed through as is, and ContactInfo then draws nothing.
        item {
            ContactInfo(
                info = restaurantDetails.contactInfo,
                translations = translations,
                onEvent = onEvent,
                idPath = idPath
            )
        }
    }
}

/**
 * Groups the map location with the favourite and order buttons, Dimensions.m apart. Null street
 * address, city and display time become empty strings before they reach MapLocation.
 */
@Composable
fun LocationKeyInfo(
    details: RestaurantDetails,
    idPath: String,
    onEvent: (C3OrderLocationEvent) -> Unit,
    translations: RestaurantDetailTranslations,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Dimensions.m),
        horizontalAlignment = Alignment.Start,
    ) {
        MapLocation(
            idPath = idPath,
            restaurantName = details.restaurantName,
            restaurantStreetAddress = details.restaurantStreetAddress.orEmpty(),
            city = details.city.orEmpty(),
            status = details.status,
            displayTime = details.displayTime.orEmpty(),
            statusName = details.statusName
        )
        // The order button selects the restaurant of these details. The heart only reports
        // the tap, and the favourite state comes back through details.isFavorite.
        ButtonGroups(
            label = idPath,
            translations = translations,
            isFavorite = details.isFavorite.isFavorite,
            accessibilityText = details.isFavorite.accessibilityText,
            onPrimaryClick = { onEvent(C3OrderLocationEvent.SelectRestaurant(details.restaurantId)) },
            onSecondaryClick = { onEvent(C3OrderLocationEvent.FavoriteButtonPressed) }
        )
    }
}

/**
 * Shows a heading followed by one body text per facility, in list order. A null or empty list
 * skips the whole column, heading included.
 */
@Composable
fun AvailableServices(
    title: String,
    services: List<String>?,
) {
    if (services.isNotNullOrEmpty()) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(Dimensions.xs),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                modifier = Modifier.semantics { heading() },
                style = GalsaVikTypographyStyles.title18Bold
            )
            // The safe call keeps the loop a no-op if services is null, even though the check
            // above already excludes that case.
            services?.forEach {
                Text(
                    text = it,
                    style = GalsaVikTypographyStyles.body14Regular
                )
            }
        }
    }
}

/**
 * Pairs the favourite heart icon with the order button. The same label serves as the group label
 * and as the idPath of both buttons, so the two buttons share that id prefix.
 */
@Composable
fun ButtonGroups(
    label: String,
    translations: RestaurantDetailTranslations,
    isFavorite: Boolean,
    accessibilityText: String,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
) {
    // The icon only mirrors the isFavorite flag it receives. Tapping does not flip it here, so the
    // filled heart appears only after the caller passes true.
    val heartIcon = if (isFavorite) {
        Assets.MonotoneIconsComponents.HeartFilled
    } else {
        Assets.MonotoneIconsComponents.Heart
    }

    // Arguments are positional: modifier, label, then the icon slot, then the filled button slot.
    ButtonGroupDefaults.InlineIconAndFill(
        Modifier,
        label,
        {
            ButtonIcon(
                idPath = label,
                icon = heartIcon,
                onClick = onSecondaryClick,
                type = ButtonIcon.Type.Secondary,
                size = ButtonIcon.Size.Medium,
                contentDescription = accessibilityText
            )
        },
        {
            // The button text comes from translations, and no icon asset is passed here even
            // though a leading placement is set.
            ButtonDefault(
                idPath = label,
                label = translations.selectRestaurantButtonTitle,
                onClick = onPrimaryClick,
                placement = ButtonDefaults.IconPlacement.Leading
            )
        }
    )
}

/**
 * Renders the phone and directions rows, or nothing at all when info is null. A null phone or
 * address still renders its row, with an empty link text.
 */
@Composable
fun ContactInfo(
    info: ContactInfo?,
    translations: RestaurantDetailTranslations,
    onEvent: (C3OrderLocationEvent) -> Unit,
    idPath: String,
) {
    info?.let {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(Dimensions.xl),
            horizontalAlignment = Alignment.Start,
        ) {
            // Tapping this row only emits PhoneButtonPressed and does not carry the number, so the
            // handler must take the phone number from its own state.
            IconTitleWithLink(
                idPath = idPath,
                icon = Assets.MonotoneIconsComponents.MobilePhone,
                title = translations.callButtonTitle,
                link = info.phone.orEmpty(),
                linkContentDescription = translations.callButtonAccessibilityHint,
                onLinkClick = { onEvent(C3OrderLocationEvent.PhoneButtonPressed) }
            )

            // The directions row works the same way, emitting DirectionButtonPressed without the
            // address.
            IconTitleWithLink(
                idPath = idPath,
                icon = Assets.MonotoneIconsComponents.MapMarker,
                title = translations.directionButtonTitle,
                link = info.address.orEmpty(),
                linkContentDescription = translations.directionButtonAccessibilityHint,
                onLinkClick = { onEvent(C3OrderLocationEvent.DirectionButtonPressed) }
            )
        }
    }
}

/**
 * Lists opening hours per category under a heading. A null or empty category list renders nothing.
 */
@Composable
fun CategoryHoursList(
    title: String,
    categories: List<RestaurantDetails.OpeningHoursCategory>?,
    onEvent: (C3OrderLocationEvent) -> Unit,
    idPath: String,
) {
    if (categories.isNotNullOrEmpty()) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                modifier = Modifier.semantics { heading() },
                style = GalsaVikTypographyStyles.body18Bold
            )
            // The column uses Arrangement.Top, which adds no gaps between children, so this spacer
            // supplies the only space between the heading and the rows.
            Spacer(modifier = Modifier.height(Dimensions.xs))
            categories?.forEach {
                // Inside the click lambda, `it` is the forEach category. Each row therefore sends
                // the opening hours press of its own category, not the whole restaurant details.
                CategoryHours(
                    title = it.title,
                    openingHoursRange = it.openingHours.openingHoursRange,
                    openingHoursContentDescription = it.openingHours.openingHoursAccessibilityRange.orEmpty(),
                    idPath = idPath,
                    onClick = { onEvent(C3OrderLocationEvent.OpeningHoursPressed(it.title)) }
                )
            }
        }
    }
}

/**
 * A heading with a single body text below it. An empty body still takes its place in the column.
 */
@Composable
fun Info(
    title: String,
    body: String,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Dimensions.xs),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            modifier = Modifier.semantics { heading() },
            style = GalsaVikTypographyStyles.title18Bold
        )
        Text(text = body,
             style = GalsaVikTypographyStyles.body14Regular)
    }
}
