/*
 * Lets one object stand in for any of a fixed set of UI previews, chosen by an integer index. The
 * index is fixed at construction. invoke passes the composer and change flags to a stored
 * composable lambda, and that lambda calls preview, which picks one private preview method with a
 * when on the index. Each preview method builds one component, or a few variants of it, from
 * hard-coded sample text and no-op callbacks. Indexes 0 to 28 each map to a method, and any other
 * index draws a right-chevron icon. The previews share no state besides the index.
 */
package com

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.galsavik.mobilecode.MobileCodeIdCard
import com.galsavik.mobilecode.MobileCodeLocationRow
import com.galsavik.order.orderwall.ExploreMenuHeader
import com.galsavik.order.orderwall.OrderWallContent
import com.galsavik.order.orderwall.OrderWallSection
import com.galsavik.order.orderwall.DisclaimerText
import com.galsavik.order.startorder.StartOrderContent
import com.galsavik.ui.AppImageSource
import com.galsavik.ui.FullScreenLoader
import com.galsavik.ui.Instructions
import com.galsavik.ui.components.layout.MainPageLayout
import com.galsavik.ui.components.layout.Oversheet
import com.galsavik.ui.components.layout.PageLayout
import com.galsavik.ui.components.layout.TitleBar
import com.galsavik.ui.components.layout.TitleBarActions
import com.galsavik.ui.customcomponents.MealSizeContent
import com.galsavik.ui.customcomponents.MenuTile
import com.galsavik.ui.subcomponents.MenuOverlayPrimaryLink
import com.ralnotra.compose.ui.components.McdAlertDialog
import com.ralnotra.compose.ui.components.McdCheckBox
import com.ralnotra.compose.ui.components.McdRadioButton
import com.ralnotra.compose.ui.components.VerticalSpacer
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmacomponents.OpeningHours
import com.ralnotra.compose.ui.figmacomponents.previewNavigationBarContent
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.figmaexport.IcChevronRightDefault32
import com.ralnotra.compose.ui.lottie.LottieAnimationVariant
import com.ralnotra.compose.ui.lottie.McdLottieAnimation
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.gmao.design_assets.Assets
import com.ralnotra.presentation.c3order.models.FulfillmentTracker
import com.ralnotra.presentation.c3orderwall.C3OrderWallState
import com.ralnotra.presentation.c3orderwall.models.HeroContent
import com.ralnotra.presentation.c3orderwall.models.HeroImageType
import com.ralnotra.presentation.c3orderwall.models.MenuCategory
import com.ralnotra.presentation.restaurantfinder.models.c3.Status
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

import shared.ui.components.BottomSheetState
import shared.ui.components.McdBottomSheet
import shared.ui.components.rememberBottomSheetController

/**
 * The suppression covers the cast in invoke. The generic Function2 type arguments are erased at
 * runtime, so that cast cannot be checked.
 */
@Suppress("UNCHECKED_CAST")
class ComposePreviewLambda(val lambdaIndex: Int) : Function2<Composer, Int, Unit> {
    /**
     * Wrapping preview in a composable lambda gives the object something that can take the
     * caller's composer. invoke is not itself composable, so it could not call preview directly.
     * The lambda is created once per instance, so every invoke reuses it.
     */
    private val content: @Composable () -> Unit = { preview() }

    // A composable lambda compiles to Function2<Composer, Int, Unit>, so the composer is handed straight on.
    override operator fun invoke(composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }

    /**
     * Each composition reads lambdaIndex again, but the index is a val, so the same branch is
     * taken every time. For example, index 5 renders the radio-button pair, while 29 or -1 fall to
     * the else branch and draw only the chevron icon.
     */
    @androidx.compose.runtime.Composable
    private fun preview() {
        when (lambdaIndex) {
            0 -> mcdAlertDialogPreview()
            1 -> mcdBottomSheetPortraitPreview()
            2 -> mcdBottomSheetLandscapePreview()
            3 -> mcdCheckBoxPreview()
            4 -> mcdLottieAnimationPreview()
            5 -> mcdRadioButtonPreview()
            6 -> mealSizeContentPreview()
            7 -> menuOverlayArchesPreview()
            8 -> menuOverlayInstructionsPreview()
            9 -> menuOverlayPrimaryLinkPreview()
            10 -> menuTilePreview()
            11 -> mobileCodeIdCardPreview()
            12 -> mobileCodeLocationRowPreview()
            13 -> nativeDialogPreview()
            14 -> navigationBarPreview()
            15 -> openingHoursPreview()
            16 -> fullScreenLoaderPreview()
            17 -> mainPageLayoutPreview()
            18 -> startOrderPreview()
            19 -> orderWallLoginPreview()
            20 -> exploreMenuPreview()
            21 -> orderWallActionsPreview()
            22 -> calorieDisclaimerPreview()
            23 -> oversheetInstructionsPreview()
            24 -> oversheetTitlePreview()
            25 -> pageLayoutInstructionsPreview()
            26 -> pageLayoutTitlePreview()
            27 -> paymentChevronPreview()
            // Indexes 27 and 28, and the else branch, all render the same chevron icon, so an
            // out-of-range index looks the same as these two previews.
            28 -> paymentChevronAltPreview()
            else -> Icons.IcChevronRightDefault32()
        }
    }

    @androidx.compose.runtime.Composable
    private fun mcdAlertDialogPreview() {
        McdAlertDialog(
            testId = "preview/mcd_alert_dialog_short_text",
            title = "Short",
            body = "Short text",
            confirmButtonText = "Yes",
            onConfirmClick = {},
            dismissButtonText = "No",
            onDismissClick = {}
        )
    }

    @androidx.compose.runtime.Composable
    private fun mcdBottomSheetPortraitPreview() {
        // The controller is remembered, so the sheet's state survives recomposition. It starts at
        // HALF and gets the allowed states from BottomSheetStates.sheetStates.
        val bottomSheetController = rememberBottomSheetController(BottomSheetState.HALF, BottomSheetStates.sheetStates)
        // The full-size coloured box gives the sheet a visible backdrop. TopStart alignment
        // anchors the sheet's layout at the top-left corner of the preview area.
        Box(modifier = Modifier.fillMaxSize().background(BottomSheetStates.sheetColor), contentAlignment = Alignment.TopStart) {
            McdBottomSheet(
                testId = "preview_portrait",
                bottomSheetController = bottomSheetController,
                onPersist = {},
                expandSheetContentDescription = "Expand sheet",
                collapseSheetContentDescription = "Collapse sheet",
                contentBottomSheet = { }
            )
        }
    }

    @androidx.compose.runtime.Composable
    private fun mcdBottomSheetLandscapePreview() {
        val bottomSheetController = rememberBottomSheetController(
            BottomSheetState.EXPANDED,
            BottomSheetStates.sheetStatesCopy
        )

        Box(modifier = Modifier.fillMaxSize().background(BottomSheetStates.sheetColor), contentAlignment = Alignment.TopStart) {
            McdBottomSheet(
                testId = "preview_landscape",
                bottomSheetController = bottomSheetController,
                onPersist = {},
                baseOffsetRatio = 0.5f,
                baseOffsetDp = 16.dp,
                expandSheetContentDescription = "Expand sheet",
                collapseSheetContentDescription = "Collapse sheet",
                contentBottomSheet = { }
            )
        }
    }

    @androidx.compose.runtime.Composable
    private fun mcdCheckBoxPreview() {
        McdCheckBox(
            testId = "TestId",
            isChecked = false,
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            onInteraction = {},
        )
        McdCheckBox(
            testId = "TestId",
            isChecked = true,
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            onInteraction = {},
        )
    }

    @androidx.compose.runtime.Composable
    private fun mcdLottieAnimationPreview() {
        //For Preview
        McdLottieAnimation(
            tag = "preview/mcd_lottie_market_picker",
            modifier = Modifier.fillMaxWidth().height(180.dp),
            iterate = true,
            variant = LottieAnimationVariant.LOTTIE_FRIES_TILTED_CONTINUOUS
        )
        McdLottieAnimation(
            tag = "preview/mcd_lottie_wide_key",
            modifier = Modifier.fillMaxWidth().height(180.dp),
            iterate = true,
            variant = LottieAnimationVariant.WIDE_KEY
        )
        McdLottieAnimation(
            tag = "preview/mcd_lottie_wide_err_generic",
            modifier = Modifier.fillMaxWidth().height(180.dp),
            iterate = true,
            variant = LottieAnimationVariant.WIDE_ERR_GENERIC
        )
        McdLottieAnimation(
            tag = "preview/mcd_lottie_wide_coins_meal_continuous",
            modifier = Modifier.fillMaxWidth().height(180.dp),
            iterate = true,
            variant = LottieAnimationVariant.WIDE_COINS_MEAL_CONTINUOUS
        )
    }

    @androidx.compose.runtime.Composable
    private fun mcdRadioButtonPreview() {
        McdRadioButton(
            testId = "TestId",
            isChecked = false,
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            onInteraction = {},
        )
        McdRadioButton(
            testId = "TestId",
            isChecked = true,
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            onInteraction = {},
        )
    }

    @androidx.compose.runtime.Composable
    private fun mealSizeContentPreview() {
        MealSizeContent(
            testId = "preview",
            style = MealSizeContent.Style.Tile,
            label = "Medium Meal",
            mealImage = AppImageSource.Remote(null),
            calories = "+$2.90",
        )
        MealSizeContent(
            testId = "preview",
            style = MealSizeContent.Style.Row,
            label = "Medium Meal",
            mealImage = AppImageSource.Remote(null),
            calories = "+$2.90",
        )
        MealSizeContent(
            testId = "preview",
            style = MealSizeContent.Style.Tile,
            label = "Small Meal",
            mealImage = AppImageSource.Remote(null),
        )
    }

    @androidx.compose.runtime.Composable
    private fun menuOverlayArchesPreview() {
        // Renders the asset through its own toImage call, with no modifier or layout around it.
        Assets.MulticoloredIconsComponents.ArchesActive.toImage()
    }

    @androidx.compose.runtime.Composable
    private fun menuOverlayInstructionsPreview() {
        // The long placeholder paragraph shows how the instructions text wraps over many lines.
        // The button-opens-in-app flag is set to true here.
        Instructions(
            instructionsText = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat. Duis aute irure dolor in reprehenderit in voluptate velit esse cillum dolore eu fugiat nulla pariatur. Excepteur sint occaecat cupidatat non proident, sunt in culpa qui officia deserunt mollit anim id est laborum.",
            contentDescription = "Lorem ipsum",
            testFlightButtonOpensInApp = true
        )
    }
    @androidx.compose.runtime.Composable
    private fun menuOverlayPrimaryLinkPreview() {
        // The same arrow icon is reused for both links. Only the first link gets the user image
        // and a subtitle.
        val linkIcon = Assets.MonotoneIconsComponents.ArrowRight
        val image = Assets.MonotoneIconsComponents.User
        // overrideText joins the title and subtitle, so the accessibility text of this full
        // variant matches what it shows.
        MenuOverlayPrimaryLink(
            image = image,
            overline = "",
            title = "Menu Item",
            subtitle = "Subtitle",
            linkIcon = linkIcon,
            overrideText = "Menu Item, subtitle",
        )
        // The minimal variant passes no image and no subtitle, and its overrideText is just the
        // title.
        MenuOverlayPrimaryLink(
            overline = "",
            title = "Menu Item",
            linkIcon = linkIcon,
            overrideText = "Menu Item",
        )
    }

    @androidx.compose.runtime.Composable
    private fun menuTilePreview() {
        // Both tiles have a null image, so they show the tile without artwork. The second sets
        // isFavorite, so the pair contrasts the favourite state against the default.
        MenuTile(
            testId = "",
            title = "Burgers",
            tileImage = null,
            onClick = {},
        )
        MenuTile(
            testId = "",
            title = "Burgers",
            tileImage = null,
            onClick = {},
            isFavorite = true,
        )
    }

    @androidx.compose.runtime.Composable
    private fun mobileCodeIdCardPreview() {
        // Every field is sample text, and the more-info callback is empty. The QR content is a
        // fixed sample string, so the rendered code never changes.
        MobileCodeIdCard(
            testId = "",
            title = "1955",
            qrString = "https://qr.example/1955",
            subtitle = "Use your code to earn and save.",
            description = "Share or scan your code before ordering.",
            moreInfoButtonTitle = "More info",
            onMoreInfoClick = {},
        )
    }

    @androidx.compose.runtime.Composable
    private fun mobileCodeLocationRowPreview() {
        // The row is given only a title and subtitle, so any other parameters keep their defaults.
        MobileCodeLocationRow(
            testId = "",
            subtitle = "UK Lab 4097 - Alexandra Palace",
            title = "Location",
        )
    }

    @androidx.compose.runtime.Composable
    private fun nativeDialogPreview() {
        // The padding is converted from the spatial token's raw value to dp. This column mimics a
        // date-picker dialog built from basic layout pieces instead of a dedicated component.
        Column(
            Modifier.padding(SpatialSystem.large.value.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text("Select a date")
            // The spacer uses the same large token as the padding, keeping the gap under the
            // heading equal to the outer margin.
            Spacer(Modifier.height(SpatialSystem.large.value.dp))
            // Seven 40.dp cells take 280.dp of width, plus six gaps whose size comes from
            // spacedArrangement with the small token.
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = spacedArrangement(SpatialSystem.small, Arrangement)
            ) {
                (1..7).forEach { i ->
                    Box(
                        modifier = Modifier.size(40.dp).background(Colors.backgroundSecondary())
                            .wrapContentSize(Alignment.Center)
                    ) {
                        // Modifier order matters in the cell above. The background fills the full
                        // 40.dp square before wrapContentSize centres this text inside it.
                        // Swapping the order would shrink the background to the size of the text.
                        Text(i.toString())
                    }
                }
            }
        }
    }

    @androidx.compose.runtime.Composable
    private fun navigationBarPreview() {
        // The first two bars are hand-picked configurations that differ in every flag except
        // offset and isWide.
        previewNavigationBarContent(
            navigationButton = NavigationButton.NONE,
            backgroundVisible = true,
            topBorderVisible = false,
            offset = false,
            centerAlignedHeader = true,
            isWide = false,
        )
        SpatialVerticalSpacer(SpatialSystem.large)
        previewNavigationBarContent(
            navigationButton = NavigationButton.BACK,
            backgroundVisible = false,
            topBorderVisible = true,
            offset = false,
            centerAlignedHeader = false,
            isWide = false,
        )

        // The 56.dp gap separates those two samples from the exhaustive grid that follows.
        VerticalSpacer(56.dp)

        // The five nested true/false loops produce 2 × 2 × 2 × 2 × 2 = 32 bars for each
        // NavigationButton value, each followed by a large spacer. Adding one more flag loop would
        // double the count.
        NavigationButton.values().forEach { button ->
            listOf(true, false).forEach { topBorderVisible ->
                listOf(true, false).forEach { offset ->
                    listOf(true, false).forEach { centerAlignedHeader ->
                        listOf(true, false).forEach { isWide ->
                            listOf(true, false).forEach { backgroundVisible ->
                                previewNavigationBarContent(
                                    topBorderVisible = topBorderVisible,
                                    navigationButton = button,
                                    offset = offset,
                                    centerAlignedHeader = centerAlignedHeader,
                                    isWide = isWide,
                                    backgroundVisible = backgroundVisible,
                                )
                                SpatialVerticalSpacer(SpatialSystem.large)
                            }
                        }
                    }
                }
            }
        }
    }

    @androidx.compose.runtime.Composable
    private fun openingHoursPreview() {
        // A medium spacer comes before each of the three store states, OPEN, CLOSING_SOON and
        // CLOSED, so they appear in that order with equal gaps.
        SpatialVerticalSpacer(SpatialSystem.medium)
        OpeningHours(
            testId = "",
            ctaText = "Open",
            headlineContentDescription = "Open 10:00",
            storeStatus = Status.OPEN
        )
        SpatialVerticalSpacer(SpatialSystem.medium)
        OpeningHours(
            testId = "",
            ctaText = "Closing Soon",
            headlineContentDescription = "Closing Soon at 10:00",
            storeStatus = Status.CLOSING_SOON

        )
        SpatialVerticalSpacer(SpatialSystem.medium)


        OpeningHours(
            testId = "",
            ctaText = "Closed",
            headlineContentDescription = "Closed",
            storeStatus = Status.CLOSED
        )
    }

    @androidx.compose.runtime.Composable
    private fun fullScreenLoaderPreview() {
        // Only the test id is given, so every other loader parameter keeps its default.
        FullScreenLoader(
            testId = "",
        )
    }

    @androidx.compose.runtime.Composable
    private fun mainPageLayoutPreview() {
        // The page's content calls the loader preview, so this shows the page layout with a "Menu"
        // text title above a full-screen loader.
        MainPageLayout(
            content = { fullScreenLoaderPreview() },
            title = TitleBar.Content.Text("Menu"),
            testId = "",
        )
    }

    @androidx.compose.runtime.Composable
    private fun startOrderPreview() {
        // The state is built inline with fixed strings, and both navigation callbacks are empty.
        StartOrderContent(
            testId = "",
            data = C3OrderWallState.StartOrder(
                title = "Start your order",
                description = "Find a restaurant to start ordering",
                cta = "Start order",
                secondaryTitle = "Enable location services"
            ),
            onFindRestaurant = { },
            onEnableLocationServices = { }
        )
    }

    @androidx.compose.runtime.Composable
    private fun orderWallLoginPreview() {
        // A logged-out order wall uses the LOGIN hero image type, an empty recent-orders list and
        // five categories with ids "1" to "5". The tracker's image is passed as the asset's name
        // string, not as the asset itself.
        val data = C3OrderWallState.OrderWall(
            isLoggedIn = false,
            error = null,
            fulfillmentTracker = FulfillmentTracker.LabelAndAddress(
                image = Assets.IllustrationsGallery.Counter.name,
                label = "Pickup at counter",
                address = "Example Street 20"
            ),
            heroContent = HeroContent(
                title = "Log in to order",
                cta = "Log in",
                imageType = HeroImageType.LOGIN),
            recentOrders = emptyList(),
            categories = listOf(
                MenuCategory("1", "", "Extra Value Meals", false),
                MenuCategory("2", "", "Burgers", false),
                MenuCategory("3", "", "Chicken", false),
                MenuCategory("4", "", "Fish", false),
                MenuCategory("5", "", "Fries", false)
            ),
            disclaimer = "This is for disclaimer text "
        )
        // Only the test id and the state are passed, so any callbacks keep their defaults.
        OrderWallContent(
            testId = "",
            data = data,
        )
    }

    @androidx.compose.runtime.Composable
    private fun exploreMenuPreview() {
        // The second header passes a null message, so the pair shows the header both with and
        // without the message line.
        ExploreMenuHeader(
            testId = "",
            title = "Explore our menu",
            message = "Now serving lunch until 4:59 PM"
        )
        ExploreMenuHeader(
            testId = "",
            title = "Explore our menu",
            message = null
        )
    }

    @androidx.compose.runtime.Composable
    private fun orderWallActionsPreview() {
        // Two sections differ only in title and call-to-action text.
        OrderWallSection(
            testId = "",
            title = "Order ahead",
            cta = "How it works",
        )
        OrderWallSection(
            testId = "",
            title = "View another menu",
            cta = "Change menu",
        )
    }

    @androidx.compose.runtime.Composable
    private fun calorieDisclaimerPreview() {
        // The parentheses only group the single long string. The text is long enough to show the
        // disclaimer wrapping over several lines.
        DisclaimerText(
            disclaimerText = (
                "2,000 calories a day is used for general nutrition advice, but calorie needs vary. Additional nutrition information available upon request. Calories shown do not reflect customization."
            ),
        )
    }

    @androidx.compose.runtime.Composable
    private fun oversheetInstructionsPreview() {
        // This method is both preview 23 on its own and the overlay inside preview 24. Changing
        // its text changes both.
        Instructions(
            instructionsText = "- Create your Oversheet content as a separate component\n- Swap that component into the “Contents” property of your Oversheet instance, and it will replace these instructions",
            contentDescription = "Instructions",
            testFlightButtonOpensInApp = false,
        )
    }

    @androidx.compose.runtime.Composable
    private fun oversheetTitlePreview() {
        // The overlay is the instructions preview above. The close action and the header shadow
        // are set so the title bar shows its right-side button and shadow.
        Oversheet(
            testId = "",
            title = "Simple title",
            rightTopButton = TitleBarActions.Action.Close("Close"),
            showHeaderShadow = true,
            overlay = { oversheetInstructionsPreview() },
        )
    }

    @androidx.compose.runtime.Composable
    private fun pageLayoutInstructionsPreview() {
        // This method is both preview 25 and the content of preview 26, so edits here show up in
        // both.
        Instructions(
            instructionsText = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat. Duis aute irure dolor in reprehenderit in voluptate velit esse cillum dolore eu fugiat nulla pariatur. Excepteur sint occaecat cupidatat non proident, sunt in culpa qui officia deserunt mollit anim id est laborum.",
            contentDescription = "Instructions",
            testFlightButtonOpensInApp = true,
        )
    }

    @androidx.compose.runtime.Composable
    private fun pageLayoutTitlePreview() {
        // Back on the left and a checkmark on the right show both title-bar action slots filled at
        // once.
        PageLayout(
            testId = "",
            title = TitleBar.Content.Text("title"),
            leftTopButton = TitleBarActions.Action.Back("Back"),
            rightTopButton = TitleBarActions.Action.Checkmark("Confirm"),
            content = { pageLayoutInstructionsPreview() },
        )
    }

    @androidx.compose.runtime.Composable
    private fun paymentChevronPreview() {
        // Draws exactly what the else branch of preview draws.
        Icons.IcChevronRightDefault32()
    }

    @androidx.compose.runtime.Composable
    private fun paymentChevronAltPreview() {
        // Identical to the method above, so indexes 27 and 28 render the same icon.
        Icons.IcChevronRightDefault32()
    }
}
