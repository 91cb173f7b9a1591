package com.ralnotra.gmal.design_assets

/**
 * Being actual, each class, interface and object here must keep the exact name and nesting of its
 * expect counterpart in common code, or the build fails.
 */
public actual class Assets {
    /**
     * Sealed, so a when over WideWelcomeMarket can be exhaustive with no else branch; adding an
     * object here makes such whens need a new branch.
     */
    public actual sealed interface WideWelcomeMarket : Asset {
        /**
         * As a data object, toString() yields "ImWideWelcomeMarketTj", not the resource name; read
         * name when the drawable's string name is needed.
         */
        public actual data object ImWideWelcomeMarketTj : WideWelcomeMarket {
            override val resourceId: Int = R.drawable.im_wide_welcome_market_tj
            /**
             * Kept identical by hand to the drawable referenced above; nothing here links the two,
             * so renaming the drawable means updating this string too.
             */
            override val name: String = "im_wide_welcome_market_tj"
        }

        public actual data object ImWideWelcomeMarketTk : WideWelcomeMarket {
            override val resourceId: Int = R.drawable.im_wide_welcome_market_tk
            override val name: String = "im_wide_welcome_market_tk"
        }

        public actual data object ImWideWelcomeMarketTl : WideWelcomeMarket {
            override val resourceId: Int = R.drawable.im_wide_welcome_market_tl
            override val name: String = "im_wide_welcome_market_tl"
        }

        public actual data object ImWideWelcomeMarketTm : WideWelcomeMarket {
            override val resourceId: Int = R.drawable.im_wide_welcome_market_tm
            override val name: String = "im_wide_welcome_market_tm"
        }

        public actual data object ImWideWelcomeMarketTn : WideWelcomeMarket {
            override val resourceId: Int = R.drawable.im_wide_welcome_market_tn
            override val name: String = "im_wide_welcome_market_tn"
        }

        public actual data object ImWideWelcomeMarketTo : WideWelcomeMarket {
            override val resourceId: Int = R.drawable.im_wide_welcome_market_to
            override val name: String = "im_wide_welcome_market_to"
        }

        public actual data object ImWideWelcomeMarketTr : WideWelcomeMarket {
            override val resourceId: Int = R.drawable.im_wide_welcome_market_tr
            override val name: String = "im_wide_welcome_market_tr"
        }

        public actual data object ImWideWelcomeMarketTt : WideWelcomeMarket {
            override val resourceId: Int = R.drawable.im_wide_welcome_market_tt
            override val name: String = "im_wide_welcome_market_tt"
        }

        public actual data object ImWideWelcomeMarketTv : WideWelcomeMarket {
            override val resourceId: Int = R.drawable.im_wide_welcome_market_tv
            override val name: String = "im_wide_welcome_market_tv"
        }

        public actual data object ImWideWelcomeMarketTw : WideWelcomeMarket {
            override val resourceId: Int = R.drawable.im_wide_welcome_market_tw
            override val name: String = "im_wide_welcome_market_tw"
        }

        public actual data object ImWideWelcomeMarketTz : WideWelcomeMarket {
            override val resourceId: Int = R.drawable.im_wide_welcome_market_tz
            override val name: String = "im_wide_welcome_market_tz"
        }

        public actual data object ImWideWelcomeMarketUa : WideWelcomeMarket {
            override val resourceId: Int = R.drawable.im_wide_welcome_market_ua
            override val name: String = "im_wide_welcome_market_ua"
        }

        public actual data object ImWideWelcomeMarketUg : WideWelcomeMarket {
            override val resourceId: Int = R.drawable.im_wide_welcome_market_ug
            override val name: String = "im_wide_welcome_market_ug"
        }

        public actual data object ImWideWelcomeMarketUm : WideWelcomeMarket {
            override val resourceId: Int = R.drawable.im_wide_welcome_market_um
            override val name: String = "im_wide_welcome_market_um"
        }
    }
}
