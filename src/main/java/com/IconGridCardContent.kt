/*
 * Supplies one of three composable bodies, chosen by variant, as a three-argument function so it
 * can be passed where a receiver-scoped composable lambda is expected. Variants 0 and 1 lay out an
 * icon grid cell: a 40 dp asset, the label, a faint divider and an "Assets.category.assetName"
 * reference line. The two differ only in which helper draws the asset. Any other variant shows
 * RedeemWarningContent with the four string values in a box scope. The variant is fixed at
 * construction, so an instance always draws the same body.
 */
package com

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralnotra.compose.ui.figmacomponents.qas.RedeemWarningContent
import com.ralnotra.gmal.design_assets.showcase.getAssetComposable
import com.ralnotra.gmao.design_assets.showcase.renderAssetOrPlaceholder

class IconGridCardContent(
    val category: String,
    val iconName: String,
    val label: String,
    val assetName: String,
    val variant: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Stacks its children from the top, centered horizontally, inside 8 dp of padding on every
     * side.
     */
    private val gmalIconGridItem: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Draws the icon for this category and icon name in a fixed 40 dp square through
            // getAssetComposable.
            getAssetComposable(category, iconName, Modifier.size(40.dp))
            Spacer(Modifier.height(8.dp))
            // The label takes 95% of the cell width with 4 dp side padding, is centered, and uses
            // 12 sp medium weight over the labelSmall style.
            Text(
                text = label,
                modifier = Modifier
                    .fillMaxWidth(0.95f)
                    .padding(horizontal = 4.dp, vertical = 0.dp),
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                fontSize = 12.sp,
                style = MaterialTheme.typography.labelSmall,
                fontWeight = FontWeight.Medium,
            )
            Spacer(Modifier.height(4.dp))
            // A 0.5 dp divider spanning 80% of the width, in the outline variant color at 30%
            // alpha, separates the label from the asset reference.
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth(0.8f)
                    .height(0.5.dp),
                color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.3f),
            )
            Spacer(Modifier.height(4.dp))
            // Shows the reference path built from category and assetName: category Icons and
            // assetName Home give Assets.Icons.Home. Slightly tighter letter spacing and the
            // dimmer variant color set it apart from the label.
            Text(
                text = "Assets.$category.$assetName",
                modifier = Modifier
                    .fillMaxWidth(0.95f)
                    .padding(horizontal = 4.dp, vertical = 0.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                fontSize = 12.sp,
                letterSpacing = (-0.2).sp,
                style = MaterialTheme.typography.labelSmall,
                fontWeight = FontWeight.Normal,
            )
        }
    }

    private val gmaoIconGridItem: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Draws the icon through renderAssetOrPlaceholder instead of getAssetComposable; the
            // rest of this layout matches the variant 0 item.
            renderAssetOrPlaceholder(category, iconName, Modifier.size(40.dp))
            Spacer(Modifier.height(8.dp))
            Text(
                text = label,
                modifier = Modifier
                    .fillMaxWidth(0.95f)
                    .padding(horizontal = 4.dp, vertical = 0.dp),
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                fontSize = 12.sp,
                style = MaterialTheme.typography.labelSmall,
                fontWeight = FontWeight.Medium,
            )
            Spacer(Modifier.height(4.dp))
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth(0.8f)
                    .height(0.5.dp),
                color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.3f),
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = "Assets.$category.$assetName",
                modifier = Modifier
                    .fillMaxWidth(0.95f)
                    .padding(horizontal = 4.dp, vertical = 0.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                fontSize = 12.sp,
                letterSpacing = (-0.2).sp,
                style = MaterialTheme.typography.labelSmall,
                fontWeight = FontWeight.Normal,
            )
        }
    }

    /**
     * Passes category, iconName, label and assetName positionally, so their order must match
     * RedeemWarningContent's parameters.
     */
    private val redeemWarningSheet: @Composable BoxScope.() -> Unit = {
        RedeemWarningContent(
            category,
            iconName,
            label,
            assetName,
        )
    }

    // A composable lambda with a receiver runs as a function of the receiver, the composer and the change flags.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        // Variant 0 and 1 give the grid items; any other value, including negatives, gives the
        // warning sheet. arg1 is the scope receiver, and arg2 must be a Composer and arg3 an Int,
        // or the casts below fail.
        val content: Any = when (variant) {
            0 -> gmalIconGridItem
            1 -> gmaoIconGridItem
            else -> redeemWarningSheet
        }
        (content as Function3<Any?, Composer, Int, Unit>)(arg1, arg2 as Composer, arg3 as Int)
        // The chosen body's result is dropped, and Unit is returned to satisfy the Any? return
        // type.
        return Unit
    }
}
