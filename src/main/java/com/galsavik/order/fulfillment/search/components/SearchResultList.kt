/*
 * Shows a headed, tappable list of address search results, drawing each row with SearchResultItem
 * and the shared search text, and passes the tapped SearchAddressData to onItemClick.
 */
package com.galsavik.order.fulfillment.search.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.galsavik.ui.components.ListTappable
import com.ralnotra.core.geolocation.SearchAddressData

import shared.utils.simplifyMethodName

@Composable
fun SearchResultList(
    modifier: Modifier = Modifier,
    searchResult: List<SearchAddressData>,
    title: String,
    idPath: String,
    onItemClick: (SearchAddressData) -> Unit,
    searchText: String,
) {
    // Name of this composable, resolved via an anonymous object's enclosing method, used in the test tag
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()
    // Rows receive this path as their idPath, so each row's tag nests under it: idPath "a" gives
    // "a/<list name>/<item name>".
    val taggedPath = "$idPath/${composableName ?: ""}"
    // With no results nothing is composed, not even the heading.
    if (searchResult.isNotEmpty()) {
        ListTappable(
            modifier = modifier,
            idPath = taggedPath,
            heading = title,
            items = searchResult,
            onClick = onItemClick,
            itemContent = { item ->
                SearchResultItem(
                    searchResult = item,
                    searchText = searchText,
                    idPath = taggedPath,
                )
            },
        )
    }
}
