/*
 * Renders one fixed sample of the app's UI components, picked by an integer given at construction,
 * so a single preview entry point can show any of 29 numbered cases. A caller builds an instance
 * with an index and then calls the instance itself inside a composition. The operator function
 * switches on the stored index and emits that branch's components with placeholder text, no-op
 * callbacks and constant state. Nothing is shared between branches or instances, and the only
 * order the code needs is that invocation happens from a composable context. Indices 0 through 28
 * each have their own branch, and any other value, negative or larger, renders a long-text alert
 * dialog.
 */
package com

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.unit.dp

import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.ui.Instructions
import com.galsavik.ui.components.Link
import com.galsavik.ui.components.layout.MainPageLayout
import com.galsavik.ui.components.layout.TitleBar
import com.galsavik.ui.components.layout.TitleBarActions
import com.galsavik.ui.customcomponents.LeftAction
import com.galsavik.ui.customcomponents.ListLocation
import com.galsavik.ui.customcomponents.LocationButton
import com.galsavik.ui.customcomponents.LocationButtonType
import com.galsavik.ui.customcomponents.LoginHero
import com.galsavik.ui.subcomponents.ListSelectableHeading
import com.galsavik.ui.subcomponents.ListSelectableItem
import com.galsavik.ui.subcomponents.ListTappableHeading
import com.galsavik.ui.subcomponents.ListTappableItem
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.figmaexport.IcChevronDownDefault32
import com.ralnotra.compose.ui.figmaexport.IcChevronRightDefault32
import com.ralnotra.compose.ui.components.McAlertDialog
import com.ralnotra.compose.ui.components.McdAlertDialog
import com.ralnotra.compose.ui.lottie.LottieOverlayAnimation
import com.ralnotra.compose.ui.lottie.LottieOverlayAnimationVariant
import com.ralnotra.compose.ui.lottie.LottieSpinningLoaderView
import com.ralnotra.compose.ui.lottie.LottieWorkingLoadingView
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.ralnotra.gmao.design_assets.Assets
import com.ralnotra.presentation.restaurantfinder.models.c3.Status

/**
 * Preview dispatcher.
 * Delegates to the correct preview composable based on the created index.
 */
class ComposePreviewDispatcher(
    val index: Int
) {
    /**
     * Declared as the invoke operator so an instance is called like a function; for example,
     * ComposePreviewDispatcher(9)() emits the title, subtitle and chevron row. Because index is a
     * val, every recomposition of the same instance takes the same branch, so showing another
     * sample means creating a new instance. The when is used as a statement, so branches need not
     * produce a value.
     */
    @Composable
    operator fun invoke() {
        // Branches match by exact integer equality and there is no range check. An index of 29 or
        // -1 therefore skips every numbered branch and reaches the else dialog.
        when (index) {
            // The tint comes from calling Colors.foregroundPrimary() during composition rather
            // than from a stored constant.
            0 -> Icons.IcChevronDownDefault32(tint = Colors.foregroundPrimary())
            // onPress is a no-op, so pressing the back action changes nothing here.
            1 -> LeftAction(
                        image = "path",
                        text = "Go Back",
                        onPress = {}
                    )
            // Four links are emitted with no wrapping layout, so the caller's parent decides how
            // they stack, and the dividers only separate them visually. The cases cover internal
            // and external links, each with short text and text long enough to wrap.
            2 -> {
                Link(
                    image = "path",
                    text = "Internal Link.",
                    isExternalLink = false,
                    onPress = {}
                )
                HorizontalDivider()
                Link(
                    image = "path",
                    text = "Internal Link that is very long and should extend to multiple lines. Internal Link that is very long and should extend to multiple lines.",
                    isExternalLink = false,
                    onPress = {}
                )
                HorizontalDivider()
                // The external links pass accessibilityText, which gives assistive technology a
                // longer label than the visible text. The internal links leave that parameter at
                // its default.
                Link(
                    image = "path",
                    text = "External Link",
                    accessibilityText = "External Link, Opens in a browser, new tab",
                    isExternalLink = true,
                    onPress = {}
                )
                HorizontalDivider()
                Link(
                    image = "path",
                    text = "External Link that is very long and should extend to multiple lines. External Link that is very long.",
                    accessibilityText = "External Link, Opens in a browser, new tab",
                    isExternalLink = true,
                    onPress = {}
                )
            }
            // The monotone warning asset is rendered through its toIcon() call, and the same call
            // is reused as the icon slot of index 4's last location row.
            3 -> Assets.MonotoneIconsComponents.Warning.toIcon()
            // Four location rows compare statuses and optional fields. The first is OPEN with only
            // a time. The second is CLOSING_SOON with a city line and a distance-and-fee line. The
            // third is MOP_UNAVAILABLE with no time at all. The fourth is OPEN with a trailing
            // icon. Each row passes an explicit accessibilityStatus string alongside the enum
            // value.
            4 -> {
                ListLocation(
                    imageUrl = "",
                    brandName = "Sample Burger",
                    address = "Example Street 20",
                    status = Status.OPEN,
                    accessibilityStatus = "Open",
                    timeDisplay = "Open at 23:59"
                )
                HorizontalDivider()
                // The dollar sign in the fee text is escaped as \$ so it stays a literal character
                // rather than being read as the start of a string template; the rendered line
                // reads 19min · $3.99+ Fee.
                ListLocation(
                    imageUrl = "",
                    brandName = "Sample Burger",
                    address = "Example Street 20",
                    cityStateZip = "123 45 Sample City",
                    status = Status.CLOSING_SOON,
                    accessibilityStatus = "Open",
                    timeDisplay = "Closes 23:59",
                    distanceAndDeliveryFee = "19min · \$3.99+ Fee"
                )
                HorizontalDivider()
                ListLocation(
                    imageUrl = "",
                    brandName = "Sample Burger",
                    address = "Example Street 20",
                    status = Status.MOP_UNAVAILABLE,
                    accessibilityStatus = "Unavailable"
                )
                HorizontalDivider()
                // The icon parameter takes a composable lambda, so any content can fill that slot;
                // here it holds the same warning icon as index 3.
                ListLocation(
                    imageUrl = "",
                    brandName = "Sample Burger",
                    address = "Example Street 20",
                    cityStateZip = "123 45 Sample City",
                    status = Status.OPEN,
                    accessibilityStatus = "Open",
                    timeDisplay = "Closes 23:59",
                    icon = { Assets.MonotoneIconsComponents.Warning.toIcon() }
                )
            }
            // Two selectable headings, one with help text and one with a title only, are separated
            // by a fixed 16.dp Spacer instead of a spacedBy arrangement.
            5 -> {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    ListSelectableHeading(
                        testTag = "preview",
                        title = "[Fieldset Label]",
                        helpText = "[Help Text]"
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    ListSelectableHeading(
                        testTag = "preview",
                        title = "Title Only"
                    )
                }
            }
            // A single location row with every text field filled but no distance line and no icon.
            6 -> ListLocation(
                imageUrl = "",
                brandName = "Restaurant name",
                address = "RestaurantAddress",
                cityStateZip = "Address line",
                status = Status.OPEN,
                accessibilityStatus = "Open",
                timeDisplay = "11:00 - 12:00"
            )
            // The row is declared once as a composable lambda and called in both slots, so the two
            // items stay identical and only isSelected differs on screen.
            7 -> {
                // Same content as preview 6, shown inside both selectable items
                val restaurantContent: @Composable () -> Unit = {
                    ListLocation(
                        imageUrl = "",
                        brandName = "Restaurant name",
                        address = "RestaurantAddress",
                        cityStateZip = "Address line",
                        status = Status.OPEN,
                        accessibilityStatus = "Open",
                        timeDisplay = "11:00 - 12:00"
                    )
                }
                // spacedBy places Dimensions.m between neighbouring children only, not before the
                // first item or after the last.
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.spacedBy(Dimensions.m),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The first item gets isSelected = true and the second gets false. Because
                    // onSelect is a no-op, tapping either item does not move the selection.
                    ListSelectableItem(
                        title = "",
                        onSelect = {},
                        isSelected = true
                    ) {
                    restaurantContent()
                }
                    ListSelectableItem(
                        title = "",
                        onSelect = {},
                        isSelected = false
                    ) {
                    restaurantContent()
                }
                }
            }
            // Tappable headings with and without a subtitle are spaced by Dimensions.m, not by the
            // fixed 16.dp used in index 5.
            8 -> {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    ListTappableHeading(
                        testTag = "preview",
                        title = "Title",
                        subtitle = "Subtitle"
                    )
                    Spacer(modifier = Modifier.height(Dimensions.m))
                    ListTappableHeading(
                        testTag = "preview",
                        title = "Title"
                    )
                }
            }
            // This bare row is the same content that index 12 later places inside its first
            // tappable item.
            9 -> {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.spacedBy(Dimensions.xs),
                    verticalAlignment = Alignment.Top
                ) {
                    // weight(1f) gives the text column all the width left after the icon is
                    // measured, so long text wraps before the chevron instead of pushing it out of
                    // the row.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = "Item Title",
                            style = GalsaVikTypographyStyles.body18Bold,
                        )
                        Text(
                            text = "Item subtitle with details",
                            style = GalsaVikTypographyStyles.body14Regular
                        )
                    }
                    // With contentDescription set to null, accessibility services treat the
                    // chevron as decorative and read only the two texts.
                    Icon(
                        imageVector = androidx.compose.material.icons.Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = null
                    )
                }
            }
            // Bare content for the second tappable item of index 12.
            10 -> {
                Box(
                    modifier = Modifier,
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(text = "No Padding & No Rounded Corners", style = GalsaVikTypographyStyles.body18Bold)
                }
            }
            // Bare content for the third tappable item of index 12. Unlike index 9, this row
            // centres its children vertically, so the switch lines up with the middle of the two
            // texts.
            11 -> {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.spacedBy(Dimensions.xs),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = "Enable or disable this feature",
                            style = GalsaVikTypographyStyles.body18Bold,
                        )
                        Text(
                            text = "Enable or disable this feature",
                            style = GalsaVikTypographyStyles.body14Regular
                        )
                    }
                    // checked is a constant and the callback ignores its argument, so the switch
                    // always shows as on and tapping it never flips it.
                    Switch(
                        checked = true,
                        onCheckedChange = {}
                    )
                }
            }
            // Index 12 wraps the contents of indices 9, 10 and 11 in ListTappableItem, showing the
            // same layouts with the item's framing applied. The three items are stacked with
            // Dimensions.m between them.
            12 -> {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.spacedBy(Dimensions.m),
                    horizontalAlignment = Alignment.Start
                ) {
                    ListTappableItem(
                        title = "item_1",
                        onSelect = {}
                    ) {
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.spacedBy(Dimensions.xs),
                        verticalAlignment = Alignment.Top
                    ) {
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = "Item Title",
                                style = GalsaVikTypographyStyles.body18Bold,
                            )
                            Text(
                                text = "Item subtitle with details",
                                style = GalsaVikTypographyStyles.body14Regular
                            )
                        }
                        Icon(
                            imageVector = androidx.compose.material.icons.Icons.AutoMirrored.Filled.KeyboardArrowRight,
                            contentDescription = null
                        )
                    }
                }
                    // Only this item passes hasPadding = false, while the other two keep the
                    // parameter's default, so comparing them isolates that flag.
                    ListTappableItem(
                        title = "item_2",
                        onSelect = {},
                        hasPadding = false
                    ) {
                    Box(
                        modifier = Modifier,
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(text = "No Padding & No Rounded Corners", style = GalsaVikTypographyStyles.body18Bold)
                    }
                }
                    ListTappableItem(
                        title = "item_3",
                        onSelect = {}
                    ) {
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.spacedBy(Dimensions.xs),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = "Enable or disable this feature",
                                style = GalsaVikTypographyStyles.body18Bold,
                            )
                            Text(
                                text = "Enable or disable this feature",
                                style = GalsaVikTypographyStyles.body14Regular
                            )
                        }
                        Switch(
                            checked = true,
                            onCheckedChange = {}
                        )
                    }
                }
                }
            }
            // The Off and On states of the location button are emitted one after the other into
            // the caller's layout. onToggle is a no-op, so neither button switches to the other
            // state.
            13 -> {
                LocationButton(
                    state = LocationButtonType.Off,
                    testTag = "",
                    onToggle = {}
                )
                LocationButton(
                    state = LocationButtonType.On,
                    testTag = "",
                    onToggle = {}
                )
            }
            // The image is named by a resource string, with a separate description supplied for
            // accessibility. onLogin does nothing.
            14 -> LoginHero(
                testTag = "LoginHeroPreview",
                title = "Log in to order",
                body = "Log in",
                image = "key_with_logo",
                accessibilityImageDescription = "Decorative Image",
                onLogin = {}
            )
            // Indices 15 to 17 share the same animation resource and modifier chain and differ
            // only in the variant. clipToBounds cuts off any drawing that falls outside the
            // composable's bounds. The width fills the parent and the height wraps the content.
            15 -> LottieOverlayAnimation(
                rawRes = "preview/lottie",
                variant = LottieOverlayAnimationVariant.SNOW,
                modifier = Modifier
                    .clipToBounds()
                    .fillMaxWidth()
                    .wrapContentHeight()
            )
            16 -> LottieOverlayAnimation(
                rawRes = "preview/lottie",
                variant = LottieOverlayAnimationVariant.FLARE,
                modifier = Modifier
                    .clipToBounds()
                    .fillMaxWidth()
                    .wrapContentHeight()
            )
            17 -> {
                LottieOverlayAnimation(
                    rawRes = "preview/lottie",
                    variant = LottieOverlayAnimationVariant.CONFETTI,
                    modifier = Modifier
                        .clipToBounds()
                        .fillMaxWidth()
                        .wrapContentHeight()
                )
            }
            // Two spinners are shown, each with its own resource and a matching inverted flag, so
            // both looks can be compared side by side in the caller's layout.
            18 -> {
                LottieSpinningLoaderView(
                    rawResource = "preview/loader_normal",
                    inverted = false
                )
                LottieSpinningLoaderView(
                    rawResource = "preview/loader_inverted",
                    inverted = true
                )
            }
            // The working loader is shown with showRivet turned off and a plain Modifier.
            19 -> LottieWorkingLoadingView(
                rawResource = "preview/loading",
                modifier = Modifier,
                showRivet = false
            )
            20 -> {
                Box(
                    modifier = Modifier
                ) {
                }
            }
            // The Instructions block uses a long paragraph to show how text wraps, and sets
            // editIconVisible to true.
            21 -> {
                Instructions(
                    text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat. Duis aute irure dolor in reprehenderit in voluptate velit esse cillum dolore eu fugiat nulla pariatur. Excepteur sint occaecat cupidatat non proident, sunt in culpa qui officia deserunt mollit anim id est laborum.",
                    title = "Instructions",
                    editIconVisible = true
                )
            }
            // The same Instructions block becomes the content slot of MainPageLayout, under a
            // title bar built from a back navigation action, a checkmark action and a text title.
            // Each action carries its own string.
            22 -> {
                MainPageLayout(
                    testTag = "",
                    navigationAction = TitleBarActions.Action.Back("Back"),
                    actionOne = TitleBarActions.Action.Checkmark("Confirm"),
                    content = TitleBar.Content.Text("Rewards & Deals")
                ) {
                    Instructions(
                        text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat. Duis aute irure dolor in reprehenderit in voluptate velit esse cillum dolore eu fugiat nulla pariatur. Excepteur sint occaecat cupidatat non proident, sunt in culpa qui officia deserunt mollit anim id est laborum.",
                        title = "Instructions",
                        editIconVisible = true
                    )
                }
            }
            // The right chevron icon is tinted the same way as index 0.
            23 -> Icons.IcChevronRightDefault32(tint = Colors.foregroundPrimary())
            24 -> Icons.IcChevronRightDefault32(tint = Colors.foregroundPrimary())
            // Both callbacks are no-ops, so neither button nor a dismiss request changes any state
            // in this preview.
            25 -> {
                McAlertDialog(
                    onDismissRequest = {},
                    onConfirmation = {},
                    dialogTitle = "Delete item?",
                    dialogText = "Are you sure you want to delete this item? This action cannot be undone.",
                    confirmText = "Yes, delete",
                    dismissText = "Cancel"
                )
            }
            26 -> {
                // Empty preview content
            }
            // A dialog with positive and negative buttons, each with its own text and a no-op
            // callback, loaded from its own raw resource name.
            27 -> {
                McdAlertDialog(
                    rawRes = "preview/mcd_alert_dialog_standard",
                    title = "Standard Dialog",
                    message = "This is a standard alert dialog with both positive and negative buttons.",
                    positiveButtonText = "Ok",
                    onPositiveClick = {},
                    negativeButtonText = "Cancel",
                    onNegativeClick = {}
                )
            }
            // The negative button text and its callback are omitted and left to the parameters'
            // defaults; the title names this case positive-only.
            28 -> {
                McdAlertDialog(
                    rawRes = "preview/mcd_alert_dialog_positive_only",
                    title = "Positive Only",
                    message = "Dialog with only a positive button.",
                    positiveButtonText = "Confirm",
                    onPositiveClick = {}
                )
            }
            else -> {
                // Reached by every index not matched above, such as 29 or -1. Its long message
                // exercises text wrapping and spacing inside the dialog.
                McdAlertDialog(
                    rawRes = "preview/mcd_alert_dialog_long_text",
                    title = "Long Text Example",
                    message = "This alert dialog contains a longer block of text to test wrapping, spacing, and scroll behavior inside the dialog preview.",
                    positiveButtonText = "Agree",
                    onPositiveClick = {},
                    negativeButtonText = "Disagree",
                    onNegativeClick = {}
                )
            }
        }
    }
}
