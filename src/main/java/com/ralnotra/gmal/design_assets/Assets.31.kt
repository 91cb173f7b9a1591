package com.ralnotra.gmal.design_assets

// MymcdIllustrationsEstonianEt holds the Estonian illustration assets: one object
// per asset, each giving its drawable resource and name. The icon, image and
// painter calls come from the Asset interface.
public class Assets {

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

}
