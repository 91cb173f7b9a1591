package com.galsavik.order.location.components.restaurantlist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.order.location.model.RestaurantListTranslations
import com.ralnotra.presentation.c3orderlocation.C3OrderLocationEffect
import com.ralnotra.presentation.c3orderlocation.C3OrderLocationEvent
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
    // The id is idPath plus "/" plus the simplified name of the enclosing function. It is used as
    // this list's test tag.
    val idxlc = "$idPath/${object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""}"
    // In landscape the primary item keeps its natural height. In portrait it is fixed at 150dp.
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
        // The sheet receives the extended id as idPath and the caller's unextended path as
        // backPath.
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
