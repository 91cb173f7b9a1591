package com.ralnotra.gmal.design_assets

/**
 * Holds no members of its own; nested types are reached as
 * Assets.WideWelcomeMarket.ImWideWelcomeMarketPk with no instance.
 */
class Assets {

    // Wide welcome-market drawables, each with its asset name.
    interface WideWelcomeMarket : Asset {
        
        /**
         * As a data object it gets equals, hashCode and a toString of "ImWideWelcomeMarketPk",
         * which differs from the asset name; use name when the resource string is needed.
         */
        data object ImWideWelcomeMarketPk : WideWelcomeMarket {
            /**
             * Stored once when the object is initialised; name is a getter that returns the same
             * literal on each call.
             */
            override val resourceId: Int = R.drawable.im_wide_welcome_market_pk
            /**
             * This string is not checked against the drawable at compile time, so it must be kept
             * equal to the resource file name by hand. A renamed file breaks the R.drawable
             * reference above the build, but not this literal.
             */
            override val name: String get() = "im_wide_welcome_market_pk"
        }
        
        data object ImWideWelcomeMarketPl : WideWelcomeMarket {
            override val resourceId: Int = R.drawable.im_wide_welcome_market_pl
            override val name: String get() = "im_wide_welcome_market_pl"
        }
        
        data object ImWideWelcomeMarketPm : WideWelcomeMarket {
            override val resourceId: Int = R.drawable.im_wide_welcome_market_pm
            override val name: String get() = "im_wide_welcome_market_pm"
        }
        
        data object ImWideWelcomeMarketPn : WideWelcomeMarket {
            override val resourceId: Int = R.drawable.im_wide_welcome_market_pn
            override val name: String get() = "im_wide_welcome_market_pn"
        }
        
        data object ImWideWelcomeMarketPr : WideWelcomeMarket {
            override val resourceId: Int = R.drawable.im_wide_welcome_market_pr
            override val name: String get() = "im_wide_welcome_market_pr"
        }
        
        data object ImWideWelcomeMarketPs : WideWelcomeMarket {
            override val resourceId: Int = R.drawable.im_wide_welcome_market_ps
            override val name: String get() = "im_wide_welcome_market_ps"
        }
        
        data object ImWideWelcomeMarketPt : WideWelcomeMarket {
            override val resourceId: Int = R.drawable.im_wide_welcome_market_pt
            override val name: String get() = "im_wide_welcome_market_pt"
        }
        
        data object ImWideWelcomeMarketPw : WideWelcomeMarket {
            override val resourceId: Int = R.drawable.im_wide_welcome_market_pw
            override val name: String get() = "im_wide_welcome_market_pw"
        }
        
        data object ImWideWelcomeMarketPy : WideWelcomeMarket {
            override val resourceId: Int = R.drawable.im_wide_welcome_market_py
            override val name: String get() = "im_wide_welcome_market_py"
        }
        
        data object ImWideWelcomeMarketQa : WideWelcomeMarket {
            override val resourceId: Int = R.drawable.im_wide_welcome_market_qa
            override val name: String get() = "im_wide_welcome_market_qa"
        }
        
        data object ImWideWelcomeMarketRe : WideWelcomeMarket {
            override val resourceId: Int = R.drawable.im_wide_welcome_market_re
            override val name: String get() = "im_wide_welcome_market_re"
        }
        
        data object ImWideWelcomeMarketRo : WideWelcomeMarket {
            override val resourceId: Int = R.drawable.im_wide_welcome_market_ro
            override val name: String get() = "im_wide_welcome_market_ro"
        }
        
        data object ImWideWelcomeMarketRs : WideWelcomeMarket {
            override val resourceId: Int = R.drawable.im_wide_welcome_market_rs
            override val name: String get() = "im_wide_welcome_market_rs"
        }
        
        data object ImWideWelcomeMarketRu : WideWelcomeMarket {
            override val resourceId: Int = R.drawable.im_wide_welcome_market_ru
            override val name: String get() = "im_wide_welcome_market_ru"
        }
        
    }
}
