package com.ralnotra.gmal.design_assets

import java.util.Locale
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.foundation.Image as FoundationImage
import androidx.compose.material3.Icon as MaterialIcon
import androidx.compose.ui.res.painterResource

public object Assets {

  // Looks up an asset by its resource name, ignoring case; returns null for unknown names.
  public fun getAssetByName(name: String): Asset? =
      when (name.lowercase(Locale.ROOT)) {
        "map_pin_single_no_mobile_order_disabled_android" -> MapPinsSingle.MapPinSingleNoMobileOrderDisabledAndroid
        "ic_local_mood_default_32" -> MainLocalOutlined.IcLocalMoodDefault32
        "ic_a11y_default_32" -> MainOutlined.IcA11yDefault32
        "im_sq_m_delivery_bag" -> IllustrationsSquareMedium.ImSqMDeliveryBag
        "im_sq_s_kiosk" -> IlllusrationsSquareSmall.ImSqSKiosk
        "ic_mop_filled_32" -> MainFilled.IcMopFilled32
        "im_sq_s_daypart_night_inactive" -> IlllusrationsSquareSmall.ImSqSDaypartNightInactive
        "im_sq_s_staff" -> IlllusrationsSquareSmall.ImSqSStaff
        "im_daypart_night_inactive_52_current" -> IlllusrationsMopDaypart.ImDaypartNightInactive52Current
        "im_sq_s_placeholder_inactive" -> IlllusrationsSquareSmall.ImSqSPlaceholderInactive
        "ic_recents_filled_32" -> FeelGoodFilled.IcRecentsFilled32
        "im_mop_pod_table_service_72_disabled_current" -> IllustrationsSquarePodTypeCurrent.ImMopPodTableService72DisabledCurrent
        "ic_deal_mobile_16" -> DealBadgeIcons.IcDealMobile16
        "mym_rewards_dark_ar_jo" -> MymcdIllustrationsArabicArJo.MymRewardsDarkArJo
        "mym_rewards_dark_ar_kw" -> MymcdIllustrationsArabicArKw.MymRewardsDarkArKw
        "mym_rewards_dark_ar_qa" -> MymcdIllustrationsArabicArQa.MymRewardsDarkArQa
        "mym_rewards_dark_fr_be" -> MymcdIllustrationsBelgiumFrenchFrBe.MymRewardsDarkFrBe
        "mym_rewards_dark_ka_ge" -> MymcdIllustrationsGeorgianKaGe.MymRewardsDarkKaGe
        "mym_rewards_dark_nl_be" -> MymcdIllustrationsBelgiumDutchNlBe.MymRewardsDarkNlBe
        "im_sq_s_delivery_disabled_current" -> IlllusrationsSquarePodTypeSmallCurrent.ImSqSDeliveryDisabledCurrent
        "mym_rewards_dark_ru_lv" -> MymcdIllustrationsLatvianRussianRuLv.MymRewardsDarkRuLv
        "im_wide_coins_mop" -> IllustrationsWideTutorials.ImWideCoinsMop
        "mym_promo_wide_et" -> MymcdIllustrationsEstonianEt.MymPromoWideEt
        "mym_promo_wide_hu" -> MymcdIllustrationsHungarianHu.MymPromoWideHu
        "mym_promo_wide_lt" -> MymcdIllustrationsLithuanianLt.MymPromoWideLt
        "mym_promo_wide_lv" -> MymcdIllustrationsLatvianLv.MymPromoWideLv
        "mym_promo_wide_pl" -> MymcdIllustrationsPolishPl.MymPromoWidePl
        "ic_local_back2schoo_default_32l" -> MainLocalOutlined.IcLocalBack2schooDefault32l
        "ic_play_filled" -> FeelGoodFilled.IcPlayFilled
        "im_sq_m_delivered_fries" -> IllustrationsSquareMedium.ImSqMDeliveredFries
        "map_pin_single_no_mobile_order_default" -> MapPinsSingle.MapPinSingleNoMobileOrderDefault
        "mym_rewards_wide_default" -> MymcdIllustrationsStandardDefaultStandardDefault.MymRewardsWideDefault
        "im_wide_bar_numeric" -> IllustrationsWideTutorials.ImWideBarNumeric
        "im_sq_s_restaurant" -> IlllusrationsSquareSmall.ImSqSRestaurant
        "im_sq_m_curbside" -> IllustrationsSquareMedium.ImSqMCurbside
        "mym_logo_dark_ar_jo" -> MymcdIllustrationsArabicArJo.MymLogoDarkArJo
        "mym_logo_dark_ar_kw" -> MymcdIllustrationsArabicArKw.MymLogoDarkArKw
        "mym_logo_dark_ar_qa" -> MymcdIllustrationsArabicArQa.MymLogoDarkArQa
        "im_sq_m_delivery_scooter" -> IllustrationsSquareMedium.ImSqMDeliveryScooter
        "mym_logo_dark_fr_be" -> MymcdIllustrationsBelgiumFrenchFrBe.MymLogoDarkFrBe
        "mym_logo_dark_ka_ge" -> MymcdIllustrationsGeorgianKaGe.MymLogoDarkKaGe
        "mym_logo_dark_nl_be" -> MymcdIllustrationsBelgiumDutchNlBe.MymLogoDarkNlBe
        "mym_logo_dark_ru_lv" -> MymcdIllustrationsLatvianRussianRuLv.MymLogoDarkRuLv
        "ic_voice_default_32" -> FeelGoodOutlined.IcVoiceDefault32
        "im_mop_pod_curbside_se_72_disabled_current" -> IllustrationsSquarePodTypeCurrent.ImMopPodCurbsideSe72DisabledCurrent
        "im_sq_s_delivery_scheduled" -> IlllusrationsSquareSmall.ImSqSDeliveryScheduled
        "im_wide_err_product_unavailable" -> IllustrationsWideErrors.ImWideErrProductUnavailable
        "im_mds_wide_default" -> IllustrationsWideMds.ImMdsWideDefault
        "ic_bar_code_filled_32" -> FeelGoodFilled.IcBarCodeFilled32
        "ic_accessibility_default_32" -> FeelGoodOutlined.IcAccessibilityDefault32
        "ic_directions_default_32" -> FeelGoodMonochrome.IcDirectionsDefault32
        "ic_local_mood_filled_32" -> MainLocalFilled.IcLocalMoodFilled32
        "map_pin_no_mobile_order_restaurant_android_disabled" -> MapPinsSelectedFilled.MapPinNoMobileOrderRestaurantAndroidDisabled
        "ic_reward_unavailable_16_unavailable" -> Rewards.IcRewardUnavailable16Unavailable
        "ic_favorite_default_32" -> MainOutlined.IcFavoriteDefault32
        "im_daypart_lunch_52_current" -> IlllusrationsMopDaypart.ImDaypartLunch52Current
        "ic_payment_card" -> PaymentIcons.IcPaymentCard
        "ic_payment_cash" -> PaymentIcons.IcPaymentCash
        "ic_reward_locked_16" -> Rewards.IcRewardLocked16
        "im_wide_welcome_market_noflag" -> WideWelcomeMarket.ImWideWelcomeMarketNoflag
        "ic_point_balance_reversed_16" -> PointBalance.IcPointBalanceReversed16
        "im_wide_bag_celebration_confetti" -> IllustrationsWide.ImWideBagCelebrationConfetti
        "ic_student_default_32" -> MainOutlined.IcStudentDefault32
        "ic_cold_kiosk_default_32" -> FeelGoodOutlined.IcColdKioskDefault32
        "ic_copy_default_32" -> FeelGoodMonochrome.IcCopyDefault32
        "ic_bag_filled_32" -> FeelGoodFilled.IcBagFilled32
        "ic_invoice_default_32" -> MainOutlined.IcInvoiceDefault32
        "ic_chevron_left_default_32" -> FeelGoodNavigation.IcChevronLeftDefault32
        "im_sq_m_support" -> IllustrationsSquareMedium.ImSqMSupport
        "ic_outdoor_terrace_default_32" -> FeelGoodOutlined.IcOutdoorTerraceDefault32
        "im_sq_m_email_key" -> IllustrationsSquareMedium.ImSqMEmailKey
        "ic_keypad_filled_32" -> FeelGoodFilled.IcKeypadFilled32
        "im_wide_no_restaurant" -> IllustrationsWide.ImWideNoRestaurant
        "ic_location_no_mobile_order_32" -> OrderLocationIcons.IcLocationNoMobileOrder32
        "im_mds_wide_delivered_current" -> IllustrationsWideMds.ImMdsWideDeliveredCurrent
        "ic_region_filled_32" -> MainFilled.IcRegionFilled32
        "im_wide_delete_acct" -> IllustrationsWide.ImWideDeleteAcct
        "ic_discover_filled_32" -> MainFilled.IcDiscoverFilled32
        "im_wide_location" -> IllustrationsWide.ImWideLocation
        "ic_email_default_32" -> MainOutlined.IcEmailDefault32
        "ic_football_default_32" -> MainOutlined.IcFootballDefault32
        "im_wide_err_jailbreak" -> IllustrationsWideErrors.ImWideErrJailbreak
        "ic_briefcase_default_32" -> MainOutlined.IcBriefcaseDefault32
        "mym_gradient_vertical" -> GradientFills.MymGradientVertical
        "ic_chevron_up_default_32" -> FeelGoodNavigation.IcChevronUpDefault32
        "mym_logo_light_default" -> MymcdIllustrationsStandardDefaultStandardDefault.MymLogoLightDefault
        "im_wide_err_network_timeout" -> IllustrationsWideErrors.ImWideErrNetworkTimeout
        "mym_rewards_wide_et" -> MymcdIllustrationsEstonianEt.MymRewardsWideEt
        "mym_rewards_wide_hu" -> MymcdIllustrationsHungarianHu.MymRewardsWideHu
        "mym_rewards_wide_lt" -> MymcdIllustrationsLithuanianLt.MymRewardsWideLt
        "mym_rewards_wide_lv" -> MymcdIllustrationsLatvianLv.MymRewardsWideLv
        "mym_rewards_wide_pl" -> MymcdIllustrationsPolishPl.MymRewardsWidePl
        "ic_deals_filled_32" -> MainFilled.IcDealsFilled32
        "im_mds_wide_unavailable_current" -> IllustrationsWideMds.ImMdsWideUnavailableCurrent
        "map_pin_restaurant_ios_disabled" -> MapPinsSelectedFilled.MapPinRestaurantIosDisabled
        "ic_transactions_default_32" -> FeelGoodOutlined.IcTransactionsDefault32
        "im_wide_err_update" -> IllustrationsWideErrors.ImWideErrUpdate
        "im_sq_m_pod_curbside_current" -> IllustrationsSquareMedium.ImSqMPodCurbsideCurrent
        "ic_charging_filled_32" -> FeelGoodFilled.IcChargingFilled32
        "im_mds_order_tracking_down_current" -> IllustrationsWideMds.ImMdsOrderTrackingDownCurrent
        "im_mop_hero_ftu_current" -> IlllusrationsMopHero.ImMopHeroFtuCurrent
        "im_sq_m_no_deals" -> IllustrationsSquareMedium.ImSqMNoDeals
        "im_sq_s_qr_code" -> IlllusrationsSquareSmall.ImSqSQrCode
        "ic_hamburger_default_32" -> FeelGoodNavigation.IcHamburgerDefault32
        "ic_nutrition_default_32" -> MainOutlined.IcNutritionDefault32
        "im_wide_delivery_bag_current" -> IllustrationsWideMds.ImWideDeliveryBagCurrent
        "mym_rewards_dark_et" -> MymcdIllustrationsEstonianEt.MymRewardsDarkEt
        "mym_rewards_dark_hu" -> MymcdIllustrationsHungarianHu.MymRewardsDarkHu
        "mym_rewards_dark_lt" -> MymcdIllustrationsLithuanianLt.MymRewardsDarkLt
        "mym_rewards_dark_lv" -> MymcdIllustrationsLatvianLv.MymRewardsDarkLv
        "mym_rewards_dark_pl" -> MymcdIllustrationsPolishPl.MymRewardsDarkPl
        "im_sq_s_rate_good" -> IlllusrationsSquareSmall.ImSqSRateGood
        "im_sq_s_bag_full" -> IlllusrationsSquareSmall.ImSqSBagFull
        "im_sq_m_pod_drive_thru_speaker" -> IllustrationsSquareMedium.ImSqMPodDriveThruSpeaker
        "im_wide_notification_consent" -> IllustrationsWide.ImWideNotificationConsent
        "im_wide_1order_1reward" -> IllustrationsWide.ImWide1order1reward
        "mym_wide_default" -> MymcdIllustrationsStandardDefaultStandardDefault.MymWideDefault
        "im_error_mop_payment_generic_revised" -> IllustrationsWideMop.ImErrorMopPaymentGenericRevised
        "im_wide_preparing_order" -> IllustrationsWideMds.ImWidePreparingOrder
        "im_tall_loyalty" -> IlllusrationsTall.ImTallLoyalty
        "ic_chat_filled_32" -> MainFilled.IcChatFilled32
        "ic_address_filled_32" -> FeelGoodFilled.IcAddressFilled32
        "ic_deal_generic_16" -> DealBadgeIcons.IcDealGeneric16
        "im_sq_s_table_service_inactive" -> IlllusrationsSquareSmall.ImSqSTableServiceInactive
        "im_sq_delivery_scheduled_disabled_current" -> IlllusrationsSquarePodTypeSmallCurrent.ImSqDeliveryScheduledDisabledCurrent
        "im_sq_s_delivery_done_current" -> IlllusrationsSquarePodTypeSmallCurrent.ImSqSDeliveryDoneCurrent
        "ic_walk_thru_default_32" -> FeelGoodOutlined.IcWalkThruDefault32
        "map_pin_restaurant_android_disabled" -> MapPinsSelectedFilled.MapPinRestaurantAndroidDisabled
        "im_sq_m_err_product_unavailable" -> IllustrationsSquareErrors.ImSqMErrProductUnavailable
        "flagplaceholder" -> Flags.Flagplaceholder
        "ic_find_me_ios_no_permission_32" -> FeelGoodMonochrome.IcFindMeIosNoPermission32
        "im_sq_m_curbside_se" -> IllustrationsSquareMedium.ImSqMCurbsideSe
        "im_wide_idfa_a" -> IllustrationsWide.ImWideIdfaA
        "im_wide_idfa_b" -> IllustrationsWide.ImWideIdfaB
        "mym_rewards_disabled_wide_et" -> MymcdIllustrationsEstonianEt.MymRewardsDisabledWideEt
        "mym_rewards_disabled_wide_hu" -> MymcdIllustrationsHungarianHu.MymRewardsDisabledWideHu
        "mym_rewards_disabled_wide_lt" -> MymcdIllustrationsLithuanianLt.MymRewardsDisabledWideLt
        "mym_rewards_disabled_wide_lv" -> MymcdIllustrationsLatvianLv.MymRewardsDisabledWideLv
        "mym_rewards_disabled_wide_pl" -> MymcdIllustrationsPolishPl.MymRewardsDisabledWidePl
        "ic_social_media_tiktok_32" -> SocialMediaPack.IcSocialMediaTiktok32
        "mym_promo_wide_ar_jo" -> MymcdIllustrationsArabicArJo.MymPromoWideArJo
        "mym_promo_wide_ar_kw" -> MymcdIllustrationsArabicArKw.MymPromoWideArKw
        "mym_promo_wide_ar_qa" -> MymcdIllustrationsArabicArQa.MymPromoWideArQa
        "mym_promo_wide_fr_be" -> MymcdIllustrationsBelgiumFrenchFrBe.MymPromoWideFrBe
        "mym_promo_wide_ka_ge" -> MymcdIllustrationsGeorgianKaGe.MymPromoWideKaGe
        "mym_promo_wide_nl_be" -> MymcdIllustrationsBelgiumDutchNlBe.MymPromoWideNlBe
        "mym_promo_wide_ru_lv" -> MymcdIllustrationsLatvianRussianRuLv.MymPromoWideRuLv
        "im_sq_s_delivery_cancelled" -> IlllusrationsSquareSmall.ImSqSDeliveryCancelled
        "ic_cold_kiosk_filled_32" -> FeelGoodFilled.IcColdKioskFilled32
        "im_tall_loyalty_banner_image" -> IllustrationsMisc.ImTallLoyaltyBannerImage
        "ic_language_default_32" -> FeelGoodOutlined.IcLanguageDefault32
        "ic_light_bulb_filled_32" -> MainFilled.IcLightBulbFilled32
        "im_wide_err_payment_invalidccv" -> IllustrationsWideMop.ImWideErrPaymentInvalidccv
        "ic_mymcdonalds_deals_filled_32" -> MainFilled.IcMymcdonaldsDealsFilled32
        "im_mop_pod_counter_singles_closed" -> IllustrationsSquarePodTypeCurrent.ImMopPodCounterSinglesClosed
        "ic_eat_in_filled_32" -> FeelGoodFilled.IcEatInFilled32
        "im_bagbar_bag_checkout_64_current" -> IllustrationsBagbar.ImBagbarBagCheckout64Current
        "im_sq_m_err_network" -> IllustrationsSquareErrors.ImSqMErrNetwork
        "ic_check_filled_32" -> FeelGoodFilled.IcCheckFilled32
        "ic_information_filled_32" -> MainFilled.IcInformationFilled32
        "ic_search_filled_32" -> FeelGoodFilled.IcSearchFilled32
        "ic_find_me_android_no_permission_32" -> FeelGoodMonochrome.IcFindMeAndroidNoPermission32
        "im_sq_s_counter" -> IlllusrationsSquareSmall.ImSqSCounter
        "ic_party_default_32" -> MainOutlined.IcPartyDefault32
        "ic_test_32" -> MainOutlined.IcTest32
        "mym_rewards_disabled_wide_ar_jo" -> MymcdIllustrationsArabicArJo.MymRewardsDisabledWideArJo
        "mym_rewards_disabled_wide_ar_kw" -> MymcdIllustrationsArabicArKw.MymRewardsDisabledWideArKw
        "mym_rewards_disabled_wide_ar_qa" -> MymcdIllustrationsArabicArQa.MymRewardsDisabledWideArQa
        "ic_setting_default_32" -> MainOutlined.IcSettingDefault32
        "mym_rewards_disabled_wide_fr_be" -> MymcdIllustrationsBelgiumFrenchFrBe.MymRewardsDisabledWideFrBe
        "mym_rewards_disabled_wide_ka_ge" -> MymcdIllustrationsGeorgianKaGe.MymRewardsDisabledWideKaGe
        "mym_rewards_disabled_wide_nl_be" -> MymcdIllustrationsBelgiumDutchNlBe.MymRewardsDisabledWideNlBe
        "mym_rewards_disabled_wide_ru_lv" -> MymcdIllustrationsLatvianRussianRuLv.MymRewardsDisabledWideRuLv
        "im_sq_m_drive_thru_speaker" -> IllustrationsSquareMedium.ImSqMDriveThruSpeaker
        "im_mop_pod_warning_72" -> IllustrationsSquarePodTypeCurrent.ImMopPodWarning72
        "im_mop_pod_table_service_singles" -> IllustrationsSquarePodTypeCurrent.ImMopPodTableServiceSingles
        "im_sq_m_pod_drive_thru_speaker_current" -> IllustrationsSquareMedium.ImSqMPodDriveThruSpeakerCurrent
        "ic_qr_code_default_32" -> FeelGoodOutlined.IcQrCodeDefault32
        "im_mop_pod_table_service_singles_closed" -> IllustrationsSquarePodTypeCurrent.ImMopPodTableServiceSinglesClosed
        "ic_light_bulb_default_32" -> MainOutlined.IcLightBulbDefault32
        "ic_placeholder_filled_32" -> MainFilled.IcPlaceholderFilled32
        "im_mds_order_tracking_down" -> IllustrationsWideMds.ImMdsOrderTrackingDown
        "ic_point_balance_up_16" -> PointBalance.IcPointBalanceUp16
        "ic_social_media_whatsapp_32" -> SocialMediaPack.IcSocialMediaWhatsapp32
        "im_sq_m_bag" -> IllustrationsSquareMedium.ImSqMBag
        "im_sq_m_ftu" -> IllustrationsSquareMedium.ImSqMFtu
        "im_sq_m_key" -> IllustrationsSquareMedium.ImSqMKey
        "ic_gift_card_filled_32" -> MainFilled.IcGiftCardFilled32
        "im_sq_s_bag" -> IlllusrationsSquareSmall.ImSqSBag
        "im_wide_key" -> IllustrationsWide.ImWideKey
        "ic_local_monopoly_default_32" -> MainLocalOutlined.IcLocalMonopolyDefault32
        "ic_meet_at_door_filled_32" -> FeelGoodFilled.IcMeetAtDoorFilled32
        "im_mop_pod_delivery_72_current" -> IllustrationsSquarePodTypeCurrent.ImMopPodDelivery72Current
        "im_sq_s_counter_disabled_current" -> IlllusrationsSquarePodTypeSmallCurrent.ImSqSCounterDisabledCurrent
        "im_sq_m_err_network_timeout" -> IllustrationsSquareErrors.ImSqMErrNetworkTimeout
        "im_wide_lock_resend" -> IllustrationsWide.ImWideLockResend
        "map_pin_cluster_no_mobile_order_disabled_android" -> MapPinsCluster.MapPinClusterNoMobileOrderDisabledAndroid
        "im_sq_s_counter_current" -> IlllusrationsSquarePodTypeSmallCurrent.ImSqSCounterCurrent
        "ic_invoice_filled_32" -> MainFilled.IcInvoiceFilled32
        "ic_privacy_default_32" -> MainOutlined.IcPrivacyDefault32
        "ic_local_halal_default_32" -> MainLocalOutlined.IcLocalHalalDefault32
        "ic_qr_code_filled_32" -> FeelGoodFilled.IcQrCodeFilled32
        "ic_trash_default_32" -> FeelGoodMonochrome.IcTrashDefault32
        "ic_privacy_alt2_default_32" -> MainOutlined.IcPrivacyAlt2Default32
        "ic_fries_default_32" -> MainOutlined.IcFriesDefault32
        "ic_external_link_default_32" -> FeelGoodNavigation.IcExternalLinkDefault32
        "im_wide_err_no_network" -> IllustrationsWideErrors.ImWideErrNoNetwork
        "im_mop_pod_table_service_72_current" -> IllustrationsSquarePodTypeCurrent.ImMopPodTableService72Current
        "ic_more_filled_32" -> MainFilled.IcMoreFilled32
        "im_mop_pod_curbside_72_current" -> IllustrationsSquarePodTypeCurrent.ImMopPodCurbside72Current
        "im_wide_market_select" -> IllustrationsWide.ImWideMarketSelect
        "ic_mymcdonalds_deals_default_32" -> MainOutlined.IcMymcdonaldsDealsDefault32
        "flag_ac" -> Flags.FlagAc
        "flag_ad" -> Flags.FlagAd
        "flag_ae" -> Flags.FlagAe
        "flag_af" -> Flags.FlagAf
        "flag_ag" -> Flags.FlagAg
        "flag_ai" -> Flags.FlagAi
        "flag_al" -> Flags.FlagAl
        "flag_am" -> Flags.FlagAm
        "flag_ao" -> Flags.FlagAo
        "flag_aq" -> Flags.FlagAq
        "flag_ar" -> Flags.FlagAr
        "flag_as" -> Flags.FlagAs
        "flag_at" -> Flags.FlagAt
        "flag_au" -> Flags.FlagAu
        "flag_aw" -> Flags.FlagAw
        "flag_ax" -> Flags.FlagAx
        "flag_az" -> Flags.FlagAz
        "flag_ba" -> Flags.FlagBa
        "flag_bb" -> Flags.FlagBb
        "flag_bd" -> Flags.FlagBd
        "flag_be" -> Flags.FlagBe
        "flag_bf" -> Flags.FlagBf
        "flag_bg" -> Flags.FlagBg
        "flag_bh" -> Flags.FlagBh
        "flag_bi" -> Flags.FlagBi
        "flag_bj" -> Flags.FlagBj
        "flag_bl" -> Flags.FlagBl
        "flag_bm" -> Flags.FlagBm
        "flag_bn" -> Flags.FlagBn
        "flag_bo" -> Flags.FlagBo
        "flag_bq" -> Flags.FlagBq
        "flag_br" -> Flags.FlagBr
        "flag_bs" -> Flags.FlagBs
        "flag_bt" -> Flags.FlagBt
        "flag_bv" -> Flags.FlagBv
        "flag_bw" -> Flags.FlagBw
        "flag_by" -> Flags.FlagBy
        "flag_bz" -> Flags.FlagBz
        "flag_ca" -> Flags.FlagCa
        "flag_cc" -> Flags.FlagCc
        "flag_cd" -> Flags.FlagCd
        "flag_cf" -> Flags.FlagCf
        "flag_cg" -> Flags.FlagCg
        "flag_ch" -> Flags.FlagCh
        "flag_ci" -> Flags.FlagCi
        "flag_ck" -> Flags.FlagCk
        "flag_cl" -> Flags.FlagCl
        "flag_cm" -> Flags.FlagCm
        "flag_cn" -> Flags.FlagCn
        "flag_co" -> Flags.FlagCo
        "flag_cr" -> Flags.FlagCr
        "flag_cu" -> Flags.FlagCu
        "flag_cv" -> Flags.FlagCv
        "flag_cw" -> Flags.FlagCw
        "flag_cx" -> Flags.FlagCx
        "flag_cy" -> Flags.FlagCy
        "flag_cz" -> Flags.FlagCz
        "flag_de" -> Flags.FlagDe
        "flag_dj" -> Flags.FlagDj
        "flag_dk" -> Flags.FlagDk
        "flag_dm" -> Flags.FlagDm
        "flag_do" -> Flags.FlagDo
        "flag_dz" -> Flags.FlagDz
        "flag_ec" -> Flags.FlagEc
        "flag_ee" -> Flags.FlagEe
        "flag_eg" -> Flags.FlagEg
        "flag_eh" -> Flags.FlagEh
        "flag_er" -> Flags.FlagEr
        "flag_es" -> Flags.FlagEs
        "flag_et" -> Flags.FlagEt
        "flag_eu" -> Flags.FlagEu
        "flag_fi" -> Flags.FlagFi
        "flag_fj" -> Flags.FlagFj
        "flag_fk" -> Flags.FlagFk
        "flag_fm" -> Flags.FlagFm
        "flag_fo" -> Flags.FlagFo
        "flag_fr" -> Flags.FlagFr
        "flag_ga" -> Flags.FlagGa
        "flag_gb" -> Flags.FlagGb
        "flag_gd" -> Flags.FlagGd
        "flag_ge" -> Flags.FlagGe
        "flag_gf" -> Flags.FlagGf
        "flag_gg" -> Flags.FlagGg
        "flag_gh" -> Flags.FlagGh
        "flag_gi" -> Flags.FlagGi
        "flag_gl" -> Flags.FlagGl
        "flag_gm" -> Flags.FlagGm
        "flag_gn" -> Flags.FlagGn
        "flag_gp" -> Flags.FlagGp
        "flag_gq" -> Flags.FlagGq
        "flag_gr" -> Flags.FlagGr
        "flag_gs" -> Flags.FlagGs
        "flag_gt" -> Flags.FlagGt
        "flag_gu" -> Flags.FlagGu
        "flag_gw" -> Flags.FlagGw
        "flag_gy" -> Flags.FlagGy
        "flag_hk" -> Flags.FlagHk
        "flag_hm" -> Flags.FlagHm
        "flag_hn" -> Flags.FlagHn
        "flag_hr" -> Flags.FlagHr
        "flag_ht" -> Flags.FlagHt
        "flag_hu" -> Flags.FlagHu
        "flag_id" -> Flags.FlagId
        "flag_ie" -> Flags.FlagIe
        "flag_il" -> Flags.FlagIl
        "flag_im" -> Flags.FlagIm
        "flag_in" -> Flags.FlagIn
        "flag_io" -> Flags.FlagIo
        "flag_iq" -> Flags.FlagIq
        "flag_ir" -> Flags.FlagIr
        "flag_is" -> Flags.FlagIs
        "flag_it" -> Flags.FlagIt
        "flag_je" -> Flags.FlagJe
        "flag_jm" -> Flags.FlagJm
        "flag_jo" -> Flags.FlagJo
        "flag_jp" -> Flags.FlagJp
        "flag_ke" -> Flags.FlagKe
        "flag_kg" -> Flags.FlagKg
        "flag_kh" -> Flags.FlagKh
        "flag_ki" -> Flags.FlagKi
        "flag_km" -> Flags.FlagKm
        "flag_kn" -> Flags.FlagKn
        "flag_kp" -> Flags.FlagKp
        "flag_kr" -> Flags.FlagKr
        "flag_kw" -> Flags.FlagKw
        "flag_ky" -> Flags.FlagKy
        "flag_kz" -> Flags.FlagKz
        "flag_la" -> Flags.FlagLa
        "flag_lb" -> Flags.FlagLb
        "flag_lc" -> Flags.FlagLc
        "flag_li" -> Flags.FlagLi
        "flag_lk" -> Flags.FlagLk
        "flag_lr" -> Flags.FlagLr
        "flag_ls" -> Flags.FlagLs
        "flag_lt" -> Flags.FlagLt
        "flag_lu" -> Flags.FlagLu
        "flag_lv" -> Flags.FlagLv
        "flag_ly" -> Flags.FlagLy
        "flag_ma" -> Flags.FlagMa
        "flag_mc" -> Flags.FlagMc
        "flag_md" -> Flags.FlagMd
        "flag_me" -> Flags.FlagMe
        "flag_mf" -> Flags.FlagMf
        "flag_mg" -> Flags.FlagMg
        "flag_mh" -> Flags.FlagMh
        "flag_mk" -> Flags.FlagMk
        "flag_ml" -> Flags.FlagMl
        "flag_mm" -> Flags.FlagMm
        "flag_mn" -> Flags.FlagMn
        "flag_mo" -> Flags.FlagMo
        "flag_mp" -> Flags.FlagMp
        "flag_mq" -> Flags.FlagMq
        "flag_mr" -> Flags.FlagMr
        "flag_ms" -> Flags.FlagMs
        "flag_mt" -> Flags.FlagMt
        "flag_mu" -> Flags.FlagMu
        "flag_mv" -> Flags.FlagMv
        "flag_mw" -> Flags.FlagMw
        "flag_mx" -> Flags.FlagMx
        "flag_my" -> Flags.FlagMy
        "flag_mz" -> Flags.FlagMz
        "flag_na" -> Flags.FlagNa
        "flag_nc" -> Flags.FlagNc
        "flag_ne" -> Flags.FlagNe
        "flag_nf" -> Flags.FlagNf
        "flag_ng" -> Flags.FlagNg
        "flag_ni" -> Flags.FlagNi
        "flag_nl" -> Flags.FlagNl
        "flag_no" -> Flags.FlagNo
        "flag_np" -> Flags.FlagNp
        "flag_nr" -> Flags.FlagNr
        "flag_nu" -> Flags.FlagNu
        "flag_nz" -> Flags.FlagNz
        "flag_om" -> Flags.FlagOm
        "flag_pa" -> Flags.FlagPa
        "flag_pe" -> Flags.FlagPe
        "flag_pf" -> Flags.FlagPf
        "flag_pg" -> Flags.FlagPg
        "flag_ph" -> Flags.FlagPh
        "flag_pk" -> Flags.FlagPk
        "flag_pl" -> Flags.FlagPl
        "flag_pm" -> Flags.FlagPm
        "flag_pn" -> Flags.FlagPn
        "flag_pr" -> Flags.FlagPr
        "flag_ps" -> Flags.FlagPs
        "flag_pt" -> Flags.FlagPt
        "flag_pw" -> Flags.FlagPw
        "flag_py" -> Flags.FlagPy
        "flag_qa" -> Flags.FlagQa
        "flag_re" -> Flags.FlagRe
        "flag_ro" -> Flags.FlagRo
        "flag_rs" -> Flags.FlagRs
        "flag_ru" -> Flags.FlagRu
        "flag_rw" -> Flags.FlagRw
        "flag_sa" -> Flags.FlagSa
        "flag_sb" -> Flags.FlagSb
        "flag_sc" -> Flags.FlagSc
        "flag_sd" -> Flags.FlagSd
        "flag_se" -> Flags.FlagSe
        "flag_sg" -> Flags.FlagSg
        "flag_sh" -> Flags.FlagSh
        "flag_si" -> Flags.FlagSi
        "flag_sj" -> Flags.FlagSj
        "flag_sk" -> Flags.FlagSk
        "flag_sl" -> Flags.FlagSl
        "flag_sm" -> Flags.FlagSm
        "flag_sn" -> Flags.FlagSn
        "flag_so" -> Flags.FlagSo
        "flag_sr" -> Flags.FlagSr
        "flag_ss" -> Flags.FlagSs
        "flag_st" -> Flags.FlagSt
        "flag_sv" -> Flags.FlagSv
        "flag_sx" -> Flags.FlagSx
        "flag_sy" -> Flags.FlagSy
        "flag_sz" -> Flags.FlagSz
        "flag_ta" -> Flags.FlagTa
        "flag_tc" -> Flags.FlagTc
        "flag_td" -> Flags.FlagTd
        "flag_tf" -> Flags.FlagTf
        "flag_tg" -> Flags.FlagTg
        "flag_th" -> Flags.FlagTh
        "flag_tj" -> Flags.FlagTj
        "flag_tk" -> Flags.FlagTk
        "flag_tl" -> Flags.FlagTl
        "flag_tm" -> Flags.FlagTm
        "flag_tn" -> Flags.FlagTn
        "flag_to" -> Flags.FlagTo
        "flag_tr" -> Flags.FlagTr
        "flag_tt" -> Flags.FlagTt
        "flag_tv" -> Flags.FlagTv
        "flag_tw" -> Flags.FlagTw
        "flag_tz" -> Flags.FlagTz
        "flag_ua" -> Flags.FlagUa
        "flag_ug" -> Flags.FlagUg
        "flag_us" -> Flags.FlagUs
        "flag_uy" -> Flags.FlagUy
        "flag_uz" -> Flags.FlagUz
        "flag_va" -> Flags.FlagVa
        "flag_vc" -> Flags.FlagVc
        "flag_ve" -> Flags.FlagVe
        "flag_vg" -> Flags.FlagVg
        "flag_vi" -> Flags.FlagVi
        "flag_vn" -> Flags.FlagVn
        "flag_vu" -> Flags.FlagVu
        "flag_wf" -> Flags.FlagWf
        "flag_ws" -> Flags.FlagWs
        "flag_xk" -> Flags.FlagXk
        "flag_ye" -> Flags.FlagYe
        "flag_yt" -> Flags.FlagYt
        "flag_za" -> Flags.FlagZa
        "flag_zm" -> Flags.FlagZm
        "flag_zw" -> Flags.FlagZw
        "ic_voice_filled_32" -> FeelGoodFilled.IcVoiceFilled32
        "im_howto_reorder" -> IllustrationsHowTo.ImHowtoReorder
        "im_wide_no_market" -> IllustrationsWide.ImWideNoMarket
        "im_howto_delivery" -> IllustrationsHowTo.ImHowtoDelivery
        "map_pin_no_mobile_order_restaurant_ios_disabled" -> MapPinsSelectedFilled.MapPinNoMobileOrderRestaurantIosDisabled
        "im_wide_deals" -> IllustrationsWide.ImWideDeals
        "ic_add_default_32" -> FeelGoodNavigation.IcAddDefault32
        "im_wide_legal" -> IllustrationsWide.ImWideLegal
        "im_mop_pod_counter_72_current" -> IllustrationsSquarePodTypeCurrent.ImMopPodCounter72Current
        "im_wide_improvements" -> IllustrationsWideMop.ImWideImprovements
        "im_wide_staff" -> IllustrationsWide.ImWideStaff
        "im_wide_timer" -> IllustrationsWideTutorials.ImWideTimer
        "im_sq_s_delivery_done" -> IlllusrationsSquareSmall.ImSqSDeliveryDone
        "ic_status_info_12" -> Status.IcStatusInfo12
        "ic_status_info_16" -> Status.IcStatusInfo16
        "ic_status_info_20" -> Status.IcStatusInfo20
        "ic_status_false_20v2" -> Status.IcStatusFalse20v2
        "im_sq_m_no_rewards" -> IllustrationsSquareMedium.ImSqMNoRewards
        "im_wide_deals_empty" -> IllustrationsWide.ImWideDealsEmpty
        "ic_find_me_ios_filled_32" -> FeelGoodFilled.IcFindMeIosFilled32
        "im_sq_m_pod_curbside" -> IllustrationsSquareMedium.ImSqMPodCurbside
        "mym_wide_et" -> MymcdIllustrationsEstonianEt.MymWideEt
        "mym_wide_hu" -> MymcdIllustrationsHungarianHu.MymWideHu
        "mym_wide_lt" -> MymcdIllustrationsLithuanianLt.MymWideLt
        "mym_wide_lv" -> MymcdIllustrationsLatvianLv.MymWideLv
        "mym_wide_pl" -> MymcdIllustrationsPolishPl.MymWidePl
        "im_sq_s_pickup" -> IlllusrationsSquareSmall.ImSqSPickup
        "im_wide_lock_and_key" -> IllustrationsWide.ImWideLockAndKey
        "im_sq_s_delivery_cancelled_inactive" -> IlllusrationsSquareSmall.ImSqSDeliveryCancelledInactive
        "ic_social_media_facebook_32" -> SocialMediaPack.IcSocialMediaFacebook32
        "ic_walk_thru_filled_32" -> FeelGoodFilled.IcWalkThruFilled32
        "ic_eat_in_default_32" -> FeelGoodOutlined.IcEatInDefault32
        "im_mds_square_default" -> IllustrationsSquareMds.ImMdsSquareDefault
        "im_sq_m_location" -> IllustrationsSquareMedium.ImSqMLocation
        "ic_arrow_left_default_32" -> FeelGoodNavigation.IcArrowLeftDefault32
        "ic_local_snoozeloose_default_32" -> MainLocalOutlined.IcLocalSnoozelooseDefault32
        "ic_light_off_bulb_default_32" -> MainOutlined.IcLightOffBulbDefault32
        "im_mds_wide_scheduled_current" -> IllustrationsWideMds.ImMdsWideScheduledCurrent
        "ic_monopoly_filled_32" -> MainLocalFilled.IcMonopolyFilled32
        "ic_status_success_12" -> Status.IcStatusSuccess12
        "ic_status_success_16" -> Status.IcStatusSuccess16
        "ic_status_success_20" -> Status.IcStatusSuccess20
        "im_mds_wide_out_for_delivery" -> IllustrationsWideMds.ImMdsWideOutForDelivery
        "im_sq_s_qr_code_inactive" -> IlllusrationsSquareSmall.ImSqSQrCodeInactive
        "ic_mccafe_default_32" -> FeelGoodOutlined.IcMccafeDefault32
        "im_sq_m_err_update" -> IllustrationsSquareErrors.ImSqMErrUpdate
        "ic_placeholder_default_32" -> MainOutlined.IcPlaceholderDefault32
        "mym_logo_dark_default" -> MymcdIllustrationsStandardDefaultStandardDefault.MymLogoDarkDefault
        "im_wide_err_passcode_expired" -> IllustrationsWideErrors.ImWideErrPasscodeExpired
        "ic_time_default_32" -> FeelGoodOutlined.IcTimeDefault32
        "ic_email_filled_32" -> MainFilled.IcEmailFilled32
        "im_sq_m_deal_restaurant" -> IllustrationsSquareMedium.ImSqMDealRestaurant
        "im_wide_offer_image_placeholder" -> IllustrationsWide.ImWideOfferImagePlaceholder
        "ic_party_filled_32" -> MainFilled.IcPartyFilled32
        "im_square_local_deals_c" -> IllustrationsSquareMedium.ImSquareLocalDealsC
        "im_wide_migrate" -> IllustrationsWide.ImWideMigrate
        "im_error_mop_payment_refused_revised" -> IllustrationsWideMop.ImErrorMopPaymentRefusedRevised
        "ic_point_balance_returned_16" -> PointBalance.IcPointBalanceReturned16
        "mym_wide_ar_jo" -> MymcdIllustrationsArabicArJo.MymWideArJo
        "mym_wide_ar_kw" -> MymcdIllustrationsArabicArKw.MymWideArKw
        "mym_wide_ar_qa" -> MymcdIllustrationsArabicArQa.MymWideArQa
        "im_sq_m_lock_open" -> IllustrationsSquareMedium.ImSqMLockOpen
        "mym_wide_fr_be" -> MymcdIllustrationsBelgiumFrenchFrBe.MymWideFrBe
        "ic_alert_default_32" -> FeelGoodOutlined.IcAlertDefault32
        "mym_wide_ka_ge" -> MymcdIllustrationsGeorgianKaGe.MymWideKaGe
        "mym_wide_nl_be" -> MymcdIllustrationsBelgiumDutchNlBe.MymWideNlBe
        "im_wide_rewards" -> IllustrationsWideTutorials.ImWideRewards
        "ic_find_me_filled_32" -> FeelGoodFilled.IcFindMeFilled32
        "mym_wide_ru_lv" -> MymcdIllustrationsLatvianRussianRuLv.MymWideRuLv
        "ic_log_out_default_32" -> FeelGoodOutlined.IcLogOutDefault32
        "im_wide_magic_link" -> IllustrationsWide.ImWideMagicLink
        "ic_table_service_filled_32" -> FeelGoodFilled.IcTableServiceFilled32
        "mym_rewards_disabled_wide_default" -> MymcdIllustrationsStandardDefaultStandardDefault.MymRewardsDisabledWideDefault
        "im_sq_s_drive_thru_current" -> IlllusrationsSquarePodTypeSmallCurrent.ImSqSDriveThruCurrent
        "im_sq_curbside" -> IlllusrationsSquareSmall.ImSqCurbside
        "ic_favorite_filled_32" -> MainFilled.IcFavoriteFilled32
        "im_mop_pod_counter_family" -> IllustrationsSquarePodTypeCurrent.ImMopPodCounterFamily
        "map_pin_cluster_disabled_android" -> MapPinsCluster.MapPinClusterDisabledAndroid
        "ic_payment_apple_pay" -> PaymentIcons.IcPaymentApplePay
        "ic_meal_default_32" -> FeelGoodOutlined.IcMealDefault32
        "im_sq_m_front_counter_singles" -> IllustrationsSquareMedium.ImSqMFrontCounterSingles
        "ic_edit_default_32" -> FeelGoodOutlined.IcEditDefault32
        "ic_restaurant_filled_32" -> FeelGoodFilled.IcRestaurantFilled32
        "im_sq_s_placeholder" -> IlllusrationsSquareSmall.ImSqSPlaceholder
        "im_wide_welcome_market_ac" -> WideWelcomeMarket.ImWideWelcomeMarketAc
        "im_wide_welcome_market_ad" -> WideWelcomeMarket.ImWideWelcomeMarketAd
        "im_wide_welcome_market_ae" -> WideWelcomeMarket.ImWideWelcomeMarketAe
        "im_wide_welcome_market_af" -> WideWelcomeMarket.ImWideWelcomeMarketAf
        "im_wide_welcome_market_ag" -> WideWelcomeMarket.ImWideWelcomeMarketAg
        "im_wide_welcome_market_ai" -> WideWelcomeMarket.ImWideWelcomeMarketAi
        "im_wide_welcome_market_al" -> WideWelcomeMarket.ImWideWelcomeMarketAl
        "im_wide_welcome_market_am" -> WideWelcomeMarket.ImWideWelcomeMarketAm
        "im_wide_welcome_market_ao" -> WideWelcomeMarket.ImWideWelcomeMarketAo
        "im_wide_welcome_market_aq" -> WideWelcomeMarket.ImWideWelcomeMarketAq
        "im_wide_welcome_market_ar" -> WideWelcomeMarket.ImWideWelcomeMarketAr
        "im_wide_welcome_market_as" -> WideWelcomeMarket.ImWideWelcomeMarketAs
        "im_wide_welcome_market_at" -> WideWelcomeMarket.ImWideWelcomeMarketAt
        "im_wide_welcome_market_au" -> WideWelcomeMarket.ImWideWelcomeMarketAu
        "im_wide_welcome_market_aw" -> WideWelcomeMarket.ImWideWelcomeMarketAw
        "im_wide_welcome_market_ax" -> WideWelcomeMarket.ImWideWelcomeMarketAx
        "im_wide_welcome_market_az" -> WideWelcomeMarket.ImWideWelcomeMarketAz
        "im_wide_welcome_market_ba" -> WideWelcomeMarket.ImWideWelcomeMarketBa
        "im_wide_welcome_market_bb" -> WideWelcomeMarket.ImWideWelcomeMarketBb
        "im_wide_welcome_market_bd" -> WideWelcomeMarket.ImWideWelcomeMarketBd
        "im_wide_welcome_market_be" -> WideWelcomeMarket.ImWideWelcomeMarketBe
        "im_wide_welcome_market_bf" -> WideWelcomeMarket.ImWideWelcomeMarketBf
        "im_wide_welcome_market_bg" -> WideWelcomeMarket.ImWideWelcomeMarketBg
        "im_wide_welcome_market_bh" -> WideWelcomeMarket.ImWideWelcomeMarketBh
        "im_wide_welcome_market_bi" -> WideWelcomeMarket.ImWideWelcomeMarketBi
        "im_wide_welcome_market_bj" -> WideWelcomeMarket.ImWideWelcomeMarketBj
        "im_wide_welcome_market_bl" -> WideWelcomeMarket.ImWideWelcomeMarketBl
        "im_wide_welcome_market_bm" -> WideWelcomeMarket.ImWideWelcomeMarketBm
        "im_wide_welcome_market_bn" -> WideWelcomeMarket.ImWideWelcomeMarketBn
        "im_wide_welcome_market_bo" -> WideWelcomeMarket.ImWideWelcomeMarketBo
        "im_wide_welcome_market_bq" -> WideWelcomeMarket.ImWideWelcomeMarketBq
        "im_wide_welcome_market_br" -> WideWelcomeMarket.ImWideWelcomeMarketBr
        "im_wide_welcome_market_bs" -> WideWelcomeMarket.ImWideWelcomeMarketBs
        "im_wide_welcome_market_bt" -> WideWelcomeMarket.ImWideWelcomeMarketBt
        "im_wide_welcome_market_bv" -> WideWelcomeMarket.ImWideWelcomeMarketBv
        "im_wide_welcome_market_bw" -> WideWelcomeMarket.ImWideWelcomeMarketBw
        "im_wide_welcome_market_by" -> WideWelcomeMarket.ImWideWelcomeMarketBy
        "im_wide_welcome_market_bz" -> WideWelcomeMarket.ImWideWelcomeMarketBz
        "im_wide_welcome_market_ca" -> WideWelcomeMarket.ImWideWelcomeMarketCa
        "im_wide_welcome_market_cc" -> WideWelcomeMarket.ImWideWelcomeMarketCc
        "im_wide_welcome_market_cd" -> WideWelcomeMarket.ImWideWelcomeMarketCd
        "im_wide_welcome_market_cf" -> WideWelcomeMarket.ImWideWelcomeMarketCf
        "im_wide_welcome_market_cg" -> WideWelcomeMarket.ImWideWelcomeMarketCg
        "im_wide_welcome_market_ch" -> WideWelcomeMarket.ImWideWelcomeMarketCh
        "im_wide_welcome_market_ci" -> WideWelcomeMarket.ImWideWelcomeMarketCi
        "im_wide_welcome_market_ck" -> WideWelcomeMarket.ImWideWelcomeMarketCk
        "im_wide_welcome_market_cl" -> WideWelcomeMarket.ImWideWelcomeMarketCl
        "im_wide_welcome_market_cm" -> WideWelcomeMarket.ImWideWelcomeMarketCm
        "im_wide_welcome_market_cn" -> WideWelcomeMarket.ImWideWelcomeMarketCn
        "im_wide_welcome_market_co" -> WideWelcomeMarket.ImWideWelcomeMarketCo
        "im_wide_welcome_market_cr" -> WideWelcomeMarket.ImWideWelcomeMarketCr
        "im_wide_welcome_market_cu" -> WideWelcomeMarket.ImWideWelcomeMarketCu
        "im_wide_welcome_market_cv" -> WideWelcomeMarket.ImWideWelcomeMarketCv
        "im_wide_welcome_market_cw" -> WideWelcomeMarket.ImWideWelcomeMarketCw
        "im_wide_welcome_market_cx" -> WideWelcomeMarket.ImWideWelcomeMarketCx
        "im_wide_welcome_market_cy" -> WideWelcomeMarket.ImWideWelcomeMarketCy
        "im_wide_welcome_market_cz" -> WideWelcomeMarket.ImWideWelcomeMarketCz
        "im_wide_welcome_market_de" -> WideWelcomeMarket.ImWideWelcomeMarketDe
        "im_wide_welcome_market_dj" -> WideWelcomeMarket.ImWideWelcomeMarketDj
        "im_wide_welcome_market_dk" -> WideWelcomeMarket.ImWideWelcomeMarketDk
        "im_wide_welcome_market_dm" -> WideWelcomeMarket.ImWideWelcomeMarketDm
        "im_wide_welcome_market_do" -> WideWelcomeMarket.ImWideWelcomeMarketDo
        "im_wide_welcome_market_dz" -> WideWelcomeMarket.ImWideWelcomeMarketDz
        "im_wide_welcome_market_ec" -> WideWelcomeMarket.ImWideWelcomeMarketEc
        "im_wide_welcome_market_ee" -> WideWelcomeMarket.ImWideWelcomeMarketEe
        "im_wide_welcome_market_eg" -> WideWelcomeMarket.ImWideWelcomeMarketEg
        "im_wide_welcome_market_eh" -> WideWelcomeMarket.ImWideWelcomeMarketEh
        "im_wide_welcome_market_er" -> WideWelcomeMarket.ImWideWelcomeMarketEr
        "im_wide_welcome_market_es" -> WideWelcomeMarket.ImWideWelcomeMarketEs
        "im_wide_welcome_market_et" -> WideWelcomeMarket.ImWideWelcomeMarketEt
        "im_wide_welcome_market_eu" -> WideWelcomeMarket.ImWideWelcomeMarketEu
        "im_wide_welcome_market_fi" -> WideWelcomeMarket.ImWideWelcomeMarketFi
        "im_wide_welcome_market_fj" -> WideWelcomeMarket.ImWideWelcomeMarketFj
        "im_wide_welcome_market_fk" -> WideWelcomeMarket.ImWideWelcomeMarketFk
        "im_wide_welcome_market_fm" -> WideWelcomeMarket.ImWideWelcomeMarketFm
        "im_wide_welcome_market_fo" -> WideWelcomeMarket.ImWideWelcomeMarketFo
        "im_wide_welcome_market_fr" -> WideWelcomeMarket.ImWideWelcomeMarketFr
        "im_wide_welcome_market_ga" -> WideWelcomeMarket.ImWideWelcomeMarketGa
        "im_wide_welcome_market_gb" -> WideWelcomeMarket.ImWideWelcomeMarketGb
        "im_wide_welcome_market_gd" -> WideWelcomeMarket.ImWideWelcomeMarketGd
        "im_wide_welcome_market_ge" -> WideWelcomeMarket.ImWideWelcomeMarketGe
        "im_wide_welcome_market_gf" -> WideWelcomeMarket.ImWideWelcomeMarketGf
        "im_wide_welcome_market_gg" -> WideWelcomeMarket.ImWideWelcomeMarketGg
        "im_wide_welcome_market_gh" -> WideWelcomeMarket.ImWideWelcomeMarketGh
        "im_wide_welcome_market_gi" -> WideWelcomeMarket.ImWideWelcomeMarketGi
        "im_wide_welcome_market_gl" -> WideWelcomeMarket.ImWideWelcomeMarketGl
        "im_wide_welcome_market_gm" -> WideWelcomeMarket.ImWideWelcomeMarketGm
        "im_wide_welcome_market_gn" -> WideWelcomeMarket.ImWideWelcomeMarketGn
        "im_wide_welcome_market_gp" -> WideWelcomeMarket.ImWideWelcomeMarketGp
        "im_wide_welcome_market_gq" -> WideWelcomeMarket.ImWideWelcomeMarketGq
        "im_wide_welcome_market_gr" -> WideWelcomeMarket.ImWideWelcomeMarketGr
        "im_wide_welcome_market_gs" -> WideWelcomeMarket.ImWideWelcomeMarketGs
        "im_wide_welcome_market_gt" -> WideWelcomeMarket.ImWideWelcomeMarketGt
        "im_wide_welcome_market_gu" -> WideWelcomeMarket.ImWideWelcomeMarketGu
        "im_wide_welcome_market_gw" -> WideWelcomeMarket.ImWideWelcomeMarketGw
        "im_wide_welcome_market_gy" -> WideWelcomeMarket.ImWideWelcomeMarketGy
        "im_wide_welcome_market_hk" -> WideWelcomeMarket.ImWideWelcomeMarketHk
        "im_wide_welcome_market_hm" -> WideWelcomeMarket.ImWideWelcomeMarketHm
        "im_wide_welcome_market_hn" -> WideWelcomeMarket.ImWideWelcomeMarketHn
        "im_wide_welcome_market_hr" -> WideWelcomeMarket.ImWideWelcomeMarketHr
        "im_wide_welcome_market_ht" -> WideWelcomeMarket.ImWideWelcomeMarketHt
        "im_wide_welcome_market_hu" -> WideWelcomeMarket.ImWideWelcomeMarketHu
        "im_wide_welcome_market_id" -> WideWelcomeMarket.ImWideWelcomeMarketId
        "im_wide_welcome_market_ie" -> WideWelcomeMarket.ImWideWelcomeMarketIe
        "im_wide_welcome_market_il" -> WideWelcomeMarket.ImWideWelcomeMarketIl
        "im_wide_welcome_market_im" -> WideWelcomeMarket.ImWideWelcomeMarketIm
        "im_wide_welcome_market_in" -> WideWelcomeMarket.ImWideWelcomeMarketIn
        "im_wide_welcome_market_io" -> WideWelcomeMarket.ImWideWelcomeMarketIo
        "im_wide_welcome_market_iq" -> WideWelcomeMarket.ImWideWelcomeMarketIq
        "im_wide_welcome_market_ir" -> WideWelcomeMarket.ImWideWelcomeMarketIr
        "im_wide_welcome_market_is" -> WideWelcomeMarket.ImWideWelcomeMarketIs
        "im_wide_welcome_market_it" -> WideWelcomeMarket.ImWideWelcomeMarketIt
        "im_wide_welcome_market_je" -> WideWelcomeMarket.ImWideWelcomeMarketJe
        "im_wide_welcome_market_jm" -> WideWelcomeMarket.ImWideWelcomeMarketJm
        "im_wide_welcome_market_jo" -> WideWelcomeMarket.ImWideWelcomeMarketJo
        "im_wide_welcome_market_jp" -> WideWelcomeMarket.ImWideWelcomeMarketJp
        "im_wide_welcome_market_ke" -> WideWelcomeMarket.ImWideWelcomeMarketKe
        "im_wide_welcome_market_kg" -> WideWelcomeMarket.ImWideWelcomeMarketKg
        "im_wide_welcome_market_kh" -> WideWelcomeMarket.ImWideWelcomeMarketKh
        "im_wide_welcome_market_ki" -> WideWelcomeMarket.ImWideWelcomeMarketKi
        "im_wide_welcome_market_km" -> WideWelcomeMarket.ImWideWelcomeMarketKm
        "im_wide_welcome_market_kn" -> WideWelcomeMarket.ImWideWelcomeMarketKn
        "im_wide_welcome_market_kp" -> WideWelcomeMarket.ImWideWelcomeMarketKp
        "im_wide_welcome_market_kr" -> WideWelcomeMarket.ImWideWelcomeMarketKr
        "im_wide_welcome_market_kw" -> WideWelcomeMarket.ImWideWelcomeMarketKw
        "im_wide_welcome_market_ky" -> WideWelcomeMarket.ImWideWelcomeMarketKy
        "im_wide_welcome_market_kz" -> WideWelcomeMarket.ImWideWelcomeMarketKz
        "im_wide_welcome_market_la" -> WideWelcomeMarket.ImWideWelcomeMarketLa
        "im_wide_welcome_market_lb" -> WideWelcomeMarket.ImWideWelcomeMarketLb
        "im_wide_welcome_market_lc" -> WideWelcomeMarket.ImWideWelcomeMarketLc
        "im_wide_welcome_market_li" -> WideWelcomeMarket.ImWideWelcomeMarketLi
        "im_wide_welcome_market_lk" -> WideWelcomeMarket.ImWideWelcomeMarketLk
        "im_wide_welcome_market_lr" -> WideWelcomeMarket.ImWideWelcomeMarketLr
        "im_wide_welcome_market_ls" -> WideWelcomeMarket.ImWideWelcomeMarketLs
        "im_wide_welcome_market_lt" -> WideWelcomeMarket.ImWideWelcomeMarketLt
        "im_wide_welcome_market_lu" -> WideWelcomeMarket.ImWideWelcomeMarketLu
        "im_wide_welcome_market_lv" -> WideWelcomeMarket.ImWideWelcomeMarketLv
        "im_wide_welcome_market_ly" -> WideWelcomeMarket.ImWideWelcomeMarketLy
        "im_wide_welcome_market_ma" -> WideWelcomeMarket.ImWideWelcomeMarketMa
        "im_wide_welcome_market_mc" -> WideWelcomeMarket.ImWideWelcomeMarketMc
        "im_wide_welcome_market_md" -> WideWelcomeMarket.ImWideWelcomeMarketMd
        "im_wide_welcome_market_me" -> WideWelcomeMarket.ImWideWelcomeMarketMe
        "im_wide_welcome_market_mf" -> WideWelcomeMarket.ImWideWelcomeMarketMf
        "im_wide_welcome_market_mg" -> WideWelcomeMarket.ImWideWelcomeMarketMg
        "im_wide_welcome_market_mh" -> WideWelcomeMarket.ImWideWelcomeMarketMh
        "im_wide_welcome_market_mk" -> WideWelcomeMarket.ImWideWelcomeMarketMk
        "im_wide_welcome_market_ml" -> WideWelcomeMarket.ImWideWelcomeMarketMl
        "im_wide_welcome_market_mm" -> WideWelcomeMarket.ImWideWelcomeMarketMm
        "im_wide_welcome_market_mn" -> WideWelcomeMarket.ImWideWelcomeMarketMn
        "im_wide_welcome_market_mo" -> WideWelcomeMarket.ImWideWelcomeMarketMo
        "im_wide_welcome_market_mp" -> WideWelcomeMarket.ImWideWelcomeMarketMp
        "im_wide_welcome_market_mq" -> WideWelcomeMarket.ImWideWelcomeMarketMq
        "im_wide_welcome_market_mr" -> WideWelcomeMarket.ImWideWelcomeMarketMr
        "im_wide_welcome_market_ms" -> WideWelcomeMarket.ImWideWelcomeMarketMs
        "im_wide_welcome_market_mt" -> WideWelcomeMarket.ImWideWelcomeMarketMt
        "im_wide_welcome_market_mu" -> WideWelcomeMarket.ImWideWelcomeMarketMu
        "im_wide_welcome_market_mv" -> WideWelcomeMarket.ImWideWelcomeMarketMv
        "im_wide_welcome_market_mw" -> WideWelcomeMarket.ImWideWelcomeMarketMw
        "im_wide_welcome_market_mx" -> WideWelcomeMarket.ImWideWelcomeMarketMx
        "im_wide_welcome_market_my" -> WideWelcomeMarket.ImWideWelcomeMarketMy
        "im_wide_welcome_market_mz" -> WideWelcomeMarket.ImWideWelcomeMarketMz
        "im_wide_welcome_market_na" -> WideWelcomeMarket.ImWideWelcomeMarketNa
        "im_wide_welcome_market_nc" -> WideWelcomeMarket.ImWideWelcomeMarketNc
        "im_wide_welcome_market_ne" -> WideWelcomeMarket.ImWideWelcomeMarketNe
        "im_wide_welcome_market_nf" -> WideWelcomeMarket.ImWideWelcomeMarketNf
        "im_wide_welcome_market_ng" -> WideWelcomeMarket.ImWideWelcomeMarketNg
        "im_wide_welcome_market_ni" -> WideWelcomeMarket.ImWideWelcomeMarketNi
        "im_wide_welcome_market_nl" -> WideWelcomeMarket.ImWideWelcomeMarketNl
        "im_wide_welcome_market_no" -> WideWelcomeMarket.ImWideWelcomeMarketNo
        "im_wide_welcome_market_np" -> WideWelcomeMarket.ImWideWelcomeMarketNp
        "im_wide_welcome_market_nr" -> WideWelcomeMarket.ImWideWelcomeMarketNr
        "im_wide_welcome_market_nu" -> WideWelcomeMarket.ImWideWelcomeMarketNu
        "im_wide_welcome_market_nz" -> WideWelcomeMarket.ImWideWelcomeMarketNz
        "im_wide_welcome_market_om" -> WideWelcomeMarket.ImWideWelcomeMarketOm
        "im_wide_welcome_market_pa" -> WideWelcomeMarket.ImWideWelcomeMarketPa
        "im_wide_welcome_market_pe" -> WideWelcomeMarket.ImWideWelcomeMarketPe
        "im_wide_welcome_market_pf" -> WideWelcomeMarket.ImWideWelcomeMarketPf
        "im_wide_welcome_market_pg" -> WideWelcomeMarket.ImWideWelcomeMarketPg
        "im_wide_welcome_market_ph" -> WideWelcomeMarket.ImWideWelcomeMarketPh
        "im_wide_welcome_market_pk" -> WideWelcomeMarket.ImWideWelcomeMarketPk
        "im_wide_welcome_market_pl" -> WideWelcomeMarket.ImWideWelcomeMarketPl
        "im_wide_welcome_market_pm" -> WideWelcomeMarket.ImWideWelcomeMarketPm
        "im_wide_welcome_market_pn" -> WideWelcomeMarket.ImWideWelcomeMarketPn
        "im_wide_welcome_market_pr" -> WideWelcomeMarket.ImWideWelcomeMarketPr
        "im_wide_welcome_market_ps" -> WideWelcomeMarket.ImWideWelcomeMarketPs
        "im_wide_welcome_market_pt" -> WideWelcomeMarket.ImWideWelcomeMarketPt
        "im_wide_welcome_market_pw" -> WideWelcomeMarket.ImWideWelcomeMarketPw
        "im_wide_welcome_market_py" -> WideWelcomeMarket.ImWideWelcomeMarketPy
        "im_wide_welcome_market_qa" -> WideWelcomeMarket.ImWideWelcomeMarketQa
        "im_wide_welcome_market_re" -> WideWelcomeMarket.ImWideWelcomeMarketRe
        "im_wide_welcome_market_ro" -> WideWelcomeMarket.ImWideWelcomeMarketRo
        "im_wide_welcome_market_rs" -> WideWelcomeMarket.ImWideWelcomeMarketRs
        "im_wide_welcome_market_ru" -> WideWelcomeMarket.ImWideWelcomeMarketRu
        "im_wide_welcome_market_rw" -> WideWelcomeMarket.ImWideWelcomeMarketRw
        "im_wide_welcome_market_sa" -> WideWelcomeMarket.ImWideWelcomeMarketSa
        "im_wide_welcome_market_sb" -> WideWelcomeMarket.ImWideWelcomeMarketSb
        "im_wide_welcome_market_sc" -> WideWelcomeMarket.ImWideWelcomeMarketSc
        "im_wide_welcome_market_sd" -> WideWelcomeMarket.ImWideWelcomeMarketSd
        "im_wide_welcome_market_se" -> WideWelcomeMarket.ImWideWelcomeMarketSe
        "im_wide_welcome_market_sg" -> WideWelcomeMarket.ImWideWelcomeMarketSg
        "im_wide_welcome_market_sh" -> WideWelcomeMarket.ImWideWelcomeMarketSh
        "im_wide_welcome_market_si" -> WideWelcomeMarket.ImWideWelcomeMarketSi
        "im_wide_welcome_market_sj" -> WideWelcomeMarket.ImWideWelcomeMarketSj
        "im_wide_welcome_market_sk" -> WideWelcomeMarket.ImWideWelcomeMarketSk
        "im_wide_welcome_market_sl" -> WideWelcomeMarket.ImWideWelcomeMarketSl
        "im_wide_welcome_market_sm" -> WideWelcomeMarket.ImWideWelcomeMarketSm
        "im_wide_welcome_market_sn" -> WideWelcomeMarket.ImWideWelcomeMarketSn
        "im_wide_welcome_market_so" -> WideWelcomeMarket.ImWideWelcomeMarketSo
        "im_wide_welcome_market_sr" -> WideWelcomeMarket.ImWideWelcomeMarketSr
        "im_wide_welcome_market_ss" -> WideWelcomeMarket.ImWideWelcomeMarketSs
        "im_wide_welcome_market_st" -> WideWelcomeMarket.ImWideWelcomeMarketSt
        "im_wide_welcome_market_sv" -> WideWelcomeMarket.ImWideWelcomeMarketSv
        "im_wide_welcome_market_sx" -> WideWelcomeMarket.ImWideWelcomeMarketSx
        "im_wide_welcome_market_sy" -> WideWelcomeMarket.ImWideWelcomeMarketSy
        "im_wide_welcome_market_sz" -> WideWelcomeMarket.ImWideWelcomeMarketSz
        "im_wide_welcome_market_ta" -> WideWelcomeMarket.ImWideWelcomeMarketTa
        "im_wide_welcome_market_tc" -> WideWelcomeMarket.ImWideWelcomeMarketTc
        "im_wide_welcome_market_td" -> WideWelcomeMarket.ImWideWelcomeMarketTd
        "im_wide_welcome_market_tf" -> WideWelcomeMarket.ImWideWelcomeMarketTf
        "im_wide_welcome_market_tg" -> WideWelcomeMarket.ImWideWelcomeMarketTg
        "im_wide_welcome_market_th" -> WideWelcomeMarket.ImWideWelcomeMarketTh
        "im_wide_welcome_market_tj" -> WideWelcomeMarket.ImWideWelcomeMarketTj
        "im_wide_welcome_market_tk" -> WideWelcomeMarket.ImWideWelcomeMarketTk
        "im_wide_welcome_market_tl" -> WideWelcomeMarket.ImWideWelcomeMarketTl
        "im_wide_welcome_market_tm" -> WideWelcomeMarket.ImWideWelcomeMarketTm
        "im_wide_welcome_market_tn" -> WideWelcomeMarket.ImWideWelcomeMarketTn
        "im_wide_welcome_market_to" -> WideWelcomeMarket.ImWideWelcomeMarketTo
        "im_wide_welcome_market_tr" -> WideWelcomeMarket.ImWideWelcomeMarketTr
        "im_wide_welcome_market_tt" -> WideWelcomeMarket.ImWideWelcomeMarketTt
        "im_wide_welcome_market_tv" -> WideWelcomeMarket.ImWideWelcomeMarketTv
        "im_wide_welcome_market_tw" -> WideWelcomeMarket.ImWideWelcomeMarketTw
        "im_wide_welcome_market_tz" -> WideWelcomeMarket.ImWideWelcomeMarketTz
        "im_wide_welcome_market_ua" -> WideWelcomeMarket.ImWideWelcomeMarketUa
        "im_wide_welcome_market_ug" -> WideWelcomeMarket.ImWideWelcomeMarketUg
        "im_wide_welcome_market_um" -> WideWelcomeMarket.ImWideWelcomeMarketUm
        "im_wide_welcome_market_us" -> WideWelcomeMarket.ImWideWelcomeMarketUs
        "im_wide_welcome_market_uy" -> WideWelcomeMarket.ImWideWelcomeMarketUy
        "im_wide_welcome_market_uz" -> WideWelcomeMarket.ImWideWelcomeMarketUz
        "im_wide_welcome_market_va" -> WideWelcomeMarket.ImWideWelcomeMarketVa
        "im_wide_welcome_market_vc" -> WideWelcomeMarket.ImWideWelcomeMarketVc
        "im_wide_welcome_market_ve" -> WideWelcomeMarket.ImWideWelcomeMarketVe
        "im_wide_welcome_market_vg" -> WideWelcomeMarket.ImWideWelcomeMarketVg
        "im_wide_welcome_market_vi" -> WideWelcomeMarket.ImWideWelcomeMarketVi
        "im_wide_welcome_market_vn" -> WideWelcomeMarket.ImWideWelcomeMarketVn
        "im_wide_welcome_market_vu" -> WideWelcomeMarket.ImWideWelcomeMarketVu
        "im_wide_welcome_market_wf" -> WideWelcomeMarket.ImWideWelcomeMarketWf
        "im_wide_welcome_market_ws" -> WideWelcomeMarket.ImWideWelcomeMarketWs
        "im_wide_welcome_market_xk" -> WideWelcomeMarket.ImWideWelcomeMarketXk
        "im_wide_welcome_market_ye" -> WideWelcomeMarket.ImWideWelcomeMarketYe
        "im_wide_welcome_market_yt" -> WideWelcomeMarket.ImWideWelcomeMarketYt
        "im_wide_welcome_market_za" -> WideWelcomeMarket.ImWideWelcomeMarketZa
        "im_wide_welcome_market_zm" -> WideWelcomeMarket.ImWideWelcomeMarketZm
        "im_wide_welcome_market_zw" -> WideWelcomeMarket.ImWideWelcomeMarketZw
        "ic_arch_card_default_32" -> MainOutlined.IcArchCardDefault32
        "ic_local_sommerchancen_default_32" -> MainLocalOutlined.IcLocalSommerchancenDefault32
        "ic_question_filled_32" -> MainFilled.IcQuestionFilled32
        "im_mop_hero_login_current" -> IlllusrationsMopHero.ImMopHeroLoginCurrent
        "ic_deals_default_32" -> MainOutlined.IcDealsDefault32
        "ic_list_search_default_32" -> FeelGoodMonochrome.IcListSearchDefault32
        "im_wide_products" -> IllustrationsWide.ImWideProducts
        "ic_arrow_up_left_default_32" -> FeelGoodNavigation.IcArrowUpLeftDefault32
        "ic_nutrition_filled_32" -> MainFilled.IcNutritionFilled32
        "ic_deal_vegetarian_16" -> DealBadgeIcons.IcDealVegetarian16
        "ic_edit_filled_32" -> FeelGoodFilled.IcEditFilled32
        "im_wide_err_generic" -> IllustrationsWideErrors.ImWideErrGeneric
        "ic_show_filled_32" -> FeelGoodFilled.IcShowFilled32
        "im_sq_s_curbside_inactive" -> IlllusrationsSquareSmall.ImSqSCurbsideInactive
        "ic_food_filled_32" -> MainFilled.IcFoodFilled32
        "ic_order_delivery_32" -> OrderLocationIcons.IcOrderDelivery32
        "ic_terms_default_32" -> MainOutlined.IcTermsDefault32
        "im_error_mop_payment_invalidcvv_revised" -> IllustrationsWideMop.ImErrorMopPaymentInvalidcvvRevised
        "ic_close_default_32" -> FeelGoodNavigation.IcCloseDefault32
        "ic_point_balance_expired_16" -> PointBalance.IcPointBalanceExpired16
        "ic_wi_fi_filled_32" -> FeelGoodFilled.IcWiFiFilled32
        "im_wide_scan_bar" -> IllustrationsWideTutorials.ImWideScanBar
        "im_sq_s_delivery_current" -> IlllusrationsSquarePodTypeSmallCurrent.ImSqSDeliveryCurrent
        "ic_remove_default_32" -> FeelGoodNavigation.IcRemoveDefault32
        "ic_deal_timeout_16" -> DealBadgeIcons.IcDealTimeout16
        "ic_map_default_32" -> FeelGoodOutlined.IcMapDefault32
        "im_mcd_golden_arches" -> McdonaldsLogo.ImMcdGoldenArches
        "im_daypart_night_52_current" -> IlllusrationsMopDaypart.ImDaypartNight52Current
        "im_sq_m_pod_curbside_se" -> IllustrationsSquareMedium.ImSqMPodCurbsideSe
        "im_wide_err_card_expired" -> IllustrationsWideMop.ImWideErrCardExpired
        "im_mop_pod_curbside_72_disabled_current" -> IllustrationsSquarePodTypeCurrent.ImMopPodCurbside72DisabledCurrent
        "ic_payment_default_32" -> FeelGoodOutlined.IcPaymentDefault32
        "ic_local_advent_calendar_filled_32" -> MainLocalFilled.IcLocalAdventCalendarFilled32
        "ic_generic_filled_32" -> MainFilled.IcGenericFilled32
        "ic_single_item_hamburger_filled_32" -> MainFilled.IcSingleItemHamburgerFilled32
        "ic_find_me_android_default_32" -> FeelGoodMonochrome.IcFindMeAndroidDefault32
        "ic_bag_default_32" -> FeelGoodOutlined.IcBagDefault32
        "map_pin_single_no_mobile_order_disabled_ios" -> MapPinsSingle.MapPinSingleNoMobileOrderDisabledIos
        "im_wide_deals_b" -> IllustrationsWideTutorials.ImWideDealsB
        "im_sq_s_delivery_done_disabled_current" -> IlllusrationsSquarePodTypeSmallCurrent.ImSqSDeliveryDoneDisabledCurrent
        "im_sq_s_roadsign" -> IlllusrationsSquareSmall.ImSqSRoadsign
        "im_mds_square_rider_at_door" -> IllustrationsSquareMds.ImMdsSquareRiderAtDoor
        "ic_social_media_instagram_32" -> SocialMediaPack.IcSocialMediaInstagram32
        "ic_check_default_32" -> FeelGoodOutlined.IcCheckDefault32
        "im_wide_placeholder" -> IllustrationsWide.ImWidePlaceholder
        "ic_mccafe_filled_32" -> FeelGoodFilled.IcMccafeFilled32
        "im_wide_err_play_store" -> IllustrationsWideErrors.ImWideErrPlayStore
        "im_tall_deals" -> IlllusrationsTall.ImTallDeals
        "ic_mop_default_32" -> MainOutlined.IcMopDefault32
        "im_sq_m_general" -> IllustrationsSquareMedium.ImSqMGeneral
        "map_pin_single_default" -> MapPinsSingle.MapPinSingleDefault
        "im_wide_err_payment_generic" -> IllustrationsWideMop.ImWideErrPaymentGeneric
        "im_sq_m_delivery_scooter_current" -> IllustrationsSquareMedium.ImSqMDeliveryScooterCurrent
        "ic_playground_default_32" -> FeelGoodOutlined.IcPlaygroundDefault32
        "im_sq_m_mail" -> IllustrationsSquareMedium.ImSqMMail
        "im_sq_m_meal" -> IllustrationsSquareMedium.ImSqMMeal
        "ic_counter_default_32" -> FeelGoodOutlined.IcCounterDefault32
        "im_howto_order" -> IllustrationsHowTo.ImHowtoOrder
        "im_wide_points_warning" -> IllustrationsMisc.ImWidePointsWarning
        "ic_status_tick_20v2" -> Status.IcStatusTick20v2
        "ic_reward_returned_unburned_16" -> Rewards.IcRewardReturnedUnburned16
        "ic_fries_filled_32" -> MainFilled.IcFriesFilled32
        "im_sq_s_speaker" -> IlllusrationsSquareSmall.ImSqSSpeaker
        "ic_show_default_32" -> FeelGoodOutlined.IcShowDefault32
        "im_mop_pod_drive_thru_72_current" -> IllustrationsSquarePodTypeCurrent.ImMopPodDriveThru72Current
        "ic_meal_filled_32" -> FeelGoodFilled.IcMealFilled32
        "im_mop_pod_delivery_72_disabled_current" -> IllustrationsSquarePodTypeCurrent.ImMopPodDelivery72DisabledCurrent
        "im_card_mop_removal_revised" -> IllustrationsWideMop.ImCardMopRemovalRevised
        "ic_pause_filled" -> FeelGoodFilled.IcPauseFilled
        "im_mop_pod_table_service_family" -> IllustrationsSquarePodTypeCurrent.ImMopPodTableServiceFamily
        "ic_restaurant_default_32" -> FeelGoodOutlined.IcRestaurantDefault32
        "im_mds_wide_cancelled_current" -> IllustrationsWideMds.ImMdsWideCancelledCurrent
        "im_wide_scan_bar_deal" -> IllustrationsWideTutorials.ImWideScanBarDeal
        "im_sq_s_daypart_breakfast_inactive" -> IlllusrationsSquareSmall.ImSqSDaypartBreakfastInactive
        "mym_logo_light_et" -> MymcdIllustrationsEstonianEt.MymLogoLightEt
        "mym_logo_light_hu" -> MymcdIllustrationsHungarianHu.MymLogoLightHu
        "mym_logo_light_lt" -> MymcdIllustrationsLithuanianLt.MymLogoLightLt
        "mym_logo_light_lv" -> MymcdIllustrationsLatvianLv.MymLogoLightLv
        "mym_logo_light_pl" -> MymcdIllustrationsPolishPl.MymLogoLightPl
        "im_sq_s_daypart_breakfast" -> IlllusrationsSquareSmall.ImSqSDaypartBreakfast
        "ic_logo_default_32" -> MainOutlined.IcLogoDefault32
        "im_sq_m_pod_table_service" -> IllustrationsSquareMedium.ImSqMPodTableService
        "ic_phone_alt2_default_32" -> FeelGoodOutlined.IcPhoneAlt2Default32
        "mym_promo_wide_default" -> MymcdIllustrationsStandardDefaultStandardDefault.MymPromoWideDefault
        "im_mop_pod_order_confirmed_72_err_recovery" -> IllustrationsSquareMds.ImMopPodOrderConfirmed72ErrRecovery
        "ic_log_out_filled_32" -> FeelGoodFilled.IcLogOutFilled32
        "ic_local_sommerchancen_filled_32" -> MainLocalFilled.IcLocalSommerchancenFilled32
        "ic_map_filled_32" -> FeelGoodFilled.IcMapFilled32
        "im_wide_lock" -> IllustrationsWide.ImWideLock
        "im_wide_mail" -> IllustrationsWide.ImWideMail
        "ic_local_big_mac_bingo_default_32" -> MainLocalOutlined.IcLocalBigMacBingoDefault32
        "ic_calendar_filled_32" -> FeelGoodFilled.IcCalendarFilled32
        "ic_music_default_32" -> MainOutlined.IcMusicDefault32
        "ic_list_filled_32" -> FeelGoodFilled.IcListFilled32
        "ic_calendar_default_32" -> FeelGoodOutlined.IcCalendarDefault32
        "im_sq_s_drive_thru" -> IlllusrationsSquareSmall.ImSqSDriveThru
        "im_wide_scan_qr" -> IllustrationsWideTutorials.ImWideScanQr
        "map_pin_cluster_no_mobile_order_disabled_ios" -> MapPinsCluster.MapPinClusterNoMobileOrderDisabledIos
        "ic_food_default_32" -> MainOutlined.IcFoodDefault32
        "ic_delivery_filled_32" -> MainFilled.IcDeliveryFilled32
        "im_sq_m_notifications" -> IllustrationsSquareMedium.ImSqMNotifications
        "ic_information_default_32" -> MainOutlined.IcInformationDefault32
        "ic_recents_default_32" -> FeelGoodOutlined.IcRecentsDefault32
        "im_sq_m_pod_front_counter_current" -> IllustrationsSquareMedium.ImSqMPodFrontCounterCurrent
        "im_daypart_lunch_inactive_52_current" -> IlllusrationsMopDaypart.ImDaypartLunchInactive52Current
        "ic_refresh_default_32" -> FeelGoodOutlined.IcRefreshDefault32
        "im_sq_m_pod_table_service_current" -> IllustrationsSquareMedium.ImSqMPodTableServiceCurrent
        "im_sq_s_drive_thru_disabled_current" -> IlllusrationsSquarePodTypeSmallCurrent.ImSqSDriveThruDisabledCurrent
        "im_mds_square_cancelled" -> IllustrationsSquareMds.ImMdsSquareCancelled
        "im_daypart_breakfast_52_current" -> IlllusrationsMopDaypart.ImDaypartBreakfast52Current
        "ic_list_default_32" -> FeelGoodOutlined.IcListDefault32
        "ic_search_default_32" -> FeelGoodOutlined.IcSearchDefault32
        "ic_terms_filled_32" -> MainFilled.IcTermsFilled32
        "map_pin_ios_disabled" -> MapPinsSingle.MapPinIosDisabled
        "ic_location_filled_32" -> MainFilled.IcLocationFilled32
        "im_wide_restaurant" -> IllustrationsWide.ImWideRestaurant
        "im_wide_showngo" -> IllustrationsWideTutorials.ImWideShowngo
        "ic_deal_popular_16" -> DealBadgeIcons.IcDealPopular16
        "ic_a11y_filled_32" -> MainFilled.IcA11yFilled32
        "ic_accessibility_filled_32" -> FeelGoodFilled.IcAccessibilityFilled32
        "ic_bar_code_default_32" -> FeelGoodOutlined.IcBarCodeDefault32
        "ic_mcdelivery_default_32" -> MainOutlined.IcMcdeliveryDefault32
        "im_sq_m_magic_link" -> IllustrationsSquareMedium.ImSqMMagicLink
        "ic_local_advent_calendar_default_32" -> MainLocalOutlined.IcLocalAdventCalendarDefault32
        "ic_kiosk_default_32" -> FeelGoodOutlined.IcKioskDefault32
        "ic_generic_default_32" -> MainOutlined.IcGenericDefault32
        "ic_food_preference_default_32" -> MainOutlined.IcFoodPreferenceDefault32
        "ic_drive_thru_default_32" -> FeelGoodOutlined.IcDriveThruDefault32
        "im_sq_s_delivery_inactive" -> IlllusrationsSquareSmall.ImSqSDeliveryInactive
        "ic_payment_filled_32" -> FeelGoodFilled.IcPaymentFilled32
        "ic_location_default_32" -> MainOutlined.IcLocationDefault32
        "map_pin_cluster_no_mobile_order_default" -> MapPinsCluster.MapPinClusterNoMobileOrderDefault
        "mym_rewards_dark_default" -> MymcdIllustrationsStandardDefaultStandardDefault.MymRewardsDarkDefault
        "im_mds_wide_delivered" -> IllustrationsWideMds.ImMdsWideDelivered
        "ic_deal_flash_16" -> DealBadgeIcons.IcDealFlash16
        "mym_logo_ru_lv" -> MymcdIllustrationsLatvianRussianRuLv.MymLogoRuLv
        "im_mop_pod_drive_thru_speaker_72" -> IllustrationsSquarePodTypeCurrent.ImMopPodDriveThruSpeaker72
        "ic_football_filled_32" -> MainFilled.IcFootballFilled32
        "im_mds_wide_scheduled" -> IllustrationsWideMds.ImMdsWideScheduled
        "ic_delivery_instructions_alt2_default_32" -> FeelGoodOutlined.IcDeliveryInstructionsAlt2Default32
        "ic_local_easteregg_default_32" -> MainLocalOutlined.IcLocalEastereggDefault32
        "ic_local_easteregg_filled_32" -> MainLocalFilled.IcLocalEastereggFilled32
        "ic_charging_default_32" -> FeelGoodOutlined.IcChargingDefault32
        "ic_meet_outside_filled_32" -> FeelGoodFilled.IcMeetOutsideFilled32
        "ic_leave_at_door_filled_32" -> FeelGoodFilled.IcLeaveAtDoorFilled32
        "ic_payment_placeholder" -> PaymentIcons.IcPaymentPlaceholder
        "im_sq_err_recovery" -> IllustrationsSquareMedium.ImSqErrRecovery
        "ic_setting_filled_32" -> MainFilled.IcSettingFilled32
        "im_sq_s_tipping" -> IlllusrationsSquareSmall.ImSqSTipping
        "map_pin_cluster_disabled_ios" -> MapPinsCluster.MapPinClusterDisabledIos
        "ic_gift_card_default_32" -> MainOutlined.IcGiftCardDefault32
        "mym_rewards_light_default" -> MymcdIllustrationsStandardDefaultStandardDefault.MymRewardsLightDefault
        "im_sq_s_drive_thru_inactive" -> IlllusrationsSquareSmall.ImSqSDriveThruInactive
        "im_sq_m_delivery_bag_current" -> IllustrationsSquareMedium.ImSqMDeliveryBagCurrent
        "ic_kiosk_filled_32" -> FeelGoodFilled.IcKioskFilled32
        "mym_logo_light_ar_jo" -> MymcdIllustrationsArabicArJo.MymLogoLightArJo
        "mym_logo_light_ar_kw" -> MymcdIllustrationsArabicArKw.MymLogoLightArKw
        "mym_logo_light_ar_qa" -> MymcdIllustrationsArabicArQa.MymLogoLightArQa
        "mym_logo_light_fr_be" -> MymcdIllustrationsBelgiumFrenchFrBe.MymLogoLightFrBe
        "mym_logo_light_ka_ge" -> MymcdIllustrationsGeorgianKaGe.MymLogoLightKaGe
        "ic_local_campaign_humorspel_filled_32" -> MainLocalFilled.IcLocalCampaignHumorspelFilled32
        "mym_logo_light_nl_be" -> MymcdIllustrationsBelgiumDutchNlBe.MymLogoLightNlBe
        "ic_deal_local_16" -> DealBadgeIcons.IcDealLocal16
        "ic_curbside_filled_32" -> FeelGoodFilled.IcCurbsideFilled32
        "ic_delivery_default_32" -> MainOutlined.IcDeliveryDefault32
        "im_wide_err_removal" -> IllustrationsWideMop.ImWideErrRemoval
        "ic_single_item_hamburger_default_32" -> MainOutlined.IcSingleItemHamburgerDefault32
        "im_sq_s_delivery_done_inactive" -> IlllusrationsSquareSmall.ImSqSDeliveryDoneInactive
        "ic_meet_outside_default_32" -> FeelGoodOutlined.IcMeetOutsideDefault32
        "ic_social_media_x_32" -> SocialMediaPack.IcSocialMediaX32
        "ic_blocker_default_32" -> FeelGoodOutlined.IcBlockerDefault32
        "im_wide_scan_qr_deal" -> IllustrationsWideTutorials.ImWideScanQrDeal
        "im_wide_scan_qr_earn" -> IllustrationsWideTutorials.ImWideScanQrEarn
        "im_sq_s_rate_bad" -> IlllusrationsSquareSmall.ImSqSRateBad
        "ic_chevron_right" -> Status.IcChevronRight
        "ic_light_off_bulb_filled_32" -> MainFilled.IcLightOffBulbFilled32
        "ic_time_filled_32" -> FeelGoodFilled.IcTimeFilled32
        "ic_alert_filled_32" -> FeelGoodFilled.IcAlertFilled32
        "im_sq_s_delivery_scheduled_current" -> IlllusrationsSquarePodTypeSmallCurrent.ImSqSDeliveryScheduledCurrent
        "ic_link_directions_16" -> FeelGoodNavigation.IcLinkDirections16
        "ic_local_campaign_humorspel_default_32" -> MainLocalOutlined.IcLocalCampaignHumorspelDefault32
        "ic_blocker_filled_32" -> FeelGoodFilled.IcBlockerFilled32
        "ic_message_filled_32" -> MainFilled.IcMessageFilled32
        "ic_local_back2school_filled_32" -> MainLocalFilled.IcLocalBack2schoolFilled32
        "im_sq_m_deals" -> IllustrationsSquareMedium.ImSqMDeals
        "ic_curbside_default_32" -> FeelGoodOutlined.IcCurbsideDefault32
        "im_sq_m_legal" -> IllustrationsSquareMedium.ImSqMLegal
        "im_sq_m_login" -> IllustrationsSquareMedium.ImSqMLogin
        "ic_question_default_32" -> MainOutlined.IcQuestionDefault32
        "ic_message_default_32" -> MainOutlined.IcMessageDefault32
        "ic_keypad_default_32" -> FeelGoodOutlined.IcKeypadDefault32
        "ic_status_check" -> Status.IcStatusCheck
        "ic_privacy_alt2_filled_32" -> MainFilled.IcPrivacyAlt2Filled32
        "im_mop_pod_counter_singles" -> IllustrationsSquarePodTypeCurrent.ImMopPodCounterSingles
        "im_sq_s_counter_inactive" -> IlllusrationsSquareSmall.ImSqSCounterInactive
        "ic_status_alert_12" -> Status.IcStatusAlert12
        "ic_status_alert_16" -> Status.IcStatusAlert16
        "ic_status_alert_20" -> Status.IcStatusAlert20
        "map_pin_cluster_default" -> MapPinsCluster.MapPinClusterDefault
        "ic_social_media_snapchat_32" -> SocialMediaPack.IcSocialMediaSnapchat32
        "ic_chevron_down_default_32" -> FeelGoodNavigation.IcChevronDownDefault32
        "im_wide_local_deals" -> IllustrationsWide.ImWideLocalDeals
        "ic_hide_default_32" -> FeelGoodOutlined.IcHideDefault32
        "im_sq_m_err_generic" -> IllustrationsSquareErrors.ImSqMErrGeneric
        "ic_music_filled_32" -> MainFilled.IcMusicFilled32
        "ic_food_preference_filled_32" -> MainFilled.IcFoodPreferenceFilled32
        "ic_delivery_instructions_alt2_filled_32" -> FeelGoodFilled.IcDeliveryInstructionsAlt2Filled32
        "ic_ar_default_32" -> MainOutlined.IcArDefault32
        "im_wide_analytics" -> IllustrationsWide.ImWideAnalytics
        "im_sq_s_daypart_unch_inactive" -> IlllusrationsSquareSmall.ImSqSDaypartUnchInactive
        "ic_profile_default_32" -> MainOutlined.IcProfileDefault32
        "ic_order_location_green_32" -> OrderLocationIcons.IcOrderLocationGreen32
        "im_sq_m_delivered_fries_empty" -> IllustrationsSquareMedium.ImSqMDeliveredFriesEmpty
        "im_wide_err_payment_refused" -> IllustrationsWideMop.ImWideErrPaymentRefused
        "ic_chat_default_32" -> MainOutlined.IcChatDefault32
        "ic_address_default_32" -> FeelGoodOutlined.IcAddressDefault32
        "mym_rewards_light_et" -> MymcdIllustrationsEstonianEt.MymRewardsLightEt
        "mym_rewards_light_hu" -> MymcdIllustrationsHungarianHu.MymRewardsLightHu
        "mym_rewards_light_lt" -> MymcdIllustrationsLithuanianLt.MymRewardsLightLt
        "mym_rewards_light_lv" -> MymcdIllustrationsLatvianLv.MymRewardsLightLv
        "mym_rewards_light_pl" -> MymcdIllustrationsPolishPl.MymRewardsLightPl
        "im_wide_err_code_table_service" -> IllustrationsWide.ImWideErrCodeTableService
        "ic_privacy_filled_32" -> MainFilled.IcPrivacyFilled32
        "ic_local_halal_filled_32" -> MainLocalFilled.IcLocalHalalFilled32
        "im_sq_s_daypart_lunch" -> IlllusrationsSquareSmall.ImSqSDaypartLunch
        "im_sq_s_daypart_night" -> IlllusrationsSquareSmall.ImSqSDaypartNight
        "ic_local_snoozeloose_filled_32" -> MainLocalFilled.IcLocalSnoozelooseFilled32
        "im_mds_square_preparing_food" -> IllustrationsSquareMds.ImMdsSquarePreparingFood
        "ic_find_me_default_32" -> FeelGoodOutlined.IcFindMeDefault32
        "ic_order_location_32" -> OrderLocationIcons.IcOrderLocation32
        "im_sq_s_bag_inactive" -> IlllusrationsSquareSmall.ImSqSBagInactive
        "il_sq_puzzle_1" -> IlllusrationsPuzzles.IlSqPuzzle1
        "il_sq_puzzle_2" -> IlllusrationsPuzzles.IlSqPuzzle2
        "il_sq_puzzle_3" -> IlllusrationsPuzzles.IlSqPuzzle3
        "il_sq_puzzle_4" -> IlllusrationsPuzzles.IlSqPuzzle4
        "ic_local_big_mac_bingo_filled_32" -> MainLocalFilled.IcLocalBigMacBingoFilled32
        "ic_mcdelivery_filled_32" -> MainFilled.IcMcdeliveryFilled32
        "im_mds_wide_unavailable" -> IllustrationsWideMds.ImMdsWideUnavailable
        "map_pin_single_disabled_android" -> MapPinsSingle.MapPinSingleDisabledAndroid
        "im_mds_wide_cancelled" -> IllustrationsWideMds.ImMdsWideCancelled
        "ic_ar_filled_32" -> MainFilled.IcArFilled32
        "ic_social_media_linkedin_32" -> SocialMediaPack.IcSocialMediaLinkedin32
        "ic_link_arrow" -> FeelGoodNavigation.IcLinkArrow
        "ic_flash_filled_32" -> FeelGoodFilled.IcFlashFilled32
        "ic_region_default_32" -> MainOutlined.IcRegionDefault32
        "im_sq_m_pod_curbside_se_disabled" -> IllustrationsSquareMedium.ImSqMPodCurbsideSeDisabled
        "mym_rewards_light_ar_jo" -> MymcdIllustrationsArabicArJo.MymRewardsLightArJo
        "mym_rewards_light_ar_kw" -> MymcdIllustrationsArabicArKw.MymRewardsLightArKw
        "mym_rewards_light_ar_qa" -> MymcdIllustrationsArabicArQa.MymRewardsLightArQa
        "mym_gradient_right" -> GradientFills.MymGradientRight
        "mym_rewards_light_fr_be" -> MymcdIllustrationsBelgiumFrenchFrBe.MymRewardsLightFrBe
        "il_sq_s_timeout" -> IlllusrationsSquareSmall.IlSqSTimeout
        "im_sq_m_pod_table_service_singles" -> IllustrationsSquareMedium.ImSqMPodTableServiceSingles
        "mym_rewards_light_ka_ge" -> MymcdIllustrationsGeorgianKaGe.MymRewardsLightKaGe
        "mym_rewards_light_nl_be" -> MymcdIllustrationsBelgiumDutchNlBe.MymRewardsLightNlBe
        "mym_rewards_light_ru_lv" -> MymcdIllustrationsLatvianRussianRuLv.MymRewardsLightRuLv
        "ic_nav_list_default_32" -> FeelGoodNavigation.IcNavListDefault32
        "ic_outdoor_terrace_filled_32" -> FeelGoodFilled.IcOutdoorTerraceFilled32
        "im_sq_s_payment" -> IlllusrationsSquareSmall.ImSqSPayment
        "ic_meet_at_door_default_32" -> FeelGoodOutlined.IcMeetAtDoorDefault32
        "im_sq_s_delivery" -> IlllusrationsSquareSmall.ImSqSDelivery
        "im_daypart_breakfast_inactive_52_current" -> IlllusrationsMopDaypart.ImDaypartBreakfastInactive52Current
        "im_mds_wide_default_current" -> IllustrationsWideMds.ImMdsWideDefaultCurrent
        "ic_status_blocker_12" -> Status.IcStatusBlocker12
        "ic_status_blocker_16" -> Status.IcStatusBlocker16
        "ic_status_blocker_20" -> Status.IcStatusBlocker20
        "im_sq_m_placeholder" -> IllustrationsSquareMedium.ImSqMPlaceholder
        "ic_arch_card_filled_32" -> MainFilled.IcArchCardFilled32
        "ic_flash_default_32" -> FeelGoodOutlined.IcFlashDefault32
        "im_wide_mail_with_key" -> IllustrationsWide.ImWideMailWithKey
        "im_sq_s_delivery_cancelled_disabled_current" -> IlllusrationsSquarePodTypeSmallCurrent.ImSqSDeliveryCancelledDisabledCurrent
        "im_sq_m_local_deals_a" -> IllustrationsSquareMedium.ImSqMLocalDealsA
        "im_sq_m_local_deals_b" -> IllustrationsSquareMedium.ImSqMLocalDealsB
        "ic_phone_default_32" -> MainOutlined.IcPhoneDefault32
        "im_mop_pod_table_service_family_closed" -> IllustrationsSquarePodTypeCurrent.ImMopPodTableServiceFamilyClosed
        "im_mop_pod_counter_72_disabled_current" -> IllustrationsSquarePodTypeCurrent.ImMopPodCounter72DisabledCurrent
        "ic_payment_mastercard" -> PaymentIcons.IcPaymentMastercard
        "map_pin_no_mobile_order_restaurant_selected" -> MapPinsSelectedFilled.MapPinNoMobileOrderRestaurantSelected
        "mym_rewards_wide_ar_jo" -> MymcdIllustrationsArabicArJo.MymRewardsWideArJo
        "mym_rewards_wide_ar_kw" -> MymcdIllustrationsArabicArKw.MymRewardsWideArKw
        "mym_rewards_wide_ar_qa" -> MymcdIllustrationsArabicArQa.MymRewardsWideArQa
        "ic_transactions_filled_32" -> FeelGoodFilled.IcTransactionsFilled32
        "mym_rewards_wide_fr_be" -> MymcdIllustrationsBelgiumFrenchFrBe.MymRewardsWideFrBe
        "mym_rewards_wide_ka_ge" -> MymcdIllustrationsGeorgianKaGe.MymRewardsWideKaGe
        "mym_rewards_wide_nl_be" -> MymcdIllustrationsBelgiumDutchNlBe.MymRewardsWideNlBe
        "mym_rewards_wide_ru_lv" -> MymcdIllustrationsLatvianRussianRuLv.MymRewardsWideRuLv
        "ic_more_default_32" -> MainOutlined.IcMoreDefault32
        "ic_leave_at_door_default_32" -> FeelGoodOutlined.IcLeaveAtDoorDefault32
        "ic_reward_default_16" -> Rewards.IcRewardDefault16
        "im_mop_pod_drive_thru_72_disabled_current" -> IllustrationsSquarePodTypeCurrent.ImMopPodDriveThru72DisabledCurrent
        "ic_status_selected_12" -> Status.IcStatusSelected12
        "ic_status_selected_16" -> Status.IcStatusSelected16
        "ic_status_selected_20" -> Status.IcStatusSelected20
        "im_wide_err_server_timeout" -> IllustrationsWideErrors.ImWideErrServerTimeout
        "ic_hide_filled_32" -> FeelGoodFilled.IcHideFilled32
        "ic_profile_filled_32" -> MainFilled.IcProfileFilled32
        "ic_arrow_right_default_32" -> FeelGoodNavigation.IcArrowRightDefault32
        "ic_find_me_ios_default_32" -> FeelGoodOutlined.IcFindMeIosDefault32
        "ic_delivery_instructions_filled_32" -> FeelGoodFilled.IcDeliveryInstructionsFilled32
        "im_sq_m_coins_products" -> IllustrationsSquareMedium.ImSqMCoinsProducts
        "ic_recurring_default_32" -> FeelGoodOutlined.IcRecurringDefault32
        "im_sq_s_staff_inactive" -> IlllusrationsSquareSmall.ImSqSStaffInactive
        "im_howto_pickup" -> IllustrationsHowTo.ImHowtoPickup
        "im_mop_pod_curbside_se_72_current" -> IllustrationsSquarePodTypeCurrent.ImMopPodCurbsideSe72Current
        "ic_local_monopoly_filled_32" -> MainLocalFilled.IcLocalMonopolyFilled32
        "ic_payment_klarna" -> PaymentIcons.IcPaymentKlarna
        "ic_playground_filled_32" -> FeelGoodFilled.IcPlaygroundFilled32
        "ic_counter_filled_32" -> FeelGoodFilled.IcCounterFilled32
        "ic_logo_filled_32" -> MainFilled.IcLogoFilled32
        "ic_phone_alt2_filled_32" -> FeelGoodFilled.IcPhoneAlt2Filled32
        "map_pin_restaurant_selected" -> MapPinsSelectedFilled.MapPinRestaurantSelected
        "im_sq_m_points" -> IllustrationsSquareMedium.ImSqMPoints
        "ic_table_service_default_32" -> FeelGoodOutlined.IcTableServiceDefault32
        "im_sq_m_bag_celebration_confetti" -> IllustrationsSquareMedium.ImSqMBagCelebrationConfetti
        "im_sq_m_err_server_timeout" -> IllustrationsSquareErrors.ImSqMErrServerTimeout
        "ic_link_external_link_16" -> FeelGoodNavigation.IcLinkExternalLink16
        "im_wide_coins_meal" -> IllustrationsWideTutorials.ImWideCoinsMeal
        "im_wide_deal_not_available" -> IllustrationsWideErrors.ImWideDealNotAvailable
        "im_mop_pod_counter_family_closed" -> IllustrationsSquarePodTypeCurrent.ImMopPodCounterFamilyClosed
        "im_sq_m_reward" -> IllustrationsSquareMedium.ImSqMReward
        "im_campaign_not_available_in_market" -> IllustrationsWideErrors.ImCampaignNotAvailableInMarket
        "ic_wi_fi_default_32" -> FeelGoodOutlined.IcWiFiDefault32
        "ic_point_balance_down_16" -> PointBalance.IcPointBalanceDown16
        "ic_social_media_youtube_32" -> SocialMediaPack.IcSocialMediaYoutube32
        "ic_filter_active_32" -> FeelGoodMonochrome.IcFilterActive32
        "ic_discover_default_32" -> MainOutlined.IcDiscoverDefault32
        "im_mds_wide_processing_order" -> IllustrationsWideMds.ImMdsWideProcessingOrder
        "im_sq_m_points_warning" -> IllustrationsMisc.ImSqMPointsWarning
        "ic_chevron_right_default_32" -> FeelGoodNavigation.IcChevronRightDefault32
        "ic_drive_thru_filled_32" -> FeelGoodFilled.IcDriveThruFilled32
        "im_sq_s_delivery_cancelled_current" -> IlllusrationsSquarePodTypeSmallCurrent.ImSqSDeliveryCancelledCurrent
        "ic_delivery_instructions_default_32" -> FeelGoodOutlined.IcDeliveryInstructionsDefault32
        "ic_phone_filled_32" -> MainFilled.IcPhoneFilled32
        "ic_recurring_filled_32" -> FeelGoodFilled.IcRecurringFilled32
        "mym_logo_dark_et" -> MymcdIllustrationsEstonianEt.MymLogoDarkEt
        "mym_logo_dark_hu" -> MymcdIllustrationsHungarianHu.MymLogoDarkHu
        "mym_logo_dark_lt" -> MymcdIllustrationsLithuanianLt.MymLogoDarkLt
        "mym_logo_dark_lv" -> MymcdIllustrationsLatvianLv.MymLogoDarkLv
        "mym_logo_dark_pl" -> MymcdIllustrationsPolishPl.MymLogoDarkPl
        "im_wide_background_permission" -> IllustrationsWide.ImWideBackgroundPermission
        "im_sq_delivery_scheduled_inactive" -> IlllusrationsSquareSmall.ImSqDeliveryScheduledInactive
        "im_sq_s_pickup_inactive" -> IlllusrationsSquareSmall.ImSqSPickupInactive
        "ic_briefcase_filled_32" -> MainFilled.IcBriefcaseFilled32
        "im_sq_s_table_service" -> IlllusrationsSquareSmall.ImSqSTableService
        "im_sq_m_pod_front_counter" -> IllustrationsSquareMedium.ImSqMPodFrontCounter
        "ic_language_filled_32" -> FeelGoodFilled.IcLanguageFilled32
        "ic_timer_default_32" -> FeelGoodMonochrome.IcTimerDefault32
        "im_sq_m_err_jailbreak" -> IllustrationsSquareErrors.ImSqMErrJailbreak
        "im_error_mop_card_expired_revised" -> IllustrationsWideMop.ImErrorMopCardExpiredRevised
        "im_wide_qr_numeric" -> IllustrationsWideTutorials.ImWideQrNumeric
        "ic_payment_google_pay" -> PaymentIcons.IcPaymentGooglePay
        "ic_student_filled_32" -> MainFilled.IcStudentFilled32
        "im_wide_tableservice_unavailable" -> IllustrationsWideErrors.ImWideTableserviceUnavailable
        "im_wide_lock_open_key" -> IllustrationsWide.ImWideLockOpenKey
        else -> null
      }

    /**
     * Being sealed, a `when` over FeelGoodFilled can be exhaustive without an else branch, so
     * adding an object here makes such checks fail to compile until they handle it.
     */
    sealed interface FeelGoodFilled : Asset {
        data object IcPhoneAlt2Filled32 : FeelGoodFilled {
            /**
             * Each name repeats its drawable's resource name exactly, so renaming a drawable means
             * changing both properties together.
             */
            override val name: String = "ic_phone_alt2_filled_32"
            override val resourceId: Int = R.drawable.ic_phone_alt2_filled_32
        }
        /**
         * The data object's toString gives "IcPlayFilled", not the name value, so use name when
         * the resource string is wanted.
         */
        data object IcPlayFilled : FeelGoodFilled {
            override val name: String = "ic_play_filled"
            override val resourceId: Int = R.drawable.ic_play_filled
        }
        data object IcPlaygroundFilled32 : FeelGoodFilled {
            override val name: String = "ic_playground_filled_32"
            override val resourceId: Int = R.drawable.ic_playground_filled_32
        }
        data object IcQrCodeFilled32 : FeelGoodFilled {
            override val name: String = "ic_qr_code_filled_32"
            override val resourceId: Int = R.drawable.ic_qr_code_filled_32
        }
        data object IcRecentsFilled32 : FeelGoodFilled {
            override val name: String = "ic_recents_filled_32"
            override val resourceId: Int = R.drawable.ic_recents_filled_32
        }
        data object IcRecurringFilled32 : FeelGoodFilled {
            override val name: String = "ic_recurring_filled_32"
            override val resourceId: Int = R.drawable.ic_recurring_filled_32
        }
        data object IcRestaurantFilled32 : FeelGoodFilled {
            override val name: String = "ic_restaurant_filled_32"
            override val resourceId: Int = R.drawable.ic_restaurant_filled_32
        }
        data object IcSearchFilled32 : FeelGoodFilled {
            override val name: String = "ic_search_filled_32"
            override val resourceId: Int = R.drawable.ic_search_filled_32
        }
        data object IcShowFilled32 : FeelGoodFilled {
            override val name: String = "ic_show_filled_32"
            override val resourceId: Int = R.drawable.ic_show_filled_32
        }
        data object IcTableServiceFilled32 : FeelGoodFilled {
            override val name: String = "ic_table_service_filled_32"
            override val resourceId: Int = R.drawable.ic_table_service_filled_32
        }
        data object IcTimeFilled32 : FeelGoodFilled {
            override val name: String = "ic_time_filled_32"
            override val resourceId: Int = R.drawable.ic_time_filled_32
        }
        data object IcTransactionsFilled32 : FeelGoodFilled {
            override val name: String = "ic_transactions_filled_32"
            override val resourceId: Int = R.drawable.ic_transactions_filled_32
        }
        data object IcVoiceFilled32 : FeelGoodFilled {
            override val name: String = "ic_voice_filled_32"
            override val resourceId: Int = R.drawable.ic_voice_filled_32
        }
        data object IcWalkThruFilled32 : FeelGoodFilled {
            override val name: String = "ic_walk_thru_filled_32"
            override val resourceId: Int = R.drawable.ic_walk_thru_filled_32
        }
        /**
         * A data object has one instance, and its toString returns the object name, e.g.
         * "IcWiFiFilled32", which is not the same as name.
         */
        data object IcWiFiFilled32 : FeelGoodFilled {
            /**
             * Each name is spelled exactly like the drawable it points to, so the name and
             * resourceId must be renamed together to keep that match.
             */
            override val resourceId = R.drawable.ic_wi_fi_filled_32
            override val name = "ic_wi_fi_filled_32"
        }
        data object IcBarCodeFilled32 : FeelGoodFilled {
            override val name: String = "ic_bar_code_filled_32"
            override val resourceId: Int = R.drawable.ic_bar_code_filled_32
        }
        data object IcBagFilled32 : FeelGoodFilled {
            override val name: String = "ic_bag_filled_32"
            override val resourceId: Int = R.drawable.ic_bag_filled_32
        }
        data object IcKeypadFilled32 : FeelGoodFilled {
            override val name: String = "ic_keypad_filled_32"
            override val resourceId: Int = R.drawable.ic_keypad_filled_32
        }
        data object IcChargingFilled32 : FeelGoodFilled {
            override val name: String = "ic_charging_filled_32"
            override val resourceId: Int = R.drawable.ic_charging_filled_32
        }
        data object IcAddressFilled32 : FeelGoodFilled {
            override val name: String = "ic_address_filled_32"
            override val resourceId: Int = R.drawable.ic_address_filled_32
        }
        data object IcColdKioskFilled32 : FeelGoodFilled {
            override val name: String = "ic_cold_kiosk_filled_32"
            override val resourceId: Int = R.drawable.ic_cold_kiosk_filled_32
        }
        data object IcEatInFilled32 : FeelGoodFilled {
            override val name: String = "ic_eat_in_filled_32"
            override val resourceId: Int = R.drawable.ic_eat_in_filled_32
        }
        data object IcCheckFilled32 : FeelGoodFilled {
            override val name: String = "ic_check_filled_32"
            override val resourceId: Int = R.drawable.ic_check_filled_32
        }
        data object IcMeetAtDoorFilled32 : FeelGoodFilled {
            override val name: String = "ic_meet_at_door_filled_32"
            override val resourceId: Int = R.drawable.ic_meet_at_door_filled_32
        }
        data object IcFindMeIosFilled32 : FeelGoodFilled {
            override val name: String = "ic_find_me_ios_filled_32"
            override val resourceId: Int = R.drawable.ic_find_me_ios_filled_32
        }
        data object IcFindMeFilled32 : FeelGoodFilled {
            override val name: String = "ic_find_me_filled_32"
            override val resourceId: Int = R.drawable.ic_find_me_filled_32
        }
        data object IcEditFilled32 : FeelGoodFilled {
            override val name: String = "ic_edit_filled_32"
            override val resourceId: Int = R.drawable.ic_edit_filled_32
        }
        data object IcMccafeFilled32 : FeelGoodFilled {
            override val name: String = "ic_mccafe_filled_32"
            override val resourceId: Int = R.drawable.ic_mccafe_filled_32
        }
        data object IcMealFilled32 : FeelGoodFilled {
            override val name: String = "ic_meal_filled_32"
            override val resourceId: Int = R.drawable.ic_meal_filled_32
        }
        data object IcPauseFilled : FeelGoodFilled {
            override val name: String = "ic_pause_filled"
            override val resourceId: Int = R.drawable.ic_pause_filled
        }
        data object IcLogOutFilled32 : FeelGoodFilled {
            override val name: String = "ic_log_out_filled_32"
            override val resourceId: Int = R.drawable.ic_log_out_filled_32
        }
        data object IcMapFilled32 : FeelGoodFilled {
            override val name: String = "ic_map_filled_32"
            override val resourceId: Int = R.drawable.ic_map_filled_32
        }
        data object IcCalendarFilled32 : FeelGoodFilled {
            override val name: String = "ic_calendar_filled_32"
            override val resourceId: Int = R.drawable.ic_calendar_filled_32
        }
        data object IcListFilled32 : FeelGoodFilled {
            override val name: String = "ic_list_filled_32"
            override val resourceId: Int = R.drawable.ic_list_filled_32
        }
        data object IcAccessibilityFilled32 : FeelGoodFilled {
            override val name: String = "ic_accessibility_filled_32"
            override val resourceId: Int = R.drawable.ic_accessibility_filled_32
        }
        data object IcPaymentFilled32 : FeelGoodFilled {
            override val name: String = "ic_payment_filled_32"
            override val resourceId: Int = R.drawable.ic_payment_filled_32
        }
        data object IcMeetOutsideFilled32 : FeelGoodFilled {
            override val name: String = "ic_meet_outside_filled_32"
            override val resourceId: Int = R.drawable.ic_meet_outside_filled_32
        }
        data object IcLeaveAtDoorFilled32 : FeelGoodFilled {
            override val name: String = "ic_leave_at_door_filled_32"
            override val resourceId: Int = R.drawable.ic_leave_at_door_filled_32
        }
        data object IcKioskFilled32 : FeelGoodFilled {
            override val name: String = "ic_kiosk_filled_32"
            override val resourceId: Int = R.drawable.ic_kiosk_filled_32
        }
        data object IcCurbsideFilled32 : FeelGoodFilled {
            override val name: String = "ic_curbside_filled_32"
            override val resourceId: Int = R.drawable.ic_curbside_filled_32
        }
        data object IcAlertFilled32 : FeelGoodFilled {
            override val name: String = "ic_alert_filled_32"
            override val resourceId: Int = R.drawable.ic_alert_filled_32
        }
        data object IcBlockerFilled32 : FeelGoodFilled {
            override val name: String = "ic_blocker_filled_32"
            override val resourceId: Int = R.drawable.ic_blocker_filled_32
        }
        data object IcDeliveryInstructionsAlt2Filled32 : FeelGoodFilled {
            override val name: String = "ic_delivery_instructions_alt2_filled_32"
            override val resourceId: Int = R.drawable.ic_delivery_instructions_alt2_filled_32
        }
        data object IcFlashFilled32 : FeelGoodFilled {
            override val name: String = "ic_flash_filled_32"
            override val resourceId: Int = R.drawable.ic_flash_filled_32
        }
        data object IcOutdoorTerraceFilled32 : FeelGoodFilled {
            override val name: String = "ic_outdoor_terrace_filled_32"
            override val resourceId: Int = R.drawable.ic_outdoor_terrace_filled_32
        }
        data object IcHideFilled32 : FeelGoodFilled {
            override val name: String = "ic_hide_filled_32"
            override val resourceId: Int = R.drawable.ic_hide_filled_32
        }
        data object IcDeliveryInstructionsFilled32 : FeelGoodFilled {
            override val name: String = "ic_delivery_instructions_filled_32"
            override val resourceId: Int = R.drawable.ic_delivery_instructions_filled_32
        }
        data object IcCounterFilled32 : FeelGoodFilled {
            override val name: String = "ic_counter_filled_32"
            override val resourceId: Int = R.drawable.ic_counter_filled_32
        }
        data object IcDriveThruFilled32 : FeelGoodFilled {
            override val name: String = "ic_drive_thru_filled_32"
            override val resourceId: Int = R.drawable.ic_drive_thru_filled_32
        }
        data object IcLanguageFilled32 : FeelGoodFilled {
            override val name: String = "ic_language_filled_32"
            override val resourceId: Int = R.drawable.ic_language_filled_32
        }
    }

    /**
     * An object belongs to only one of these sealed groups, so it shows up only in when
     * expressions over that group.
     */
    sealed interface FeelGoodMonochrome : Asset {
        data object IcCopyDefault32 : FeelGoodMonochrome {
            override val resourceId = R.drawable.ic_copy_default_32
            override val name = "ic_copy_default_32"
        }
        data object IcDirectionsDefault32 : FeelGoodMonochrome {
            override val resourceId = R.drawable.ic_directions_default_32
            override val name = "ic_directions_default_32"
        }
        data object IcFilterActive32 : FeelGoodMonochrome {
            override val resourceId = R.drawable.ic_filter_active_32
            override val name = "ic_filter_active_32"
        }
        data object IcFindMeAndroidDefault32 : FeelGoodMonochrome {
            override val resourceId = R.drawable.ic_find_me_android_default_32
            override val name = "ic_find_me_android_default_32"
        }
        data object IcFindMeAndroidNoPermission32 : FeelGoodMonochrome {
            override val resourceId = R.drawable.ic_find_me_android_no_permission_32
            override val name = "ic_find_me_android_no_permission_32"
        }
        data object IcFindMeIosNoPermission32 : FeelGoodMonochrome {
            override val resourceId = R.drawable.ic_find_me_ios_no_permission_32
            override val name = "ic_find_me_ios_no_permission_32"
        }
        data object IcListSearchDefault32 : FeelGoodMonochrome {
            override val resourceId = R.drawable.ic_list_search_default_32
            override val name = "ic_list_search_default_32"
        }
        data object IcTimerDefault32 : FeelGoodMonochrome {
            override val resourceId = R.drawable.ic_timer_default_32
            override val name = "ic_timer_default_32"
        }
        data object IcTrashDefault32 : FeelGoodMonochrome {
            override val resourceId = R.drawable.ic_trash_default_32
            override val name = "ic_trash_default_32"
        }
    }

    sealed interface FeelGoodNavigation : Asset {
        data object IcAddDefault32 : FeelGoodNavigation {
            override val resourceId = R.drawable.ic_add_default_32
            override val name = "ic_add_default_32"
        }
        data object IcArrowLeftDefault32 : FeelGoodNavigation {
            override val resourceId = R.drawable.ic_arrow_left_default_32
            override val name = "ic_arrow_left_default_32"
        }
        data object IcArrowRightDefault32 : FeelGoodNavigation {
            override val resourceId = R.drawable.ic_arrow_right_default_32
            override val name = "ic_arrow_right_default_32"
        }
        data object IcArrowUpLeftDefault32 : FeelGoodNavigation {
            override val resourceId = R.drawable.ic_arrow_up_left_default_32
            override val name = "ic_arrow_up_left_default_32"
        }
        data object IcChevronLeftDefault32 : FeelGoodNavigation {
            override val name: String = "ic_chevron_left_default_32"
            override val resourceId: Int = R.drawable.ic_chevron_left_default_32
        }
        data object IcChevronUpDefault32 : FeelGoodNavigation {
            override val name: String = "ic_chevron_up_default_32"
            override val resourceId: Int = R.drawable.ic_chevron_up_default_32
        }
        data object IcHamburgerDefault32 : FeelGoodNavigation {
            override val name: String = "ic_hamburger_default_32"
            override val resourceId: Int = R.drawable.ic_hamburger_default_32
        }
        data object IcExternalLinkDefault32 : FeelGoodNavigation {
            override val name: String = "ic_external_link_default_32"
            override val resourceId: Int = R.drawable.ic_external_link_default_32
        }
        data object IcCloseDefault32 : FeelGoodNavigation {
            override val name: String = "ic_close_default_32"
            override val resourceId: Int = R.drawable.ic_close_default_32
        }
        data object IcRemoveDefault32 : FeelGoodNavigation {
            override val name: String = "ic_remove_default_32"
            override val resourceId: Int = R.drawable.ic_remove_default_32
        }
        data object IcLinkDirections16 : FeelGoodNavigation {
            override val name: String = "ic_link_directions_16"
            override val resourceId: Int = R.drawable.ic_link_directions_16
        }
        data object IcChevronDownDefault32 : FeelGoodNavigation {
            override val name: String = "ic_chevron_down_default_32"
            override val resourceId: Int = R.drawable.ic_chevron_down_default_32
        }
        data object IcLinkArrow : FeelGoodNavigation {
            override val name: String = "ic_link_arrow"
            override val resourceId: Int = R.drawable.ic_link_arrow
        }
        data object IcNavListDefault32 : FeelGoodNavigation {
            override val name: String = "ic_nav_list_default_32"
            override val resourceId: Int = R.drawable.ic_nav_list_default_32
        }
        data object IcLinkExternalLink16 : FeelGoodNavigation {
            override val name: String = "ic_link_external_link_16"
            override val resourceId: Int = R.drawable.ic_link_external_link_16
        }
        data object IcChevronRightDefault32 : FeelGoodNavigation {
            override val name: String = "ic_chevron_right_default_32"
            override val resourceId: Int = R.drawable.ic_chevron_right_default_32
        }
    }

	/**
	 * Sealed, so a when over FeelGoodOutlined can be exhaustive without an else branch; adding an
	 * icon here forces every such when to handle it.
	 */
	sealed interface FeelGoodOutlined: Asset {
		/**
		 * As a data object, toString returns the Kotlin identifier, such as IcAlertDefault32, not
		 * the snake_case name below.
		 */
		data object IcAlertDefault32: FeelGoodOutlined {
			/**
			 * The name repeats the drawable's resource name. Renaming the drawable breaks the R
			 * reference at compile time but leaves this string stale, so change both together.
			 */
			override val name = "ic_alert_default_32"
			/**
			 * Generated R ids can differ between builds, so name is the value that stays fixed
			 * across builds.
			 */
			private val drawableId = R.drawable.ic_alert_default_32
			override val resourceId = drawableId
		}
		data object IcBagDefault32: FeelGoodOutlined {
			override val name = "ic_bag_default_32"
			private val drawableId = R.drawable.ic_bag_default_32
			override val resourceId = drawableId
		}
		data object IcBarCodeDefault32: FeelGoodOutlined {
			override val name = "ic_bar_code_default_32"
			private val drawableId = R.drawable.ic_bar_code_default_32
			override val resourceId = drawableId
		}
		data object IcBlockerDefault32: FeelGoodOutlined {
			override val name = "ic_blocker_default_32"
			private val drawableId = R.drawable.ic_blocker_default_32
			override val resourceId = drawableId
		}
		data object IcCalendarDefault32: FeelGoodOutlined {
			override val name = "ic_calendar_default_32"
			private val drawableId = R.drawable.ic_calendar_default_32
			override val resourceId = drawableId
		}
		data object IcChargingDefault32: FeelGoodOutlined {
			override val name = "ic_charging_default_32"
			private val drawableId = R.drawable.ic_charging_default_32
			override val resourceId = drawableId
		}
		data object IcCheckDefault32: FeelGoodOutlined {
			override val name = "ic_check_default_32"
			private val drawableId = R.drawable.ic_check_default_32
			override val resourceId = drawableId
		}
		data object IcColdKioskDefault32: FeelGoodOutlined {
			override val name = "ic_cold_kiosk_default_32"
			private val drawableId = R.drawable.ic_cold_kiosk_default_32
			override val resourceId = drawableId
		}
		data object IcCounterDefault32: FeelGoodOutlined {
			override val name = "ic_counter_default_32"
			private val drawableId = R.drawable.ic_counter_default_32
			override val resourceId = drawableId
		}
		data object IcCurbsideDefault32: FeelGoodOutlined {
			override val name = "ic_curbside_default_32"
			private val drawableId = R.drawable.ic_curbside_default_32
			override val resourceId = drawableId
		}
		data object IcDeliveryInstructionsAlt2Default32: FeelGoodOutlined {
			override val name = "ic_delivery_instructions_alt2_default_32"
			private val drawableId = R.drawable.ic_delivery_instructions_alt2_default_32
			override val resourceId = drawableId
		}
		data object IcDeliveryInstructionsDefault32: FeelGoodOutlined {
			override val name = "ic_delivery_instructions_default_32"
			private val drawableId = R.drawable.ic_delivery_instructions_default_32
			override val resourceId = drawableId
		}
		data object IcDriveThruDefault32: FeelGoodOutlined {
			override val name = "ic_drive_thru_default_32"
			private val drawableId = R.drawable.ic_drive_thru_default_32
			override val resourceId = drawableId
		}
		data object IcEatInDefault32: FeelGoodOutlined {
			override val name = "ic_eat_in_default_32"
			private val drawableId = R.drawable.ic_eat_in_default_32
			override val resourceId = drawableId
		}
        data object IcVoiceDefault32 : FeelGoodOutlined {
            override val name: String = "ic_voice_default_32"
            override val resourceId: Int = R.drawable.ic_voice_default_32
        }
        data object IcAccessibilityDefault32 : FeelGoodOutlined {
            override val name: String = "ic_accessibility_default_32"
            override val resourceId: Int = R.drawable.ic_accessibility_default_32
        }
        data object IcOutdoorTerraceDefault32 : FeelGoodOutlined {
            override val name: String = "ic_outdoor_terrace_default_32"
            override val resourceId: Int = R.drawable.ic_outdoor_terrace_default_32
        }
        data object IcTransactionsDefault32 : FeelGoodOutlined {
            override val name: String = "ic_transactions_default_32"
            override val resourceId: Int = R.drawable.ic_transactions_default_32
        }
        data object IcWalkThruDefault32 : FeelGoodOutlined {
            override val name: String = "ic_walk_thru_default_32"
            override val resourceId: Int = R.drawable.ic_walk_thru_default_32
        }
        data object IcLanguageDefault32 : FeelGoodOutlined {
            override val name: String = "ic_language_default_32"
            override val resourceId: Int = R.drawable.ic_language_default_32
        }
        data object IcQrCodeDefault32 : FeelGoodOutlined {
            override val name: String = "ic_qr_code_default_32"
            override val resourceId: Int = R.drawable.ic_qr_code_default_32
        }
        data object IcMccafeDefault32 : FeelGoodOutlined {
            override val name: String = "ic_mccafe_default_32"
            override val resourceId: Int = R.drawable.ic_mccafe_default_32
        }
        data object IcTimeDefault32 : FeelGoodOutlined {
            override val name: String = "ic_time_default_32"
            override val resourceId: Int = R.drawable.ic_time_default_32
        }
        data object IcLogOutDefault32 : FeelGoodOutlined {
            override val name: String = "ic_log_out_default_32"
            override val resourceId: Int = R.drawable.ic_log_out_default_32
        }
        data object IcMealDefault32 : FeelGoodOutlined {
            override val name: String = "ic_meal_default_32"
            override val resourceId: Int = R.drawable.ic_meal_default_32
        }
        data object IcEditDefault32 : FeelGoodOutlined {
            override val name: String = "ic_edit_default_32"
            override val resourceId: Int = R.drawable.ic_edit_default_32
        }
        data object IcMapDefault32 : FeelGoodOutlined {
            override val name: String = "ic_map_default_32"
            override val resourceId: Int = R.drawable.ic_map_default_32
        }
        data object IcPaymentDefault32 : FeelGoodOutlined {
            override val name: String = "ic_payment_default_32"
            override val resourceId: Int = R.drawable.ic_payment_default_32
        }
        data object IcPlaygroundDefault32 : FeelGoodOutlined {
            override val name: String = "ic_playground_default_32"
            override val resourceId: Int = R.drawable.ic_playground_default_32
        }
        data object IcShowDefault32 : FeelGoodOutlined {
            override val name: String = "ic_show_default_32"
            override val resourceId: Int = R.drawable.ic_show_default_32
        }
        data object IcRestaurantDefault32 : FeelGoodOutlined {
            override val name: String = "ic_restaurant_default_32"
            override val resourceId: Int = R.drawable.ic_restaurant_default_32
        }
        data object IcPhoneAlt2Default32 : FeelGoodOutlined {
            override val name: String = "ic_phone_alt2_default_32"
            override val resourceId: Int = R.drawable.ic_phone_alt2_default_32
        }
        data object IcRecentsDefault32 : FeelGoodOutlined {
            override val name: String = "ic_recents_default_32"
            override val resourceId: Int = R.drawable.ic_recents_default_32
        }
        data object IcRefreshDefault32 : FeelGoodOutlined {
            override val name: String = "ic_refresh_default_32"
            override val resourceId: Int = R.drawable.ic_refresh_default_32
        }
        data object IcListDefault32 : FeelGoodOutlined {
            override val name: String = "ic_list_default_32"
            override val resourceId: Int = R.drawable.ic_list_default_32
        }
        data object IcSearchDefault32 : FeelGoodOutlined {
            override val name: String = "ic_search_default_32"
            override val resourceId: Int = R.drawable.ic_search_default_32
        }
        data object IcKioskDefault32 : FeelGoodOutlined {
            override val name: String = "ic_kiosk_default_32"
            override val resourceId: Int = R.drawable.ic_kiosk_default_32
        }
        data object IcMeetOutsideDefault32 : FeelGoodOutlined {
            override val name: String = "ic_meet_outside_default_32"
            override val resourceId: Int = R.drawable.ic_meet_outside_default_32
        }
        data object IcKeypadDefault32 : FeelGoodOutlined {
            override val name: String = "ic_keypad_default_32"
            override val resourceId: Int = R.drawable.ic_keypad_default_32
        }
        data object IcHideDefault32 : FeelGoodOutlined {
            override val name: String = "ic_hide_default_32"
            override val resourceId: Int = R.drawable.ic_hide_default_32
        }
        data object IcAddressDefault32 : FeelGoodOutlined {
            override val name: String = "ic_address_default_32"
            override val resourceId: Int = R.drawable.ic_address_default_32
        }
        data object IcFindMeDefault32 : FeelGoodOutlined {
            override val name: String = "ic_find_me_default_32"
            override val resourceId: Int = R.drawable.ic_find_me_default_32
        }
        data object IcMeetAtDoorDefault32 : FeelGoodOutlined {
            override val name: String = "ic_meet_at_door_default_32"
            override val resourceId: Int = R.drawable.ic_meet_at_door_default_32
        }
        data object IcFlashDefault32 : FeelGoodOutlined {
            override val name: String = "ic_flash_default_32"
            override val resourceId: Int = R.drawable.ic_flash_default_32
        }
        data object IcLeaveAtDoorDefault32 : FeelGoodOutlined {
            override val name: String = "ic_leave_at_door_default_32"
            override val resourceId: Int = R.drawable.ic_leave_at_door_default_32
        }
        data object IcFindMeIosDefault32 : FeelGoodOutlined {
            override val name: String = "ic_find_me_ios_default_32"
            override val resourceId: Int = R.drawable.ic_find_me_ios_default_32
        }
        data object IcRecurringDefault32 : FeelGoodOutlined {
            override val name: String = "ic_recurring_default_32"
            override val resourceId: Int = R.drawable.ic_recurring_default_32
        }
        data object IcTableServiceDefault32 : FeelGoodOutlined {
            override val name: String = "ic_table_service_default_32"
            override val resourceId: Int = R.drawable.ic_table_service_default_32
        }
        data object IcWiFiDefault32 : FeelGoodOutlined {
            override val name: String = "ic_wi_fi_default_32"
            override val resourceId: Int = R.drawable.ic_wi_fi_default_32
        }
	}

    /**
     * Each member is a data object, so there is one instance per flag, and its toString gives the
     * object name such as "FlagAr", not the name property. Code that needs the drawable's name
     * should read name.
     */
    interface Flags : Asset {
        /**
         * ### `R drawable flag_ar`
         */
        data object FlagAr : Flags {
            /**
             * The id is read once, when the object is first used, and kept for the object's
             * lifetime.
             */
            override val resourceId: Int = R.drawable.flag_ar
            /**
             * name repeats the drawable's entry name from resourceId, here "flag_ar" for
             * R.drawable.flag_ar. Nothing ties the two together, so renaming a drawable means
             * changing both lines in that object.
             */
            override val name: String
                get() = "flag_ar"
        }
        /**
         * ### `R drawable flag_as`
         */
        data object FlagAs : Flags {
            /**
             * Every object below follows the same pairing of id and matching name string. A new
             * flag should keep that pairing.
             */
            override val resourceId: Int = R.drawable.flag_as
            override val name: String
                get() = "flag_as"
        }
        /**
         * ### `R drawable flag_at`
         */
        data object FlagAt : Flags {
            override val resourceId: Int = R.drawable.flag_at
            override val name: String
                get() = "flag_at"
        }
        /**
         * ### `R drawable flag_au`
         */
        data object FlagAu : Flags {
            override val resourceId: Int = R.drawable.flag_au
            override val name: String
                get() = "flag_au"
        }
        /**
         * ### `R drawable flag_aw`
         */
        data object FlagAw : Flags {
            override val resourceId: Int = R.drawable.flag_aw
            override val name: String
                get() = "flag_aw"
        }
        /**
         * ### `R drawable flag_ax`
         */
        data object FlagAx : Flags {
            override val resourceId: Int = R.drawable.flag_ax
            override val name: String
                get() = "flag_ax"
        }
        /**
         * ### `R drawable flag_az`
         */
        data object FlagAz : Flags {
            override val resourceId: Int = R.drawable.flag_az
            override val name: String
                get() = "flag_az"
        }
        /**
         * ### `R drawable flag_ba`
         */
        data object FlagBa : Flags {
            override val resourceId: Int = R.drawable.flag_ba
            override val name: String
                get() = "flag_ba"
        }
        /**
         * ### `R drawable flag_bb`
         */
        data object FlagBb : Flags {
            override val resourceId: Int = R.drawable.flag_bb
            override val name: String
                get() = "flag_bb"
        }
        /**
         * ### `R drawable flag_bd`
         */
        data object FlagBd : Flags {
            override val resourceId: Int = R.drawable.flag_bd
            override val name: String
                get() = "flag_bd"
        }
        /**
         * ### `R drawable flag_be`
         */
        data object FlagBe : Flags {
            override val resourceId: Int = R.drawable.flag_be
            override val name: String
                get() = "flag_be"
        }
        /**
         * ### `R drawable flag_bf`
         */
        data object FlagBf : Flags {
            override val resourceId: Int = R.drawable.flag_bf
            override val name: String
                get() = "flag_bf"
        }
        /**
         * ### `R drawable flag_bg`
         */
        data object FlagBg : Flags {
            override val resourceId: Int = R.drawable.flag_bg
            override val name: String
                get() = "flag_bg"
        }
        /**
         * ### `R drawable flag_bh`
         */
        data object FlagBh : Flags {
            override val resourceId: Int = R.drawable.flag_bh
            override val name: String
                get() = "flag_bh"
        }
        /**
         * ### `R drawable flag_bi`
         */
        data object FlagBi : Flags {
            override val resourceId: Int = R.drawable.flag_bi
            override val name: String
                get() = "flag_bi"
        }
        /**
         * ### `R drawable flag_bj`
         */
        data object FlagBj : Flags {
            override val resourceId: Int = R.drawable.flag_bj
            override val name: String
                get() = "flag_bj"
        }
        data object FlagBl : Flags {
            /**
             * Each name matches the drawable resource it points to, as "flag_bl" does
             * R.drawable.flag_bl. Renaming one side alone breaks that match.
             */
            override val name: String
                get() = "flag_bl"
            /**
             * A getter rather than a stored value, so drawableId is read at call time. A backing
             * field initialized here would run before drawableId, declared below, and would hold
             * 0.
             */
            override val resourceId: Int
                get() = drawableId

            /**
             * Public alongside resourceId. Both always return the same id.
             */
            val drawableId = R.drawable.flag_bl
        }
        data object FlagBm : Flags {

            override val name: String
                get() = "flag_bm"
            override val resourceId: Int
                get() = drawableId

            val drawableId = R.drawable.flag_bm
        }
        data object FlagBn : Flags {
            override val name: String
                get() = "flag_bn"
            override val resourceId: Int
                get() = drawableId

            val drawableId = R.drawable.flag_bn
        }
        data object FlagBo : Flags {
            override val name: String
                get() = "flag_bo"
            override val resourceId: Int
                get() = drawableId

            val drawableId = R.drawable.flag_bo
        }
        data object FlagBq : Flags {

            override val name: String
                get() = "flag_bq"
            override val resourceId: Int
                get() = drawableId

            val drawableId = R.drawable.flag_bq
        }
        data object FlagBr : Flags {
            override val name: String
                get() = "flag_br"
            override val resourceId: Int
                get() = drawableId

            val drawableId = R.drawable.flag_br
        }
        data object FlagBs : Flags {

            override val name: String
                get() = "flag_bs"
            override val resourceId: Int
                get() = drawableId

            val drawableId = R.drawable.flag_bs
        }
        data object FlagBt : Flags {
            override val name: String
                get() = "flag_bt"
            override val resourceId: Int
                get() = drawableId

            val drawableId = R.drawable.flag_bt
        }
        data object FlagBv : Flags {

            override val name: String
                get() = "flag_bv"
            override val resourceId: Int
                get() = drawableId

            val drawableId = R.drawable.flag_bv
        }
        data object FlagBw : Flags {
            override val name: String
                get() = "flag_bw"
            override val resourceId: Int
                get() = drawableId

            val drawableId = R.drawable.flag_bw
        }
        data object FlagBy : Flags {

            override val name: String
                get() = "flag_by"
            override val resourceId: Int
                get() = drawableId

            val drawableId = R.drawable.flag_by
        }
        data object FlagBz : Flags {
            override val name: String
                get() = "flag_bz"
            override val resourceId: Int
                get() = drawableId

            val drawableId = R.drawable.flag_bz
        }
        /**
         * Same pattern as the flags above: name, resourceId through the getter, then drawableId.
         */
        data object FlagCa : Flags {

            override val name: String
                get() = "flag_ca"

            override val resourceId: Int
                get() = drawableId

            val drawableId = R.drawable.flag_ca
        }
        data object FlagCc : Flags {
            override val name: String
                get() = "flag_cc"
            override val resourceId: Int
                get() = drawableId

            val drawableId = R.drawable.flag_cc
        }
        data object FlagCd : Flags {

            override val name: String
                get() = "flag_cd"
            override val resourceId: Int
                get() = drawableId

            val drawableId = R.drawable.flag_cd
        }
        data object FlagCf : Flags {
            override val name: String
                get() = "flag_cf"
            override val resourceId: Int
                get() = drawableId

            val drawableId = R.drawable.flag_cf
        }
        // Each flag pairs a drawable with a name equal to that drawable's resource name, e.g.
        // flag_fm for R.drawable.flag_fm. Keep both in step when adding one. The data object's
        // toString gives "FlagFm", not this name.
        data object FlagFm: Flags {
            /**
             * The resource id is read once, when the object is first used; the getter below
             * returns that stored value.
             */
            private val flagFmDrawable: Int = R.drawable.flag_fm
            override val resourceId: Int get() = flagFmDrawable
            override val name: String get() = "flag_fm"
        }
        data object FlagFo: Flags {
            private val flagFoDrawable: Int = R.drawable.flag_fo
            override val resourceId: Int get() = flagFoDrawable
            override val name: String get() = "flag_fo"
        }
        data object FlagFr: Flags {
            private val flagFrDrawable: Int = R.drawable.flag_fr
            override val resourceId: Int get() = flagFrDrawable
            override val name: String get() = "flag_fr"
        }
        data object FlagGa: Flags {
            private val flagGaDrawable: Int = R.drawable.flag_ga
            override val resourceId: Int get() = flagGaDrawable
            override val name: String get() = "flag_ga"
        }
        data object FlagGb: Flags {
            private val flagGbDrawable: Int = R.drawable.flag_gb
            override val resourceId: Int get() = flagGbDrawable
            override val name: String get() = "flag_gb"
        }
        data object FlagGd: Flags {
            private val flagGdDrawable: Int = R.drawable.flag_gd
            override val resourceId: Int get() = flagGdDrawable
            override val name: String get() = "flag_gd"
        }
        data object FlagGe: Flags {
            private val flagGeDrawable: Int = R.drawable.flag_ge
            override val resourceId: Int get() = flagGeDrawable
            override val name: String get() = "flag_ge"
        }
        data object FlagGf: Flags {
            private val flagGfDrawable: Int = R.drawable.flag_gf
            override val resourceId: Int get() = flagGfDrawable
            override val name: String get() = "flag_gf"
        }
        data object FlagGg: Flags {
            private val flagGgDrawable: Int = R.drawable.flag_gg
            override val resourceId: Int get() = flagGgDrawable
            override val name: String get() = "flag_gg"
        }
        data object FlagGh: Flags {
            private val flagGhDrawable: Int = R.drawable.flag_gh
            override val resourceId: Int get() = flagGhDrawable
            override val name: String get() = "flag_gh"
        }
        data object FlagGi: Flags {
            private val flagGiDrawable: Int = R.drawable.flag_gi
            override val resourceId: Int get() = flagGiDrawable
            override val name: String get() = "flag_gi"
        }
        data object FlagGl: Flags {
            private val flagGlDrawable: Int = R.drawable.flag_gl
            override val resourceId: Int get() = flagGlDrawable
            override val name: String get() = "flag_gl"
        }
        data object FlagGm: Flags {
            private val flagGmDrawable: Int = R.drawable.flag_gm
            override val resourceId: Int get() = flagGmDrawable
            override val name: String get() = "flag_gm"
        }
        data object FlagGn: Flags {
            private val flagGnDrawable: Int = R.drawable.flag_gn
            override val resourceId: Int get() = flagGnDrawable
            override val name: String get() = "flag_gn"
        }
        data object FlagGp: Flags {
            private val flagGpDrawable: Int = R.drawable.flag_gp
            override val resourceId: Int get() = flagGpDrawable
            override val name: String get() = "flag_gp"
        }
        data object FlagGq: Flags {
            private val flagGqDrawable: Int = R.drawable.flag_gq
            override val resourceId: Int get() = flagGqDrawable
            override val name: String get() = "flag_gq"
        }
        /**
         * Each flag is a data object, so equality is by identity and toString() returns the
         * object's own name, e.g. "FlagGr", not the name property below.
         */
        public data object FlagGr : Flags {
            /**
             * The id is read once when the object is first initialised, and resourceId then
             * always returns that same value.
             */
            private val drawableId = com.ralnotra.gmal.design_assets.R.drawable.flag_gr

            override val resourceId: Int get() = drawableId
            /**
             * Keep this string equal to the drawable entry referenced above, e.g. "flag_gr" for
             * R.drawable.flag_gr. Nothing ties the two together, so renaming the drawable means
             * changing this string by hand.
             */
            override val name: String = "flag_gr"
        }
        /**
         * Every entry follows one pattern: the object name is the resource name in PascalCase,
         * e.g. flag_gs becomes FlagGs. Entries are kept in alphabetical order of that code.
         */
        public data object FlagGs : Flags {
            private val drawableId = com.ralnotra.gmal.design_assets.R.drawable.flag_gs

            override val resourceId: Int get() = drawableId
            override val name: String = "flag_gs"
        }
        public data object FlagGt : Flags {
            private val drawableId = com.ralnotra.gmal.design_assets.R.drawable.flag_gt

            override val resourceId: Int get() = drawableId
            override val name: String = "flag_gt"
        }
        public data object FlagGu : Flags {
            private val drawableId = com.ralnotra.gmal.design_assets.R.drawable.flag_gu

            override val resourceId: Int get() = drawableId
            override val name: String = "flag_gu"
        }
        public data object FlagGw : Flags {
            private val drawableId = com.ralnotra.gmal.design_assets.R.drawable.flag_gw

            override val resourceId: Int get() = drawableId
            override val name: String = "flag_gw"
        }
        public data object FlagGy : Flags {
            private val drawableId = com.ralnotra.gmal.design_assets.R.drawable.flag_gy

            override val resourceId: Int get() = drawableId
            override val name: String = "flag_gy"
        }
        public data object FlagHk : Flags {
            private val drawableId = com.ralnotra.gmal.design_assets.R.drawable.flag_hk

            override val resourceId: Int get() = drawableId
            override val name: String = "flag_hk"
        }
        public data object FlagHm : Flags {
            private val drawableId = com.ralnotra.gmal.design_assets.R.drawable.flag_hm

            override val resourceId: Int get() = drawableId
            override val name: String = "flag_hm"
        }
        public data object FlagHn : Flags {
            private val drawableId = com.ralnotra.gmal.design_assets.R.drawable.flag_hn

            override val resourceId: Int get() = drawableId
            override val name: String = "flag_hn"
        }
        public data object FlagHr : Flags {
            private val drawableId = com.ralnotra.gmal.design_assets.R.drawable.flag_hr

            override val resourceId: Int get() = drawableId
            override val name: String = "flag_hr"
        }
        public data object FlagHt : Flags {
            private val drawableId = com.ralnotra.gmal.design_assets.R.drawable.flag_ht

            override val resourceId: Int get() = drawableId
            override val name: String = "flag_ht"
        }
        public data object FlagHu : Flags {
            private val drawableId = com.ralnotra.gmal.design_assets.R.drawable.flag_hu

            override val resourceId: Int get() = drawableId
            override val name: String = "flag_hu"
        }
        public data object FlagId : Flags {
            private val drawableId = com.ralnotra.gmal.design_assets.R.drawable.flag_id

            override val resourceId: Int get() = drawableId
            override val name: String = "flag_id"
        }
        public data object FlagIe : Flags {
            private val drawableId = com.ralnotra.gmal.design_assets.R.drawable.flag_ie

            override val resourceId: Int get() = drawableId
            override val name: String = "flag_ie"
        }
        public data object FlagIl : Flags {
            private val drawableId = com.ralnotra.gmal.design_assets.R.drawable.flag_il

            override val resourceId: Int get() = drawableId
            override val name: String = "flag_il"
        }
        public data object FlagIm : Flags {
            private val drawableId = com.ralnotra.gmal.design_assets.R.drawable.flag_im

            override val resourceId: Int get() = drawableId
            override val name: String = "flag_im"
        }
        /**
         * Each entry repeats its drawable's resource name in name. Nothing here ties the two
         * together, so renaming or adding a drawable means updating both values by hand.
         */
        data object FlagMt : Flags {
            /**
             * Lowercase with an underscore, matching the R.drawable field on the next line.
             */
            override val name: String = "flag_mt"
            override val resourceId: Int = R.drawable.flag_mt
        }
        data object FlagMu : Flags {
            override val name: String = "flag_mu"
            override val resourceId: Int = R.drawable.flag_mu
        }
        data object FlagMv : Flags {
            override val name: String = "flag_mv"
            override val resourceId: Int = R.drawable.flag_mv
        }
        data object FlagMw : Flags {
            override val name: String = "flag_mw"
            override val resourceId: Int = R.drawable.flag_mw
        }
        data object FlagMx : Flags {
            override val name: String = "flag_mx"
            override val resourceId: Int = R.drawable.flag_mx
        }
        data object FlagMy : Flags {
            override val name: String = "flag_my"
            override val resourceId: Int = R.drawable.flag_my
        }
        data object FlagMz : Flags {
            override val name: String = "flag_mz"
            override val resourceId: Int = R.drawable.flag_mz
        }
        data object FlagNa : Flags {
            override val name: String = "flag_na"
            override val resourceId: Int = R.drawable.flag_na
        }
        data object FlagNc : Flags {
            override val name: String = "flag_nc"
            override val resourceId: Int = R.drawable.flag_nc
        }
        data object FlagNe : Flags {
            override val name: String = "flag_ne"
            override val resourceId: Int = R.drawable.flag_ne
        }
        data object FlagNf : Flags {
            override val name: String = "flag_nf"
            override val resourceId: Int = R.drawable.flag_nf
        }
        data object FlagNg : Flags {
            override val name: String = "flag_ng"
            override val resourceId: Int = R.drawable.flag_ng
        }
        data object FlagNi : Flags {
            override val name: String = "flag_ni"
            override val resourceId: Int = R.drawable.flag_ni
        }
        data object FlagNl : Flags {
            override val name: String = "flag_nl"
            override val resourceId: Int = R.drawable.flag_nl
        }
        data object FlagNo : Flags {
            override val name: String = "flag_no"
            override val resourceId: Int = R.drawable.flag_no
        }
        data object FlagNp : Flags {
            override val name: String = "flag_np"
            override val resourceId: Int = R.drawable.flag_np
        }
    public data object Flagplaceholder : Flags {
      /**
       * Kept equal to the drawable's resource file name, so string lookups and the resource id
       * point at the same image.
       */
      override val name: String = "flagplaceholder"

      override val resourceId: Int = R.drawable.flagplaceholder
    }
    public data object FlagZm : Flags {
      override val name: String = "flag_zm"

      override val resourceId: Int = R.drawable.flag_zm
    }
    public data object FlagZw : Flags {
      override val name: String = "flag_zw"

      override val resourceId: Int = R.drawable.flag_zw
    }
        data object FlagAc : Flags {
            override val name: String = "flag_ac"
            override val resourceId: Int = R.drawable.flag_ac
        }
        data object FlagAd : Flags {
            override val name: String = "flag_ad"
            override val resourceId: Int = R.drawable.flag_ad
        }
        data object FlagAe : Flags {
            override val name: String = "flag_ae"
            override val resourceId: Int = R.drawable.flag_ae
        }
        data object FlagAf : Flags {
            override val name: String = "flag_af"
            override val resourceId: Int = R.drawable.flag_af
        }
        data object FlagAg : Flags {
            override val name: String = "flag_ag"
            override val resourceId: Int = R.drawable.flag_ag
        }
        data object FlagAi : Flags {
            override val name: String = "flag_ai"
            override val resourceId: Int = R.drawable.flag_ai
        }
        data object FlagAl : Flags {
            override val name: String = "flag_al"
            override val resourceId: Int = R.drawable.flag_al
        }
        data object FlagAm : Flags {
            override val name: String = "flag_am"
            override val resourceId: Int = R.drawable.flag_am
        }
        data object FlagAo : Flags {
            override val name: String = "flag_ao"
            override val resourceId: Int = R.drawable.flag_ao
        }
        data object FlagAq : Flags {
            override val name: String = "flag_aq"
            override val resourceId: Int = R.drawable.flag_aq
        }
        data object FlagCg : Flags {
            override val name: String = "flag_cg"
            override val resourceId: Int = R.drawable.flag_cg
        }
        data object FlagCh : Flags {
            override val name: String = "flag_ch"
            override val resourceId: Int = R.drawable.flag_ch
        }
        data object FlagCi : Flags {
            override val name: String = "flag_ci"
            override val resourceId: Int = R.drawable.flag_ci
        }
        data object FlagCk : Flags {
            override val name: String = "flag_ck"
            override val resourceId: Int = R.drawable.flag_ck
        }
        data object FlagCl : Flags {
            override val name: String = "flag_cl"
            override val resourceId: Int = R.drawable.flag_cl
        }
        data object FlagCm : Flags {
            override val name: String = "flag_cm"
            override val resourceId: Int = R.drawable.flag_cm
        }
        data object FlagCn : Flags {
            override val name: String = "flag_cn"
            override val resourceId: Int = R.drawable.flag_cn
        }
        data object FlagCo : Flags {
            override val name: String = "flag_co"
            override val resourceId: Int = R.drawable.flag_co
        }
        data object FlagCr : Flags {
            override val name: String = "flag_cr"
            override val resourceId: Int = R.drawable.flag_cr
        }
        data object FlagCu : Flags {
            override val name: String = "flag_cu"
            override val resourceId: Int = R.drawable.flag_cu
        }
        data object FlagCv : Flags {
            override val name: String = "flag_cv"
            override val resourceId: Int = R.drawable.flag_cv
        }
        data object FlagCw : Flags {
            override val name: String = "flag_cw"
            override val resourceId: Int = R.drawable.flag_cw
        }
        data object FlagCx : Flags {
            override val name: String = "flag_cx"
            override val resourceId: Int = R.drawable.flag_cx
        }
        data object FlagCy : Flags {
            override val name: String = "flag_cy"
            override val resourceId: Int = R.drawable.flag_cy
        }
        data object FlagCz : Flags {
            override val name: String = "flag_cz"
            override val resourceId: Int = R.drawable.flag_cz
        }
        data object FlagDe : Flags {
            override val name: String = "flag_de"
            override val resourceId: Int = R.drawable.flag_de
        }
        data object FlagDj : Flags {
            override val name: String = "flag_dj"
            override val resourceId: Int = R.drawable.flag_dj
        }
        data object FlagDk : Flags {
            override val name: String = "flag_dk"
            override val resourceId: Int = R.drawable.flag_dk
        }
        data object FlagDm : Flags {
            override val name: String = "flag_dm"
            override val resourceId: Int = R.drawable.flag_dm
        }
        data object FlagDo : Flags {
            override val name: String = "flag_do"
            override val resourceId: Int = R.drawable.flag_do
        }
        data object FlagDz : Flags {
            override val name: String = "flag_dz"
            override val resourceId: Int = R.drawable.flag_dz
        }
        data object FlagEc : Flags {
            override val name: String = "flag_ec"
            override val resourceId: Int = R.drawable.flag_ec
        }
        data object FlagEe : Flags {
            override val name: String = "flag_ee"
            override val resourceId: Int = R.drawable.flag_ee
        }
        data object FlagEg : Flags {
            override val name: String = "flag_eg"
            override val resourceId: Int = R.drawable.flag_eg
        }
        data object FlagEh : Flags {
            override val name: String = "flag_eh"
            override val resourceId: Int = R.drawable.flag_eh
        }
        data object FlagEr : Flags {
            override val name: String = "flag_er"
            override val resourceId: Int = R.drawable.flag_er
        }
        data object FlagEs : Flags {
            override val name: String = "flag_es"
            override val resourceId: Int = R.drawable.flag_es
        }
        data object FlagEt : Flags {
            override val name: String = "flag_et"
            override val resourceId: Int = R.drawable.flag_et
        }
        data object FlagEu : Flags {
            override val name: String = "flag_eu"
            override val resourceId: Int = R.drawable.flag_eu
        }
        data object FlagFi : Flags {
            override val name: String = "flag_fi"
            override val resourceId: Int = R.drawable.flag_fi
        }
        data object FlagFj : Flags {
            override val name: String = "flag_fj"
            override val resourceId: Int = R.drawable.flag_fj
        }
        data object FlagFk : Flags {
            override val name: String = "flag_fk"
            override val resourceId: Int = R.drawable.flag_fk
        }
        data object FlagIn : Flags {
            override val name: String = "flag_in"
            override val resourceId: Int = R.drawable.flag_in
        }
        data object FlagIo : Flags {
            override val name: String = "flag_io"
            override val resourceId: Int = R.drawable.flag_io
        }
        data object FlagIq : Flags {
            override val name: String = "flag_iq"
            override val resourceId: Int = R.drawable.flag_iq
        }
        data object FlagIr : Flags {
            override val name: String = "flag_ir"
            override val resourceId: Int = R.drawable.flag_ir
        }
        data object FlagIs : Flags {
            override val name: String = "flag_is"
            override val resourceId: Int = R.drawable.flag_is
        }
        data object FlagIt : Flags {
            override val name: String = "flag_it"
            override val resourceId: Int = R.drawable.flag_it
        }
        data object FlagJe : Flags {
            override val name: String = "flag_je"
            override val resourceId: Int = R.drawable.flag_je
        }
        data object FlagJm : Flags {
            override val name: String = "flag_jm"
            override val resourceId: Int = R.drawable.flag_jm
        }
        data object FlagJo : Flags {
            override val name: String = "flag_jo"
            override val resourceId: Int = R.drawable.flag_jo
        }
        data object FlagJp : Flags {
            override val name: String = "flag_jp"
            override val resourceId: Int = R.drawable.flag_jp
        }
        data object FlagKe : Flags {
            override val name: String = "flag_ke"
            override val resourceId: Int = R.drawable.flag_ke
        }
        data object FlagKg : Flags {
            override val name: String = "flag_kg"
            override val resourceId: Int = R.drawable.flag_kg
        }
        data object FlagKh : Flags {
            override val name: String = "flag_kh"
            override val resourceId: Int = R.drawable.flag_kh
        }
        data object FlagKi : Flags {
            override val name: String = "flag_ki"
            override val resourceId: Int = R.drawable.flag_ki
        }
        data object FlagKm : Flags {
            override val name: String = "flag_km"
            override val resourceId: Int = R.drawable.flag_km
        }
        data object FlagKn : Flags {
            override val name: String = "flag_kn"
            override val resourceId: Int = R.drawable.flag_kn
        }
        data object FlagKp : Flags {
            override val name: String = "flag_kp"
            override val resourceId: Int = R.drawable.flag_kp
        }
        data object FlagKr : Flags {
            override val name: String = "flag_kr"
            override val resourceId: Int = R.drawable.flag_kr
        }
        data object FlagKw : Flags {
            override val name: String = "flag_kw"
            override val resourceId: Int = R.drawable.flag_kw
        }
        data object FlagKy : Flags {
            override val name: String = "flag_ky"
            override val resourceId: Int = R.drawable.flag_ky
        }
        data object FlagKz : Flags {
            override val name: String = "flag_kz"
            override val resourceId: Int = R.drawable.flag_kz
        }
        data object FlagLa : Flags {
            override val name: String = "flag_la"
            override val resourceId: Int = R.drawable.flag_la
        }
        data object FlagLb : Flags {
            override val name: String = "flag_lb"
            override val resourceId: Int = R.drawable.flag_lb
        }
        data object FlagLc : Flags {
            override val name: String = "flag_lc"
            override val resourceId: Int = R.drawable.flag_lc
        }
        data object FlagLi : Flags {
            override val name: String = "flag_li"
            override val resourceId: Int = R.drawable.flag_li
        }
        data object FlagLk : Flags {
            override val name: String = "flag_lk"
            override val resourceId: Int = R.drawable.flag_lk
        }
        data object FlagLr : Flags {
            override val name: String = "flag_lr"
            override val resourceId: Int = R.drawable.flag_lr
        }
        data object FlagLs : Flags {
            override val name: String = "flag_ls"
            override val resourceId: Int = R.drawable.flag_ls
        }
        data object FlagLt : Flags {
            override val name: String = "flag_lt"
            override val resourceId: Int = R.drawable.flag_lt
        }
        data object FlagLu : Flags {
            override val name: String = "flag_lu"
            override val resourceId: Int = R.drawable.flag_lu
        }
        data object FlagLv : Flags {
            override val name: String = "flag_lv"
            override val resourceId: Int = R.drawable.flag_lv
        }
        data object FlagLy : Flags {
            override val name: String = "flag_ly"
            override val resourceId: Int = R.drawable.flag_ly
        }
        data object FlagMa : Flags {
            override val name: String = "flag_ma"
            override val resourceId: Int = R.drawable.flag_ma
        }
        data object FlagMc : Flags {
            override val name: String = "flag_mc"
            override val resourceId: Int = R.drawable.flag_mc
        }
        data object FlagMd : Flags {
            override val name: String = "flag_md"
            override val resourceId: Int = R.drawable.flag_md
        }
        data object FlagMe : Flags {
            override val name: String = "flag_me"
            override val resourceId: Int = R.drawable.flag_me
        }
        data object FlagMf : Flags {
            override val name: String = "flag_mf"
            override val resourceId: Int = R.drawable.flag_mf
        }
        data object FlagMg : Flags {
            override val name: String = "flag_mg"
            override val resourceId: Int = R.drawable.flag_mg
        }
        data object FlagMh : Flags {
            override val name: String = "flag_mh"
            override val resourceId: Int = R.drawable.flag_mh
        }
        data object FlagMk : Flags {
            override val name: String = "flag_mk"
            override val resourceId: Int = R.drawable.flag_mk
        }
        data object FlagMl : Flags {
            override val name: String = "flag_ml"
            override val resourceId: Int = R.drawable.flag_ml
        }
        data object FlagMm : Flags {
            override val name: String = "flag_mm"
            override val resourceId: Int = R.drawable.flag_mm
        }
        data object FlagMn : Flags {
            override val name: String = "flag_mn"
            override val resourceId: Int = R.drawable.flag_mn
        }
        data object FlagMo : Flags {
            override val name: String = "flag_mo"
            override val resourceId: Int = R.drawable.flag_mo
        }
        data object FlagMp : Flags {
            override val name: String = "flag_mp"
            override val resourceId: Int = R.drawable.flag_mp
        }
        data object FlagMq : Flags {
            override val name: String = "flag_mq"
            override val resourceId: Int = R.drawable.flag_mq
        }
        data object FlagMr : Flags {
            override val name: String = "flag_mr"
            override val resourceId: Int = R.drawable.flag_mr
        }
        data object FlagMs : Flags {
            override val name: String = "flag_ms"
            override val resourceId: Int = R.drawable.flag_ms
        }
        data object FlagNr : Flags {
            override val name: String = "flag_nr"
            override val resourceId: Int = R.drawable.flag_nr
        }
        data object FlagNu : Flags {
            override val name: String = "flag_nu"
            override val resourceId: Int = R.drawable.flag_nu
        }
        data object FlagNz : Flags {
            override val name: String = "flag_nz"
            override val resourceId: Int = R.drawable.flag_nz
        }
        data object FlagOm : Flags {
            override val name: String = "flag_om"
            override val resourceId: Int = R.drawable.flag_om
        }
        data object FlagPa : Flags {
            override val name: String = "flag_pa"
            override val resourceId: Int = R.drawable.flag_pa
        }
        data object FlagPe : Flags {
            override val name: String = "flag_pe"
            override val resourceId: Int = R.drawable.flag_pe
        }
        data object FlagPf : Flags {
            override val name: String = "flag_pf"
            override val resourceId: Int = R.drawable.flag_pf
        }
        data object FlagPg : Flags {
            override val name: String = "flag_pg"
            override val resourceId: Int = R.drawable.flag_pg
        }
        data object FlagPh : Flags {
            override val name: String = "flag_ph"
            override val resourceId: Int = R.drawable.flag_ph
        }
        data object FlagPk : Flags {
            override val name: String = "flag_pk"
            override val resourceId: Int = R.drawable.flag_pk
        }
        data object FlagPl : Flags {
            override val name: String = "flag_pl"
            override val resourceId: Int = R.drawable.flag_pl
        }
        data object FlagPm : Flags {
            override val name: String = "flag_pm"
            override val resourceId: Int = R.drawable.flag_pm
        }
        data object FlagPn : Flags {
            override val name: String = "flag_pn"
            override val resourceId: Int = R.drawable.flag_pn
        }
        data object FlagPr : Flags {
            override val name: String = "flag_pr"
            override val resourceId: Int = R.drawable.flag_pr
        }
        data object FlagPs : Flags {
            override val name: String = "flag_ps"
            override val resourceId: Int = R.drawable.flag_ps
        }
        data object FlagPt : Flags {
            override val name: String = "flag_pt"
            override val resourceId: Int = R.drawable.flag_pt
        }
        data object FlagPw : Flags {
            override val name: String = "flag_pw"
            override val resourceId: Int = R.drawable.flag_pw
        }
        data object FlagPy : Flags {
            override val name: String = "flag_py"
            override val resourceId: Int = R.drawable.flag_py
        }
        data object FlagQa : Flags {
            override val name: String = "flag_qa"
            override val resourceId: Int = R.drawable.flag_qa
        }
        data object FlagRe : Flags {
            override val name: String = "flag_re"
            override val resourceId: Int = R.drawable.flag_re
        }
        data object FlagRo : Flags {
            override val name: String = "flag_ro"
            override val resourceId: Int = R.drawable.flag_ro
        }
        data object FlagRs : Flags {
            override val name: String = "flag_rs"
            override val resourceId: Int = R.drawable.flag_rs
        }
        data object FlagRu : Flags {
            override val name: String = "flag_ru"
            override val resourceId: Int = R.drawable.flag_ru
        }
        data object FlagRw : Flags {
            override val name: String = "flag_rw"
            override val resourceId: Int = R.drawable.flag_rw
        }
        data object FlagSa : Flags {
            override val name: String = "flag_sa"
            override val resourceId: Int = R.drawable.flag_sa
        }
        data object FlagSb : Flags {
            override val name: String = "flag_sb"
            override val resourceId: Int = R.drawable.flag_sb
        }
        data object FlagSc : Flags {
            override val name: String = "flag_sc"
            override val resourceId: Int = R.drawable.flag_sc
        }
        data object FlagSd : Flags {
            override val name: String = "flag_sd"
            override val resourceId: Int = R.drawable.flag_sd
        }
        data object FlagSe : Flags {
            override val name: String = "flag_se"
            override val resourceId: Int = R.drawable.flag_se
        }
        data object FlagSg : Flags {
            override val name: String = "flag_sg"
            override val resourceId: Int = R.drawable.flag_sg
        }
        data object FlagSh : Flags {
            override val name: String = "flag_sh"
            override val resourceId: Int = R.drawable.flag_sh
        }
        data object FlagSi : Flags {
            override val name: String = "flag_si"
            override val resourceId: Int = R.drawable.flag_si
        }
        data object FlagSj : Flags {
            override val name: String = "flag_sj"
            override val resourceId: Int = R.drawable.flag_sj
        }
        data object FlagSk : Flags {
            override val name: String = "flag_sk"
            override val resourceId: Int = R.drawable.flag_sk
        }
        data object FlagSl : Flags {
            override val name: String = "flag_sl"
            override val resourceId: Int = R.drawable.flag_sl
        }
        data object FlagSm : Flags {
            override val name: String = "flag_sm"
            override val resourceId: Int = R.drawable.flag_sm
        }
        data object FlagSn : Flags {
            override val name: String = "flag_sn"
            override val resourceId: Int = R.drawable.flag_sn
        }
        data object FlagSo : Flags {
            override val name: String = "flag_so"
            override val resourceId: Int = R.drawable.flag_so
        }
        data object FlagSr : Flags {
            override val name: String = "flag_sr"
            override val resourceId: Int = R.drawable.flag_sr
        }
        data object FlagSs : Flags {
            override val name: String = "flag_ss"
            override val resourceId: Int = R.drawable.flag_ss
        }
        data object FlagSt : Flags {
            override val name: String = "flag_st"
            override val resourceId: Int = R.drawable.flag_st
        }
        data object FlagSv : Flags {
            override val name: String = "flag_sv"
            override val resourceId: Int = R.drawable.flag_sv
        }
        data object FlagSx : Flags {
            override val name: String = "flag_sx"
            override val resourceId: Int = R.drawable.flag_sx
        }
        data object FlagSy : Flags {
            override val name: String = "flag_sy"
            override val resourceId: Int = R.drawable.flag_sy
        }
        data object FlagSz : Flags {
            override val name: String = "flag_sz"
            override val resourceId: Int = R.drawable.flag_sz
        }
        data object FlagTa : Flags {
            override val name: String = "flag_ta"
            override val resourceId: Int = R.drawable.flag_ta
        }
        data object FlagTc : Flags {
            override val name: String = "flag_tc"
            override val resourceId: Int = R.drawable.flag_tc
        }
        data object FlagTd : Flags {
            override val name: String = "flag_td"
            override val resourceId: Int = R.drawable.flag_td
        }
        data object FlagTf : Flags {
            override val name: String = "flag_tf"
            override val resourceId: Int = R.drawable.flag_tf
        }
        data object FlagTg : Flags {
            override val name: String = "flag_tg"
            override val resourceId: Int = R.drawable.flag_tg
        }
        data object FlagTh : Flags {
            override val name: String = "flag_th"
            override val resourceId: Int = R.drawable.flag_th
        }
        data object FlagTj : Flags {
            override val name: String = "flag_tj"
            override val resourceId: Int = R.drawable.flag_tj
        }
        data object FlagTk : Flags {
            override val name: String = "flag_tk"
            override val resourceId: Int = R.drawable.flag_tk
        }
        data object FlagTl : Flags {
            override val name: String = "flag_tl"
            override val resourceId: Int = R.drawable.flag_tl
        }
        data object FlagTm : Flags {
            override val name: String = "flag_tm"
            override val resourceId: Int = R.drawable.flag_tm
        }
        data object FlagTn : Flags {
            override val name: String = "flag_tn"
            override val resourceId: Int = R.drawable.flag_tn
        }
        data object FlagTo : Flags {
            override val name: String = "flag_to"
            override val resourceId: Int = R.drawable.flag_to
        }
        data object FlagTr : Flags {
            override val name: String = "flag_tr"
            override val resourceId: Int = R.drawable.flag_tr
        }
        data object FlagTt : Flags {
            override val name: String = "flag_tt"
            override val resourceId: Int = R.drawable.flag_tt
        }
        data object FlagTv : Flags {
            override val name: String = "flag_tv"
            override val resourceId: Int = R.drawable.flag_tv
        }
        data object FlagTw : Flags {
            override val name: String = "flag_tw"
            override val resourceId: Int = R.drawable.flag_tw
        }
        data object FlagTz : Flags {
            override val name: String = "flag_tz"
            override val resourceId: Int = R.drawable.flag_tz
        }
        data object FlagUa : Flags {
            override val name: String = "flag_ua"
            override val resourceId: Int = R.drawable.flag_ua
        }
        data object FlagUg : Flags {
            override val name: String = "flag_ug"
            override val resourceId: Int = R.drawable.flag_ug
        }
        data object FlagUs : Flags {
            override val name: String = "flag_us"
            override val resourceId: Int = R.drawable.flag_us
        }
        data object FlagUy : Flags {
            override val name: String = "flag_uy"
            override val resourceId: Int = R.drawable.flag_uy
        }
        data object FlagUz : Flags {
            override val name: String = "flag_uz"
            override val resourceId: Int = R.drawable.flag_uz
        }
        data object FlagVa : Flags {
            override val name: String = "flag_va"
            override val resourceId: Int = R.drawable.flag_va
        }
        data object FlagVc : Flags {
            override val name: String = "flag_vc"
            override val resourceId: Int = R.drawable.flag_vc
        }
        data object FlagVe : Flags {
            override val name: String = "flag_ve"
            override val resourceId: Int = R.drawable.flag_ve
        }
        data object FlagVg : Flags {
            override val name: String = "flag_vg"
            override val resourceId: Int = R.drawable.flag_vg
        }
        data object FlagVi : Flags {
            override val name: String = "flag_vi"
            override val resourceId: Int = R.drawable.flag_vi
        }
        data object FlagVn : Flags {
            override val name: String = "flag_vn"
            override val resourceId: Int = R.drawable.flag_vn
        }
        data object FlagVu : Flags {
            override val name: String = "flag_vu"
            override val resourceId: Int = R.drawable.flag_vu
        }
        data object FlagWf : Flags {
            override val name: String = "flag_wf"
            override val resourceId: Int = R.drawable.flag_wf
        }
        data object FlagWs : Flags {
            override val name: String = "flag_ws"
            override val resourceId: Int = R.drawable.flag_ws
        }
        data object FlagXk : Flags {
            override val name: String = "flag_xk"
            override val resourceId: Int = R.drawable.flag_xk
        }
        data object FlagYe : Flags {
            override val name: String = "flag_ye"
            override val resourceId: Int = R.drawable.flag_ye
        }
        data object FlagYt : Flags {
            override val name: String = "flag_yt"
            override val resourceId: Int = R.drawable.flag_yt
        }
        data object FlagZa : Flags {
            override val name: String = "flag_za"
            override val resourceId: Int = R.drawable.flag_za
        }
    }

  public sealed interface GradientFills : Asset {
    public data object MymGradientRight : GradientFills {
      override val name: String = "mym_gradient_right"

      override val resourceId: Int = R.drawable.mym_gradient_right
    }
    public data object MymGradientVertical : GradientFills {
      override val name: String = "mym_gradient_vertical"

      override val resourceId: Int = R.drawable.mym_gradient_vertical
    }
  }

  /**
   * Each daypart has an active and an inactive drawable; add both when adding a daypart.
   */
  public sealed interface IlllusrationsMopDaypart : Asset {
    public data object ImDaypartBreakfast52Current : IlllusrationsMopDaypart {
      override val name: String = "im_daypart_breakfast_52_current"

      override val resourceId: Int = R.drawable.im_daypart_breakfast_52_current
    }
    public data object ImDaypartBreakfastInactive52Current : IlllusrationsMopDaypart {
      override val name: String = "im_daypart_breakfast_inactive_52_current"

      override val resourceId: Int = R.drawable.im_daypart_breakfast_inactive_52_current
    }
    public data object ImDaypartLunch52Current : IlllusrationsMopDaypart {
      override val name: String = "im_daypart_lunch_52_current"

      override val resourceId: Int = R.drawable.im_daypart_lunch_52_current
    }
    public data object ImDaypartLunchInactive52Current : IlllusrationsMopDaypart {
      override val name: String = "im_daypart_lunch_inactive_52_current"

      override val resourceId: Int = R.drawable.im_daypart_lunch_inactive_52_current
    }
    public data object ImDaypartNight52Current : IlllusrationsMopDaypart {
      override val name: String = "im_daypart_night_52_current"

      override val resourceId: Int = R.drawable.im_daypart_night_52_current
    }
    public data object ImDaypartNightInactive52Current : IlllusrationsMopDaypart {
      override val name: String = "im_daypart_night_inactive_52_current"

      override val resourceId: Int = R.drawable.im_daypart_night_inactive_52_current
    }
  }

  public sealed interface IlllusrationsMopHero : Asset {
    public data object ImMopHeroFtuCurrent : IlllusrationsMopHero {
      override val name: String = "im_mop_hero_ftu_current"

      override val resourceId: Int = R.drawable.im_mop_hero_ftu_current
    }
    public data object ImMopHeroLoginCurrent : IlllusrationsMopHero {
      override val name: String = "im_mop_hero_login_current"

      override val resourceId: Int = R.drawable.im_mop_hero_login_current
    }
  }

       /**
         * Assets of the il_sq_puzzle.
         */
       interface IlllusrationsPuzzles : Asset {
        /**
         * Illustration in puzzle on square background
         */
        data object IlSqPuzzle1 : IlllusrationsPuzzles {
            /**
             * This string repeats the drawable's resource name. Renaming il_sq_puzzle_1 means
             * changing this string and resourceId together.
             */
            override val name: String
                get() = "il_sq_puzzle_1"

            /**
             * R.drawable ids are generated at build time and can differ between builds, so this
             * Int only holds within the running build.
             */
            override val resourceId: Int = R.drawable.il_sq_puzzle_1
        }
        /**
         * Illustration in puzzle on square background
         */
        data object IlSqPuzzle2 : IlllusrationsPuzzles {
            override val name: String
                get() = "il_sq_puzzle_2"

            override val resourceId: Int = R.drawable.il_sq_puzzle_2
        }
        /**
         * Illustration in puzzle on square background
         */
        data object IlSqPuzzle3 : IlllusrationsPuzzles {
            override val name: String
                get() = "il_sq_puzzle_3"

            override val resourceId: Int = R.drawable.il_sq_puzzle_3
        }
        /**
         * Illustration in puzzle on square background
         */
        data object IlSqPuzzle4 : IlllusrationsPuzzles {
            override val name: String
                get() = "il_sq_puzzle_4"

            override val resourceId: Int = R.drawable.il_sq_puzzle_4
        }
    }

    // Square small illustration assets; each gives its name, drawable resource id and string form.
    sealed interface IlllusrationsSquareSmall : Asset {
        /**
         * Because the parent interface is sealed, a when over these objects can be exhaustive, and
         * adding a new object makes every such when handle it.
         */
        data object ImSqSBag : IlllusrationsSquareSmall {
            /**
             * The string matches the drawable's file name, which is also the R.drawable field
             * name, so renaming the image means updating both this string and the resourceId
             * reference.
             */
            override val name: String
                get() = "im_sq_s_bag"

            /**
             * Android generates this id at build time and it can change between builds, so store
             * or send the name rather than this number.
             */
            override val resourceId: Int
                get() = R.drawable.im_sq_s_bag

            /**
             * This returns the Kotlin object name, "ImSqSBag", not the resource name "im_sq_s_bag"
             * from name; logging and lookups must use the one they expect.
             */
            override fun toString(): String {
                return "ImSqSBag"
            }
        }
        /**
         * Each entry follows the same three-member pattern, and name and resourceId must point at
         * the same drawable.
         */
        data object IlSqSTimeout : IlllusrationsSquareSmall {
            override val name: String
                get() = "il_sq_s_timeout"

            override val resourceId: Int
                get() = R.drawable.il_sq_s_timeout

            override fun toString(): String {
                return "IlSqSTimeout"
            }
        }
        data object ImSqDeliveryScheduledInactive :
            IlllusrationsSquareSmall {
            override val name: String
                get() = "im_sq_delivery_scheduled_inactive"

            override val resourceId: Int
                get() = R.drawable.im_sq_delivery_scheduled_inactive

            override fun toString(): String {
                return "ImSqDeliveryScheduledInactive"
            }
        }
        data object ImSqSBagFull : IlllusrationsSquareSmall {
            override val name: String
                get() = "im_sq_s_bag_full"

            override val resourceId: Int
                get() = R.drawable.im_sq_s_bag_full

            override fun toString(): String {
                return "ImSqSBagFull"
            }
        }
        data object ImSqSBagInactive : IlllusrationsSquareSmall {
            override val name: String
                get() = "im_sq_s_bag_inactive"

            override val resourceId: Int
                get() = R.drawable.im_sq_s_bag_inactive

            override fun toString(): String {
                return "ImSqSBagInactive"
            }
        }
        data object ImSqSCounter : IlllusrationsSquareSmall {
            override val name: String
                get() = "im_sq_s_counter"

            override val resourceId: Int
                get() = R.drawable.im_sq_s_counter

            override fun toString(): String {
                return "ImSqSCounter"
            }
        }
        data object ImSqSCounterInactive : IlllusrationsSquareSmall {
            override val name: String
                get() = "im_sq_s_counter_inactive"

            override val resourceId: Int
                get() = R.drawable.im_sq_s_counter_inactive

            override fun toString(): String {
                return "ImSqSCounterInactive"
            }
        }
        data object ImSqCurbside : IlllusrationsSquareSmall {
            override val name: String
                get() = "im_sq_curbside"

            override val resourceId: Int
                get() = R.drawable.im_sq_curbside

            override fun toString(): String {
                return "ImSqCurbside"
            }
        }
        data object ImSqSCurbsideInactive : IlllusrationsSquareSmall {
            override val name: String
                get() = "im_sq_s_curbside_inactive"

            override val resourceId: Int
                get() = R.drawable.im_sq_s_curbside_inactive

            override fun toString(): String {
                return "ImSqSCurbsideInactive"
            }
        }
        data object ImSqSDaypartBreakfast :
            IlllusrationsSquareSmall {
            override val name: String
                get() = "im_sq_s_daypart_breakfast"

            override val resourceId: Int
                get() = R.drawable.im_sq_s_daypart_breakfast

            override fun toString(): String {
                return "ImSqSDaypartBreakfast"
            }
        }
        data object ImSqSDaypartBreakfastInactive :
            IlllusrationsSquareSmall {
            override val name: String
                get() = "im_sq_s_daypart_breakfast_inactive"

            override val resourceId: Int
                get() = R.drawable.im_sq_s_daypart_breakfast_inactive

            override fun toString(): String {
                return "ImSqSDaypartBreakfastInactive"
            }
        }
        data object ImSqSDaypartLunch : IlllusrationsSquareSmall {
            override val name: String
                get() = "im_sq_s_daypart_lunch"

            override val resourceId: Int
                get() = R.drawable.im_sq_s_daypart_lunch

            override fun toString(): String {
                return "ImSqSDaypartLunch"
            }
        }
        data object ImSqSDaypartNight : IlllusrationsSquareSmall {
            override val name: String
                get() = "im_sq_s_daypart_night"

            override val resourceId: Int
                get() = R.drawable.im_sq_s_daypart_night

            override fun toString(): String {
                return "ImSqSDaypartNight"
            }
        }
        data object ImSqSDaypartNightInactive :
            IlllusrationsSquareSmall {
            override val name: String
                get() = "im_sq_s_daypart_night_inactive"

            override val resourceId: Int
                get() = R.drawable.im_sq_s_daypart_night_inactive

            override fun toString(): String {
                return "ImSqSDaypartNightInactive"
            }
        }
        /**
         * As a data object, its toString() returns "ImSqSPlaceholder". That is the Kotlin object
         * name, not the name property "im_sq_s_placeholder".
         */
        data object ImSqSPlaceholder : IlllusrationsSquareSmall {
            override val resourceId = R.drawable.im_sq_s_placeholder
            override val name = "im_sq_s_placeholder"
        }
        /**
         * Only placeholder, QR code, staff and table service have an Inactive counterpart. Code
         * picking a variant by state cannot assume every entry has one.
         */
        data object ImSqSPlaceholderInactive : IlllusrationsSquareSmall {
            override val resourceId = R.drawable.im_sq_s_placeholder_inactive
            override val name = "im_sq_s_placeholder_inactive"
        }
        data object ImSqSQrCode : IlllusrationsSquareSmall {
            override val resourceId = R.drawable.im_sq_s_qr_code
            override val name = "im_sq_s_qr_code"
        }
        data object ImSqSQrCodeInactive : IlllusrationsSquareSmall {
            override val resourceId = R.drawable.im_sq_s_qr_code_inactive
            override val name = "im_sq_s_qr_code_inactive"
        }
        data object ImSqSRateBad : IlllusrationsSquareSmall {
            override val resourceId = R.drawable.im_sq_s_rate_bad
            override val name = "im_sq_s_rate_bad"
        }
        data object ImSqSRateGood : IlllusrationsSquareSmall {
            override val resourceId = R.drawable.im_sq_s_rate_good
            override val name = "im_sq_s_rate_good"
        }
        data object ImSqSRestaurant : IlllusrationsSquareSmall {
            override val resourceId = R.drawable.im_sq_s_restaurant
            override val name = "im_sq_s_restaurant"
        }
        data object ImSqSRoadsign : IlllusrationsSquareSmall {
            override val resourceId = R.drawable.im_sq_s_roadsign
            override val name = "im_sq_s_roadsign"
        }
        data object ImSqSSpeaker : IlllusrationsSquareSmall {
            override val resourceId = R.drawable.im_sq_s_speaker
            override val name = "im_sq_s_speaker"
        }
        data object ImSqSStaff : IlllusrationsSquareSmall {
            override val resourceId = R.drawable.im_sq_s_staff
            override val name = "im_sq_s_staff"
        }
        data object ImSqSStaffInactive : IlllusrationsSquareSmall {
            override val resourceId = R.drawable.im_sq_s_staff_inactive
            override val name = "im_sq_s_staff_inactive"
        }
        data object ImSqSTableService : IlllusrationsSquareSmall {
            override val resourceId = R.drawable.im_sq_s_table_service
            override val name = "im_sq_s_table_service"
        }
        data object ImSqSTableServiceInactive : IlllusrationsSquareSmall {
            override val resourceId = R.drawable.im_sq_s_table_service_inactive
            override val name = "im_sq_s_table_service_inactive"
        }
        /**
         * Entries are kept in alphabetical order of name.
         */
        data object ImSqSTipping : IlllusrationsSquareSmall {
            override val resourceId = R.drawable.im_sq_s_tipping
            override val name = "im_sq_s_tipping"
        }
        data object ImSqSKiosk : IlllusrationsSquareSmall {
            override val name: String = "im_sq_s_kiosk"
            override val resourceId: Int = R.drawable.im_sq_s_kiosk
        }
        data object ImSqSDeliveryScheduled : IlllusrationsSquareSmall {
            override val name: String = "im_sq_s_delivery_scheduled"
            override val resourceId: Int = R.drawable.im_sq_s_delivery_scheduled
        }
        data object ImSqSDeliveryCancelled : IlllusrationsSquareSmall {
            override val name: String = "im_sq_s_delivery_cancelled"
            override val resourceId: Int = R.drawable.im_sq_s_delivery_cancelled
        }
        data object ImSqSDeliveryDone : IlllusrationsSquareSmall {
            override val name: String = "im_sq_s_delivery_done"
            override val resourceId: Int = R.drawable.im_sq_s_delivery_done
        }
        data object ImSqSPickup : IlllusrationsSquareSmall {
            override val name: String = "im_sq_s_pickup"
            override val resourceId: Int = R.drawable.im_sq_s_pickup
        }
        data object ImSqSDeliveryCancelledInactive : IlllusrationsSquareSmall {
            override val name: String = "im_sq_s_delivery_cancelled_inactive"
            override val resourceId: Int = R.drawable.im_sq_s_delivery_cancelled_inactive
        }
        data object ImSqSDriveThru : IlllusrationsSquareSmall {
            override val name: String = "im_sq_s_drive_thru"
            override val resourceId: Int = R.drawable.im_sq_s_drive_thru
        }
        data object ImSqSDeliveryInactive : IlllusrationsSquareSmall {
            override val name: String = "im_sq_s_delivery_inactive"
            override val resourceId: Int = R.drawable.im_sq_s_delivery_inactive
        }
        data object ImSqSDriveThruInactive : IlllusrationsSquareSmall {
            override val name: String = "im_sq_s_drive_thru_inactive"
            override val resourceId: Int = R.drawable.im_sq_s_drive_thru_inactive
        }
        data object ImSqSDeliveryDoneInactive : IlllusrationsSquareSmall {
            override val name: String = "im_sq_s_delivery_done_inactive"
            override val resourceId: Int = R.drawable.im_sq_s_delivery_done_inactive
        }
        data object ImSqSDaypartUnchInactive : IlllusrationsSquareSmall {
            override val name: String = "im_sq_s_daypart_unch_inactive"
            override val resourceId: Int = R.drawable.im_sq_s_daypart_unch_inactive
        }
        data object ImSqSPayment : IlllusrationsSquareSmall {
            override val name: String = "im_sq_s_payment"
            override val resourceId: Int = R.drawable.im_sq_s_payment
        }
        data object ImSqSDelivery : IlllusrationsSquareSmall {
            override val name: String = "im_sq_s_delivery"
            override val resourceId: Int = R.drawable.im_sq_s_delivery
        }
        data object ImSqSPickupInactive : IlllusrationsSquareSmall {
            override val name: String = "im_sq_s_pickup_inactive"
            override val resourceId: Int = R.drawable.im_sq_s_pickup_inactive
        }
    }

    // Square illustration errors
    /**
     * Represents an illustration asset from drawable resources.
     *
     * - **pairs**: [ImSqMErrGeneric,ImSqMErrNetwork,ImSqMErrUpdate,ImSqMErrJailbreak,ImSqMErrProductUnavailable,ImSqMErrServerTimeout,ImSqMErrNetworkTimeout]
     */
    sealed interface IllustrationsSquareErrors : Asset {
        /**
         * The interface is sealed, so a when over IllustrationsSquareErrors with no else branch
         * must list every member. Adding a member here stops such call sites from compiling until
         * they handle it.
         */
        data object ImSqMErrNetwork : IllustrationsSquareErrors {
            /**
             * resourceId and name must point at the same drawable: name is the file name that the
             * R.drawable field is generated from. Renaming one without the other makes them refer
             * to different images or to none.
             */
            override val resourceId: Int = R.drawable.im_sq_m_err_network
            override val name: String = "im_sq_m_err_network"
            /**
             * This text is the object's own name, which is what a data object would generate
             * anyway. Keep it equal to the object name if the object is renamed.
             */
            override fun toString(): String = "ImSqMErrNetwork"
        }
        data object ImSqMErrUpdate : IllustrationsSquareErrors {
            override val resourceId: Int = R.drawable.im_sq_m_err_update
            override val name: String = "im_sq_m_err_update"
            override fun toString(): String = "ImSqMErrUpdate"
        }
        data object ImSqMErrGeneric : IllustrationsSquareErrors {
            override val resourceId: Int = R.drawable.im_sq_m_err_generic
            override val name: String = "im_sq_m_err_generic"
            override fun toString(): String = "ImSqMErrGeneric"
        }
        data object ImSqMErrJailbreak : IllustrationsSquareErrors {
            override val resourceId: Int = R.drawable.im_sq_m_err_jailbreak
            override val name: String = "im_sq_m_err_jailbreak"
            override fun toString(): String = "ImSqMErrJailbreak"
        }
        data object ImSqMErrProductUnavailable : IllustrationsSquareErrors {
            override val resourceId: Int = R.drawable.im_sq_m_err_product_unavailable
            override val name: String = "im_sq_m_err_product_unavailable"
            override fun toString(): String = "ImSqMErrProductUnavailable"
        }
        data object ImSqMErrServerTimeout : IllustrationsSquareErrors {
            override val resourceId: Int = R.drawable.im_sq_m_err_server_timeout
            override val name: String = "im_sq_m_err_server_timeout"
            override fun toString(): String = "ImSqMErrServerTimeout"
        }
        data object ImSqMErrNetworkTimeout : IllustrationsSquareErrors {
            override val resourceId: Int = R.drawable.im_sq_m_err_network_timeout
            override val name: String = "im_sq_m_err_network_timeout"
            override fun toString(): String = "ImSqMErrNetworkTimeout"
        }
    }

    // Square MDS illustrations
    /**
     * Represents an illustration asset from drawable resources.
     *
     * - **pairs**: [ImMdsSquareDefault,ImMdsSquarePreparingFood,ImMdsSquareCancelled,ImMdsSquareRiderAtDoor,ImMopPodOrderConfirmed72ErrRecovery]
     */
    sealed interface IllustrationsSquareMds : Asset {
        /**
         * Same rules as the error group: a sealed when over this interface must cover all five
         * members, and each name must match its R.drawable field.
         */
        data object ImMdsSquareDefault : IllustrationsSquareMds {
            override val resourceId: Int = R.drawable.im_mds_square_default
            override val name: String = "im_mds_square_default"
            override fun toString(): String = "ImMdsSquareDefault"
        }
        data object ImMdsSquarePreparingFood : IllustrationsSquareMds {
            override val resourceId: Int = R.drawable.im_mds_square_preparing_food
            override val name: String = "im_mds_square_preparing_food"
            override fun toString(): String = "ImMdsSquarePreparingFood"
        }
        data object ImMdsSquareCancelled : IllustrationsSquareMds {
            override val resourceId: Int = R.drawable.im_mds_square_cancelled
            override val name: String = "im_mds_square_cancelled"
            override fun toString(): String = "ImMdsSquareCancelled"
        }
        data object ImMdsSquareRiderAtDoor : IllustrationsSquareMds {
            override val resourceId: Int = R.drawable.im_mds_square_rider_at_door
            override val name: String = "im_mds_square_rider_at_door"
            override fun toString(): String = "ImMdsSquareRiderAtDoor"
        }
        data object ImMopPodOrderConfirmed72ErrRecovery : IllustrationsSquareMds {
            override val resourceId: Int = R.drawable.im_mop_pod_order_confirmed_72_err_recovery
            override val name: String = "im_mop_pod_order_confirmed_72_err_recovery"
            override fun toString(): String = "ImMopPodOrderConfirmed72ErrRecovery"
        }
    }

    // Square medium illustrations
    /**
     * Represents an illustration asset from drawable resources.
     *
     * - **pairs**: [ImSqMBag,ImSqErrRecovery]
     */
    sealed interface IllustrationsSquareMedium : Asset {
        /**
         * A when over this group covers only these two members. They are distinct types from the
         * other groups, even where names look alike.
         */
        data object ImSqMBag : IllustrationsSquareMedium {
            override val resourceId: Int = R.drawable.im_sq_m_bag
            override val name: String = "im_sq_m_bag"
            override fun toString(): String = "ImSqMBag"
        }
        data object ImSqErrRecovery : IllustrationsSquareMedium {
            override val resourceId: Int = R.drawable.im_sq_err_recovery
            override val name: String = "im_sq_err_recovery"
            override fun toString(): String = "ImSqErrRecovery"
        }
        /**
         * Each entry keeps `name` equal to its drawable's resource name, e.g.
         * "im_sq_m_bag_celebration_confetti" for R.drawable.im_sq_m_bag_celebration_confetti.
         * Renaming the drawable means changing both. As a data object, toString prints the object
         * name, not these fields.
         */
        data object ImSqMBagCelebrationConfetti : IllustrationsSquareMedium {
            /**
             * The Int comes from the generated R class and can differ between builds, while `name`
             * stays fixed.
             */
            val confettiDrawableId: Int = R.drawable.im_sq_m_bag_celebration_confetti
            override val name: String = "im_sq_m_bag_celebration_confetti"
            /**
             * The getter reads the field above on each access, so resourceId and
             * confettiDrawableId always match.
             */
            override val resourceId: Int get() = confettiDrawableId
        }
        data object ImSqMCoinsProducts : IllustrationsSquareMedium {
            val coinsProductsDrawableId: Int = R.drawable.im_sq_m_coins_products
            override val name: String = "im_sq_m_coins_products"
            override val resourceId: Int get() = coinsProductsDrawableId
        }
        data object ImSqMCurbside : IllustrationsSquareMedium {
            val curbsideDrawableId: Int = R.drawable.im_sq_m_curbside
            override val name: String = "im_sq_m_curbside"
            override val resourceId: Int get() = curbsideDrawableId
        }
        data object ImSqMCurbsideSe : IllustrationsSquareMedium {
            val curbsideSeDrawableId: Int = R.drawable.im_sq_m_curbside_se
            override val name: String = "im_sq_m_curbside_se"
            override val resourceId: Int get() = curbsideSeDrawableId
        }
        data object ImSqMDealRestaurant : IllustrationsSquareMedium {
            val dealRestaurantDrawableId: Int = R.drawable.im_sq_m_deal_restaurant
            override val name: String = "im_sq_m_deal_restaurant"
            override val resourceId: Int get() = dealRestaurantDrawableId
        }
        data object ImSqMDeals : IllustrationsSquareMedium {
            val dealsDrawableId: Int = R.drawable.im_sq_m_deals
            override val name: String = "im_sq_m_deals"
            override val resourceId: Int get() = dealsDrawableId
        }
        data object ImSqMDeliveredFries : IllustrationsSquareMedium {
            val deliveredFriesDrawableId: Int = R.drawable.im_sq_m_delivered_fries
            override val name: String = "im_sq_m_delivered_fries"
            override val resourceId: Int get() = deliveredFriesDrawableId
        }
        data object ImSqMDeliveredFriesEmpty : IllustrationsSquareMedium {
            val deliveredFriesEmptyDrawableId: Int = R.drawable.im_sq_m_delivered_fries_empty
            override val name: String = "im_sq_m_delivered_fries_empty"
            override val resourceId: Int get() = deliveredFriesEmptyDrawableId
        }
        data object ImSqMDeliveryBag : IllustrationsSquareMedium {
            val deliveryBagDrawableId: Int = R.drawable.im_sq_m_delivery_bag
            override val name: String = "im_sq_m_delivery_bag"
            override val resourceId: Int get() = deliveryBagDrawableId
        }
        data object ImSqMDeliveryBagCurrent : IllustrationsSquareMedium {
            val deliveryBagCurrentDrawableId: Int = R.drawable.im_sq_m_delivery_bag_current
            override val name: String = "im_sq_m_delivery_bag_current"
            override val resourceId: Int get() = deliveryBagCurrentDrawableId
        }
        data object ImSqMDeliveryScooter : IllustrationsSquareMedium {
            val deliveryScooterDrawableId: Int = R.drawable.im_sq_m_delivery_scooter
            override val name: String = "im_sq_m_delivery_scooter"
            override val resourceId: Int get() = deliveryScooterDrawableId
        }
        data object ImSqMDeliveryScooterCurrent : IllustrationsSquareMedium {
            val deliveryScooterCurrentDrawableId: Int = R.drawable.im_sq_m_delivery_scooter_current
            override val name: String = "im_sq_m_delivery_scooter_current"
            override val resourceId: Int get() = deliveryScooterCurrentDrawableId
        }
        data object ImSqMDriveThruSpeaker : IllustrationsSquareMedium {
            val driveThruSpeakerDrawableId: Int = R.drawable.im_sq_m_drive_thru_speaker
            override val name: String = "im_sq_m_drive_thru_speaker"
            override val resourceId: Int get() = driveThruSpeakerDrawableId
        }
        data object ImSqMEmailKey : IllustrationsSquareMedium {
            val emailKeyDrawableId: Int = R.drawable.im_sq_m_email_key
            override val name: String = "im_sq_m_email_key"
            override val resourceId: Int get() = emailKeyDrawableId
        }
        data object ImSqMNoRewards : IllustrationsSquareMedium {
            /**
             * The id is read once, when the object is first used, and the getter below only
             * returns it. Each entry points at its own drawable.
             */
            private val drawableResId = R.drawable.im_sq_m_no_rewards
            /**
             * This string always equals the drawable's resource entry name. When adding or
             * renaming an entry, keep the two in step so the name and the id refer to the same
             * image.
             */
            override val name: String
                get() = "im_sq_m_no_rewards"
            override val resourceId: Int
                get() = drawableResId
        }
        data object ImSqMNotifications : IllustrationsSquareMedium {
            private val drawableResId = R.drawable.im_sq_m_notifications
            override val name: String
                get() = "im_sq_m_notifications"
            override val resourceId: Int
                get() = drawableResId
        }
        data object ImSqMPlaceholder : IllustrationsSquareMedium {
            private val drawableResId = R.drawable.im_sq_m_placeholder
            override val name: String
                get() = "im_sq_m_placeholder"
            override val resourceId: Int
                get() = drawableResId
        }
        data object ImSqMPodCurbside : IllustrationsSquareMedium {
            private val drawableResId = R.drawable.im_sq_m_pod_curbside
            override val name: String
                get() = "im_sq_m_pod_curbside"
            override val resourceId: Int
                get() = drawableResId
        }
        /**
         * Several illustrations come in a plain and a "Current" form, each a separate object with
         * its own drawable. Pick the one that matches the state being shown.
         */
        data object ImSqMPodCurbsideCurrent : IllustrationsSquareMedium {
            private val drawableResId = R.drawable.im_sq_m_pod_curbside_current
            override val name: String
                get() = "im_sq_m_pod_curbside_current"
            override val resourceId: Int
                get() = drawableResId
        }
        data object ImSqMPodCurbsideSe : IllustrationsSquareMedium {
            private val drawableResId = R.drawable.im_sq_m_pod_curbside_se
            override val name: String
                get() = "im_sq_m_pod_curbside_se"
            override val resourceId: Int
                get() = drawableResId
        }
        /**
         * The disabled form is a separate drawable, not a tint or alpha applied to
         * ImSqMPodCurbsideSe.
         */
        data object ImSqMPodCurbsideSeDisabled : IllustrationsSquareMedium {
            private val drawableResId = R.drawable.im_sq_m_pod_curbside_se_disabled
            override val name: String
                get() = "im_sq_m_pod_curbside_se_disabled"
            override val resourceId: Int
                get() = drawableResId
        }
        data object ImSqMPodDriveThruSpeaker : IllustrationsSquareMedium {
            private val drawableResId = R.drawable.im_sq_m_pod_drive_thru_speaker
            override val name: String
                get() = "im_sq_m_pod_drive_thru_speaker"
            override val resourceId: Int
                get() = drawableResId
        }
        data object ImSqMPodDriveThruSpeakerCurrent : IllustrationsSquareMedium {
            private val drawableResId = R.drawable.im_sq_m_pod_drive_thru_speaker_current
            override val name: String
                get() = "im_sq_m_pod_drive_thru_speaker_current"
            override val resourceId: Int
                get() = drawableResId
        }
        data object ImSqMPodFrontCounter : IllustrationsSquareMedium {
            private val drawableResId = R.drawable.im_sq_m_pod_front_counter
            override val name: String
                get() = "im_sq_m_pod_front_counter"
            override val resourceId: Int
                get() = drawableResId
        }
        data object ImSqMPodFrontCounterCurrent : IllustrationsSquareMedium {
            private val drawableResId = R.drawable.im_sq_m_pod_front_counter_current
            override val name: String
                get() = "im_sq_m_pod_front_counter_current"
            override val resourceId: Int
                get() = drawableResId
        }
        data object ImSqMPodTableService : IllustrationsSquareMedium {
            private val drawableResId = R.drawable.im_sq_m_pod_table_service
            override val name: String
                get() = "im_sq_m_pod_table_service"
            override val resourceId: Int
                get() = drawableResId
        }
        data object ImSqMPodTableServiceCurrent : IllustrationsSquareMedium {
            private val drawableResId = R.drawable.im_sq_m_pod_table_service_current
            override val name: String
                get() = "im_sq_m_pod_table_service_current"
            override val resourceId: Int
                get() = drawableResId
        }
        /**
         * As a data object, its toString is the plain object name, and equality holds only for
         * this single instance.
         */
        public data object ImSquareLocalDealsC : IllustrationsSquareMedium {
            private val drawableId: Int = R.drawable.im_square_local_deals_c

            /**
             * The string matches the R.drawable field name exactly, as in every object here, so
             * rename both together or they point at different drawables.
             */
            override val name: String = "im_square_local_deals_c"

            /**
             * This always returns the id stored when the object was initialised, so every read
             * gives the same int.
             */
            override val resourceId: Int
                get() = drawableId
        }
        public data object ImSqMPodTableServiceSingles : IllustrationsSquareMedium {
            private val drawableId: Int = R.drawable.im_sq_m_pod_table_service_singles

            override val name: String = "im_sq_m_pod_table_service_singles"

            override val resourceId: Int
                get() = drawableId
        }
        public data object ImSqMReward : IllustrationsSquareMedium {
            private val drawableId: Int = R.drawable.im_sq_m_reward

            override val name: String = "im_sq_m_reward"

            override val resourceId: Int
                get() = drawableId
        }
        public data object ImSqMPoints : IllustrationsSquareMedium {
            private val drawableId: Int = R.drawable.im_sq_m_points

            override val name: String = "im_sq_m_points"

            override val resourceId: Int
                get() = drawableId
        }
        public data object ImSqMSupport : IllustrationsSquareMedium {
            private val drawableId: Int = R.drawable.im_sq_m_support

            override val name: String = "im_sq_m_support"

            override val resourceId: Int
                get() = drawableId
        }
        data object ImSqMNoDeals : IllustrationsSquareMedium {
            override val name: String = "im_sq_m_no_deals"
            override val resourceId: Int = R.drawable.im_sq_m_no_deals
        }
        data object ImSqMFtu : IllustrationsSquareMedium {
            override val name: String = "im_sq_m_ftu"
            override val resourceId: Int = R.drawable.im_sq_m_ftu
        }
        data object ImSqMKey : IllustrationsSquareMedium {
            override val name: String = "im_sq_m_key"
            override val resourceId: Int = R.drawable.im_sq_m_key
        }
        data object ImSqMLocation : IllustrationsSquareMedium {
            override val name: String = "im_sq_m_location"
            override val resourceId: Int = R.drawable.im_sq_m_location
        }
        data object ImSqMLockOpen : IllustrationsSquareMedium {
            override val name: String = "im_sq_m_lock_open"
            override val resourceId: Int = R.drawable.im_sq_m_lock_open
        }
        data object ImSqMFrontCounterSingles : IllustrationsSquareMedium {
            override val name: String = "im_sq_m_front_counter_singles"
            override val resourceId: Int = R.drawable.im_sq_m_front_counter_singles
        }
        data object ImSqMGeneral : IllustrationsSquareMedium {
            override val name: String = "im_sq_m_general"
            override val resourceId: Int = R.drawable.im_sq_m_general
        }
        data object ImSqMMail : IllustrationsSquareMedium {
            override val name: String = "im_sq_m_mail"
            override val resourceId: Int = R.drawable.im_sq_m_mail
        }
        data object ImSqMMeal : IllustrationsSquareMedium {
            override val name: String = "im_sq_m_meal"
            override val resourceId: Int = R.drawable.im_sq_m_meal
        }
        data object ImSqMMagicLink : IllustrationsSquareMedium {
            override val name: String = "im_sq_m_magic_link"
            override val resourceId: Int = R.drawable.im_sq_m_magic_link
        }
        data object ImSqMLegal : IllustrationsSquareMedium {
            override val name: String = "im_sq_m_legal"
            override val resourceId: Int = R.drawable.im_sq_m_legal
        }
        data object ImSqMLogin : IllustrationsSquareMedium {
            override val name: String = "im_sq_m_login"
            override val resourceId: Int = R.drawable.im_sq_m_login
        }
        data object ImSqMLocalDealsA : IllustrationsSquareMedium {
            override val name: String = "im_sq_m_local_deals_a"
            override val resourceId: Int = R.drawable.im_sq_m_local_deals_a
        }
        data object ImSqMLocalDealsB : IllustrationsSquareMedium {
            override val name: String = "im_sq_m_local_deals_b"
            override val resourceId: Int = R.drawable.im_sq_m_local_deals_b
        }
    }

    /**
     * Most drawables here come in pairs, a base and a Disabled or Closed variant, each pair being
     * two separate objects.
     */
    public sealed interface IllustrationsSquarePodTypeCurrent : Asset {
        public data object ImMopPodCounter72Current : IllustrationsSquarePodTypeCurrent {
            private val drawableId: Int = R.drawable.im_mop_pod_counter_72_current

            override val name: String = "im_mop_pod_counter_72_current"

            override val resourceId: Int
                get() = drawableId
        }
        public data object ImMopPodCounter72DisabledCurrent : IllustrationsSquarePodTypeCurrent {
            private val drawableId: Int = R.drawable.im_mop_pod_counter_72_disabled_current

            override val name: String = "im_mop_pod_counter_72_disabled_current"

            override val resourceId: Int
                get() = drawableId
        }
        public data object ImMopPodCounterFamily : IllustrationsSquarePodTypeCurrent {
            private val drawableId: Int = R.drawable.im_mop_pod_counter_family

            override val name: String = "im_mop_pod_counter_family"

            override val resourceId: Int
                get() = drawableId
        }
        public data object ImMopPodCounterFamilyClosed : IllustrationsSquarePodTypeCurrent {
            private val drawableId: Int = R.drawable.im_mop_pod_counter_family_closed

            override val name: String = "im_mop_pod_counter_family_closed"

            override val resourceId: Int
                get() = drawableId
        }
        public data object ImMopPodCounterSingles : IllustrationsSquarePodTypeCurrent {
            private val drawableId: Int = R.drawable.im_mop_pod_counter_singles

            override val name: String = "im_mop_pod_counter_singles"

            override val resourceId: Int
                get() = drawableId
        }
        public data object ImMopPodCounterSinglesClosed : IllustrationsSquarePodTypeCurrent {
            private val drawableId: Int = R.drawable.im_mop_pod_counter_singles_closed

            override val name: String = "im_mop_pod_counter_singles_closed"

            override val resourceId: Int
                get() = drawableId
        }
        public data object ImMopPodCurbside72Current : IllustrationsSquarePodTypeCurrent {
            private val drawableId: Int = R.drawable.im_mop_pod_curbside_72_current

            override val name: String = "im_mop_pod_curbside_72_current"

            override val resourceId: Int
                get() = drawableId
        }
        public data object ImMopPodCurbside72DisabledCurrent : IllustrationsSquarePodTypeCurrent {
            private val drawableId: Int = R.drawable.im_mop_pod_curbside_72_disabled_current

            override val name: String = "im_mop_pod_curbside_72_disabled_current"

            override val resourceId: Int
                get() = drawableId
        }
        /**
         * The name string repeats the drawable's resource entry name exactly, so keep the two
         * matched when renaming. Being a data object, toString gives
         * "ImMopPodCurbsideSe72Current", not this name.
         */
        data object ImMopPodCurbsideSe72Current : IllustrationsSquarePodTypeCurrent {
            override val resourceId = R.drawable.im_mop_pod_curbside_se_72_current
            override val name = "im_mop_pod_curbside_se_72_current"
        }
        /**
         * Each "Disabled" object pairs with the object just above it. Its name is that object's
         * name with "_disabled" inserted before "_current".
         */
        data object ImMopPodCurbsideSe72DisabledCurrent : IllustrationsSquarePodTypeCurrent {
            override val resourceId = R.drawable.im_mop_pod_curbside_se_72_disabled_current
            override val name = "im_mop_pod_curbside_se_72_disabled_current"
        }
        data object ImMopPodDelivery72Current : IllustrationsSquarePodTypeCurrent {
            override val resourceId = R.drawable.im_mop_pod_delivery_72_current
            override val name = "im_mop_pod_delivery_72_current"
        }
        data object ImMopPodDelivery72DisabledCurrent : IllustrationsSquarePodTypeCurrent {
            override val resourceId = R.drawable.im_mop_pod_delivery_72_disabled_current
            override val name = "im_mop_pod_delivery_72_disabled_current"
        }
        data object ImMopPodDriveThru72Current : IllustrationsSquarePodTypeCurrent {
            override val resourceId = R.drawable.im_mop_pod_drive_thru_72_current
            override val name = "im_mop_pod_drive_thru_72_current"
        }
        data object ImMopPodDriveThru72DisabledCurrent : IllustrationsSquarePodTypeCurrent {
            override val resourceId = R.drawable.im_mop_pod_drive_thru_72_disabled_current
            override val name = "im_mop_pod_drive_thru_72_disabled_current"
        }
        /**
         * This object has no "Current" suffix and no disabled partner, but its name still matches
         * its drawable.
         */
        data object ImMopPodDriveThruSpeaker72 : IllustrationsSquarePodTypeCurrent {
            override val resourceId = R.drawable.im_mop_pod_drive_thru_speaker_72
            override val name = "im_mop_pod_drive_thru_speaker_72"
        }
        data object ImMopPodTableService72Current : IllustrationsSquarePodTypeCurrent {
            override val resourceId = R.drawable.im_mop_pod_table_service_72_current
            override val name = "im_mop_pod_table_service_72_current"
        }
        data object ImMopPodTableService72DisabledCurrent : IllustrationsSquarePodTypeCurrent {
            override val resourceId = R.drawable.im_mop_pod_table_service_72_disabled_current
            override val name = "im_mop_pod_table_service_72_disabled_current"
        }
        data object ImMopPodTableServiceFamily : IllustrationsSquarePodTypeCurrent {
            override val resourceId = R.drawable.im_mop_pod_table_service_family
            override val name = "im_mop_pod_table_service_family"
        }
        /**
         * The "Closed" objects pair with the open objects above them, adding "_closed" to the
         * name.
         */
        data object ImMopPodTableServiceFamilyClosed : IllustrationsSquarePodTypeCurrent {
            override val resourceId = R.drawable.im_mop_pod_table_service_family_closed
            override val name = "im_mop_pod_table_service_family_closed"
        }
        data object ImMopPodTableServiceSingles : IllustrationsSquarePodTypeCurrent {
            override val resourceId = R.drawable.im_mop_pod_table_service_singles
            override val name = "im_mop_pod_table_service_singles"
        }
        data object ImMopPodTableServiceSinglesClosed : IllustrationsSquarePodTypeCurrent {
            override val resourceId = R.drawable.im_mop_pod_table_service_singles_closed
            override val name = "im_mop_pod_table_service_singles_closed"
        }
        data object ImMopPodWarning72 : IllustrationsSquarePodTypeCurrent {
            override val name: String = "im_mop_pod_warning_72"
            override val resourceId: Int = R.drawable.im_mop_pod_warning_72
        }
    }

	/**
	 * Sealed, so a `when` over MainFilled must cover every object below, and adding one makes each
	 * such `when` handle it.
	 */
	sealed interface MainFilled : Asset {
		/**
		 * Each name repeats its drawable's resource name, e.g. "ic_ar_filled_32" for
		 * R.drawable.ic_ar_filled_32. Nothing checks the string against the id, so renaming a
		 * drawable means changing both.
		 */
		data object IcArFilled32 : MainFilled {
			override val name: String
				get() = "ic_ar_filled_32"

			/**
			 * R.drawable ids are generated at build time and can differ between builds. The name
			 * literal does not change that way, so it is the value to store or compare across
			 * builds.
			 */
			override val resourceId: Int
				get() = R.drawable.ic_ar_filled_32	}
		data object IcArchCardFilled32 : MainFilled {
			override val name: String
				get() = "ic_arch_card_filled_32"

			override val resourceId: Int
				get() = R.drawable.ic_arch_card_filled_32	}
		data object IcBriefcaseFilled32 : MainFilled {
			override val name: String
				get() = "ic_briefcase_filled_32"

			override val resourceId: Int
				get() = R.drawable.ic_briefcase_filled_32	}
		data object IcChatFilled32 : MainFilled {
			override val name: String
				get() = "ic_chat_filled_32"

			override val resourceId: Int
				get() = R.drawable.ic_chat_filled_32	}
		data object IcDealsFilled32 : MainFilled {
			override val name: String
				get() = "ic_deals_filled_32"

			override val resourceId: Int
				get() = R.drawable.ic_deals_filled_32	}
		data object IcDeliveryFilled32 : MainFilled {
			override val name: String
				get() = "ic_delivery_filled_32"

			override val resourceId: Int
				get() = R.drawable.ic_delivery_filled_32	}
		data object IcDiscoverFilled32 : MainFilled {
			override val name: String
				get() = "ic_discover_filled_32"

			override val resourceId: Int
				get() = R.drawable.ic_discover_filled_32	}
		data object IcEmailFilled32 : MainFilled {
			override val name: String
				get() = "ic_email_filled_32"

			override val resourceId: Int
				get() = R.drawable.ic_email_filled_32	}
		data object IcFavoriteFilled32 : MainFilled {
			override val name: String
				get() = "ic_favorite_filled_32"

			override val resourceId: Int
				get() = R.drawable.ic_favorite_filled_32	}
		data object IcFoodFilled32 : MainFilled {
			override val name: String
				get() = "ic_food_filled_32"

			override val resourceId: Int
				get() = R.drawable.ic_food_filled_32	}
		data object IcFoodPreferenceFilled32 : MainFilled {
			override val name: String
				get() = "ic_food_preference_filled_32"

			override val resourceId: Int
				get() = R.drawable.ic_food_preference_filled_32	}
		data object IcFootballFilled32 : MainFilled {
			override val name: String
				get() = "ic_football_filled_32"

			override val resourceId: Int
				get() = R.drawable.ic_football_filled_32	}
		data object IcFriesFilled32 : MainFilled {
			override val name: String
				get() = "ic_fries_filled_32"

			override val resourceId: Int
				get() = R.drawable.ic_fries_filled_32	}
		data object IcGenericFilled32 : MainFilled {
			override val name: String
				get() = "ic_generic_filled_32"

			override val resourceId: Int
				get() = R.drawable.ic_generic_filled_32	}
		data object IcGiftCardFilled32 : MainFilled {
			override val name: String
				get() = "ic_gift_card_filled_32"

			override val resourceId: Int
				get() = R.drawable.ic_gift_card_filled_32	}
        /**
         * Each entry follows the same pattern: name matches the drawable file name, resourceId
         * points at it, and equals, hashCode and toString are fixed per type.
         */
        object IcInformationFilled32 : MainFilled {

            /**
             * Prefer this string over resourceId as a persisted or logged key. Android resource
             * IDs can change between builds, but the name stays tied to the file.
             */
            override val name: String = "ic_information_filled_32"

            /**
             * Valid only in the process that loaded this R class. Don't store it across app
             * updates.
             */
            override val resourceId: Int = R.drawable.ic_information_filled_32

            /**
             * A fixed literal keeps the hash the same on every run, unlike the default identity
             * hash. It must differ from the other entries' values to avoid collisions in hashed
             * collections.
             */
            override fun hashCode(): Int = 1776930456

            /**
             * Matches any instance of this type, not only the same reference. That keeps equality
             * consistent with the constant hashCode above.
             */
            override fun equals(other: Any?): Boolean = this === other || other is IcInformationFilled32

            /**
             * Returns the Kotlin object name, not the resource name. Use `name` when the file name
             * is needed.
             */
            override fun toString(): String = "IcInformationFilled32"
        }
        object IcInvoiceFilled32 : MainFilled {

            override val name: String = "ic_invoice_filled_32"

            override val resourceId: Int = R.drawable.ic_invoice_filled_32

            override fun hashCode(): Int = -1473328871

            override fun equals(other: Any?): Boolean = this === other || other is IcInvoiceFilled32

            override fun toString(): String = "IcInvoiceFilled32"
        }
        object IcLightBulbFilled32 : MainFilled {

            override val name: String = "ic_light_bulb_filled_32"

            override val resourceId: Int = R.drawable.ic_light_bulb_filled_32

            override fun hashCode(): Int = 943856747

            override fun equals(other: Any?): Boolean = this === other || other is IcLightBulbFilled32

            override fun toString(): String = "IcLightBulbFilled32"
        }
        object IcLightOffBulbFilled32 : MainFilled {

            override val name: String = "ic_light_off_bulb_filled_32"

            override val resourceId: Int = R.drawable.ic_light_off_bulb_filled_32

            override fun hashCode(): Int = 2105772504

            override fun equals(other: Any?): Boolean = this === other || other is IcLightOffBulbFilled32

            override fun toString(): String = "IcLightOffBulbFilled32"
        }
        object IcLocationFilled32 : MainFilled {

            override val name: String = "ic_location_filled_32"

            override val resourceId: Int = R.drawable.ic_location_filled_32

            override fun hashCode(): Int = 1125193707

            override fun equals(other: Any?): Boolean = this === other || other is IcLocationFilled32

            override fun toString(): String = "IcLocationFilled32"
        }
        object IcLogoFilled32 : MainFilled {

            override val name: String = "ic_logo_filled_32"

            override val resourceId: Int = R.drawable.ic_logo_filled_32

            override fun hashCode(): Int = 1170741857

            override fun equals(other: Any?): Boolean = this === other || other is IcLogoFilled32

            override fun toString(): String = "IcLogoFilled32"
        }
        object IcMcdeliveryFilled32 : MainFilled {

            override val name: String = "ic_mcdelivery_filled_32"

            override val resourceId: Int = R.drawable.ic_mcdelivery_filled_32

            override fun hashCode(): Int = 921298304

            override fun equals(other: Any?): Boolean = this === other || other is IcMcdeliveryFilled32

            override fun toString(): String = "IcMcdeliveryFilled32"
        }
        object IcMessageFilled32 : MainFilled {

            override val name: String = "ic_message_filled_32"

            override val resourceId: Int = R.drawable.ic_message_filled_32

            override fun hashCode(): Int = -1676801037

            override fun equals(other: Any?): Boolean = this === other || other is IcMessageFilled32

            override fun toString(): String = "IcMessageFilled32"
        }
        object IcMopFilled32 : MainFilled {

            override val name: String = "ic_mop_filled_32"

            override val resourceId: Int = R.drawable.ic_mop_filled_32

            override fun hashCode(): Int = 2073442682

            override fun equals(other: Any?): Boolean = this === other || other is IcMopFilled32

            override fun toString(): String = "IcMopFilled32"
        }
        object IcMoreFilled32 : MainFilled {

            override val name: String = "ic_more_filled_32"

            override val resourceId: Int = R.drawable.ic_more_filled_32

            override fun hashCode(): Int = 32851467

            override fun equals(other: Any?): Boolean = this === other || other is IcMoreFilled32

            override fun toString(): String = "IcMoreFilled32"
        }
        object IcMusicFilled32 : MainFilled {

            override val name: String = "ic_music_filled_32"

            override val resourceId: Int = R.drawable.ic_music_filled_32

            override fun hashCode(): Int = -896507183

            override fun equals(other: Any?): Boolean = this === other || other is IcMusicFilled32

            override fun toString(): String = "IcMusicFilled32"
        }
        object IcMymcdonaldsDealsFilled32 : MainFilled {

            override val name: String = "ic_mymcdonalds_deals_filled_32"

            override val resourceId: Int = R.drawable.ic_mymcdonalds_deals_filled_32

            override fun hashCode(): Int = 1616274242

            override fun equals(other: Any?): Boolean = this === other || other is IcMymcdonaldsDealsFilled32

            override fun toString(): String = "IcMymcdonaldsDealsFilled32"
        }
        object IcNutritionFilled32 : MainFilled {

            override val name: String = "ic_nutrition_filled_32"

            override val resourceId: Int = R.drawable.ic_nutrition_filled_32

            override fun hashCode(): Int = -442191932

            override fun equals(other: Any?): Boolean = this === other || other is IcNutritionFilled32

            override fun toString(): String = "IcNutritionFilled32"
        }
        object IcPartyFilled32 : MainFilled {

            override val name: String = "ic_party_filled_32"

            override val resourceId: Int = R.drawable.ic_party_filled_32

            override fun hashCode(): Int = -1537393006

            override fun equals(other: Any?): Boolean = this === other || other is IcPartyFilled32

            override fun toString(): String = "IcPartyFilled32"
        }
        object IcPhoneFilled32 : MainFilled {

            override val name: String = "ic_phone_filled_32"

            override val resourceId: Int = R.drawable.ic_phone_filled_32

            override fun hashCode(): Int = -864462566

            override fun equals(other: Any?): Boolean = this === other || other is IcPhoneFilled32

            override fun toString(): String = "IcPhoneFilled32"
        }
        /**
         * Each name repeats the identifier of its R.drawable resource. Keep the two identical when
         * adding or renaming an entry, since nothing here checks that they match.
         */
        data object IcStudentFilled32 : MainFilled {
            override val name = "ic_student_filled_32"
            override val resourceId = R.drawable.ic_student_filled_32
        }
        
        data object IcPrivacyFilled32 : MainFilled {
            override val name = "ic_privacy_filled_32"
            override val resourceId = R.drawable.ic_privacy_filled_32
        }
        
        data object IcQuestionFilled32 : MainFilled {
            override val name = "ic_question_filled_32"
            override val resourceId = R.drawable.ic_question_filled_32
        }
        
        data object IcProfileFilled32 : MainFilled {
            override val name = "ic_profile_filled_32"
            override val resourceId = R.drawable.ic_profile_filled_32
        }
        
        data object IcRegionFilled32 : MainFilled {
            override val name = "ic_region_filled_32"
            override val resourceId = R.drawable.ic_region_filled_32
        }
        
        data object IcSettingFilled32 : MainFilled {
            override val name = "ic_setting_filled_32"
            override val resourceId = R.drawable.ic_setting_filled_32
        }
        
        data object IcTermsFilled32 : MainFilled {
            override val name = "ic_terms_filled_32"
            override val resourceId = R.drawable.ic_terms_filled_32
        }
        
        data object IcSingleItemHamburgerFilled32 : MainFilled {
            override val name = "ic_single_item_hamburger_filled_32"
            override val resourceId = R.drawable.ic_single_item_hamburger_filled_32
        }
        
        data object IcPlaceholderFilled32 : MainFilled {
            override val name = "ic_placeholder_filled_32"
            override val resourceId = R.drawable.ic_placeholder_filled_32
        }
        
        data object IcPrivacyAlt2Filled32 : MainFilled {
            override val name = "ic_privacy_alt2_filled_32"
            override val resourceId = R.drawable.ic_privacy_alt2_filled_32
        }
        data object IcA11yFilled32 : MainFilled {
            override val name: String = "ic_a11y_filled_32"
            override val resourceId: Int = R.drawable.ic_a11y_filled_32
        }
	}

    /**
     * Each entry pairs a name string with its drawable id. The string always matches the
     * drawable's identifier, so renaming the resource means changing both.
     */
    interface MainOutlined : Asset {
        /**
         * As a data object its toString gives "IcA11yDefault32", not the name value; read name
         * when the resource string is needed.
         */
        data object IcA11yDefault32 : MainOutlined {
            override val name = "ic_a11y_default_32"
            override val resourceId = R.drawable.ic_a11y_default_32
        }
        data object IcArDefault32 : MainOutlined {
            override val name = "ic_ar_default_32"
            override val resourceId = R.drawable.ic_ar_default_32
        }
        data object IcArchCardDefault32 : MainOutlined {
            override val name = "ic_arch_card_default_32"
            override val resourceId = R.drawable.ic_arch_card_default_32
        }
        data object IcBriefcaseDefault32 : MainOutlined {
            override val name = "ic_briefcase_default_32"
            override val resourceId = R.drawable.ic_briefcase_default_32
        }
        /**
         * Each data object is a singleton, so == and identity agree; its toString() yields the
         * object name, such as IcChatDefault32, not the `name` property.
         */
        public data object IcChatDefault32 : MainOutlined {
            /**
             * R ids are assigned at build time and may change between builds, while the `name`
             * literal stays fixed.
             */
            public override val resourceId: Int = R.drawable.ic_chat_default_32
            /**
             * Must equal the drawable's resource entry name, so renaming the file means changing
             * both lines together.
             */
            public override val name: String = "ic_chat_default_32"
        }
        public data object IcDealsDefault32 : MainOutlined {
            public override val resourceId: Int = R.drawable.ic_deals_default_32
            public override val name: String = "ic_deals_default_32"
        }
        public data object IcDeliveryDefault32 : MainOutlined {
            public override val resourceId: Int = R.drawable.ic_delivery_default_32
            public override val name: String = "ic_delivery_default_32"
        }
        public data object IcDiscoverDefault32 : MainOutlined {
            public override val resourceId: Int = R.drawable.ic_discover_default_32
            public override val name: String = "ic_discover_default_32"
        }
        public data object IcEmailDefault32 : MainOutlined {
            public override val resourceId: Int = R.drawable.ic_email_default_32
            public override val name: String = "ic_email_default_32"
        }
        public data object IcFavoriteDefault32 : MainOutlined {
            public override val resourceId: Int = R.drawable.ic_favorite_default_32
            public override val name: String = "ic_favorite_default_32"
        }
        public data object IcFoodDefault32 : MainOutlined {
            public override val resourceId: Int = R.drawable.ic_food_default_32
            public override val name: String = "ic_food_default_32"
        }
        public data object IcFoodPreferenceDefault32 : MainOutlined {
            public override val resourceId: Int = R.drawable.ic_food_preference_default_32
            public override val name: String = "ic_food_preference_default_32"
        }
        public data object IcFootballDefault32 : MainOutlined {
            public override val resourceId: Int = R.drawable.ic_football_default_32
            public override val name: String = "ic_football_default_32"
        }
        public data object IcFriesDefault32 : MainOutlined {
            public override val resourceId: Int = R.drawable.ic_fries_default_32
            public override val name: String = "ic_fries_default_32"
        }
        public data object IcGenericDefault32 : MainOutlined {
            public override val resourceId: Int = R.drawable.ic_generic_default_32
            public override val name: String = "ic_generic_default_32"
        }
        public data object IcGiftCardDefault32 : MainOutlined {
            public override val resourceId: Int = R.drawable.ic_gift_card_default_32
            public override val name: String = "ic_gift_card_default_32"
        }
        public data object IcInformationDefault32 : MainOutlined {
            public override val resourceId: Int = R.drawable.ic_information_default_32
            public override val name: String = "ic_information_default_32"
        }
        public data object IcInvoiceDefault32 : MainOutlined {
            public override val resourceId: Int = R.drawable.ic_invoice_default_32
            public override val name: String = "ic_invoice_default_32"
        }
        public data object IcLightBulbDefault32 : MainOutlined {
            public override val resourceId: Int = R.drawable.ic_light_bulb_default_32
            public override val name: String = "ic_light_bulb_default_32"
        }
        data object IcProfileDefault32 : MainOutlined {
            /**
             * The name is typed by hand to match the drawable file name. R checks resourceId at
             * compile time, but nothing checks this string, so renaming a drawable means editing
             * both. A data object's toString gives "IcProfileDefault32", not this name.
             */
            override val name = "ic_profile_default_32"
            override val resourceId = R.drawable.ic_profile_default_32
        }
        data object IcSettingDefault32 : MainOutlined {
            override val name = "ic_setting_default_32"
            override val resourceId = R.drawable.ic_setting_default_32
        }
        data object IcTest32 : MainOutlined {
            override val name = "ic_test_32"
            override val resourceId = R.drawable.ic_test_32
        }
        data object IcRegionDefault32 : MainOutlined {
            override val name = "ic_region_default_32"
            override val resourceId = R.drawable.ic_region_default_32
        }
        data object IcTermsDefault32 : MainOutlined {
            override val name = "ic_terms_default_32"
            override val resourceId = R.drawable.ic_terms_default_32
        }
        data object IcSingleItemHamburgerDefault32 : MainOutlined {
            override val name = "ic_single_item_hamburger_default_32"
            override val resourceId = R.drawable.ic_single_item_hamburger_default_32
        }
        data object IcQuestionDefault32 : MainOutlined {
            override val name = "ic_question_default_32"
            override val resourceId = R.drawable.ic_question_default_32
        }
        data object IcStudentDefault32 : MainOutlined {
            override val name = "ic_student_default_32"
            override val resourceId = R.drawable.ic_student_default_32
        }
        data object IcNutritionDefault32 : MainOutlined {
            override val name: String = "ic_nutrition_default_32"
            override val resourceId: Int = R.drawable.ic_nutrition_default_32
        }
        data object IcPartyDefault32 : MainOutlined {
            override val name: String = "ic_party_default_32"
            override val resourceId: Int = R.drawable.ic_party_default_32
        }
        data object IcPrivacyDefault32 : MainOutlined {
            override val name: String = "ic_privacy_default_32"
            override val resourceId: Int = R.drawable.ic_privacy_default_32
        }
        data object IcPrivacyAlt2Default32 : MainOutlined {
            override val name: String = "ic_privacy_alt2_default_32"
            override val resourceId: Int = R.drawable.ic_privacy_alt2_default_32
        }
        data object IcMymcdonaldsDealsDefault32 : MainOutlined {
            override val name: String = "ic_mymcdonalds_deals_default_32"
            override val resourceId: Int = R.drawable.ic_mymcdonalds_deals_default_32
        }
        data object IcLightOffBulbDefault32 : MainOutlined {
            override val name: String = "ic_light_off_bulb_default_32"
            override val resourceId: Int = R.drawable.ic_light_off_bulb_default_32
        }
        data object IcPlaceholderDefault32 : MainOutlined {
            override val name: String = "ic_placeholder_default_32"
            override val resourceId: Int = R.drawable.ic_placeholder_default_32
        }
        data object IcMopDefault32 : MainOutlined {
            override val name: String = "ic_mop_default_32"
            override val resourceId: Int = R.drawable.ic_mop_default_32
        }
        data object IcLogoDefault32 : MainOutlined {
            override val name: String = "ic_logo_default_32"
            override val resourceId: Int = R.drawable.ic_logo_default_32
        }
        data object IcMusicDefault32 : MainOutlined {
            override val name: String = "ic_music_default_32"
            override val resourceId: Int = R.drawable.ic_music_default_32
        }
        data object IcMcdeliveryDefault32 : MainOutlined {
            override val name: String = "ic_mcdelivery_default_32"
            override val resourceId: Int = R.drawable.ic_mcdelivery_default_32
        }
        data object IcLocationDefault32 : MainOutlined {
            override val name: String = "ic_location_default_32"
            override val resourceId: Int = R.drawable.ic_location_default_32
        }
        data object IcMessageDefault32 : MainOutlined {
            override val name: String = "ic_message_default_32"
            override val resourceId: Int = R.drawable.ic_message_default_32
        }
        data object IcPhoneDefault32 : MainOutlined {
            override val name: String = "ic_phone_default_32"
            override val resourceId: Int = R.drawable.ic_phone_default_32
        }
        data object IcMoreDefault32 : MainOutlined {
            override val name: String = "ic_more_default_32"
            override val resourceId: Int = R.drawable.ic_more_default_32
        }

    }

/**
 * Nested in Assets next to MainOutlined, so entries are reached as Assets.MainLocalOutlined, with
 * the same name-to-identifier rule.
 */
interface MainLocalOutlined : Asset {
        data object IcLocalAdventCalendarDefault32 : MainLocalOutlined {
            override val name = "ic_local_advent_calendar_default_32"
            override val resourceId = R.drawable.ic_local_advent_calendar_default_32
        }
        data object IcLocalBack2schooDefault32l : MainLocalOutlined {
            override val name = "ic_local_back2schoo_default_32l"
            override val resourceId = R.drawable.ic_local_back2schoo_default_32l
        }
        data object IcLocalBigMacBingoDefault32 : MainLocalOutlined {
            override val name = "ic_local_big_mac_bingo_default_32"
            override val resourceId = R.drawable.ic_local_big_mac_bingo_default_32
        }
        data object IcLocalCampaignHumorspelDefault32 : MainLocalOutlined {
            override val name = "ic_local_campaign_humorspel_default_32"
            override val resourceId = R.drawable.ic_local_campaign_humorspel_default_32
        }
        data object IcLocalEastereggDefault32 : MainLocalOutlined {
            override val name = "ic_local_easteregg_default_32"
            override val resourceId = R.drawable.ic_local_easteregg_default_32
        }
        data object IcLocalHalalDefault32 : MainLocalOutlined {
            override val name = "ic_local_halal_default_32"
            override val resourceId = R.drawable.ic_local_halal_default_32
        }
        data object IcLocalMonopolyDefault32 : MainLocalOutlined {
            override val name = "ic_local_monopoly_default_32"
            override val resourceId = R.drawable.ic_local_monopoly_default_32
        }
        data object IcLocalMoodDefault32 : MainLocalOutlined {
            override val name = "ic_local_mood_default_32"
            override val resourceId = R.drawable.ic_local_mood_default_32
        }
        data object IcLocalSnoozelooseDefault32 : MainLocalOutlined {
            override val name = "ic_local_snoozeloose_default_32"
            override val resourceId = R.drawable.ic_local_snoozeloose_default_32
        }
        data object IcLocalSommerchancenDefault32 : MainLocalOutlined {
            override val name = "ic_local_sommerchancen_default_32"
            override val resourceId = R.drawable.ic_local_sommerchancen_default_32
        }

    }

    /**
     * Also sealed, so a new cluster variant must be handled wherever a `when` over MapPinsCluster
     * lacks an else branch.
     */
    sealed interface MapPinsCluster : Asset {
        data object MapPinClusterDefault : MapPinsCluster {
            override val name = "map_pin_cluster_default"
            override val resourceId = R.drawable.map_pin_cluster_default
        }
        /**
         * The Android and iOS variants are separate drawables, and nothing here picks one by
         * platform.
         */
        data object MapPinClusterDisabledAndroid : MapPinsCluster {
            override val name = "map_pin_cluster_disabled_android"
            override val resourceId = R.drawable.map_pin_cluster_disabled_android
        }
        data object MapPinClusterDisabledIos : MapPinsCluster {
            override val name = "map_pin_cluster_disabled_ios"
            override val resourceId = R.drawable.map_pin_cluster_disabled_ios
        }
        data object MapPinClusterNoMobileOrderDefault : MapPinsCluster {
            override val name = "map_pin_cluster_no_mobile_order_default"
            override val resourceId = R.drawable.map_pin_cluster_no_mobile_order_default
        }
        data object MapPinClusterNoMobileOrderDisabledAndroid : MapPinsCluster {
            override val name = "map_pin_cluster_no_mobile_order_disabled_android"
            override val resourceId = R.drawable.map_pin_cluster_no_mobile_order_disabled_android
        }
        data object MapPinClusterNoMobileOrderDisabledIos : MapPinsCluster {
            override val name = "map_pin_cluster_no_mobile_order_disabled_ios"
            override val resourceId = R.drawable.map_pin_cluster_no_mobile_order_disabled_ios
        }
    }

    /**
     * This and the other groups are sealed, so a when over one group must list every member, and
     * adding a member breaks any exhaustive when until it is handled.
     */
    sealed interface McdonaldsLogo : Asset {
        /**
         * As a data object, toString returns the object's name (ImMcdGoldenArches), not the name
         * property.
         */
        data object ImMcdGoldenArches : McdonaldsLogo {
            override val name: String = "im_mcd_golden_arches"
            /**
             * R.drawable ids are generated at build time and can change between builds, while name
             * stays fixed.
             */
            override val resourceId: Int = R.drawable.im_mcd_golden_arches
        }
    }

    sealed interface ClusteredPins : Asset {
        data object MapPinClusteredDefault : ClusteredPins {
            override val name: String = "map_pin_clustered_default"
            override val resourceId: Int = R.drawable.map_pin_clustered_default
        }
        data object MapPinClusteredNoMobileOrderDefault : ClusteredPins {
            override val name: String = "map_pin_clustered_no_mobile_order_default"
            override val resourceId: Int = R.drawable.map_pin_clustered_no_mobile_order_default
        }
    }

    /**
     * These names have no "selected_filled" segment, so membership comes only from this interface.
     */
    sealed interface MapPinsSelectedFilled : Asset {
        data object MapPinNoMobileOrderRestaurantAndroidDisabled : MapPinsSelectedFilled {
            override val name: String = "map_pin_no_mobile_order_restaurant_android_disabled"
            override val resourceId: Int = R.drawable.map_pin_no_mobile_order_restaurant_android_disabled
        }
        data object MapPinNoMobileOrderRestaurantIosDisabled : MapPinsSelectedFilled {
            override val name: String = "map_pin_no_mobile_order_restaurant_ios_disabled"
            override val resourceId: Int = R.drawable.map_pin_no_mobile_order_restaurant_ios_disabled
        }
        data object MapPinNoMobileOrderRestaurantSelected : MapPinsSelectedFilled {
            override val name: String = "map_pin_no_mobile_order_restaurant_selected"
            override val resourceId: Int = R.drawable.map_pin_no_mobile_order_restaurant_selected
        }
        data object MapPinRestaurantAndroidDisabled : MapPinsSelectedFilled {
            override val name: String = "map_pin_restaurant_android_disabled"
            override val resourceId: Int = R.drawable.map_pin_restaurant_android_disabled
        }
        data object MapPinRestaurantIosDisabled : MapPinsSelectedFilled {
            override val name: String = "map_pin_restaurant_ios_disabled"
            override val resourceId: Int = R.drawable.map_pin_restaurant_ios_disabled
        }
        data object MapPinRestaurantSelected : MapPinsSelectedFilled {
            override val name: String = "map_pin_restaurant_selected"
            override val resourceId: Int = R.drawable.map_pin_restaurant_selected
        }
    }

    sealed interface MapPinsSingle : Asset {
        data object MapPinSingleDefault : MapPinsSingle {
            override val name: String = "map_pin_single_default"
            override val resourceId: Int = R.drawable.map_pin_single_default
        }
        data object MapPinSingleDisabledAndroid : MapPinsSingle {
            override val name: String = "map_pin_single_disabled_android"
            override val resourceId: Int = R.drawable.map_pin_single_disabled_android
        }
        data object MapPinSingleNoMobileOrderDefault : MapPinsSingle {
            override val name: String = "map_pin_single_no_mobile_order_default"
            override val resourceId: Int = R.drawable.map_pin_single_no_mobile_order_default
        }
        data object MapPinSingleNoMobileOrderDisabledAndroid : MapPinsSingle {
            override val name: String = "map_pin_single_no_mobile_order_disabled_android"
            override val resourceId: Int = R.drawable.map_pin_single_no_mobile_order_disabled_android
        }
        data object MapPinSingleNoMobileOrderDisabledIos : MapPinsSingle {
            override val name: String = "map_pin_single_no_mobile_order_disabled_ios"
            override val resourceId: Int = R.drawable.map_pin_single_no_mobile_order_disabled_ios
        }
        /**
         * Unlike its siblings, this name has no "single" segment, so matching by name prefix would
         * miss it.
         */
        data object MapPinIosDisabled : MapPinsSingle {
            override val name: String = "map_pin_ios_disabled"
            override val resourceId: Int = R.drawable.map_pin_ios_disabled
        }
    }

    /**
     * Sealed, so a when over these objects must name every one; adding an asset makes each such
     * exhaustive when fail to compile until it handles the new object.
     */
    sealed interface MymcdIllustrationsArabicArJo : Asset {
        data object MymLogoDarkArJo : MymcdIllustrationsArabicArJo {
            /**
             * Each name string matches the drawable's resource name exactly, so renaming a
             * drawable means updating both lines together.
             */
            override val name: String
                get() = "mym_logo_dark_ar_jo"
            /**
             * Stored once when the object initialises, while name is a getter returning the same
             * constant each time.
             */
            override val resourceId: Int = R.drawable.mym_logo_dark_ar_jo
        }
        data object MymLogoLightArJo : MymcdIllustrationsArabicArJo {
            override val name: String
                get() = "mym_logo_light_ar_jo"
            override val resourceId: Int = R.drawable.mym_logo_light_ar_jo
        }
        data object MymPromoWideArJo : MymcdIllustrationsArabicArJo {
            override val name: String
                get() = "mym_promo_wide_ar_jo"
            override val resourceId: Int = R.drawable.mym_promo_wide_ar_jo
        }
        data object MymRewardsDarkArJo : MymcdIllustrationsArabicArJo {
            override val name: String
                get() = "mym_rewards_dark_ar_jo"
            override val resourceId: Int = R.drawable.mym_rewards_dark_ar_jo
        }
        data object MymRewardsDisabledWideArJo : MymcdIllustrationsArabicArJo {
            override val name: String
                get() = "mym_rewards_disabled_wide_ar_jo"
            override val resourceId: Int = R.drawable.mym_rewards_disabled_wide_ar_jo
        }
        data object MymRewardsLightArJo : MymcdIllustrationsArabicArJo {
            override val name: String
                get() = "mym_rewards_light_ar_jo"
            override val resourceId: Int = R.drawable.mym_rewards_light_ar_jo
        }
        data object MymRewardsWideArJo : MymcdIllustrationsArabicArJo {
            override val name: String
                get() = "mym_rewards_wide_ar_jo"
            override val resourceId: Int = R.drawable.mym_rewards_wide_ar_jo
        }
        data object MymWideArJo : MymcdIllustrationsArabicArJo {
            override val name: String
                get() = "mym_wide_ar_jo"
            override val resourceId: Int = R.drawable.mym_wide_ar_jo
        }
    }

    /**
     * Sealed, so a `when` over these objects can be exhaustive; adding an object makes every such
     * `when` without an else branch fail to compile until it handles the new case.
     */
    sealed interface MymcdIllustrationsArabicArKw : Asset {
        /**
         * As a data object, its toString() gives "MymRewardsLightArKw", not the name value below.
         */
        public data object MymRewardsLightArKw : MymcdIllustrationsArabicArKw {
            override val resourceId: Int = R.drawable.mym_rewards_light_ar_kw

            /**
             * Matches the drawable's resource name only by hand. Renaming the drawable breaks the
             * R reference at compile time but leaves this string stale, so change both together.
             */
            override val name: String = "mym_rewards_light_ar_kw"
        }
        public data object MymRewardsDarkArKw : MymcdIllustrationsArabicArKw {
            override val resourceId: Int = R.drawable.mym_rewards_dark_ar_kw

            override val name: String = "mym_rewards_dark_ar_kw"
        }
        public data object MymRewardsWideArKw : MymcdIllustrationsArabicArKw {
            override val resourceId: Int = R.drawable.mym_rewards_wide_ar_kw

            override val name: String = "mym_rewards_wide_ar_kw"
        }
        public data object MymRewardsDisabledWideArKw : MymcdIllustrationsArabicArKw {
            override val resourceId: Int = R.drawable.mym_rewards_disabled_wide_ar_kw

            override val name: String = "mym_rewards_disabled_wide_ar_kw"
        }
        public data object MymPromoWideArKw : MymcdIllustrationsArabicArKw {
            override val resourceId: Int = R.drawable.mym_promo_wide_ar_kw

            override val name: String = "mym_promo_wide_ar_kw"
        }
        public data object MymLogoLightArKw : MymcdIllustrationsArabicArKw {
            override val resourceId: Int = R.drawable.mym_logo_light_ar_kw

            override val name: String = "mym_logo_light_ar_kw"
        }
        public data object MymLogoDarkArKw : MymcdIllustrationsArabicArKw {
            override val resourceId: Int = R.drawable.mym_logo_dark_ar_kw

            override val name: String = "mym_logo_dark_ar_kw"
        }
        public data object MymWideArKw : MymcdIllustrationsArabicArKw {
            override val resourceId: Int = R.drawable.mym_wide_ar_kw

            override val name: String = "mym_wide_ar_kw"
        }
    }

  /**
   * [MymcdIllustrationsArabicArQa] Asset representation of design system images
   */
  interface MymcdIllustrationsArabicArQa : Asset {
    /**
     * Properties for the [R.drawable.mym_logo_dark_ar_qa].
     */
    data object MymLogoDarkArQa : MymcdIllustrationsArabicArQa {
          /**
           * The resource ID of the drawable.
           */
      override val resourceId: Int
        get() = R.drawable.mym_logo_dark_ar_qa

      /**
       * The name of the drawable.
       */
      override val name: String
        get() = "mym_logo_dark_ar_qa"
    }
    /**
     * Properties for the [R.drawable.mym_logo_light_ar_qa].
     */
    data object MymLogoLightArQa : MymcdIllustrationsArabicArQa {
          /**
           * The resource ID of the drawable.
           */
      override val resourceId: Int
        get() = R.drawable.mym_logo_light_ar_qa

      /**
       * The name of the drawable.
       */
      override val name: String
        get() = "mym_logo_light_ar_qa"
    }
    /**
     * Properties for the [R.drawable.mym_promo_wide_ar_qa].
     */
    data object MymPromoWideArQa : MymcdIllustrationsArabicArQa {
          /**
           * The resource ID of the drawable.
           */
      override val resourceId: Int
        get() = R.drawable.mym_promo_wide_ar_qa

      /**
       * The name of the drawable.
       */
      override val name: String
        get() = "mym_promo_wide_ar_qa"
    }
    /**
     * Properties for the [R.drawable.mym_rewards_dark_ar_qa].
     */
    data object MymRewardsDarkArQa : MymcdIllustrationsArabicArQa {
          /**
           * The resource ID of the drawable.
           */
      override val resourceId: Int
        get() = R.drawable.mym_rewards_dark_ar_qa

      /**
       * The name of the drawable.
       */
      override val name: String
        get() = "mym_rewards_dark_ar_qa"
    }
    /**
     * Properties for the [R.drawable.mym_rewards_disabled_wide_ar_qa].
     */
    data object MymRewardsDisabledWideArQa : MymcdIllustrationsArabicArQa {
          /**
           * The resource ID of the drawable.
           */
      override val resourceId: Int
        get() = R.drawable.mym_rewards_disabled_wide_ar_qa

      /**
       * The name of the drawable.
       */
      override val name: String
        get() = "mym_rewards_disabled_wide_ar_qa"
    }
    /**
     * Properties for the [R.drawable.mym_rewards_light_ar_qa].
     */
    data object MymRewardsLightArQa : MymcdIllustrationsArabicArQa {
          /**
           * The resource ID of the drawable.
           */
      override val resourceId: Int
        get() = R.drawable.mym_rewards_light_ar_qa

      /**
       * The name of the drawable.
       */
      override val name: String
        get() = "mym_rewards_light_ar_qa"
    }
    /**
     * Properties for the [R.drawable.mym_rewards_wide_ar_qa].
     */
    data object MymRewardsWideArQa : MymcdIllustrationsArabicArQa {
          /**
           * The resource ID of the drawable.
           */
      override val resourceId: Int
        get() = R.drawable.mym_rewards_wide_ar_qa

      /**
       * The name of the drawable.
       */
      override val name: String
        get() = "mym_rewards_wide_ar_qa"
    }
    /**
     * Properties for the [R.drawable.mym_wide_ar_qa].
     */
    data object MymWideArQa : MymcdIllustrationsArabicArQa {
          /**
           * The resource ID of the drawable.
           */
      override val resourceId: Int
        get() = R.drawable.mym_wide_ar_qa

      /**
       * The name of the drawable.
       */
      override val name: String
        get() = "mym_wide_ar_qa"
    }
  }

    /**
     * Sealed, so a `when` over these cases is exhaustive; adding an entry makes each such `when`
     * fail to compile until it handles the new case.
     */
    public sealed interface MymcdIllustrationsBelgiumDutchNlBe : Asset {
        /**
         * As a data object, toString() returns "MymLogoDarkNlBe", not the snake-case name below.
         */
        public data object MymLogoDarkNlBe : MymcdIllustrationsBelgiumDutchNlBe {

            override val resourceId: Int = R.drawable.mym_logo_dark_nl_be

            /**
             * Kept equal to the drawable's resource name. Unlike resourceId, which can change
             * between builds, this string stays fixed.
             */
            override val name: String = "mym_logo_dark_nl_be"
        }
        public data object MymLogoLightNlBe : MymcdIllustrationsBelgiumDutchNlBe {

            override val resourceId: Int = R.drawable.mym_logo_light_nl_be

            override val name: String = "mym_logo_light_nl_be"
        }
        public data object MymPromoWideNlBe : MymcdIllustrationsBelgiumDutchNlBe {

            override val resourceId: Int = R.drawable.mym_promo_wide_nl_be

            override val name: String = "mym_promo_wide_nl_be"
        }
        public data object MymRewardsDarkNlBe : MymcdIllustrationsBelgiumDutchNlBe {

            override val resourceId: Int = R.drawable.mym_rewards_dark_nl_be

            override val name: String = "mym_rewards_dark_nl_be"
        }
        public data object MymRewardsDisabledWideNlBe : MymcdIllustrationsBelgiumDutchNlBe {

            override val resourceId: Int = R.drawable.mym_rewards_disabled_wide_nl_be

            override val name: String = "mym_rewards_disabled_wide_nl_be"
        }
        public data object MymRewardsLightNlBe : MymcdIllustrationsBelgiumDutchNlBe {

            override val resourceId: Int = R.drawable.mym_rewards_light_nl_be

            override val name: String = "mym_rewards_light_nl_be"
        }
        public data object MymRewardsWideNlBe : MymcdIllustrationsBelgiumDutchNlBe {

            override val resourceId: Int = R.drawable.mym_rewards_wide_nl_be

            override val name: String = "mym_rewards_wide_nl_be"
        }
        public data object MymWideNlBe : MymcdIllustrationsBelgiumDutchNlBe {

            override val resourceId: Int = R.drawable.mym_wide_nl_be

            override val name: String = "mym_wide_nl_be"
        }
    }

    /**
     * Sealed, so a when over these objects can be exhaustive without an else branch. Adding or
     * removing an object changes which branches such a when must list.
     */
    public sealed interface MymcdIllustrationsEstonianEt : Asset {
        /**
         * As a data object, its toString gives the bare name "MymLogoDarkEt", and it equals only
         * itself. The objects below follow the same pattern.
         */
        public data object MymLogoDarkEt : MymcdIllustrationsEstonianEt {
            /**
             * This string matches the drawable's resource name. If the drawable is renamed, change
             * both together.
             */
            public override val name: String
                get() = "mym_logo_dark_et"
            /**
             * Reads the field on each access, so resourceId and drawableResId always agree.
             */
            public override val resourceId: Int
                get() = drawableResId

            /**
             * JvmField makes this a static field for Java callers, read directly without a getter
             * or INSTANCE.
             */
            @JvmField
            public val drawableResId: Int = R.drawable.mym_logo_dark_et
        }
        public data object MymLogoLightEt : MymcdIllustrationsEstonianEt {
            public override val name: String
                get() = "mym_logo_light_et"
            public override val resourceId: Int
                get() = drawableResId

            @JvmField
            public val drawableResId: Int = R.drawable.mym_logo_light_et
        }
        public data object MymPromoWideEt : MymcdIllustrationsEstonianEt {
            public override val name: String
                get() = "mym_promo_wide_et"
            public override val resourceId: Int
                get() = drawableResId

            @JvmField
            public val drawableResId: Int = R.drawable.mym_promo_wide_et
        }
        public data object MymRewardsDarkEt : MymcdIllustrationsEstonianEt {
            public override val name: String
                get() = "mym_rewards_dark_et"
            public override val resourceId: Int
                get() = drawableResId

            @JvmField
            public val drawableResId: Int = R.drawable.mym_rewards_dark_et
        }
        public data object MymRewardsDisabledWideEt : MymcdIllustrationsEstonianEt {
            public override val name: String
                get() = "mym_rewards_disabled_wide_et"
            public override val resourceId: Int
                get() = drawableResId

            @JvmField
            public val drawableResId: Int = R.drawable.mym_rewards_disabled_wide_et
        }
        public data object MymRewardsLightEt : MymcdIllustrationsEstonianEt {
            public override val name: String
                get() = "mym_rewards_light_et"
            public override val resourceId: Int
                get() = drawableResId

            @JvmField
            public val drawableResId: Int = R.drawable.mym_rewards_light_et
        }
        public data object MymRewardsWideEt : MymcdIllustrationsEstonianEt {
            public override val name: String
                get() = "mym_rewards_wide_et"
            public override val resourceId: Int
                get() = drawableResId

            @JvmField
            public val drawableResId: Int = R.drawable.mym_rewards_wide_et
        }
        public data object MymWideEt : MymcdIllustrationsEstonianEt {
            public override val name: String
                get() = "mym_wide_et"
            public override val resourceId: Int
                get() = drawableResId

            @JvmField
            public val drawableResId: Int = R.drawable.mym_wide_et
        }
    }

    /**
     * (ru_lv) Russian Latvian
     */
    sealed interface MymcdIllustrationsLatvianRussianRuLv : Asset {
        /**
         * Each asset is a single data object of a sealed interface, so a when over this type
         * without an else must list every one, and adding an asset makes such branches fail to
         * compile until they are updated.
         */
        data object MymLogoDarkRuLv : MymcdIllustrationsLatvianRussianRuLv {
            override val resourceId: Int = R.drawable.mym_logo_dark_ru_lv
            /**
             * This string must equal the drawable's resource name used on the line above; nothing
             * here checks that they agree, so rename both together.
             */
            override val name: String = "mym_logo_dark_ru_lv"
        }
        data object MymLogoRuLv : MymcdIllustrationsLatvianRussianRuLv {
            override val resourceId: Int = R.drawable.mym_logo_ru_lv
            override val name: String = "mym_logo_ru_lv"
        }
        data object MymPromoWideRuLv : MymcdIllustrationsLatvianRussianRuLv {
            override val resourceId: Int = R.drawable.mym_promo_wide_ru_lv
            override val name: String = "mym_promo_wide_ru_lv"
        }
        data object MymRewardsDarkRuLv : MymcdIllustrationsLatvianRussianRuLv {
            override val resourceId: Int = R.drawable.mym_rewards_dark_ru_lv
            override val name: String = "mym_rewards_dark_ru_lv"
        }
        data object MymRewardsDisabledWideRuLv : MymcdIllustrationsLatvianRussianRuLv {
            override val resourceId: Int = R.drawable.mym_rewards_disabled_wide_ru_lv
            override val name: String = "mym_rewards_disabled_wide_ru_lv"
        }
        data object MymRewardsLightRuLv : MymcdIllustrationsLatvianRussianRuLv {
            override val resourceId: Int = R.drawable.mym_rewards_light_ru_lv
            override val name: String = "mym_rewards_light_ru_lv"
        }
        data object MymRewardsWideRuLv : MymcdIllustrationsLatvianRussianRuLv {
            override val resourceId: Int = R.drawable.mym_rewards_wide_ru_lv
            override val name: String = "mym_rewards_wide_ru_lv"
        }
        data object MymWideRuLv : MymcdIllustrationsLatvianRussianRuLv {
            override val resourceId: Int = R.drawable.mym_wide_ru_lv
            override val name: String = "mym_wide_ru_lv"
        }
    }

    // These are plain nested objects, not sealed cases, so they cannot be listed or matched
    // exhaustively as a set.
    object Mymcd {
        object IllustrationsPl {

            object WalletPromosWidePl : Asset {
                override val name = "wallet_promos_wide_pl"
                override val resourceId = R.drawable.wallet_promos_wide_pl
            }

            object MyRewardsWallet : Asset {
                override val name = "my_rewards_wallet"
                override val resourceId = R.drawable.my_rewards_wallet
            }

            object MyRewardsPromosWallet : Asset {
                override val name = "my_rewards_promos_wallet"
                override val resourceId = R.drawable.my_rewards_promos_wallet
            }
        }
    }

    object NutritionQuiz {
        /**
         * The name here differs from the drawable resource name (ic_nutrition_quiz); every other
         * name in this file equals its drawable's name.
         */
        object Icons : Asset
        {
            override val name = "nutrition_quiz_icons"
            override val resourceId = R.drawable.ic_nutrition_quiz
        }
        object Images
        {
            // This is an asset itself and also holds Mobile and Tablet variants, each with its own
            // name and drawable.
            object IstockphotoPl : Asset
            {
                override val name = "istockphoto_pl"
                override val resourceId = R.drawable.istockphoto_pl

                object Mobile : Asset
                {
                    override val name = "istockphoto_pl_mobile"
                    override val resourceId = R.drawable.istockphoto_pl_mobile
                }

                object Tablet : Asset
                {
                    override val name = "istockphoto_pl_tablet"
                    override val resourceId = R.drawable.istockphoto_pl_tablet
                }
            }
        }
    }

    // Sealed, so a `when` over these cases can be exhaustive, and adding a case makes every such
    // `when` handle it. As data objects, their toString gives the object name.
    sealed interface MymcdIllustrationsPolishPl : Asset {
        data object MymLogoDarkPl : MymcdIllustrationsPolishPl {
            override val name = "mym_logo_dark_pl"
            override val resourceId = R.drawable.mym_logo_dark_pl
        }
        data object MymLogoLightPl : MymcdIllustrationsPolishPl {
            override val name = "mym_logo_light_pl"
            override val resourceId = R.drawable.mym_logo_light_pl
        }
        data object MymPromoWidePl : MymcdIllustrationsPolishPl {
            override val name = "mym_promo_wide_pl"
            override val resourceId = R.drawable.mym_promo_wide_pl
        }
        data object MymRewardsDarkPl : MymcdIllustrationsPolishPl {
            override val name = "mym_rewards_dark_pl"
            override val resourceId = R.drawable.mym_rewards_dark_pl
        }
        data object MymRewardsDisabledWidePl : MymcdIllustrationsPolishPl {
            override val name = "mym_rewards_disabled_wide_pl"
            override val resourceId = R.drawable.mym_rewards_disabled_wide_pl
        }
        data object MymRewardsLightPl : MymcdIllustrationsPolishPl {
            override val name = "mym_rewards_light_pl"
            override val resourceId = R.drawable.mym_rewards_light_pl
        }
        data object MymRewardsWidePl : MymcdIllustrationsPolishPl {
            override val name = "mym_rewards_wide_pl"
            override val resourceId = R.drawable.mym_rewards_wide_pl
        }
        data object MymWidePl : MymcdIllustrationsPolishPl {
            override val name = "mym_wide_pl"
            override val resourceId = R.drawable.mym_wide_pl
        }
    }

    /**
     * These categories declare no assets, so they exist only as types.
     */
    interface Ld : Asset

    interface ForcedBreak : Asset

    interface SocialMedia : Asset

    interface Correction : Asset

    interface StndCircled : Asset

    interface StndAction : Asset

    interface StndAlert : Asset

    interface StndLocation : Asset

    interface StndCommunication : Asset

    interface StndNutrition : Asset

    interface StandardCircled : Asset

    interface StandardModified : Asset

    interface StandardLocation : Asset

    /**
     * The interface is not sealed, so a when over OrderLocationIcons needs an else branch.
     */
    interface OrderLocationIcons : Asset {
        data object IcOrderDelivery32 : OrderLocationIcons {
            /**
             * The id is read into a field when the object first initializes, and the getter
             * returns that stored value.
             */
            private val icOrderDelivery32ResId: Int = R.drawable.ic_order_delivery_32
            override val resourceId: Int get() = icOrderDelivery32ResId
            /**
             * This literal repeats the drawable's resource name by hand. Renaming the drawable
             * changes the R field at compile time but not this string, so the two must be kept
             * matched.
             */
            override val name: String get() = "ic_order_delivery_32"
        }
        data object IcOrderLocation32 : OrderLocationIcons {
            private val icOrderLocation32ResId: Int = R.drawable.ic_order_location_32
            override val resourceId: Int get() = icOrderLocation32ResId
            override val name: String get() = "ic_order_location_32"
        }
        data object IcOrderLocationGreen32 : OrderLocationIcons {
            private val icOrderLocationGreen32ResId: Int = R.drawable.ic_order_location_green_32
            override val resourceId: Int get() = icOrderLocationGreen32ResId
            override val name: String get() = "ic_order_location_green_32"
        }
        data object IcLocationNoMobileOrder32 : OrderLocationIcons {
            private val icLocationNoMobileOrder32ResId: Int = R.drawable.ic_location_no_mobile_order_32
            override val resourceId: Int get() = icLocationNoMobileOrder32ResId
            override val name: String get() = "ic_location_no_mobile_order_32"
        }
    }

    interface MymcdIllustrationsStandardDefaultOverride : Asset

    interface Crown : Asset

    interface McdIllustrationsIconsStandardDefaultOverride : Asset

    interface McdIllustrationsIconsActionDefaultOverride : Asset

    /**
     * Each name equals its drawable name, for example MymLogoDarkDefault gives
     * "mym_logo_dark_default". Only the private field name drops the Default suffix.
     */
    interface MymcdIllustrationsStandardDefaultStandardDefault : Asset {
        /**
         * A data object's toString is the bare object name, such as "MymLogoDarkDefault", so read
         * name for the resource name.
         */
        data object MymLogoDarkDefault : MymcdIllustrationsStandardDefaultStandardDefault {
            private val mymLogoDarkResId: Int = R.drawable.mym_logo_dark_default
            override val resourceId: Int get() = mymLogoDarkResId
            override val name: String get() = "mym_logo_dark_default"
        }
        data object MymPromoWideDefault : MymcdIllustrationsStandardDefaultStandardDefault {
            private val mymPromoWideResId: Int = R.drawable.mym_promo_wide_default
            override val resourceId: Int get() = mymPromoWideResId
            override val name: String get() = "mym_promo_wide_default"
        }
        data object MymRewardsDisabledWideDefault : MymcdIllustrationsStandardDefaultStandardDefault {
            private val mymRewardsDisabledWideResId: Int = R.drawable.mym_rewards_disabled_wide_default
            override val resourceId: Int get() = mymRewardsDisabledWideResId
            override val name: String get() = "mym_rewards_disabled_wide_default"
        }
        data object MymRewardsLightDefault : MymcdIllustrationsStandardDefaultStandardDefault {
            private val mymRewardsLightResId: Int = R.drawable.mym_rewards_light_default
            override val resourceId: Int get() = mymRewardsLightResId
            override val name: String get() = "mym_rewards_light_default"
        }
        data object MymWideDefault : MymcdIllustrationsStandardDefaultStandardDefault {
            private val mymWideResId: Int = R.drawable.mym_wide_default
            override val resourceId: Int get() = mymWideResId
            override val name: String get() = "mym_wide_default"
        }
        data object MymLogoLightDefault : MymcdIllustrationsStandardDefaultStandardDefault {
            private val mymLogoLightResId: Int = R.drawable.mym_logo_light_default
            override val resourceId: Int get() = mymLogoLightResId
            override val name: String get() = "mym_logo_light_default"
        }
        data object MymRewardsDarkDefault : MymcdIllustrationsStandardDefaultStandardDefault {
            private val mymRewardsDarkResId: Int = R.drawable.mym_rewards_dark_default
            override val resourceId: Int get() = mymRewardsDarkResId
            override val name: String get() = "mym_rewards_dark_default"
        }
        data object MymRewardsWideDefault : MymcdIllustrationsStandardDefaultStandardDefault {
            private val mymRewardsWideResId: Int = R.drawable.mym_rewards_wide_default
            override val resourceId: Int get() = mymRewardsWideResId
            override val name: String get() = "mym_rewards_wide_default"
        }
    }

    /**
     * Each family is its own interface, so a parameter typed PaymentIcons accepts these icons but
     * not PointBalance ones.
     */
    interface PaymentIcons : Asset {
        /**
         * A data object is a single instance whose toString gives the object name, e.g.
         * "IcPaymentApplePay", not the name property.
         */
        data object IcPaymentApplePay : PaymentIcons {
            /**
             * The name string repeats the drawable's resource entry name by hand. Renaming the
             * file breaks the R reference at compile time, but nothing checks this string, so
             * update both together.
             */
            override val resourceId: Int = R.drawable.ic_payment_apple_pay
            override val name: String = "ic_payment_apple_pay"
        }
        data object IcPaymentCard : PaymentIcons {
            override val resourceId: Int = R.drawable.ic_payment_card
            override val name: String = "ic_payment_card"
        }
        data object IcPaymentCash : PaymentIcons {
            override val resourceId: Int = R.drawable.ic_payment_cash
            override val name: String = "ic_payment_cash"
        }
        data object IcPaymentGooglePay : PaymentIcons {
            override val resourceId: Int = R.drawable.ic_payment_google_pay
            override val name: String = "ic_payment_google_pay"
        }
        data object IcPaymentKlarna : PaymentIcons {
            override val resourceId: Int = R.drawable.ic_payment_klarna
            override val name: String = "ic_payment_klarna"
        }
        data object IcPaymentMastercard : PaymentIcons {
            override val resourceId: Int = R.drawable.ic_payment_mastercard
            override val name: String = "ic_payment_mastercard"
        }
        data object IcPaymentPlaceholder : PaymentIcons {
            override val resourceId: Int = R.drawable.ic_payment_placeholder
            override val name: String = "ic_payment_placeholder"
        }
    }

    interface PointBalance : Asset {
        data object IcPointBalanceDown16 : PointBalance {
            override val resourceId: Int = R.drawable.ic_point_balance_down_16
            override val name: String = "ic_point_balance_down_16"
        }
        data object IcPointBalanceExpired16 : PointBalance {
            override val resourceId: Int = R.drawable.ic_point_balance_expired_16
            override val name: String = "ic_point_balance_expired_16"
        }
        data object IcPointBalanceReturned16 : PointBalance {
            override val resourceId: Int = R.drawable.ic_point_balance_returned_16
            override val name: String = "ic_point_balance_returned_16"
        }
        data object IcPointBalanceReversed16 : PointBalance {
            override val resourceId: Int = R.drawable.ic_point_balance_reversed_16
            override val name: String = "ic_point_balance_reversed_16"
        }
        data object IcPointBalanceUp16 : PointBalance {
            override val resourceId: Int = R.drawable.ic_point_balance_up_16
            override val name: String = "ic_point_balance_up_16"
        }
    }

    /**
     * Not sealed, so a when over Rewards needs an else branch; the same holds for SocialMediaPack
     * and Status.
     */
    public interface Rewards : Asset {
        /**
         * As a data object, toString() returns "IcRewardDefault16", not name, so read name when
         * the resource name is wanted.
         */
        public data object IcRewardDefault16 : Rewards {
            /**
             * R.drawable values are generated at build time and can differ between builds, so
             * name, a fixed literal, is the value to store or compare across runs.
             */
            override val resourceId: Int = R.drawable.ic_reward_default_16

            /**
             * Each name equals its drawable file name: renaming the drawable breaks the resourceId
             * line at compile time, but this string must be changed by hand.
             */
            override val name: String = "ic_reward_default_16"
        }
        public data object IcRewardLocked16 : Rewards {
            override val resourceId: Int = R.drawable.ic_reward_locked_16

            override val name: String = "ic_reward_locked_16"
        }
        public data object IcRewardReturnedUnburned16 : Rewards {
            override val resourceId: Int = R.drawable.ic_reward_returned_unburned_16

            override val name: String = "ic_reward_returned_unburned_16"
        }
        public data object IcRewardUnavailable16Unavailable : Rewards {
            override val resourceId: Int = R.drawable.ic_reward_unavailable_16_unavailable

            override val name: String = "ic_reward_unavailable_16_unavailable"
        }
    }

    public interface SocialMediaPack : Asset {
        public data object IcSocialMediaFacebook32 : SocialMediaPack {
            override val resourceId: Int = R.drawable.ic_social_media_facebook_32

            override val name: String = "ic_social_media_facebook_32"
        }
        public data object IcSocialMediaInstagram32 : SocialMediaPack {
            override val resourceId: Int = R.drawable.ic_social_media_instagram_32

            override val name: String = "ic_social_media_instagram_32"
        }
        public data object IcSocialMediaLinkedin32 : SocialMediaPack {
            override val resourceId: Int = R.drawable.ic_social_media_linkedin_32

            override val name: String = "ic_social_media_linkedin_32"
        }
        public data object IcSocialMediaSnapchat32 : SocialMediaPack {
            override val resourceId: Int = R.drawable.ic_social_media_snapchat_32

            override val name: String = "ic_social_media_snapchat_32"
        }
        public data object IcSocialMediaTiktok32 : SocialMediaPack {
            override val resourceId: Int = R.drawable.ic_social_media_tiktok_32

            override val name: String = "ic_social_media_tiktok_32"
        }
        public data object IcSocialMediaWhatsapp32 : SocialMediaPack {
            override val resourceId: Int = R.drawable.ic_social_media_whatsapp_32

            override val name: String = "ic_social_media_whatsapp_32"
        }
        public data object IcSocialMediaX32 : SocialMediaPack {
            override val resourceId: Int = R.drawable.ic_social_media_x_32

            override val name: String = "ic_social_media_x_32"
        }
        public data object IcSocialMediaYoutube32 : SocialMediaPack {
            override val resourceId: Int = R.drawable.ic_social_media_youtube_32

            override val name: String = "ic_social_media_youtube_32"
        }
    }

    public interface Status : Asset {
        public data object IcChevronRight : Status {
            override val resourceId: Int = R.drawable.ic_chevron_right

            override val name: String = "ic_chevron_right"
        }
        public data object IcStatusAlert12 : Status {
            override val resourceId: Int = R.drawable.ic_status_alert_12

            override val name: String = "ic_status_alert_12"
        }
         data object IcStatusAlert16 : Status {

            /**
             * This value is read from R once, when the object is initialised, and stored.
             * resourceId returns the same stored Int on every access.
             */
            @DrawableRes
            val alert16DrawableId: Int = R.drawable.ic_status_alert_16

            @Composable
            override fun toIcon(
                contentDescription: String?,
                modifier: Modifier,
                tint: Color,
            ) = super.toIcon(contentDescription, modifier, tint)

            /**
             * toImage returns Unit and only emits UI. Like the other helpers here, it can only be
             * called from inside another Composable function.
             */
            @Composable
            override fun toImage(contentDescription: String?, modifier: Modifier) {
                super.toImage(contentDescription, modifier)
            }

            /**
             * toPainter is Composable, so the Painter can only be obtained during composition, not
             * from plain code such as a click handler.
             */
            @Composable
            override fun toPainter(): Painter {
                return super.toPainter()
            }

            /**
             * The name literal is not checked against R. Renaming the drawable breaks the
             * R.drawable reference at compile time, but it leaves this string stale unless it is
             * edited as well. Keep it equal to the resource name, here ic_status_alert_16.
             */
            override val name: String
                get() = "ic_status_alert_16"

            /**
             * resourceId is a getter over alert16DrawableId rather than its own stored field.
             * Reading either one gives the identical Int, so they cannot drift apart at runtime.
             */
            override val resourceId: Int
                get() = alert16DrawableId
        }
         /**
          * This object has the same shape as IcStatusAlert16, and only the drawable and name
          * differ. When copying an object for a new icon, change three things together: the
          * R.drawable reference, the name literal and the field that resourceId reads. Missing one
          * pairs a name with another icon's id.
          */
         data object IcStatusAlert20 : Status {

            @DrawableRes
            val alert20DrawableId: Int = R.drawable.ic_status_alert_20

            @Composable
            override fun toIcon(
                contentDescription: String?,
                modifier: Modifier,
                tint: Color,
            ) = super.toIcon(contentDescription, modifier, tint)

            @Composable
            override fun toImage(contentDescription: String?, modifier: Modifier) {
                super.toImage(contentDescription, modifier)
            }

            @Composable
            override fun toPainter(): Painter {
                return super.toPainter()
            }

            override val name: String
                get() = "ic_status_alert_20"

            override val resourceId: Int
                get() = alert20DrawableId
        }
         data object IcStatusBlocker12 : Status {

            @DrawableRes
            val blocker12DrawableId: Int = R.drawable.ic_status_blocker_12

            @Composable
            override fun toIcon(
                contentDescription: String?,
                modifier: Modifier,
                tint: Color,
            ) = super.toIcon(contentDescription, modifier, tint)

            @Composable
            override fun toImage(contentDescription: String?, modifier: Modifier) {
                super.toImage(contentDescription, modifier)
            }

            @Composable
            override fun toPainter(): Painter {
                return super.toPainter()
            }

            override val name: String
                get() = "ic_status_blocker_12"

            override val resourceId: Int
                get() = blocker12DrawableId
        }
         data object IcStatusBlocker16 : Status {

            @DrawableRes
            val blocker16DrawableId: Int = R.drawable.ic_status_blocker_16

            @Composable
            override fun toIcon(
                contentDescription: String?,
                modifier: Modifier,
                tint: Color,
            ) = super.toIcon(contentDescription, modifier, tint)

            @Composable
            override fun toImage(contentDescription: String?, modifier: Modifier) {
                super.toImage(contentDescription, modifier)
            }

            @Composable
            override fun toPainter(): Painter {
                return super.toPainter()
            }

            override val name: String
                get() = "ic_status_blocker_16"

            override val resourceId: Int
                get() = blocker16DrawableId
        }
         data object IcStatusBlocker20 : Status {

            @DrawableRes
            val blocker20DrawableId: Int = R.drawable.ic_status_blocker_20

            @Composable
            override fun toIcon(
                contentDescription: String?,
                modifier: Modifier,
                tint: Color,
            ) = super.toIcon(contentDescription, modifier, tint)

            @Composable
            override fun toImage(contentDescription: String?, modifier: Modifier) {
                super.toImage(contentDescription, modifier)
            }

            @Composable
            override fun toPainter(): Painter {
                return super.toPainter()
            }

            override val name: String
                get() = "ic_status_blocker_20"

            override val resourceId: Int
                get() = blocker20DrawableId
        }
         /**
          * Unlike its neighbours, this object has no number in its object name, drawable or name
          * string. Anything that builds a name from a number will not produce "ic_status_check".
          */
         data object IcStatusCheck : Status {

            @DrawableRes
            val checkDrawableId: Int = R.drawable.ic_status_check

            @Composable
            override fun toIcon(
                contentDescription: String?,
                modifier: Modifier,
                tint: Color,
            ) = super.toIcon(contentDescription, modifier, tint)

            @Composable
            override fun toImage(contentDescription: String?, modifier: Modifier) {
                super.toImage(contentDescription, modifier)
            }

            @Composable
            override fun toPainter(): Painter {
                return super.toPainter()
            }

            override val name: String
                get() = "ic_status_check"

            override val resourceId: Int
                get() = checkDrawableId
        }
         /**
          * The v2 suffix is part of the drawable's name, so the name literal keeps it exactly as
          * written: "ic_status_false_20v2".
          */
         data object IcStatusFalse20v2 : Status {

            @DrawableRes
            val false20v2DrawableId: Int = R.drawable.ic_status_false_20v2

            @Composable
            override fun toIcon(
                contentDescription: String?,
                modifier: Modifier,
                tint: Color,
            ) = super.toIcon(contentDescription, modifier, tint)

            @Composable
            override fun toImage(contentDescription: String?, modifier: Modifier) {
                super.toImage(contentDescription, modifier)
            }

            @Composable
            override fun toPainter(): Painter {
                return super.toPainter()
            }

            override val name: String
                get() = "ic_status_false_20v2"

            override val resourceId: Int
                get() = false20v2DrawableId
        }
         /**
          * The numbers 12, 16 and 20 appear the same way in the object name, the drawable
          * reference and the name literal. Keep all three in step when adding another number.
          */
         data object IcStatusInfo12 : Status {

            @DrawableRes
            val info12DrawableId: Int = R.drawable.ic_status_info_12

            @Composable
            override fun toIcon(
                contentDescription: String?,
                modifier: Modifier,
                tint: Color,
            ) = super.toIcon(contentDescription, modifier, tint)

            @Composable
            override fun toImage(contentDescription: String?, modifier: Modifier) {
                super.toImage(contentDescription, modifier)
            }

            @Composable
            override fun toPainter(): Painter {
                return super.toPainter()
            }

            override val name: String
                get() = "ic_status_info_12"

            override val resourceId: Int
                get() = info12DrawableId
        }
         data object IcStatusInfo16 : Status {

            @DrawableRes
            val info16DrawableId: Int = R.drawable.ic_status_info_16

            @Composable
            override fun toIcon(
                contentDescription: String?,
                modifier: Modifier,
                tint: Color,
            ) = super.toIcon(contentDescription, modifier, tint)

            @Composable
            override fun toImage(contentDescription: String?, modifier: Modifier) {
                super.toImage(contentDescription, modifier)
            }

            @Composable
            override fun toPainter(): Painter {
                return super.toPainter()
            }

            override val name: String
                get() = "ic_status_info_16"

            override val resourceId: Int
                get() = info16DrawableId
        }
         data object IcStatusInfo20 : Status {

            @DrawableRes
            val info20DrawableId: Int = R.drawable.ic_status_info_20

            @Composable
            override fun toIcon(
                contentDescription: String?,
                modifier: Modifier,
                tint: Color,
            ) = super.toIcon(contentDescription, modifier, tint)

            @Composable
            override fun toImage(contentDescription: String?, modifier: Modifier) {
                super.toImage(contentDescription, modifier)
            }

            @Composable
            override fun toPainter(): Painter {
                return super.toPainter()
            }

            override val name: String
                get() = "ic_status_info_20"

            override val resourceId: Int
                get() = info20DrawableId
        }
         data object IcStatusSelected12 : Status {

            @DrawableRes
            val selected12DrawableId: Int = R.drawable.ic_status_selected_12

            @Composable
            override fun toIcon(
                contentDescription: String?,
                modifier: Modifier,
                tint: Color,
            ) = super.toIcon(contentDescription, modifier, tint)

            @Composable
            override fun toImage(contentDescription: String?, modifier: Modifier) {
                super.toImage(contentDescription, modifier)
            }

            @Composable
            override fun toPainter(): Painter {
                return super.toPainter()
            }

            override val name: String
                get() = "ic_status_selected_12"

            override val resourceId: Int
                get() = selected12DrawableId
        }
         data object IcStatusSelected16 : Status {

            @DrawableRes
            val selected16DrawableId: Int = R.drawable.ic_status_selected_16

            @Composable
            override fun toIcon(
                contentDescription: String?,
                modifier: Modifier,
                tint: Color,
            ) = super.toIcon(contentDescription, modifier, tint)

            @Composable
            override fun toImage(contentDescription: String?, modifier: Modifier) {
                super.toImage(contentDescription, modifier)
            }

            @Composable
            override fun toPainter(): Painter {
                return super.toPainter()
            }

            override val name: String
                get() = "ic_status_selected_16"

            override val resourceId: Int
                get() = selected16DrawableId
        }
         data object IcStatusSelected20 : Status {

            @DrawableRes
            val selected20DrawableId: Int = R.drawable.ic_status_selected_20

            @Composable
            override fun toIcon(
                contentDescription: String?,
                modifier: Modifier,
                tint: Color,
            ) = super.toIcon(contentDescription, modifier, tint)

            @Composable
            override fun toImage(contentDescription: String?, modifier: Modifier) {
                super.toImage(contentDescription, modifier)
            }

            @Composable
            override fun toPainter(): Painter {
                return super.toPainter()
            }

            override val name: String
                get() = "ic_status_selected_20"

            override val resourceId: Int
                get() = selected20DrawableId
        }
         /**
          * Each object holds only an Int id and returns constant strings, with no other state. The
          * same singleton can therefore be reused across compositions without copying.
          */
         data object IcStatusSuccess12 : Status {

            @DrawableRes
            val success12DrawableId: Int = R.drawable.ic_status_success_12

            @Composable
            override fun toIcon(
                contentDescription: String?,
                modifier: Modifier,
                tint: Color,
            ) = super.toIcon(contentDescription, modifier, tint)

            @Composable
            override fun toImage(contentDescription: String?, modifier: Modifier) {
                super.toImage(contentDescription, modifier)
            }

            @Composable
            override fun toPainter(): Painter {
                return super.toPainter()
            }

            override val name: String
                get() = "ic_status_success_12"

            override val resourceId: Int
                get() = success12DrawableId
        }
         data object IcStatusSuccess16 : Status {

            @DrawableRes
            val success16DrawableId: Int = R.drawable.ic_status_success_16

            @Composable
            override fun toIcon(
                contentDescription: String?,
                modifier: Modifier,
                tint: Color,
            ) = super.toIcon(contentDescription, modifier, tint)

            @Composable
            override fun toImage(contentDescription: String?, modifier: Modifier) {
                super.toImage(contentDescription, modifier)
            }

            @Composable
            override fun toPainter(): Painter {
                return super.toPainter()
            }

            override val name: String
                get() = "ic_status_success_16"

            override val resourceId: Int
                get() = success16DrawableId
        }
        data object IcStatusSuccess20 : Status {
            override val name: String = "ic_status_success_20"
            override val resourceId: Int = R.drawable.ic_status_success_20
        }
        data object IcStatusTick20v2 : Status {
            override val name: String = "ic_status_tick_20v2"
            override val resourceId: Int = R.drawable.ic_status_tick_20v2
        }
    }

    /**
     * These interfaces are sealed, so any implementation must live in this module and package.
     */
    sealed interface Anim : Asset

    sealed interface ApiIcon : Asset

    sealed interface Bitmoji : Asset

    sealed interface Icon : Asset

    sealed interface Image : Asset

    sealed interface Preview : Asset

    sealed interface WideCooking : Asset

    sealed interface WideCountry : Asset

    sealed interface WideCourt : Asset

    sealed interface WideMarket : Asset

    sealed interface WidePost : Asset

    sealed interface WideWelcome : Asset

    /**
     * Each member is grouped in a region named by its two-letter suffix. A new entry needs a
     * matching drawable, or R.drawable will not compile.
     */
    sealed interface WideWelcomeMarket : Asset {
        // region: CD

        data object ImWideWelcomeMarketCd : WideWelcomeMarket {
            /**
             * This is exposed as a plain static field, so Java callers read it without a getter.
             */
            @JvmField
            val drawableId = R.drawable.im_wide_welcome_market_cd

            /**
             * This string has to be kept in step with the drawable file name by hand, because
             * nothing derives it from drawableId.
             */
            override val name: String get() = "im_wide_welcome_market_cd"
            /**
             * This reads the constant each time, so resourceId and drawableId always agree.
             */
            override val resourceId: Int get() = drawableId
        }
        // endregion

        // region: CF

        data object ImWideWelcomeMarketCf : WideWelcomeMarket {
            @JvmField
            val drawableId = R.drawable.im_wide_welcome_market_cf

            override val name: String get() = "im_wide_welcome_market_cf"
            override val resourceId: Int get() = drawableId
        }
        // endregion

        // region: CG

        data object ImWideWelcomeMarketCg : WideWelcomeMarket {
            @JvmField
            val drawableId = R.drawable.im_wide_welcome_market_cg

            override val name: String get() = "im_wide_welcome_market_cg"
            override val resourceId: Int get() = drawableId
        }
        // endregion

        // region: CH

        data object ImWideWelcomeMarketCh : WideWelcomeMarket {
            @JvmField
            val drawableId = R.drawable.im_wide_welcome_market_ch

            override val name: String get() = "im_wide_welcome_market_ch"
            override val resourceId: Int get() = drawableId
        }
        // endregion

        // region: CI

        data object ImWideWelcomeMarketCi : WideWelcomeMarket {
            @JvmField
            val drawableId = R.drawable.im_wide_welcome_market_ci

            override val name: String get() = "im_wide_welcome_market_ci"
            override val resourceId: Int get() = drawableId
        }
        // endregion

        // region: CK

        data object ImWideWelcomeMarketCk : WideWelcomeMarket {
            @JvmField
            val drawableId = R.drawable.im_wide_welcome_market_ck

            override val name: String get() = "im_wide_welcome_market_ck"
            override val resourceId: Int get() = drawableId
        }
        // endregion

        // region: CL

        data object ImWideWelcomeMarketCl : WideWelcomeMarket {
            @JvmField
            val drawableId = R.drawable.im_wide_welcome_market_cl

            override val name: String get() = "im_wide_welcome_market_cl"
            override val resourceId: Int get() = drawableId
        }
        // endregion

        // region: CM

        data object ImWideWelcomeMarketCm : WideWelcomeMarket {
            @JvmField
            val drawableId = R.drawable.im_wide_welcome_market_cm

            override val name: String get() = "im_wide_welcome_market_cm"
            override val resourceId: Int get() = drawableId
        }
        // endregion

        // region: CN

        data object ImWideWelcomeMarketCn : WideWelcomeMarket {
            @JvmField
            val drawableId = R.drawable.im_wide_welcome_market_cn

            override val name: String get() = "im_wide_welcome_market_cn"
            override val resourceId: Int get() = drawableId
        }
        // endregion

        // region: CO

        data object ImWideWelcomeMarketCo : WideWelcomeMarket {
            @JvmField
            val drawableId = R.drawable.im_wide_welcome_market_co

            override val name: String get() = "im_wide_welcome_market_co"
            override val resourceId: Int get() = drawableId
        }
        // endregion

        // region: CR

        data object ImWideWelcomeMarketCr : WideWelcomeMarket {
            @JvmField
            val drawableId = R.drawable.im_wide_welcome_market_cr

            override val name: String get() = "im_wide_welcome_market_cr"
            override val resourceId: Int get() = drawableId
        }
        // endregion

        // region: CU

        data object ImWideWelcomeMarketCu : WideWelcomeMarket {
            @JvmField
            val drawableId = R.drawable.im_wide_welcome_market_cu

            override val name: String get() = "im_wide_welcome_market_cu"
            override val resourceId: Int get() = drawableId
        }
        // endregion

        // region: CV

        data object ImWideWelcomeMarketCv : WideWelcomeMarket {
            @JvmField
            val drawableId = R.drawable.im_wide_welcome_market_cv

            override val name: String get() = "im_wide_welcome_market_cv"
            override val resourceId: Int get() = drawableId
        }
        // endregion

        // region: CW

        data object ImWideWelcomeMarketCw : WideWelcomeMarket {
            @JvmField
            val drawableId = R.drawable.im_wide_welcome_market_cw

            override val name: String get() = "im_wide_welcome_market_cw"
            override val resourceId: Int get() = drawableId
        }
        /**
         * As a data object, toString() returns "ImWideWelcomeMarketCx", not the snake_case name.
         * Callers needing the asset name should read name.
         */
        data object ImWideWelcomeMarketCx : WideWelcomeMarket {
            /**
             * Renaming the drawable breaks this R reference at compile time, but the name string
             * below must be updated by hand, or the two silently diverge.
             */
            private val drawableResId = R.drawable.im_wide_welcome_market_cx
            /**
             * The name string is the stable key. The generated R id can change between builds, so
             * the id should not be persisted.
             */
            override val name: String = "im_wide_welcome_market_cx"
            override val resourceId: Int = drawableResId
        }
        data object ImWideWelcomeMarketCy : WideWelcomeMarket {
            private val drawableResId = R.drawable.im_wide_welcome_market_cy
            override val name: String = "im_wide_welcome_market_cy"
            override val resourceId: Int = drawableResId
        }
        data object ImWideWelcomeMarketCz : WideWelcomeMarket {
            private val drawableResId = R.drawable.im_wide_welcome_market_cz
            override val name: String = "im_wide_welcome_market_cz"
            override val resourceId: Int = drawableResId
        }
        data object ImWideWelcomeMarketDe : WideWelcomeMarket {
            /**
             * This field is private, so calling it drawableId here and drawableResId above has no
             * effect outside each object.
             */
            private val drawableId = R.drawable.im_wide_welcome_market_de
            override val name: String = "im_wide_welcome_market_de"
            override val resourceId: Int = drawableId
        }
        data object ImWideWelcomeMarketDj : WideWelcomeMarket {
            private val drawableId = R.drawable.im_wide_welcome_market_dj
            override val name: String = "im_wide_welcome_market_dj"
            override val resourceId: Int = drawableId
        }
        data object ImWideWelcomeMarketDk : WideWelcomeMarket {
            private val drawableId = R.drawable.im_wide_welcome_market_dk
            override val name: String = "im_wide_welcome_market_dk"
            override val resourceId: Int = drawableId
        }
        data object ImWideWelcomeMarketDm : WideWelcomeMarket {
            private val drawableId = R.drawable.im_wide_welcome_market_dm
            override val name: String = "im_wide_welcome_market_dm"
            override val resourceId: Int = drawableId
        }
        data object ImWideWelcomeMarketDo : WideWelcomeMarket {
            private val drawableId = R.drawable.im_wide_welcome_market_do
            override val name: String = "im_wide_welcome_market_do"
            override val resourceId: Int = drawableId
        }
        data object ImWideWelcomeMarketDz : WideWelcomeMarket {
            private val drawableId = R.drawable.im_wide_welcome_market_dz
            override val name: String = "im_wide_welcome_market_dz"
            override val resourceId: Int = drawableId
        }
        data object ImWideWelcomeMarketEc : WideWelcomeMarket {
            private val drawableId = R.drawable.im_wide_welcome_market_ec
            override val name: String = "im_wide_welcome_market_ec"
            override val resourceId: Int = drawableId
        }
        data object ImWideWelcomeMarketEe : WideWelcomeMarket {
            private val drawableId = R.drawable.im_wide_welcome_market_ee
            override val name: String = "im_wide_welcome_market_ee"
            override val resourceId: Int = drawableId
        }
        data object ImWideWelcomeMarketEg : WideWelcomeMarket {
            private val drawableId = R.drawable.im_wide_welcome_market_eg
            override val name: String = "im_wide_welcome_market_eg"
            override val resourceId: Int = drawableId
        }
        data object ImWideWelcomeMarketEh : WideWelcomeMarket {
            private val drawableId = R.drawable.im_wide_welcome_market_eh
            override val name: String = "im_wide_welcome_market_eh"
            override val resourceId: Int = drawableId
        }
        data object ImWideWelcomeMarketEr : WideWelcomeMarket {
            private val drawableId = R.drawable.im_wide_welcome_market_er
            override val name: String = "im_wide_welcome_market_er"
            override val resourceId: Int = drawableId
        }
    public object ImWideWelcomeMarketGg : WideWelcomeMarket {
      @JvmField
      public val drawableResId: Int = R.drawable.im_wide_welcome_market_gg

      /**
       * This string must stay identical to the R.drawable entry named just above. Otherwise name
       * and resourceId would refer to different resources.
       */
      override val name: String = "im_wide_welcome_market_gg"

      /**
       * This reads drawableResId on every access instead of holding a second copy, so both members
       * always report the same id.
       */
      override val resourceId: Int
        get() = drawableResId

      /**
       * Returns the object's own name instead of the default class-and-hash text, so logs and test
       * output stay stable.
       */
      override fun toString(): String = "ImWideWelcomeMarketGg"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any instance of this type counts as equal. An object has only one instance, so this
        // amounts to identity and agrees with the constant hashCode.
        if (other !is ImWideWelcomeMarketGg) return false
        return true
      }

      /**
       * The hash is a fixed constant, so it is the same in every run, unlike an identity hash.
       * Sibling constants step with the last letter of the name: Gg is -412475604 and Gh is
       * -412475603, one apart just as 'g' and 'h' are.
       */
      override fun hashCode(): Int = -412475604
    }
    public object ImWideWelcomeMarketGh : WideWelcomeMarket {
      @JvmField
      public val drawableResId: Int = R.drawable.im_wide_welcome_market_gh

      override val name: String = "im_wide_welcome_market_gh"

      override val resourceId: Int
        get() = drawableResId

      override fun toString(): String = "ImWideWelcomeMarketGh"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImWideWelcomeMarketGh) return false
        return true
      }

      override fun hashCode(): Int = -412475603
    }
    public object ImWideWelcomeMarketGi : WideWelcomeMarket {
      @JvmField
      public val drawableResId: Int = R.drawable.im_wide_welcome_market_gi

      override val name: String = "im_wide_welcome_market_gi"

      override val resourceId: Int
        get() = drawableResId

      override fun toString(): String = "ImWideWelcomeMarketGi"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImWideWelcomeMarketGi) return false
        return true
      }

      override fun hashCode(): Int = -412475602
    }
    public object ImWideWelcomeMarketGl : WideWelcomeMarket {
      @JvmField
      public val drawableResId: Int = R.drawable.im_wide_welcome_market_gl

      override val name: String = "im_wide_welcome_market_gl"

      override val resourceId: Int
        get() = drawableResId

      override fun toString(): String = "ImWideWelcomeMarketGl"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImWideWelcomeMarketGl) return false
        return true
      }

      /**
       * Gi is -412475602 and Gl is -412475599, a gap of 3 that matches the distance from 'i' to
       * 'l'. Skipped suffixes leave gaps, and each suffix keeps a distinct value.
       */
      override fun hashCode(): Int = -412475599
    }
    public object ImWideWelcomeMarketGm : WideWelcomeMarket {
      @JvmField
      public val drawableResId: Int = R.drawable.im_wide_welcome_market_gm

      override val name: String = "im_wide_welcome_market_gm"

      override val resourceId: Int
        get() = drawableResId

      override fun toString(): String = "ImWideWelcomeMarketGm"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImWideWelcomeMarketGm) return false
        return true
      }

      override fun hashCode(): Int = -412475598
    }
    public object ImWideWelcomeMarketGn : WideWelcomeMarket {
      @JvmField
      public val drawableResId: Int = R.drawable.im_wide_welcome_market_gn

      override val name: String = "im_wide_welcome_market_gn"

      override val resourceId: Int
        get() = drawableResId

      override fun toString(): String = "ImWideWelcomeMarketGn"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImWideWelcomeMarketGn) return false
        return true
      }

      override fun hashCode(): Int = -412475597
    }
    public object ImWideWelcomeMarketGp : WideWelcomeMarket {
      @JvmField
      public val drawableResId: Int = R.drawable.im_wide_welcome_market_gp

      override val name: String = "im_wide_welcome_market_gp"

      override val resourceId: Int
        get() = drawableResId

      override fun toString(): String = "ImWideWelcomeMarketGp"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImWideWelcomeMarketGp) return false
        return true
      }

      override fun hashCode(): Int = -412475595
    }
    public object ImWideWelcomeMarketGq : WideWelcomeMarket {
      @JvmField
      public val drawableResId: Int = R.drawable.im_wide_welcome_market_gq

      override val name: String = "im_wide_welcome_market_gq"

      override val resourceId: Int
        get() = drawableResId

      override fun toString(): String = "ImWideWelcomeMarketGq"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImWideWelcomeMarketGq) return false
        return true
      }

      override fun hashCode(): Int = -412475594
    }
    public object ImWideWelcomeMarketGr : WideWelcomeMarket {
      @JvmField
      public val drawableResId: Int = R.drawable.im_wide_welcome_market_gr

      override val name: String = "im_wide_welcome_market_gr"

      override val resourceId: Int
        get() = drawableResId

      override fun toString(): String = "ImWideWelcomeMarketGr"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImWideWelcomeMarketGr) return false
        return true
      }

      override fun hashCode(): Int = -412475593
    }
    public object ImWideWelcomeMarketGs : WideWelcomeMarket {
      @JvmField
      public val drawableResId: Int = R.drawable.im_wide_welcome_market_gs

      override val name: String = "im_wide_welcome_market_gs"

      override val resourceId: Int
        get() = drawableResId

      override fun toString(): String = "ImWideWelcomeMarketGs"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImWideWelcomeMarketGs) return false
        return true
      }

      override fun hashCode(): Int = -412475592
    }
    public object ImWideWelcomeMarketGt : WideWelcomeMarket {
      @JvmField
      public val drawableResId: Int = R.drawable.im_wide_welcome_market_gt

      override val name: String = "im_wide_welcome_market_gt"

      override val resourceId: Int
        get() = drawableResId

      override fun toString(): String = "ImWideWelcomeMarketGt"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImWideWelcomeMarketGt) return false
        return true
      }

      override fun hashCode(): Int = -412475591
    }
    public object ImWideWelcomeMarketGu : WideWelcomeMarket {
      @JvmField
      public val drawableResId: Int = R.drawable.im_wide_welcome_market_gu

      override val name: String = "im_wide_welcome_market_gu"

      override val resourceId: Int
        get() = drawableResId

      override fun toString(): String = "ImWideWelcomeMarketGu"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImWideWelcomeMarketGu) return false
        return true
      }

      override fun hashCode(): Int = -412475590
    }
    public object ImWideWelcomeMarketGw : WideWelcomeMarket {
      @JvmField
      public val drawableResId: Int = R.drawable.im_wide_welcome_market_gw

      override val name: String = "im_wide_welcome_market_gw"

      override val resourceId: Int
        get() = drawableResId

      override fun toString(): String = "ImWideWelcomeMarketGw"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImWideWelcomeMarketGw) return false
        return true
      }

      override fun hashCode(): Int = -412475588
    }
    public object ImWideWelcomeMarketGy : WideWelcomeMarket {
      @JvmField
      public val drawableResId: Int = R.drawable.im_wide_welcome_market_gy

      override val name: String = "im_wide_welcome_market_gy"

      override val resourceId: Int
        get() = drawableResId

      override fun toString(): String = "ImWideWelcomeMarketGy"

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImWideWelcomeMarketGy) return false
        return true
      }

      override fun hashCode(): Int = -412475586
    }
    data object ImWideWelcomeMarketHk: WideWelcomeMarket {
      /**
       * This matches what a data object prints by default. Because the string is written out, the
       * output stays the same if the object is renamed.
       */
      override fun toString(): String = "ImWideWelcomeMarketHk"

      /**
       * This is a getter rather than an initializer. drawableResId is declared after this line, so
       * "= drawableResId" would read it before its initializer runs and get 0.
       */
      override val resourceId: Int get() = drawableResId
      val drawableResId = R.drawable.im_wide_welcome_market_hk
      /**
       * This is the drawable's resource entry name. It has to change together with the R.drawable
       * reference above.
       */
      override val name: String
        get() = "im_wide_welcome_market_hk"
    }
    /**
     * Every object below has the same shape. Its toString text, drawable reference and name must
     * all carry the same suffix.
     */
    data object ImWideWelcomeMarketHm: WideWelcomeMarket {
      override fun toString(): String = "ImWideWelcomeMarketHm"

      override val resourceId: Int get() = drawableResId
      val drawableResId = R.drawable.im_wide_welcome_market_hm
      override val name: String
        get() = "im_wide_welcome_market_hm"
    }
    data object ImWideWelcomeMarketHn: WideWelcomeMarket {
      override fun toString(): String = "ImWideWelcomeMarketHn"

      override val resourceId: Int get() = drawableResId
      val drawableResId = R.drawable.im_wide_welcome_market_hn
      override val name: String
        get() = "im_wide_welcome_market_hn"
    }
    data object ImWideWelcomeMarketHr: WideWelcomeMarket {
      override fun toString(): String = "ImWideWelcomeMarketHr"

      override val resourceId: Int get() = drawableResId
      val drawableResId = R.drawable.im_wide_welcome_market_hr
      override val name: String
        get() = "im_wide_welcome_market_hr"
    }
    data object ImWideWelcomeMarketHt: WideWelcomeMarket {
      override fun toString(): String = "ImWideWelcomeMarketHt"

      override val resourceId: Int get() = drawableResId
      val drawableResId = R.drawable.im_wide_welcome_market_ht
      override val name: String
        get() = "im_wide_welcome_market_ht"
    }
    data object ImWideWelcomeMarketHu: WideWelcomeMarket {
      override fun toString(): String = "ImWideWelcomeMarketHu"

      override val resourceId: Int get() = drawableResId
      val drawableResId = R.drawable.im_wide_welcome_market_hu
      override val name: String
        get() = "im_wide_welcome_market_hu"
    }
    data object ImWideWelcomeMarketId: WideWelcomeMarket {
      override fun toString(): String = "ImWideWelcomeMarketId"

      override val resourceId: Int get() = drawableResId
      val drawableResId = R.drawable.im_wide_welcome_market_id
      override val name: String
        get() = "im_wide_welcome_market_id"
    }
    data object ImWideWelcomeMarketIe: WideWelcomeMarket {
      override fun toString(): String = "ImWideWelcomeMarketIe"

      override val resourceId: Int get() = drawableResId
      val drawableResId = R.drawable.im_wide_welcome_market_ie
      override val name: String
        get() = "im_wide_welcome_market_ie"
    }
    data object ImWideWelcomeMarketIl: WideWelcomeMarket {
      override fun toString(): String = "ImWideWelcomeMarketIl"

      override val resourceId: Int get() = drawableResId
      val drawableResId = R.drawable.im_wide_welcome_market_il
      override val name: String
        get() = "im_wide_welcome_market_il"
    }
    data object ImWideWelcomeMarketIm: WideWelcomeMarket {
      override fun toString(): String = "ImWideWelcomeMarketIm"

      override val resourceId: Int get() = drawableResId
      val drawableResId = R.drawable.im_wide_welcome_market_im
      override val name: String
        get() = "im_wide_welcome_market_im"
    }
    data object ImWideWelcomeMarketIn: WideWelcomeMarket {
      override fun toString(): String = "ImWideWelcomeMarketIn"

      override val resourceId: Int get() = drawableResId
      val drawableResId = R.drawable.im_wide_welcome_market_in
      override val name: String
        get() = "im_wide_welcome_market_in"
    }
    data object ImWideWelcomeMarketIo: WideWelcomeMarket {
      override fun toString(): String = "ImWideWelcomeMarketIo"

      override val resourceId: Int get() = drawableResId
      val drawableResId = R.drawable.im_wide_welcome_market_io
      override val name: String
        get() = "im_wide_welcome_market_io"
    }
    data object ImWideWelcomeMarketIq: WideWelcomeMarket {
      override fun toString(): String = "ImWideWelcomeMarketIq"

      override val resourceId: Int get() = drawableResId
      val drawableResId = R.drawable.im_wide_welcome_market_iq
      override val name: String
        get() = "im_wide_welcome_market_iq"
    }
    data object ImWideWelcomeMarketIr: WideWelcomeMarket {
      override fun toString(): String = "ImWideWelcomeMarketIr"

      override val resourceId: Int get() = drawableResId
      val drawableResId = R.drawable.im_wide_welcome_market_ir
      override val name: String
        get() = "im_wide_welcome_market_ir"
    }
        /**
         * The name string spells out the same identifier as the drawable, as in
         * "im_wide_welcome_market_ma" for R.drawable.im_wide_welcome_market_ma. The compiler never
         * checks the string against the resource, so a rename must update both.
         */
        data object ImWideWelcomeMarketMa : WideWelcomeMarket {
            override val name: String
                get() = "im_wide_welcome_market_ma"
            /**
             * R.drawable values are generated at build time. A missing drawable file stops
             * compilation here rather than failing at runtime.
             */
            override val resourceId: Int
                get() = R.drawable.im_wide_welcome_market_ma
        }
        /**
         * Each variant differs only in its suffix, which must be the same in the name and the
         * resource id.
         */
        data object ImWideWelcomeMarketMc : WideWelcomeMarket {
            override val name: String
                get() = "im_wide_welcome_market_mc"
            override val resourceId: Int
                get() = R.drawable.im_wide_welcome_market_mc
        }
        data object ImWideWelcomeMarketMd : WideWelcomeMarket {
            override val name: String
                get() = "im_wide_welcome_market_md"
            override val resourceId: Int
                get() = R.drawable.im_wide_welcome_market_md
        }
        data object ImWideWelcomeMarketMe : WideWelcomeMarket {
            override val name: String
                get() = "im_wide_welcome_market_me"
            override val resourceId: Int
                get() = R.drawable.im_wide_welcome_market_me
        }
        data object ImWideWelcomeMarketMf : WideWelcomeMarket {
            override val name: String
                get() = "im_wide_welcome_market_mf"
            override val resourceId: Int
                get() = R.drawable.im_wide_welcome_market_mf
        }
        data object ImWideWelcomeMarketMg : WideWelcomeMarket {
            override val name: String
                get() = "im_wide_welcome_market_mg"
            override val resourceId: Int
                get() = R.drawable.im_wide_welcome_market_mg
        }
        data object ImWideWelcomeMarketMh : WideWelcomeMarket {
            override val name: String
                get() = "im_wide_welcome_market_mh"
            override val resourceId: Int
                get() = R.drawable.im_wide_welcome_market_mh
        }
        data object ImWideWelcomeMarketMk : WideWelcomeMarket {
            override val name: String
                get() = "im_wide_welcome_market_mk"
            override val resourceId: Int
                get() = R.drawable.im_wide_welcome_market_mk
        }
        data object ImWideWelcomeMarketMl : WideWelcomeMarket {
            override val name: String
                get() = "im_wide_welcome_market_ml"
            override val resourceId: Int
                get() = R.drawable.im_wide_welcome_market_ml
        }
        data object ImWideWelcomeMarketMm : WideWelcomeMarket {
            override val name: String
                get() = "im_wide_welcome_market_mm"
            override val resourceId: Int
                get() = R.drawable.im_wide_welcome_market_mm
        }
        data object ImWideWelcomeMarketMn : WideWelcomeMarket {
            override val name: String
                get() = "im_wide_welcome_market_mn"
            override val resourceId: Int
                get() = R.drawable.im_wide_welcome_market_mn
        }
        data object ImWideWelcomeMarketMo : WideWelcomeMarket {
            override val name: String
                get() = "im_wide_welcome_market_mo"
            override val resourceId: Int
                get() = R.drawable.im_wide_welcome_market_mo
        }
        data object ImWideWelcomeMarketMp : WideWelcomeMarket {
            override val name: String
                get() = "im_wide_welcome_market_mp"
            override val resourceId: Int
                get() = R.drawable.im_wide_welcome_market_mp
        }
        data object ImWideWelcomeMarketMq : WideWelcomeMarket {
            override val name: String
                get() = "im_wide_welcome_market_mq"
            override val resourceId: Int
                get() = R.drawable.im_wide_welcome_market_mq
        }
		public data object ImWideWelcomeMarketMr : WideWelcomeMarket {
			/**
			 * Generated resource IDs can differ between builds. Persist or compare by name rather
			 * than by this Int.
			 */
			override val resourceId: Int = R.drawable.im_wide_welcome_market_mr

			/**
			 * Must equal the drawable's resource entry name, the same identifier as the R.drawable
			 * field above. If the image file is renamed, change both together.
			 */
			override val name: String
				get() = "im_wide_welcome_market_mr"

			/**
			 * Returns the bare object name, which is also what a data object prints by default.
			 * Keep the class name and this string in step, since logs and string keys would see
			 * different values otherwise.
			 */
			override fun toString(): String = "ImWideWelcomeMarketMr"
		}
		/**
		 * Follows the same pattern as ImWideWelcomeMarketMr: the id, the name and the toString
		 * string all use the same suffix.
		 */
		public data object ImWideWelcomeMarketMs : WideWelcomeMarket {
			override val resourceId: Int = R.drawable.im_wide_welcome_market_ms

			override val name: String
				get() = "im_wide_welcome_market_ms"

			override fun toString(): String = "ImWideWelcomeMarketMs"
		}
		public data object ImWideWelcomeMarketMt : WideWelcomeMarket {
			override val resourceId: Int = R.drawable.im_wide_welcome_market_mt

			override val name: String
				get() = "im_wide_welcome_market_mt"

			override fun toString(): String = "ImWideWelcomeMarketMt"
		}
		public data object ImWideWelcomeMarketMu : WideWelcomeMarket {
			override val resourceId: Int = R.drawable.im_wide_welcome_market_mu

			override val name: String
				get() = "im_wide_welcome_market_mu"

			override fun toString(): String = "ImWideWelcomeMarketMu"
		}
		public data object ImWideWelcomeMarketMv : WideWelcomeMarket {
			override val resourceId: Int = R.drawable.im_wide_welcome_market_mv

			override val name: String
				get() = "im_wide_welcome_market_mv"

			override fun toString(): String = "ImWideWelcomeMarketMv"
		}
		public data object ImWideWelcomeMarketMw : WideWelcomeMarket {
			override val resourceId: Int = R.drawable.im_wide_welcome_market_mw

			override val name: String
				get() = "im_wide_welcome_market_mw"

			override fun toString(): String = "ImWideWelcomeMarketMw"
		}
		public data object ImWideWelcomeMarketMx : WideWelcomeMarket {
			override val resourceId: Int = R.drawable.im_wide_welcome_market_mx

			override val name: String
				get() = "im_wide_welcome_market_mx"

			override fun toString(): String = "ImWideWelcomeMarketMx"
		}
		public data object ImWideWelcomeMarketMy : WideWelcomeMarket {
			override val resourceId: Int = R.drawable.im_wide_welcome_market_my

			override val name: String
				get() = "im_wide_welcome_market_my"

			override fun toString(): String = "ImWideWelcomeMarketMy"
		}
		public data object ImWideWelcomeMarketMz : WideWelcomeMarket {
			override val resourceId: Int = R.drawable.im_wide_welcome_market_mz

			override val name: String
				get() = "im_wide_welcome_market_mz"

			override fun toString(): String = "ImWideWelcomeMarketMz"
		}
		public data object ImWideWelcomeMarketNa : WideWelcomeMarket {
			override val resourceId: Int = R.drawable.im_wide_welcome_market_na

			override val name: String
				get() = "im_wide_welcome_market_na"

			override fun toString(): String = "ImWideWelcomeMarketNa"
		}
		public data object ImWideWelcomeMarketNc : WideWelcomeMarket {
			override val resourceId: Int = R.drawable.im_wide_welcome_market_nc

			override val name: String
				get() = "im_wide_welcome_market_nc"

			override fun toString(): String = "ImWideWelcomeMarketNc"
		}
		public data object ImWideWelcomeMarketNe : WideWelcomeMarket {
			override val resourceId: Int = R.drawable.im_wide_welcome_market_ne

			override val name: String
				get() = "im_wide_welcome_market_ne"

			override fun toString(): String = "ImWideWelcomeMarketNe"
		}
		public data object ImWideWelcomeMarketNf : WideWelcomeMarket {
			override val resourceId: Int = R.drawable.im_wide_welcome_market_nf

			override val name: String
				get() = "im_wide_welcome_market_nf"

			override fun toString(): String = "ImWideWelcomeMarketNf"
		}
		public data object ImWideWelcomeMarketNg : WideWelcomeMarket {
			override val resourceId: Int = R.drawable.im_wide_welcome_market_ng

			override val name: String
				get() = "im_wide_welcome_market_ng"

			override fun toString(): String = "ImWideWelcomeMarketNg"
		}
        
        /**
         * As a data object it gets equals, hashCode and a toString of "ImWideWelcomeMarketPk",
         * which differs from the asset name; use name when the resource string is needed.
         */
        data object ImWideWelcomeMarketPk : WideWelcomeMarket {
            /**
             * Stored once when the object is initialised; name is a getter that returns the same
             * literal on each call.
             */
            override val resourceId: Int = R.drawable.im_wide_welcome_market_pk
            /**
             * This string is not checked against the drawable at compile time, so it must be kept
             * equal to the resource file name by hand. A renamed file breaks the R.drawable
             * reference above the build, but not this literal.
             */
            override val name: String get() = "im_wide_welcome_market_pk"
        }
        
        data object ImWideWelcomeMarketPl : WideWelcomeMarket {
            override val resourceId: Int = R.drawable.im_wide_welcome_market_pl
            override val name: String get() = "im_wide_welcome_market_pl"
        }
        
        data object ImWideWelcomeMarketPm : WideWelcomeMarket {
            override val resourceId: Int = R.drawable.im_wide_welcome_market_pm
            override val name: String get() = "im_wide_welcome_market_pm"
        }
        
        data object ImWideWelcomeMarketPn : WideWelcomeMarket {
            override val resourceId: Int = R.drawable.im_wide_welcome_market_pn
            override val name: String get() = "im_wide_welcome_market_pn"
        }
        
        data object ImWideWelcomeMarketPr : WideWelcomeMarket {
            override val resourceId: Int = R.drawable.im_wide_welcome_market_pr
            override val name: String get() = "im_wide_welcome_market_pr"
        }
        
        data object ImWideWelcomeMarketPs : WideWelcomeMarket {
            override val resourceId: Int = R.drawable.im_wide_welcome_market_ps
            override val name: String get() = "im_wide_welcome_market_ps"
        }
        
        data object ImWideWelcomeMarketPt : WideWelcomeMarket {
            override val resourceId: Int = R.drawable.im_wide_welcome_market_pt
            override val name: String get() = "im_wide_welcome_market_pt"
        }
        
        data object ImWideWelcomeMarketPw : WideWelcomeMarket {
            override val resourceId: Int = R.drawable.im_wide_welcome_market_pw
            override val name: String get() = "im_wide_welcome_market_pw"
        }
        
        data object ImWideWelcomeMarketPy : WideWelcomeMarket {
            override val resourceId: Int = R.drawable.im_wide_welcome_market_py
            override val name: String get() = "im_wide_welcome_market_py"
        }
        
        data object ImWideWelcomeMarketQa : WideWelcomeMarket {
            override val resourceId: Int = R.drawable.im_wide_welcome_market_qa
            override val name: String get() = "im_wide_welcome_market_qa"
        }
        
        data object ImWideWelcomeMarketRe : WideWelcomeMarket {
            override val resourceId: Int = R.drawable.im_wide_welcome_market_re
            override val name: String get() = "im_wide_welcome_market_re"
        }
        
        data object ImWideWelcomeMarketRo : WideWelcomeMarket {
            override val resourceId: Int = R.drawable.im_wide_welcome_market_ro
            override val name: String get() = "im_wide_welcome_market_ro"
        }
        
        data object ImWideWelcomeMarketRs : WideWelcomeMarket {
            override val resourceId: Int = R.drawable.im_wide_welcome_market_rs
            override val name: String get() = "im_wide_welcome_market_rs"
        }
        
        data object ImWideWelcomeMarketRu : WideWelcomeMarket {
            override val resourceId: Int = R.drawable.im_wide_welcome_market_ru
            override val name: String get() = "im_wide_welcome_market_ru"
        }
        /**
         * As a data object, toString() yields "ImWideWelcomeMarketTj", not the resource name; read
         * name when the drawable's string name is needed.
         */
        public data object ImWideWelcomeMarketTj : WideWelcomeMarket {
            override val resourceId: Int = R.drawable.im_wide_welcome_market_tj
            /**
             * Kept identical by hand to the drawable referenced above; nothing here links the two,
             * so renaming the drawable means updating this string too.
             */
            override val name: String = "im_wide_welcome_market_tj"
        }
        public data object ImWideWelcomeMarketTk : WideWelcomeMarket {
            override val resourceId: Int = R.drawable.im_wide_welcome_market_tk
            override val name: String = "im_wide_welcome_market_tk"
        }
        public data object ImWideWelcomeMarketTl : WideWelcomeMarket {
            override val resourceId: Int = R.drawable.im_wide_welcome_market_tl
            override val name: String = "im_wide_welcome_market_tl"
        }
        public data object ImWideWelcomeMarketTm : WideWelcomeMarket {
            override val resourceId: Int = R.drawable.im_wide_welcome_market_tm
            override val name: String = "im_wide_welcome_market_tm"
        }
        public data object ImWideWelcomeMarketTn : WideWelcomeMarket {
            override val resourceId: Int = R.drawable.im_wide_welcome_market_tn
            override val name: String = "im_wide_welcome_market_tn"
        }
        public data object ImWideWelcomeMarketTo : WideWelcomeMarket {
            override val resourceId: Int = R.drawable.im_wide_welcome_market_to
            override val name: String = "im_wide_welcome_market_to"
        }
        public data object ImWideWelcomeMarketTr : WideWelcomeMarket {
            override val resourceId: Int = R.drawable.im_wide_welcome_market_tr
            override val name: String = "im_wide_welcome_market_tr"
        }
        public data object ImWideWelcomeMarketTt : WideWelcomeMarket {
            override val resourceId: Int = R.drawable.im_wide_welcome_market_tt
            override val name: String = "im_wide_welcome_market_tt"
        }
        public data object ImWideWelcomeMarketTv : WideWelcomeMarket {
            override val resourceId: Int = R.drawable.im_wide_welcome_market_tv
            override val name: String = "im_wide_welcome_market_tv"
        }
        public data object ImWideWelcomeMarketTw : WideWelcomeMarket {
            override val resourceId: Int = R.drawable.im_wide_welcome_market_tw
            override val name: String = "im_wide_welcome_market_tw"
        }
        public data object ImWideWelcomeMarketTz : WideWelcomeMarket {
            override val resourceId: Int = R.drawable.im_wide_welcome_market_tz
            override val name: String = "im_wide_welcome_market_tz"
        }
        public data object ImWideWelcomeMarketUa : WideWelcomeMarket {
            override val resourceId: Int = R.drawable.im_wide_welcome_market_ua
            override val name: String = "im_wide_welcome_market_ua"
        }
        public data object ImWideWelcomeMarketUg : WideWelcomeMarket {
            override val resourceId: Int = R.drawable.im_wide_welcome_market_ug
            override val name: String = "im_wide_welcome_market_ug"
        }
        public data object ImWideWelcomeMarketUm : WideWelcomeMarket {
            override val resourceId: Int = R.drawable.im_wide_welcome_market_um
            override val name: String = "im_wide_welcome_market_um"
        }
        /**
         * As a data object, toString() returns the Kotlin object name ImWideWelcomeMarketUs, not
         * the snake_case name below, and equality is by type; use name when the resource name is
         * wanted.
         */
        @Suppress("unused")
        data object ImWideWelcomeMarketUs : WideWelcomeMarket {
            /**
             * Matches the drawable entry referenced below. Nothing ties the two together at
             * compile time, so renaming the drawable file means updating this string by hand.
             */
            override val name: String get() = "im_wide_welcome_market_us"
            /**
             * Being a getter, this reads the field declared below at call time, so the order of
             * declarations inside the object does not matter. An initializer here would reference
             * that field before it is set.
             */
            override val resourceId: Int get() = wideWelcomeMarketUsDrawableId
            /**
             * Read once, when the object is first initialized. Every entry below repeats this
             * name, getter and field pattern with its own drawable.
             */
            private val wideWelcomeMarketUsDrawableId = R.drawable.im_wide_welcome_market_us
        }
        @Suppress("unused")
        data object ImWideWelcomeMarketUy : WideWelcomeMarket {
            override val name: String get() = "im_wide_welcome_market_uy"
            override val resourceId: Int get() = wideWelcomeMarketUyDrawableId
            private val wideWelcomeMarketUyDrawableId = R.drawable.im_wide_welcome_market_uy
        }
        @Suppress("unused")
        data object ImWideWelcomeMarketUz : WideWelcomeMarket {
            override val name: String get() = "im_wide_welcome_market_uz"
            override val resourceId: Int get() = wideWelcomeMarketUzDrawableId
            private val wideWelcomeMarketUzDrawableId = R.drawable.im_wide_welcome_market_uz
        }
        @Suppress("unused")
        data object ImWideWelcomeMarketVa : WideWelcomeMarket {
            override val name: String get() = "im_wide_welcome_market_va"
            override val resourceId: Int get() = wideWelcomeMarketVaDrawableId
            private val wideWelcomeMarketVaDrawableId = R.drawable.im_wide_welcome_market_va
        }
        @Suppress("unused")
        data object ImWideWelcomeMarketVc : WideWelcomeMarket {
            override val name: String get() = "im_wide_welcome_market_vc"
            override val resourceId: Int get() = wideWelcomeMarketVcDrawableId
            private val wideWelcomeMarketVcDrawableId = R.drawable.im_wide_welcome_market_vc
        }
        @Suppress("unused")
        data object ImWideWelcomeMarketVe : WideWelcomeMarket {
            override val name: String get() = "im_wide_welcome_market_ve"
            override val resourceId: Int get() = wideWelcomeMarketVeDrawableId
            private val wideWelcomeMarketVeDrawableId = R.drawable.im_wide_welcome_market_ve
        }
        @Suppress("unused")
        data object ImWideWelcomeMarketVg : WideWelcomeMarket {
            override val name: String get() = "im_wide_welcome_market_vg"
            override val resourceId: Int get() = wideWelcomeMarketVgDrawableId
            private val wideWelcomeMarketVgDrawableId = R.drawable.im_wide_welcome_market_vg
        }
        @Suppress("unused")
        data object ImWideWelcomeMarketVi : WideWelcomeMarket {
            override val name: String get() = "im_wide_welcome_market_vi"
            override val resourceId: Int get() = wideWelcomeMarketViDrawableId
            private val wideWelcomeMarketViDrawableId = R.drawable.im_wide_welcome_market_vi
        }
        @Suppress("unused")
        data object ImWideWelcomeMarketVn : WideWelcomeMarket {
            override val name: String get() = "im_wide_welcome_market_vn"
            override val resourceId: Int get() = wideWelcomeMarketVnDrawableId
            private val wideWelcomeMarketVnDrawableId = R.drawable.im_wide_welcome_market_vn
        }
        @Suppress("unused")
        data object ImWideWelcomeMarketVu : WideWelcomeMarket {
            override val name: String get() = "im_wide_welcome_market_vu"
            override val resourceId: Int get() = wideWelcomeMarketVuDrawableId
            private val wideWelcomeMarketVuDrawableId = R.drawable.im_wide_welcome_market_vu
        }
        @Suppress("unused")
        data object ImWideWelcomeMarketWf : WideWelcomeMarket {
            override val name: String get() = "im_wide_welcome_market_wf"
            override val resourceId: Int get() = wideWelcomeMarketWfDrawableId
            private val wideWelcomeMarketWfDrawableId = R.drawable.im_wide_welcome_market_wf
        }
        @Suppress("unused")
        data object ImWideWelcomeMarketWs : WideWelcomeMarket {
            override val name: String get() = "im_wide_welcome_market_ws"
            override val resourceId: Int get() = wideWelcomeMarketWsDrawableId
            private val wideWelcomeMarketWsDrawableId = R.drawable.im_wide_welcome_market_ws
        }
        @Suppress("unused")
        data object ImWideWelcomeMarketXk : WideWelcomeMarket {
            override val name: String get() = "im_wide_welcome_market_xk"
            override val resourceId: Int get() = wideWelcomeMarketXkDrawableId
            private val wideWelcomeMarketXkDrawableId = R.drawable.im_wide_welcome_market_xk
        }
        @Suppress("unused")
        data object ImWideWelcomeMarketYe : WideWelcomeMarket {
            override val name: String get() = "im_wide_welcome_market_ye"
            override val resourceId: Int get() = wideWelcomeMarketYeDrawableId
            private val wideWelcomeMarketYeDrawableId = R.drawable.im_wide_welcome_market_ye
        }
        data object ImWideWelcomeMarketYt : WideWelcomeMarket {
            private val drawableId = R.drawable.im_wide_welcome_market_yt
            override val resourceId: Int
                get() = drawableId
            override val name: String = "im_wide_welcome_market_yt"
        }
        data object ImWideWelcomeMarketZa : WideWelcomeMarket {
            private val drawableId = R.drawable.im_wide_welcome_market_za
            override val resourceId: Int
                get() = drawableId
            override val name: String = "im_wide_welcome_market_za"
        }
        data object ImWideWelcomeMarketZm : WideWelcomeMarket {
            private val drawableId = R.drawable.im_wide_welcome_market_zm
            override val resourceId: Int
                get() = drawableId
            override val name: String = "im_wide_welcome_market_zm"
        }
        data object ImWideWelcomeMarketZw : WideWelcomeMarket {
            private val drawableId = R.drawable.im_wide_welcome_market_zw
            override val resourceId: Int
                get() = drawableId
            override val name: String = "im_wide_welcome_market_zw"
        }
        data object ImWideWelcomeMarketNoflag : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_noflag"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_noflag
        }
        data object ImWideWelcomeMarketAc : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_ac"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_ac
        }
        data object ImWideWelcomeMarketAd : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_ad"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_ad
        }
        data object ImWideWelcomeMarketAe : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_ae"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_ae
        }
        data object ImWideWelcomeMarketAf : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_af"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_af
        }
        data object ImWideWelcomeMarketAg : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_ag"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_ag
        }
        data object ImWideWelcomeMarketAi : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_ai"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_ai
        }
        data object ImWideWelcomeMarketAl : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_al"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_al
        }
        data object ImWideWelcomeMarketAm : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_am"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_am
        }
        data object ImWideWelcomeMarketAo : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_ao"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_ao
        }
        data object ImWideWelcomeMarketAq : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_aq"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_aq
        }
        data object ImWideWelcomeMarketAr : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_ar"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_ar
        }
        data object ImWideWelcomeMarketAs : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_as"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_as
        }
        data object ImWideWelcomeMarketAt : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_at"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_at
        }
        data object ImWideWelcomeMarketAu : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_au"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_au
        }
        data object ImWideWelcomeMarketAw : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_aw"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_aw
        }
        data object ImWideWelcomeMarketAx : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_ax"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_ax
        }
        data object ImWideWelcomeMarketAz : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_az"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_az
        }
        data object ImWideWelcomeMarketBa : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_ba"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_ba
        }
        data object ImWideWelcomeMarketBb : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_bb"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_bb
        }
        data object ImWideWelcomeMarketBd : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_bd"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_bd
        }
        data object ImWideWelcomeMarketBe : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_be"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_be
        }
        data object ImWideWelcomeMarketBf : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_bf"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_bf
        }
        data object ImWideWelcomeMarketBg : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_bg"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_bg
        }
        data object ImWideWelcomeMarketBh : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_bh"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_bh
        }
        data object ImWideWelcomeMarketBi : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_bi"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_bi
        }
        data object ImWideWelcomeMarketBj : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_bj"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_bj
        }
        data object ImWideWelcomeMarketBl : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_bl"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_bl
        }
        data object ImWideWelcomeMarketBm : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_bm"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_bm
        }
        data object ImWideWelcomeMarketBn : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_bn"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_bn
        }
        data object ImWideWelcomeMarketBo : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_bo"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_bo
        }
        data object ImWideWelcomeMarketBq : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_bq"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_bq
        }
        data object ImWideWelcomeMarketBr : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_br"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_br
        }
        data object ImWideWelcomeMarketBs : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_bs"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_bs
        }
        data object ImWideWelcomeMarketBt : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_bt"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_bt
        }
        data object ImWideWelcomeMarketBv : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_bv"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_bv
        }
        data object ImWideWelcomeMarketBw : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_bw"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_bw
        }
        data object ImWideWelcomeMarketBy : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_by"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_by
        }
        data object ImWideWelcomeMarketBz : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_bz"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_bz
        }
        data object ImWideWelcomeMarketCa : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_ca"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_ca
        }
        data object ImWideWelcomeMarketCc : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_cc"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_cc
        }
        data object ImWideWelcomeMarketEs : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_es"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_es
        }
        data object ImWideWelcomeMarketEt : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_et"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_et
        }
        data object ImWideWelcomeMarketEu : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_eu"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_eu
        }
        data object ImWideWelcomeMarketFi : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_fi"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_fi
        }
        data object ImWideWelcomeMarketFj : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_fj"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_fj
        }
        data object ImWideWelcomeMarketFk : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_fk"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_fk
        }
        data object ImWideWelcomeMarketFm : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_fm"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_fm
        }
        data object ImWideWelcomeMarketFo : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_fo"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_fo
        }
        data object ImWideWelcomeMarketFr : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_fr"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_fr
        }
        data object ImWideWelcomeMarketGa : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_ga"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_ga
        }
        data object ImWideWelcomeMarketGb : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_gb"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_gb
        }
        data object ImWideWelcomeMarketGd : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_gd"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_gd
        }
        data object ImWideWelcomeMarketGe : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_ge"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_ge
        }
        data object ImWideWelcomeMarketGf : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_gf"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_gf
        }
        data object ImWideWelcomeMarketIs : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_is"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_is
        }
        data object ImWideWelcomeMarketIt : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_it"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_it
        }
        data object ImWideWelcomeMarketJe : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_je"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_je
        }
        data object ImWideWelcomeMarketJm : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_jm"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_jm
        }
        data object ImWideWelcomeMarketJo : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_jo"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_jo
        }
        data object ImWideWelcomeMarketJp : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_jp"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_jp
        }
        data object ImWideWelcomeMarketKe : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_ke"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_ke
        }
        data object ImWideWelcomeMarketKg : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_kg"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_kg
        }
        data object ImWideWelcomeMarketKh : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_kh"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_kh
        }
        data object ImWideWelcomeMarketKi : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_ki"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_ki
        }
        data object ImWideWelcomeMarketKm : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_km"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_km
        }
        data object ImWideWelcomeMarketKn : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_kn"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_kn
        }
        data object ImWideWelcomeMarketKp : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_kp"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_kp
        }
        data object ImWideWelcomeMarketKr : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_kr"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_kr
        }
        data object ImWideWelcomeMarketKw : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_kw"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_kw
        }
        data object ImWideWelcomeMarketKy : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_ky"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_ky
        }
        data object ImWideWelcomeMarketKz : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_kz"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_kz
        }
        data object ImWideWelcomeMarketLa : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_la"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_la
        }
        data object ImWideWelcomeMarketLb : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_lb"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_lb
        }
        data object ImWideWelcomeMarketLc : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_lc"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_lc
        }
        data object ImWideWelcomeMarketLi : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_li"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_li
        }
        data object ImWideWelcomeMarketLk : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_lk"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_lk
        }
        data object ImWideWelcomeMarketLr : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_lr"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_lr
        }
        data object ImWideWelcomeMarketLs : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_ls"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_ls
        }
        data object ImWideWelcomeMarketLt : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_lt"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_lt
        }
        data object ImWideWelcomeMarketLu : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_lu"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_lu
        }
        data object ImWideWelcomeMarketLv : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_lv"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_lv
        }
        data object ImWideWelcomeMarketLy : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_ly"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_ly
        }
        data object ImWideWelcomeMarketNi : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_ni"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_ni
        }
        data object ImWideWelcomeMarketNl : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_nl"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_nl
        }
        data object ImWideWelcomeMarketNo : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_no"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_no
        }
        data object ImWideWelcomeMarketNp : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_np"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_np
        }
        data object ImWideWelcomeMarketNr : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_nr"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_nr
        }
        data object ImWideWelcomeMarketNu : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_nu"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_nu
        }
        data object ImWideWelcomeMarketNz : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_nz"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_nz
        }
        data object ImWideWelcomeMarketOm : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_om"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_om
        }
        data object ImWideWelcomeMarketPa : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_pa"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_pa
        }
        data object ImWideWelcomeMarketPe : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_pe"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_pe
        }
        data object ImWideWelcomeMarketPf : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_pf"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_pf
        }
        data object ImWideWelcomeMarketPg : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_pg"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_pg
        }
        data object ImWideWelcomeMarketPh : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_ph"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_ph
        }
        data object ImWideWelcomeMarketRw : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_rw"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_rw
        }
        data object ImWideWelcomeMarketSa : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_sa"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_sa
        }
        data object ImWideWelcomeMarketSb : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_sb"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_sb
        }
        data object ImWideWelcomeMarketSc : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_sc"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_sc
        }
        data object ImWideWelcomeMarketSd : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_sd"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_sd
        }
        data object ImWideWelcomeMarketSe : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_se"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_se
        }
        data object ImWideWelcomeMarketSg : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_sg"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_sg
        }
        data object ImWideWelcomeMarketSh : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_sh"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_sh
        }
        data object ImWideWelcomeMarketSi : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_si"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_si
        }
        data object ImWideWelcomeMarketSj : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_sj"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_sj
        }
        data object ImWideWelcomeMarketSk : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_sk"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_sk
        }
        data object ImWideWelcomeMarketSl : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_sl"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_sl
        }
        data object ImWideWelcomeMarketSm : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_sm"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_sm
        }
        data object ImWideWelcomeMarketSn : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_sn"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_sn
        }
        data object ImWideWelcomeMarketSo : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_so"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_so
        }
        data object ImWideWelcomeMarketSr : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_sr"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_sr
        }
        data object ImWideWelcomeMarketSs : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_ss"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_ss
        }
        data object ImWideWelcomeMarketSt : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_st"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_st
        }
        data object ImWideWelcomeMarketSv : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_sv"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_sv
        }
        data object ImWideWelcomeMarketSx : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_sx"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_sx
        }
        data object ImWideWelcomeMarketSy : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_sy"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_sy
        }
        data object ImWideWelcomeMarketSz : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_sz"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_sz
        }
        data object ImWideWelcomeMarketTa : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_ta"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_ta
        }
        data object ImWideWelcomeMarketTc : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_tc"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_tc
        }
        data object ImWideWelcomeMarketTd : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_td"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_td
        }
        data object ImWideWelcomeMarketTf : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_tf"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_tf
        }
        data object ImWideWelcomeMarketTg : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_tg"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_tg
        }
        data object ImWideWelcomeMarketTh : WideWelcomeMarket {
            override val name: String = "im_wide_welcome_market_th"
            override val resourceId: Int = R.drawable.im_wide_welcome_market_th
        }
        // endregion
    }

    sealed interface WideWelcomeMarketSea : Asset

    sealed interface WideWelcomeMarketSeals : Asset

    sealed interface WideWelcomeMarketWork : Asset

    sealed interface WideWelcomeSea : Asset

    sealed interface WideWelcomeSeals : Asset

    sealed interface WideWelcomeWork : Asset

    /**
     * Sealed, so a `when` over this group can be exhaustive. Adding an object here makes every
     * such `when` without an `else` fail to compile until it handles the new case.
     */
    sealed interface Ic24GiftCard : Asset {
        data object IcGiftCard : Ic24GiftCard {
            private val drawableId = R.drawable.ic_gift_card
            override val resourceId: Int
                get() = drawableId
            /**
             * Each name in this file is the same text as the R.drawable entry read beside it.
             * Change both together when renaming a drawable.
             */
            override val name: String = "ic_gift_card"
        }
        data object OrderMethodInstorePickup : Ic24GiftCard {
            private val drawableId = R.drawable.order_method_instore_pickup
            override val resourceId: Int
                get() = drawableId
            override val name: String = "order_method_instore_pickup"
        }
        data object OrderMethodInstoreScheduled : Ic24GiftCard {
            private val drawableId = R.drawable.order_method_instore_scheduled
            override val resourceId: Int
                get() = drawableId
            override val name: String = "order_method_instore_scheduled"
        }
        data object PromotionsInstoreDeals : Ic24GiftCard {
            private val drawableId = R.drawable.promotions_instore_deals
            override val resourceId: Int
                get() = drawableId
            override val name: String = "promotions_instore_deals"
        }
    }

    sealed interface DealBadgeIcons : Asset {
        data object IcDealMobile16 : DealBadgeIcons {
            override val name: String = "ic_deal_mobile_16"
            override val resourceId: Int = R.drawable.ic_deal_mobile_16
        }
        data object IcDealGeneric16 : DealBadgeIcons {
            override val name: String = "ic_deal_generic_16"
            override val resourceId: Int = R.drawable.ic_deal_generic_16
        }
        data object IcDealVegetarian16 : DealBadgeIcons {
            override val name: String = "ic_deal_vegetarian_16"
            override val resourceId: Int = R.drawable.ic_deal_vegetarian_16
        }
        data object IcDealTimeout16 : DealBadgeIcons {
            override val name: String = "ic_deal_timeout_16"
            override val resourceId: Int = R.drawable.ic_deal_timeout_16
        }
        data object IcDealPopular16 : DealBadgeIcons {
            override val name: String = "ic_deal_popular_16"
            override val resourceId: Int = R.drawable.ic_deal_popular_16
        }
        data object IcDealFlash16 : DealBadgeIcons {
            override val name: String = "ic_deal_flash_16"
            override val resourceId: Int = R.drawable.ic_deal_flash_16
        }
        data object IcDealLocal16 : DealBadgeIcons {
            override val name: String = "ic_deal_local_16"
            override val resourceId: Int = R.drawable.ic_deal_local_16
        }
    }

    sealed interface MymcdIllustrationsBelgiumFrenchFrBe : Asset {
        data object MymRewardsDarkFrBe : MymcdIllustrationsBelgiumFrenchFrBe {
            override val name: String = "mym_rewards_dark_fr_be"
            override val resourceId: Int = R.drawable.mym_rewards_dark_fr_be
        }
        data object MymLogoDarkFrBe : MymcdIllustrationsBelgiumFrenchFrBe {
            override val name: String = "mym_logo_dark_fr_be"
            override val resourceId: Int = R.drawable.mym_logo_dark_fr_be
        }
        data object MymPromoWideFrBe : MymcdIllustrationsBelgiumFrenchFrBe {
            override val name: String = "mym_promo_wide_fr_be"
            override val resourceId: Int = R.drawable.mym_promo_wide_fr_be
        }
        data object MymRewardsDisabledWideFrBe : MymcdIllustrationsBelgiumFrenchFrBe {
            override val name: String = "mym_rewards_disabled_wide_fr_be"
            override val resourceId: Int = R.drawable.mym_rewards_disabled_wide_fr_be
        }
        data object MymWideFrBe : MymcdIllustrationsBelgiumFrenchFrBe {
            override val name: String = "mym_wide_fr_be"
            override val resourceId: Int = R.drawable.mym_wide_fr_be
        }
        data object MymLogoLightFrBe : MymcdIllustrationsBelgiumFrenchFrBe {
            override val name: String = "mym_logo_light_fr_be"
            override val resourceId: Int = R.drawable.mym_logo_light_fr_be
        }
        data object MymRewardsLightFrBe : MymcdIllustrationsBelgiumFrenchFrBe {
            override val name: String = "mym_rewards_light_fr_be"
            override val resourceId: Int = R.drawable.mym_rewards_light_fr_be
        }
        data object MymRewardsWideFrBe : MymcdIllustrationsBelgiumFrenchFrBe {
            override val name: String = "mym_rewards_wide_fr_be"
            override val resourceId: Int = R.drawable.mym_rewards_wide_fr_be
        }
    }

    sealed interface MymcdIllustrationsGeorgianKaGe : Asset {
        data object MymRewardsDarkKaGe : MymcdIllustrationsGeorgianKaGe {
            override val name: String = "mym_rewards_dark_ka_ge"
            override val resourceId: Int = R.drawable.mym_rewards_dark_ka_ge
        }
        data object MymLogoDarkKaGe : MymcdIllustrationsGeorgianKaGe {
            override val name: String = "mym_logo_dark_ka_ge"
            override val resourceId: Int = R.drawable.mym_logo_dark_ka_ge
        }
        data object MymPromoWideKaGe : MymcdIllustrationsGeorgianKaGe {
            override val name: String = "mym_promo_wide_ka_ge"
            override val resourceId: Int = R.drawable.mym_promo_wide_ka_ge
        }
        data object MymRewardsDisabledWideKaGe : MymcdIllustrationsGeorgianKaGe {
            override val name: String = "mym_rewards_disabled_wide_ka_ge"
            override val resourceId: Int = R.drawable.mym_rewards_disabled_wide_ka_ge
        }
        data object MymWideKaGe : MymcdIllustrationsGeorgianKaGe {
            override val name: String = "mym_wide_ka_ge"
            override val resourceId: Int = R.drawable.mym_wide_ka_ge
        }
        data object MymLogoLightKaGe : MymcdIllustrationsGeorgianKaGe {
            override val name: String = "mym_logo_light_ka_ge"
            override val resourceId: Int = R.drawable.mym_logo_light_ka_ge
        }
        data object MymRewardsLightKaGe : MymcdIllustrationsGeorgianKaGe {
            override val name: String = "mym_rewards_light_ka_ge"
            override val resourceId: Int = R.drawable.mym_rewards_light_ka_ge
        }
        data object MymRewardsWideKaGe : MymcdIllustrationsGeorgianKaGe {
            override val name: String = "mym_rewards_wide_ka_ge"
            override val resourceId: Int = R.drawable.mym_rewards_wide_ka_ge
        }
    }

    sealed interface IlllusrationsSquarePodTypeSmallCurrent : Asset {
        data object ImSqSDeliveryDisabledCurrent : IlllusrationsSquarePodTypeSmallCurrent {
            override val name: String = "im_sq_s_delivery_disabled_current"
            override val resourceId: Int = R.drawable.im_sq_s_delivery_disabled_current
        }
        data object ImSqDeliveryScheduledDisabledCurrent : IlllusrationsSquarePodTypeSmallCurrent {
            override val name: String = "im_sq_delivery_scheduled_disabled_current"
            override val resourceId: Int = R.drawable.im_sq_delivery_scheduled_disabled_current
        }
        data object ImSqSDeliveryDoneCurrent : IlllusrationsSquarePodTypeSmallCurrent {
            override val name: String = "im_sq_s_delivery_done_current"
            override val resourceId: Int = R.drawable.im_sq_s_delivery_done_current
        }
        data object ImSqSCounterDisabledCurrent : IlllusrationsSquarePodTypeSmallCurrent {
            override val name: String = "im_sq_s_counter_disabled_current"
            override val resourceId: Int = R.drawable.im_sq_s_counter_disabled_current
        }
        data object ImSqSCounterCurrent : IlllusrationsSquarePodTypeSmallCurrent {
            override val name: String = "im_sq_s_counter_current"
            override val resourceId: Int = R.drawable.im_sq_s_counter_current
        }
        data object ImSqSDriveThruCurrent : IlllusrationsSquarePodTypeSmallCurrent {
            override val name: String = "im_sq_s_drive_thru_current"
            override val resourceId: Int = R.drawable.im_sq_s_drive_thru_current
        }
        data object ImSqSDeliveryCurrent : IlllusrationsSquarePodTypeSmallCurrent {
            override val name: String = "im_sq_s_delivery_current"
            override val resourceId: Int = R.drawable.im_sq_s_delivery_current
        }
        data object ImSqSDeliveryDoneDisabledCurrent : IlllusrationsSquarePodTypeSmallCurrent {
            override val name: String = "im_sq_s_delivery_done_disabled_current"
            override val resourceId: Int = R.drawable.im_sq_s_delivery_done_disabled_current
        }
        data object ImSqSDriveThruDisabledCurrent : IlllusrationsSquarePodTypeSmallCurrent {
            override val name: String = "im_sq_s_drive_thru_disabled_current"
            override val resourceId: Int = R.drawable.im_sq_s_drive_thru_disabled_current
        }
        data object ImSqSDeliveryScheduledCurrent : IlllusrationsSquarePodTypeSmallCurrent {
            override val name: String = "im_sq_s_delivery_scheduled_current"
            override val resourceId: Int = R.drawable.im_sq_s_delivery_scheduled_current
        }
        data object ImSqSDeliveryCancelledDisabledCurrent : IlllusrationsSquarePodTypeSmallCurrent {
            override val name: String = "im_sq_s_delivery_cancelled_disabled_current"
            override val resourceId: Int = R.drawable.im_sq_s_delivery_cancelled_disabled_current
        }
        data object ImSqSDeliveryCancelledCurrent : IlllusrationsSquarePodTypeSmallCurrent {
            override val name: String = "im_sq_s_delivery_cancelled_current"
            override val resourceId: Int = R.drawable.im_sq_s_delivery_cancelled_current
        }
    }

    sealed interface IllustrationsWideTutorials : Asset {
        data object ImWideCoinsMop : IllustrationsWideTutorials {
            override val name: String = "im_wide_coins_mop"
            override val resourceId: Int = R.drawable.im_wide_coins_mop
        }
        data object ImWideBarNumeric : IllustrationsWideTutorials {
            override val name: String = "im_wide_bar_numeric"
            override val resourceId: Int = R.drawable.im_wide_bar_numeric
        }
        data object ImWideTimer : IllustrationsWideTutorials {
            override val name: String = "im_wide_timer"
            override val resourceId: Int = R.drawable.im_wide_timer
        }
        data object ImWideRewards : IllustrationsWideTutorials {
            override val name: String = "im_wide_rewards"
            override val resourceId: Int = R.drawable.im_wide_rewards
        }
        data object ImWideScanBar : IllustrationsWideTutorials {
            override val name: String = "im_wide_scan_bar"
            override val resourceId: Int = R.drawable.im_wide_scan_bar
        }
        data object ImWideDealsB : IllustrationsWideTutorials {
            override val name: String = "im_wide_deals_b"
            override val resourceId: Int = R.drawable.im_wide_deals_b
        }
        data object ImWideScanBarDeal : IllustrationsWideTutorials {
            override val name: String = "im_wide_scan_bar_deal"
            override val resourceId: Int = R.drawable.im_wide_scan_bar_deal
        }
        data object ImWideScanQr : IllustrationsWideTutorials {
            override val name: String = "im_wide_scan_qr"
            override val resourceId: Int = R.drawable.im_wide_scan_qr
        }
        data object ImWideShowngo : IllustrationsWideTutorials {
            override val name: String = "im_wide_showngo"
            override val resourceId: Int = R.drawable.im_wide_showngo
        }
        data object ImWideScanQrDeal : IllustrationsWideTutorials {
            override val name: String = "im_wide_scan_qr_deal"
            override val resourceId: Int = R.drawable.im_wide_scan_qr_deal
        }
        data object ImWideScanQrEarn : IllustrationsWideTutorials {
            override val name: String = "im_wide_scan_qr_earn"
            override val resourceId: Int = R.drawable.im_wide_scan_qr_earn
        }
        data object ImWideCoinsMeal : IllustrationsWideTutorials {
            override val name: String = "im_wide_coins_meal"
            override val resourceId: Int = R.drawable.im_wide_coins_meal
        }
        data object ImWideQrNumeric : IllustrationsWideTutorials {
            override val name: String = "im_wide_qr_numeric"
            override val resourceId: Int = R.drawable.im_wide_qr_numeric
        }
    }

    sealed interface MymcdIllustrationsHungarianHu : Asset {
        data object MymPromoWideHu : MymcdIllustrationsHungarianHu {
            override val name: String = "mym_promo_wide_hu"
            override val resourceId: Int = R.drawable.mym_promo_wide_hu
        }
        data object MymRewardsWideHu : MymcdIllustrationsHungarianHu {
            override val name: String = "mym_rewards_wide_hu"
            override val resourceId: Int = R.drawable.mym_rewards_wide_hu
        }
        data object MymRewardsDarkHu : MymcdIllustrationsHungarianHu {
            override val name: String = "mym_rewards_dark_hu"
            override val resourceId: Int = R.drawable.mym_rewards_dark_hu
        }
        data object MymRewardsDisabledWideHu : MymcdIllustrationsHungarianHu {
            override val name: String = "mym_rewards_disabled_wide_hu"
            override val resourceId: Int = R.drawable.mym_rewards_disabled_wide_hu
        }
        data object MymWideHu : MymcdIllustrationsHungarianHu {
            override val name: String = "mym_wide_hu"
            override val resourceId: Int = R.drawable.mym_wide_hu
        }
        data object MymLogoLightHu : MymcdIllustrationsHungarianHu {
            override val name: String = "mym_logo_light_hu"
            override val resourceId: Int = R.drawable.mym_logo_light_hu
        }
        data object MymRewardsLightHu : MymcdIllustrationsHungarianHu {
            override val name: String = "mym_rewards_light_hu"
            override val resourceId: Int = R.drawable.mym_rewards_light_hu
        }
        data object MymLogoDarkHu : MymcdIllustrationsHungarianHu {
            override val name: String = "mym_logo_dark_hu"
            override val resourceId: Int = R.drawable.mym_logo_dark_hu
        }
    }

    sealed interface MymcdIllustrationsLithuanianLt : Asset {
        data object MymPromoWideLt : MymcdIllustrationsLithuanianLt {
            override val name: String = "mym_promo_wide_lt"
            override val resourceId: Int = R.drawable.mym_promo_wide_lt
        }
        data object MymRewardsWideLt : MymcdIllustrationsLithuanianLt {
            override val name: String = "mym_rewards_wide_lt"
            override val resourceId: Int = R.drawable.mym_rewards_wide_lt
        }
        data object MymRewardsDarkLt : MymcdIllustrationsLithuanianLt {
            override val name: String = "mym_rewards_dark_lt"
            override val resourceId: Int = R.drawable.mym_rewards_dark_lt
        }
        data object MymRewardsDisabledWideLt : MymcdIllustrationsLithuanianLt {
            override val name: String = "mym_rewards_disabled_wide_lt"
            override val resourceId: Int = R.drawable.mym_rewards_disabled_wide_lt
        }
        data object MymWideLt : MymcdIllustrationsLithuanianLt {
            override val name: String = "mym_wide_lt"
            override val resourceId: Int = R.drawable.mym_wide_lt
        }
        data object MymLogoLightLt : MymcdIllustrationsLithuanianLt {
            override val name: String = "mym_logo_light_lt"
            override val resourceId: Int = R.drawable.mym_logo_light_lt
        }
        data object MymRewardsLightLt : MymcdIllustrationsLithuanianLt {
            override val name: String = "mym_rewards_light_lt"
            override val resourceId: Int = R.drawable.mym_rewards_light_lt
        }
        data object MymLogoDarkLt : MymcdIllustrationsLithuanianLt {
            override val name: String = "mym_logo_dark_lt"
            override val resourceId: Int = R.drawable.mym_logo_dark_lt
        }
    }

    sealed interface MymcdIllustrationsLatvianLv : Asset {
        data object MymPromoWideLv : MymcdIllustrationsLatvianLv {
            override val name: String = "mym_promo_wide_lv"
            override val resourceId: Int = R.drawable.mym_promo_wide_lv
        }
        data object MymRewardsWideLv : MymcdIllustrationsLatvianLv {
            override val name: String = "mym_rewards_wide_lv"
            override val resourceId: Int = R.drawable.mym_rewards_wide_lv
        }
        data object MymRewardsDarkLv : MymcdIllustrationsLatvianLv {
            override val name: String = "mym_rewards_dark_lv"
            override val resourceId: Int = R.drawable.mym_rewards_dark_lv
        }
        data object MymRewardsDisabledWideLv : MymcdIllustrationsLatvianLv {
            override val name: String = "mym_rewards_disabled_wide_lv"
            override val resourceId: Int = R.drawable.mym_rewards_disabled_wide_lv
        }
        data object MymWideLv : MymcdIllustrationsLatvianLv {
            override val name: String = "mym_wide_lv"
            override val resourceId: Int = R.drawable.mym_wide_lv
        }
        data object MymLogoLightLv : MymcdIllustrationsLatvianLv {
            override val name: String = "mym_logo_light_lv"
            override val resourceId: Int = R.drawable.mym_logo_light_lv
        }
        data object MymRewardsLightLv : MymcdIllustrationsLatvianLv {
            override val name: String = "mym_rewards_light_lv"
            override val resourceId: Int = R.drawable.mym_rewards_light_lv
        }
        data object MymLogoDarkLv : MymcdIllustrationsLatvianLv {
            override val name: String = "mym_logo_dark_lv"
            override val resourceId: Int = R.drawable.mym_logo_dark_lv
        }
    }

    sealed interface IllustrationsWideErrors : Asset {
        data object ImWideErrProductUnavailable : IllustrationsWideErrors {
            override val name: String = "im_wide_err_product_unavailable"
            override val resourceId: Int = R.drawable.im_wide_err_product_unavailable
        }
        data object ImWideErrJailbreak : IllustrationsWideErrors {
            override val name: String = "im_wide_err_jailbreak"
            override val resourceId: Int = R.drawable.im_wide_err_jailbreak
        }
        data object ImWideErrNetworkTimeout : IllustrationsWideErrors {
            override val name: String = "im_wide_err_network_timeout"
            override val resourceId: Int = R.drawable.im_wide_err_network_timeout
        }
        data object ImWideErrUpdate : IllustrationsWideErrors {
            override val name: String = "im_wide_err_update"
            override val resourceId: Int = R.drawable.im_wide_err_update
        }
        data object ImWideErrNoNetwork : IllustrationsWideErrors {
            override val name: String = "im_wide_err_no_network"
            override val resourceId: Int = R.drawable.im_wide_err_no_network
        }
        data object ImWideErrPasscodeExpired : IllustrationsWideErrors {
            override val name: String = "im_wide_err_passcode_expired"
            override val resourceId: Int = R.drawable.im_wide_err_passcode_expired
        }
        data object ImWideErrGeneric : IllustrationsWideErrors {
            override val name: String = "im_wide_err_generic"
            override val resourceId: Int = R.drawable.im_wide_err_generic
        }
        data object ImWideErrPlayStore : IllustrationsWideErrors {
            override val name: String = "im_wide_err_play_store"
            override val resourceId: Int = R.drawable.im_wide_err_play_store
        }
        data object ImWideErrServerTimeout : IllustrationsWideErrors {
            override val name: String = "im_wide_err_server_timeout"
            override val resourceId: Int = R.drawable.im_wide_err_server_timeout
        }
        data object ImWideDealNotAvailable : IllustrationsWideErrors {
            override val name: String = "im_wide_deal_not_available"
            override val resourceId: Int = R.drawable.im_wide_deal_not_available
        }
        data object ImCampaignNotAvailableInMarket : IllustrationsWideErrors {
            override val name: String = "im_campaign_not_available_in_market"
            override val resourceId: Int = R.drawable.im_campaign_not_available_in_market
        }
        data object ImWideTableserviceUnavailable : IllustrationsWideErrors {
            override val name: String = "im_wide_tableservice_unavailable"
            override val resourceId: Int = R.drawable.im_wide_tableservice_unavailable
        }
    }

    sealed interface IllustrationsWideMds : Asset {
        data object ImMdsWideDefault : IllustrationsWideMds {
            override val name: String = "im_mds_wide_default"
            override val resourceId: Int = R.drawable.im_mds_wide_default
        }
        data object ImMdsWideDeliveredCurrent : IllustrationsWideMds {
            override val name: String = "im_mds_wide_delivered_current"
            override val resourceId: Int = R.drawable.im_mds_wide_delivered_current
        }
        data object ImMdsWideUnavailableCurrent : IllustrationsWideMds {
            override val name: String = "im_mds_wide_unavailable_current"
            override val resourceId: Int = R.drawable.im_mds_wide_unavailable_current
        }
        data object ImMdsOrderTrackingDownCurrent : IllustrationsWideMds {
            override val name: String = "im_mds_order_tracking_down_current"
            override val resourceId: Int = R.drawable.im_mds_order_tracking_down_current
        }
        data object ImWideDeliveryBagCurrent : IllustrationsWideMds {
            override val name: String = "im_wide_delivery_bag_current"
            override val resourceId: Int = R.drawable.im_wide_delivery_bag_current
        }
        data object ImWidePreparingOrder : IllustrationsWideMds {
            override val name: String = "im_wide_preparing_order"
            override val resourceId: Int = R.drawable.im_wide_preparing_order
        }
        data object ImMdsOrderTrackingDown : IllustrationsWideMds {
            override val name: String = "im_mds_order_tracking_down"
            override val resourceId: Int = R.drawable.im_mds_order_tracking_down
        }
        data object ImMdsWideScheduledCurrent : IllustrationsWideMds {
            override val name: String = "im_mds_wide_scheduled_current"
            override val resourceId: Int = R.drawable.im_mds_wide_scheduled_current
        }
        data object ImMdsWideOutForDelivery : IllustrationsWideMds {
            override val name: String = "im_mds_wide_out_for_delivery"
            override val resourceId: Int = R.drawable.im_mds_wide_out_for_delivery
        }
        data object ImMdsWideCancelledCurrent : IllustrationsWideMds {
            override val name: String = "im_mds_wide_cancelled_current"
            override val resourceId: Int = R.drawable.im_mds_wide_cancelled_current
        }
        data object ImMdsWideDelivered : IllustrationsWideMds {
            override val name: String = "im_mds_wide_delivered"
            override val resourceId: Int = R.drawable.im_mds_wide_delivered
        }
        data object ImMdsWideScheduled : IllustrationsWideMds {
            override val name: String = "im_mds_wide_scheduled"
            override val resourceId: Int = R.drawable.im_mds_wide_scheduled
        }
        data object ImMdsWideUnavailable : IllustrationsWideMds {
            override val name: String = "im_mds_wide_unavailable"
            override val resourceId: Int = R.drawable.im_mds_wide_unavailable
        }
        data object ImMdsWideCancelled : IllustrationsWideMds {
            override val name: String = "im_mds_wide_cancelled"
            override val resourceId: Int = R.drawable.im_mds_wide_cancelled
        }
        data object ImMdsWideDefaultCurrent : IllustrationsWideMds {
            override val name: String = "im_mds_wide_default_current"
            override val resourceId: Int = R.drawable.im_mds_wide_default_current
        }
        data object ImMdsWideProcessingOrder : IllustrationsWideMds {
            override val name: String = "im_mds_wide_processing_order"
            override val resourceId: Int = R.drawable.im_mds_wide_processing_order
        }
    }

    sealed interface MainLocalFilled : Asset {
        data object IcLocalMoodFilled32 : MainLocalFilled {
            override val name: String = "ic_local_mood_filled_32"
            override val resourceId: Int = R.drawable.ic_local_mood_filled_32
        }
        data object IcMonopolyFilled32 : MainLocalFilled {
            override val name: String = "ic_monopoly_filled_32"
            override val resourceId: Int = R.drawable.ic_monopoly_filled_32
        }
        data object IcLocalAdventCalendarFilled32 : MainLocalFilled {
            override val name: String = "ic_local_advent_calendar_filled_32"
            override val resourceId: Int = R.drawable.ic_local_advent_calendar_filled_32
        }
        data object IcLocalSommerchancenFilled32 : MainLocalFilled {
            override val name: String = "ic_local_sommerchancen_filled_32"
            override val resourceId: Int = R.drawable.ic_local_sommerchancen_filled_32
        }
        data object IcLocalEastereggFilled32 : MainLocalFilled {
            override val name: String = "ic_local_easteregg_filled_32"
            override val resourceId: Int = R.drawable.ic_local_easteregg_filled_32
        }
        data object IcLocalCampaignHumorspelFilled32 : MainLocalFilled {
            override val name: String = "ic_local_campaign_humorspel_filled_32"
            override val resourceId: Int = R.drawable.ic_local_campaign_humorspel_filled_32
        }
        data object IcLocalBack2schoolFilled32 : MainLocalFilled {
            override val name: String = "ic_local_back2school_filled_32"
            override val resourceId: Int = R.drawable.ic_local_back2school_filled_32
        }
        data object IcLocalHalalFilled32 : MainLocalFilled {
            override val name: String = "ic_local_halal_filled_32"
            override val resourceId: Int = R.drawable.ic_local_halal_filled_32
        }
        data object IcLocalSnoozelooseFilled32 : MainLocalFilled {
            override val name: String = "ic_local_snoozeloose_filled_32"
            override val resourceId: Int = R.drawable.ic_local_snoozeloose_filled_32
        }
        data object IcLocalBigMacBingoFilled32 : MainLocalFilled {
            override val name: String = "ic_local_big_mac_bingo_filled_32"
            override val resourceId: Int = R.drawable.ic_local_big_mac_bingo_filled_32
        }
        data object IcLocalMonopolyFilled32 : MainLocalFilled {
            override val name: String = "ic_local_monopoly_filled_32"
            override val resourceId: Int = R.drawable.ic_local_monopoly_filled_32
        }
    }

    sealed interface IllustrationsWide : Asset {
        data object ImWideBagCelebrationConfetti : IllustrationsWide {
            override val name: String = "im_wide_bag_celebration_confetti"
            override val resourceId: Int = R.drawable.im_wide_bag_celebration_confetti
        }
        data object ImWideNoRestaurant : IllustrationsWide {
            override val name: String = "im_wide_no_restaurant"
            override val resourceId: Int = R.drawable.im_wide_no_restaurant
        }
        data object ImWideDeleteAcct : IllustrationsWide {
            override val name: String = "im_wide_delete_acct"
            override val resourceId: Int = R.drawable.im_wide_delete_acct
        }
        data object ImWideLocation : IllustrationsWide {
            override val name: String = "im_wide_location"
            override val resourceId: Int = R.drawable.im_wide_location
        }
        data object ImWideNotificationConsent : IllustrationsWide {
            override val name: String = "im_wide_notification_consent"
            override val resourceId: Int = R.drawable.im_wide_notification_consent
        }
        data object ImWide1order1reward : IllustrationsWide {
            override val name: String = "im_wide_1order_1reward"
            override val resourceId: Int = R.drawable.im_wide_1order_1reward
        }
        data object ImWideIdfaA : IllustrationsWide {
            override val name: String = "im_wide_idfa_a"
            override val resourceId: Int = R.drawable.im_wide_idfa_a
        }
        data object ImWideIdfaB : IllustrationsWide {
            override val name: String = "im_wide_idfa_b"
            override val resourceId: Int = R.drawable.im_wide_idfa_b
        }
        data object ImWideKey : IllustrationsWide {
            override val name: String = "im_wide_key"
            override val resourceId: Int = R.drawable.im_wide_key
        }
        data object ImWideLockResend : IllustrationsWide {
            override val name: String = "im_wide_lock_resend"
            override val resourceId: Int = R.drawable.im_wide_lock_resend
        }
        data object ImWideMarketSelect : IllustrationsWide {
            override val name: String = "im_wide_market_select"
            override val resourceId: Int = R.drawable.im_wide_market_select
        }
        data object ImWideNoMarket : IllustrationsWide {
            override val name: String = "im_wide_no_market"
            override val resourceId: Int = R.drawable.im_wide_no_market
        }
        data object ImWideDeals : IllustrationsWide {
            override val name: String = "im_wide_deals"
            override val resourceId: Int = R.drawable.im_wide_deals
        }
        data object ImWideLegal : IllustrationsWide {
            override val name: String = "im_wide_legal"
            override val resourceId: Int = R.drawable.im_wide_legal
        }
        data object ImWideStaff : IllustrationsWide {
            override val name: String = "im_wide_staff"
            override val resourceId: Int = R.drawable.im_wide_staff
        }
        data object ImWideDealsEmpty : IllustrationsWide {
            override val name: String = "im_wide_deals_empty"
            override val resourceId: Int = R.drawable.im_wide_deals_empty
        }
        data object ImWideLockAndKey : IllustrationsWide {
            override val name: String = "im_wide_lock_and_key"
            override val resourceId: Int = R.drawable.im_wide_lock_and_key
        }
        data object ImWideOfferImagePlaceholder : IllustrationsWide {
            override val name: String = "im_wide_offer_image_placeholder"
            override val resourceId: Int = R.drawable.im_wide_offer_image_placeholder
        }
        data object ImWideMigrate : IllustrationsWide {
            override val name: String = "im_wide_migrate"
            override val resourceId: Int = R.drawable.im_wide_migrate
        }
        data object ImWideMagicLink : IllustrationsWide {
            override val name: String = "im_wide_magic_link"
            override val resourceId: Int = R.drawable.im_wide_magic_link
        }
        data object ImWideProducts : IllustrationsWide {
            override val name: String = "im_wide_products"
            override val resourceId: Int = R.drawable.im_wide_products
        }
        data object ImWidePlaceholder : IllustrationsWide {
            override val name: String = "im_wide_placeholder"
            override val resourceId: Int = R.drawable.im_wide_placeholder
        }
        data object ImWideLock : IllustrationsWide {
            override val name: String = "im_wide_lock"
            override val resourceId: Int = R.drawable.im_wide_lock
        }
        data object ImWideMail : IllustrationsWide {
            override val name: String = "im_wide_mail"
            override val resourceId: Int = R.drawable.im_wide_mail
        }
        data object ImWideRestaurant : IllustrationsWide {
            override val name: String = "im_wide_restaurant"
            override val resourceId: Int = R.drawable.im_wide_restaurant
        }
        data object ImWideLocalDeals : IllustrationsWide {
            override val name: String = "im_wide_local_deals"
            override val resourceId: Int = R.drawable.im_wide_local_deals
        }
        data object ImWideAnalytics : IllustrationsWide {
            override val name: String = "im_wide_analytics"
            override val resourceId: Int = R.drawable.im_wide_analytics
        }
        data object ImWideErrCodeTableService : IllustrationsWide {
            override val name: String = "im_wide_err_code_table_service"
            override val resourceId: Int = R.drawable.im_wide_err_code_table_service
        }
        data object ImWideMailWithKey : IllustrationsWide {
            override val name: String = "im_wide_mail_with_key"
            override val resourceId: Int = R.drawable.im_wide_mail_with_key
        }
        data object ImWideBackgroundPermission : IllustrationsWide {
            override val name: String = "im_wide_background_permission"
            override val resourceId: Int = R.drawable.im_wide_background_permission
        }
        data object ImWideLockOpenKey : IllustrationsWide {
            override val name: String = "im_wide_lock_open_key"
            override val resourceId: Int = R.drawable.im_wide_lock_open_key
        }
    }

    sealed interface IllustrationsWideMop : Asset {
        data object ImErrorMopPaymentGenericRevised : IllustrationsWideMop {
            override val name: String = "im_error_mop_payment_generic_revised"
            override val resourceId: Int = R.drawable.im_error_mop_payment_generic_revised
        }
        data object ImWideErrPaymentInvalidccv : IllustrationsWideMop {
            override val name: String = "im_wide_err_payment_invalidccv"
            override val resourceId: Int = R.drawable.im_wide_err_payment_invalidccv
        }
        data object ImWideImprovements : IllustrationsWideMop {
            override val name: String = "im_wide_improvements"
            override val resourceId: Int = R.drawable.im_wide_improvements
        }
        data object ImErrorMopPaymentRefusedRevised : IllustrationsWideMop {
            override val name: String = "im_error_mop_payment_refused_revised"
            override val resourceId: Int = R.drawable.im_error_mop_payment_refused_revised
        }
        data object ImErrorMopPaymentInvalidcvvRevised : IllustrationsWideMop {
            override val name: String = "im_error_mop_payment_invalidcvv_revised"
            override val resourceId: Int = R.drawable.im_error_mop_payment_invalidcvv_revised
        }
        data object ImWideErrCardExpired : IllustrationsWideMop {
            override val name: String = "im_wide_err_card_expired"
            override val resourceId: Int = R.drawable.im_wide_err_card_expired
        }
        data object ImWideErrPaymentGeneric : IllustrationsWideMop {
            override val name: String = "im_wide_err_payment_generic"
            override val resourceId: Int = R.drawable.im_wide_err_payment_generic
        }
        data object ImCardMopRemovalRevised : IllustrationsWideMop {
            override val name: String = "im_card_mop_removal_revised"
            override val resourceId: Int = R.drawable.im_card_mop_removal_revised
        }
        data object ImWideErrRemoval : IllustrationsWideMop {
            override val name: String = "im_wide_err_removal"
            override val resourceId: Int = R.drawable.im_wide_err_removal
        }
        data object ImWideErrPaymentRefused : IllustrationsWideMop {
            override val name: String = "im_wide_err_payment_refused"
            override val resourceId: Int = R.drawable.im_wide_err_payment_refused
        }
        data object ImErrorMopCardExpiredRevised : IllustrationsWideMop {
            override val name: String = "im_error_mop_card_expired_revised"
            override val resourceId: Int = R.drawable.im_error_mop_card_expired_revised
        }
    }

    sealed interface IlllusrationsTall : Asset {
        data object ImTallLoyalty : IlllusrationsTall {
            override val name: String = "im_tall_loyalty"
            override val resourceId: Int = R.drawable.im_tall_loyalty
        }
        data object ImTallDeals : IlllusrationsTall {
            override val name: String = "im_tall_deals"
            override val resourceId: Int = R.drawable.im_tall_deals
        }
    }

    sealed interface IllustrationsMisc : Asset {
        data object ImTallLoyaltyBannerImage : IllustrationsMisc {
            override val name: String = "im_tall_loyalty_banner_image"
            override val resourceId: Int = R.drawable.im_tall_loyalty_banner_image
        }
        data object ImWidePointsWarning : IllustrationsMisc {
            override val name: String = "im_wide_points_warning"
            override val resourceId: Int = R.drawable.im_wide_points_warning
        }
        data object ImSqMPointsWarning : IllustrationsMisc {
            override val name: String = "im_sq_m_points_warning"
            override val resourceId: Int = R.drawable.im_sq_m_points_warning
        }
    }

    sealed interface IllustrationsBagbar : Asset {
        data object ImBagbarBagCheckout64Current : IllustrationsBagbar {
            override val name: String = "im_bagbar_bag_checkout_64_current"
            override val resourceId: Int = R.drawable.im_bagbar_bag_checkout_64_current
        }
    }

    sealed interface IllustrationsHowTo : Asset {
        data object ImHowtoReorder : IllustrationsHowTo {
            override val name: String = "im_howto_reorder"
            override val resourceId: Int = R.drawable.im_howto_reorder
        }
        data object ImHowtoDelivery : IllustrationsHowTo {
            override val name: String = "im_howto_delivery"
            override val resourceId: Int = R.drawable.im_howto_delivery
        }
        data object ImHowtoOrder : IllustrationsHowTo {
            override val name: String = "im_howto_order"
            override val resourceId: Int = R.drawable.im_howto_order
        }
        data object ImHowtoPickup : IllustrationsHowTo {
            override val name: String = "im_howto_pickup"
            override val resourceId: Int = R.drawable.im_howto_pickup
        }
    }

}
