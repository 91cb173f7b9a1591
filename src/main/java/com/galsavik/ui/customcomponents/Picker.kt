/*
 * Renders one picker row: an illustration picked from the PickerType, then a text column with a
 * bold title and an optional subtitle. The row is tagged for tests with the caller's idPath joined
 * to this composable's simplified name.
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
import androidx.compose.ui.platform.testTag

import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.ralnotra.gmao.design_assets.Asset
import com.ralnotra.gmao.design_assets.Assets

import shared.utils.simplifyMethodName

@Composable
fun Picker(
    modifier: Modifier = Modifier,
    idPath: String,
    type: PickerType,
    title: String,
    subtitle: String? = null,
) {
    // The anonymous object's enclosing method is this composable, which yields its name for the test tag
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }
    // If no enclosing method name is found, the tag is just idPath followed by a trailing slash.
    val testTag = "$idPath/${composableName.orEmpty()}"
    // Both whens are expressions with no else branch, so they must cover every PickerType and
    // PickupOptionsType case. A null result means the row has no icon.
    val pickerIconAsset: Asset? = when (type) {
        PickerType.Restaurant -> Assets.IllustrationsGallery.MapPinWithLogo
        PickerType.Delivery -> Assets.IllustrationsGallery.ScooterDelivery
        is PickerType.Pickup -> when (type.pickupType) {
            PickupOptionsType.LOBBY, PickupOptionsType.LOBBY_FAMILY, PickupOptionsType.LOBBY_SINGLE -> Assets.IllustrationsGallery.Counter
            PickupOptionsType.DRIVETHRU -> Assets.IllustrationsGallery.CarDriveThru
            PickupOptionsType.CURBSIDE -> Assets.IllustrationsGallery.CurbsideSign
            PickupOptionsType.TABLESERVICE, PickupOptionsType.TABLESERVICE_SINGLE, PickupOptionsType.TABLESERVICE_FAMILY -> Assets.IllustrationsGallery.TableWithFood
            PickupOptionsType.DELIVERY -> Assets.IllustrationsGallery.ScooterDelivery
            PickupOptionsType.WALK_THRU -> Assets.IllustrationsGallery.WalkUp
            // SELF_RECOVERY has no illustration, so this row shows only text.
            PickupOptionsType.SELF_RECOVERY -> null
            PickupOptionsType.EATIN -> Assets.IllustrationsGallery.Tray
            PickupOptionsType.TAKEOUT -> Assets.IllustrationsGallery.Bag
        }
    }
    Row(modifier = modifier
        .fillMaxWidth()
        .testTag(tag = testTag),
        horizontalArrangement = Arrangement.spacedBy(Dimensions.s),
        verticalAlignment = Alignment.CenterVertically) {
        // The safe call skips the icon when the asset is null, so the text column then starts at
        // the row's leading edge.
        pickerIconAsset?.toIcon(modifier = Modifier
            .size(Dimensions.xxxl)
            .padding(Dimensions.xs))

        // weight(1F) gives the text column all the width left over after the icon and spacing.
        Column(modifier = Modifier.weight(1F),
            verticalArrangement = Arrangement.spacedBy(Dimensions.xxxs),
            horizontalAlignment = Alignment.Start) {
            Text(text = title, style = GalsaVikTypographyStyles.interface18Bold)
            // Pickup rows never show the subtitle, even when one is passed.
            if(subtitle != null && type !is PickerType.Pickup){
                Text(text = subtitle, style = GalsaVikTypographyStyles.body14Regular)
            }
        }
    }
}
