/*
 * Renders a scrollable, theme-switchable gallery of design icons, grouped by category.
 * IconShowcaseView owns the dark-mode flag and wraps everything in a MaterialTheme built from it.
 * For each entry of ICON_CATEGORIES it collects the icon names and passes them through
 * CategorySection's gridContent slot to gridLayout. gridLayout cuts the names into fixed-width
 * rows of iconGridItem cards. Each card asks renderAssetOrPlaceholder for its picture, which
 * filters names by an alphabetical range before renderAssetIcon maps the exact name to an Assets
 * entry, or to an empty Box of the same size.
 */
package com.ralnotra.gmao.design_assets.showcase

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.ralnotra.gmao.design_assets.Assets

/**
 * Builds the whole screen from a header and a category list. onNavigateBack is passed straight to
 * ShowcaseHeader. listState is a parameter so a caller can hoist it and keep the scroll position;
 * by default it is remembered here.
 */
@Composable
fun IconShowcaseView(
        onNavigateBack: () -> Unit = {},
        listState: LazyListState = rememberLazyListState()
) {
    // The system setting seeds the flag only once, because remember has no key. After the user
    // toggles, later changes to the system theme do not reset the choice.
    val systemDarkTheme = isSystemInDarkTheme()
    var isDarkMode by remember { mutableStateOf(systemDarkTheme) }
    // The default Material 3 dark or light scheme is picked on every recomposition from the
    // current flag, so a toggle takes effect on the next frame.
    val colorScheme = if (isDarkMode) darkColorScheme() else lightColorScheme()

    // Every MaterialTheme.colorScheme read below this point, including the background here and the
    // colours in iconGridItem, resolves to the scheme chosen above rather than any outer theme.
    MaterialTheme(colorScheme = colorScheme) { ->
        Column(modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
        ) {
            // The header gets the current flag plus a lambda that flips it; writing the state
            // recomposes this function with the other colour scheme.
            ShowcaseHeader(isDarkMode = isDarkMode, onToggleTheme = { isDarkMode = !isDarkMode }, onNavigateBack = onNavigateBack)
            // weight(1f) gives the list only the height left under the header, so it scrolls
            // instead of stretching the Column. Items are keyed by category name, and LazyColumn
            // rejects duplicate keys, so category names must be unique. The single contentType
            // lets every section share one reuse pool.
            LazyColumn(
                state = listState,
                modifier = Modifier.fillMaxWidth().weight(1.0F),
                contentPadding = PaddingValues(bottom = 24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) { ->
                items(count = ICON_CATEGORIES.size, key = { index -> ICON_CATEGORIES[index].name }, contentType = { "category" }, itemContent = { categoryIdx ->
                    val category = ICON_CATEGORIES.get(categoryIdx)
                    val iconNames = category.icons.map { icon ->
                        icon.name
                    }
                    val countLabel = category.icons.size.toString() + " icons"
                    CategorySection(
                        title = category.name,
                        count = countLabel,
                        gridContent = { gridModifier ->
                            gridLayout(items = iconNames, modifier = gridModifier, itemContent = { iconName ->
                                iconGridItem(label = iconName, iconName = iconName, categoryName = category.name, caption = countLabel)
                            })
                        }
                    )
                })
            }
        }
    }
}

/**
 * Lays out items as rows of equal-width cells, `columns` per row, in a plain Column with no
 * laziness. For example, 7 names with 3 columns give rows of 3, 3 and 1, and the last row gets 2
 * empty filler cells. An empty list emits nothing. With columns of 0 or less, the size check is
 * true after every add, so each item gets its own row, and repeat with a negative count adds no
 * fillers.
 */
@Composable
fun gridLayout(
        items: List<String>,
        columns: Int = 3,
        modifier: Modifier = Modifier,
        itemContent: @Composable (String) -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) { ->
        val currentRow = ArrayList<String>()
        // Indices are walked, not items, so the loop can tell when it has reached the last element
        // and flush a partial row.
        for (itemIndex in items.indices) {
            val item = items.get(itemIndex)
            currentRow.add(item)
            // Emit a row once it is full or the last item has been collected
            if (currentRow.size >= columns || itemIndex == items.lastIndex) {
                // Each cell and each filler carries weight 1, so every cell gets an equal share of
                // the width left after the 12dp gaps, whether or not the row is full.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top
                ) { ->
                    currentRow.forEach { iconName ->
                        Box(modifier = Modifier.weight(1.0F), contentAlignment = Alignment.TopStart) { ->
                            itemContent.invoke(iconName)
                        }
                    }
                    // Pad an incomplete last row so the cells keep their width
                    repeat(times = columns - currentRow.size) { _ -> Box(modifier = Modifier.weight(1.0F)) }
                }
                // Clearing here is correct only because Row runs its content lambda inline, during
                // this loop step, before this line. Content that ran later would see an empty or
                // refilled list.
                currentRow.clear()
            }
        }
    }
}

/**
 * Draws one card: a fixed image area, then three centred lines of text. IconShowcaseView passes
 * the same string as label and iconName, and the category's count label as caption.
 */
@Composable
fun iconGridItem(
        label: String,
        iconName: String,
        categoryName: String,
        caption: String
) {
    val shape = RoundedCornerShape(12.0.dp)
    val cardModifier = Modifier.fillMaxWidth().wrapContentHeight()
    val elevation = CardDefaults.cardElevation(defaultElevation = 4.0.dp)
    // The card fills the cell width that gridLayout's weighted Box hands it, and wraps its height
    // to the content.
    Card(
        modifier = cardModifier,
        shape = shape,
        elevation = elevation
    ) { ->
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) { ->
            Box(modifier = Modifier.fillMaxWidth().height(height = 140.0.dp), contentAlignment = Alignment.Center) { ->
                renderAssetOrPlaceholder(
                    label = label,
                    iconName = iconName,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(height = 100.0.dp)
                )
            }
            // The first line is the label, 12dp below the image area; the two texts that follow
            // share its style and colour, but have no extra gap.
            Text(
                text = label,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurface,
                modifier = Modifier.fillMaxWidth().padding(top = 12.0.dp),
                textAlign = TextAlign.Center
            )
            Text(
                text = categoryName,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurface,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )
            // The caption is the category-wide label built in IconShowcaseView, so every card in a
            // section shows the same text, such as "12 icons" for a category with 12 entries.
            Text(
                text = caption,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurface,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Decides whether a name is worth a lookup, and otherwise emits an empty Box that still takes the
 * given modifier's size. String comparison here is case-sensitive, by character code. "zoom" sorts
 * after "warning" and "Apple" sorts before "apple", so both become placeholders. A name such as
 * "b_unknown" passes this check but falls into renderAssetIcon's else branch and gets the same
 * empty Box.
 */
@Composable
fun renderAssetOrPlaceholder(label: String, iconName: String, modifier: Modifier) {
    // Only names inside the alphabetical range of known assets are looked up
    val isRenderableIcon = iconName.compareTo(other = "apple") >= 0 && iconName.compareTo(other = "warning") <= 0
    if (isRenderableIcon) {
        renderAssetIcon(label, iconName, modifier)
    } else {
        Box(modifier = modifier)
    }
}

/**
 * Maps an exact, case-sensitive icon name to one member of four Assets groups and calls toIcon on
 * it with the caller's modifier; label is not used here. "apple" and "warning" are the bounds of
 * the check in renderAssetOrPlaceholder. A new name that sorts outside them shows as a placeholder
 * unless those bounds change too. The else branch keeps the slot's size with an empty Box.
 */
@Composable
fun renderAssetIcon(label: String, iconName: String, modifier: Modifier) {
    when (iconName) {
        "apple" -> Assets.VendorIconsComponents.Apple.toIcon(modifier = modifier)
        "apple_pay" -> Assets.VendorIconsComponents.ApplePay.toIcon(modifier = modifier)
        "arches_active" -> Assets.MulticoloredIconsComponents.ArchesActive.toIcon(modifier = modifier)
        "arches_inactive" -> Assets.MulticoloredIconsComponents.ArchesInactive.toIcon(modifier = modifier)
        "arrow_left" -> Assets.MonotoneIconsComponents.ArrowLeft.toIcon(modifier = modifier)
        "arrow_right" -> Assets.MonotoneIconsComponents.ArrowRight.toIcon(modifier = modifier)
        "bag" -> Assets.IllustrationsGallery.Bag.toIcon(modifier = modifier)
        "bag_active" -> Assets.MulticoloredIconsComponents.BagActive.toIcon(modifier = modifier)
        "bag_with_coins" -> Assets.IllustrationsGallery.BagWithCoins.toIcon(modifier = modifier)
        "bag_with_speed_lines" -> Assets.IllustrationsGallery.BagWithSpeedLines.toIcon(modifier = modifier)
        "big_mac" -> Assets.IllustrationsGallery.BigMac.toIcon(modifier = modifier)
        "bimpli" -> Assets.VendorIconsComponents.Bimpli.toIcon(modifier = modifier)
        "birthday_cake" -> Assets.MonotoneIconsComponents.BirthdayCake.toIcon(modifier = modifier)
        "car_drive_thru" -> Assets.IllustrationsGallery.CarDriveThru.toIcon(modifier = modifier)
        "cash" -> Assets.MonotoneIconsComponents.Cash.toIcon(modifier = modifier)
        "checkmark" -> Assets.MonotoneIconsComponents.Checkmark.toIcon(modifier = modifier)
        "cheques_vacances_connect" -> Assets.VendorIconsComponents.ChequesVacancesConnect.toIcon(modifier = modifier)
        "chevron_down" -> Assets.MonotoneIconsComponents.ChevronDown.toIcon(modifier = modifier)
        "chevron_left" -> Assets.MonotoneIconsComponents.ChevronLeft.toIcon(modifier = modifier)
        "chevron_right" -> Assets.MonotoneIconsComponents.ChevronRight.toIcon(modifier = modifier)
        "close" -> Assets.MonotoneIconsComponents.Close.toIcon(modifier = modifier)
        "close_in_circle" -> Assets.MonotoneIconsComponents.CloseInCircle.toIcon(modifier = modifier)
        "coins" -> Assets.IllustrationsGallery.Coins.toIcon(modifier = modifier)
        "coins_wide" -> Assets.IllustrationsGallery.CoinsWide.toIcon(modifier = modifier)
        "combo_meal" -> Assets.IllustrationsGallery.ComboMeal.toIcon(modifier = modifier)
        "counter" -> Assets.IllustrationsGallery.Counter.toIcon(modifier = modifier)
        "credit_card" -> Assets.MonotoneIconsComponents.CreditCard.toIcon(modifier = modifier)
        "curbside_sign" -> Assets.IllustrationsGallery.CurbsideSign.toIcon(modifier = modifier)
        "envelope_with_logo" -> Assets.IllustrationsGallery.EnvelopeWithLogo.toIcon(modifier = modifier)
        "error" -> Assets.MonotoneIconsComponents.Error.toIcon(modifier = modifier)
        "external_link" -> Assets.MonotoneIconsComponents.ExternalLink.toIcon(modifier = modifier)
        "facebook" -> Assets.VendorIconsComponents.Facebook.toIcon(modifier = modifier)
        "fries_active" -> Assets.MulticoloredIconsComponents.FriesActive.toIcon(modifier = modifier)
        "fries_empty" -> Assets.IllustrationsGallery.FriesEmpty.toIcon(modifier = modifier)
        "fries_inactive" -> Assets.MulticoloredIconsComponents.FriesInactive.toIcon(modifier = modifier)
        "google" -> Assets.VendorIconsComponents.Google.toIcon(modifier = modifier)
        "google_maps" -> Assets.VendorIconsComponents.GoogleMaps.toIcon(modifier = modifier)
        "google_maps_outline" -> Assets.VendorIconsComponents.GoogleMapsOutline.toIcon(modifier = modifier)
        "google_pay" -> Assets.VendorIconsComponents.GooglePay.toIcon(modifier = modifier)
        "heart" -> Assets.MonotoneIconsComponents.Heart.toIcon(modifier = modifier)
        "heart_filled" -> Assets.MonotoneIconsComponents.HeartFilled.toIcon(modifier = modifier)
        "information" -> Assets.MonotoneIconsComponents.Information.toIcon(modifier = modifier)
        "key_with_logo" -> Assets.IllustrationsGallery.KeyWithLogo.toIcon(modifier = modifier)
        "language" -> Assets.MonotoneIconsComponents.Language.toIcon(modifier = modifier)
        "loader" -> Assets.MonotoneIconsComponents.Loader.toIcon(modifier = modifier)
        "location_filled" -> Assets.MonotoneIconsComponents.LocationFilled.toIcon(modifier = modifier)
        "location_unknown" -> Assets.MonotoneIconsComponents.LocationUnknown.toIcon(modifier = modifier)
        "lock" -> Assets.MonotoneIconsComponents.Lock.toIcon(modifier = modifier)
        "loyalty_halfcoin" -> Assets.IllustrationsGallery.LoyaltyHalfcoin.toIcon(modifier = modifier)
        "loyalty_halfcoin_active" -> Assets.MulticoloredIconsComponents.LoyaltyHalfcoinActive.toIcon(modifier = modifier)
        "loyalty_halfcoin_inactive" -> Assets.MulticoloredIconsComponents.LoyaltyHalfcoinInactive.toIcon(modifier = modifier)
        "map_marker" -> Assets.MonotoneIconsComponents.MapMarker.toIcon(modifier = modifier)
        "map_pin_active" -> Assets.MulticoloredIconsComponents.MapPinActive.toIcon(modifier = modifier)
        "map_pin_inactive" -> Assets.MulticoloredIconsComponents.MapPinInactive.toIcon(modifier = modifier)
        "map_pin_with_logo" -> Assets.IllustrationsGallery.MapPinWithLogo.toIcon(modifier = modifier)
        "mastercard" -> Assets.VendorIconsComponents.Mastercard.toIcon(modifier = modifier)
        "menu" -> Assets.MonotoneIconsComponents.Menu.toIcon(modifier = modifier)
        "minus" -> Assets.MonotoneIconsComponents.Minus.toIcon(modifier = modifier)
        "mobile_phone" -> Assets.MonotoneIconsComponents.MobilePhone.toIcon(modifier = modifier)
        "moon_and_cloud" -> Assets.MonotoneIconsComponents.MoonAndCloud.toIcon(modifier = modifier)
        "moon_and_cloud_filled" -> Assets.MonotoneIconsComponents.MoonAndCloudFilled.toIcon(modifier = modifier)
        "my_m_rewards_logo" -> Assets.IllustrationsGallery.MyMRewardsLogo.toIcon(modifier = modifier)
        "paypal" -> Assets.VendorIconsComponents.Paypal.toIcon(modifier = modifier)
        "pencil" -> Assets.MonotoneIconsComponents.Pencil.toIcon(modifier = modifier)
        "placeholder_meal" -> Assets.IllustrationsGallery.PlaceholderMeal.toIcon(modifier = modifier)
        "plus" -> Assets.MonotoneIconsComponents.Plus.toIcon(modifier = modifier)
        "pluxee" -> Assets.VendorIconsComponents.Pluxee.toIcon(modifier = modifier)
        "qr_code" -> Assets.MonotoneIconsComponents.QrCode.toIcon(modifier = modifier)
        "qr_code_active" -> Assets.MulticoloredIconsComponents.QrCodeActive.toIcon(modifier = modifier)
        "qr_code_inactive" -> Assets.MulticoloredIconsComponents.QrCodeInactive.toIcon(modifier = modifier)
        "question_mark" -> Assets.MonotoneIconsComponents.QuestionMark.toIcon(modifier = modifier)
        "receipt" -> Assets.MonotoneIconsComponents.Receipt.toIcon(modifier = modifier)
        "restaurant" -> Assets.IllustrationsGallery.Restaurant.toIcon(modifier = modifier)
        "restaurant_with_pin" -> Assets.IllustrationsGallery.RestaurantWithPin.toIcon(modifier = modifier)
        "scooter_delivery" -> Assets.IllustrationsGallery.ScooterDelivery.toIcon(modifier = modifier)
        "sliders" -> Assets.MonotoneIconsComponents.Sliders.toIcon(modifier = modifier)
        "stacked_coins" -> Assets.MulticoloredIconsComponents.StackedCoins.toIcon(modifier = modifier)
        "sun" -> Assets.MonotoneIconsComponents.Sun.toIcon(modifier = modifier)
        "sun_and_cloud" -> Assets.MonotoneIconsComponents.SunAndCloud.toIcon(modifier = modifier)
        "sun_filled" -> Assets.MonotoneIconsComponents.SunFilled.toIcon(modifier = modifier)
        "table" -> Assets.IllustrationsGallery.Table.toIcon(modifier = modifier)
        "table_with_food" -> Assets.IllustrationsGallery.TableWithFood.toIcon(modifier = modifier)
        "table_with_number" -> Assets.IllustrationsGallery.TableWithNumber.toIcon(modifier = modifier)
        "tag" -> Assets.MonotoneIconsComponents.Tag.toIcon(modifier = modifier)
        "tag_with_logo" -> Assets.IllustrationsGallery.TagWithLogo.toIcon(modifier = modifier)
        "tray" -> Assets.IllustrationsGallery.Tray.toIcon(modifier = modifier)
        "tray_empty" -> Assets.IllustrationsGallery.TrayEmpty.toIcon(modifier = modifier)
        "trashcan" -> Assets.MonotoneIconsComponents.Trashcan.toIcon(modifier = modifier)
        "updejeuner" -> Assets.VendorIconsComponents.Updejeuner.toIcon(modifier = modifier)
        "user" -> Assets.MonotoneIconsComponents.User.toIcon(modifier = modifier)
        "venmo" -> Assets.VendorIconsComponents.Venmo.toIcon(modifier = modifier)
        "visa" -> Assets.VendorIconsComponents.Visa.toIcon(modifier = modifier)
        "walk_up" -> Assets.IllustrationsGallery.WalkUp.toIcon(modifier = modifier)
        "warning" -> Assets.MonotoneIconsComponents.Warning.toIcon(modifier = modifier)
        else -> Box(modifier = modifier)
    }
}
