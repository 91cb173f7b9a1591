/*
 * Fills a lazy list with the country options whose text matches the current query. When the filter
 * returns nothing, it adds one item built from the selected code and the whole options object. It
 * then adds one row per filtered country, and each row gets a content type and an item body that
 * shares the selection callback.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.input.TextFieldValue
import com.ralnotra.compose.feature.phonenumber.CountryOptionsItemContent
import com.ralnotra.compose.feature.phonenumber.CountryOptionsItemTransform
import com.ralnotra.compose.feature.phonenumber.CountryOptionsItemTypes
import com.ralnotra.presentation.countryoptionslist.CountryOptionsListState
import com.ralnotra.presentation.countryoptionslist.models.CountryOptionsListItem

class CountryOptionsListContent(
    val options: CountryOptionsListState.CountryOptionsList,
    val queryState: MutableState<TextFieldValue>,
    val selectedCode: String,
    val onSelect: (CountryOptionsListItem) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // Reading queryState.value here ties the emitted items to the current query text.
        val query = queryState.value.text
        val filteredItems = this.options.getFilteredCountries.invoke(query)
        // When the filter finds nothing, this placeholder item is built from selectedCode and the
        // full options object, not from the empty list.
        if (filteredItems.isEmpty()) {
            val selectedCode = this.selectedCode
            val options = this.options
            scope.item(
                content = composableLambdaInstance(
                    -457725146,
                    true,
                    CountryOptionsListItemLambda(
                        selectedCode = selectedCode,
                        options = options,
                    )
                ) as @Composable LazyItemScope.() -> Unit
            )
        }
        // With an empty result this count is 0, so items() adds no rows and only the placeholder
        // above shows.
        val itemSize = filteredItems.size
        // A null key makes rows keyed by position, while contentType comes from the filtered list
        // through CountryOptionsItemTransform.
        scope.items(
            count = itemSize,
            key = null,
            contentType = CountryOptionsItemTypes(
                CountryOptionsItemTransform,
                filteredItems
            ),
            itemContent = composableLambdaInstance(
                802480018,
                true,
                CountryOptionsItemContent(
                    filteredItems,
                    selectedCode,
                    onSelect
                )
            ) as @Composable LazyItemScope.(Int) -> Unit
        )
    }
}
