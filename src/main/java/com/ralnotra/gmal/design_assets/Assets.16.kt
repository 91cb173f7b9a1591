package com.ralnotra.gmal.design_assets

/**
 * Only groups the nested types. They are reached as Assets.IllustrationsSquareMedium.X without
 * creating an Assets instance.
 */
class Assets {

    /**
     * Sealed, so these objects are the only implementations. A `when` over this type that lists
     * them all needs no else branch, and adding an object breaks such a `when` until it handles
     * the new case.
     */
    sealed interface IllustrationsSquareMedium : Asset {

        /**
         * Each entry keeps `name` equal to its drawable's resource name, e.g.
         * "im_sq_m_bag_celebration_confetti" for R.drawable.im_sq_m_bag_celebration_confetti.
         * Renaming the drawable means changing both. As a data object, toString prints the object
         * name, not these fields.
         */
        data object ImSqMBagCelebrationConfetti : IllustrationsSquareMedium {
            /**
             * The Int comes from the generated R class and can differ between builds, while `name`
             * stays fixed.
             */
            val confettiDrawableId: Int = R.drawable.im_sq_m_bag_celebration_confetti
            override val name: String = "im_sq_m_bag_celebration_confetti"
            /**
             * The getter reads the field above on each access, so resourceId and
             * confettiDrawableId always match.
             */
            override val resourceId: Int get() = confettiDrawableId
        }

        data object ImSqMCoinsProducts : IllustrationsSquareMedium {
            val coinsProductsDrawableId: Int = R.drawable.im_sq_m_coins_products
            override val name: String = "im_sq_m_coins_products"
            override val resourceId: Int get() = coinsProductsDrawableId
        }

        data object ImSqMCurbside : IllustrationsSquareMedium {
            val curbsideDrawableId: Int = R.drawable.im_sq_m_curbside
            override val name: String = "im_sq_m_curbside"
            override val resourceId: Int get() = curbsideDrawableId
        }

        data object ImSqMCurbsideSe : IllustrationsSquareMedium {
            val curbsideSeDrawableId: Int = R.drawable.im_sq_m_curbside_se
            override val name: String = "im_sq_m_curbside_se"
            override val resourceId: Int get() = curbsideSeDrawableId
        }

        data object ImSqMDealRestaurant : IllustrationsSquareMedium {
            val dealRestaurantDrawableId: Int = R.drawable.im_sq_m_deal_restaurant
            override val name: String = "im_sq_m_deal_restaurant"
            override val resourceId: Int get() = dealRestaurantDrawableId
        }

        data object ImSqMDeals : IllustrationsSquareMedium {
            val dealsDrawableId: Int = R.drawable.im_sq_m_deals
            override val name: String = "im_sq_m_deals"
            override val resourceId: Int get() = dealsDrawableId
        }

        data object ImSqMDeliveredFries : IllustrationsSquareMedium {
            val deliveredFriesDrawableId: Int = R.drawable.im_sq_m_delivered_fries
            override val name: String = "im_sq_m_delivered_fries"
            override val resourceId: Int get() = deliveredFriesDrawableId
        }

        data object ImSqMDeliveredFriesEmpty : IllustrationsSquareMedium {
            val deliveredFriesEmptyDrawableId: Int = R.drawable.im_sq_m_delivered_fries_empty
            override val name: String = "im_sq_m_delivered_fries_empty"
            override val resourceId: Int get() = deliveredFriesEmptyDrawableId
        }

        data object ImSqMDeliveryBag : IllustrationsSquareMedium {
            val deliveryBagDrawableId: Int = R.drawable.im_sq_m_delivery_bag
            override val name: String = "im_sq_m_delivery_bag"
            override val resourceId: Int get() = deliveryBagDrawableId
        }

        data object ImSqMDeliveryBagCurrent : IllustrationsSquareMedium {
            val deliveryBagCurrentDrawableId: Int = R.drawable.im_sq_m_delivery_bag_current
            override val name: String = "im_sq_m_delivery_bag_current"
            override val resourceId: Int get() = deliveryBagCurrentDrawableId
        }

        data object ImSqMDeliveryScooter : IllustrationsSquareMedium {
            val deliveryScooterDrawableId: Int = R.drawable.im_sq_m_delivery_scooter
            override val name: String = "im_sq_m_delivery_scooter"
            override val resourceId: Int get() = deliveryScooterDrawableId
        }

        data object ImSqMDeliveryScooterCurrent : IllustrationsSquareMedium {
            val deliveryScooterCurrentDrawableId: Int = R.drawable.im_sq_m_delivery_scooter_current
            override val name: String = "im_sq_m_delivery_scooter_current"
            override val resourceId: Int get() = deliveryScooterCurrentDrawableId
        }

        data object ImSqMDriveThruSpeaker : IllustrationsSquareMedium {
            val driveThruSpeakerDrawableId: Int = R.drawable.im_sq_m_drive_thru_speaker
            override val name: String = "im_sq_m_drive_thru_speaker"
            override val resourceId: Int get() = driveThruSpeakerDrawableId
        }

        data object ImSqMEmailKey : IllustrationsSquareMedium {
            val emailKeyDrawableId: Int = R.drawable.im_sq_m_email_key
            override val name: String = "im_sq_m_email_key"
            override val resourceId: Int get() = emailKeyDrawableId
        }
    }
}
