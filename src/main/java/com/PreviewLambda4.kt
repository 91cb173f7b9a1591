/*
 * Renders one hard-coded design-system sample picked by an integer. invoke() switches on the index
 * the class holds and calls one private composable, or draws an icon inline for index 2. Each
 * composable passes fixed sample strings, counts and no-op callbacks to library components. The
 * index is the only state, so the same index always renders the same content. Indices 4, 5, 6 and
 * 14 render nothing, and any index not matched by an explicit case falls through to the three-deal
 * Swedish snackbar.
 */
package com

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikDynamicIconObject
import com.galsavik.ui.BadgeData
import com.galsavik.ui.BadgeType
import com.galsavik.ui.components.ProductTile
import com.galsavik.ui.components.ProductTileHorizontal
import com.galsavik.ui.components.QuantityStepper
import com.galsavik.ui.customcomponents.PointsDisplay
import com.galsavik.ui.customcomponents.PointsDisplaySize
import com.galsavik.ui.customcomponents.PointsDisplayTone
import com.galsavik.ui.subcomponents.ProductTileAction
import com.ralnotra.compose.ui.figmacomponents.PhoneNumberInputField
import com.ralnotra.compose.ui.figmacomponents.RadioButtonItem
import com.ralnotra.compose.ui.figmacomponents.RedeemSnackbar
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.IcChevronDownDefault32
import com.ralnotra.compose.ui.figmaexport.IcChevronRightDefault32
import com.ralnotra.compose.ui.figmaexport.IcCloseDefault32
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.figmaexport.ImSqSDelivery
import com.ralnotra.compose.ui.figmaexport.ImSqSPickup
import com.ralnotra.compose.ui.figmaexport.ImSqSQrCode
import com.ralnotra.compose.ui.figmaexport.uiPaletteGreyscaleWhite
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.ralnotra.gmao.design_assets.Assets
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

// Preview content for the design-system components; the index selects which preview is shown.
private class PreviewLambda4(
    private val index: Int
) {

    /**
     * Passes the same arguments as redeemSnackbarLongText and differs only in testTag, so the two
     * render identical content under different tags.
     */
    @Composable
    private fun redeemSnackbarOverListLong() {
        // The shared illustration is read once into a local and passed as the illustration
        // argument. Most snackbar previews with an illustration use this same value.
        val illustration = RedeemSnackbarPreviewData.illustration

        RedeemSnackbar(
            testTag = "preview/redeem_snackbar_over_list_long",
            headline = "Visa aktiva erbjudanden och kampanjer",
            subhead = "Inlösningstiden har gått ut",
            illustration = illustration,
            dealsCount = 1,
            onClick = {},
            onDismiss = {},
            voiceoverA11yHeadline = "Visa aktiva erbjudanden och kampanjer, 1 erbjudande",
            voiceoverA11ySubhead = "Dubbelklicka för att se dina aktiva erbjudanden",
            timerLabel = "7 minuter och 23 sekunder kvar",
            timerDescription = "Tid kvar att lösa in dina erbjudanden",
            thumbnailDescription = "Erbjudande miniatyr",
        )
    }

    /**
     * Omits timerLabel, timerDescription and thumbnailDescription, so RedeemSnackbar's own
     * defaults for those parameters decide whether a timer row appears.
     */
    @Composable
    private fun redeemSnackbarDefault() {
        val illustration = RedeemSnackbarPreviewData.illustration

        RedeemSnackbar(
            testTag = "preview/redeem_snackbar_default",
            headline = "See active deals",
            subhead = "Redemption timed out",
            illustration = illustration,
            dealsCount = 1,
            onClick = {},
            onDismiss = {},
            voiceoverA11yHeadline = "See active deals, 1 deal",
            voiceoverA11ySubhead = "Double tap to see your active deals",
        )
    }

    /**
     * Same text as the default preview plus the three timer and thumbnail arguments, showing the
     * timer variant for a single deal.
     */
    @Composable
    private fun redeemSnackbarWithTimer() {
        val illustration = RedeemSnackbarPreviewData.illustration

        RedeemSnackbar(
            testTag = "preview/redeem_snackbar_with_timer",
            headline = "See active deals",
            subhead = "Redemption timed out",
            illustration = illustration,
            dealsCount = 1,
            onClick = {},
            onDismiss = {},
            voiceoverA11yHeadline = "See active deals, 1 deal",
            voiceoverA11ySubhead = "Double tap to see your active deals",
            timerLabel = "7 minutes and 23 seconds remaining",
            timerDescription = "Time remaining to redeem your deals",
            thumbnailDescription = "Deal thumbnail",
        )
    }

    /**
     * dealsCount is 2 and the spoken headline says "2 deals". Both are separate literals, so
     * changing one means changing the other by hand.
     */
    @Composable
    private fun redeemSnackbarWithTimerMultiple() {
        val illustration = RedeemSnackbarPreviewData.illustration

        RedeemSnackbar(
            testTag = "preview/redeem_snackbar_with_timer_multiple",
            headline = "See active deals",
            subhead = "Redemption timed out",
            illustration = illustration,
            dealsCount = 2,
            onClick = {},
            onDismiss = {},
            voiceoverA11yHeadline = "See active deals, 2 deals",
            voiceoverA11ySubhead = "Double tap to see your active deals",
            timerLabel = "7 minutes and 23 seconds remaining",
            timerDescription = "Time remaining to redeem your deals",
            thumbnailDescription = "Deal thumbnails",
        )
    }

    /**
     * No illustration is passed here, so the component's default for that parameter applies. The
     * spoken headline and subhead describe the expired state rather than the visible headline.
     */
    @Composable
    private fun redeemSnackbarTimedOut() {
        RedeemSnackbar(
            testTag = "preview/redeem_snackbar_timed_out",
            headline = "See active deals",
            subhead = "Redemption timed out",
            dealsCount = 2,
            onClick = {},
            onDismiss = {},
            voiceoverA11yHeadline = "Redemption timed out, 2 deals",
            voiceoverA11ySubhead = "Your redemption time has expired",
        )
    }

    /**
     * Swedish copy is longer than the English strings, which checks how the headline, subhead and
     * timer label wrap or truncate.
     */
    @Composable
    private fun redeemSnackbarLongText() {
        val illustration = RedeemSnackbarPreviewData.illustration

        RedeemSnackbar(
            testTag = "preview/redeem_snackbar_long_text",
            headline = "Visa aktiva erbjudanden och kampanjer",
            subhead = "Inlösningstiden har gått ut",
            illustration = illustration,
            dealsCount = 1,
            onClick = {},
            onDismiss = {},
            voiceoverA11yHeadline = "Visa aktiva erbjudanden och kampanjer, 1 erbjudande",
            voiceoverA11ySubhead = "Dubbelklicka för att se dina aktiva erbjudanden",
            timerLabel = "7 minuter och 23 sekunder kvar",
            timerDescription = "Tid kvar att lösa in dina erbjudanden",
            thumbnailDescription = "Erbjudande miniatyr",
        )
    }

    /**
     * The chevron is drawn with all default parameters; both index 0 and index 1 route here.
     */
    @Composable
    private fun paymentOptionItemIcon() {
        Icons.IcChevronRightDefault32()
    }

    /**
     * The three fields are emitted with no wrapping layout, so their arrangement depends on the
     * caller's container. The third repeats the second's values with enabled and
     * prefixDefaultSelected turned on.
     */
    @Composable
    private fun phoneNumberFieldsPreview() {
        // Enabled with the prefix shown as default-selected; hasError is left at its default.
        PhoneNumberInputField(
            idPath = "idPath",
            phoneNumberPrefix = "+46",
            phoneNumber = "701740605",
            pickerLabelPrefix = "Country",
            pickerLabelSuffix = "Select",
            textFieldLabelPrefix = "Phone Number",
            textFieldLabelSuffix = "Enter Valid Phone Number",
            prefixDefaultSelected = true,
            onTextChanged = {},
            onPrefixChanged = { _, _ -> },
            enabled = true,
        )
        // Disabled and not default-selected, with an error flag explicitly false, to show the
        // inactive look.
        PhoneNumberInputField(
            idPath = "idPath",
            phoneNumberPrefix = "+800",
            phoneNumber = "123456789",
            pickerLabelPrefix = "Country",
            pickerLabelSuffix = "Select",
            textFieldLabelPrefix = "Phone Number",
            textFieldLabelSuffix = "Enter Valid Phone Number",
            prefixDefaultSelected = false,
            onTextChanged = {},
            onPrefixChanged = { _, _ -> },
            hasError = false,
            enabled = false,
        )
        PhoneNumberInputField(
            idPath = "idPath",
            phoneNumberPrefix = "+800",
            phoneNumber = "123456789",
            pickerLabelPrefix = "Country",
            pickerLabelSuffix = "Select",
            textFieldLabelPrefix = "Phone Number",
            textFieldLabelSuffix = "Enter Valid Phone Number",
            prefixDefaultSelected = true,
            onTextChanged = {},
            onPrefixChanged = { _, _ -> },
            hasError = false,
            enabled = true,
        )
    }

    /**
     * Each pattern carries a single %s placeholder beside a preformatted points string. The first
     * four cover 1000 and 0 points in both Medium and Large sizes.
     */
    @Composable
    private fun pointsDisplayPreview() {
        PointsDisplay(
            testTag = "",
            pointsAvailableLabelPattern = "You've got %s to use",
            points = "1000 pts",
            size = PointsDisplaySize.Medium,
        )
        PointsDisplay(
            testTag = "",
            pointsAvailableLabelPattern = "You've got %s to use",
            points = "1000 pts",
            size = PointsDisplaySize.Large,
        )
        // A zero balance pairs with a shorter pattern and is shown in both sizes.
        PointsDisplay(
            testTag = "",
            pointsAvailableLabelPattern = "You've got %s",
            points = "0 pts",
            size = PointsDisplaySize.Medium,
        )
        PointsDisplay(
            testTag = "",
            pointsAvailableLabelPattern = "You've got %s",
            points = "0 pts",
            size = PointsDisplaySize.Large,
        )
        // Only this entry sets a tone, Gradient, and its pattern is the bare placeholder. The
        // other four use the default tone.
        PointsDisplay(
            testTag = "",
            pointsAvailableLabelPattern = "%s",
            points = "1500 pts",
            size = PointsDisplaySize.Medium,
            tone = PointsDisplayTone.Gradient,
        )
    }

    /**
     * The Column stacks every action type 16dp apart, aligned to the start edge.
     */
    @Composable
    private fun productTileActionPreview() {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Iterating entries renders each Type in declaration order, so a new enum value shows
            // up here without editing the preview.
            ProductTileAction.Type.entries.forEach {
                ProductTileAction(
                    testTag = "",
                    type = it,
                    onClick = { },
                    contentDescription = "",
                )
            }
        }
    }

    /**
     * The first tile uses only the required fields. The second adds a badge, points text and an
     * action label to show the full layout.
     */
    @Composable
    private fun productTileHorizontalPreview() {
        ProductTileHorizontal(
            contentDescription = "",
            title = "Quarter Pounder® with Cheese",
            description = "No Lettuce, Add Cheese",
            image = "",
            imagePlaceholder2 = "",
            onImageLoadError = {},
        )
        // BadgeData.Custom is given icon = null, so the badge shows text and colour type only.
        ProductTileHorizontal(
            contentDescription = "",
            badgeData = BadgeData.Custom(
                text = "Limited time",
                type = BadgeType.BrandGold,
                icon = null,
            ),
            title = "Big Mac",
            description = "A juicy classic",
            image = "",
            imagePlaceholder2 = "",
            pointsText = "1,500 pts",
            action = "Redeem with points",
            onImageLoadError = {},
        )
    }

    /**
     * Two tiles contrast the Add action on a plain tile with the Favorite action on a tile that
     * also carries a badge, an offer line and points.
     */
    @Composable
    private fun productTilePreview() {
        ProductTile(
            contentDescription = "",
            badgeContentDescription = "",
            imagePlaceholder = "",
            title = "Quarter Pounder® with Cheese",
            description = "No Lettuce, Add Cheese",
            onImageLoadError = {},
            actionData = ProductTileAction.Data(
                type = ProductTileAction.Type.Add,
                onClick = { },
            ),
        )
        ProductTile(
            contentDescription = "",
            badgeContentDescription = "",
            imagePlaceholder = "",
            badgeData = BadgeData.Custom(
                text = "Limited time",
                type = BadgeType.BrandGold,
                icon = null,
            ),
            title = "Big Mac",
            description = "A juicy classic",
            itemOffer = "Redeem with points",
            points = "1,500 pts",
            onImageLoadError = {},
            actionData = ProductTileAction.Data(
                type = ProductTileAction.Type.Favorite,
                onClick = { },
            ),
        )
    }

    /**
     * Four steppers over the range 1..10 show quantity at the minimum (1), the middle (5) and the
     * maximum (10). The last repeats 5 with isLoading passed explicitly as false.
     */
    @Composable
    private fun quantityStepperPreview() {
        QuantityStepper(
            testTag = "preview",
            quantity = 1,
            minQuantity = 1,
            maxQuantity = 10,
            onIncrement = { },
            onDecrement = { },
        )
        QuantityStepper(
            testTag = "preview",
            quantity = 5,
            minQuantity = 1,
            maxQuantity = 10,
            onIncrement = { },
            onDecrement = { },
        )
        QuantityStepper(
            testTag = "preview",
            quantity = 10,
            minQuantity = 1,
            maxQuantity = 10,
            onIncrement = { },
            onDecrement = { },
        )
        QuantityStepper(
            testTag = "preview",
            quantity = 5,
            minQuantity = 1,
            maxQuantity = 10,
            onIncrement = { },
            onDecrement = { },
            isLoading = false,
        )
    }

    /**
     * The arrow is sized from the 16 icon token and tinted with the high-emphasis text colour.
     * contentDescription is null, so no label is supplied for it.
     */
    @Composable
    private fun reorderArrowPreview() {
        Assets.MonotoneIconsComponents.ArrowRight.toIcon(
            contentDescription = null,
            modifier = Modifier.size(GalsaVikDynamicIconObject.icon16()),
            tint = GalsaVikColors.Text.Common.highEmphasis(),
        )
    }

    /**
     * One selected and one unselected item share an empty title and the same testTag, showing only
     * the radio states.
     */
    @Composable
    private fun radioButtonPreview() {
        RadioButtonItem(
            title = "",
            testTag = "filter",
            isSelected = true,
            onClick = { },
        )
        RadioButtonItem(
            title = "",
            testTag = "filter",
            isSelected = false,
            onClick = { },
        )
    }

    /**
     * The arguments are positional, so their order fixes their meaning: content description, then
     * a modifier that fills the available space, then a white tint.
     */
    @Composable
    private fun redeemCardPreview() {
        Icons.IcCloseDefault32(
            "Close",
            Modifier.fillMaxSize(),
            Colors.uiPaletteGreyscaleWhite()
        )
    }

    /**
     * Overrides only the tint, using the foreground primary colour, and leaves size and
     * description at their defaults.
     */
    @Composable
    private fun redeemQasChevronPreview() {
        Icons.IcChevronRightDefault32(
            tint = Colors.foregroundPrimary(),
        )
    }

    /**
     * The pickup illustration is drawn with default parameters.
     */
    @Composable
    private fun redeemQasPickupPreview() {
        Icons.ImSqSPickup()
    }

    /**
     * The delivery illustration is drawn with default parameters.
     */
    @Composable
    private fun redeemQasDeliveryPreview() {
        Icons.ImSqSDelivery()
    }

    /**
     * The QR-code illustration is drawn with default parameters.
     */
    @Composable
    private fun redeemQasQrCodePreview() {
        Icons.ImSqSQrCode()
    }

    /**
     * Swedish counterpart of redeemSnackbarTimedOut: no illustration or timer arguments, two
     * deals, and spoken text describing the expired state.
     */
    @Composable
    private fun redeemSnackbarLongTextTimedOut() {
        RedeemSnackbar(
            testTag = "preview/redeem_snackbar_long_text_timed_out",
            headline = "Visa aktiva erbjudanden och kampanjer",
            subhead = "Inlösningstiden har gått ut",
            dealsCount = 2,
            onClick = {},
            onDismiss = {},
            voiceoverA11yHeadline = "Inlösningstiden har gått ut, 2 erbjudanden",
            voiceoverA11ySubhead = "Din inlösningstid har gått ut",
        )
    }

    /**
     * Its arguments match redeemSnackbarWithTimer apart from testTag, so both tags show the same
     * single-deal timer snackbar.
     */
    @Composable
    private fun redeemSnackbarOverList() {
        val illustration = RedeemSnackbarPreviewData.illustration

        RedeemSnackbar(
            testTag = "preview/redeem_snackbar_over_list",
            headline = "See active deals",
            subhead = "Redemption timed out",
            illustration = illustration,
            dealsCount = 1,
            onClick = {},
            onDismiss = {},
            voiceoverA11yHeadline = "See active deals, 1 deal",
            voiceoverA11ySubhead = "Double tap to see your active deals",
            timerLabel = "7 minutes and 23 seconds remaining",
            timerDescription = "Time remaining to redeem your deals",
            thumbnailDescription = "Deal thumbnail",
        )
    }

    /**
     * Its arguments match redeemSnackbarWithTimerMultiple apart from testTag.
     */
    @Composable
    private fun redeemSnackbarOverListMultiple() {
        val illustration = RedeemSnackbarPreviewData.illustration

        RedeemSnackbar(
            testTag = "preview/redeem_snackbar_over_list_multiple",
            headline = "See active deals",
            subhead = "Redemption timed out",
            illustration = illustration,
            dealsCount = 2,
            onClick = {},
            onDismiss = {},
            voiceoverA11yHeadline = "See active deals, 2 deals",
            voiceoverA11ySubhead = "Double tap to see your active deals",
            timerLabel = "7 minutes and 23 seconds remaining",
            timerDescription = "Time remaining to redeem your deals",
            thumbnailDescription = "Deal thumbnails",
        )
    }

    /**
     * Only this preview uses three deals and a different timer value. It is reached through the
     * else branch rather than by a dedicated index.
     */
    @Composable
    private fun redeemSnackbarLongTextMultiple() {
        val illustration = RedeemSnackbarPreviewData.illustration

        RedeemSnackbar(
            testTag = "preview/redeem_snackbar_long_text_multiple",
            headline = "Visa aktiva erbjudanden och kampanjer",
            subhead = "Inlösningstiden har gått ut",
            illustration = illustration,
            dealsCount = 3,
            onClick = {},
            onDismiss = {},
            voiceoverA11yHeadline = "Visa aktiva erbjudanden och kampanjer, 3 erbjudanden",
            voiceoverA11ySubhead = "Dubbelklicka för att se dina aktiva erbjudanden",
            timerLabel = "12 minuter och 34 sekunder kvar",
            timerDescription = "Tid kvar att lösa in dina erbjudanden",
            thumbnailDescription = "Erbjudande miniatyrer",
        )
    }

    /**
     * Being an operator, invoke lets a PreviewLambda4 instance be called like a composable
     * function.
     */
    @Composable
    operator fun invoke() {
        // Every branch emits at most one preview composable, and Unit branches emit nothing.
        when (index) {
            // Indices 0 and 1 render the same chevron icon.
            0 -> paymentOptionItemIcon()
            1 -> paymentOptionItemIcon()
            // Size comes from the xxlarge spatial token's numeric value read as dp.
            // clearAndSetSemantics with an empty block removes this icon and its children from the
            // accessibility tree.
            2 -> Icons.IcChevronDownDefault32(
                modifier = Modifier
                    .size(SpatialSystem.xxlarge.value.dp)
                    .clearAndSetSemantics { },
                tint = Colors.foregroundPrimary(),
            )

            3 -> phoneNumberFieldsPreview()
            // 4..6 are the phone prefix-change handlers, which ignore their arguments
            4 -> Unit
            5 -> Unit
            6 -> Unit
            7 -> pointsDisplayPreview()
            8 -> productTileActionPreview()
            9 -> productTileHorizontalPreview()
            10 -> productTilePreview()
            11 -> quantityStepperPreview()
            12 -> reorderArrowPreview()
            13 -> radioButtonPreview()
            // Index 14 renders nothing, like 4 to 6.
            14 -> Unit
            15 -> redeemCardPreview()
            16 -> redeemQasChevronPreview()
            17 -> redeemQasPickupPreview()
            18 -> redeemQasDeliveryPreview()
            19 -> redeemQasQrCodePreview()
            20 -> redeemSnackbarLongTextTimedOut()
            21 -> redeemSnackbarOverList()
            22 -> redeemSnackbarOverListMultiple()
            23 -> redeemSnackbarOverListLong()
            24 -> redeemSnackbarDefault()
            25 -> redeemSnackbarWithTimer()
            26 -> redeemSnackbarWithTimerMultiple()
            27 -> redeemSnackbarTimedOut()
            // Index 28 is the last explicit case. Every other value, including 29, negatives and
            // anything larger, takes the else branch and renders redeemSnackbarLongTextMultiple.
            28 -> redeemSnackbarLongText()
            else -> redeemSnackbarLongTextMultiple()
        }
    }
}
