package com.ralnotra.gmal.design_assets

// Illustration assets: each is an object that returns its drawable resource ID and name.
class Assets {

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

}
