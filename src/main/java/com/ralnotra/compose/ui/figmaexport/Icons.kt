/*
 * Wraps app drawables and two library vectors as composables attached to the empty Icons object,
 * so call sites read Icons.Name(...). Each function passes its painter or vector, the caller's
 * contentDescription, modifier and tint straight to the material3 Icon. No function keeps state or
 * needs a call order. Drawables are referenced through fields of the imported R class, so a
 * missing resource fails the build, unlike the name lookup in Flag.
 */
package com.ralnotra.compose.ui.figmaexport

import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import quavaza.platform_compose.R

/**
 * Has no members and serves only as a receiver: every function in this file, and Flag, is an
 * extension on it. Code in another package must import each function to call it as Icons.X.
 */
object Icons {
}

// The exported icons: each draws its drawable, tinted with tint (Color.Unspecified keeps its own colours).
@Composable
fun Icons.IcAccessibilityDefault32(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_accessibility_default_32), contentDescription, modifier, tint)

/**
 * A bare material3 Icon call defaults its tint to the local content colour. These wrappers default
 * to Color.Unspecified instead, so leaving tint out never recolours the drawable.
 */
@Composable
fun Icons.IcArrowBack24(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_arrow_back_24), contentDescription, modifier, tint)

/**
 * Each function is a single expression that calls Icon, so it adds no layout node of its own and
 * the caller's modifier lands directly on the Icon.
 */
@Composable
fun Icons.IcArrowRightDefault32(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_arrow_right_default_32), contentDescription, modifier, tint)

/**
 * To get another size, pass it in modifier. The caller's modifier comes first in Icon's chain, so
 * its size wins. Otherwise Icon uses the painter's intrinsic size, or a 24 dp default when the
 * painter reports none.
 */
@Composable
fun Icons.IcArrowUpLeftDefault32(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_arrow_up_left_default_32), contentDescription, modifier, tint)

/**
 * With a non-null contentDescription, Icon adds an Image role and the text to semantics for
 * accessibility services. The null default adds no semantics, so the icon is treated as
 * decorative.
 */
@Composable
fun Icons.IcBagDefault32(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_bag_default_32), contentDescription, modifier, tint)

/**
 * This is a separate resource from the ic_status_blocker_12, _16 and _20 drawables further down.
 * Editing one drawable file leaves the others unchanged.
 */
@Composable
fun Icons.IcBlockerDefault32(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_blocker_default_32), contentDescription, modifier, tint)

/**
 * A tint other than Unspecified is applied as ColorFilter.tint, whose default blend mode is SrcIn.
 * Every opaque pixel of the drawable then takes that one colour, and transparent pixels stay
 * clear.
 */
@Composable
fun Icons.IcChatFilled32(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_chat_filled_32), contentDescription, modifier, tint)

/**
 * contentDescription is passed through as given. Nothing here looks up or localises strings, so
 * any translation happens before the call.
 */
@Composable
fun Icons.IcChevronDownDefault32(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_chevron_down_default_32), contentDescription, modifier, tint)

@Composable
fun Icons.IcChevronLeftDefault32(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_chevron_left_default_32), contentDescription, modifier, tint)

/**
 * ic_chevron_right_24 here and ic_chevron_right_default_32 next are two resources. Callers choose
 * between them by calling a different function, not by passing a size argument.
 */
@Composable
fun Icons.IcChevronRight24(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_chevron_right_24), contentDescription, modifier, tint)

@Composable
fun Icons.IcChevronRightDefault32(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_chevron_right_default_32), contentDescription, modifier, tint)

/**
 * Draws the app's own close drawable. Icons.Clear at the end of the file draws the library's
 * Filled.Clear vector instead.
 */
@Composable
fun Icons.IcCloseDefault32(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_close_default_32), contentDescription, modifier, tint)

@Composable
fun Icons.IcColdKioskDefault32(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_cold_kiosk_default_32), contentDescription, modifier, tint)

@Composable
fun Icons.IcCopyDefault32(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_copy_default_32), contentDescription, modifier, tint)

@Composable
fun Icons.IcCounterDefault32(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_counter_default_32), contentDescription, modifier, tint)

/**
 * This is the first of seven ic_deal_*_16 functions (flash, generic, local, mobile, popular,
 * timeout, vegetarian). They differ only in the drawable they load.
 */
@Composable
fun Icons.IcDealFlash16(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_deal_flash_16), contentDescription, modifier, tint)

@Composable
fun Icons.IcDealGeneric16(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_deal_generic_16), contentDescription, modifier, tint)

@Composable
fun Icons.IcDealLocal16(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_deal_local_16), contentDescription, modifier, tint)

@Composable
fun Icons.IcDealMobile16(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_deal_mobile_16), contentDescription, modifier, tint)

@Composable
fun Icons.IcDealPopular16(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_deal_popular_16), contentDescription, modifier, tint)

@Composable
fun Icons.IcDealTimeout16(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_deal_timeout_16), contentDescription, modifier, tint)

@Composable
fun Icons.IcDealVegetarian16(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_deal_vegetarian_16), contentDescription, modifier, tint)

@Composable
fun Icons.IcDeliveryDefault32(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_delivery_default_32), contentDescription, modifier, tint)

@Composable
fun Icons.IcDriveThruDefault32(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_drive_thru_default_32), contentDescription, modifier, tint)

@Composable
fun Icons.IcEmailDefault32(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_email_default_32), contentDescription, modifier, tint)

/**
 * This is a separate resource from ic_link_external_link_16 further down. Nothing in code ties the
 * two together.
 */
@Composable
fun Icons.IcExternalLinkDefault32(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_external_link_default_32), contentDescription, modifier, tint)

@Composable
fun Icons.IcFilterActive32(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_filter_active_32), contentDescription, modifier, tint)

/**
 * Four find-me variants follow: Android default, Android no-permission, filled and iOS default.
 * The caller picks one; nothing here checks the platform or the permission state.
 */
@Composable
fun Icons.IcFindMeAndroidDefault32(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_find_me_android_default_32), contentDescription, modifier, tint)

@Composable
fun Icons.IcFindMeAndroidNoPermission32(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_find_me_android_no_permission_32), contentDescription, modifier, tint)

@Composable
fun Icons.IcFindMeFilled32(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_find_me_filled_32), contentDescription, modifier, tint)

@Composable
fun Icons.IcFindMeIosDefault32(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_find_me_ios_default_32), contentDescription, modifier, tint)

/**
 * Pairs with IcShowDefault32 further down. Toggling between them is up to the caller, which holds
 * any visibility state.
 */
@Composable
fun Icons.IcHideDefault32(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_hide_default_32), contentDescription, modifier, tint)

/**
 * ic_info_24, ic_information_default_32 (next) and the ic_status_info_* drawables are three
 * separate resources. Changing one does not affect the others.
 */
@Composable
fun Icons.IcInfo24(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_info_24), contentDescription, modifier, tint)

@Composable
fun Icons.IcInformationDefault32(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_information_default_32), contentDescription, modifier, tint)

@Composable
fun Icons.IcKioskDefault32(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_kiosk_default_32), contentDescription, modifier, tint)

@Composable
fun Icons.IcLanguageDefault32(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_language_default_32), contentDescription, modifier, tint)

/**
 * Pairs with IcLightOffBulbDefault32 below, and the caller decides which of the two to show.
 */
@Composable
fun Icons.IcLightBulbDefault32(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_light_bulb_default_32), contentDescription, modifier, tint)

@Composable
fun Icons.IcLightOffBulbDefault32(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_light_off_bulb_default_32), contentDescription, modifier, tint)

@Composable
fun Icons.IcLinkExternalLink16(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_link_external_link_16), contentDescription, modifier, tint)

@Composable
fun Icons.IcLocationDefault32(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_location_default_32), contentDescription, modifier, tint)

@Composable
fun Icons.IcLogOutDefault32(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_log_out_default_32), contentDescription, modifier, tint)

@Composable
fun Icons.IcMccafeDefault32(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_mccafe_default_32), contentDescription, modifier, tint)

@Composable
fun Icons.IcMopDefault32(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_mop_default_32), contentDescription, modifier, tint)

@Composable
fun Icons.IcMymcdonaldsDealsDefault32(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_mymcdonalds_deals_default_32), contentDescription, modifier, tint)

/**
 * The function reads no state. Switching between pause and play means the caller calls
 * IcPlayFilled instead on the next recomposition.
 */
@Composable
fun Icons.IcPauseFilled(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_pause_filled), contentDescription, modifier, tint)

@Composable
fun Icons.IcPaymentDefault32(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_payment_default_32), contentDescription, modifier, tint)

@Composable
fun Icons.IcPlayFilled(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_play_filled), contentDescription, modifier, tint)

/**
 * The resource is ic_phone_alt2_default_32, with alt2 joined. A name derived letter by letter from
 * the function name would add an underscore there, and the R field would not exist.
 */
@Composable
fun Icons.IcPhoneAlt2Default32(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_phone_alt2_default_32), contentDescription, modifier, tint)

/**
 * This is one of three ic_point_balance_*_16 drawables (down, expired, up). Which one to show is
 * decided by the caller.
 */
@Composable
fun Icons.IcPointBalanceDown16(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_point_balance_down_16), contentDescription, modifier, tint)

@Composable
fun Icons.IcPointBalanceExpired16(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_point_balance_expired_16), contentDescription, modifier, tint)

@Composable
fun Icons.IcPointBalanceUp16(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_point_balance_up_16), contentDescription, modifier, tint)

@Composable
fun Icons.IcPrivacyDefault32(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_privacy_default_32), contentDescription, modifier, tint)

@Composable
fun Icons.IcProfileDefault32(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_profile_default_32), contentDescription, modifier, tint)

@Composable
fun Icons.IcQrCodeDefault32(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_qr_code_default_32), contentDescription, modifier, tint)

@Composable
fun Icons.IcQuestionDefault32(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_question_default_32), contentDescription, modifier, tint)

@Composable
fun Icons.IcRecurringDefault32(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_recurring_default_32), contentDescription, modifier, tint)

@Composable
fun Icons.IcRefreshDefault32(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_refresh_default_32), contentDescription, modifier, tint)

/**
 * Pairs with IcRewardLocked16 next. Both are plain drawables, and no locked state is tracked here.
 */
@Composable
fun Icons.IcRewardDefault16(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_reward_default_16), contentDescription, modifier, tint)

@Composable
fun Icons.IcRewardLocked16(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_reward_locked_16), contentDescription, modifier, tint)

@Composable
fun Icons.IcSearchDefault32(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_search_default_32), contentDescription, modifier, tint)

@Composable
fun Icons.IcSettingDefault32(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_setting_default_32), contentDescription, modifier, tint)

@Composable
fun Icons.IcShowDefault32(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_show_default_32), contentDescription, modifier, tint)

/**
 * The ic_status_* functions come in several numbered variants per state, each its own resource.
 * Not every state has every variant: alert_new has 16 and 20, selected has 12 and 16, and success
 * has 12, 16 and 20.
 */
@Composable
fun Icons.IcStatusAlertNew16(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_status_alert_new_16), contentDescription, modifier, tint)

@Composable
fun Icons.IcStatusAlertNew20(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_status_alert_new_20), contentDescription, modifier, tint)

@Composable
fun Icons.IcStatusBlocker12(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_status_blocker_12), contentDescription, modifier, tint)

@Composable
fun Icons.IcStatusBlocker16(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_status_blocker_16), contentDescription, modifier, tint)

@Composable
fun Icons.IcStatusBlocker20(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_status_blocker_20), contentDescription, modifier, tint)

@Composable
fun Icons.IcStatusFalse20(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_status_false_20), contentDescription, modifier, tint)

/**
 * The resource name ic_status_false_20v2 has no underscore before v2, so it does not follow letter
 * for letter from the function name.
 */
@Composable
fun Icons.IcStatusFalse20V2(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_status_false_20v2), contentDescription, modifier, tint)

@Composable
fun Icons.IcStatusInfo16(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_status_info_16), contentDescription, modifier, tint)

@Composable
fun Icons.IcStatusInfo20(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_status_info_20), contentDescription, modifier, tint)

@Composable
fun Icons.IcStatusSelected12(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_status_selected_12), contentDescription, modifier, tint)

@Composable
fun Icons.IcStatusSelected16(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_status_selected_16), contentDescription, modifier, tint)

@Composable
fun Icons.IcStatusSuccess12(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_status_success_12), contentDescription, modifier, tint)

@Composable
fun Icons.IcStatusSuccess16(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_status_success_16), contentDescription, modifier, tint)

@Composable
fun Icons.IcStatusSuccess20(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_status_success_20), contentDescription, modifier, tint)

@Composable
fun Icons.IcTick20(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_tick_20), contentDescription, modifier, tint)

@Composable
fun Icons.IcTimeDefault32(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_time_default_32), contentDescription, modifier, tint)

/**
 * ic_timer_16 and ic_timer_default_32 (next) are resources distinct from ic_time_default_32 above.
 */
@Composable
fun Icons.IcTimer16(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_timer_16), contentDescription, modifier, tint)

@Composable
fun Icons.IcTimerDefault32(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_timer_default_32), contentDescription, modifier, tint)

@Composable
fun Icons.IcTrashDefault32(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_trash_default_32), contentDescription, modifier, tint)

@Composable
fun Icons.IcWalkThruDefault32(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_walk_thru_default_32), contentDescription, modifier, tint)

/**
 * Draws the app drawable. Icons.Warning at the end of the file draws the library's Filled.Warning
 * vector instead.
 */
@Composable
fun Icons.IcWarning16(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.ic_warning_16), contentDescription, modifier, tint)

/**
 * The im_* drawables start here and go through the same Icon call. The default Color.Unspecified
 * keeps their colours, while any other tint flattens the whole image to one colour.
 */
@Composable
fun Icons.ImMcdGoldenArches(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.im_mcd_golden_arches), contentDescription, modifier, tint)

/**
 * im_sq_m_* functions follow, then im_sq_s_*. The letters in the function names are copied from
 * the resource names.
 */
@Composable
fun Icons.ImSqMCoinsProducts(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.im_sq_m_coins_products), contentDescription, modifier, tint)

/**
 * painterResource supports only vector and raster drawables. Replacing one of these resources with
 * another kind of XML drawable would fail when it is loaded.
 */
@Composable
fun Icons.ImSqMEmailKey(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.im_sq_m_email_key), contentDescription, modifier, tint)

@Composable
fun Icons.ImSqMErrGeneric(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.im_sq_m_err_generic), contentDescription, modifier, tint)

@Composable
fun Icons.ImSqMKey(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.im_sq_m_key), contentDescription, modifier, tint)

@Composable
fun Icons.ImSqMLegal(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.im_sq_m_legal), contentDescription, modifier, tint)

@Composable
fun Icons.ImSqMLocation(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.im_sq_m_location), contentDescription, modifier, tint)

@Composable
fun Icons.ImSqMMail(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.im_sq_m_mail), contentDescription, modifier, tint)

@Composable
fun Icons.ImSqMMeal(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.im_sq_m_meal), contentDescription, modifier, tint)

@Composable
fun Icons.ImSqMNoDeals(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.im_sq_m_no_deals), contentDescription, modifier, tint)

@Composable
fun Icons.ImSqMNotifications(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.im_sq_m_notifications), contentDescription, modifier, tint)

@Composable
fun Icons.ImSqMPoints(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.im_sq_m_points), contentDescription, modifier, tint)

@Composable
fun Icons.ImSqMPointsWarning(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.im_sq_m_points_warning), contentDescription, modifier, tint)

@Composable
fun Icons.ImSqMSupport(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.im_sq_m_support), contentDescription, modifier, tint)

@Composable
fun Icons.ImSqSDelivery(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.im_sq_s_delivery), contentDescription, modifier, tint)

@Composable
fun Icons.ImSqSPickup(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.im_sq_s_pickup), contentDescription, modifier, tint)

@Composable
fun Icons.ImSqSQrCode(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.im_sq_s_qr_code), contentDescription, modifier, tint)

/**
 * ImSqSQrCode and this inactive variant are separate drawables. Nothing here dims or greys the
 * image; that look comes from the resource file itself.
 */
@Composable
fun Icons.ImSqSQrCodeInactive(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.im_sq_s_qr_code_inactive), contentDescription, modifier, tint)

@Composable
fun Icons.ImSqSTipping(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.im_sq_s_tipping), contentDescription, modifier, tint)

@Composable
fun Icons.ImSquareLocalDealsC(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.im_square_local_deals_c), contentDescription, modifier, tint)

/**
 * The resource is im_wide_1order_1reward, with the digits joined to the words after them, so the
 * function name does not map to it mechanically.
 */
@Composable
fun Icons.ImWide1Order1Reward(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.im_wide_1order_1reward), contentDescription, modifier, tint)

@Composable
fun Icons.ImWideCoinsMeal(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.im_wide_coins_meal), contentDescription, modifier, tint)

@Composable
fun Icons.ImWideProducts(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.im_wide_products), contentDescription, modifier, tint)

@Composable
fun Icons.ImWideScanQr(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.im_wide_scan_qr), contentDescription, modifier, tint)

/**
 * The map_pin_* resources use a different prefix from ic_ and im_ but the same Icon wrapper, so a
 * tint applies to them in the same way.
 */
@Composable
fun Icons.MapPinRestaurantSelected(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.map_pin_restaurant_selected), contentDescription, modifier, tint)

@Composable
fun Icons.MapPinNoMobileOrderRestaurantSelected(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.map_pin_no_mobile_order_restaurant_selected), contentDescription, modifier, tint)

@Composable
fun Icons.MapPinSingleDefault(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.map_pin_single_default), contentDescription, modifier, tint)

/**
 * The _android suffix is part of the resource name only; nothing here checks which platform is
 * running.
 */
@Composable
fun Icons.MapPinSingleDisabledAndroid(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.map_pin_single_disabled_android), contentDescription, modifier, tint)

@Composable
fun Icons.MapPinSingleNoMobileOrderDefault(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.map_pin_single_no_mobile_order_default), contentDescription, modifier, tint)

@Composable
fun Icons.MapPinSingleNoMobileOrderDisabledAndroid(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(R.drawable.map_pin_single_no_mobile_order_disabled_android), contentDescription, modifier, tint)

/**
 * Takes an ImageVector rather than a painter. The full package path is needed because the receiver
 * object here is also named Icons and would hide the library's Icons. The filled.Clear import is
 * what makes the Clear extension property resolve.
 */
@Composable
fun Icons.Clear(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(androidx.compose.material.icons.Icons.Filled.Clear, contentDescription, modifier, tint)

/**
 * Follows the same pattern as Clear, relying on the filled.Warning import. These two are the only
 * entries that need no app resource.
 */
@Composable
fun Icons.Warning(contentDescription: String? = null, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(androidx.compose.material.icons.Icons.Filled.Warning, contentDescription, modifier, tint)
