/*
 * Groups the text strings of the order location screens into one immutable value, nested by screen
 * area: map, dialogs, list and detail. It holds only data, and as data classes the types compare,
 * hash and copy by their field values.
 */
package com.galsavik.order.location.model

/**
 * Every field is a non-null String or group with no default, so each instance must be built with a
 * full set of texts.
 */
data class OrderLocationTranslations(
    val backButtonAccessibilityText: String,
    val map: MapTranslations,
    val dialog: DialogTranslations,
    val list: ListTranslations,
    val detail: DetailTranslations
) {
    /**
     * Texts for the map view, including the title, message and two buttons of the location request
     * prompt.
     */
    data class MapTranslations(
        val searchThisAreaText: String,
        val findMyLocationAccessibilityText: String,
        val locationRequestTitle: String,
        val locationRequestMessage: String,
        val locationRequestSettingsButton: String,
        val locationRequestCancelButton: String
    )

    /**
     * Texts for two dialogs, each with a title and body; only the second has two buttons.
     */
    data class DialogTranslations(
        val mopUnavailableTitle: String,
        val mopUnavailableBody: String,
        val closeButtonText: String,
        val noCompatibleMapTitle: String,
        val noCompatibleMapBody: String,
        val noCompatibleMapShowInStoreButton: String,
        val noCompatibleMapCancelButton: String
    )

    /**
     * Texts for the list, its search field, its empty filter result and three section headers.
     */
    data class ListTranslations(
        val listFilterAccessibilityText: String,
        val searchFieldHeader: String,
        val searchFieldAccessibility: String,
        val emptyRestaurantFilterResultMessage: String,
        val emptyRestaurantFilterResultButtonText: String,
        val bottomSheetTitle: String,
        val nearbyRestaurantHeader: String,
        val favoriteRestaurantHeader: String,
        val recentRestaurantHeader: String
    )

    /**
     * Texts for the detail view, pairing call and direction button titles with their accessibility
     * hints.
     */
    data class DetailTranslations(
        val callButtonTitle: String,
        val callButtonAccessibilityHint: String,
        val directionButtonTitle: String,
        val directionButtonAccessibilityHint: String,
        val facilitiesTitle: String,
        val selectRestaurantButtonTitle: String,
        val remarksInfoTitle: String,
        val openingHoursTitle: String
    )
}
