package com.ralnotra.gmal.design_assets

// Arabic (Kuwait) illustration assets; each object reports its drawable resource and name.
class Assets {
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
}
