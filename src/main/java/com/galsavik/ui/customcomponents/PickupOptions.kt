package com.galsavik.ui.customcomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag

import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.ralnotra.gmao.design_assets.Assets

import shared.utils.simplifyMethodName

/**
 * Pickup Options view.
 *
 * This is the high level pickup options configuration list item.
 *
 * @param modifier The modifier to be applied to the layout.
 * @param idPath The test tag path prefix.
 * @param type The pickup option type.
 * @param title The pickup option title.
 * @param primaryText The pickup option primary text.
 * @param secondaryText The pickup option secondary text.
 * @param tertiaryText The pickup option tertiary text.
 * @param disabled The flag that dims the option icon
 * @param errorText The pickup option error text.
 */
@Composable
fun PickupOptions(
    modifier: Modifier = Modifier,
    idPath: String,
    type: PickupOptionsType,
    title: String,
    primaryText: String? = null,
    secondaryText: String? = null,
    tertiaryText: String? = null,
    disabled: Boolean = false,
    errorText: String? = null
) {
    // Name of this composable, taken from the method enclosing a local anonymous object
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }
    // If the composable name cannot be resolved, the tag still ends in a trailing slash, e.g.
    // idPath "list" gives "list/".
    val tag = "$idPath/${composableName ?: ""}"
    val iconSize = Modifier.size(Dimensions.xxxl)
    // Only the icon is dimmed; title, texts and the row itself ignore this flag.
    val alpha = if (disabled) 0.5F else 1F

    Row(
        modifier = modifier.fillMaxWidth().testTag(tag),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Dimensions.m)
    ) {
        // The when is used as a value, so it must cover every enum constant. A new
        // PickupOptionsType will not compile until it is mapped here.
        val icon = when (type) {
            PickupOptionsType.CURBSIDE -> Assets.IllustrationsGallery.CurbsideSign
            PickupOptionsType.DRIVETHRU -> Assets.IllustrationsGallery.CarDriveThru
            PickupOptionsType.LOBBY,
            PickupOptionsType.LOBBY_FAMILY,
            PickupOptionsType.LOBBY_SINGLE -> Assets.IllustrationsGallery.Counter
            PickupOptionsType.DELIVERY -> Assets.IllustrationsGallery.ScooterDelivery
            PickupOptionsType.WALK_THRU -> Assets.IllustrationsGallery.WalkUp
            PickupOptionsType.TABLESERVICE,
            PickupOptionsType.TABLESERVICE_SINGLE,
            PickupOptionsType.TABLESERVICE_FAMILY -> Assets.IllustrationsGallery.TableWithFood
            // SELF_RECOVERY has no icon, so the text column starts at the row's leading edge with
            // no icon gap.
            PickupOptionsType.SELF_RECOVERY -> null
            PickupOptionsType.EATIN -> Assets.IllustrationsGallery.Tray
            PickupOptionsType.TAKEOUT -> Assets.IllustrationsGallery.Bag
        }

        icon?.toIcon(modifier = iconSize.alpha(alpha))
        // weight(1F) gives the column all the width left after the icon and the spacing.
        Column(
            modifier = Modifier.weight(1F),
            verticalArrangement = Arrangement.spacedBy(Dimensions.xxs),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                style = GalsaVikTypographyStyles.title18Bold,
            )

            // A non-null errorText replaces the primary, secondary and tertiary lines; only the
            // title stays. The let returns Unit, which is never null, so run executes only when
            // errorText is null.
            errorText?.let { text ->
                Text(
                    text = text,
                    style = GalsaVikTypographyStyles.body14Bold.copy(
                        color = GalsaVikColors.Text.Common.error
                    ),
                )
            } ?: kotlin.run {
                // Each remaining line is shown only when its text is non-null.
                primaryText?.let { text ->
                    Text(
                        text = text,
                        style = GalsaVikTypographyStyles.body14Bold
                    )
                }

                secondaryText?.let { text ->
                    Text(
                        text = text,
                        style = GalsaVikTypographyStyles.body14Bold.copy(
                            color = GalsaVikColors.Text.Common.mediumEmphasis
                        )
                    )
                }

                tertiaryText?.let { text ->
                    Text(
                        text = text,
                        style = GalsaVikTypographyStyles.body14Regular.copy(
                            color = GalsaVikColors.Text.Common.mediumEmphasis
                        )
                    )
                }
            }
        }
    }
}
