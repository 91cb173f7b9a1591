package com.ralnotra.gmal.design_assets

public object Assets {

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
}
