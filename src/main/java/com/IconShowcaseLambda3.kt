/*
 * Renders one of several icon showcase pieces from a single composable function object. Each
 * instance holds an integer variant, and invoke switches on it. Cell variants cast the incoming
 * item to a three-level nested Pair of strings and unpack it into the four arguments of
 * iconGridItem. Group variants build a fixed list of those Pairs and hand it to gridLayout
 * together with a content value taken from the showcase singletons object. Some group variants
 * cast item to LazyItemScope, others never read item, and any unlisted variant falls through to
 * wideWelcomeMarketGridItem.
 */
package com

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralnotra.gmal.design_assets.showcase.`ComposableSingletons$IconShowcaseViewKt`
import com.ralnotra.gmal.design_assets.showcase.gridLayout
import com.ralnotra.gmal.design_assets.showcase.iconGridItem

/**
 * Shared body of several icon showcase lambdas; [variant] selects which one runs.
 */
class IconShowcaseLambda3(@JvmField val variant: Int) : @Composable (Any?) -> Unit {

    // Mym illustrations (ar_jo)
    @Composable
    private fun mymArJoItem(scope: LazyItemScope) {
        // Eight ar_jo entries, each shaped as label to Pair(underscore name, Pair(PascalCase name,
        // group name)), and all eight share one group string. The list is built anew every time
        // this composable runs. It is passed with 3 and the matching content value to gridLayout,
        // which owns how the entries are placed.
        gridLayout(
            listOf(
                Pair("Mym Logo Dark Ar Jo", Pair("mym_logo_dark_ar_jo", Pair("MymLogoDarkArJo", "MymcdIllustrationsArabicArJo"))),
                Pair("Mym Logo Light Ar Jo", Pair("mym_logo_light_ar_jo", Pair("MymLogoLightArJo", "MymcdIllustrationsArabicArJo"))),
                Pair("Mym Promo Wide Ar Jo", Pair("mym_promo_wide_ar_jo", Pair("MymPromoWideArJo", "MymcdIllustrationsArabicArJo"))),
                Pair("Mym Rewards Dark Ar Jo", Pair("mym_rewards_dark_ar_jo", Pair("MymRewardsDarkArJo", "MymcdIllustrationsArabicArJo"))),
                Pair("Mym Rewards Disabled Wide Ar Jo", Pair("mym_rewards_disabled_wide_ar_jo", Pair("MymRewardsDisabledWideArJo", "MymcdIllustrationsArabicArJo"))),
                Pair("Mym Rewards Light Ar Jo", Pair("mym_rewards_light_ar_jo", Pair("MymRewardsLightArJo", "MymcdIllustrationsArabicArJo"))),
                Pair("Mym Rewards Wide Ar Jo", Pair("mym_rewards_wide_ar_jo", Pair("MymRewardsWideArJo", "MymcdIllustrationsArabicArJo"))),
                Pair("Mym Wide Ar Jo", Pair("mym_wide_ar_jo", Pair("MymWideArJo", "MymcdIllustrationsArabicArJo")))
            ),
            3,
            content = `ComposableSingletons$IconShowcaseViewKt`.mymArJoIconItem
        )
    }

    // Payment icons
    @Composable
    private fun paymentIconsItem(scope: LazyItemScope) {
        // Seven payment entries in the same label, underscore name, PascalCase name, group order,
        // with the group name as the last string of every tuple. The cell renderers in this class
        // read those strings purely by position, so a new entry must keep all four in that order.
        gridLayout(
            listOf(
                Pair("Payment Apple Pay", Pair("ic_payment_apple_pay", Pair("IcPaymentApplePay", "PaymentIcons"))),
                Pair("Payment Card", Pair("ic_payment_card", Pair("IcPaymentCard", "PaymentIcons"))),
                Pair("Payment Cash", Pair("ic_payment_cash", Pair("IcPaymentCash", "PaymentIcons"))),
                Pair("Payment Google Pay", Pair("ic_payment_google_pay", Pair("IcPaymentGooglePay", "PaymentIcons"))),
                Pair("Payment Klarna", Pair("ic_payment_klarna", Pair("IcPaymentKlarna", "PaymentIcons"))),
                Pair("Payment Mastercard", Pair("ic_payment_mastercard", Pair("IcPaymentMastercard", "PaymentIcons"))),
                Pair("Payment Placeholder", Pair("ic_payment_placeholder", Pair("IcPaymentPlaceholder", "PaymentIcons")))
            ),
            3,
            content = `ComposableSingletons$IconShowcaseViewKt`.paymentIconItem
        )
    }

    // Spacer
    @Composable
    private fun spacerItem(scope: LazyItemScope) {
        // Draws only a fixed 24 dp vertical gap and uses no icon data. It is reached through
        // variant 18, which still casts the item to LazyItemScope first.
        Spacer(Modifier.height((24).dp))
    }

    // Renders one icon entry
    @Composable
    private fun renderIconPair(pair: Pair<String, Pair<String, Pair<String, String>>>) {
        // Unpacks the nested tuple by position. For Pair("Payment Card", Pair("ic_payment_card",
        // Pair("IcPaymentCard", "PaymentIcons"))), the four arguments are "Payment Card",
        // "ic_payment_card", "IcPaymentCard" and "PaymentIcons". Variants 1, 7, 10, 13 and 19
        // route here.
        iconGridItem(
            pair.first,
            pair.second.first,
            pair.second.second.first,
            pair.second.second.second
        )
    }

    // Point Balance icons
    @Composable
    private fun pointBalanceItem(scope: LazyItemScope) {
        // Five point balance entries, each carrying a trailing 16 in its label and both name
        // forms, all sharing the PointBalance group string. The content value passed alongside is
        // specific to this group, so cells drawn by gridLayout here come from that value.
        gridLayout(
            listOf(
                Pair("Point Balance Down 16", Pair("ic_point_balance_down_16", Pair("IcPointBalanceDown16", "PointBalance"))),
                Pair("Point Balance Expired 16", Pair("ic_point_balance_expired_16", Pair("IcPointBalanceExpired16", "PointBalance"))),
                Pair("Point Balance Returned 16", Pair("ic_point_balance_returned_16", Pair("IcPointBalanceReturned16", "PointBalance"))),
                Pair("Point Balance Reversed 16", Pair("ic_point_balance_reversed_16", Pair("IcPointBalanceReversed16", "PointBalance"))),
                Pair("Point Balance Up 16", Pair("ic_point_balance_up_16", Pair("IcPointBalanceUp16", "PointBalance")))
            ),
            3,
            content = `ComposableSingletons$IconShowcaseViewKt`.pointBalanceIconItem
        )
    }

    // Renders one icon entry
    @Composable
    private fun renderIconPairSecond(pair: Pair<String, Pair<String, Pair<String, String>>>) {
        // Uses the same positional unpacking as renderIconPair, but only variants 2 and 21 reach
        // it. A change here therefore leaves cells routed through the other helpers untouched.
        iconGridItem(
            pair.first,
            pair.second.first,
            pair.second.second.first,
            pair.second.second.second
        )
    }

    // Reward icons
    @Composable
    private fun rewardIconsItem(scope: LazyItemScope) {
        // Four reward entries. The label, underscore name and PascalCase name spell the same words
        // in three forms: for example, "Reward Locked 16", "ic_reward_locked_16" and
        // "IcRewardLocked16". Renaming one form means renaming the other two so the entries still
        // line up.
        gridLayout(
            listOf(
                Pair("Reward Default 16", Pair("ic_reward_default_16", Pair("IcRewardDefault16", "Rewards"))),
                Pair("Reward Locked 16", Pair("ic_reward_locked_16", Pair("IcRewardLocked16", "Rewards"))),
                Pair("Reward Returned Unburned 16", Pair("ic_reward_returned_unburned_16", Pair("IcRewardReturnedUnburned16", "Rewards"))),
                Pair("Reward Unavailable 16 Unavailable", Pair("ic_reward_unavailable_16_unavailable", Pair("IcRewardUnavailable16Unavailable", "Rewards")))
            ),
            3,
            content = `ComposableSingletons$IconShowcaseViewKt`.rewardIconItem
        )
    }

    // Renders one icon entry
    @Composable
    private fun renderIconPairThird(pair: Pair<String, Pair<String, Pair<String, String>>>) {
        // Positional unpacking identical to renderIconPair. It is called from variants 4 and 23.
        iconGridItem(
            pair.first,
            pair.second.first,
            pair.second.second.first,
            pair.second.second.second
        )
    }

    // Social Media Pack
    @Composable
    private fun socialMediaItem(scope: LazyItemScope) {
        // Eight social media entries, all ending in 32 and sharing the SocialMediaPack group
        // string. Like the other group builders, it creates a fresh list on every run and leaves
        // placement to gridLayout.
        gridLayout(
            listOf(
                Pair("Social Media Facebook 32", Pair("ic_social_media_facebook_32", Pair("IcSocialMediaFacebook32", "SocialMediaPack"))),
                Pair("Social Media Instagram 32", Pair("ic_social_media_instagram_32", Pair("IcSocialMediaInstagram32", "SocialMediaPack"))),
                Pair("Social Media Linkedin 32", Pair("ic_social_media_linkedin_32", Pair("IcSocialMediaLinkedin32", "SocialMediaPack"))),
                Pair("Social Media Snapchat 32", Pair("ic_social_media_snapchat_32", Pair("IcSocialMediaSnapchat32", "SocialMediaPack"))),
                Pair("Social Media Tiktok 32", Pair("ic_social_media_tiktok_32", Pair("IcSocialMediaTiktok32", "SocialMediaPack"))),
                Pair("Social Media Whatsapp 32", Pair("ic_social_media_whatsapp_32", Pair("IcSocialMediaWhatsapp32", "SocialMediaPack"))),
                Pair("Social Media X 32", Pair("ic_social_media_x_32", Pair("IcSocialMediaX32", "SocialMediaPack"))),
                Pair("Social Media Youtube 32", Pair("ic_social_media_youtube_32", Pair("IcSocialMediaYoutube32", "SocialMediaPack")))
            ),
            3,
            content = `ComposableSingletons$IconShowcaseViewKt`.socialMediaIconItem
        )
    }

    // Renders one icon entry
    @Composable
    private fun renderIconPairFourth(pair: Pair<String, Pair<String, Pair<String, String>>>) {
        // Positional unpacking identical to renderIconPair. It is called from variants 6 and 25.
        iconGridItem(
            pair.first,
            pair.second.first,
            pair.second.second.first,
            pair.second.second.second
        )
    }

    // Status icons
    @Composable
    private fun statusIconsItem(scope: LazyItemScope) {
        // Nineteen status entries, the largest list in this class. Most names come in 12, 16 and
        // 20 sizes, two carry a 20v2 suffix, and the first entry is a chevron that uses the same
        // Status group string as the rest.
        gridLayout(
            listOf(
                Pair("Chevron Right", Pair("ic_chevron_right", Pair("IcChevronRight", "Status"))),
                Pair("Status Alert 12", Pair("ic_status_alert_12", Pair("IcStatusAlert12", "Status"))),
                Pair("Status Alert 16", Pair("ic_status_alert_16", Pair("IcStatusAlert16", "Status"))),
                Pair("Status Alert 20", Pair("ic_status_alert_20", Pair("IcStatusAlert20", "Status"))),
                Pair("Status Blocker 12", Pair("ic_status_blocker_12", Pair("IcStatusBlocker12", "Status"))),
                Pair("Status Blocker 16", Pair("ic_status_blocker_16", Pair("IcStatusBlocker16", "Status"))),
                Pair("Status Blocker 20", Pair("ic_status_blocker_20", Pair("IcStatusBlocker20", "Status"))),
                Pair("Status Check", Pair("ic_status_check", Pair("IcStatusCheck", "Status"))),
                Pair("Status False 20V2", Pair("ic_status_false_20v2", Pair("IcStatusFalse20v2", "Status"))),
                Pair("Status Info 12", Pair("ic_status_info_12", Pair("IcStatusInfo12", "Status"))),
                Pair("Status Info 16", Pair("ic_status_info_16", Pair("IcStatusInfo16", "Status"))),
                Pair("Status Info 20", Pair("ic_status_info_20", Pair("IcStatusInfo20", "Status"))),
                Pair("Status Selected 12", Pair("ic_status_selected_12", Pair("IcStatusSelected12", "Status"))),
                Pair("Status Selected 16", Pair("ic_status_selected_16", Pair("IcStatusSelected16", "Status"))),
                Pair("Status Selected 20", Pair("ic_status_selected_20", Pair("IcStatusSelected20", "Status"))),
                Pair("Status Success 12", Pair("ic_status_success_12", Pair("IcStatusSuccess12", "Status"))),
                Pair("Status Success 16", Pair("ic_status_success_16", Pair("IcStatusSuccess16", "Status"))),
                Pair("Status Success 20", Pair("ic_status_success_20", Pair("IcStatusSuccess20", "Status"))),
                Pair("Status Tick 20V2", Pair("ic_status_tick_20v2", Pair("IcStatusTick20v2", "Status")))
            ),
            3,
            content = `ComposableSingletons$IconShowcaseViewKt`.statusIconItem
        )
    }

    // Renders one icon entry
    @Composable
    private fun renderIconPairFifth(pair: Pair<String, Pair<String, Pair<String, String>>>) {
        // Positional unpacking identical to renderIconPair. It is reached only from variant 27.
        iconGridItem(
            pair.first,
            pair.second.first,
            pair.second.second.first,
            pair.second.second.second
        )
    }

    // Renders one icon entry
    @Composable
    private fun renderIconPairSixth(pair: Pair<String, Pair<String, Pair<String, String>>>) {
        // Positional unpacking identical to renderIconPair. It is called from variants 15 and 28.
        iconGridItem(
            pair.first,
            pair.second.first,
            pair.second.second.first,
            pair.second.second.second
        )
    }

    /**
     * The meaning of item depends entirely on variant. Variants 0, 1, 2, 4, 6, 7, 10, 13, 15, 19,
     * 21, 23, 25, 27 and 28 expect the nested string Pair. Variants 16, 17, 18, 20, 22, 24 and 26,
     * and the else branch, expect a LazyItemScope. Variants 3, 5, 8, 9, 11, 12 and 14 never read
     * item, so any value, including null, works for them.
     */
    @Composable
    override fun invoke(item: Any?) {
        // variant never changes after construction, so one instance always takes the same branch.
        // Any number outside 0 to 28, negatives included, lands in the else branch.
        when (variant) {
            // Variant 0 unpacks inline rather than through one of the private helpers.
            0 -> {
                // This cast checks only that item is a Pair, because generic type arguments are
                // erased at runtime. A Pair holding other types passes here and fails with
                // ClassCastException only when a nested value is read as a String or Pair. A null
                // or non-Pair item fails at once.
                val pair = item as Pair<String, Pair<String, Pair<String, String>>>
                // This call names iconGridItem through its fully qualified showcase package
                // instead of the imported one. It therefore resolves to a function in a different
                // package from the one the private helpers call.
                com.ralnotra.gmao.design_assets.showcase.iconGridItem(pair.first, pair.second.first, pair.second.second.first, pair.second.second.second)
            }
            // The item must have the same nested-Pair shape as in variant 0. The helper adds no
            // checks of its own, so this cast is where a wrongly typed item fails.
            1 -> renderIconPair(item as Pair<String, Pair<String, Pair<String, String>>>)
            // Variant 2 goes to renderIconPairSecond, whose only other caller is variant 21.
            2 -> renderIconPairSecond(item as Pair<String, Pair<String, Pair<String, String>>>)

            // Mym illustrations (ru_lv)
            3 -> {
                // Like variants 5, 8 and 11, this branch builds its eight-entry list directly in
                // invoke and never reads item. It draws the same grid whatever the caller passes.
                // Its group string and content value are specific to the ru_lv set.
                gridLayout(
                    listOf(
                        Pair("Mym Logo Dark Ru Lv", Pair("mym_logo_dark_ru_lv", Pair("MymLogoDarkRuLv", "MymcdIllustrationsLatvianRussianRuLv"))),
                        Pair("Mym Logo Ru Lv", Pair("mym_logo_ru_lv", Pair("MymLogoRuLv", "MymcdIllustrationsLatvianRussianRuLv"))),
                        Pair("Mym Promo Wide Ru Lv", Pair("mym_promo_wide_ru_lv", Pair("MymPromoWideRuLv", "MymcdIllustrationsLatvianRussianRuLv"))),
                        Pair("Mym Rewards Dark Ru Lv", Pair("mym_rewards_dark_ru_lv", Pair("MymRewardsDarkRuLv", "MymcdIllustrationsLatvianRussianRuLv"))),
                        Pair("Mym Rewards Disabled Wide Ru Lv", Pair("mym_rewards_disabled_wide_ru_lv", Pair("MymRewardsDisabledWideRuLv", "MymcdIllustrationsLatvianRussianRuLv"))),
                        Pair("Mym Rewards Light Ru Lv", Pair("mym_rewards_light_ru_lv", Pair("MymRewardsLightRuLv", "MymcdIllustrationsLatvianRussianRuLv"))),
                        Pair("Mym Rewards Wide Ru Lv", Pair("mym_rewards_wide_ru_lv", Pair("MymRewardsWideRuLv", "MymcdIllustrationsLatvianRussianRuLv"))),
                        Pair("Mym Wide Ru Lv", Pair("mym_wide_ru_lv", Pair("MymWideRuLv", "MymcdIllustrationsLatvianRussianRuLv")))
                    ),
                    3,
                    content = `ComposableSingletons$IconShowcaseViewKt`.mymRuLvIconItem
                )
            }

            // Variant 4 shares renderIconPairThird with variant 23.
            4 -> renderIconPairThird(item as Pair<String, Pair<String, Pair<String, String>>>)

            // Mym illustrations (lt)
            5 -> {
                // Eight lt entries. Unlike the ru_lv set, whose second entry is a logo without a
                // Light suffix, this set has both a Dark and a Light logo. The locale sets do not
                // match one-to-one by name.
                gridLayout(
                    listOf(
                        Pair("Mym Logo Dark Lt", Pair("mym_logo_dark_lt", Pair("MymLogoDarkLt", "MymcdIllustrationsLithuanianLt"))),
                        Pair("Mym Logo Light Lt", Pair("mym_logo_light_lt", Pair("MymLogoLightLt", "MymcdIllustrationsLithuanianLt"))),
                        Pair("Mym Promo Wide Lt", Pair("mym_promo_wide_lt", Pair("MymPromoWideLt", "MymcdIllustrationsLithuanianLt"))),
                        Pair("Mym Rewards Dark Lt", Pair("mym_rewards_dark_lt", Pair("MymRewardsDarkLt", "MymcdIllustrationsLithuanianLt"))),
                        Pair("Mym Rewards Disabled Wide Lt", Pair("mym_rewards_disabled_wide_lt", Pair("MymRewardsDisabledWideLt", "MymcdIllustrationsLithuanianLt"))),
                        Pair("Mym Rewards Light Lt", Pair("mym_rewards_light_lt", Pair("MymRewardsLightLt", "MymcdIllustrationsLithuanianLt"))),
                        Pair("Mym Rewards Wide Lt", Pair("mym_rewards_wide_lt", Pair("MymRewardsWideLt", "MymcdIllustrationsLithuanianLt"))),
                        Pair("Mym Wide Lt", Pair("mym_wide_lt", Pair("MymWideLt", "MymcdIllustrationsLithuanianLt")))
                    ),
                    3,
                    content = `ComposableSingletons$IconShowcaseViewKt`.mymLtIconItem
                )
            }

            // Variant 6 shares renderIconPairFourth with variant 25.
            6 -> renderIconPairFourth(item as Pair<String, Pair<String, Pair<String, String>>>)
            // Variant 7 reuses renderIconPair, which variants 1, 10, 13 and 19 also use.
            7 -> renderIconPair(item as Pair<String, Pair<String, Pair<String, String>>>)

            // Mym illustrations (pl)
            8 -> {
                // Eight pl entries, built inline and independent of item. As with every group, the
                // four strings of each tuple must stay in label, underscore, PascalCase, group
                // order.
                gridLayout(
                    listOf(
                        Pair("Mym Logo Dark Pl", Pair("mym_logo_dark_pl", Pair("MymLogoDarkPl", "MymcdIllustrationsPolishPl"))),
                        Pair("Mym Logo Light Pl", Pair("mym_logo_light_pl", Pair("MymLogoLightPl", "MymcdIllustrationsPolishPl"))),
                        Pair("Mym Promo Wide Pl", Pair("mym_promo_wide_pl", Pair("MymPromoWidePl", "MymcdIllustrationsPolishPl"))),
                        Pair("Mym Rewards Dark Pl", Pair("mym_rewards_dark_pl", Pair("MymRewardsDarkPl", "MymcdIllustrationsPolishPl"))),
                        Pair("Mym Rewards Disabled Wide Pl", Pair("mym_rewards_disabled_wide_pl", Pair("MymRewardsDisabledWidePl", "MymcdIllustrationsPolishPl"))),
                        Pair("Mym Rewards Light Pl", Pair("mym_rewards_light_pl", Pair("MymRewardsLightPl", "MymcdIllustrationsPolishPl"))),
                        Pair("Mym Rewards Wide Pl", Pair("mym_rewards_wide_pl", Pair("MymRewardsWidePl", "MymcdIllustrationsPolishPl"))),
                        Pair("Mym Wide Pl", Pair("mym_wide_pl", Pair("MymWidePl", "MymcdIllustrationsPolishPl")))
                    ),
                    3,
                    content = `ComposableSingletons$IconShowcaseViewKt`.mymPlIconItem
                )
            }

            // Vendor icons
            9 -> {
                // Fifteen vendor entries whose underscore names, unlike the other groups, have no
                // ic_ prefix. Both gridLayout and the content value are taken from the fully
                // qualified showcase package, not the imported one. Edits to the imported
                // gridLayout therefore do not reach this grid.
                com.ralnotra.gmao.design_assets.showcase.gridLayout(
                    listOf(
                        Pair("Apple", Pair("apple", Pair("Apple", "VendorIconsComponents"))),
                        Pair("Apple Pay", Pair("apple_pay", Pair("ApplePay", "VendorIconsComponents"))),
                        Pair("Bimpli", Pair("bimpli", Pair("Bimpli", "VendorIconsComponents"))),
                        Pair("Cheques Vacances Connect", Pair("cheques_vacances_connect", Pair("ChequesVacancesConnect", "VendorIconsComponents"))),
                        Pair("Facebook", Pair("facebook", Pair("Facebook", "VendorIconsComponents"))),
                        Pair("Google", Pair("google", Pair("Google", "VendorIconsComponents"))),
                        Pair("Google Maps", Pair("google_maps", Pair("GoogleMaps", "VendorIconsComponents"))),
                        Pair("Google Maps Outline", Pair("google_maps_outline", Pair("GoogleMapsOutline", "VendorIconsComponents"))),
                        Pair("Google Pay", Pair("google_pay", Pair("GooglePay", "VendorIconsComponents"))),
                        Pair("Mastercard", Pair("mastercard", Pair("Mastercard", "VendorIconsComponents"))),
                        Pair("Paypal", Pair("paypal", Pair("Paypal", "VendorIconsComponents"))),
                        Pair("Pluxee", Pair("pluxee", Pair("Pluxee", "VendorIconsComponents"))),
                        Pair("Updejeuner", Pair("updejeuner", Pair("Updejeuner", "VendorIconsComponents"))),
                        Pair("Venmo", Pair("venmo", Pair("Venmo", "VendorIconsComponents"))),
                        Pair("Visa", Pair("visa", Pair("Visa", "VendorIconsComponents")))
                    ),
                    3,
                    content = com.ralnotra.gmao.design_assets.showcase.`ComposableSingletons$IconShowcaseViewKt`.vendorIconItem
                )
            }

            // Variant 10 is another renderIconPair route, needing the nested string Pair as item.
            10 -> renderIconPair(item as Pair<String, Pair<String, Pair<String, String>>>)

            // Mym illustrations (default)
            11 -> {
                // Eight default entries whose group string repeats StandardDefault twice. The
                // group string is passed through unchanged to the grid, so copy it exactly when
                // adding entries.
                gridLayout(
                    listOf(
                        Pair("Mym Logo Dark Default", Pair("mym_logo_dark_default", Pair("MymLogoDarkDefault", "MymcdIllustrationsStandardDefaultStandardDefault"))),
                        Pair("Mym Logo Light Default", Pair("mym_logo_light_default", Pair("MymLogoLightDefault", "MymcdIllustrationsStandardDefaultStandardDefault"))),
                        Pair("Mym Promo Wide Default", Pair("mym_promo_wide_default", Pair("MymPromoWideDefault", "MymcdIllustrationsStandardDefaultStandardDefault"))),
                        Pair("Mym Rewards Dark Default", Pair("mym_rewards_dark_default", Pair("MymRewardsDarkDefault", "MymcdIllustrationsStandardDefaultStandardDefault"))),
                        Pair("Mym Rewards Disabled Wide Default", Pair("mym_rewards_disabled_wide_default", Pair("MymRewardsDisabledWideDefault", "MymcdIllustrationsStandardDefaultStandardDefault"))),
                        Pair("Mym Rewards Light Default", Pair("mym_rewards_light_default", Pair("MymRewardsLightDefault", "MymcdIllustrationsStandardDefaultStandardDefault"))),
                        Pair("Mym Rewards Wide Default", Pair("mym_rewards_wide_default", Pair("MymRewardsWideDefault", "MymcdIllustrationsStandardDefaultStandardDefault"))),
                        Pair("Mym Wide Default", Pair("mym_wide_default", Pair("MymWideDefault", "MymcdIllustrationsStandardDefaultStandardDefault")))
                    ),
                    3,
                    content = `ComposableSingletons$IconShowcaseViewKt`.mymDefaultIconItem
                )
            }

            // Feel Good navigation icons
            12 -> {
                // Sixteen navigation entries. Most carry a 32 suffix, while the link entries use
                // 16 or no size. The size is part of each stored name, and the grid does not add
                // it.
                gridLayout(
                    listOf(
                        Pair("Add Default 32", Pair("ic_add_default_32", Pair("IcAddDefault32", "FeelGoodNavigation"))),
                        Pair("Arrow Left Default 32", Pair("ic_arrow_left_default_32", Pair("IcArrowLeftDefault32", "FeelGoodNavigation"))),
                        Pair("Arrow Right Default 32", Pair("ic_arrow_right_default_32", Pair("IcArrowRightDefault32", "FeelGoodNavigation"))),
                        Pair("Arrow Up Left Default 32", Pair("ic_arrow_up_left_default_32", Pair("IcArrowUpLeftDefault32", "FeelGoodNavigation"))),
                        Pair("Chevron Down Default 32", Pair("ic_chevron_down_default_32", Pair("IcChevronDownDefault32", "FeelGoodNavigation"))),
                        Pair("Chevron Left Default 32", Pair("ic_chevron_left_default_32", Pair("IcChevronLeftDefault32", "FeelGoodNavigation"))),
                        Pair("Chevron Right Default 32", Pair("ic_chevron_right_default_32", Pair("IcChevronRightDefault32", "FeelGoodNavigation"))),
                        Pair("Chevron Up Default 32", Pair("ic_chevron_up_default_32", Pair("IcChevronUpDefault32", "FeelGoodNavigation"))),
                        Pair("Close Default 32", Pair("ic_close_default_32", Pair("IcCloseDefault32", "FeelGoodNavigation"))),
                        Pair("External Link Default 32", Pair("ic_external_link_default_32", Pair("IcExternalLinkDefault32", "FeelGoodNavigation"))),
                        Pair("Hamburger Default 32", Pair("ic_hamburger_default_32", Pair("IcHamburgerDefault32", "FeelGoodNavigation"))),
                        Pair("Link Arrow", Pair("ic_link_arrow", Pair("IcLinkArrow", "FeelGoodNavigation"))),
                        Pair("Link Directions 16", Pair("ic_link_directions_16", Pair("IcLinkDirections16", "FeelGoodNavigation"))),
                        Pair("Link External Link 16", Pair("ic_link_external_link_16", Pair("IcLinkExternalLink16", "FeelGoodNavigation"))),
                        Pair("Nav List Default 32", Pair("ic_nav_list_default_32", Pair("IcNavListDefault32", "FeelGoodNavigation"))),
                        Pair("Remove Default 32", Pair("ic_remove_default_32", Pair("IcRemoveDefault32", "FeelGoodNavigation")))
                    ),
                    3,
                    content = `ComposableSingletons$IconShowcaseViewKt`.feelGoodNavigationIconItem
                )
            }

            // Variant 13 is another renderIconPair route.
            13 -> renderIconPair(item as Pair<String, Pair<String, Pair<String, String>>>)

            // Order location icons
            14 -> {
                // Four order location entries that share one group string. Two of them differ only
                // by the Green suffix in all three name forms.
                gridLayout(
                    listOf(
                        Pair("Location No Mobile Order 32", Pair("ic_location_no_mobile_order_32", Pair("IcLocationNoMobileOrder32", "OrderLocationIcons"))),
                        Pair("Order Delivery 32", Pair("ic_order_delivery_32", Pair("IcOrderDelivery32", "OrderLocationIcons"))),
                        Pair("Order Location 32", Pair("ic_order_location_32", Pair("IcOrderLocation32", "OrderLocationIcons"))),
                        Pair("Order Location Green 32", Pair("ic_order_location_green_32", Pair("IcOrderLocationGreen32", "OrderLocationIcons")))
                    ),
                    3,
                    content = `ComposableSingletons$IconShowcaseViewKt`.orderLocationIconItem
                )
            }

            // Variant 15 goes to renderIconPairSixth, as does variant 28. The extra parentheses
            // around the cast change nothing.
            15 -> renderIconPairSixth((item as Pair<String, Pair<String, Pair<String, String>>>))
            // From here, the group builder variants take their item as a LazyItemScope, so the
            // caller must pass a scope for these numbers. Passing a Pair fails the cast with
            // ClassCastException before anything is drawn.
            16 -> mymArJoItem(item as LazyItemScope)
            // Variant 17 casts to LazyItemScope and shows the payment grid.
            17 -> paymentIconsItem(item as LazyItemScope)
            // The spacer still requires a LazyItemScope item, because the cast runs before
            // spacerItem draws its fixed gap.
            18 -> spacerItem(item as LazyItemScope)
            // Variant 19 is a renderIconPair route, placed among the scope-taking variants but
            // still expecting the nested Pair.
            19 -> renderIconPair((item as Pair<String, Pair<String, Pair<String, String>>>))
            // Variant 20 builds the point balance grid, with the same scope cast and fresh-list
            // behaviour as variant 16.
            20 -> pointBalanceItem(item as LazyItemScope)
            // Variant 21 is renderIconPairSecond's second route, besides variant 2.
            21 -> renderIconPairSecond((item as Pair<String, Pair<String, Pair<String, String>>>))
            // Variant 22 shows the reward grid and needs a LazyItemScope item.
            22 -> rewardIconsItem(item as LazyItemScope)
            // Variant 23 is renderIconPairThird's second route, besides variant 4.
            23 -> renderIconPairThird((item as Pair<String, Pair<String, Pair<String, String>>>))
            // Variant 24 shows the social media grid and needs a LazyItemScope item.
            24 -> socialMediaItem(item as LazyItemScope)
            // Variant 25 is renderIconPairFourth's second route, besides variant 6.
            25 -> renderIconPairFourth((item as Pair<String, Pair<String, Pair<String, String>>>))
            // Variant 26 shows the nineteen-entry status grid and needs a LazyItemScope item.
            26 -> statusIconsItem(item as LazyItemScope)
            // Variant 27 is the only caller of renderIconPairFifth.
            27 -> renderIconPairFifth((item as Pair<String, Pair<String, Pair<String, String>>>))
            // This is the last explicit number. Any other value falls to the else branch, which
            // also casts item to LazyItemScope and delegates to wideWelcomeMarketGridItem on the
            // singletons object.
            28 -> renderIconPairSixth((item as Pair<String, Pair<String, Pair<String, String>>>))
            else -> `ComposableSingletons$IconShowcaseViewKt`.wideWelcomeMarketGridItem(item as LazyItemScope)
        }
    }
}
