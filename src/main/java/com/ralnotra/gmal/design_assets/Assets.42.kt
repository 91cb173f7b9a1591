package com.ralnotra.gmal.design_assets

class Assets {

    /**
     * Sealed, so a `when` over WideWelcomeMarket with no else branch must list every object below.
     * Adding an object here breaks such a `when` at compile time until the new case is handled.
     */
    sealed interface WideWelcomeMarket : Asset {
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
    }
}
