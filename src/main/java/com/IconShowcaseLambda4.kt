/*
 * Draws one piece of an icon and illustration showcase, picked by an integer slot fixed at
 * construction. A caller invokes the object as a three-argument function. invoke forwards to the
 * content lambda, which hands the first argument to render. render's when on slot casts that
 * argument to the type the slot expects: LazyItemScope for whole grids and the spacer, a nested
 * label/resource/field/directory pair for single cells, BoxScope for two icons, and Product for
 * product cells. Grid slots build a fixed entry list and pass it with three columns and an item
 * lambda to gridLayout or showcaseGrid.
 */
package com

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import com.galsavik.ui.components.PreviewProductCell
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.figmaexport.MymRewardsLightDefault
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.ralnotra.gmal.design_assets.Assets
import com.ralnotra.gmal.design_assets.showcase.`ComposableSingletons$IconShowcaseViewKt` as IconShowcaseSingletons
import com.ralnotra.gmal.design_assets.showcase.gridLayout
import com.ralnotra.gmal.design_assets.showcase.iconGridItem
import com.ralnotra.gmao.design_assets.showcase.`ComposableSingletons$IconShowcaseViewKt` as GalleryShowcaseSingletons
import com.ralnotra.gmao.design_assets.showcase.showcaseGrid
import com.ralnotra.gmao.design_assets.showcase.showcaseGridItem

/**
 * slot is the only state and never changes, so one instance always takes the same when branch.
 * Slots 0 to 28 each have their own branch. Any other value, negative ones included, falls to the
 * Product branch. The caller has to pair each slot with an argument of the matching type.
 */
class IconShowcaseLambda4(val slot: Int) : Function3<Any?, Any?, Any?, Any?> {

    // Runs as a composable lambda; its compiled form takes the argument, the Composer and the changed flags.
    private val content: @Composable (Any?) -> Unit = { argument -> render(argument) }

    /**
     * Handler for slot 15. Takes one grid entry in the nested-pair shape the lists below use and
     * unpacks it from the outside in. The four strings then reach iconGridItem as label, resource
     * name, field name, directory.
     */
    @Composable
    private fun renderPairRow(pair: Pair<String, Pair<String, Pair<String, String>>>) {
        // For "Im Tall Deals" to ("im_tall_deals" to ("ImTallDeals" to "IlllusrationsTall")),
        // label is "Im Tall Deals" and inner holds the other three strings.
        val (label, inner) = pair
        // resName becomes "im_tall_deals" in that example, and fieldAndDir keeps the last two
        // strings paired.
        val (resName, fieldAndDir) = inner
        // The last split gives fieldName "ImTallDeals" and dirName "IlllusrationsTall".
        val (fieldName, dirName) = fieldAndDir
        // All four parameters are String, so two swapped arguments would still compile but hand
        // mismatched names to the cell.
        iconGridItem(label, resName, fieldName, dirName)
    }

    /**
     * Handler for slot 16. Builds a fixed list of twelve entries, all sharing the directory
     * IlllusrationsSquarePodTypeSmallCurrent. It shows them through gridLayout with
     * squarePodTypeSmallCurrentItem.
     */
    @Composable
    private fun renderDriveThruRow(scope: LazyItemScope) {
        // Twelve entries over columns = 3 split evenly into four groups of three. Each entry ties
        // its names together: the label is the field name split into words, and the resource name
        // is its snake_case form, e.g. "Im Sq S Counter Current" with im_sq_s_counter_current and
        // ImSqSCounterCurrent.
        gridLayout(
            listOf(
                "Im Sq Delivery Scheduled Disabled Current" to ("im_sq_delivery_scheduled_disabled_current" to ("ImSqDeliveryScheduledDisabledCurrent" to "IlllusrationsSquarePodTypeSmallCurrent")),
                "Im Sq S Counter Current" to ("im_sq_s_counter_current" to ("ImSqSCounterCurrent" to "IlllusrationsSquarePodTypeSmallCurrent")),
                "Im Sq S Counter Disabled Current" to ("im_sq_s_counter_disabled_current" to ("ImSqSCounterDisabledCurrent" to "IlllusrationsSquarePodTypeSmallCurrent")),
                "Im Sq S Delivery Cancelled Current" to ("im_sq_s_delivery_cancelled_current" to ("ImSqSDeliveryCancelledCurrent" to "IlllusrationsSquarePodTypeSmallCurrent")),
                "Im Sq S Delivery Cancelled Disabled Current" to ("im_sq_s_delivery_cancelled_disabled_current" to ("ImSqSDeliveryCancelledDisabledCurrent" to "IlllusrationsSquarePodTypeSmallCurrent")),
                "Im Sq S Delivery Current" to ("im_sq_s_delivery_current" to ("ImSqSDeliveryCurrent" to "IlllusrationsSquarePodTypeSmallCurrent")),
                "Im Sq S Delivery Disabled Current" to ("im_sq_s_delivery_disabled_current" to ("ImSqSDeliveryDisabledCurrent" to "IlllusrationsSquarePodTypeSmallCurrent")),
                "Im Sq S Delivery Done Current" to ("im_sq_s_delivery_done_current" to ("ImSqSDeliveryDoneCurrent" to "IlllusrationsSquarePodTypeSmallCurrent")),
                "Im Sq S Delivery Done Disabled Current" to ("im_sq_s_delivery_done_disabled_current" to ("ImSqSDeliveryDoneDisabledCurrent" to "IlllusrationsSquarePodTypeSmallCurrent")),
                "Im Sq S Delivery Scheduled Current" to ("im_sq_s_delivery_scheduled_current" to ("ImSqSDeliveryScheduledCurrent" to "IlllusrationsSquarePodTypeSmallCurrent")),
                "Im Sq S Drive Thru Current" to ("im_sq_s_drive_thru_current" to ("ImSqSDriveThruCurrent" to "IlllusrationsSquarePodTypeSmallCurrent")),
                "Im Sq S Drive Thru Disabled Current" to ("im_sq_s_drive_thru_disabled_current" to ("ImSqSDriveThruDisabledCurrent" to "IlllusrationsSquarePodTypeSmallCurrent")),
            ),
            columns = 3,
            itemContent = IconShowcaseSingletons.squarePodTypeSmallCurrentItem
        )
    }

    /**
     * Handler for slot 25. It follows the same unpacking as the slot 15 helper and ends in the
     * same iconGridItem call.
     */
    @Composable
    private fun renderPairRowSecond(pair: Pair<String, Pair<String, Pair<String, String>>>) {
        // With "Table" to ("table" to ("Table" to "IllustrationsGallery")), label is "Table" and
        // inner carries the rest.
        val (label, inner) = pair
        val (resName, fieldAndDir) = inner
        // In that example both the label and fieldName are "Table", and dirName is
        // "IllustrationsGallery".
        val (fieldName, dirName) = fieldAndDir
        // The cell receives the strings in the same order as the other pair helpers pass them.
        iconGridItem(label, resName, fieldName, dirName)
    }

    /**
     * Handler for slot 18. It has the same flow as the other pair helpers: three destructurings
     * and then one iconGridItem call.
     */
    @Composable
    private fun renderPairRowThird(pair: Pair<String, Pair<String, Pair<String, String>>>) {
        // Each destructuring reads first and second of one Pair level. A Pair whose nested parts
        // are not Pair or String throws ClassCastException here rather than at the cast in render.
        val (label, inner) = pair
        val (resName, fieldAndDir) = inner
        val (fieldName, dirName) = fieldAndDir
        // Nothing is kept between calls; each recomposition unpacks the pair again.
        iconGridItem(label, resName, fieldName, dirName)
    }

    /**
     * Handler for slot 17. Unlike the other grid slots, it goes through showcaseGrid and
     * GalleryShowcaseSingletons.galleryItem from the gmao showcase package instead of gridLayout.
     * The entry shape stays the same nested pair.
     */
    @Composable
    private fun renderGalleryIconGrid(scope: LazyItemScope) {
        // 27 entries, all with directory IllustrationsGallery; 27 over columns = 3 makes nine
        // groups of three. Labels carry no prefix, e.g. "Bag With Coins" with bag_with_coins and
        // BagWithCoins.
        showcaseGrid(
            listOf(
                "Bag" to ("bag" to ("Bag" to "IllustrationsGallery")),
                "Bag With Coins" to ("bag_with_coins" to ("BagWithCoins" to "IllustrationsGallery")),
                "Bag With Speed Lines" to ("bag_with_speed_lines" to ("BagWithSpeedLines" to "IllustrationsGallery")),
                "Big Mac" to ("big_mac" to ("BigMac" to "IllustrationsGallery")),
                "Car Drive Thru" to ("car_drive_thru" to ("CarDriveThru" to "IllustrationsGallery")),
                "Coins" to ("coins" to ("Coins" to "IllustrationsGallery")),
                "Coins Wide" to ("coins_wide" to ("CoinsWide" to "IllustrationsGallery")),
                "Combo Meal" to ("combo_meal" to ("ComboMeal" to "IllustrationsGallery")),
                "Counter" to ("counter" to ("Counter" to "IllustrationsGallery")),
                "Curbside Sign" to ("curbside_sign" to ("CurbsideSign" to "IllustrationsGallery")),
                "Envelope With Logo" to ("envelope_with_logo" to ("EnvelopeWithLogo" to "IllustrationsGallery")),
                "Fries Empty" to ("fries_empty" to ("FriesEmpty" to "IllustrationsGallery")),
                "Key With Logo" to ("key_with_logo" to ("KeyWithLogo" to "IllustrationsGallery")),
                "Loyalty Halfcoin" to ("loyalty_halfcoin" to ("LoyaltyHalfcoin" to "IllustrationsGallery")),
                "Map Pin With Logo" to ("map_pin_with_logo" to ("MapPinWithLogo" to "IllustrationsGallery")),
                "My M Rewards Logo" to ("my_m_rewards_logo" to ("MyMRewardsLogo" to "IllustrationsGallery")),
                "Placeholder Meal" to ("placeholder_meal" to ("PlaceholderMeal" to "IllustrationsGallery")),
                "Restaurant" to ("restaurant" to ("Restaurant" to "IllustrationsGallery")),
                "Restaurant With Pin" to ("restaurant_with_pin" to ("RestaurantWithPin" to "IllustrationsGallery")),
                "Scooter Delivery" to ("scooter_delivery" to ("ScooterDelivery" to "IllustrationsGallery")),
                "Table" to ("table" to ("Table" to "IllustrationsGallery")),
                "Table With Food" to ("table_with_food" to ("TableWithFood" to "IllustrationsGallery")),
                "Table With Number" to ("table_with_number" to ("TableWithNumber" to "IllustrationsGallery")),
                "Tag With Logo" to ("tag_with_logo" to ("TagWithLogo" to "IllustrationsGallery")),
                "Tray" to ("tray" to ("Tray" to "IllustrationsGallery")),
                "Tray Empty" to ("tray_empty" to ("TrayEmpty" to "IllustrationsGallery")),
                "Walk Up" to ("walk_up" to ("WalkUp" to "IllustrationsGallery")),
            ),
            columns = 3,
            itemContent = GalleryShowcaseSingletons.galleryItem
        )
    }

    /**
     * Handler for slot 19. Shows 42 entries, all in directory IlllusrationsSquareSmall, through
     * gridLayout with squareSmallItem.
     */
    @Composable
    private fun renderSquareSmallIconGrid(scope: LazyItemScope) {
        // 42 is a multiple of 3, so columns = 3 gives fourteen full groups. Names start with Il or
        // Im and the label keeps that prefix: "Il Sq S Timeout" goes with il_sq_s_timeout and
        // IlSqSTimeout.
        gridLayout(
            listOf(
                "Il Sq S Timeout" to ("il_sq_s_timeout" to ("IlSqSTimeout" to "IlllusrationsSquareSmall")),
                "Im Sq Curbside" to ("im_sq_curbside" to ("ImSqCurbside" to "IlllusrationsSquareSmall")),
                "Im Sq Delivery Scheduled Inactive" to ("im_sq_delivery_scheduled_inactive" to ("ImSqDeliveryScheduledInactive" to "IlllusrationsSquareSmall")),
                "Im Sq S Bag" to ("im_sq_s_bag" to ("ImSqSBag" to "IlllusrationsSquareSmall")),
                "Im Sq S Bag Full" to ("im_sq_s_bag_full" to ("ImSqSBagFull" to "IlllusrationsSquareSmall")),
                "Im Sq S Bag Inactive" to ("im_sq_s_bag_inactive" to ("ImSqSBagInactive" to "IlllusrationsSquareSmall")),
                "Im Sq S Counter" to ("im_sq_s_counter" to ("ImSqSCounter" to "IlllusrationsSquareSmall")),
                "Im Sq S Counter Inactive" to ("im_sq_s_counter_inactive" to ("ImSqSCounterInactive" to "IlllusrationsSquareSmall")),
                "Im Sq S Curbside Inactive" to ("im_sq_s_curbside_inactive" to ("ImSqSCurbsideInactive" to "IlllusrationsSquareSmall")),
                "Im Sq S Daypart Breakfast" to ("im_sq_s_daypart_breakfast" to ("ImSqSDaypartBreakfast" to "IlllusrationsSquareSmall")),
                "Im Sq S Daypart Breakfast Inactive" to ("im_sq_s_daypart_breakfast_inactive" to ("ImSqSDaypartBreakfastInactive" to "IlllusrationsSquareSmall")),
                "Im Sq S Daypart Lunch" to ("im_sq_s_daypart_lunch" to ("ImSqSDaypartLunch" to "IlllusrationsSquareSmall")),
                "Im Sq S Daypart Night" to ("im_sq_s_daypart_night" to ("ImSqSDaypartNight" to "IlllusrationsSquareSmall")),
                "Im Sq S Daypart Night Inactive" to ("im_sq_s_daypart_night_inactive" to ("ImSqSDaypartNightInactive" to "IlllusrationsSquareSmall")),
                "Im Sq S Daypart Unch Inactive" to ("im_sq_s_daypart_unch_inactive" to ("ImSqSDaypartUnchInactive" to "IlllusrationsSquareSmall")),
                "Im Sq S Delivery" to ("im_sq_s_delivery" to ("ImSqSDelivery" to "IlllusrationsSquareSmall")),
                "Im Sq S Delivery Cancelled" to ("im_sq_s_delivery_cancelled" to ("ImSqSDeliveryCancelled" to "IlllusrationsSquareSmall")),
                "Im Sq S Delivery Cancelled Inactive" to ("im_sq_s_delivery_cancelled_inactive" to ("ImSqSDeliveryCancelledInactive" to "IlllusrationsSquareSmall")),
                "Im Sq S Delivery Done" to ("im_sq_s_delivery_done" to ("ImSqSDeliveryDone" to "IlllusrationsSquareSmall")),
                "Im Sq S Delivery Done Inactive" to ("im_sq_s_delivery_done_inactive" to ("ImSqSDeliveryDoneInactive" to "IlllusrationsSquareSmall")),
                "Im Sq S Delivery Inactive" to ("im_sq_s_delivery_inactive" to ("ImSqSDeliveryInactive" to "IlllusrationsSquareSmall")),
                "Im Sq S Delivery Scheduled" to ("im_sq_s_delivery_scheduled" to ("ImSqSDeliveryScheduled" to "IlllusrationsSquareSmall")),
                "Im Sq S Drive Thru" to ("im_sq_s_drive_thru" to ("ImSqSDriveThru" to "IlllusrationsSquareSmall")),
                "Im Sq S Drive Thru Inactive" to ("im_sq_s_drive_thru_inactive" to ("ImSqSDriveThruInactive" to "IlllusrationsSquareSmall")),
                "Im Sq S Kiosk" to ("im_sq_s_kiosk" to ("ImSqSKiosk" to "IlllusrationsSquareSmall")),
                "Im Sq S Payment" to ("im_sq_s_payment" to ("ImSqSPayment" to "IlllusrationsSquareSmall")),
                "Im Sq S Pickup" to ("im_sq_s_pickup" to ("ImSqSPickup" to "IlllusrationsSquareSmall")),
                "Im Sq S Pickup Inactive" to ("im_sq_s_pickup_inactive" to ("ImSqSPickupInactive" to "IlllusrationsSquareSmall")),
                "Im Sq S Placeholder" to ("im_sq_s_placeholder" to ("ImSqSPlaceholder" to "IlllusrationsSquareSmall")),
                "Im Sq S Placeholder Inactive" to ("im_sq_s_placeholder_inactive" to ("ImSqSPlaceholderInactive" to "IlllusrationsSquareSmall")),
                "Im Sq S Qr Code" to ("im_sq_s_qr_code" to ("ImSqSQrCode" to "IlllusrationsSquareSmall")),
                "Im Sq S Qr Code Inactive" to ("im_sq_s_qr_code_inactive" to ("ImSqSQrCodeInactive" to "IlllusrationsSquareSmall")),
                "Im Sq S Rate Bad" to ("im_sq_s_rate_bad" to ("ImSqSRateBad" to "IlllusrationsSquareSmall")),
                "Im Sq S Rate Good" to ("im_sq_s_rate_good" to ("ImSqSRateGood" to "IlllusrationsSquareSmall")),
                "Im Sq S Restaurant" to ("im_sq_s_restaurant" to ("ImSqSRestaurant" to "IlllusrationsSquareSmall")),
                "Im Sq S Roadsign" to ("im_sq_s_roadsign" to ("ImSqSRoadsign" to "IlllusrationsSquareSmall")),
                "Im Sq S Speaker" to ("im_sq_s_speaker" to ("ImSqSSpeaker" to "IlllusrationsSquareSmall")),
                "Im Sq S Staff" to ("im_sq_s_staff" to ("ImSqSStaff" to "IlllusrationsSquareSmall")),
                "Im Sq S Staff Inactive" to ("im_sq_s_staff_inactive" to ("ImSqSStaffInactive" to "IlllusrationsSquareSmall")),
                "Im Sq S Table Service" to ("im_sq_s_table_service" to ("ImSqSTableService" to "IlllusrationsSquareSmall")),
                "Im Sq S Table Service Inactive" to ("im_sq_s_table_service_inactive" to ("ImSqSTableServiceInactive" to "IlllusrationsSquareSmall")),
                "Im Sq S Tipping" to ("im_sq_s_tipping" to ("ImSqSTipping" to "IlllusrationsSquareSmall")),
            ),
            columns = 3,
            itemContent = IconShowcaseSingletons.squareSmallItem
        )
    }

    /**
     * Handler for slot 20. It unpacks one entry the same way and draws it with iconGridItem.
     */
    @Composable
    private fun renderPairRowFourth(pair: Pair<String, Pair<String, Pair<String, String>>>) {
        // Only the outer value is checked as a Pair by render's cast; the inner levels are checked
        // as they are read here.
        val (label, inner) = pair
        val (resName, fieldAndDir) = inner
        val (fieldName, dirName) = fieldAndDir
        // The strings go to the cell in the fixed order label, resource, field, directory.
        iconGridItem(label, resName, fieldName, dirName)
    }

    /**
     * Handler for slot 21. It has the same steps as the slot 20 helper.
     */
    @Composable
    private fun renderPairRowFifth(pair: Pair<String, Pair<String, Pair<String, String>>>) {
        // With "Im Sq S Bag" to ("im_sq_s_bag" to ("ImSqSBag" to "IlllusrationsSquareSmall")),
        // label is "Im Sq S Bag".
        val (label, inner) = pair
        val (resName, fieldAndDir) = inner
        // That example gives fieldName "ImSqSBag" and dirName "IlllusrationsSquareSmall".
        val (fieldName, dirName) = fieldAndDir
        iconGridItem(label, resName, fieldName, dirName)
    }

    /**
     * Handler for slot 22. Two entries in directory IlllusrationsTall, shown with tallItem.
     */
    @Composable
    private fun renderTallIconGrid(scope: LazyItemScope) {
        // Two entries are fewer than columns = 3, so all of them fit within a single group of
        // three.
        gridLayout(
            listOf(
                "Im Tall Deals" to ("im_tall_deals" to ("ImTallDeals" to "IlllusrationsTall")),
                "Im Tall Loyalty" to ("im_tall_loyalty" to ("ImTallLoyalty" to "IlllusrationsTall")),
            ),
            columns = 3,
            itemContent = IconShowcaseSingletons.tallItem
        )
    }

    /**
     * Handler for slot 23. It unpacks one entry and draws it like the other pair helpers.
     */
    @Composable
    private fun renderPairRowSixth(pair: Pair<String, Pair<String, Pair<String, String>>>) {
        // label takes the outer first value and inner takes the rest.
        val (label, inner) = pair
        val (resName, fieldAndDir) = inner
        val (fieldName, dirName) = fieldAndDir
        // The call makes this function's result Unit, which the slot 23 branch returns directly.
        iconGridItem(label, resName, fieldName, dirName)
    }

    /**
     * Handler for slot 26. Draws Icons.MymRewardsLightDefault and asks for a fixed 64 by 41 dp
     * size, so its width-to-height ratio is 64:41.
     */
    @Composable
    private fun renderInfoBoxIcon(@Suppress("UNUSED_PARAMETER") scope: BoxScope) {
        Icons.MymRewardsLightDefault(
            modifier = Modifier.size(width = 64.dp, height = 41.dp),
        )
    }

    /**
     * Handler for slot 27. Draws the close icon from Assets.FeelGoodNavigation and tints it with
     * the theme's foregroundPrimary color.
     */
    @Composable
    private fun renderCloseButtonIcon(@Suppress("UNUSED_PARAMETER") scope: BoxScope) {
        // fillMaxSize makes the icon take all the space its box offers. clearAndSetSemantics with
        // an empty block removes the semantics of the icon and its children, so accessibility
        // services get nothing from it.
        Assets.FeelGoodNavigation.IcCloseDefault32.toIcon(
            modifier = Modifier
                .fillMaxSize()
                .clearAndSetSemantics { },
            tint = Colors.foregroundPrimary()
        )
    }

    /**
     * Used by both slot 28 and the else branch. Passes the product straight to PreviewProductCell
     * with no change.
     */
    @Composable
    private fun renderProductItem(product: Product) {
        PreviewProductCell(product = product)
    }

    /**
     * This is how callers enter. content is declared with one parameter, so the cast to a
     * three-argument function lets p1, p2 and p3 pass through unchanged. p1 ends up as render's
     * argument, and the result is whatever that call returns.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        (content as Function3<Any?, Any?, Any?, Any?>).invoke(p1, p2, p3)

    /**
     * Picks what to draw from slot. Every branch casts p1 before emitting anything, so an argument
     * of the wrong type throws ClassCastException before any UI is drawn. Slots 15 to 27, plus 28
     * and the else case, delegate to the private helpers above; slots 0 to 14 and 24 do their work
     * inline.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun render(p1: Any?): Unit = when (slot) {
        // Slot 0 draws only vertical space: a spacer of 24 dp height.
        0 -> {
            val scope = p1 as LazyItemScope
            Spacer(modifier = Modifier.height(24.dp))
            // The trailing Unit makes the branch's value Unit, matching render's declared return
            // type whatever the last call returns.
            Unit
        }
        // Slot 1 shows the FeelGoodOutlined set: 49 entries through gridLayout with
        // feelGoodOutlinedItem.
        1 -> {
            val scope = p1 as LazyItemScope
            // Labels here drop the Ic prefix that the resource and field names carry, e.g. "Alert
            // Default 32" goes with ic_alert_default_32 and IcAlertDefault32. 49 is 16 × 3 + 1, so
            // one entry is left after sixteen groups of three.
            gridLayout(
                listOf(
                    "Accessibility Default 32" to ("ic_accessibility_default_32" to ("IcAccessibilityDefault32" to "FeelGoodOutlined")),
                    "Address Default 32" to ("ic_address_default_32" to ("IcAddressDefault32" to "FeelGoodOutlined")),
                    "Alert Default 32" to ("ic_alert_default_32" to ("IcAlertDefault32" to "FeelGoodOutlined")),
                    "Bag Default 32" to ("ic_bag_default_32" to ("IcBagDefault32" to "FeelGoodOutlined")),
                    "Bar Code Default 32" to ("ic_bar_code_default_32" to ("IcBarCodeDefault32" to "FeelGoodOutlined")),
                    "Blocker Default 32" to ("ic_blocker_default_32" to ("IcBlockerDefault32" to "FeelGoodOutlined")),
                    "Calendar Default 32" to ("ic_calendar_default_32" to ("IcCalendarDefault32" to "FeelGoodOutlined")),
                    "Charging Default 32" to ("ic_charging_default_32" to ("IcChargingDefault32" to "FeelGoodOutlined")),
                    "Check Default 32" to ("ic_check_default_32" to ("IcCheckDefault32" to "FeelGoodOutlined")),
                    "Cold Kiosk Default 32" to ("ic_cold_kiosk_default_32" to ("IcColdKioskDefault32" to "FeelGoodOutlined")),
                    "Counter Default 32" to ("ic_counter_default_32" to ("IcCounterDefault32" to "FeelGoodOutlined")),
                    "Curbside Default 32" to ("ic_curbside_default_32" to ("IcCurbsideDefault32" to "FeelGoodOutlined")),
                    "Delivery Instructions Alt2 Default 32" to ("ic_delivery_instructions_alt2_default_32" to ("IcDeliveryInstructionsAlt2Default32" to "FeelGoodOutlined")),
                    "Delivery Instructions Default 32" to ("ic_delivery_instructions_default_32" to ("IcDeliveryInstructionsDefault32" to "FeelGoodOutlined")),
                    "Drive Thru Default 32" to ("ic_drive_thru_default_32" to ("IcDriveThruDefault32" to "FeelGoodOutlined")),
                    "Eat In Default 32" to ("ic_eat_in_default_32" to ("IcEatInDefault32" to "FeelGoodOutlined")),
                    "Edit Default 32" to ("ic_edit_default_32" to ("IcEditDefault32" to "FeelGoodOutlined")),
                    "Find Me Default 32" to ("ic_find_me_default_32" to ("IcFindMeDefault32" to "FeelGoodOutlined")),
                    "Find Me Ios Default 32" to ("ic_find_me_ios_default_32" to ("IcFindMeIosDefault32" to "FeelGoodOutlined")),
                    "Flash Default 32" to ("ic_flash_default_32" to ("IcFlashDefault32" to "FeelGoodOutlined")),
                    "Hide Default 32" to ("ic_hide_default_32" to ("IcHideDefault32" to "FeelGoodOutlined")),
                    "Keypad Default 32" to ("ic_keypad_default_32" to ("IcKeypadDefault32" to "FeelGoodOutlined")),
                    "Kiosk Default 32" to ("ic_kiosk_default_32" to ("IcKioskDefault32" to "FeelGoodOutlined")),
                    "Language Default 32" to ("ic_language_default_32" to ("IcLanguageDefault32" to "FeelGoodOutlined")),
                    "Leave At Door Default 32" to ("ic_leave_at_door_default_32" to ("IcLeaveAtDoorDefault32" to "FeelGoodOutlined")),
                    "List Default 32" to ("ic_list_default_32" to ("IcListDefault32" to "FeelGoodOutlined")),
                    "Log Out Default 32" to ("ic_log_out_default_32" to ("IcLogOutDefault32" to "FeelGoodOutlined")),
                    "Map Default 32" to ("ic_map_default_32" to ("IcMapDefault32" to "FeelGoodOutlined")),
                    "Mccafe Default 32" to ("ic_mccafe_default_32" to ("IcMccafeDefault32" to "FeelGoodOutlined")),
                    "Meal Default 32" to ("ic_meal_default_32" to ("IcMealDefault32" to "FeelGoodOutlined")),
                    "Meet At Door Default 32" to ("ic_meet_at_door_default_32" to ("IcMeetAtDoorDefault32" to "FeelGoodOutlined")),
                    "Meet Outside Default 32" to ("ic_meet_outside_default_32" to ("IcMeetOutsideDefault32" to "FeelGoodOutlined")),
                    "Outdoor Terrace Default 32" to ("ic_outdoor_terrace_default_32" to ("IcOutdoorTerraceDefault32" to "FeelGoodOutlined")),
                    "Payment Default 32" to ("ic_payment_default_32" to ("IcPaymentDefault32" to "FeelGoodOutlined")),
                    "Phone Alt2 Default 32" to ("ic_phone_alt2_default_32" to ("IcPhoneAlt2Default32" to "FeelGoodOutlined")),
                    "Playground Default 32" to ("ic_playground_default_32" to ("IcPlaygroundDefault32" to "FeelGoodOutlined")),
                    "Qr Code Default 32" to ("ic_qr_code_default_32" to ("IcQrCodeDefault32" to "FeelGoodOutlined")),
                    "Recents Default 32" to ("ic_recents_default_32" to ("IcRecentsDefault32" to "FeelGoodOutlined")),
                    "Recurring Default 32" to ("ic_recurring_default_32" to ("IcRecurringDefault32" to "FeelGoodOutlined")),
                    "Refresh Default 32" to ("ic_refresh_default_32" to ("IcRefreshDefault32" to "FeelGoodOutlined")),
                    "Restaurant Default 32" to ("ic_restaurant_default_32" to ("IcRestaurantDefault32" to "FeelGoodOutlined")),
                    "Search Default 32" to ("ic_search_default_32" to ("IcSearchDefault32" to "FeelGoodOutlined")),
                    "Show Default 32" to ("ic_show_default_32" to ("IcShowDefault32" to "FeelGoodOutlined")),
                    "Table Service Default 32" to ("ic_table_service_default_32" to ("IcTableServiceDefault32" to "FeelGoodOutlined")),
                    "Time Default 32" to ("ic_time_default_32" to ("IcTimeDefault32" to "FeelGoodOutlined")),
                    "Transactions Default 32" to ("ic_transactions_default_32" to ("IcTransactionsDefault32" to "FeelGoodOutlined")),
                    "Voice Default 32" to ("ic_voice_default_32" to ("IcVoiceDefault32" to "FeelGoodOutlined")),
                    "Walk Thru Default 32" to ("ic_walk_thru_default_32" to ("IcWalkThruDefault32" to "FeelGoodOutlined")),
                    "Wi Fi Default 32" to ("ic_wi_fi_default_32" to ("IcWiFiDefault32" to "FeelGoodOutlined")),
                ),
                columns = 3,
                itemContent = IconShowcaseSingletons.feelGoodOutlinedItem
            )
            Unit
        }
        // Slot 2 takes a single entry rather than a scope.
        2 -> {
            // The generic cast checks only that p1 is a Pair. The nested types are checked later,
            // when the destructurings and the call read the values.
            val pair = p1 as Pair<String, Pair<String, Pair<String, String>>>
            val (label, inner) = pair
            val (resName, fieldAndDir) = inner
            val (fieldName, dirName) = fieldAndDir
            // With "Coins" to ("coins" to ("Coins" to "IllustrationsGallery")), this calls
            // iconGridItem("Coins", "coins", "Coins", "IllustrationsGallery").
            iconGridItem(label, resName, fieldName, dirName)
            Unit
        }
        // Slots 3, 5, 7, 11 and 13 repeat slot 2 step for step. Slot 10 differs only in the cell
        // function it calls.
        3 -> {
            val pair = p1 as Pair<String, Pair<String, Pair<String, String>>>
            val (label, inner) = pair
            val (resName, fieldAndDir) = inner
            val (fieldName, dirName) = fieldAndDir
            iconGridItem(label, resName, fieldName, dirName)
            Unit
        }
        // Slot 4 hands its scope to FlagGridItem from IconShowcaseSingletons; the only work done
        // here is the cast to LazyItemScope.
        4 -> {
            val scope = p1 as LazyItemScope
            IconShowcaseSingletons.FlagGridItem(scope)
            Unit
        }
        // Slot 5 takes one entry in the nested-pair shape.
        5 -> {
            val pair = p1 as Pair<String, Pair<String, Pair<String, String>>>
            val (label, inner) = pair
            val (resName, fieldAndDir) = inner
            val (fieldName, dirName) = fieldAndDir
            iconGridItem(label, resName, fieldName, dirName)
            Unit
        }
        // Slot 6 shows two entries in directory GradientFills with gradientFillsItem. Two is fewer
        // than the three columns.
        6 -> {
            val scope = p1 as LazyItemScope
            gridLayout(
                listOf(
                    "Mym Gradient Right" to ("mym_gradient_right" to ("MymGradientRight" to "GradientFills")),
                    "Mym Gradient Vertical" to ("mym_gradient_vertical" to ("MymGradientVertical" to "GradientFills")),
                ),
                columns = 3,
                itemContent = IconShowcaseSingletons.gradientFillsItem
            )
            Unit
        }
        // Slot 7 takes one entry in the nested-pair shape.
        7 -> {
            val pair = p1 as Pair<String, Pair<String, Pair<String, String>>>
            val (label, inner) = pair
            val (resName, fieldAndDir) = inner
            val (fieldName, dirName) = fieldAndDir
            iconGridItem(label, resName, fieldName, dirName)
            Unit
        }
        // Slot 8 shows six entries in directory IlllusrationsMopDaypart. 52 appears inside every
        // name, e.g. "Im Daypart Lunch 52 Current" with im_daypart_lunch_52_current and
        // ImDaypartLunch52Current. Six over columns = 3 gives two full groups.
        8 -> {
            val scope = p1 as LazyItemScope
            gridLayout(
                listOf(
                    "Im Daypart Breakfast 52 Current" to ("im_daypart_breakfast_52_current" to ("ImDaypartBreakfast52Current" to "IlllusrationsMopDaypart")),
                    "Im Daypart Breakfast Inactive 52 Current" to ("im_daypart_breakfast_inactive_52_current" to ("ImDaypartBreakfastInactive52Current" to "IlllusrationsMopDaypart")),
                    "Im Daypart Lunch 52 Current" to ("im_daypart_lunch_52_current" to ("ImDaypartLunch52Current" to "IlllusrationsMopDaypart")),
                    "Im Daypart Lunch Inactive 52 Current" to ("im_daypart_lunch_inactive_52_current" to ("ImDaypartLunchInactive52Current" to "IlllusrationsMopDaypart")),
                    "Im Daypart Night 52 Current" to ("im_daypart_night_52_current" to ("ImDaypartNight52Current" to "IlllusrationsMopDaypart")),
                    "Im Daypart Night Inactive 52 Current" to ("im_daypart_night_inactive_52_current" to ("ImDaypartNightInactive52Current" to "IlllusrationsMopDaypart")),
                ),
                columns = 3,
                itemContent = IconShowcaseSingletons.mopDaypartItem
            )
            Unit
        }
        // Slot 9 shows eight entries in directory MymcdIllustrationsArabicArKw, each name ending
        // in Ar Kw, _ar_kw or ArKw by form. Eight over three columns leaves two after two full
        // groups.
        9 -> {
            val scope = p1 as LazyItemScope
            gridLayout(
                listOf(
                    "Mym Logo Dark Ar Kw" to ("mym_logo_dark_ar_kw" to ("MymLogoDarkArKw" to "MymcdIllustrationsArabicArKw")),
                    "Mym Logo Light Ar Kw" to ("mym_logo_light_ar_kw" to ("MymLogoLightArKw" to "MymcdIllustrationsArabicArKw")),
                    "Mym Promo Wide Ar Kw" to ("mym_promo_wide_ar_kw" to ("MymPromoWideArKw" to "MymcdIllustrationsArabicArKw")),
                    "Mym Rewards Dark Ar Kw" to ("mym_rewards_dark_ar_kw" to ("MymRewardsDarkArKw" to "MymcdIllustrationsArabicArKw")),
                    "Mym Rewards Disabled Wide Ar Kw" to ("mym_rewards_disabled_wide_ar_kw" to ("MymRewardsDisabledWideArKw" to "MymcdIllustrationsArabicArKw")),
                    "Mym Rewards Light Ar Kw" to ("mym_rewards_light_ar_kw" to ("MymRewardsLightArKw" to "MymcdIllustrationsArabicArKw")),
                    "Mym Rewards Wide Ar Kw" to ("mym_rewards_wide_ar_kw" to ("MymRewardsWideArKw" to "MymcdIllustrationsArabicArKw")),
                    "Mym Wide Ar Kw" to ("mym_wide_ar_kw" to ("MymWideArKw" to "MymcdIllustrationsArabicArKw")),
                ),
                columns = 3,
                itemContent = IconShowcaseSingletons.arabicArKwItem
            )
            Unit
        }
        // Slot 10 unpacks one entry like slot 2.
        10 -> {
            val pair = p1 as Pair<String, Pair<String, Pair<String, String>>>
            val (label, inner) = pair
            val (resName, fieldAndDir) = inner
            val (fieldName, dirName) = fieldAndDir
            // Here the cell is showcaseGridItem, from the same gmao package as the showcaseGrid
            // used by slot 17, not iconGridItem.
            showcaseGridItem(label, resName, fieldName, dirName)
            Unit
        }
        // Slot 11 takes one entry and draws it with iconGridItem.
        11 -> {
            val pair = p1 as Pair<String, Pair<String, Pair<String, String>>>
            val (label, inner) = pair
            val (resName, fieldAndDir) = inner
            val (fieldName, dirName) = fieldAndDir
            iconGridItem(label, resName, fieldName, dirName)
            Unit
        }
        // Slot 12 shows two entries in directory IlllusrationsMopHero with mopHeroItem.
        12 -> {
            val scope = p1 as LazyItemScope
            gridLayout(
                listOf(
                    "Im Mop Hero Ftu Current" to ("im_mop_hero_ftu_current" to ("ImMopHeroFtuCurrent" to "IlllusrationsMopHero")),
                    "Im Mop Hero Login Current" to ("im_mop_hero_login_current" to ("ImMopHeroLoginCurrent" to "IlllusrationsMopHero")),
                ),
                columns = 3,
                itemContent = IconShowcaseSingletons.mopHeroItem
            )
            Unit
        }
        // Slot 13 takes one entry and draws it with iconGridItem.
        13 -> {
            val pair = p1 as Pair<String, Pair<String, Pair<String, String>>>
            val (label, inner) = pair
            val (resName, fieldAndDir) = inner
            val (fieldName, dirName) = fieldAndDir
            iconGridItem(label, resName, fieldName, dirName)
            Unit
        }
        // Slot 14 shows four entries in directory IlllusrationsPuzzles, numbered 1 to 4, e.g. "Il
        // Sq Puzzle 3" with il_sq_puzzle_3 and IlSqPuzzle3. Four over three columns leaves one
        // after a full group.
        14 -> {
            val scope = p1 as LazyItemScope
            gridLayout(
                listOf(
                    "Il Sq Puzzle 1" to ("il_sq_puzzle_1" to ("IlSqPuzzle1" to "IlllusrationsPuzzles")),
                    "Il Sq Puzzle 2" to ("il_sq_puzzle_2" to ("IlSqPuzzle2" to "IlllusrationsPuzzles")),
                    "Il Sq Puzzle 3" to ("il_sq_puzzle_3" to ("IlSqPuzzle3" to "IlllusrationsPuzzles")),
                    "Il Sq Puzzle 4" to ("il_sq_puzzle_4" to ("IlSqPuzzle4" to "IlllusrationsPuzzles")),
                ),
                columns = 3,
                itemContent = IconShowcaseSingletons.puzzlesItem
            )
            Unit
        }
        // From here on, each branch is a single call whose Unit result is the branch value, so no
        // trailing Unit is written.
        15 -> renderPairRow(p1 as Pair<String, Pair<String, Pair<String, String>>>)
        // Slots 16, 17, 19 and 22 cast to LazyItemScope before calling their grid helpers.
        16 -> renderDriveThruRow(p1 as LazyItemScope)
        17 -> renderGalleryIconGrid(p1 as LazyItemScope)
        // The helper suffixes do not follow slot order: renderPairRowThird serves slot 18 and
        // renderPairRowSecond serves slot 25.
        18 -> renderPairRowThird(p1 as Pair<String, Pair<String, Pair<String, String>>>)
        19 -> renderSquareSmallIconGrid(p1 as LazyItemScope)
        20 -> renderPairRowFourth(p1 as Pair<String, Pair<String, Pair<String, String>>>)
        21 -> renderPairRowFifth(p1 as Pair<String, Pair<String, Pair<String, String>>>)
        22 -> renderTallIconGrid(p1 as LazyItemScope)
        23 -> renderPairRowSixth(p1 as Pair<String, Pair<String, Pair<String, String>>>)
        // Slot 24 shows a single entry in directory IllustrationsBagbar with bagbarItem.
        24 -> {
            val scope = p1 as LazyItemScope
            gridLayout(
                listOf(
                    "Im Bagbar Bag Checkout 64 Current" to ("im_bagbar_bag_checkout_64_current" to ("ImBagbarBagCheckout64Current" to "IllustrationsBagbar")),
                ),
                columns = 3,
                itemContent = IconShowcaseSingletons.bagbarItem
            )
            Unit
        }
        25 -> renderPairRowSecond(p1 as Pair<String, Pair<String, Pair<String, String>>>)
        // Slots 26 and 27 are the only ones that cast to BoxScope.
        26 -> renderInfoBoxIcon(p1 as BoxScope)
        27 -> renderCloseButtonIcon(p1 as BoxScope)
        // Slot 28 draws a product cell.
        28 -> renderProductItem(p1 as Product)
        else -> {
            // This is the fallback for every other slot value, e.g. 29 or -1. It does the same
            // cast and draws the same cell as slot 28, so an unmapped slot fails only when p1 is
            // not a Product.
            val product = p1 as Product
            renderProductItem(product)
            Unit
        }
    }
}
