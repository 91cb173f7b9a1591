/*
 * Maps an integer index to one composable, for use as a preview or slot body. Indexes 0–7 and
 * 14–17 call the preview functions below. Indexes 8–13 emit nothing, 18–28 emit a single Material
 * 3 icon, text or divider, and any other index falls back to a title bar action. Each preview
 * builds fixed sample data, and several loop over option combinations so that one call shows every
 * variant. The two snackbar previews keep remembered state, so dismissing a snackbar removes it on
 * the next recomposition.
 */
package com

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.galsavik.ui.components.Snackbar
import com.galsavik.ui.components.layout.TitleBarAction
import com.ralnotra.compose.feature.restaurant.MapPinStyle
import com.ralnotra.compose.ui.components.McDivider
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmacomponents.RedeemSnackbar
import com.ralnotra.compose.ui.figmacomponents.RestaurantCard
import com.ralnotra.compose.ui.figmacomponents.RestaurantCardButtonStyle
import com.ralnotra.compose.ui.figmacomponents.RestaurantInfoData
import com.ralnotra.compose.ui.figmacomponents.RestaurantListButton
import com.ralnotra.compose.ui.figmacomponents.RestaurantNameAddress
import com.ralnotra.compose.ui.figmacomponents.RestaurantState
import com.ralnotra.compose.ui.figmacomponents.RestaurantStatus
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButton
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButtonSize
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.IcChatFilled32
import com.ralnotra.compose.ui.figmaexport.IcStatusSuccess20
import com.ralnotra.compose.ui.figmaexport.ImSqSDelivery
import com.ralnotra.compose.ui.figmaexport.ImSqSPickup
import com.ralnotra.compose.ui.figmaexport.ImSqSQrCode
import com.ralnotra.compose.ui.figmaexport.ImWideCoinsMeal
import com.ralnotra.compose.ui.figmaexport.Icons as FigmaIcons
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.ralnotra.gmao.design_assets.Assets
import com.ralnotra.presentation.restaurantfinder.models.c3.RestaurantOverview
import com.ralnotra.presentation.restaurantfinder.models.c3.Status
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

// Selects one of several composable preview and slot contents by index.
class PreviewLambda5(val index: Int) {
    /**
     * The whole result depends on index alone. Negative values and values above 28 reach the else
     * branch; for example, index 30 renders the back TitleBarAction with an empty first argument.
     */
    @Composable operator fun invoke() {
        when (index) {
        0 -> RedeemSnackbarPreview()
        1 -> RedemptionPickupPreview()
        2 -> RedemptionDeliveryPreview()
        3 -> RedemptionQrPreview()
        4 -> RestaurantCardPreview()
        5 -> RestaurantListButtonPreview()
        6 -> RestaurantNameAddressPreview()
        7 -> RoundIconButtonPreview()
        8, 9, 10, 11, 12, 13 -> Unit // Empty slot content
        14 -> ScanChatPreview()
        15 -> SignInPromoPreview()
        16 -> SnackbarStatePreview()
        17 -> SnackbarListPreview()
        // Icon tints come from the current MaterialTheme color scheme, so these slots follow
        // whatever theme wraps the caller.
        18 -> androidx.compose.material3.Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", tint = MaterialTheme.colorScheme.onSurface)
        19 -> androidx.compose.material3.Text(text = "Search components...", style = MaterialTheme.typography.bodyMedium)
        20 -> androidx.compose.material3.Icon(Icons.Default.Search, "Search", tint = MaterialTheme.colorScheme.onSurfaceVariant)
        21 -> androidx.compose.material3.Icon(Icons.Default.Clear, "Clear search", tint = MaterialTheme.colorScheme.onSurfaceVariant)
        22 -> androidx.compose.material3.Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", tint = MaterialTheme.colorScheme.onSurface)
        23 -> androidx.compose.material3.Icon(Icons.Default.MoreVert, "Settings", tint = MaterialTheme.colorScheme.onSurface)
        24 -> androidx.compose.material3.Text(text = "Storybook", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.SemiBold)
        25 -> androidx.compose.material3.Icon(Icons.Default.Clear, contentDescription = "Close", tint = MaterialTheme.colorScheme.onSurface)
        // Indexes 26 and 27 both draw the Material 2 TabRowDefaults divider with its default
        // thickness and color.
        26 -> TabRowDefaults.Divider()
        27 -> TabRowDefaults.Divider()
        28 -> FigmaIcons.IcStatusSuccess20()
        else -> TitleBarAction("", icon = Assets.MonotoneIconsComponents.ArrowLeft, contentDescription = "back")
        }
    }
}


@Composable
fun RedeemSnackbarPreview() {
    // The click and timer-expiry callbacks do nothing, so this preview shows layout only.
    // offerCount and the accessibility strings are separate literals and are not derived from one
    // another.
    RedeemSnackbar(
        "preview/redeem_snackbar_long_text_no_timer",
        title = "Visa aktiva erbjudanden och kampanjer",
        description = "Inlösningstiden har gått ut",
        image = PreviewIllustrations.sample,
        offerCount = 1,
        onClick = {},
        onTimerExpired = {},
        contentDescription = "Visa aktiva erbjudanden och kampanjer, 1 erbjudande",
        customActionMessage = "Dubbelklicka för att se dina aktiva erbjudanden"
    )
}

@Composable
fun RedemptionPickupPreview() {
    // An empty semantics block attaches a semantics node with no properties to the image. The
    // delivery and QR previews below use the same pattern.
    FigmaIcons.ImSqSPickup(
        modifier = Modifier.semantics { }
    )
}

@Composable
fun RedemptionDeliveryPreview() {
    FigmaIcons.ImSqSDelivery(
        modifier = Modifier.semantics { }
    )
}

@Composable
fun RedemptionQrPreview() {
    FigmaIcons.ImSqSQrCode(
        modifier = Modifier.semantics { }
    )
}

@Composable
fun RestaurantCardPreview() {
    // The nested loops render 3 states × 2 mobile-order flags × 2 promotion values × 3 button
    // styles, which is 36 cards. They go straight into the caller's layout, with no container of
    // their own.
    val states = listOf(
        RestaurantState.OPEN,
        RestaurantState.CLOSING_SOON,
        RestaurantState.CLOSED
    )
    states.forEach { state ->
        val statusText = when (state) {
            RestaurantState.OPEN -> "Open"
            RestaurantState.CLOSED -> "Closed"
            RestaurantState.CLOSING_SOON -> "Closing soon"
        }
        val timeText = when (state) {
            RestaurantState.OPEN -> "Closes 18:00"
            RestaurantState.CLOSED -> "Opens 09:00"
            RestaurantState.CLOSING_SOON -> "Closes 14:00"
        }
        // The null entries in the promotion and button-style lists exercise the cases where the
        // card gets no promotion text or no button style.
        listOf(true, false).forEach { canMobileOrder ->
            listOf(
                "* Lunch Rush - Expect waiting time",
                null
            ).forEach { rushHour ->
                listOf(
                    RestaurantCardButtonStyle.Directions,
                    RestaurantCardButtonStyle.OrderHere,
                    null
                ).forEach { buttonStyle ->
            val innerModifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(SpatialSystem.large.value.dp)
            // restaurantAvailabilityMessage is set only when canMobileOrder is false. For example,
            // false gives the message, the "Get directions" action text and
            // MapPinStyle.NoMobileOrder together.
            val mockData = RestaurantInfoData(
                restaurantId = "123",
                distance = "5 km",
                name = "Restaurant Name",
                address = "Street address, City",
                restaurantStatus = RestaurantStatus(
                    statusText,
                    timeText,
                    state
                ),
                promotionInfo = rushHour,
                restaurantAvailabilityMessage = if (!canMobileOrder) "Restaurant does not support mobile orders there." else null
            )
            
            // buttonStyle varies independently of canMobileOrder, so "Order here" text can appear
            // with the Directions style and the reverse.
            RestaurantCard(
                testTag = "",
                modifier = innerModifier,
                restaurantInfo = mockData,
                detailsButtonString = "View details",
                closeString = "Close",
                actionButtonString = if (canMobileOrder) "Order here" else "Get directions",
                orderHereOrGetDirectionsButtonStyle = buttonStyle,
                pinStyle = if (canMobileOrder) MapPinStyle.Default else MapPinStyle.NoMobileOrder,
                onDetailsClick = {},
                onCloseClick = {},
                onActionClick = {}
            )
                }
            }
        }
    }
}

@Composable
fun RestaurantListButtonPreview() {
    // All arguments are positional, so their meaning rests on RestaurantOverview's parameter
    // order. The "Closed" text and Status.CLOSED are kept consistent only by hand.
    val instance = RestaurantOverview(
        "Restaurant Name",
        "1",
        "0 km",
        " Restaurant name",
        "Header label",
        "sub label",
        "Closed",
        Status.CLOSED,
        "Opens 08:00"
    )
    RestaurantListButton(
        testTag = "",
        restaurant = instance,
        onClick = {},
        contentDescription = "Restaurant does not offer mobile orders."
    )
}

@Composable
fun RestaurantNameAddressPreview() {
    // The first argument is passed as an empty string.
    RestaurantNameAddress(
        "",
        name = "Sample Restaurant",
        address = "Exempelgatan 12"
    )
}

@Composable
fun RoundIconButtonPreview() {
    // Version names are passed as plain strings to RoundIconButton rather than as typed values.
    val versions = listOf(
		"RoundIconButtonPrimary",
		"RoundIconButtonSecondary",
        "RoundIconButtonTertiary",
		"RoundIconButtonInverted",
		"RoundIconButtonQuaternary"
    )
    // Each version gets a text label followed by 2 × 2 rows covering the withText and iconEnabled
    // combinations, which makes 20 rows in total.
    versions.forEach { version ->
        TextMediumRegular("", version)
        listOf(true, false).forEach { withText ->
            listOf(true, false).forEach { iconEnabled ->
                Row(
                    modifier = Modifier
                        .horizontalScroll(rememberScrollState())
                        .padding(SpatialSystem.large.value.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Every size is paired with every icon size, so a row holds n² buttons for n
                    // RoundIconButtonSize values. For example, 3 sizes give 9 buttons per row and
                    // 180 overall.
                    RoundIconButtonSize.values().forEach { size ->
                        RoundIconButtonSize.values().forEach { iconSize ->
                            RoundIconButton(
                                version,
                                Modifier.align(Alignment.CenterVertically),
                                size,
                                iconSize,
                                withText,
                                iconEnabled
                            )
                            // The small spacer follows every button, including the last one in the
                            // row.
                            androidx.compose.foundation.layout.Spacer(
                                modifier = Modifier.size(SpatialSystem.small.value.dp)
                            )
                        }
                    }
                }
                // A divider separates each withText and iconEnabled row from the next.
                McDivider()
            }
        }
    }
}

@Composable
fun ScanChatPreview() {
    // The icon is drawn at a fixed 44dp and tinted with the theme's primary foreground color.
    FigmaIcons.IcChatFilled32(
        modifier = Modifier.size(44.dp),
        tint = Colors.foregroundPrimary()
    )
}

@Composable
fun SignInPromoPreview() {
    // The image is drawn with its default parameters.
    FigmaIcons.ImWideCoinsMeal()
}

@Composable
fun SnackbarStatePreview() {
	// remember keeps isVisible across recompositions. Once the dismiss callback sets it to false,
	// the snackbar stays hidden until this composable leaves the composition and is created again.
	var isVisible by remember { mutableStateOf(true) }
	
	if (isVisible) {
        Snackbar(
			"Order confirmed!",
			{ isVisible = false },
			"Order Confirmed! - Dismiss"
        )
    }
}

@Composable
fun SnackbarListPreview() {
    // Keeping the state list inside remember means removals persist and trigger recomposition
    // instead of being reset on every pass.
    val list = remember {
		mutableStateListOf(
            "This is a snackbar with 1 line",
            "This is a snackbar with 2 lines McAmazing!",
            "This is a snackbar attempting 3 lines because it's very very very long and needs more space."
        )
    }
    // Removal happens later, in the dismiss callback, not while this loop runs. list.remove drops
    // the first equal string, so duplicate messages would be removed one at a time.
    list.forEach { message ->
        val accessibilityDescription = message + "- Dismiss"
        Snackbar(
            message,
            { list.remove(message) },
            accessibilityDescription
        )
    }
}
