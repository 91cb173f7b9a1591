/*
 * Renders one order product as a full-width vertical block: its image, a row with its name and
 * quantity, and then each choice with its nested choices and customizations shown as indented
 * lines. Every element gets a test tag built from the caller's path plus this composable's name,
 * so the tags form a slash-separated hierarchy. ProductChoiceLine supplies the shared muted text
 * style for the indented lines.
 */
package com.galsavik.ui.customcomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.ui.AppImage
import com.galsavik.ui.AppImageSource
import com.ralnotra.presentation.c3order.models.OrderProductItem
import shared.utils.simplifyMethodName

@Composable
internal fun ProductListItem(
    product: OrderProductItem,
    internalIdPath: String,
) {
    // The anonymous object's enclosing method gives this composable's name for the test tag path.
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()
    // If the enclosing method name is unavailable, the tag ends with a bare slash, for example
    // "order/" for an internalIdPath of "order".
    val id = "$internalIdPath/${composableName.orEmpty()}"
    Column(Modifier.fillMaxWidth().testTag(id), verticalArrangement = Arrangement.Top) {
        // ContentScale.Fit keeps the whole image visible inside the fixed Dimensions.xxxl square,
        // without cropping it.
        AppImage(
            id,
            AppImageSource.Remote(product.imageUrl),
            Modifier.size(Dimensions.xxxl),
            contentDescription = null,
            scale = ContentScale.Fit
        )
        Row(
            Modifier.fillMaxWidth().testTag("$id/name_row"),
            horizontalArrangement = Arrangement.spacedBy(Dimensions.l),
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the name all the width the quantity doesn't use, so a long name
            // wraps instead of pushing the quantity out of the row.
            Text(
                text = product.name,
                modifier = Modifier.weight(1f).testTag("$id/product_name"),
                style = GalsaVikTypographyStyles.title18Bold,
            )
            Text(
                text = "${product.quantity}",
                modifier = Modifier.testTag("$id/quantity"),
                style = GalsaVikTypographyStyles.body14Bold
            )
        }
        // A second choice's nested line at index 1 is tagged like ".../sub_item_1/nested_1".
        product.choices.forEachIndexed { index, item ->
            val itemId = "${id}/sub_item_$index"
            Text(
                text = item.name,
                modifier = Modifier.testTag("${itemId}/name"),
                style = GalsaVikTypographyStyles.body18Regular,
            )
            // This index shadows the outer one, but itemId was already built from the outer index.
            item.choices.forEachIndexed { index, nested ->
                ProductChoiceLine(
                    name = nested.name,
                    modifier = Modifier.padding(start = Dimensions.s, top = Dimensions.xxs)
                        .testTag("${itemId}/nested_$index")
                )
            }
            // Customizations are plain strings and get only start padding, unlike nested choices.
            item.customizations.forEachIndexed { index, nested ->
                ProductChoiceLine(
                    name = nested,
                    modifier = Modifier.padding(start = Dimensions.s).testTag("${itemId}/customization_$index")
                )
            }
        }
    }
}

@Composable
private fun ProductChoiceLine(
    name: String,
    modifier: Modifier,
) = Text(
        name,
        modifier,
        style = GalsaVikTypographyStyles.body14Regular.copy(
            color = GalsaVikColors.Text.Common.mediumEmphasis()
        )
    )
