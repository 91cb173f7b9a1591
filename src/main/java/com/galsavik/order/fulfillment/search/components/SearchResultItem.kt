/*
 * Renders one address search result as a full-width column on the interactive surface colour. The
 * first line is the address name, passed with the search text to buildHighlightedAnnotatedString
 * using a regular 18 base span style and a bold 18 highlight span style. The second line is the
 * address description in body 14. The test tag appends this function's simplified name to the
 * caller's idPath.
 */
package com.galsavik.order.fulfillment.search.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.order.fulfillment.search.util.buildHighlightedAnnotatedString
import com.ralnotra.core.geolocation.SearchAddressData

import shared.utils.simplifyMethodName

@Composable
fun SearchResultItem(
    modifier: Modifier = Modifier,
    searchResult: SearchAddressData,
    searchText: String,
    idPath: String,
) {
    // Name of this composable, resolved via an anonymous object's enclosing method, used in the test tag
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()
    // Background comes before padding in the chain, so the vertical padding sits inside the
    // coloured area. If the name lookup yields null, the tag ends in a bare slash: idPath "list"
    // gives "list/".
    Column(
        modifier =
            modifier
                .testTag(
                    "$idPath/${composableName ?: ""}",
                ).fillMaxWidth()
                .background(
                    color = GalsaVikColors.Fill.Surface.interactiveLayer,
                ).padding(
                    vertical = Dimensions.xxxs,
                ),
        verticalArrangement = Arrangement.spacedBy(Dimensions.xxxs),
        horizontalAlignment = Alignment.Start,
    ) {
        // A null addressName becomes an empty string, so the styled text is still built rather
        // than skipped.
        Text(
            text =
                buildHighlightedAnnotatedString(
                    text = searchResult.addressName.orEmpty(),
                    highlight = searchText,
                    baseStyle = GalsaVikTypographyStyles.interface18Regular.toSpanStyle(),
                    highlightStyle = GalsaVikTypographyStyles.interface18Bold.toSpanStyle(),
                ),
        )
        // A null description still emits this Text, so the spacedBy gap below the name remains.
        Text(
            text = searchResult.addressDescription.orEmpty(),
            style = GalsaVikTypographyStyles.body14Regular,
        )
    }
}
