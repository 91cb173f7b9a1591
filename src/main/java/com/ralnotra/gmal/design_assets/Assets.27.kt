package com.ralnotra.gmal.design_assets

// Arabic (Jordan) illustration assets: each singleton gives its drawable resource and asset name.
object Assets {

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

}
