/*
 * Draws grids of labelled icon entries, with each instance running one body chosen by its index.
 * An instance is invoked with a first argument, a Composer and an Int of change flags. Section
 * bodies expect a LazyItemScope first. They build a list of nested pairs and hand it to gridLayout
 * together with a per-cell content lambda. Cell bodies expect one such pair and draw it with
 * iconGridItem. Both kinds share one frame: ask shouldExecute whether to run, wrap the run in a
 * trace event when tracing is active, and otherwise skip to the end of the current group.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.ralnotra.gmal.design_assets.showcase.`ComposableSingletons$IconShowcaseViewKt` as ShowcaseSingletons
import com.ralnotra.gmal.design_assets.showcase.gridLayout
import com.ralnotra.gmal.design_assets.showcase.iconGridItem
import com.ralnotra.gmao.design_assets.showcase.`ComposableSingletons$IconShowcaseViewKt` as MonotoneShowcaseSingletons

/**
 * A function object of three arguments whose only state is index, fixed at construction, so each
 * call depends on its arguments alone and one instance can be invoked any number of times. Index
 * values 0 to 28 map to the branches in invoke, and every other value, negative ones included,
 * draws the main filled section. Suppressing MagicNumber covers the trace keys, flag masks and
 * gridLayout arguments, which appear as bare literals throughout.
 */
@Suppress("MagicNumber")
class IconShowcaseLambda(@JvmField val index: Int) : (Any?, Any?, Any?) -> Unit {

    // Shared frame of the grid section lambdas: skips or runs the section and wraps it in a trace event.
    private inline fun renderItemGroup(
        scope: Any?,
        composer: Composer,
        changed: Int,
        key: Int,
        info: String,
        content: () -> Unit,
    ) {
        // The cast is the only use of the scope. It requires a LazyItemScope and throws
        // ClassCastException for anything else before the composer is asked anything, so a section
        // branch handed a Pair fails instead of drawing.
        scope as LazyItemScope
        // The first argument to shouldExecute is false only when the 16 bit is set and the 1 bit
        // is clear. For example, changed = 16 masks to 16 and reports no change, so the composer
        // may skip, while changed = 17 masks to 17 and passes true. The second argument forwards
        // the 1 bit on its own.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // When no trace is recording, both checks fail and the body runs with no trace calls
            // at all. The key and info label identify this section in a recorded trace, and the
            // caller's flags are passed along unmodified.
            if (isTraceInProgress()) {
                traceEventStart(key, changed, -1, info)
            }
            // content runs inside the trace span, so the time spent building the entry list and
            // calling gridLayout is charged to this section. Because renderItemGroup is inline,
            // each section's block is inlined here rather than allocated as a lambda object.
            content()
            // Reached only after content returns normally, closing the span opened before it.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Taken when shouldExecute returns false. skipToGroupEnd keeps the group's earlier
            // output and does not run content, so the entry list is not rebuilt and gridLayout is
            // not called on this pass.
            composer.skipToGroupEnd()
        }
    }

    // Renders one grid cell from an entry shaped (title, (resource, (icon name, group))).
    private fun renderPairItem(item: Any?, composer: Composer, changed: Int, key: Int, info: String) {
        // The item must be a Pair whose second element is a Pair whose own second element is a
        // pair of strings. For ("Deal Flash 16" to ("ic_deal_flash_16" to ("IcDealFlash16" to
        // "DealBadgeIcons"))), iconGridItem receives "Deal Flash 16", "ic_deal_flash_16",
        // "IcDealFlash16" and "DealBadgeIcons" in that order.
        val pair = item as Pair<*, *>
        // dirty starts as the caller's flags and may gain exactly one bit below, which then feeds
        // both the skip check and the trace call.
        var dirty = changed
        // When the caller set neither the 2 bit nor the 4 bit, the composer compares the pair with
        // the value it recorded at this position: a difference adds 4, equality adds 2. For
        // example, changed = 0 with an equal pair gives dirty = 2. If the caller already set
        // either bit, its answer stands and composer.changed is not called.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(pair)) 4 else 2
        }
        // The mask 0x13 keeps the 16, 2 and 1 bits, and the check is false only for 18, meaning 16
        // and 2 are set and 1 is clear. Continuing the example, dirty = 2 is not 18, so execution
        // is requested. Caller flags of 16 with an unchanged pair give 16 or 2 = 18, which lets
        // the composer skip.
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            // Unlike the section frame, the trace here gets dirty, including any bit added above,
            // rather than the raw caller flags.
            if (isTraceInProgress()) {
                traceEventStart(key, dirty, -1, info)
            }
            // Values are read in nesting order: the title first, then the inner pair whose first
            // element is the resource string and whose second holds the two names passed as the
            // third and fourth arguments.
            val title = pair.component1() as String
            val inner = pair.component2() as Pair<*, *>
            val resource = inner.component1() as String
            val names = inner.component2() as Pair<*, *>
            // Each element is cast to String, so a null or non-string in any position throws
            // before iconGridItem is called. Every cell passes 0 as the callee's flags.
            iconGridItem(title, resource, names.component1() as String, names.component2() as String, composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // On a skip, only the outer Pair cast above has run. The inner casts happen only when
            // the cell actually executes, so a wrongly shaped inner value shows up only on a pass
            // that draws.
            composer.skipToGroupEnd()
        }
    }

    /**
     * Same unpacking and skip logic as renderPairItem, but the trace key and label are fixed in
     * the body rather than passed in, and the cell is drawn by the iconGridItem from the package
     * whose singletons are imported as MonotoneShowcaseSingletons. Only index 8 reaches it.
     */
    private fun renderMonotonePairItem(item: Any?, composer: Composer, changed: Int) {
        val pair = item as Pair<*, *>
        var dirty = changed
        // For example, with changed = 4 the caller has already reported a new item, so
        // composer.changed is not called, dirty stays 4, and 4 masked with 0x13 is 0, so the cell
        // runs.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(pair)) 4 else 2
        }
        // A masked value of 18 is the only case that allows a skip. For example, changed = 17 has
        // neither the 2 nor the 4 bit, so the pair is compared. Either outcome keeps bit 1, giving
        // 19 or 21, which mask to 19 or 17, and both run.
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1687840469, dirty, -1,
                    "com.ralnotra.gmao.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$1687840469.<anonymous> (IconShowcaseView.kt:211)",
                )
            }
            // The same nesting as renderPairItem, so the entries built by renderMonotoneIcons,
            // which follow that shape, unpack here without change.
            val title = pair.component1() as String
            val inner = pair.component2() as Pair<*, *>
            val resource = inner.component1() as String
            val names = inner.component2() as Pair<*, *>
            // Fully qualified so the call binds to the monotone package's iconGridItem instead of
            // the one imported by simple name. The arguments match renderPairItem in order and
            // type.
            com.ralnotra.gmao.design_assets.showcase.iconGridItem(
                title, resource, names.component1() as String, names.component2() as String, composer, 0,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // As in renderPairItem, a skip leaves the previous cell in place and performs no casts
            // beyond the outer Pair.
            composer.skipToGroupEnd()
        }
    }

    /**
     * Section body for index 1. Like every section, it is an expression-bodied call into
     * renderItemGroup, which supplies the skip and trace frame. Sections differ only in their key,
     * label, entry list and cell content lambda.
     */
    private fun renderHowToIllustrations(scope: Any?, composer: Composer, changed: Int) =
        renderItemGroup(
            scope, composer, changed, -1118188046,
            "com.ralnotra.gmal.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$-1118188046.<anonymous> (IconShowcaseView.kt:997)",
        ) {
            // Four entries, all in the IllustrationsHowTo group. Titles, resource names, icon
            // names and groups are separate literals, not derived from one another, so renaming an
            // asset means editing each string; "Im Howto Order" pairs with resource
            // "im_howto_order" and name "ImHowtoOrder".
            val items = listOf(
                "Im Howto Delivery" to ("im_howto_delivery" to ("ImHowtoDelivery" to "IllustrationsHowTo")),
                "Im Howto Order" to ("im_howto_order" to ("ImHowtoOrder" to "IllustrationsHowTo")),
                "Im Howto Pickup" to ("im_howto_pickup" to ("ImHowtoPickup" to "IllustrationsHowTo")),
                "Im Howto Reorder" to ("im_howto_reorder" to ("ImHowtoReorder" to "IllustrationsHowTo")),
            )
            // gridLayout receives the list, the cell content lambda howToItemContent and the
            // literals 3, null, 3120 and 4. Every section in this class passes those same four
            // literals, so only the list and the content lambda vary between calls.
            gridLayout(items, 3, null, ShowcaseSingletons.howToItemContent, composer, 3120, 4)
        }

    /**
     * Section body for index 3, whose entries mix square, tall and wide names under one group
     * string. The group passed to a cell is whatever the fourth string says, not something derived
     * from the name.
     */
    private fun renderMiscIllustrations(scope: Any?, composer: Composer, changed: Int) =
        renderItemGroup(
            scope, composer, changed, -1777254127,
            "com.ralnotra.gmal.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$-1777254127.<anonymous> (IconShowcaseView.kt:1032)",
        ) {
            // Three entries. For example, "Im Tall Loyalty Banner Image" unpacks to that title,
            // resource "im_tall_loyalty_banner_image", name "ImTallLoyaltyBannerImage" and group
            // "IllustrationsMisc".
            val items = listOf(
                "Im Sq M Points Warning" to ("im_sq_m_points_warning" to ("ImSqMPointsWarning" to "IllustrationsMisc")),
                "Im Tall Loyalty Banner Image" to ("im_tall_loyalty_banner_image" to ("ImTallLoyaltyBannerImage" to "IllustrationsMisc")),
                "Im Wide Points Warning" to ("im_wide_points_warning" to ("ImWidePointsWarning" to "IllustrationsMisc")),
            )
            // The list is created inside the section body and not remembered, so it is rebuilt on
            // every pass that runs and not built at all on a pass that skips.
            gridLayout(items, 3, null, ShowcaseSingletons.miscItemContent, composer, 3120, 4)
        }

    /**
     * Section body for index 4. Both index 3 and index 4 are sections, so a caller must not assume
     * that sections and cell renderers alternate.
     */
    private fun renderDealBadgeIcons(scope: Any?, composer: Composer, changed: Int) =
        renderItemGroup(
            scope, composer, changed, 666134479,
            "com.ralnotra.gmal.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$666134479.<anonymous> (IconShowcaseView.kt:108)",
        ) {
            // Seven entries, each with a resource ending in _16 and a name ending in 16. The
            // number is only part of the literal strings and nothing here reads it as a size.
            val items = listOf(
                "Deal Flash 16" to ("ic_deal_flash_16" to ("IcDealFlash16" to "DealBadgeIcons")),
                "Deal Generic 16" to ("ic_deal_generic_16" to ("IcDealGeneric16" to "DealBadgeIcons")),
                "Deal Local 16" to ("ic_deal_local_16" to ("IcDealLocal16" to "DealBadgeIcons")),
                "Deal Mobile 16" to ("ic_deal_mobile_16" to ("IcDealMobile16" to "DealBadgeIcons")),
                "Deal Popular 16" to ("ic_deal_popular_16" to ("IcDealPopular16" to "DealBadgeIcons")),
                "Deal Timeout 16" to ("ic_deal_timeout_16" to ("IcDealTimeout16" to "DealBadgeIcons")),
                "Deal Vegetarian 16" to ("ic_deal_vegetarian_16" to ("IcDealVegetarian16" to "DealBadgeIcons")),
            )
            // Uses dealBadgeItemContent for its cells, with the same fixed trailing arguments as
            // every other section.
            gridLayout(items, 3, null, ShowcaseSingletons.dealBadgeItemContent, composer, 3120, 4)
        }

    /**
     * Section body for index 6, immediately followed by another section at index 7 with no cell
     * renderer between them.
     */
    private fun renderSquareErrorIllustrations(scope: Any?, composer: Composer, changed: Int) =
        renderItemGroup(
            scope, composer, changed, 1858647088,
            "com.ralnotra.gmal.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$1858647088.<anonymous> (IconShowcaseView.kt:1066)",
        ) {
            // Seven entries in the IllustrationsSquareErrors group. "Im Sq M Err Network Timeout"
            // maps to resource "im_sq_m_err_network_timeout" and name "ImSqMErrNetworkTimeout",
            // each spelled out in full.
            val items = listOf(
                "Im Sq M Err Generic" to ("im_sq_m_err_generic" to ("ImSqMErrGeneric" to "IllustrationsSquareErrors")),
                "Im Sq M Err Jailbreak" to ("im_sq_m_err_jailbreak" to ("ImSqMErrJailbreak" to "IllustrationsSquareErrors")),
                "Im Sq M Err Network" to ("im_sq_m_err_network" to ("ImSqMErrNetwork" to "IllustrationsSquareErrors")),
                "Im Sq M Err Network Timeout" to ("im_sq_m_err_network_timeout" to ("ImSqMErrNetworkTimeout" to "IllustrationsSquareErrors")),
                "Im Sq M Err Product Unavailable" to ("im_sq_m_err_product_unavailable" to ("ImSqMErrProductUnavailable" to "IllustrationsSquareErrors")),
                "Im Sq M Err Server Timeout" to ("im_sq_m_err_server_timeout" to ("ImSqMErrServerTimeout" to "IllustrationsSquareErrors")),
                "Im Sq M Err Update" to ("im_sq_m_err_update" to ("ImSqMErrUpdate" to "IllustrationsSquareErrors")),
            )
            // Cells use squareErrorsItemContent, taken from the same singletons object as most
            // other sections.
            gridLayout(items, 3, null, ShowcaseSingletons.squareErrorsItemContent, composer, 3120, 4)
        }

    /**
     * Section body for index 7. Its key and label differ from the cell renderers', so its span and
     * its cells' spans are told apart in a trace.
     */
    private fun renderArabicQaIllustrations(scope: Any?, composer: Composer, changed: Int) =
        renderItemGroup(
            scope, composer, changed, 310321811,
            "com.ralnotra.gmal.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$310321811.<anonymous> (IconShowcaseView.kt:1959)",
        ) {
            // Eight entries in the MymcdIllustrationsArabicArQa group. Every resource here ends in
            // _ar_qa, for example "mym_logo_dark_ar_qa" with name "MymLogoDarkArQa".
            val items = listOf(
                "Mym Logo Dark Ar Qa" to ("mym_logo_dark_ar_qa" to ("MymLogoDarkArQa" to "MymcdIllustrationsArabicArQa")),
                "Mym Logo Light Ar Qa" to ("mym_logo_light_ar_qa" to ("MymLogoLightArQa" to "MymcdIllustrationsArabicArQa")),
                "Mym Promo Wide Ar Qa" to ("mym_promo_wide_ar_qa" to ("MymPromoWideArQa" to "MymcdIllustrationsArabicArQa")),
                "Mym Rewards Dark Ar Qa" to ("mym_rewards_dark_ar_qa" to ("MymRewardsDarkArQa" to "MymcdIllustrationsArabicArQa")),
                "Mym Rewards Disabled Wide Ar Qa" to ("mym_rewards_disabled_wide_ar_qa" to ("MymRewardsDisabledWideArQa" to "MymcdIllustrationsArabicArQa")),
                "Mym Rewards Light Ar Qa" to ("mym_rewards_light_ar_qa" to ("MymRewardsLightArQa" to "MymcdIllustrationsArabicArQa")),
                "Mym Rewards Wide Ar Qa" to ("mym_rewards_wide_ar_qa" to ("MymRewardsWideArQa" to "MymcdIllustrationsArabicArQa")),
                "Mym Wide Ar Qa" to ("mym_wide_ar_qa" to ("MymWideArQa" to "MymcdIllustrationsArabicArQa")),
            )
            // Draws with mymArabicItemContent. Any entry not matching the nested pair shape would
            // fail in the cell body, not here, because gridLayout only receives the list.
            gridLayout(items, 3, null, ShowcaseSingletons.mymArabicItemContent, composer, 3120, 4)
        }

    /**
     * Section body for index 10, the only section reached between the monotone cell renderer at 8
     * and the next section at 12.
     */
    private fun renderSquareMdsIllustrations(scope: Any?, composer: Composer, changed: Int) =
        renderItemGroup(
            scope, composer, changed, 1199581007,
            "com.ralnotra.gmal.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$1199581007.<anonymous> (IconShowcaseView.kt:1104)",
        ) {
            // Five entries, all tagged IllustrationsSquareMds by their fourth string, including
            // the last one, whose title and resource start with Im Mop.
            val items = listOf(
                "Im Mds Square Cancelled" to ("im_mds_square_cancelled" to ("ImMdsSquareCancelled" to "IllustrationsSquareMds")),
                "Im Mds Square Default" to ("im_mds_square_default" to ("ImMdsSquareDefault" to "IllustrationsSquareMds")),
                "Im Mds Square Preparing Food" to ("im_mds_square_preparing_food" to ("ImMdsSquarePreparingFood" to "IllustrationsSquareMds")),
                "Im Mds Square Rider At Door" to ("im_mds_square_rider_at_door" to ("ImMdsSquareRiderAtDoor" to "IllustrationsSquareMds")),
                "Im Mop Pod Order Confirmed 72 Err Recovery" to ("im_mop_pod_order_confirmed_72_err_recovery" to ("ImMopPodOrderConfirmed72ErrRecovery" to "IllustrationsSquareMds")),
            )
            // Draws with squareMdsItemContent and the usual fixed arguments.
            gridLayout(items, 3, null, ShowcaseSingletons.squareMdsItemContent, composer, 3120, 4)
        }

    /**
     * Section body for index 15, directly followed by the monotone section at index 16.
     */
    private fun renderFeelGoodMonochromeItems(scope: Any?, composer: Composer, changed: Int) =
        renderItemGroup(
            scope, composer, changed, -639018089,
            "com.ralnotra.gmal.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$-639018089.<anonymous> (IconShowcaseView.kt:227)",
        ) {
            // Nine entries in FeelGoodMonochrome, each with a resource prefixed ic_ and ending in
            // _32. "Find Me Android No Permission 32" becomes
            // "ic_find_me_android_no_permission_32" and "IcFindMeAndroidNoPermission32".
            val items = listOf(
                "Copy Default 32" to ("ic_copy_default_32" to ("IcCopyDefault32" to "FeelGoodMonochrome")),
                "Directions Default 32" to ("ic_directions_default_32" to ("IcDirectionsDefault32" to "FeelGoodMonochrome")),
                "Filter Active 32" to ("ic_filter_active_32" to ("IcFilterActive32" to "FeelGoodMonochrome")),
                "Find Me Android Default 32" to ("ic_find_me_android_default_32" to ("IcFindMeAndroidDefault32" to "FeelGoodMonochrome")),
                "Find Me Android No Permission 32" to ("ic_find_me_android_no_permission_32" to ("IcFindMeAndroidNoPermission32" to "FeelGoodMonochrome")),
                "Find Me Ios No Permission 32" to ("ic_find_me_ios_no_permission_32" to ("IcFindMeIosNoPermission32" to "FeelGoodMonochrome")),
                "List Search Default 32" to ("ic_list_search_default_32" to ("IcListSearchDefault32" to "FeelGoodMonochrome")),
                "Timer Default 32" to ("ic_timer_default_32" to ("IcTimerDefault32" to "FeelGoodMonochrome")),
                "Trash Default 32" to ("ic_trash_default_32" to ("IcTrashDefault32" to "FeelGoodMonochrome")),
            )
            // Draws with feelGoodMonochromeItemContent, a member of ShowcaseSingletons even though
            // its group string differs from the illustration sections.
            gridLayout(items, 3, null, ShowcaseSingletons.feelGoodMonochromeItemContent, composer, 3120, 4)
        }

    /**
     * Section body for index 12 and the second-longest list in the class.
     */
    private fun renderSquareMediumIllustrations(scope: Any?, composer: Composer, changed: Int) =
        renderItemGroup(
            scope, composer, changed, 540514926,
            "com.ralnotra.gmal.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$540514926.<anonymous> (IconShowcaseView.kt:1140)",
        ) {
            // Forty-eight entries, all in IllustrationsSquareMedium. The last, "Im Square Local
            // Deals C", uses the prefix im_square_ where the others use im_sq_, which shows that
            // each resource string stands on its own.
            val items = listOf(
                "Im Sq Err Recovery" to ("im_sq_err_recovery" to ("ImSqErrRecovery" to "IllustrationsSquareMedium")),
                "Im Sq M Bag" to ("im_sq_m_bag" to ("ImSqMBag" to "IllustrationsSquareMedium")),
                "Im Sq M Bag Celebration Confetti" to ("im_sq_m_bag_celebration_confetti" to ("ImSqMBagCelebrationConfetti" to "IllustrationsSquareMedium")),
                "Im Sq M Coins Products" to ("im_sq_m_coins_products" to ("ImSqMCoinsProducts" to "IllustrationsSquareMedium")),
                "Im Sq M Curbside" to ("im_sq_m_curbside" to ("ImSqMCurbside" to "IllustrationsSquareMedium")),
                "Im Sq M Curbside Se" to ("im_sq_m_curbside_se" to ("ImSqMCurbsideSe" to "IllustrationsSquareMedium")),
                "Im Sq M Deal Restaurant" to ("im_sq_m_deal_restaurant" to ("ImSqMDealRestaurant" to "IllustrationsSquareMedium")),
                "Im Sq M Deals" to ("im_sq_m_deals" to ("ImSqMDeals" to "IllustrationsSquareMedium")),
                "Im Sq M Delivered Fries" to ("im_sq_m_delivered_fries" to ("ImSqMDeliveredFries" to "IllustrationsSquareMedium")),
                "Im Sq M Delivered Fries Empty" to ("im_sq_m_delivered_fries_empty" to ("ImSqMDeliveredFriesEmpty" to "IllustrationsSquareMedium")),
                "Im Sq M Delivery Bag" to ("im_sq_m_delivery_bag" to ("ImSqMDeliveryBag" to "IllustrationsSquareMedium")),
                "Im Sq M Delivery Bag Current" to ("im_sq_m_delivery_bag_current" to ("ImSqMDeliveryBagCurrent" to "IllustrationsSquareMedium")),
                "Im Sq M Delivery Scooter" to ("im_sq_m_delivery_scooter" to ("ImSqMDeliveryScooter" to "IllustrationsSquareMedium")),
                "Im Sq M Delivery Scooter Current" to ("im_sq_m_delivery_scooter_current" to ("ImSqMDeliveryScooterCurrent" to "IllustrationsSquareMedium")),
                "Im Sq M Drive Thru Speaker" to ("im_sq_m_drive_thru_speaker" to ("ImSqMDriveThruSpeaker" to "IllustrationsSquareMedium")),
                "Im Sq M Email Key" to ("im_sq_m_email_key" to ("ImSqMEmailKey" to "IllustrationsSquareMedium")),
                "Im Sq M Front Counter Singles" to ("im_sq_m_front_counter_singles" to ("ImSqMFrontCounterSingles" to "IllustrationsSquareMedium")),
                "Im Sq M Ftu" to ("im_sq_m_ftu" to ("ImSqMFtu" to "IllustrationsSquareMedium")),
                "Im Sq M General" to ("im_sq_m_general" to ("ImSqMGeneral" to "IllustrationsSquareMedium")),
                "Im Sq M Key" to ("im_sq_m_key" to ("ImSqMKey" to "IllustrationsSquareMedium")),
                "Im Sq M Legal" to ("im_sq_m_legal" to ("ImSqMLegal" to "IllustrationsSquareMedium")),
                "Im Sq M Local Deals A" to ("im_sq_m_local_deals_a" to ("ImSqMLocalDealsA" to "IllustrationsSquareMedium")),
                "Im Sq M Local Deals B" to ("im_sq_m_local_deals_b" to ("ImSqMLocalDealsB" to "IllustrationsSquareMedium")),
                "Im Sq M Location" to ("im_sq_m_location" to ("ImSqMLocation" to "IllustrationsSquareMedium")),
                "Im Sq M Lock Open" to ("im_sq_m_lock_open" to ("ImSqMLockOpen" to "IllustrationsSquareMedium")),
                "Im Sq M Login" to ("im_sq_m_login" to ("ImSqMLogin" to "IllustrationsSquareMedium")),
                "Im Sq M Magic Link" to ("im_sq_m_magic_link" to ("ImSqMMagicLink" to "IllustrationsSquareMedium")),
                "Im Sq M Mail" to ("im_sq_m_mail" to ("ImSqMMail" to "IllustrationsSquareMedium")),
                "Im Sq M Meal" to ("im_sq_m_meal" to ("ImSqMMeal" to "IllustrationsSquareMedium")),
                "Im Sq M No Deals" to ("im_sq_m_no_deals" to ("ImSqMNoDeals" to "IllustrationsSquareMedium")),
                "Im Sq M No Rewards" to ("im_sq_m_no_rewards" to ("ImSqMNoRewards" to "IllustrationsSquareMedium")),
                "Im Sq M Notifications" to ("im_sq_m_notifications" to ("ImSqMNotifications" to "IllustrationsSquareMedium")),
                "Im Sq M Placeholder" to ("im_sq_m_placeholder" to ("ImSqMPlaceholder" to "IllustrationsSquareMedium")),
                "Im Sq M Pod Curbside" to ("im_sq_m_pod_curbside" to ("ImSqMPodCurbside" to "IllustrationsSquareMedium")),
                "Im Sq M Pod Curbside Current" to ("im_sq_m_pod_curbside_current" to ("ImSqMPodCurbsideCurrent" to "IllustrationsSquareMedium")),
                "Im Sq M Pod Curbside Se" to ("im_sq_m_pod_curbside_se" to ("ImSqMPodCurbsideSe" to "IllustrationsSquareMedium")),
                "Im Sq M Pod Curbside Se Disabled" to ("im_sq_m_pod_curbside_se_disabled" to ("ImSqMPodCurbsideSeDisabled" to "IllustrationsSquareMedium")),
                "Im Sq M Pod Drive Thru Speaker" to ("im_sq_m_pod_drive_thru_speaker" to ("ImSqMPodDriveThruSpeaker" to "IllustrationsSquareMedium")),
                "Im Sq M Pod Drive Thru Speaker Current" to ("im_sq_m_pod_drive_thru_speaker_current" to ("ImSqMPodDriveThruSpeakerCurrent" to "IllustrationsSquareMedium")),
                "Im Sq M Pod Front Counter" to ("im_sq_m_pod_front_counter" to ("ImSqMPodFrontCounter" to "IllustrationsSquareMedium")),
                "Im Sq M Pod Front Counter Current" to ("im_sq_m_pod_front_counter_current" to ("ImSqMPodFrontCounterCurrent" to "IllustrationsSquareMedium")),
                "Im Sq M Pod Table Service" to ("im_sq_m_pod_table_service" to ("ImSqMPodTableService" to "IllustrationsSquareMedium")),
                "Im Sq M Pod Table Service Current" to ("im_sq_m_pod_table_service_current" to ("ImSqMPodTableServiceCurrent" to "IllustrationsSquareMedium")),
                "Im Sq M Pod Table Service Singles" to ("im_sq_m_pod_table_service_singles" to ("ImSqMPodTableServiceSingles" to "IllustrationsSquareMedium")),
                "Im Sq M Points" to ("im_sq_m_points" to ("ImSqMPoints" to "IllustrationsSquareMedium")),
                "Im Sq M Reward" to ("im_sq_m_reward" to ("ImSqMReward" to "IllustrationsSquareMedium")),
                "Im Sq M Support" to ("im_sq_m_support" to ("ImSqMSupport" to "IllustrationsSquareMedium")),
                "Im Square Local Deals C" to ("im_square_local_deals_c" to ("ImSquareLocalDealsC" to "IllustrationsSquareMedium")),
            )
            // Draws with squareMediumItemContent. A long list costs nothing on skipped passes,
            // because the whole block is bypassed by skipToGroupEnd.
            gridLayout(items, 3, null, ShowcaseSingletons.squareMediumItemContent, composer, 3120, 4)
        }

    /**
     * Section body for index 14, placed after the cell renderer at 13.
     */
    private fun renderPodTypeCurrentIllustrations(scope: Any?, composer: Composer, changed: Int) =
        renderItemGroup(
            scope, composer, changed, -118551155,
            "com.ralnotra.gmal.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$-118551155.<anonymous> (IconShowcaseView.kt:1219)",
        ) {
            // Twenty-two entries in IllustrationsSquarePodTypeCurrent, many in Current and
            // Disabled Current variants. For example, "Im Mop Pod Delivery 72 Disabled Current"
            // maps to "im_mop_pod_delivery_72_disabled_current".
            val items = listOf(
                "Im Mop Pod Counter 72 Current" to ("im_mop_pod_counter_72_current" to ("ImMopPodCounter72Current" to "IllustrationsSquarePodTypeCurrent")),
                "Im Mop Pod Counter 72 Disabled Current" to ("im_mop_pod_counter_72_disabled_current" to ("ImMopPodCounter72DisabledCurrent" to "IllustrationsSquarePodTypeCurrent")),
                "Im Mop Pod Counter Family" to ("im_mop_pod_counter_family" to ("ImMopPodCounterFamily" to "IllustrationsSquarePodTypeCurrent")),
                "Im Mop Pod Counter Family Closed" to ("im_mop_pod_counter_family_closed" to ("ImMopPodCounterFamilyClosed" to "IllustrationsSquarePodTypeCurrent")),
                "Im Mop Pod Counter Singles" to ("im_mop_pod_counter_singles" to ("ImMopPodCounterSingles" to "IllustrationsSquarePodTypeCurrent")),
                "Im Mop Pod Counter Singles Closed" to ("im_mop_pod_counter_singles_closed" to ("ImMopPodCounterSinglesClosed" to "IllustrationsSquarePodTypeCurrent")),
                "Im Mop Pod Curbside 72 Current" to ("im_mop_pod_curbside_72_current" to ("ImMopPodCurbside72Current" to "IllustrationsSquarePodTypeCurrent")),
                "Im Mop Pod Curbside 72 Disabled Current" to ("im_mop_pod_curbside_72_disabled_current" to ("ImMopPodCurbside72DisabledCurrent" to "IllustrationsSquarePodTypeCurrent")),
                "Im Mop Pod Curbside Se 72 Current" to ("im_mop_pod_curbside_se_72_current" to ("ImMopPodCurbsideSe72Current" to "IllustrationsSquarePodTypeCurrent")),
                "Im Mop Pod Curbside Se 72 Disabled Current" to ("im_mop_pod_curbside_se_72_disabled_current" to ("ImMopPodCurbsideSe72DisabledCurrent" to "IllustrationsSquarePodTypeCurrent")),
                "Im Mop Pod Delivery 72 Current" to ("im_mop_pod_delivery_72_current" to ("ImMopPodDelivery72Current" to "IllustrationsSquarePodTypeCurrent")),
                "Im Mop Pod Delivery 72 Disabled Current" to ("im_mop_pod_delivery_72_disabled_current" to ("ImMopPodDelivery72DisabledCurrent" to "IllustrationsSquarePodTypeCurrent")),
                "Im Mop Pod Drive Thru 72 Current" to ("im_mop_pod_drive_thru_72_current" to ("ImMopPodDriveThru72Current" to "IllustrationsSquarePodTypeCurrent")),
                "Im Mop Pod Drive Thru 72 Disabled Current" to ("im_mop_pod_drive_thru_72_disabled_current" to ("ImMopPodDriveThru72DisabledCurrent" to "IllustrationsSquarePodTypeCurrent")),
                "Im Mop Pod Drive Thru Speaker 72" to ("im_mop_pod_drive_thru_speaker_72" to ("ImMopPodDriveThruSpeaker72" to "IllustrationsSquarePodTypeCurrent")),
                "Im Mop Pod Table Service 72 Current" to ("im_mop_pod_table_service_72_current" to ("ImMopPodTableService72Current" to "IllustrationsSquarePodTypeCurrent")),
                "Im Mop Pod Table Service 72 Disabled Current" to ("im_mop_pod_table_service_72_disabled_current" to ("ImMopPodTableService72DisabledCurrent" to "IllustrationsSquarePodTypeCurrent")),
                "Im Mop Pod Table Service Family" to ("im_mop_pod_table_service_family" to ("ImMopPodTableServiceFamily" to "IllustrationsSquarePodTypeCurrent")),
                "Im Mop Pod Table Service Family Closed" to ("im_mop_pod_table_service_family_closed" to ("ImMopPodTableServiceFamilyClosed" to "IllustrationsSquarePodTypeCurrent")),
                "Im Mop Pod Table Service Singles" to ("im_mop_pod_table_service_singles" to ("ImMopPodTableServiceSingles" to "IllustrationsSquarePodTypeCurrent")),
                "Im Mop Pod Table Service Singles Closed" to ("im_mop_pod_table_service_singles_closed" to ("ImMopPodTableServiceSinglesClosed" to "IllustrationsSquarePodTypeCurrent")),
                "Im Mop Pod Warning 72" to ("im_mop_pod_warning_72" to ("ImMopPodWarning72" to "IllustrationsSquarePodTypeCurrent")),
            )
            // Draws with podTypeCurrentItemContent and the fixed trailing arguments shared by
            // every section.
            gridLayout(items, 3, null, ShowcaseSingletons.podTypeCurrentItemContent, composer, 3120, 4)
        }

    /**
     * Section body for index 16. It still uses renderItemGroup for the frame, but the grid and
     * cell content come from the package imported as MonotoneShowcaseSingletons.
     */
    private fun renderMonotoneIcons(scope: Any?, composer: Composer, changed: Int) =
        renderItemGroup(
            scope, composer, changed, -3230085,
            "com.ralnotra.gmao.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$-3230085.<anonymous> (IconShowcaseView.kt:166)",
        ) {
            // Forty entries in MonotoneIconsComponents. Their resources carry no ic_ prefix and no
            // size suffix, so "Qr Code" maps to resource "qr_code" and name "QrCode".
            val items = listOf(
                "Arrow Left" to ("arrow_left" to ("ArrowLeft" to "MonotoneIconsComponents")),
                "Arrow Right" to ("arrow_right" to ("ArrowRight" to "MonotoneIconsComponents")),
                "Birthday Cake" to ("birthday_cake" to ("BirthdayCake" to "MonotoneIconsComponents")),
                "Cash" to ("cash" to ("Cash" to "MonotoneIconsComponents")),
                "Checkmark" to ("checkmark" to ("Checkmark" to "MonotoneIconsComponents")),
                "Chevron Down" to ("chevron_down" to ("ChevronDown" to "MonotoneIconsComponents")),
                "Chevron Left" to ("chevron_left" to ("ChevronLeft" to "MonotoneIconsComponents")),
                "Chevron Right" to ("chevron_right" to ("ChevronRight" to "MonotoneIconsComponents")),
                "Close" to ("close" to ("Close" to "MonotoneIconsComponents")),
                "Close In Circle" to ("close_in_circle" to ("CloseInCircle" to "MonotoneIconsComponents")),
                "Credit Card" to ("credit_card" to ("CreditCard" to "MonotoneIconsComponents")),
                "Error" to ("error" to ("Error" to "MonotoneIconsComponents")),
                "External Link" to ("external_link" to ("ExternalLink" to "MonotoneIconsComponents")),
                "Heart" to ("heart" to ("Heart" to "MonotoneIconsComponents")),
                "Heart Filled" to ("heart_filled" to ("HeartFilled" to "MonotoneIconsComponents")),
                "Information" to ("information" to ("Information" to "MonotoneIconsComponents")),
                "Language" to ("language" to ("Language" to "MonotoneIconsComponents")),
                "Loader" to ("loader" to ("Loader" to "MonotoneIconsComponents")),
                "Location Filled" to ("location_filled" to ("LocationFilled" to "MonotoneIconsComponents")),
                "Location Unknown" to ("location_unknown" to ("LocationUnknown" to "MonotoneIconsComponents")),
                "Lock" to ("lock" to ("Lock" to "MonotoneIconsComponents")),
                "Map Marker" to ("map_marker" to ("MapMarker" to "MonotoneIconsComponents")),
                "Menu" to ("menu" to ("Menu" to "MonotoneIconsComponents")),
                "Minus" to ("minus" to ("Minus" to "MonotoneIconsComponents")),
                "Mobile Phone" to ("mobile_phone" to ("MobilePhone" to "MonotoneIconsComponents")),
                "Moon And Cloud" to ("moon_and_cloud" to ("MoonAndCloud" to "MonotoneIconsComponents")),
                "Moon And Cloud Filled" to ("moon_and_cloud_filled" to ("MoonAndCloudFilled" to "MonotoneIconsComponents")),
                "Pencil" to ("pencil" to ("Pencil" to "MonotoneIconsComponents")),
                "Plus" to ("plus" to ("Plus" to "MonotoneIconsComponents")),
                "Qr Code" to ("qr_code" to ("QrCode" to "MonotoneIconsComponents")),
                "Question Mark" to ("question_mark" to ("QuestionMark" to "MonotoneIconsComponents")),
                "Receipt" to ("receipt" to ("Receipt" to "MonotoneIconsComponents")),
                "Sliders" to ("sliders" to ("Sliders" to "MonotoneIconsComponents")),
                "Sun" to ("sun" to ("Sun" to "MonotoneIconsComponents")),
                "Sun And Cloud" to ("sun_and_cloud" to ("SunAndCloud" to "MonotoneIconsComponents")),
                "Sun Filled" to ("sun_filled" to ("SunFilled" to "MonotoneIconsComponents")),
                "Tag" to ("tag" to ("Tag" to "MonotoneIconsComponents")),
                "Trashcan" to ("trashcan" to ("Trashcan" to "MonotoneIconsComponents")),
                "User" to ("user" to ("User" to "MonotoneIconsComponents")),
                "Warning" to ("warning" to ("Warning" to "MonotoneIconsComponents")),
            )
            // Fully qualified so that this call binds to the monotone package's gridLayout instead
            // of the imported one, and it is paired with monotoneItemContent from that package's
            // singletons.
            com.ralnotra.gmao.design_assets.showcase.gridLayout(
                items, 3, null, MonotoneShowcaseSingletons.monotoneItemContent, composer, 3120, 4,
            )
        }

    /**
     * Section body for index 18, between the cell renderers at 17 and 19.
     */
    private fun renderWideIllustrations(scope: Any?, composer: Composer, changed: Int) =
        renderItemGroup(
            scope, composer, changed, -1733103049,
            "com.ralnotra.gmal.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$-1733103049.<anonymous> (IconShowcaseView.kt:1272)",
        ) {
            // Thirty-one entries in IllustrationsWide. "Im Wide 1Order 1Reward" maps to resource
            // "im_wide_1order_1reward" and name "ImWide1order1reward", keeping the digits inside
            // the identifiers.
            val items = listOf(
                "Im Wide 1Order 1Reward" to ("im_wide_1order_1reward" to ("ImWide1order1reward" to "IllustrationsWide")),
                "Im Wide Analytics" to ("im_wide_analytics" to ("ImWideAnalytics" to "IllustrationsWide")),
                "Im Wide Background Permission" to ("im_wide_background_permission" to ("ImWideBackgroundPermission" to "IllustrationsWide")),
                "Im Wide Bag Celebration Confetti" to ("im_wide_bag_celebration_confetti" to ("ImWideBagCelebrationConfetti" to "IllustrationsWide")),
                "Im Wide Deals" to ("im_wide_deals" to ("ImWideDeals" to "IllustrationsWide")),
                "Im Wide Deals Empty" to ("im_wide_deals_empty" to ("ImWideDealsEmpty" to "IllustrationsWide")),
                "Im Wide Delete Acct" to ("im_wide_delete_acct" to ("ImWideDeleteAcct" to "IllustrationsWide")),
                "Im Wide Err Code Table Service" to ("im_wide_err_code_table_service" to ("ImWideErrCodeTableService" to "IllustrationsWide")),
                "Im Wide Idfa A" to ("im_wide_idfa_a" to ("ImWideIdfaA" to "IllustrationsWide")),
                "Im Wide Idfa B" to ("im_wide_idfa_b" to ("ImWideIdfaB" to "IllustrationsWide")),
                "Im Wide Key" to ("im_wide_key" to ("ImWideKey" to "IllustrationsWide")),
                "Im Wide Legal" to ("im_wide_legal" to ("ImWideLegal" to "IllustrationsWide")),
                "Im Wide Local Deals" to ("im_wide_local_deals" to ("ImWideLocalDeals" to "IllustrationsWide")),
                "Im Wide Location" to ("im_wide_location" to ("ImWideLocation" to "IllustrationsWide")),
                "Im Wide Lock" to ("im_wide_lock" to ("ImWideLock" to "IllustrationsWide")),
                "Im Wide Lock And Key" to ("im_wide_lock_and_key" to ("ImWideLockAndKey" to "IllustrationsWide")),
                "Im Wide Lock Open Key" to ("im_wide_lock_open_key" to ("ImWideLockOpenKey" to "IllustrationsWide")),
                "Im Wide Lock Resend" to ("im_wide_lock_resend" to ("ImWideLockResend" to "IllustrationsWide")),
                "Im Wide Magic Link" to ("im_wide_magic_link" to ("ImWideMagicLink" to "IllustrationsWide")),
                "Im Wide Mail" to ("im_wide_mail" to ("ImWideMail" to "IllustrationsWide")),
                "Im Wide Mail With Key" to ("im_wide_mail_with_key" to ("ImWideMailWithKey" to "IllustrationsWide")),
                "Im Wide Market Select" to ("im_wide_market_select" to ("ImWideMarketSelect" to "IllustrationsWide")),
                "Im Wide Migrate" to ("im_wide_migrate" to ("ImWideMigrate" to "IllustrationsWide")),
                "Im Wide No Market" to ("im_wide_no_market" to ("ImWideNoMarket" to "IllustrationsWide")),
                "Im Wide No Restaurant" to ("im_wide_no_restaurant" to ("ImWideNoRestaurant" to "IllustrationsWide")),
                "Im Wide Notification Consent" to ("im_wide_notification_consent" to ("ImWideNotificationConsent" to "IllustrationsWide")),
                "Im Wide Offer Image Placeholder" to ("im_wide_offer_image_placeholder" to ("ImWideOfferImagePlaceholder" to "IllustrationsWide")),
                "Im Wide Placeholder" to ("im_wide_placeholder" to ("ImWidePlaceholder" to "IllustrationsWide")),
                "Im Wide Products" to ("im_wide_products" to ("ImWideProducts" to "IllustrationsWide")),
                "Im Wide Restaurant" to ("im_wide_restaurant" to ("ImWideRestaurant" to "IllustrationsWide")),
                "Im Wide Staff" to ("im_wide_staff" to ("ImWideStaff" to "IllustrationsWide")),
            )
            // Draws with wideItemContent from ShowcaseSingletons.
            gridLayout(items, 3, null, ShowcaseSingletons.wideItemContent, composer, 3120, 4)
        }

    /**
     * Section body for index 20. The next two indices, 21 and 22, are both cell renderers.
     */
    private fun renderWideErrorIcons(scope: Any?, composer: Composer, changed: Int) =
        renderItemGroup(
            scope, composer, changed, 1902798166,
            "com.ralnotra.gmal.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$1902798166.<anonymous> (IconShowcaseView.kt:1334)",
        ) {
            // Twelve entries in IllustrationsWideErrors. The first, "Im Campaign Not Available In
            // Market", has no Wide in its title or resource yet gets that group from its fourth
            // string.
            val items = listOf(
                "Im Campaign Not Available In Market" to ("im_campaign_not_available_in_market" to ("ImCampaignNotAvailableInMarket" to "IllustrationsWideErrors")),
                "Im Wide Deal Not Available" to ("im_wide_deal_not_available" to ("ImWideDealNotAvailable" to "IllustrationsWideErrors")),
                "Im Wide Err Generic" to ("im_wide_err_generic" to ("ImWideErrGeneric" to "IllustrationsWideErrors")),
                "Im Wide Err Jailbreak" to ("im_wide_err_jailbreak" to ("ImWideErrJailbreak" to "IllustrationsWideErrors")),
                "Im Wide Err Network Timeout" to ("im_wide_err_network_timeout" to ("ImWideErrNetworkTimeout" to "IllustrationsWideErrors")),
                "Im Wide Err No Network" to ("im_wide_err_no_network" to ("ImWideErrNoNetwork" to "IllustrationsWideErrors")),
                "Im Wide Err Passcode Expired" to ("im_wide_err_passcode_expired" to ("ImWideErrPasscodeExpired" to "IllustrationsWideErrors")),
                "Im Wide Err Play Store" to ("im_wide_err_play_store" to ("ImWideErrPlayStore" to "IllustrationsWideErrors")),
                "Im Wide Err Product Unavailable" to ("im_wide_err_product_unavailable" to ("ImWideErrProductUnavailable" to "IllustrationsWideErrors")),
                "Im Wide Err Server Timeout" to ("im_wide_err_server_timeout" to ("ImWideErrServerTimeout" to "IllustrationsWideErrors")),
                "Im Wide Err Update" to ("im_wide_err_update" to ("ImWideErrUpdate" to "IllustrationsWideErrors")),
                "Im Wide Tableservice Unavailable" to ("im_wide_tableservice_unavailable" to ("ImWideTableserviceUnavailable" to "IllustrationsWideErrors")),
            )
            // Draws with wideErrorsItemContent and the usual fixed arguments.
            gridLayout(items, 3, null, ShowcaseSingletons.wideErrorsItemContent, composer, 3120, 4)
        }

    /**
     * Section body for index 23, reached right after the two consecutive cell renderers at 21 and
     * 22.
     */
    private fun renderWideMdsIcons(scope: Any?, composer: Composer, changed: Int) =
        renderItemGroup(
            scope, composer, changed, 1243732085,
            "com.ralnotra.gmal.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$1243732085.<anonymous> (IconShowcaseView.kt:1377)",
        ) {
            // Sixteen entries in IllustrationsWideMds, most in plain and Current variants. For
            // example, "Im Mds Wide Scheduled Current" maps to "im_mds_wide_scheduled_current".
            val items = listOf(
                "Im Mds Order Tracking Down" to ("im_mds_order_tracking_down" to ("ImMdsOrderTrackingDown" to "IllustrationsWideMds")),
                "Im Mds Order Tracking Down Current" to ("im_mds_order_tracking_down_current" to ("ImMdsOrderTrackingDownCurrent" to "IllustrationsWideMds")),
                "Im Mds Wide Cancelled" to ("im_mds_wide_cancelled" to ("ImMdsWideCancelled" to "IllustrationsWideMds")),
                "Im Mds Wide Cancelled Current" to ("im_mds_wide_cancelled_current" to ("ImMdsWideCancelledCurrent" to "IllustrationsWideMds")),
                "Im Mds Wide Default" to ("im_mds_wide_default" to ("ImMdsWideDefault" to "IllustrationsWideMds")),
                "Im Mds Wide Default Current" to ("im_mds_wide_default_current" to ("ImMdsWideDefaultCurrent" to "IllustrationsWideMds")),
                "Im Mds Wide Delivered" to ("im_mds_wide_delivered" to ("ImMdsWideDelivered" to "IllustrationsWideMds")),
                "Im Mds Wide Delivered Current" to ("im_mds_wide_delivered_current" to ("ImMdsWideDeliveredCurrent" to "IllustrationsWideMds")),
                "Im Mds Wide Out For Delivery" to ("im_mds_wide_out_for_delivery" to ("ImMdsWideOutForDelivery" to "IllustrationsWideMds")),
                "Im Mds Wide Processing Order" to ("im_mds_wide_processing_order" to ("ImMdsWideProcessingOrder" to "IllustrationsWideMds")),
                "Im Mds Wide Scheduled" to ("im_mds_wide_scheduled" to ("ImMdsWideScheduled" to "IllustrationsWideMds")),
                "Im Mds Wide Scheduled Current" to ("im_mds_wide_scheduled_current" to ("ImMdsWideScheduledCurrent" to "IllustrationsWideMds")),
                "Im Mds Wide Unavailable" to ("im_mds_wide_unavailable" to ("ImMdsWideUnavailable" to "IllustrationsWideMds")),
                "Im Mds Wide Unavailable Current" to ("im_mds_wide_unavailable_current" to ("ImMdsWideUnavailableCurrent" to "IllustrationsWideMds")),
                "Im Wide Delivery Bag Current" to ("im_wide_delivery_bag_current" to ("ImWideDeliveryBagCurrent" to "IllustrationsWideMds")),
                "Im Wide Preparing Order" to ("im_wide_preparing_order" to ("ImWidePreparingOrder" to "IllustrationsWideMds")),
            )
            // Draws with wideMdsItemContent.
            gridLayout(items, 3, null, ShowcaseSingletons.wideMdsItemContent, composer, 3120, 4)
        }

    /**
     * Section body for index 25, between the cell renderers at 24 and 26.
     */
    private fun renderWideMopIllustrations(scope: Any?, composer: Composer, changed: Int) =
        renderItemGroup(
            scope, composer, changed, 584666004,
            "com.ralnotra.gmal.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$584666004.<anonymous> (IconShowcaseView.kt:1424)",
        ) {
            // Eleven entries in IllustrationsWideMop. "Im Error Mop Payment Invalidcvv Revised"
            // and "Im Wide Err Payment Invalidccv" are separate entries with their own resource
            // strings.
            val items = listOf(
                "Im Card Mop Removal Revised" to ("im_card_mop_removal_revised" to ("ImCardMopRemovalRevised" to "IllustrationsWideMop")),
                "Im Error Mop Card Expired Revised" to ("im_error_mop_card_expired_revised" to ("ImErrorMopCardExpiredRevised" to "IllustrationsWideMop")),
                "Im Error Mop Payment Generic Revised" to ("im_error_mop_payment_generic_revised" to ("ImErrorMopPaymentGenericRevised" to "IllustrationsWideMop")),
                "Im Error Mop Payment Invalidcvv Revised" to ("im_error_mop_payment_invalidcvv_revised" to ("ImErrorMopPaymentInvalidcvvRevised" to "IllustrationsWideMop")),
                "Im Error Mop Payment Refused Revised" to ("im_error_mop_payment_refused_revised" to ("ImErrorMopPaymentRefusedRevised" to "IllustrationsWideMop")),
                "Im Wide Err Card Expired" to ("im_wide_err_card_expired" to ("ImWideErrCardExpired" to "IllustrationsWideMop")),
                "Im Wide Err Payment Generic" to ("im_wide_err_payment_generic" to ("ImWideErrPaymentGeneric" to "IllustrationsWideMop")),
                "Im Wide Err Payment Invalidccv" to ("im_wide_err_payment_invalidccv" to ("ImWideErrPaymentInvalidccv" to "IllustrationsWideMop")),
                "Im Wide Err Payment Refused" to ("im_wide_err_payment_refused" to ("ImWideErrPaymentRefused" to "IllustrationsWideMop")),
                "Im Wide Err Removal" to ("im_wide_err_removal" to ("ImWideErrRemoval" to "IllustrationsWideMop")),
                "Im Wide Improvements" to ("im_wide_improvements" to ("ImWideImprovements" to "IllustrationsWideMop")),
            )
            // Draws with wideMopItemContent.
            gridLayout(items, 3, null, ShowcaseSingletons.wideMopItemContent, composer, 3120, 4)
        }

    /**
     * Section body for index 27, followed by the last explicit cell renderer at 28.
     */
    private fun renderWideTutorialIllustrations(scope: Any?, composer: Composer, changed: Int) =
        renderItemGroup(
            scope, composer, changed, -74400077,
            "com.ralnotra.gmal.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$-74400077.<anonymous> (IconShowcaseView.kt:1466)",
        ) {
            // Thirteen entries in IllustrationsWideTutorials. For example, "Im Wide Scan Qr Earn"
            // unpacks to resource "im_wide_scan_qr_earn" and name "ImWideScanQrEarn".
            val items = listOf(
                "Im Wide Bar Numeric" to ("im_wide_bar_numeric" to ("ImWideBarNumeric" to "IllustrationsWideTutorials")),
                "Im Wide Coins Meal" to ("im_wide_coins_meal" to ("ImWideCoinsMeal" to "IllustrationsWideTutorials")),
                "Im Wide Coins Mop" to ("im_wide_coins_mop" to ("ImWideCoinsMop" to "IllustrationsWideTutorials")),
                "Im Wide Deals B" to ("im_wide_deals_b" to ("ImWideDealsB" to "IllustrationsWideTutorials")),
                "Im Wide Qr Numeric" to ("im_wide_qr_numeric" to ("ImWideQrNumeric" to "IllustrationsWideTutorials")),
                "Im Wide Rewards" to ("im_wide_rewards" to ("ImWideRewards" to "IllustrationsWideTutorials")),
                "Im Wide Scan Bar" to ("im_wide_scan_bar" to ("ImWideScanBar" to "IllustrationsWideTutorials")),
                "Im Wide Scan Bar Deal" to ("im_wide_scan_bar_deal" to ("ImWideScanBarDeal" to "IllustrationsWideTutorials")),
                "Im Wide Scan Qr" to ("im_wide_scan_qr" to ("ImWideScanQr" to "IllustrationsWideTutorials")),
                "Im Wide Scan Qr Deal" to ("im_wide_scan_qr_deal" to ("ImWideScanQrDeal" to "IllustrationsWideTutorials")),
                "Im Wide Scan Qr Earn" to ("im_wide_scan_qr_earn" to ("ImWideScanQrEarn" to "IllustrationsWideTutorials")),
                "Im Wide Showngo" to ("im_wide_showngo" to ("ImWideShowngo" to "IllustrationsWideTutorials")),
                "Im Wide Timer" to ("im_wide_timer" to ("ImWideTimer" to "IllustrationsWideTutorials")),
            )
            // Draws with wideTutorialsItemContent.
            gridLayout(items, 3, null, ShowcaseSingletons.wideTutorialsItemContent, composer, 3120, 4)
        }

    /**
     * Body of the else branch of invoke, so it runs for any index outside 0 to 28, not only for
     * 29.
     */
    private fun renderMainFilledIcons(scope: Any?, composer: Composer, changed: Int) =
        renderItemGroup(
            scope, composer, changed, -733466158,
            "com.ralnotra.gmal.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$-733466158.<anonymous> (IconShowcaseView.kt:1510)",
        ) {
            // Forty-one entries in MainFilled, each with a resource ending in _filled_32. "A11Y
            // Filled 32" maps to "ic_a11y_filled_32" and "IcA11yFilled32", so the title's
            // capitalisation is not carried into the other strings.
            val items = listOf(
                "A11Y Filled 32" to ("ic_a11y_filled_32" to ("IcA11yFilled32" to "MainFilled")),
                "Ar Filled 32" to ("ic_ar_filled_32" to ("IcArFilled32" to "MainFilled")),
                "Arch Card Filled 32" to ("ic_arch_card_filled_32" to ("IcArchCardFilled32" to "MainFilled")),
                "Briefcase Filled 32" to ("ic_briefcase_filled_32" to ("IcBriefcaseFilled32" to "MainFilled")),
                "Chat Filled 32" to ("ic_chat_filled_32" to ("IcChatFilled32" to "MainFilled")),
                "Deals Filled 32" to ("ic_deals_filled_32" to ("IcDealsFilled32" to "MainFilled")),
                "Delivery Filled 32" to ("ic_delivery_filled_32" to ("IcDeliveryFilled32" to "MainFilled")),
                "Discover Filled 32" to ("ic_discover_filled_32" to ("IcDiscoverFilled32" to "MainFilled")),
                "Email Filled 32" to ("ic_email_filled_32" to ("IcEmailFilled32" to "MainFilled")),
                "Favorite Filled 32" to ("ic_favorite_filled_32" to ("IcFavoriteFilled32" to "MainFilled")),
                "Food Filled 32" to ("ic_food_filled_32" to ("IcFoodFilled32" to "MainFilled")),
                "Food Preference Filled 32" to ("ic_food_preference_filled_32" to ("IcFoodPreferenceFilled32" to "MainFilled")),
                "Football Filled 32" to ("ic_football_filled_32" to ("IcFootballFilled32" to "MainFilled")),
                "Fries Filled 32" to ("ic_fries_filled_32" to ("IcFriesFilled32" to "MainFilled")),
                "Generic Filled 32" to ("ic_generic_filled_32" to ("IcGenericFilled32" to "MainFilled")),
                "Gift Card Filled 32" to ("ic_gift_card_filled_32" to ("IcGiftCardFilled32" to "MainFilled")),
                "Information Filled 32" to ("ic_information_filled_32" to ("IcInformationFilled32" to "MainFilled")),
                "Invoice Filled 32" to ("ic_invoice_filled_32" to ("IcInvoiceFilled32" to "MainFilled")),
                "Light Bulb Filled 32" to ("ic_light_bulb_filled_32" to ("IcLightBulbFilled32" to "MainFilled")),
                "Light Off Bulb Filled 32" to ("ic_light_off_bulb_filled_32" to ("IcLightOffBulbFilled32" to "MainFilled")),
                "Location Filled 32" to ("ic_location_filled_32" to ("IcLocationFilled32" to "MainFilled")),
                "Logo Filled 32" to ("ic_logo_filled_32" to ("IcLogoFilled32" to "MainFilled")),
                "Mcdelivery Filled 32" to ("ic_mcdelivery_filled_32" to ("IcMcdeliveryFilled32" to "MainFilled")),
                "Message Filled 32" to ("ic_message_filled_32" to ("IcMessageFilled32" to "MainFilled")),
                "Mop Filled 32" to ("ic_mop_filled_32" to ("IcMopFilled32" to "MainFilled")),
                "More Filled 32" to ("ic_more_filled_32" to ("IcMoreFilled32" to "MainFilled")),
                "Music Filled 32" to ("ic_music_filled_32" to ("IcMusicFilled32" to "MainFilled")),
                "Mybrand Deals Filled 32" to ("ic_mymcdonalds_deals_filled_32" to ("IcMymcdonaldsDealsFilled32" to "MainFilled")),
                "Nutrition Filled 32" to ("ic_nutrition_filled_32" to ("IcNutritionFilled32" to "MainFilled")),
                "Party Filled 32" to ("ic_party_filled_32" to ("IcPartyFilled32" to "MainFilled")),
                "Phone Filled 32" to ("ic_phone_filled_32" to ("IcPhoneFilled32" to "MainFilled")),
                "Placeholder Filled 32" to ("ic_placeholder_filled_32" to ("IcPlaceholderFilled32" to "MainFilled")),
                "Privacy Alt2 Filled 32" to ("ic_privacy_alt2_filled_32" to ("IcPrivacyAlt2Filled32" to "MainFilled")),
                "Privacy Filled 32" to ("ic_privacy_filled_32" to ("IcPrivacyFilled32" to "MainFilled")),
                "Profile Filled 32" to ("ic_profile_filled_32" to ("IcProfileFilled32" to "MainFilled")),
                "Question Filled 32" to ("ic_question_filled_32" to ("IcQuestionFilled32" to "MainFilled")),
                "Region Filled 32" to ("ic_region_filled_32" to ("IcRegionFilled32" to "MainFilled")),
                "Setting Filled 32" to ("ic_setting_filled_32" to ("IcSettingFilled32" to "MainFilled")),
                "Single Item Hamburger Filled 32" to ("ic_single_item_hamburger_filled_32" to ("IcSingleItemHamburgerFilled32" to "MainFilled")),
                "Student Filled 32" to ("ic_student_filled_32" to ("IcStudentFilled32" to "MainFilled")),
                "Terms Filled 32" to ("ic_terms_filled_32" to ("IcTermsFilled32" to "MainFilled")),
            )
            // Draws with mainFilledItemContent, the last of the section calls, all of which share
            // the same fixed trailing arguments.
            gridLayout(items, 3, null, ShowcaseSingletons.mainFilledItemContent, composer, 3120, 4)
        }

    // Each index selects one showcase lambda: a grid section (item scope) or a single grid cell (entry pair).
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Unit {
        // The composer and flags are cast before a branch is chosen, so every index needs a
        // Composer second and an Int third. A wrong type throws ClassCastException before any body
        // runs.
        val composer = p2 as Composer
        val changed = p3 as Int
        // p1 is passed on uncast, and each body casts it itself. The cell renderers at 0, 2, 5, 8,
        // 9, 11, 13, 17, 19, 21, 22, 24, 26 and 28 need a Pair, and the sections need a
        // LazyItemScope.
        when (index) {
            // Each renderPairItem branch passes its own trace key and label, so cells drawn for
            // different sections share one body but appear separately in a trace.
            0 -> renderPairItem(
                p1, composer, changed, -234608424,
                "com.ralnotra.gmal.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$-234608424.<anonymous> (IconShowcaseView.kt:1006)",
            )
            1 -> renderHowToIllustrations(p1, composer, changed)
            2 -> renderPairItem(
                p1, composer, changed, -893674505,
                "com.ralnotra.gmal.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$-893674505.<anonymous> (IconShowcaseView.kt:1040)",
            )
            3 -> renderMiscIllustrations(p1, composer, changed)
            4 -> renderDealBadgeIcons(p1, composer, changed)
            5 -> renderPairItem(
                p1, composer, changed, -1552740586,
                "com.ralnotra.gmal.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$-1552740586.<anonymous> (IconShowcaseView.kt:1078)",
            )
            6 -> renderSquareErrorIllustrations(p1, composer, changed)
            7 -> renderArabicQaIllustrations(p1, composer, changed)
            // The only branch that uses the monotone cell renderer, whose key and label are built
            // into that function.
            8 -> renderMonotonePairItem(p1, composer, changed)
            9 -> renderPairItem(
                p1, composer, changed, 2083160629,
                "com.ralnotra.gmal.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$2083160629.<anonymous> (IconShowcaseView.kt:1114)",
            )
            10 -> renderSquareMdsIllustrations(p1, composer, changed)
            11 -> renderPairItem(
                p1, composer, changed, 1424094548,
                "com.ralnotra.gmal.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$1424094548.<anonymous> (IconShowcaseView.kt:1193)",
            )
            12 -> renderSquareMediumIllustrations(p1, composer, changed)
            13 -> renderPairItem(
                p1, composer, changed, 765028467,
                "com.ralnotra.gmal.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$765028467.<anonymous> (IconShowcaseView.kt:1246)",
            )
            14 -> renderPodTypeCurrentIllustrations(p1, composer, changed)
            15 -> renderFeelGoodMonochromeItems(p1, composer, changed)
            // The only section drawn with the monotone package's gridLayout.
            16 -> renderMonotoneIcons(p1, composer, changed)
            17 -> renderPairItem(
                p1, composer, changed, -849523427,
                "com.ralnotra.gmal.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$-849523427.<anonymous> (IconShowcaseView.kt:1308)",
            )
            18 -> renderWideIllustrations(p1, composer, changed)
            19 -> renderPairItem(
                p1, composer, changed, -1508589508,
                "com.ralnotra.gmal.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$-1508589508.<anonymous> (IconShowcaseView.kt:1351)",
            )
            20 -> renderWideErrorIcons(p1, composer, changed)
            21 -> renderPairItem(
                p1, composer, changed, 2127311707,
                "com.ralnotra.gmal.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$2127311707.<anonymous> (IconShowcaseView.kt:1398)",
            )
            22 -> renderPairItem(
                p1, composer, changed, 1711118546,
                "com.ralnotra.gmal.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$1711118546.<anonymous> (IconShowcaseView.kt:201)",
            )
            23 -> renderWideMdsIcons(p1, composer, changed)
            24 -> renderPairItem(
                p1, composer, changed, 1468245626,
                "com.ralnotra.gmal.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$1468245626.<anonymous> (IconShowcaseView.kt:1440)",
            )
            25 -> renderWideMopIllustrations(p1, composer, changed)
            26 -> renderPairItem(
                p1, composer, changed, 809179545,
                "com.ralnotra.gmal.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$809179545.<anonymous> (IconShowcaseView.kt:1484)",
            )
            27 -> renderWideTutorialIllustrations(p1, composer, changed)
            // Last explicit branch: any index past 28, or below 0, falls to the else branch and
            // draws the main filled section.
            28 -> renderPairItem(
                p1, composer, changed, 150113464,
                "com.ralnotra.gmal.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$150113464.<anonymous> (IconShowcaseView.kt:1556)",
            )
            else -> renderMainFilledIcons(p1, composer, changed)
        }
    }
}
