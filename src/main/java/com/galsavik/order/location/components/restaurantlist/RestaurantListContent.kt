/*
 * Lays out the restaurant list sheet as a lazy column of three items: a title, a search button
 * row, and either an empty-state panel or a tappable restaurant list. RestaurantListContent builds
 * the test id path, chooses a height modifier by orientation and passes everything to the
 * LazyListScope extension that emits the items. Nothing here changes state; each tap becomes a
 * C3OrderLocationEvent passed to onEvent.
 */
package com.galsavik.order.location.components.restaurantlist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.order.location.model.RestaurantListTranslations
import com.galsavik.ui.components.ListTappable
import com.galsavik.ui.customcomponents.InAppEmptyError
import com.galsavik.ui.customcomponents.InAppEmptyErrorButton
import com.galsavik.ui.customcomponents.ListLocation
import com.galsavik.ui.customcomponents.SearchButton
import com.ralnotra.gmao.design_assets.Assets
import com.ralnotra.presentation.c3orderlocation.C3OrderLocationEffect
import com.ralnotra.presentation.c3orderlocation.C3OrderLocationEvent
import com.ralnotra.presentation.c3orderlocation.models.RestaurantListState
import shared.utils.extensions.isLandscape
import shared.utils.simplifyMethodName

@Composable
fun RestaurantListContent(
    idPath: String,
    modifier: Modifier,
    restaurantList: C3OrderLocationEffect.ShowRestaurantList,
    translations: RestaurantListTranslations,
    onEvent: (C3OrderLocationEvent) -> Unit,
    enableDescriptiveSlot: Boolean
) {
    // Adds this function's simplified name to idPath, using the same enclosing-method lookup as
    // the status row, so the items' tags nest under the list's tag.
    val idxlc = "$idPath/${object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""}"
    // In portrait the primary item is capped at 150 dp, and in landscape no height is set. Only
    // the empty-state panel applies this modifier; the populated list does not.
    val lazyListHeight: Modifier = if (isLandscape())
        Modifier
    else
        Modifier.height(150.dp)

    LazyColumn(
        modifier = modifier
            .testTag(idxlc)
            .fillMaxSize()
            .background(GalsaVikColors.Fill.Surface.mainLayer),
    ) {
        // Passes the extended id as idPath and the caller's original id as backPath, so items can
        // be tagged under either one.
        RestaurantListContentModalBottomSheet(
            primaryItemModifier = lazyListHeight,
            translations = translations,
            restaurantList = restaurantList,
            idPath = idxlc,
            backPath = idPath,
            onEvent = onEvent,
            enableDescriptiveSlot = enableDescriptiveSlot,
        )
    }
}

/**
 * The sheet's list section: the title, the search row and the restaurants (or the empty state).
 * A list item opens the restaurant's details; the descriptive slot carries the limited-restaurant
 * banner's description under the list header.
 */
fun LazyListScope.RestaurantListContentModalBottomSheet(
    primaryItemModifier: Modifier,
    translations: RestaurantListTranslations,
    restaurantList: C3OrderLocationEffect.ShowRestaurantList,
    idPath: String,
    backPath: String,
    onEvent: (C3OrderLocationEvent) -> Unit,
    enableDescriptiveSlot: Boolean,
) {
    item {
        Text(
            text = translations.bottomSheetTitle,
            modifier = Modifier.testTag("$idPath/title32Bold"),
            style = GalsaVikTypographyStyles.title32Bold,
        )
    }
    item {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Dimensions.s),
            verticalAlignment = Alignment.Bottom,
        ) {
            // Gets backPath rather than the list's extended id, and shows the current search value
            // from the effect.
            SearchButton(
                modifier = Modifier.weight(1f),
                idPath = backPath,
                label = translations.searchFieldHeader,
                value = restaurantList.restaurantSearchButton.searchValue,
                onClick = { onEvent(C3OrderLocationEvent.SearchButtonPressed) },
            )
        }
    }
    // The banner description appears as the list subheading only when enableDescriptiveSlot is
    // true and a banner with a description exists; otherwise the subheading is null.
    item {
        // If a filter is active, an empty list shows the filter-result message and a button that
        // sends FilterButtonPressed. With no filter, it shows the state's own description and no
        // button. A populated list keys its rows by restaurantId and sends
        // RestaurantDetailsPressed with that id when tapped. Each row shows mainLabel, falling
        // back to restaurantName, and a missing subLabel becomes an empty address.
        when (val listState = restaurantList.restaurantListState) {
            is RestaurantListState.EmptyRestaurantList -> InAppEmptyError(
                idPath = idPath,
                title = listState.emptyListTitle,
                modifier = Modifier.fillMaxWidth().then(primaryItemModifier),
                description = if (restaurantList.restaurantFilter.hasActiveFilter)
                    translations.emptyRestaurantFilterResultMessage else listState.emptyListDescription,
                image = Assets.IllustrationsGallery.Restaurant,
                button1 = if (restaurantList.restaurantFilter.hasActiveFilter) InAppEmptyErrorButton(
                    translations.emptyRestaurantFilterResultButtonText,
                ) { onEvent(C3OrderLocationEvent.FilterButtonPressed) } else null,
            )
            is RestaurantListState.PopulatedRestaurantList -> ListTappable(
                idPath = idPath,
                heading = translations.nearbyRestaurantHeader,
                subheading = restaurantList.limitedRestaurantBanner?.limitedRestaurantDescription
                    ?.takeIf { enableDescriptiveSlot },
                items = listState.restaurants,
                onClick = { onEvent(C3OrderLocationEvent.RestaurantDetailsPressed(it.restaurantId)) },
                key = { it.restaurantId },
                itemContent = {
                    ListLocation(
                        idPath = idPath,
                        restaurantName = it.mainLabel ?: it.restaurantName,
                        restaurantAddress = it.subLabel.orEmpty(),
                        subtitle = it.headerLabel,
                        status = it.status,
                        statusName = it.statusName,
                        statusDetail = it.displayTime,
                    )
                },
            )
        }
    }
}
