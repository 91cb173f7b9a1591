package com.ralnotra.ordering.checkout.pickup.order.layout

import android.content.Context
import com.ralnotra.core.delegates.layout.buildLayout
import com.ralnotra.ordering.checkout.pickup.order.UiState
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.dataprovider.resources.RemoteStringHelper

fun UiState.SelfRecovery.buildItems(
    context: Context,
    translations: RemoteStringHelper
): List<AdapterDelegateItem> = context.buildLayout(translations, this) {
    headline1(
        text = translations.getResourceString(SSELFRECOVERYORDERNEEDHELP),
        alignCenter = true
    )
    space()
    // When summaryLoading is false, takeIf yields null and the restaurant phone is shown. While
    // loading, a large skeleton takes its place.
    summaryLoading.takeIf { it }?.let { skeletonText(size = LARGE) }
        ?: subheader(text = restaurantPhone)
    underlineText(translations.getResourceString(SSELFRECOVERYCALLRESTAURANT))
}
