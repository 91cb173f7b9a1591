package com.ralnotra.gmal.design_assets

object Assets {
    /**
     * Each object pairs a snake_case name with the drawable of the same name. A new entry should
     * keep both values identical.
     */
    interface WideWelcomeMarket : Asset {
        /**
         * As a data object, toString() returns "ImWideWelcomeMarketCx", not the snake_case name.
         * Callers needing the asset name should read name.
         */
        data object ImWideWelcomeMarketCx : WideWelcomeMarket {
            /**
             * Renaming the drawable breaks this R reference at compile time, but the name string
             * below must be updated by hand, or the two silently diverge.
             */
            private val drawableResId = R.drawable.im_wide_welcome_market_cx
            /**
             * The name string is the stable key. The generated R id can change between builds, so
             * the id should not be persisted.
             */
            override val name: String = "im_wide_welcome_market_cx"
            override val resourceId: Int = drawableResId
        }

        data object ImWideWelcomeMarketCy : WideWelcomeMarket {
            private val drawableResId = R.drawable.im_wide_welcome_market_cy
            override val name: String = "im_wide_welcome_market_cy"
            override val resourceId: Int = drawableResId
        }

        data object ImWideWelcomeMarketCz : WideWelcomeMarket {
            private val drawableResId = R.drawable.im_wide_welcome_market_cz
            override val name: String = "im_wide_welcome_market_cz"
            override val resourceId: Int = drawableResId
        }

        data object ImWideWelcomeMarketDe : WideWelcomeMarket {
            /**
             * This field is private, so calling it drawableId here and drawableResId above has no
             * effect outside each object.
             */
            private val drawableId = R.drawable.im_wide_welcome_market_de
            override val name: String = "im_wide_welcome_market_de"
            override val resourceId: Int = drawableId
        }

        data object ImWideWelcomeMarketDj : WideWelcomeMarket {
            private val drawableId = R.drawable.im_wide_welcome_market_dj
            override val name: String = "im_wide_welcome_market_dj"
            override val resourceId: Int = drawableId
        }

        data object ImWideWelcomeMarketDk : WideWelcomeMarket {
            private val drawableId = R.drawable.im_wide_welcome_market_dk
            override val name: String = "im_wide_welcome_market_dk"
            override val resourceId: Int = drawableId
        }

        data object ImWideWelcomeMarketDm : WideWelcomeMarket {
            private val drawableId = R.drawable.im_wide_welcome_market_dm
            override val name: String = "im_wide_welcome_market_dm"
            override val resourceId: Int = drawableId
        }

        data object ImWideWelcomeMarketDo : WideWelcomeMarket {
            private val drawableId = R.drawable.im_wide_welcome_market_do
            override val name: String = "im_wide_welcome_market_do"
            override val resourceId: Int = drawableId
        }

        data object ImWideWelcomeMarketDz : WideWelcomeMarket {
            private val drawableId = R.drawable.im_wide_welcome_market_dz
            override val name: String = "im_wide_welcome_market_dz"
            override val resourceId: Int = drawableId
        }

        data object ImWideWelcomeMarketEc : WideWelcomeMarket {
            private val drawableId = R.drawable.im_wide_welcome_market_ec
            override val name: String = "im_wide_welcome_market_ec"
            override val resourceId: Int = drawableId
        }

        data object ImWideWelcomeMarketEe : WideWelcomeMarket {
            private val drawableId = R.drawable.im_wide_welcome_market_ee
            override val name: String = "im_wide_welcome_market_ee"
            override val resourceId: Int = drawableId
        }

        data object ImWideWelcomeMarketEg : WideWelcomeMarket {
            private val drawableId = R.drawable.im_wide_welcome_market_eg
            override val name: String = "im_wide_welcome_market_eg"
            override val resourceId: Int = drawableId
        }

        data object ImWideWelcomeMarketEh : WideWelcomeMarket {
            private val drawableId = R.drawable.im_wide_welcome_market_eh
            override val name: String = "im_wide_welcome_market_eh"
            override val resourceId: Int = drawableId
        }

        data object ImWideWelcomeMarketEr : WideWelcomeMarket {
            private val drawableId = R.drawable.im_wide_welcome_market_er
            override val name: String = "im_wide_welcome_market_er"
            override val resourceId: Int = drawableId
        }

    }
}
