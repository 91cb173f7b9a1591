/*
 * Maps an asset name string to a composable that renders the matching entry from Assets. The
 * entries span icon groups (outlined, filled, status) and illustration groups (small and medium
 * squares, wide, tall and others). Control goes from the caller's name through one exact string
 * match to a single toIcon call. That call receives the caller's modifier unchanged, so size,
 * padding and placement are the caller's choice. No state is kept: every recomposition repeats the
 * lookup. Any name with no branch renders an empty Box carrying the same modifier instead.
 */
package com.ralnotra.gmal.design_assets.showcase

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralnotra.gmal.design_assets.Assets

// Draws the asset that matches the given name, or an empty box when the name is not handled here.
@Composable
fun GetAssetChunk3(
    label: String,
    name: String,
    modifier: Modifier,
    ) {

    // Keys match by exact, case-sensitive String equality, and the first equal branch wins. An
    // empty string, a stray space or a case variant such as "IC_TEST_32" falls through to else.
    // Because this when is a statement, nothing is returned; the chosen branch emits UI through
    // its call. The Assets group is fixed per key, not by name prefix. For example,
    // "im_sq_s_counter" maps to IlllusrationsSquareSmall, but "im_sq_s_counter_current" maps to
    // IlllusrationsSquarePodTypeSmallCurrent. Likewise, "im_wide_err_card_expired" maps to
    // IllustrationsWideMop, but "im_wide_err_generic" maps to IllustrationsWideErrors. So a new
    // key must copy its group from where the asset is declared in Assets, not from the key above
    // it.
    when (name) {
        // Outlined

        "ic_student_default_32" ->
            Assets.MainOutlined.IcStudentDefault32.toIcon(modifier = modifier)

        "ic_test_32" ->
            Assets.MainOutlined.IcTest32.toIcon(modifier = modifier)

        "ic_terms_default_32" ->
            Assets.MainOutlined.IcTermsDefault32.toIcon(modifier = modifier)



        // Filled

        "ic_student_filled_32" ->
            Assets.MainFilled.IcStudentFilled32.toIcon(modifier = modifier)

        "ic_terms_filled_32" ->
            Assets.MainFilled.IcTermsFilled32.toIcon(modifier = modifier)



        "ic_trash_default_32" ->
            Assets.FeelGoodMonochrome.IcTrashDefault32.toIcon(modifier = modifier)

        "ic_timer_default_32" ->
            Assets.FeelGoodMonochrome.IcTimerDefault32.toIcon(modifier = modifier)


        "ic_voice_filled_32" ->
            Assets.FeelGoodFilled.IcVoiceFilled32.toIcon(modifier = modifier)

        "ic_time_filled_32" ->
            Assets.FeelGoodFilled.IcTimeFilled32.toIcon(modifier = modifier)

        "ic_wi_fi_filled_32" ->
            Assets.FeelGoodFilled.IcWiFiFilled32.toIcon(modifier = modifier)

        "ic_walk_thru_filled_32" ->
            Assets.FeelGoodFilled.IcWalkThruFilled32.toIcon(modifier = modifier)

        "ic_table_service_filled_32" ->
            Assets.FeelGoodFilled.IcTableServiceFilled32.toIcon(modifier = modifier)

        "ic_transactions_filled_32" ->
            Assets.FeelGoodFilled.IcTransactionsFilled32.toIcon(modifier = modifier)


        // Outlined

        "ic_voice_default_32" ->
            Assets.FeelGoodOutlined.IcVoiceDefault32.toIcon(modifier = modifier)

        "ic_time_default_32" ->
            Assets.FeelGoodOutlined.IcTimeDefault32.toIcon(modifier = modifier)

        "ic_wi_fi_default_32" ->
            Assets.FeelGoodOutlined.IcWiFiDefault32.toIcon(modifier = modifier)

        "ic_walk_thru_default_32" ->
            Assets.FeelGoodOutlined.IcWalkThruDefault32.toIcon(modifier = modifier)

        "ic_table_service_default_32" ->
            Assets.FeelGoodOutlined.IcTableServiceDefault32.toIcon(modifier = modifier)

        "ic_transactions_default_32" ->
            Assets.FeelGoodOutlined.IcTransactionsDefault32.toIcon(modifier = modifier)

        // Generic illustrations:
        "il_sq_puzzle_1" ->
            Assets.IlllusrationsPuzzles.IlSqPuzzle1.toIcon(modifier = modifier)

        "il_sq_puzzle_2" ->
            Assets.IlllusrationsPuzzles.IlSqPuzzle2.toIcon(modifier = modifier)

        "il_sq_puzzle_3" ->
            Assets.IlllusrationsPuzzles.IlSqPuzzle3.toIcon(modifier = modifier)

        "il_sq_puzzle_4" ->
            Assets.IlllusrationsPuzzles.IlSqPuzzle4.toIcon(modifier = modifier)

        "il_sq_s_timeout" ->
            Assets.IlllusrationsSquareSmall.IlSqSTimeout.toIcon(modifier = modifier)


        // IllustrationsBagbar.
        "im_bagbar_bag_checkout_64_current" ->
            Assets.IllustrationsBagbar.ImBagbarBagCheckout64Current.toIcon(modifier = modifier)




        // Illustrations for 52px:
        "im_daypart_night_52_current" ->
            Assets.IlllusrationsMopDaypart.ImDaypartNight52Current.toIcon(modifier = modifier)

        "im_daypart_breakfast_inactive_52_current" ->
            Assets.IlllusrationsMopDaypart.ImDaypartBreakfastInactive52Current.toIcon(modifier = modifier)

        "im_daypart_breakfast_52_current" ->
            Assets.IlllusrationsMopDaypart.ImDaypartBreakfast52Current.toIcon(modifier = modifier)

        "im_daypart_lunch_inactive_52_current" ->
            Assets.IlllusrationsMopDaypart.ImDaypartLunchInactive52Current.toIcon(modifier = modifier)

        "im_daypart_lunch_52_current" ->
            Assets.IlllusrationsMopDaypart.ImDaypartLunch52Current.toIcon(modifier = modifier)

        "im_daypart_night_inactive_52_current" ->
            Assets.IlllusrationsMopDaypart.ImDaypartNightInactive52Current.toIcon(modifier = modifier)


        // Hero-related images for MOP:
        "im_mop_hero_ftu_current" ->
            Assets.IlllusrationsMopHero.ImMopHeroFtuCurrent.toIcon(modifier = modifier)

        "im_mop_hero_login_current" ->
            Assets.IlllusrationsMopHero.ImMopHeroLoginCurrent.toIcon(modifier = modifier)


        // HowTo Illustrations:

        "im_howto_reorder" -> Assets.IllustrationsHowTo.ImHowtoReorder.toIcon(modifier = modifier)
        "im_howto_delivery" -> Assets.IllustrationsHowTo.ImHowtoDelivery.toIcon(modifier = modifier)
        "im_howto_order" -> Assets.IllustrationsHowTo.ImHowtoOrder.toIcon(modifier = modifier)
        "im_howto_pickup" -> Assets.IllustrationsHowTo.ImHowtoPickup.toIcon(modifier = modifier)

        "im_sq_m_points_warning" ->
            Assets.IllustrationsMisc.ImSqMPointsWarning.toIcon(modifier = modifier)

        "im_tall_loyalty_banner_image" ->
            Assets.IllustrationsMisc.ImTallLoyaltyBannerImage.toIcon(modifier = modifier)


        "im_mcd_golden_arches" ->
            Assets.McdonaldsLogo.ImMcdGoldenArches.toIcon(modifier = modifier)


        "im_mop_pod_counter_singles_closed" ->
            Assets.IllustrationsSquarePodTypeCurrent.ImMopPodCounterSinglesClosed.toIcon(modifier = modifier)

        "im_mop_pod_counter_singles" ->
            Assets.IllustrationsSquarePodTypeCurrent.ImMopPodCounterSingles.toIcon(modifier = modifier)

        "im_mop_pod_counter_72_current" ->
            Assets.IllustrationsSquarePodTypeCurrent.ImMopPodCounter72Current.toIcon(modifier = modifier)

        "im_mop_pod_counter_72_disabled_current" ->
            Assets.IllustrationsSquarePodTypeCurrent.ImMopPodCounter72DisabledCurrent.toIcon(modifier = modifier)

        "im_mop_pod_table_service_singles_closed" ->
            Assets.IllustrationsSquarePodTypeCurrent.ImMopPodTableServiceSinglesClosed.toIcon(modifier = modifier)

        "im_mop_pod_table_service_family_closed" ->
            Assets.IllustrationsSquarePodTypeCurrent.ImMopPodTableServiceFamilyClosed.toIcon(modifier = modifier)

        "im_mop_pod_table_service_singles" ->
            Assets.IllustrationsSquarePodTypeCurrent.ImMopPodTableServiceSingles.toIcon(modifier = modifier)

        "im_mop_pod_table_service_family" ->
            Assets.IllustrationsSquarePodTypeCurrent.ImMopPodTableServiceFamily.toIcon(modifier = modifier)

        "im_mop_pod_table_service_72_current" ->
            Assets.IllustrationsSquarePodTypeCurrent.ImMopPodTableService72Current.toIcon(modifier = modifier)

        "im_mop_pod_table_service_72_disabled_current" ->
            Assets.IllustrationsSquarePodTypeCurrent.ImMopPodTableService72DisabledCurrent.toIcon(modifier = modifier)

        "im_mop_pod_drive_thru_72_current" ->
            Assets.IllustrationsSquarePodTypeCurrent.ImMopPodDriveThru72Current.toIcon(modifier = modifier)

        "im_mop_pod_drive_thru_72_disabled_current" ->
            Assets.IllustrationsSquarePodTypeCurrent.ImMopPodDriveThru72DisabledCurrent.toIcon(modifier = modifier)

        "im_mop_pod_delivery_72_current" ->
            Assets.IllustrationsSquarePodTypeCurrent.ImMopPodDelivery72Current.toIcon(modifier = modifier)

        "im_mop_pod_delivery_72_disabled_current" ->
            Assets.IllustrationsSquarePodTypeCurrent.ImMopPodDelivery72DisabledCurrent.toIcon(modifier = modifier)

        "im_mop_pod_curbside_se_72_current" ->
            Assets.IllustrationsSquarePodTypeCurrent.ImMopPodCurbsideSe72Current.toIcon(modifier = modifier)

        "im_mop_pod_curbside_se_72_disabled_current" ->
            Assets.IllustrationsSquarePodTypeCurrent.ImMopPodCurbsideSe72DisabledCurrent.toIcon(modifier = modifier)

        "im_mop_pod_curbside_72_current" ->
            Assets.IllustrationsSquarePodTypeCurrent.ImMopPodCurbside72Current.toIcon(modifier = modifier)

        "im_mop_pod_curbside_72_disabled_current" ->
            Assets.IllustrationsSquarePodTypeCurrent.ImMopPodCurbside72DisabledCurrent.toIcon(modifier = modifier)

        "im_mop_pod_counter_family_closed" ->
            Assets.IllustrationsSquarePodTypeCurrent.ImMopPodCounterFamilyClosed.toIcon(modifier = modifier)

        "im_mop_pod_counter_family" ->
            Assets.IllustrationsSquarePodTypeCurrent.ImMopPodCounterFamily.toIcon(modifier = modifier)

        "im_mop_pod_warning_72" ->
            Assets.IllustrationsSquarePodTypeCurrent.ImMopPodWarning72.toIcon(modifier = modifier)

        "im_mop_pod_drive_thru_speaker_72" ->
            Assets.IllustrationsSquarePodTypeCurrent.ImMopPodDriveThruSpeaker72.toIcon(modifier = modifier)


        "im_sq_m_err_update" ->
            Assets.IllustrationsSquareErrors.ImSqMErrUpdate.toIcon(modifier = modifier)
        "im_sq_m_err_product_unavailable" ->
            Assets.IllustrationsSquareErrors.ImSqMErrProductUnavailable.toIcon(modifier = modifier)

        "im_sq_m_err_generic" ->
            Assets.IllustrationsSquareErrors.ImSqMErrGeneric.toIcon(modifier = modifier)

        "im_sq_m_err_network" ->
            Assets.IllustrationsSquareErrors.ImSqMErrNetwork.toIcon(modifier = modifier)
        "im_sq_m_err_network_timeout" ->
            Assets.IllustrationsSquareErrors.ImSqMErrNetworkTimeout.toIcon(modifier = modifier)

        "im_sq_m_err_jailbreak" ->
            Assets.IllustrationsSquareErrors.ImSqMErrJailbreak.toIcon(modifier = modifier)
        "im_sq_m_err_server_timeout" ->
            Assets.IllustrationsSquareErrors.ImSqMErrServerTimeout.toIcon(modifier = modifier)


        "im_mop_pod_order_confirmed_72_err_recovery" ->
            Assets.IllustrationsSquareMds.ImMopPodOrderConfirmed72ErrRecovery.toIcon(modifier = modifier)

        "im_mds_square_preparing_food" ->
            Assets.IllustrationsSquareMds.ImMdsSquarePreparingFood.toIcon(modifier = modifier)

        "im_mds_square_rider_at_door" ->
            Assets.IllustrationsSquareMds.ImMdsSquareRiderAtDoor.toIcon(modifier = modifier)

        "im_mds_square_cancelled" ->
            Assets.IllustrationsSquareMds.ImMdsSquareCancelled.toIcon(modifier = modifier)

        "im_mds_square_default" ->
            Assets.IllustrationsSquareMds.ImMdsSquareDefault.toIcon(modifier = modifier)

        "im_sq_m_bag" ->
            Assets.IllustrationsSquareMedium.ImSqMBag.toIcon(modifier = modifier)

        "im_sq_m_bag_celebration_confetti" ->
            Assets.IllustrationsSquareMedium.ImSqMBagCelebrationConfetti.toIcon(modifier = modifier)

        "im_sq_m_coins_products" ->
            Assets.IllustrationsSquareMedium.ImSqMCoinsProducts.toIcon(modifier = modifier)

        "im_sq_m_curbside" ->
            Assets.IllustrationsSquareMedium.ImSqMCurbside.toIcon(modifier = modifier)

        "im_sq_m_curbside_se" ->
            Assets.IllustrationsSquareMedium.ImSqMCurbsideSe.toIcon(modifier = modifier)

        "im_sq_m_deals" ->
            Assets.IllustrationsSquareMedium.ImSqMDeals.toIcon(modifier = modifier)

        "im_sq_m_delivery_bag" ->
            Assets.IllustrationsSquareMedium.ImSqMDeliveryBag.toIcon(modifier = modifier)

        "im_sq_m_delivered_fries" ->
            Assets.IllustrationsSquareMedium.ImSqMDeliveredFries.toIcon(modifier = modifier)

        "im_sq_m_delivery_bag_current" ->
            Assets.IllustrationsSquareMedium.ImSqMDeliveryBagCurrent.toIcon(modifier = modifier)

        "im_sq_m_delivery_scooter" ->
            Assets.IllustrationsSquareMedium.ImSqMDeliveryScooter.toIcon(modifier = modifier)

        "im_sq_m_delivery_scooter_current" ->
            Assets.IllustrationsSquareMedium.ImSqMDeliveryScooterCurrent.toIcon(modifier = modifier)

        "im_sq_m_deal_restaurant" ->
            Assets.IllustrationsSquareMedium.ImSqMDealRestaurant.toIcon(modifier = modifier)

        "im_sq_m_email_key" ->
            Assets.IllustrationsSquareMedium.ImSqMEmailKey.toIcon(modifier = modifier)

        "im_sq_err_recovery" ->
            Assets.IllustrationsSquareMedium.ImSqErrRecovery.toIcon(modifier = modifier)

        "im_sq_m_front_counter_singles" ->
            Assets.IllustrationsSquareMedium.ImSqMFrontCounterSingles.toIcon(modifier = modifier)

        "im_sq_m_general" ->
            Assets.IllustrationsSquareMedium.ImSqMGeneral.toIcon(modifier = modifier)

        "im_sq_m_ftu" ->
            Assets.IllustrationsSquareMedium.ImSqMFtu.toIcon(modifier = modifier)

        "im_sq_m_key" ->
            Assets.IllustrationsSquareMedium.ImSqMKey.toIcon(modifier = modifier)

        "im_sq_m_local_deals_a" ->
            Assets.IllustrationsSquareMedium.ImSqMLocalDealsA.toIcon(modifier = modifier)

        "im_sq_m_local_deals_b" ->
            Assets.IllustrationsSquareMedium.ImSqMLocalDealsB.toIcon(modifier = modifier)

        "im_sq_m_location" ->
            Assets.IllustrationsSquareMedium.ImSqMLocation.toIcon(modifier = modifier)

        "im_sq_m_login" ->
            Assets.IllustrationsSquareMedium.ImSqMLogin.toIcon(modifier = modifier)

        "im_sq_m_legal" ->
            Assets.IllustrationsSquareMedium.ImSqMLegal.toIcon(modifier = modifier)

        "im_sq_m_lock_open" ->
            Assets.IllustrationsSquareMedium.ImSqMLockOpen.toIcon(modifier = modifier)

        "im_sq_m_magic_link" ->
            Assets.IllustrationsSquareMedium.ImSqMMagicLink.toIcon(modifier = modifier)

        "im_sq_m_mail" ->
            Assets.IllustrationsSquareMedium.ImSqMMail.toIcon(modifier = modifier)

        "im_sq_m_meal" ->
            Assets.IllustrationsSquareMedium.ImSqMMeal.toIcon(modifier = modifier)

        "im_sq_m_notifications" ->
            Assets.IllustrationsSquareMedium.ImSqMNotifications.toIcon(modifier = modifier)

        "im_sq_m_no_deals" ->
            Assets.IllustrationsSquareMedium.ImSqMNoDeals.toIcon(modifier = modifier)

        "im_sq_m_no_rewards" ->
            Assets.IllustrationsSquareMedium.ImSqMNoRewards.toIcon(modifier = modifier)

        "im_sq_m_pod_curbside" ->
            Assets.IllustrationsSquareMedium.ImSqMPodCurbside.toIcon(modifier = modifier)

        "im_sq_m_pod_curbside_current" ->
            Assets.IllustrationsSquareMedium.ImSqMPodCurbsideCurrent.toIcon(modifier = modifier)

        "im_sq_m_pod_curbside_se" ->
            Assets.IllustrationsSquareMedium.ImSqMPodCurbsideSe.toIcon(modifier = modifier)

        "im_sq_m_pod_drive_thru_speaker" ->
            Assets.IllustrationsSquareMedium.ImSqMPodDriveThruSpeaker.toIcon(modifier = modifier)

        "im_sq_m_pod_drive_thru_speaker_current" ->
            Assets.IllustrationsSquareMedium.ImSqMPodDriveThruSpeakerCurrent.toIcon(modifier = modifier)

        "im_sq_m_pod_curbside_se_disabled" ->
            Assets.IllustrationsSquareMedium.ImSqMPodCurbsideSeDisabled.toIcon(modifier = modifier)

        "im_sq_m_pod_table_service" ->
            Assets.IllustrationsSquareMedium.ImSqMPodTableService.toIcon(modifier = modifier)

        "im_sq_m_pod_table_service_current" ->
            Assets.IllustrationsSquareMedium.ImSqMPodTableServiceCurrent.toIcon(modifier = modifier)

        "im_sq_m_pod_table_service_singles" ->
            Assets.IllustrationsSquareMedium.ImSqMPodTableServiceSingles.toIcon(modifier = modifier)

        "im_sq_m_pod_front_counter" ->
            Assets.IllustrationsSquareMedium.ImSqMPodFrontCounter.toIcon(modifier = modifier)

        "im_sq_m_pod_front_counter_current" ->
            Assets.IllustrationsSquareMedium.ImSqMPodFrontCounterCurrent.toIcon(modifier = modifier)

        "im_sq_m_drive_thru_speaker" ->
            Assets.IllustrationsSquareMedium.ImSqMDriveThruSpeaker.toIcon(modifier = modifier)

        "im_sq_m_placeholder" ->
            Assets.IllustrationsSquareMedium.ImSqMPlaceholder.toIcon(modifier = modifier)

        "im_sq_m_points" ->
            Assets.IllustrationsSquareMedium.ImSqMPoints.toIcon(modifier = modifier)

        "im_sq_m_reward" ->
            Assets.IllustrationsSquareMedium.ImSqMReward.toIcon(modifier = modifier)

        "im_sq_m_support" ->
            Assets.IllustrationsSquareMedium.ImSqMSupport.toIcon(modifier = modifier)

        "im_sq_m_delivered_fries_empty" ->
            Assets.IllustrationsSquareMedium.ImSqMDeliveredFriesEmpty.toIcon(modifier = modifier)

        "im_square_local_deals_c" ->
            Assets.IllustrationsSquareMedium.ImSquareLocalDealsC.toIcon(modifier = modifier)



        "im_sq_delivery_scheduled_inactive" ->
            Assets.IlllusrationsSquareSmall.ImSqDeliveryScheduledInactive.toIcon(modifier = modifier)

        "im_sq_delivery_scheduled_disabled_current" ->
            Assets.IlllusrationsSquarePodTypeSmallCurrent.ImSqDeliveryScheduledDisabledCurrent.toIcon(modifier = modifier)

        "im_sq_curbside" ->
            Assets.IlllusrationsSquareSmall.ImSqCurbside.toIcon(modifier = modifier)

        "im_sq_s_bag" ->
            Assets.IlllusrationsSquareSmall.ImSqSBag.toIcon(modifier = modifier)

        "im_sq_s_bag_inactive" ->
            Assets.IlllusrationsSquareSmall.ImSqSBagInactive.toIcon(modifier = modifier)

        "im_sq_s_bag_full" ->
            Assets.IlllusrationsSquareSmall.ImSqSBagFull.toIcon(modifier = modifier)

        "im_sq_s_counter" ->
            Assets.IlllusrationsSquareSmall.ImSqSCounter.toIcon(modifier = modifier)

        "im_sq_s_counter_inactive" ->
            Assets.IlllusrationsSquareSmall.ImSqSCounterInactive.toIcon(modifier = modifier)

        "im_sq_s_counter_current" ->
            Assets.IlllusrationsSquarePodTypeSmallCurrent.ImSqSCounterCurrent.toIcon(modifier = modifier)

        "im_sq_s_counter_disabled_current" ->
            Assets.IlllusrationsSquarePodTypeSmallCurrent.ImSqSCounterDisabledCurrent.toIcon(modifier = modifier)

        "im_sq_s_curbside_inactive" ->
            Assets.IlllusrationsSquareSmall.ImSqSCurbsideInactive.toIcon(modifier = modifier)

        "im_sq_s_daypart_breakfast" ->
            Assets.IlllusrationsSquareSmall.ImSqSDaypartBreakfast.toIcon(modifier = modifier)

        "im_sq_s_daypart_breakfast_inactive" ->
            Assets.IlllusrationsSquareSmall.ImSqSDaypartBreakfastInactive.toIcon(modifier = modifier)

        "im_sq_s_daypart_lunch" ->
            Assets.IlllusrationsSquareSmall.ImSqSDaypartLunch.toIcon(modifier = modifier)

        "im_sq_s_daypart_night" ->
            Assets.IlllusrationsSquareSmall.ImSqSDaypartNight.toIcon(modifier = modifier)

        "im_sq_s_daypart_night_inactive" ->
            Assets.IlllusrationsSquareSmall.ImSqSDaypartNightInactive.toIcon(modifier = modifier)

        "im_sq_s_daypart_unch_inactive" ->
            Assets.IlllusrationsSquareSmall.ImSqSDaypartUnchInactive.toIcon(modifier = modifier)

        "im_sq_s_delivery" ->
            Assets.IlllusrationsSquareSmall.ImSqSDelivery.toIcon(modifier = modifier)

        "im_sq_s_delivery_current" ->
            Assets.IlllusrationsSquarePodTypeSmallCurrent.ImSqSDeliveryCurrent.toIcon(modifier = modifier)

        "im_sq_s_delivery_scheduled" ->
            Assets.IlllusrationsSquareSmall.ImSqSDeliveryScheduled.toIcon(modifier = modifier)

        "im_sq_s_delivery_scheduled_current" ->
            Assets.IlllusrationsSquarePodTypeSmallCurrent.ImSqSDeliveryScheduledCurrent.toIcon(modifier = modifier)

        "im_sq_s_delivery_done" ->
            Assets.IlllusrationsSquareSmall.ImSqSDeliveryDone.toIcon(modifier = modifier)

        "im_sq_s_delivery_done_current" ->
            Assets.IlllusrationsSquarePodTypeSmallCurrent.ImSqSDeliveryDoneCurrent.toIcon(modifier = modifier)

        "im_sq_s_delivery_cancelled_disabled_current" ->
            Assets.IlllusrationsSquarePodTypeSmallCurrent.ImSqSDeliveryCancelledDisabledCurrent.toIcon(modifier = modifier)

        "im_sq_s_delivery_cancelled_current" ->
            Assets.IlllusrationsSquarePodTypeSmallCurrent.ImSqSDeliveryCancelledCurrent.toIcon(modifier = modifier)

        "im_sq_s_delivery_inactive" ->
            Assets.IlllusrationsSquareSmall.ImSqSDeliveryInactive.toIcon(modifier = modifier)

        "im_sq_s_delivery_cancelled" ->
            Assets.IlllusrationsSquareSmall.ImSqSDeliveryCancelled.toIcon(modifier = modifier)

        "im_sq_s_delivery_cancelled_inactive" ->
            Assets.IlllusrationsSquareSmall.ImSqSDeliveryCancelledInactive.toIcon(modifier = modifier)

        "im_sq_s_delivery_done_inactive" ->
            Assets.IlllusrationsSquareSmall.ImSqSDeliveryDoneInactive.toIcon(modifier = modifier)

        "im_sq_s_delivery_done_disabled_current" ->
            Assets.IlllusrationsSquarePodTypeSmallCurrent.ImSqSDeliveryDoneDisabledCurrent.toIcon(modifier = modifier)

        "im_sq_s_delivery_disabled_current" ->
            Assets.IlllusrationsSquarePodTypeSmallCurrent.ImSqSDeliveryDisabledCurrent.toIcon(modifier = modifier)

        "im_sq_s_drive_thru" ->
            Assets.IlllusrationsSquareSmall.ImSqSDriveThru.toIcon(modifier = modifier)

        "im_sq_s_drive_thru_current" ->
            Assets.IlllusrationsSquarePodTypeSmallCurrent.ImSqSDriveThruCurrent.toIcon(modifier = modifier)

        "im_sq_s_drive_thru_disabled_current" ->
            Assets.IlllusrationsSquarePodTypeSmallCurrent.ImSqSDriveThruDisabledCurrent.toIcon(modifier = modifier)

        "im_sq_s_drive_thru_inactive" ->
            Assets.IlllusrationsSquareSmall.ImSqSDriveThruInactive.toIcon(modifier = modifier)

        "im_sq_s_payment" ->
            Assets.IlllusrationsSquareSmall.ImSqSPayment.toIcon(modifier = modifier)

        "im_sq_s_pickup" ->
            Assets.IlllusrationsSquareSmall.ImSqSPickup.toIcon(modifier = modifier)

        "im_sq_s_kiosk" ->
            Assets.IlllusrationsSquareSmall.ImSqSKiosk.toIcon(modifier = modifier)

        "im_sq_s_pickup_inactive" ->
            Assets.IlllusrationsSquareSmall.ImSqSPickupInactive.toIcon(modifier = modifier)

        "im_sq_s_qr_code" ->
            Assets.IlllusrationsSquareSmall.ImSqSQrCode.toIcon(modifier = modifier)

        "im_sq_s_qr_code_inactive" ->
            Assets.IlllusrationsSquareSmall.ImSqSQrCodeInactive.toIcon(modifier = modifier)

        "im_sq_s_rate_good" ->
            Assets.IlllusrationsSquareSmall.ImSqSRateGood.toIcon(modifier = modifier)

        "im_sq_s_rate_bad" ->
            Assets.IlllusrationsSquareSmall.ImSqSRateBad.toIcon(modifier = modifier)

        "im_sq_s_restaurant" ->
            Assets.IlllusrationsSquareSmall.ImSqSRestaurant.toIcon(modifier = modifier)

        "im_sq_s_roadsign" ->
            Assets.IlllusrationsSquareSmall.ImSqSRoadsign.toIcon(modifier = modifier)

        "im_sq_s_speaker" ->
            Assets.IlllusrationsSquareSmall.ImSqSSpeaker.toIcon(modifier = modifier)

        "im_sq_s_staff" ->
            Assets.IlllusrationsSquareSmall.ImSqSStaff.toIcon(modifier = modifier)

        "im_sq_s_staff_inactive" ->
            Assets.IlllusrationsSquareSmall.ImSqSStaffInactive.toIcon(modifier = modifier)

        "im_sq_s_placeholder" ->
            Assets.IlllusrationsSquareSmall.ImSqSPlaceholder.toIcon(modifier = modifier)

        "im_sq_s_placeholder_inactive" ->
            Assets.IlllusrationsSquareSmall.ImSqSPlaceholderInactive.toIcon(modifier = modifier)

        "im_sq_s_table_service" ->
            Assets.IlllusrationsSquareSmall.ImSqSTableService.toIcon(modifier = modifier)

        "im_sq_s_table_service_inactive" ->
            Assets.IlllusrationsSquareSmall.ImSqSTableServiceInactive.toIcon(modifier = modifier)

        "im_sq_s_tipping" ->
            Assets.IlllusrationsSquareSmall.ImSqSTipping.toIcon(modifier = modifier)



        "im_tall_loyalty" ->
            Assets.IlllusrationsTall.ImTallLoyalty.toIcon(modifier = modifier)

        "im_tall_deals" ->
            Assets.IlllusrationsTall.ImTallDeals.toIcon(modifier = modifier)


        "im_wide_1order_1reward" ->
            Assets.IllustrationsWide.ImWide1order1reward.toIcon(modifier = modifier)

        "im_wide_analytics" ->
            Assets.IllustrationsWide.ImWideAnalytics.toIcon(modifier = modifier)

        "im_wide_background_permission" ->
            Assets.IllustrationsWide.ImWideBackgroundPermission.toIcon(modifier = modifier)

        "im_wide_bag_celebration_confetti" ->
            Assets.IllustrationsWide.ImWideBagCelebrationConfetti.toIcon(modifier = modifier)

        "im_wide_deals_empty" ->
            Assets.IllustrationsWide.ImWideDealsEmpty.toIcon(modifier = modifier)

        "im_wide_local_deals" ->
            Assets.IllustrationsWide.ImWideLocalDeals.toIcon(modifier = modifier)
        "im_wide_delete_acct" ->
            Assets.IllustrationsWide.ImWideDeleteAcct.toIcon(modifier = modifier)


        "im_wide_deal_not_available" ->
            Assets.IllustrationsWideErrors.ImWideDealNotAvailable.toIcon(modifier = modifier)

        "im_campaign_not_available_in_market" ->
            Assets.IllustrationsWideErrors.ImCampaignNotAvailableInMarket.toIcon(modifier = modifier)



        "im_wide_deals" ->
            Assets.IllustrationsWide.ImWideDeals.toIcon(modifier = modifier)

        "im_wide_err_card_expired" ->
            Assets.IllustrationsWideMop.ImWideErrCardExpired.toIcon(modifier = modifier)

        "im_wide_err_code_table_service" ->
            Assets.IllustrationsWide.ImWideErrCodeTableService.toIcon(modifier = modifier)

        "im_wide_err_jailbreak" ->
            Assets.IllustrationsWideErrors.ImWideErrJailbreak.toIcon(modifier = modifier)

        "im_wide_err_network_timeout" ->
            Assets.IllustrationsWideErrors.ImWideErrNetworkTimeout.toIcon(modifier = modifier)

        "im_wide_err_no_network" ->
            Assets.IllustrationsWideErrors.ImWideErrNoNetwork.toIcon(modifier = modifier)

        "im_wide_err_passcode_expired" ->
            Assets.IllustrationsWideErrors.ImWideErrPasscodeExpired.toIcon(modifier = modifier)

        "im_wide_err_payment_generic" ->
            Assets.IllustrationsWideMop.ImWideErrPaymentGeneric.toIcon(modifier = modifier)

        "im_wide_err_payment_invalidccv" ->
            Assets.IllustrationsWideMop.ImWideErrPaymentInvalidccv.toIcon(modifier = modifier)

        "im_wide_err_payment_refused" ->
            Assets.IllustrationsWideMop.ImWideErrPaymentRefused.toIcon(modifier = modifier)

        "im_wide_err_removal" ->
            Assets.IllustrationsWideMop.ImWideErrRemoval.toIcon(modifier = modifier)

        "im_wide_err_generic" ->
            Assets.IllustrationsWideErrors.ImWideErrGeneric.toIcon(modifier = modifier)

        "im_wide_err_play_store" ->
            Assets.IllustrationsWideErrors.ImWideErrPlayStore.toIcon(modifier = modifier)

        "im_wide_err_product_unavailable" ->
            Assets.IllustrationsWideErrors.ImWideErrProductUnavailable.toIcon(modifier = modifier)

        "im_wide_err_server_timeout" ->
            Assets.IllustrationsWideErrors.ImWideErrServerTimeout.toIcon(modifier = modifier)

        "im_wide_err_update" ->
            Assets.IllustrationsWideErrors.ImWideErrUpdate.toIcon(modifier = modifier)

        //Revised
        "im_error_mop_card_expired_revised" ->
            Assets.IllustrationsWideMop.ImErrorMopCardExpiredRevised.toIcon(modifier = modifier)

        "im_error_mop_payment_generic_revised" ->
            Assets.IllustrationsWideMop.ImErrorMopPaymentGenericRevised.toIcon(modifier = modifier)

        "im_error_mop_payment_invalidcvv_revised" ->
            Assets.IllustrationsWideMop.ImErrorMopPaymentInvalidcvvRevised.toIcon(modifier = modifier)

        "im_error_mop_payment_refused_revised" ->
            Assets.IllustrationsWideMop.ImErrorMopPaymentRefusedRevised.toIcon(modifier = modifier)

        "im_card_mop_removal_revised" ->
            Assets.IllustrationsWideMop.ImCardMopRemovalRevised.toIcon(modifier = modifier)

        "im_wide_idfa_a" ->
            Assets.IllustrationsWide.ImWideIdfaA.toIcon(modifier = modifier)

        "im_wide_idfa_b" ->
            Assets.IllustrationsWide.ImWideIdfaB.toIcon(modifier = modifier)

        "im_wide_improvements" ->
            Assets.IllustrationsWideMop.ImWideImprovements.toIcon(modifier = modifier)

        "im_wide_key" ->
            Assets.IllustrationsWide.ImWideKey.toIcon(modifier = modifier)

        "im_wide_legal" ->
            Assets.IllustrationsWide.ImWideLegal.toIcon(modifier = modifier)

        "im_wide_lock" ->
            Assets.IllustrationsWide.ImWideLock.toIcon(modifier = modifier)



        "im_wide_location" ->
            Assets.IllustrationsWide.ImWideLocation.toIcon(modifier = modifier)

        "im_wide_lock_and_key" ->
            Assets.IllustrationsWide.ImWideLockAndKey.toIcon(modifier = modifier)



        // Coins
        "im_wide_coins_meal" ->
            Assets.IllustrationsWideTutorials.ImWideCoinsMeal.toIcon(modifier = modifier)

        "im_wide_coins_mop" ->
            Assets.IllustrationsWideTutorials.ImWideCoinsMop.toIcon(modifier = modifier)

        // Graphs/Bar
        "im_wide_bar_numeric" ->
            Assets.IllustrationsWideTutorials.ImWideBarNumeric.toIcon(modifier = modifier)

        "im_wide_deals_b" ->
            Assets.IllustrationsWideTutorials.ImWideDealsB.toIcon(modifier = modifier)

        // MDS
        "im_mds_wide_default" ->
            Assets.IllustrationsWideMds.ImMdsWideDefault.toIcon(modifier = modifier)

        "im_mds_wide_delivered" ->
            Assets.IllustrationsWideMds.ImMdsWideDelivered.toIcon(modifier = modifier)

        "im_mds_wide_unavailable" ->
            Assets.IllustrationsWideMds.ImMdsWideUnavailable.toIcon(modifier = modifier)

        "im_mds_wide_scheduled" ->
            Assets.IllustrationsWideMds.ImMdsWideScheduled.toIcon(modifier = modifier)

        "im_mds_wide_cancelled" ->
            Assets.IllustrationsWideMds.ImMdsWideCancelled.toIcon(modifier = modifier)

        "im_mds_wide_out_for_delivery" ->
            Assets.IllustrationsWideMds.ImMdsWideOutForDelivery.toIcon(modifier = modifier)

        "im_mds_wide_processing_order" ->
            Assets.IllustrationsWideMds.ImMdsWideProcessingOrder.toIcon(modifier = modifier)

        "im_mds_order_tracking_down" ->
            Assets.IllustrationsWideMds.ImMdsOrderTrackingDown.toIcon(modifier = modifier)

        "im_mds_wide_default_current" ->
            Assets.IllustrationsWideMds.ImMdsWideDefaultCurrent.toIcon(modifier = modifier)

        "im_mds_order_tracking_down_current" ->
            Assets.IllustrationsWideMds.ImMdsOrderTrackingDownCurrent.toIcon(modifier = modifier)

        "im_mds_wide_delivered_current" ->
            Assets.IllustrationsWideMds.ImMdsWideDeliveredCurrent.toIcon(modifier = modifier)

        "im_mds_wide_unavailable_current" ->
            Assets.IllustrationsWideMds.ImMdsWideUnavailableCurrent.toIcon(modifier = modifier)

        "im_mds_wide_scheduled_current" ->
            Assets.IllustrationsWideMds.ImMdsWideScheduledCurrent.toIcon(modifier = modifier)

        "im_mds_wide_cancelled_current" ->
            Assets.IllustrationsWideMds.ImMdsWideCancelledCurrent.toIcon(modifier = modifier)

        "im_wide_delivery_bag_current" ->
            Assets.IllustrationsWideMds.ImWideDeliveryBagCurrent.toIcon(modifier = modifier)

        "ic_status_check" ->
            Assets.Status.IcStatusCheck.toIcon(modifier = modifier)

        "ic_status_blocker_12" ->
            Assets.Status.IcStatusBlocker12.toIcon(modifier = modifier)

        "ic_status_blocker_16" ->
            Assets.Status.IcStatusBlocker16.toIcon(modifier = modifier)

        "ic_status_blocker_20" ->
            Assets.Status.IcStatusBlocker20.toIcon(modifier = modifier)

        "ic_status_alert_20" ->
            Assets.Status.IcStatusAlert20.toIcon(modifier = modifier)

        "ic_status_false_20v2" ->
            Assets.Status.IcStatusFalse20v2.toIcon(modifier = modifier)

        "ic_status_info_12" ->
            Assets.Status.IcStatusInfo12.toIcon(modifier = modifier)

        "ic_status_info_16" ->
            Assets.Status.IcStatusInfo16.toIcon(modifier = modifier)

        "ic_status_info_20" ->
            Assets.Status.IcStatusInfo20.toIcon(modifier = modifier)

        "ic_status_selected_12" ->
            Assets.Status.IcStatusSelected12.toIcon(modifier = modifier)

        "ic_status_selected_16" ->
            Assets.Status.IcStatusSelected16.toIcon(modifier = modifier)

        "ic_status_selected_20" ->
            Assets.Status.IcStatusSelected20.toIcon(modifier = modifier)

        "ic_status_success_12" ->
            Assets.Status.IcStatusSuccess12.toIcon(modifier = modifier)

        "ic_status_success_16" ->
            Assets.Status.IcStatusSuccess16.toIcon(modifier = modifier)

        "ic_status_success_20" ->
            Assets.Status.IcStatusSuccess20.toIcon(modifier = modifier)

        "ic_status_tick_20v2" ->
            Assets.Status.IcStatusTick20v2.toIcon(modifier = modifier)

        // Names not handled here get an empty placeholder box.
        else -> {
            // The Box gets the same modifier a matched asset would have received. If the caller's
            // modifier fixes a size, the empty slot still takes that space, so a grid or list
            // built around it keeps its shape. If the modifier sets no size, a Box with no
            // children measures to the incoming minimum constraints, which in many layouts is zero
            // width and height.
            Box(
                modifier = modifier,
            )
        }
    }
}
