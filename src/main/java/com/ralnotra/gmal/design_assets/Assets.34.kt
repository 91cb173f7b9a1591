package com.ralnotra.gmal.design_assets

/**
 * Each nested interface is a category type extending Asset, and each asset in a category is a data
 * object implementing it, so each asset is a singleton.
 */
object Assets {
    /**
     * These categories declare no assets, so they exist only as types.
     */
    interface Ld : Asset
    interface ForcedBreak : Asset
    interface SocialMedia : Asset
    interface Correction : Asset
    interface StndCircled : Asset
    interface StndAction : Asset
    interface StndAlert : Asset
    interface StndLocation : Asset
    interface StndCommunication : Asset
    interface StndNutrition : Asset
    interface StandardCircled : Asset
    interface StandardModified : Asset
    interface StandardLocation : Asset
    /**
     * The interface is not sealed, so a when over OrderLocationIcons needs an else branch.
     */
    interface OrderLocationIcons : Asset {

        data object IcOrderDelivery32 : OrderLocationIcons {
            /**
             * The id is read into a field when the object first initializes, and the getter
             * returns that stored value.
             */
            private val icOrderDelivery32ResId: Int = R.drawable.ic_order_delivery_32
            override val resourceId: Int get() = icOrderDelivery32ResId
            /**
             * This literal repeats the drawable's resource name by hand. Renaming the drawable
             * changes the R field at compile time but not this string, so the two must be kept
             * matched.
             */
            override val name: String get() = "ic_order_delivery_32"
        }

        data object IcOrderLocation32 : OrderLocationIcons {
            private val icOrderLocation32ResId: Int = R.drawable.ic_order_location_32
            override val resourceId: Int get() = icOrderLocation32ResId
            override val name: String get() = "ic_order_location_32"
        }

        data object IcOrderLocationGreen32 : OrderLocationIcons {
            private val icOrderLocationGreen32ResId: Int = R.drawable.ic_order_location_green_32
            override val resourceId: Int get() = icOrderLocationGreen32ResId
            override val name: String get() = "ic_order_location_green_32"
        }

        data object IcLocationNoMobileOrder32 : OrderLocationIcons {
            private val icLocationNoMobileOrder32ResId: Int = R.drawable.ic_location_no_mobile_order_32
            override val resourceId: Int get() = icLocationNoMobileOrder32ResId
            override val name: String get() = "ic_location_no_mobile_order_32"
        }
    }

    interface MymcdIllustrationsStandardDefaultOverride : Asset
    interface Crown : Asset
    interface McdIllustrationsIconsStandardDefaultOverride : Asset
    interface McdIllustrationsIconsActionDefaultOverride : Asset
    /**
     * Each name equals its drawable name, for example MymLogoDarkDefault gives
     * "mym_logo_dark_default". Only the private field name drops the Default suffix.
     */
    interface MymcdIllustrationsStandardDefaultStandardDefault : Asset {

        /**
         * A data object's toString is the bare object name, such as "MymLogoDarkDefault", so read
         * name for the resource name.
         */
        data object MymLogoDarkDefault : MymcdIllustrationsStandardDefaultStandardDefault {
            private val mymLogoDarkResId: Int = R.drawable.mym_logo_dark_default
            override val resourceId: Int get() = mymLogoDarkResId
            override val name: String get() = "mym_logo_dark_default"
        }

        data object MymPromoWideDefault : MymcdIllustrationsStandardDefaultStandardDefault {
            private val mymPromoWideResId: Int = R.drawable.mym_promo_wide_default
            override val resourceId: Int get() = mymPromoWideResId
            override val name: String get() = "mym_promo_wide_default"
        }

        data object MymRewardsDisabledWideDefault : MymcdIllustrationsStandardDefaultStandardDefault {
            private val mymRewardsDisabledWideResId: Int = R.drawable.mym_rewards_disabled_wide_default
            override val resourceId: Int get() = mymRewardsDisabledWideResId
            override val name: String get() = "mym_rewards_disabled_wide_default"
        }

        data object MymRewardsLightDefault : MymcdIllustrationsStandardDefaultStandardDefault {
            private val mymRewardsLightResId: Int = R.drawable.mym_rewards_light_default
            override val resourceId: Int get() = mymRewardsLightResId
            override val name: String get() = "mym_rewards_light_default"
        }

        data object MymWideDefault : MymcdIllustrationsStandardDefaultStandardDefault {
            private val mymWideResId: Int = R.drawable.mym_wide_default
            override val resourceId: Int get() = mymWideResId
            override val name: String get() = "mym_wide_default"
        }

        data object MymLogoLightDefault : MymcdIllustrationsStandardDefaultStandardDefault {
            private val mymLogoLightResId: Int = R.drawable.mym_logo_light_default
            override val resourceId: Int get() = mymLogoLightResId
            override val name: String get() = "mym_logo_light_default"
        }

        data object MymRewardsDarkDefault : MymcdIllustrationsStandardDefaultStandardDefault {
            private val mymRewardsDarkResId: Int = R.drawable.mym_rewards_dark_default
            override val resourceId: Int get() = mymRewardsDarkResId
            override val name: String get() = "mym_rewards_dark_default"
        }

        data object MymRewardsWideDefault : MymcdIllustrationsStandardDefaultStandardDefault {
            private val mymRewardsWideResId: Int = R.drawable.mym_rewards_wide_default
            override val resourceId: Int get() = mymRewardsWideResId
            override val name: String get() = "mym_rewards_wide_default"
        }
    }
}
