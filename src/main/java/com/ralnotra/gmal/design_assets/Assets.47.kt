package com.ralnotra.gmal.design_assets

class Assets {
    /**
     * Sealed, so a `when` over this group can be exhaustive. Adding an object here makes every
     * such `when` without an `else` fail to compile until it handles the new case.
     */
    sealed interface Ic24GiftCard : Asset {
        data object IcGiftCard : Ic24GiftCard {
            private val drawableId = R.drawable.ic_gift_card
            override val resourceId: Int
                get() = drawableId
            /**
             * Each name in this file is the same text as the R.drawable entry read beside it.
             * Change both together when renaming a drawable.
             */
            override val name: String = "ic_gift_card"
        }

        data object OrderMethodInstorePickup : Ic24GiftCard {
            private val drawableId = R.drawable.order_method_instore_pickup
            override val resourceId: Int
                get() = drawableId
            override val name: String = "order_method_instore_pickup"
        }
        data object OrderMethodInstoreScheduled : Ic24GiftCard {
            private val drawableId = R.drawable.order_method_instore_scheduled
            override val resourceId: Int
                get() = drawableId
            override val name: String = "order_method_instore_scheduled"
        }
        data object PromotionsInstoreDeals : Ic24GiftCard {
            private val drawableId = R.drawable.promotions_instore_deals
            override val resourceId: Int
                get() = drawableId
            override val name: String = "promotions_instore_deals"
        }
    }
    /**
     * These members differ only by the two-letter suffix shared by their drawable and name.
     */
    sealed interface WideWelcomeMarket : Asset {
        data object ImWideWelcomeMarketYt : WideWelcomeMarket {
            private val drawableId = R.drawable.im_wide_welcome_market_yt
            override val resourceId: Int
                get() = drawableId
            override val name: String = "im_wide_welcome_market_yt"
        }
        data object ImWideWelcomeMarketZa : WideWelcomeMarket {
            private val drawableId = R.drawable.im_wide_welcome_market_za
            override val resourceId: Int
                get() = drawableId
            override val name: String = "im_wide_welcome_market_za"
        }
        data object ImWideWelcomeMarketZm : WideWelcomeMarket {
            private val drawableId = R.drawable.im_wide_welcome_market_zm
            override val resourceId: Int
                get() = drawableId
            override val name: String = "im_wide_welcome_market_zm"
        }
        data object ImWideWelcomeMarketZw : WideWelcomeMarket {
            private val drawableId = R.drawable.im_wide_welcome_market_zw
            override val resourceId: Int
                get() = drawableId
            override val name: String = "im_wide_welcome_market_zw"
        }

    }}
