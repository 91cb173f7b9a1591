package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.components.AppImage
import com.ralnotra.compose.ui.components.text.Headline4
import com.ralnotra.compose.ui.components.text.TextSmallRegular
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.foregroundError
import com.ralnotra.compose.ui.theme.foregroundSecondary
import com.ralnotra.presentation.orderproductlistpage.models.OrderProductListItem
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

/**
 * One product of the product list page: its image beside the featured label, the name, the price
 * and energy line and the deposit note, the meal's lines when it has them, and the alert of an
 * unavailable product. The row is read out as the product's accessibility label; a click hands the
 * product to [onClick].
 */
@Composable
fun ProductListItem(
    idPath: String,
    modifier: Modifier = Modifier,
    product: OrderProductListItem,
    onClick: (OrderProductListItem) -> Unit,
) {
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    val id = "$idPath/$composableName"
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick(product) }
            .clearAndSetSemantics {
                contentDescription = listOfNotNull(product.accessibilityLabel, product.accessibilityHintLabel).joinToString(" ")
                onClick { onClick(product); true }
            }
            .padding(horizontal = SpatialSystem.xxlarge.value.dp, vertical = SpatialSystem.large.value.dp),
        horizontalArrangement = Arrangement.spacedBy(SpatialSystem.large.value.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppImage(
            idPath = id,
            modifier = Modifier.size(if (product.isFeatured) 120.dp else 80.dp),
            url = product.image,
            contentDescription = product.imageAccessibiltyString,
            contentScale = ContentScale.Fit,
        )
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(SpatialSystem.xsmall.value.dp)) {
            product.featuredText?.let { Label(id, label = it) }
            Headline4(id, text = product.productName)
            TextSmallRegular(id, product.productLabel)
            product.productAdditionalLabel?.let { TextSmallRegular(id, it, color = Colors.foregroundSecondary()) }
            product.mealTitle?.let { Headline4(id, text = it) }
            product.mealLabel?.let { TextSmallRegular(id, it) }
            product.mealAdditionalLabel?.let { TextSmallRegular(id, it, color = Colors.foregroundSecondary()) }
            product.alertLabel?.let { TextSmallRegular(id, it, color = Colors.foregroundError()) }
        }
    }
}
