package com.ralnotra.gmal.design_assets

class Assets {

    /**
     * Not sealed, so a when over these entries needs an else branch, and implementers declared
     * elsewhere are allowed.
     */
    interface WideWelcomeMarket : Asset {

        /**
         * As a data object, toString() returns the Kotlin object name ImWideWelcomeMarketUs, not
         * the snake_case name below, and equality is by type; use name when the resource name is
         * wanted.
         */
        @Suppress("unused")
        data object ImWideWelcomeMarketUs : WideWelcomeMarket {
            /**
             * Matches the drawable entry referenced below. Nothing ties the two together at
             * compile time, so renaming the drawable file means updating this string by hand.
             */
            override val name: String get() = "im_wide_welcome_market_us"
            /**
             * Being a getter, this reads the field declared below at call time, so the order of
             * declarations inside the object does not matter. An initializer here would reference
             * that field before it is set.
             */
            override val resourceId: Int get() = wideWelcomeMarketUsDrawableId
            /**
             * Read once, when the object is first initialized. Every entry below repeats this
             * name, getter and field pattern with its own drawable.
             */
            private val wideWelcomeMarketUsDrawableId = R.drawable.im_wide_welcome_market_us
        }

        @Suppress("unused")
        data object ImWideWelcomeMarketUy : WideWelcomeMarket {
            override val name: String get() = "im_wide_welcome_market_uy"
            override val resourceId: Int get() = wideWelcomeMarketUyDrawableId
            private val wideWelcomeMarketUyDrawableId = R.drawable.im_wide_welcome_market_uy
        }

        @Suppress("unused")
        data object ImWideWelcomeMarketUz : WideWelcomeMarket {
            override val name: String get() = "im_wide_welcome_market_uz"
            override val resourceId: Int get() = wideWelcomeMarketUzDrawableId
            private val wideWelcomeMarketUzDrawableId = R.drawable.im_wide_welcome_market_uz
        }

        @Suppress("unused")
        data object ImWideWelcomeMarketVa : WideWelcomeMarket {
            override val name: String get() = "im_wide_welcome_market_va"
            override val resourceId: Int get() = wideWelcomeMarketVaDrawableId
            private val wideWelcomeMarketVaDrawableId = R.drawable.im_wide_welcome_market_va
        }

        @Suppress("unused")
        data object ImWideWelcomeMarketVc : WideWelcomeMarket {
            override val name: String get() = "im_wide_welcome_market_vc"
            override val resourceId: Int get() = wideWelcomeMarketVcDrawableId
            private val wideWelcomeMarketVcDrawableId = R.drawable.im_wide_welcome_market_vc
        }

        @Suppress("unused")
        data object ImWideWelcomeMarketVe : WideWelcomeMarket {
            override val name: String get() = "im_wide_welcome_market_ve"
            override val resourceId: Int get() = wideWelcomeMarketVeDrawableId
            private val wideWelcomeMarketVeDrawableId = R.drawable.im_wide_welcome_market_ve
        }

        @Suppress("unused")
        data object ImWideWelcomeMarketVg : WideWelcomeMarket {
            override val name: String get() = "im_wide_welcome_market_vg"
            override val resourceId: Int get() = wideWelcomeMarketVgDrawableId
            private val wideWelcomeMarketVgDrawableId = R.drawable.im_wide_welcome_market_vg
        }

        @Suppress("unused")
        data object ImWideWelcomeMarketVi : WideWelcomeMarket {
            override val name: String get() = "im_wide_welcome_market_vi"
            override val resourceId: Int get() = wideWelcomeMarketViDrawableId
            private val wideWelcomeMarketViDrawableId = R.drawable.im_wide_welcome_market_vi
        }

        @Suppress("unused")
        data object ImWideWelcomeMarketVn : WideWelcomeMarket {
            override val name: String get() = "im_wide_welcome_market_vn"
            override val resourceId: Int get() = wideWelcomeMarketVnDrawableId
            private val wideWelcomeMarketVnDrawableId = R.drawable.im_wide_welcome_market_vn
        }

        @Suppress("unused")
        data object ImWideWelcomeMarketVu : WideWelcomeMarket {
            override val name: String get() = "im_wide_welcome_market_vu"
            override val resourceId: Int get() = wideWelcomeMarketVuDrawableId
            private val wideWelcomeMarketVuDrawableId = R.drawable.im_wide_welcome_market_vu
        }

        @Suppress("unused")
        data object ImWideWelcomeMarketWf : WideWelcomeMarket {
            override val name: String get() = "im_wide_welcome_market_wf"
            override val resourceId: Int get() = wideWelcomeMarketWfDrawableId
            private val wideWelcomeMarketWfDrawableId = R.drawable.im_wide_welcome_market_wf
        }

        @Suppress("unused")
        data object ImWideWelcomeMarketWs : WideWelcomeMarket {
            override val name: String get() = "im_wide_welcome_market_ws"
            override val resourceId: Int get() = wideWelcomeMarketWsDrawableId
            private val wideWelcomeMarketWsDrawableId = R.drawable.im_wide_welcome_market_ws
        }

        @Suppress("unused")
        data object ImWideWelcomeMarketXk : WideWelcomeMarket {
            override val name: String get() = "im_wide_welcome_market_xk"
            override val resourceId: Int get() = wideWelcomeMarketXkDrawableId
            private val wideWelcomeMarketXkDrawableId = R.drawable.im_wide_welcome_market_xk
        }

        @Suppress("unused")
        data object ImWideWelcomeMarketYe : WideWelcomeMarket {
            override val name: String get() = "im_wide_welcome_market_ye"
            override val resourceId: Int get() = wideWelcomeMarketYeDrawableId
            private val wideWelcomeMarketYeDrawableId = R.drawable.im_wide_welcome_market_ye
        }
    }
}
