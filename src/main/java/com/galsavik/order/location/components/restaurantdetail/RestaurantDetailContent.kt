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
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
import com.galsavik.ui.components.ButtonGroupDefaults
import com.ralnotra.core.utils.isNotNullOrEmpty
import com.ralnotra.gmao.design_assets.Assets
import com.ralnotra.presentation.c3orderlocation.C3OrderLocationEvent
import com.ralnotra.presentation.restaurantfinder.models.c3.ContactInfo
import com.ralnotra.presentation.restaurantfinder.models.c3.RestaurantDetails
import shared.utils.simplifyMethodName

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
    // If the enclosing method name can't be resolved, the tag still gets the slash but nothing
    // after it. For example, an idPath of "screen" gives "screen/".
    val composableIdPath = "$idPath/${composableName ?: ""}"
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
        // Each section is its own lazy item. A section that draws nothing still takes an item
        // slot, so the xl gap around it stays.
        item {
            LocationKeyInfo(
                details = restaurantDetails,
                idPath = composableIdPath,
                onEvent = onEvent,
                translations = translations
            )
        }
        item {
            AvailableServices(
                title = translations.titleServicesTitle,
                services = restaurantDetails.servicesTranslations
            )
        }
        // Payment options reuse the service list layout, so both sections look the same and hide
        // when empty.
        item {
            AvailableServices(
                title = translations.titlePaymentOptionsTitle,
                services = restaurantDetails.paymentOptions
            )
        }
        item {
            RestaurantVoluntaryCapacity(
                title = translations.crowdednessHeader,
                progressBarTitle = translations.crowdednessProgressBarTitle,
                voluntaryCapacity = restaurantDetails.voluntaryCapacity
            )
        }
        item {
            CategoryHoursList(
                title = translations.titleOpeningHours,
                categories = restaurantDetails.openingHoursCategories,
                onEvent = onEvent,
                openLabel = translations.titleOpenNow
            )
        }
        // This section has no empty check, unlike the others, so its heading always shows even
        // when the body text is empty.
        item {
            Info(
                title = translations.titleFaceMaskSubTitle,
                body = translations.detailsInfoStr
            )
        }
        // Contact links are tagged under the caller's idPath, not under composableIdPath like the
        // key info above.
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
        // Nullable detail fields fall back to empty strings because MapLocation takes non-null
        // text.
        MapLocation(
            idPath = idPath,
            location = details.restaurantName,
            address = details.restaurantStreetAddress.orEmpty(),
            distance = details.city.orEmpty(),
            status = details.status,
            displayText = details.displayTime.orEmpty(),
            accessibilityLabel = details.statusName
        )
        // The order button sends Action with the full restaurant details. The heart only reports
        // the tap, and the favourite state comes back through details.isFavorite.
        ButtonGroups(
            label = idPath,
            translations = translations,
            isFavorite = details.isFavorite.isFavorite,
            accessibilityText = details.isFavorite.accessibilityText,
            onPrimaryClick = { onEvent(RestaurantDetailEvent.Action(details)) },
            onSecondaryClick = { onEvent(RestaurantDetailEvent.FavoriteClick) }
        )
    }
}

@Composable
fun AvailableServices(
    title: String,
    services: List<String>,
) {
    // A null or empty list hides the whole section, heading included, so no title is left with
    // nothing under it.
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
            services.forEach {
                Text(
                    text = it,
                    style = GalsaVikTypographyStyles.body14Regular
                )
            }
        }
    }
}

@Composable
fun ButtonGroups(
    label: String,
    translations: RestaurantDetailTranslations,
    isFavorite: Boolean,
    accessibilityText: String,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
) {
    // The icon follows the isFavorite passed in, so it flips only when a new value is recomposed
    // in, not on the tap itself.
    val heartIcon = if (isFavorite) {
        Assets.MonotoneIconsComponents.HeartFilled
    } else {
        Assets.MonotoneIconsComponents.Heart
    }

    // The arguments are positional: the heart icon button comes before the order button.
    ButtonGroupDefaults.InlineIconAndFill(
        Modifier,
        label,
        {
            IconButton(
                onClick = onSecondaryClick,
                modifier = Modifier.testTag(label)
            ) {
                Icon(
                    painter = heartIcon.painter(),
                    contentDescription = accessibilityText
                )
            }
        },
        {
            Button(
                onClick = onPrimaryClick,
                modifier = Modifier.testTag(label)
            ) {
                Text(text = translations.orderButtonTitle)
            }
        }
    )
}

@Composable
fun ContactInfo(
    info: ContactInfo?,
    translations: RestaurantDetailTranslations,
    onEvent: (C3OrderLocationEvent) -> Unit,
    idPath: String,
) {
    // With no contact info the whole block is skipped. A null phone or address still shows its
    // row, with empty link text.
    info?.let {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(Dimensions.xl),
            horizontalAlignment = Alignment.Start,
        ) {
            IconTitleWithLink(
                idPath = idPath,
                icon = Assets.MonotoneIconsComponents.MobilePhone,
                title = translations.callButtonTitle,
                link = info.phone.orEmpty(),
                accessibilityLabel = translations.callButtonAccessibilityHint,
                linkClick = { onEvent(RestaurantDetailEvent.CallClick) }
            )

            IconTitleWithLink(
                idPath = idPath,
                icon = Assets.MonotoneIconsComponents.MapMarker,
                title = translations.directionButtonTitle,
                link = info.address.orEmpty(),
                accessibilityLabel = translations.directionButtonAccessibilityHint,
                linkClick = { onEvent(RestaurantDetailEvent.DirectionsClick) }
            )
        }
    }
}

@Composable
fun CategoryHoursList(
    title: String,
    categories: List<RestaurantDetails.OpeningHoursCategory>,
    onEvent: (C3OrderLocationEvent) -> Unit,
    openLabel: String,
) {
    // As with the service lists, a null or empty list hides the heading as well as the rows.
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
            // Arrangement.Top adds no spacing, so the gap under the heading comes from this fixed
            // spacer.
            Spacer(modifier = Modifier.height(Dimensions.xs))
            categories.forEach {
                // Inside the click lambda, `it` is the forEach category. Each row therefore sends
                // an Action carrying its own category, not the whole restaurant details.
                CategoryHours(
                    title = it.title,
                    timeInfo = it.openingHours.openingHoursRange,
                    openLabel = openLabel,
                    accessibilityLabel = it.openingHours.openingHoursAccessibilityRange.orEmpty(),
                    onEvent = { onEvent(RestaurantDetailEvent.Action(it)) }
                )
            }
        }
    }
}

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
