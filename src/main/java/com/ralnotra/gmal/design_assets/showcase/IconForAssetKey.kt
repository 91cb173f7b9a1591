/*
 * Renders one design asset for a showcase by matching a string key against literals and calling
 * toIcon on the matching entry nested inside Assets, passing the caller's modifier unchanged. The
 * lookup is a single when, so control goes straight from the key to one branch, and nothing is
 * computed, stored or shared between calls. Keys are grouped by the Assets object that holds them:
 * gradient fills, several map pin families, per-locale Mymcd illustration sets and
 * WideWelcomeMarket images. A key without a branch draws an empty Box instead of an asset.
 */
package com.ralnotra.gmal.design_assets.showcase

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralnotra.gmal.design_assets.Assets

// Maps each asset key string to its matching icon, with a plain box as the fallback.
@Composable
fun IconForAssetKey(
    title: String,
    assetKey: String,
    modifier: Modifier
) {
    // Matching is exact, case-sensitive String equality. "mym_wide_pl" draws MymWidePl, but
    // "MYM_WIDE_PL", a key with a trailing space, or an empty string skip every branch and reach
    // else, which draws Box(modifier) with no content. That Box still carries the caller's
    // modifier, so a size or padding set there keeps the slot in the layout. If the modifier sets
    // no size, the empty Box measures to its parent's minimum constraints. When assetKey changes
    // on recomposition, a different branch is emitted in place of the old one.
    when (assetKey) {
        "mym_gradient_vertical" -> {
            // Each branch passes the modifier straight to toIcon and adds nothing of its own. Any
            // sizing or other modifier behaviour for every asset therefore comes only from the
            // call site, so change it there rather than in individual branches.
            Assets.GradientFills.MymGradientVertical.toIcon(modifier = modifier)
        }
        "mym_gradient_right" -> {
            // The two gradient keys differ only in their last word, vertical versus right, and
            // resolve to sibling entries in Assets.GradientFills.
            Assets.GradientFills.MymGradientRight.toIcon(modifier = modifier)
        }

        "map_pin_cluster_default" -> {
            // Cluster pin keys put the platform word last, so "map_pin_cluster_disabled_ios"
            // reaches MapPinClusterDisabledIos. Nothing builds a key from an entry name. A new
            // cluster variant is reachable only once its own literal is added here.
            Assets.MapPinsCluster.MapPinClusterDefault.toIcon(modifier = modifier)
        }
        "map_pin_cluster_disabled_ios" -> {
            Assets.MapPinsCluster.MapPinClusterDisabledIos.toIcon(modifier = modifier)
        }
        "map_pin_cluster_disabled_android" -> {
            Assets.MapPinsCluster.MapPinClusterDisabledAndroid.toIcon(modifier = modifier)
        }
        "map_pin_cluster_no_mobile_order_default" -> {
            Assets.MapPinsCluster.MapPinClusterNoMobileOrderDefault.toIcon(modifier = modifier)
        }
        "map_pin_cluster_no_mobile_order_disabled_ios" -> {
            Assets.MapPinsCluster.MapPinClusterNoMobileOrderDisabledIos.toIcon(modifier = modifier)
        }
        "map_pin_cluster_no_mobile_order_disabled_android" -> {
            Assets.MapPinsCluster.MapPinClusterNoMobileOrderDisabledAndroid.toIcon(modifier = modifier)
        }
        "map_pin_restaurant_selected" -> {
            // The selected-filled restaurant keys put the platform before the state word, as in
            // "map_pin_restaurant_ios_disabled". This is the reverse of the cluster keys'
            // "disabled_ios" order. A caller that builds keys by one rule will miss the other
            // family and land in the empty Box.
            Assets.MapPinsSelectedFilled.MapPinRestaurantSelected.toIcon(modifier = modifier)
        }
        "map_pin_restaurant_ios_disabled" -> {
            Assets.MapPinsSelectedFilled.MapPinRestaurantIosDisabled.toIcon(modifier = modifier)
        }

        "map_pin_restaurant_android_disabled" -> {
            Assets.MapPinsSelectedFilled.MapPinRestaurantAndroidDisabled.toIcon(modifier = modifier)
        }

        "map_pin_no_mobile_order_restaurant_selected" -> {
            Assets.MapPinsSelectedFilled.MapPinNoMobileOrderRestaurantSelected.toIcon(modifier = modifier)
        }

        "map_pin_no_mobile_order_restaurant_ios_disabled" -> {
            Assets.MapPinsSelectedFilled.MapPinNoMobileOrderRestaurantIosDisabled.toIcon(modifier = modifier)
        }

        "map_pin_no_mobile_order_restaurant_android_disabled" -> {
            Assets.MapPinsSelectedFilled.MapPinNoMobileOrderRestaurantAndroidDisabled.toIcon(modifier = modifier)
        }

        "map_pin_ios_disabled" -> {
            // This key has no "single" in it, even though it resolves to
            // Assets.MapPinsSingle.MapPinIosDisabled; its neighbours are "map_pin_single_default"
            // and "map_pin_single_disabled_android". A caller asking for
            // "map_pin_single_disabled_ios" therefore gets the fallback Box, not this pin.
            Assets.MapPinsSingle.MapPinIosDisabled.toIcon(modifier = modifier)
        }
        "map_pin_single_default" -> {
            Assets.MapPinsSingle.MapPinSingleDefault.toIcon(modifier = modifier)
        }
        "map_pin_single_disabled_android" -> {
            Assets.MapPinsSingle.MapPinSingleDisabledAndroid.toIcon(modifier = modifier)
        }

        "map_pin_single_no_mobile_order_default" -> {
            // The no-mobile-order single pins put the platform last, as the cluster family does.
            // For example, "map_pin_single_no_mobile_order_disabled_ios" draws
            // MapPinSingleNoMobileOrderDisabledIos.
            Assets.MapPinsSingle.MapPinSingleNoMobileOrderDefault.toIcon(modifier = modifier)
        }
        "map_pin_single_no_mobile_order_disabled_android" -> {
            Assets.MapPinsSingle.MapPinSingleNoMobileOrderDisabledAndroid.toIcon(modifier = modifier)
        }
        "map_pin_single_no_mobile_order_disabled_ios" -> {
            Assets.MapPinsSingle.MapPinSingleNoMobileOrderDisabledIos.toIcon(modifier = modifier)
        }

        "mym_logo_dark_ar_jo" -> {
            // From here, each Mymcd illustration group has eight keys, each ending in the group's
            // locale suffix: logo dark and light, rewards dark, disabled wide, light and wide,
            // promo wide, and plain wide. For example, "mym_rewards_wide_ar_jo" goes to
            // MymcdIllustrationsArabicArJo.MymRewardsWideArJo.
            Assets.MymcdIllustrationsArabicArJo.MymLogoDarkArJo.toIcon(modifier = modifier)
        }

        "mym_logo_light_ar_jo" -> {
            Assets.MymcdIllustrationsArabicArJo.MymLogoLightArJo.toIcon(modifier = modifier)
        }

        "mym_rewards_dark_ar_jo" -> {
            Assets.MymcdIllustrationsArabicArJo.MymRewardsDarkArJo.toIcon(modifier = modifier)
        }

        "mym_rewards_disabled_wide_ar_jo" -> {
            // The word disabled sits between rewards and wide, as in
            // "mym_rewards_disabled_wide_ar_jo". This follows the word order of the entry name
            // MymRewardsDisabledWideArJo, so "mym_rewards_wide_disabled_ar_jo" would fall to the
            // Box.
            Assets.MymcdIllustrationsArabicArJo.MymRewardsDisabledWideArJo.toIcon(modifier = modifier)
        }

        "mym_rewards_light_ar_jo" -> {
            Assets.MymcdIllustrationsArabicArJo.MymRewardsLightArJo.toIcon(modifier = modifier)
        }

        "mym_rewards_wide_ar_jo" -> {
            Assets.MymcdIllustrationsArabicArJo.MymRewardsWideArJo.toIcon(modifier = modifier)
        }

        "mym_promo_wide_ar_jo" -> {
            Assets.MymcdIllustrationsArabicArJo.MymPromoWideArJo.toIcon(modifier = modifier)
        }

        "mym_wide_ar_jo" -> {
            Assets.MymcdIllustrationsArabicArJo.MymWideArJo.toIcon(modifier = modifier)
        }

        "mym_logo_dark_ar_kw" -> {
            // The ArKw group repeats the ArJo keys with the suffix changed from ar_jo to ar_kw.
            // The suffix alone picks the nested object, so "mym_logo_dark_ar_kw" and
            // "mym_logo_dark_ar_jo" draw different entries.
            Assets.MymcdIllustrationsArabicArKw.MymLogoDarkArKw.toIcon(modifier = modifier)
        }

        "mym_logo_light_ar_kw" -> {
            Assets.MymcdIllustrationsArabicArKw.MymLogoLightArKw.toIcon(modifier = modifier)
        }

        "mym_rewards_dark_ar_kw" -> {
            Assets.MymcdIllustrationsArabicArKw.MymRewardsDarkArKw.toIcon(modifier = modifier)
        }

        "mym_rewards_disabled_wide_ar_kw" -> {
            Assets.MymcdIllustrationsArabicArKw.MymRewardsDisabledWideArKw.toIcon(modifier = modifier)
        }

        "mym_rewards_light_ar_kw" -> {
            Assets.MymcdIllustrationsArabicArKw.MymRewardsLightArKw.toIcon(modifier = modifier)
        }

        "mym_rewards_wide_ar_kw" -> {
            Assets.MymcdIllustrationsArabicArKw.MymRewardsWideArKw.toIcon(modifier = modifier)
        }

        "mym_promo_wide_ar_kw" -> {
            Assets.MymcdIllustrationsArabicArKw.MymPromoWideArKw.toIcon(modifier = modifier)
        }

        "mym_wide_ar_kw" -> {
            Assets.MymcdIllustrationsArabicArKw.MymWideArKw.toIcon(modifier = modifier)
        }

        "mym_logo_dark_ar_qa" -> {
            // ArQa has the same eight-key shape. An asset type added to only one group is
            // reachable only with that group's suffix; the same key with any other suffix still
            // falls to the Box.
            Assets.MymcdIllustrationsArabicArQa.MymLogoDarkArQa.toIcon(modifier = modifier)
        }

        "mym_logo_light_ar_qa" -> {
            Assets.MymcdIllustrationsArabicArQa.MymLogoLightArQa.toIcon(modifier = modifier)
        }

        "mym_rewards_dark_ar_qa" -> {
            Assets.MymcdIllustrationsArabicArQa.MymRewardsDarkArQa.toIcon(modifier = modifier)
        }

        "mym_rewards_disabled_wide_ar_qa" -> {
            Assets.MymcdIllustrationsArabicArQa.MymRewardsDisabledWideArQa.toIcon(modifier = modifier)
        }

        "mym_rewards_light_ar_qa" -> {
            Assets.MymcdIllustrationsArabicArQa.MymRewardsLightArQa.toIcon(modifier = modifier)
        }

        "mym_rewards_wide_ar_qa" -> {
            Assets.MymcdIllustrationsArabicArQa.MymRewardsWideArQa.toIcon(modifier = modifier)
        }

        "mym_promo_wide_ar_qa" -> {
            Assets.MymcdIllustrationsArabicArQa.MymPromoWideArQa.toIcon(modifier = modifier)
        }

        "mym_wide_ar_qa" -> {
            Assets.MymcdIllustrationsArabicArQa.MymWideArQa.toIcon(modifier = modifier)
        }

        "mym_logo_dark_nl_be" -> {
            // The two Belgium groups end in the same country part and differ only in the language
            // part: nl_be here and fr_be below. The full two-part suffix must be passed, so
            // "mym_wide_be" matches neither group and draws the empty Box.
            Assets.MymcdIllustrationsBelgiumDutchNlBe.MymLogoDarkNlBe.toIcon(modifier = modifier)
        }

        "mym_logo_light_nl_be" -> {
            Assets.MymcdIllustrationsBelgiumDutchNlBe.MymLogoLightNlBe.toIcon(modifier = modifier)
        }

        "mym_rewards_dark_nl_be" -> {
            Assets.MymcdIllustrationsBelgiumDutchNlBe.MymRewardsDarkNlBe.toIcon(modifier = modifier)
        }

        "mym_rewards_disabled_wide_nl_be" -> {
            Assets.MymcdIllustrationsBelgiumDutchNlBe.MymRewardsDisabledWideNlBe.toIcon(modifier = modifier)
        }

        "mym_rewards_light_nl_be" -> {
            Assets.MymcdIllustrationsBelgiumDutchNlBe.MymRewardsLightNlBe.toIcon(modifier = modifier)
        }

        "mym_rewards_wide_nl_be" -> {
            Assets.MymcdIllustrationsBelgiumDutchNlBe.MymRewardsWideNlBe.toIcon(modifier = modifier)
        }

        "mym_promo_wide_nl_be" -> {
            Assets.MymcdIllustrationsBelgiumDutchNlBe.MymPromoWideNlBe.toIcon(modifier = modifier)
        }

        "mym_wide_nl_be" -> {
            Assets.MymcdIllustrationsBelgiumDutchNlBe.MymWideNlBe.toIcon(modifier = modifier)
        }

        "mym_logo_dark_fr_be" -> {
            // FrBe keys map one to one onto entries of MymcdIllustrationsBelgiumFrenchFrBe. For
            // example, "mym_promo_wide_fr_be" draws MymPromoWideFrBe and never the NlBe entry of
            // the same kind.
            Assets.MymcdIllustrationsBelgiumFrenchFrBe.MymLogoDarkFrBe.toIcon(modifier = modifier)
        }

        "mym_logo_light_fr_be" -> {
            Assets.MymcdIllustrationsBelgiumFrenchFrBe.MymLogoLightFrBe.toIcon(modifier = modifier)
        }

        "mym_rewards_dark_fr_be" -> {
            Assets.MymcdIllustrationsBelgiumFrenchFrBe.MymRewardsDarkFrBe.toIcon(modifier = modifier)
        }

        "mym_rewards_disabled_wide_fr_be" -> {
            Assets.MymcdIllustrationsBelgiumFrenchFrBe.MymRewardsDisabledWideFrBe.toIcon(modifier = modifier)
        }

        "mym_rewards_light_fr_be" -> {
            Assets.MymcdIllustrationsBelgiumFrenchFrBe.MymRewardsLightFrBe.toIcon(modifier = modifier)
        }

        "mym_rewards_wide_fr_be" -> {
            Assets.MymcdIllustrationsBelgiumFrenchFrBe.MymRewardsWideFrBe.toIcon(modifier = modifier)
        }

        "mym_promo_wide_fr_be" -> {
            Assets.MymcdIllustrationsBelgiumFrenchFrBe.MymPromoWideFrBe.toIcon(modifier = modifier)
        }

        "mym_wide_fr_be" -> {
            Assets.MymcdIllustrationsBelgiumFrenchFrBe.MymWideFrBe.toIcon(modifier = modifier)
        }

        "mym_logo_dark_et" -> {
            // One-part suffixes such as et, hu, lv, lt and pl follow the same key pattern as the
            // two-part ones, so "mym_wide_et" resolves to MymWideEt.
            Assets.MymcdIllustrationsEstonianEt.MymLogoDarkEt.toIcon(modifier = modifier)
        }

        "mym_logo_light_et" -> {
            Assets.MymcdIllustrationsEstonianEt.MymLogoLightEt.toIcon(modifier = modifier)
        }

        "mym_rewards_dark_et" -> {
            Assets.MymcdIllustrationsEstonianEt.MymRewardsDarkEt.toIcon(modifier = modifier)
        }

        "mym_rewards_disabled_wide_et" -> {
            Assets.MymcdIllustrationsEstonianEt.MymRewardsDisabledWideEt.toIcon(modifier = modifier)
        }

        "mym_rewards_light_et" -> {
            Assets.MymcdIllustrationsEstonianEt.MymRewardsLightEt.toIcon(modifier = modifier)
        }

        "mym_rewards_wide_et" -> {
            Assets.MymcdIllustrationsEstonianEt.MymRewardsWideEt.toIcon(modifier = modifier)
        }

        "mym_promo_wide_et" -> {
            Assets.MymcdIllustrationsEstonianEt.MymPromoWideEt.toIcon(modifier = modifier)
        }

        "mym_wide_et" -> {
            Assets.MymcdIllustrationsEstonianEt.MymWideEt.toIcon(modifier = modifier)
        }

        "mym_logo_dark_ka_ge" -> {
            // The suffix is compared character by character, so the separator matters.
            // "mym_wide_ka_ge" matches here, while "mym_wide_ka-ge" with a hyphen reaches the Box.
            Assets.MymcdIllustrationsGeorgianKaGe.MymLogoDarkKaGe.toIcon(modifier = modifier)
        }

        "mym_logo_light_ka_ge" -> {
            Assets.MymcdIllustrationsGeorgianKaGe.MymLogoLightKaGe.toIcon(modifier = modifier)
        }

        "mym_rewards_dark_ka_ge" -> {
            Assets.MymcdIllustrationsGeorgianKaGe.MymRewardsDarkKaGe.toIcon(modifier = modifier)
        }

        "mym_rewards_disabled_wide_ka_ge" -> {
            Assets.MymcdIllustrationsGeorgianKaGe.MymRewardsDisabledWideKaGe.toIcon(modifier = modifier)
        }

        "mym_rewards_light_ka_ge" -> {
            Assets.MymcdIllustrationsGeorgianKaGe.MymRewardsLightKaGe.toIcon(modifier = modifier)
        }

        "mym_rewards_wide_ka_ge" -> {
            Assets.MymcdIllustrationsGeorgianKaGe.MymRewardsWideKaGe.toIcon(modifier = modifier)
        }

        "mym_promo_wide_ka_ge" -> {
            Assets.MymcdIllustrationsGeorgianKaGe.MymPromoWideKaGe.toIcon(modifier = modifier)
        }

        "mym_wide_ka_ge" -> {
            Assets.MymcdIllustrationsGeorgianKaGe.MymWideKaGe.toIcon(modifier = modifier)
        }

        "mym_logo_dark_hu" -> {
            // Each branch only chooses an entry. How MymLogoDarkHu or any sibling actually looks
            // is decided by that entry's toIcon, not by anything in this function.
            Assets.MymcdIllustrationsHungarianHu.MymLogoDarkHu.toIcon(modifier = modifier)
        }

        "mym_logo_light_hu" -> {
            Assets.MymcdIllustrationsHungarianHu.MymLogoLightHu.toIcon(modifier = modifier)
        }

        "mym_rewards_dark_hu" -> {
            Assets.MymcdIllustrationsHungarianHu.MymRewardsDarkHu.toIcon(modifier = modifier)
        }

        "mym_rewards_disabled_wide_hu" -> {
            Assets.MymcdIllustrationsHungarianHu.MymRewardsDisabledWideHu.toIcon(modifier = modifier)
        }

        "mym_rewards_light_hu" -> {
            Assets.MymcdIllustrationsHungarianHu.MymRewardsLightHu.toIcon(modifier = modifier)
        }

        "mym_rewards_wide_hu" -> {
            Assets.MymcdIllustrationsHungarianHu.MymRewardsWideHu.toIcon(modifier = modifier)
        }

        "mym_promo_wide_hu" -> {
            Assets.MymcdIllustrationsHungarianHu.MymPromoWideHu.toIcon(modifier = modifier)
        }

        "mym_wide_hu" -> {
            Assets.MymcdIllustrationsHungarianHu.MymWideHu.toIcon(modifier = modifier)
        }

        "mym_logo_dark_lv" -> {
            // The plain lv suffix and the ru_lv suffix below name different groups. Keys are
            // matched whole, so "mym_wide_lv" never reaches MymWideRuLv even though both end in
            // lv.
            Assets.MymcdIllustrationsLatvianLv.MymLogoDarkLv.toIcon(modifier = modifier)
        }

        "mym_logo_light_lv" -> {
            Assets.MymcdIllustrationsLatvianLv.MymLogoLightLv.toIcon(modifier = modifier)
        }

        "mym_rewards_dark_lv" -> {
            Assets.MymcdIllustrationsLatvianLv.MymRewardsDarkLv.toIcon(modifier = modifier)
        }

        "mym_rewards_disabled_wide_lv" -> {
            Assets.MymcdIllustrationsLatvianLv.MymRewardsDisabledWideLv.toIcon(modifier = modifier)
        }

        "mym_rewards_light_lv" -> {
            Assets.MymcdIllustrationsLatvianLv.MymRewardsLightLv.toIcon(modifier = modifier)
        }

        "mym_rewards_wide_lv" -> {
            Assets.MymcdIllustrationsLatvianLv.MymRewardsWideLv.toIcon(modifier = modifier)
        }

        "mym_promo_wide_lv" -> {
            Assets.MymcdIllustrationsLatvianLv.MymPromoWideLv.toIcon(modifier = modifier)
        }

        "mym_wide_lv" -> {
            Assets.MymcdIllustrationsLatvianLv.MymWideLv.toIcon(modifier = modifier)
        }

        "mym_logo_dark_ru_lv" -> {
            // The RuLv group has a dark logo key, but the logo key beside it is "mym_logo_ru_lv"
            // without the word light. Passing "mym_logo_light_ru_lv", the pattern every other
            // group uses, therefore ends in the fallback Box.
            Assets.MymcdIllustrationsLatvianRussianRuLv.MymLogoDarkRuLv.toIcon(modifier = modifier)
        }

        "mym_logo_ru_lv" -> {
            // This is the only Mymcd key shown whose entry name, MymLogoRuLv, has neither Dark nor
            // Light. Code that derives keys from entry names by the eight-key pattern would need a
            // special case for it.
            Assets.MymcdIllustrationsLatvianRussianRuLv.MymLogoRuLv.toIcon(modifier = modifier)
        }

        "mym_rewards_dark_ru_lv" -> {
            Assets.MymcdIllustrationsLatvianRussianRuLv.MymRewardsDarkRuLv.toIcon(modifier = modifier)
        }

        "mym_rewards_disabled_wide_ru_lv" -> {
            Assets.MymcdIllustrationsLatvianRussianRuLv.MymRewardsDisabledWideRuLv.toIcon(modifier = modifier)
        }

        "mym_rewards_light_ru_lv" -> {
            Assets.MymcdIllustrationsLatvianRussianRuLv.MymRewardsLightRuLv.toIcon(modifier = modifier)
        }

        "mym_rewards_wide_ru_lv" -> {
            Assets.MymcdIllustrationsLatvianRussianRuLv.MymRewardsWideRuLv.toIcon(modifier = modifier)
        }

        "mym_promo_wide_ru_lv" -> {
            Assets.MymcdIllustrationsLatvianRussianRuLv.MymPromoWideRuLv.toIcon(modifier = modifier)
        }

        "mym_wide_ru_lv" -> {
            Assets.MymcdIllustrationsLatvianRussianRuLv.MymWideRuLv.toIcon(modifier = modifier)
        }

        "mym_logo_dark_lt" -> {
            Assets.MymcdIllustrationsLithuanianLt.MymLogoDarkLt.toIcon(modifier = modifier)
        }

        "mym_logo_light_lt" -> {
            Assets.MymcdIllustrationsLithuanianLt.MymLogoLightLt.toIcon(modifier = modifier)
        }

        "mym_rewards_dark_lt" -> {
            Assets.MymcdIllustrationsLithuanianLt.MymRewardsDarkLt.toIcon(modifier = modifier)
        }

        "mym_rewards_disabled_wide_lt" -> {
            Assets.MymcdIllustrationsLithuanianLt.MymRewardsDisabledWideLt.toIcon(modifier = modifier)
        }

        "mym_rewards_light_lt" -> {
            Assets.MymcdIllustrationsLithuanianLt.MymRewardsLightLt.toIcon(modifier = modifier)
        }

        "mym_rewards_wide_lt" -> {
            Assets.MymcdIllustrationsLithuanianLt.MymRewardsWideLt.toIcon(modifier = modifier)
        }

        "mym_promo_wide_lt" -> {
            Assets.MymcdIllustrationsLithuanianLt.MymPromoWideLt.toIcon(modifier = modifier)
        }

        "mym_wide_lt" -> {
            Assets.MymcdIllustrationsLithuanianLt.MymWideLt.toIcon(modifier = modifier)
        }

        "mym_logo_dark_pl" -> {
            Assets.MymcdIllustrationsPolishPl.MymLogoDarkPl.toIcon(modifier = modifier)
        }

        "mym_logo_light_pl" -> {
            Assets.MymcdIllustrationsPolishPl.MymLogoLightPl.toIcon(modifier = modifier)
        }

        "mym_rewards_dark_pl" -> {
            Assets.MymcdIllustrationsPolishPl.MymRewardsDarkPl.toIcon(modifier = modifier)
        }

        "mym_rewards_disabled_wide_pl" -> {
            Assets.MymcdIllustrationsPolishPl.MymRewardsDisabledWidePl.toIcon(modifier = modifier)
        }

        "mym_rewards_light_pl" -> {
            Assets.MymcdIllustrationsPolishPl.MymRewardsLightPl.toIcon(modifier = modifier)
        }

        "mym_rewards_wide_pl" -> {
            Assets.MymcdIllustrationsPolishPl.MymRewardsWidePl.toIcon(modifier = modifier)
        }

        "mym_promo_wide_pl" -> {
            Assets.MymcdIllustrationsPolishPl.MymPromoWidePl.toIcon(modifier = modifier)
        }

        "mym_wide_pl" -> {
            Assets.MymcdIllustrationsPolishPl.MymWidePl.toIcon(modifier = modifier)
        }

        "mym_logo_dark_default" -> {
            // The default group's entries sit under
            // MymcdIllustrationsStandardDefaultStandardDefault, yet its keys end only in
            // "_default"; for example, "mym_logo_dark_default" draws MymLogoDarkDefault. This
            // suffix is matched like any other. It is not used for unknown locales, so
            // "mym_logo_dark_xx" still draws the Box rather than the default logo.
            Assets.MymcdIllustrationsStandardDefaultStandardDefault.MymLogoDarkDefault.toIcon(modifier = modifier)
        }

        "mym_logo_light_default" -> {
            Assets.MymcdIllustrationsStandardDefaultStandardDefault.MymLogoLightDefault.toIcon(modifier = modifier)
        }

        "mym_rewards_dark_default" -> {
            Assets.MymcdIllustrationsStandardDefaultStandardDefault.MymRewardsDarkDefault.toIcon(modifier = modifier)
        }

        "mym_rewards_disabled_wide_default" -> {
            Assets.MymcdIllustrationsStandardDefaultStandardDefault.MymRewardsDisabledWideDefault.toIcon(modifier = modifier)
        }

        "mym_rewards_light_default" -> {
            Assets.MymcdIllustrationsStandardDefaultStandardDefault.MymRewardsLightDefault.toIcon(modifier = modifier)
        }

        "mym_rewards_wide_default" -> {
            Assets.MymcdIllustrationsStandardDefaultStandardDefault.MymRewardsWideDefault.toIcon(modifier = modifier)
        }

        "mym_promo_wide_default" -> {
            Assets.MymcdIllustrationsStandardDefaultStandardDefault.MymPromoWideDefault.toIcon(modifier = modifier)
        }

        "mym_wide_default" -> {
            Assets.MymcdIllustrationsStandardDefaultStandardDefault.MymWideDefault.toIcon(modifier = modifier)
        }

        "im_wide_welcome_market_tk" -> {
            // WideWelcomeMarket keys are the prefix im_wide_welcome_market_ plus a two-letter
            // code, and the entry name ends in that code capitalised. For example,
            // "im_wide_welcome_market_tk" draws ImWideWelcomeMarketTk. The branches run in
            // alphabetical order of the code, from tk to zw.
            Assets.WideWelcomeMarket.ImWideWelcomeMarketTk.toIcon(modifier = modifier)
        }
        "im_wide_welcome_market_tl" -> {
            Assets.WideWelcomeMarket.ImWideWelcomeMarketTl.toIcon(modifier = modifier)
        }
        "im_wide_welcome_market_tm" -> {
            Assets.WideWelcomeMarket.ImWideWelcomeMarketTm.toIcon(modifier = modifier)
        }
        "im_wide_welcome_market_tn" -> {
            Assets.WideWelcomeMarket.ImWideWelcomeMarketTn.toIcon(modifier = modifier)
        }
        "im_wide_welcome_market_to" -> {
            Assets.WideWelcomeMarket.ImWideWelcomeMarketTo.toIcon(modifier = modifier)
        }
        "im_wide_welcome_market_tr" -> {
            Assets.WideWelcomeMarket.ImWideWelcomeMarketTr.toIcon(modifier = modifier)
        }
        "im_wide_welcome_market_tt" -> {
            Assets.WideWelcomeMarket.ImWideWelcomeMarketTt.toIcon(modifier = modifier)
        }
        "im_wide_welcome_market_tv" -> {
            Assets.WideWelcomeMarket.ImWideWelcomeMarketTv.toIcon(modifier = modifier)
        }
        "im_wide_welcome_market_tw" -> {
            Assets.WideWelcomeMarket.ImWideWelcomeMarketTw.toIcon(modifier = modifier)
        }
        "im_wide_welcome_market_tz" -> {
            Assets.WideWelcomeMarket.ImWideWelcomeMarketTz.toIcon(modifier = modifier)
        }
        "im_wide_welcome_market_ua" -> {
            Assets.WideWelcomeMarket.ImWideWelcomeMarketUa.toIcon(modifier = modifier)
        }
        "im_wide_welcome_market_ug" -> {
            Assets.WideWelcomeMarket.ImWideWelcomeMarketUg.toIcon(modifier = modifier)
        }
        "im_wide_welcome_market_um" -> {
            Assets.WideWelcomeMarket.ImWideWelcomeMarketUm.toIcon(modifier = modifier)
        }
        "im_wide_welcome_market_us" -> {
            // Branches are tried in order, and the first literal equal to assetKey wins. Order
            // would matter only if a literal appeared twice, in which case the later copy could
            // never be reached.
            Assets.WideWelcomeMarket.ImWideWelcomeMarketUs.toIcon(modifier = modifier)
        }
        "im_wide_welcome_market_uy" -> {
            Assets.WideWelcomeMarket.ImWideWelcomeMarketUy.toIcon(modifier = modifier)
        }
        "im_wide_welcome_market_uz" -> {
            Assets.WideWelcomeMarket.ImWideWelcomeMarketUz.toIcon(modifier = modifier)
        }
        "im_wide_welcome_market_va" -> {
            Assets.WideWelcomeMarket.ImWideWelcomeMarketVa.toIcon(modifier = modifier)
        }
        "im_wide_welcome_market_vc" -> {
            Assets.WideWelcomeMarket.ImWideWelcomeMarketVc.toIcon(modifier = modifier)
        }
        "im_wide_welcome_market_ve" -> {
            Assets.WideWelcomeMarket.ImWideWelcomeMarketVe.toIcon(modifier = modifier)
        }
        "im_wide_welcome_market_vg" -> {
            Assets.WideWelcomeMarket.ImWideWelcomeMarketVg.toIcon(modifier = modifier)
        }
        "im_wide_welcome_market_vi" -> {
            Assets.WideWelcomeMarket.ImWideWelcomeMarketVi.toIcon(modifier = modifier)
        }
        "im_wide_welcome_market_vn" -> {
            Assets.WideWelcomeMarket.ImWideWelcomeMarketVn.toIcon(modifier = modifier)
        }
        "im_wide_welcome_market_vu" -> {
            Assets.WideWelcomeMarket.ImWideWelcomeMarketVu.toIcon(modifier = modifier)
        }
        "im_wide_welcome_market_wf" -> {
            Assets.WideWelcomeMarket.ImWideWelcomeMarketWf.toIcon(modifier = modifier)
        }
        "im_wide_welcome_market_ws" -> {
            Assets.WideWelcomeMarket.ImWideWelcomeMarketWs.toIcon(modifier = modifier)
        }
        "im_wide_welcome_market_xk" -> {
            Assets.WideWelcomeMarket.ImWideWelcomeMarketXk.toIcon(modifier = modifier)
        }
        "im_wide_welcome_market_ye" -> {
            Assets.WideWelcomeMarket.ImWideWelcomeMarketYe.toIcon(modifier = modifier)
        }
        "im_wide_welcome_market_yt" -> {
            Assets.WideWelcomeMarket.ImWideWelcomeMarketYt.toIcon(modifier = modifier)
        }
        "im_wide_welcome_market_za" -> {
            Assets.WideWelcomeMarket.ImWideWelcomeMarketZa.toIcon(modifier = modifier)
        }
        "im_wide_welcome_market_zm" -> {
            Assets.WideWelcomeMarket.ImWideWelcomeMarketZm.toIcon(modifier = modifier)
        }
        "im_wide_welcome_market_zw" -> {
            // This is the last literal. Any market code not listed above reaches the else branch,
            // which draws Box(modifier). So does a code given in capitals, such as
            // "im_wide_welcome_market_ZW".
            Assets.WideWelcomeMarket.ImWideWelcomeMarketZw.toIcon(modifier = modifier)
        }

        else -> Box(modifier)
    }
}
