package com.ralnotra.gmal.design_assets

/**
 * Each entry pairs a name string with the drawable of that same name, so a rename must change
 * both.
 */
object Assets {

    /**
     * This and the other groups are sealed, so a when over one group must list every member, and
     * adding a member breaks any exhaustive when until it is handled.
     */
    sealed interface McdonaldsLogo : Asset {
        /**
         * As a data object, toString returns the object's name (ImMcdGoldenArches), not the name
         * property.
         */
        data object ImMcdGoldenArches : McdonaldsLogo {
            override val name: String = "im_mcd_golden_arches"
            /**
             * R.drawable ids are generated at build time and can change between builds, while name
             * stays fixed.
             */
            override val resourceId: Int = R.drawable.im_mcd_golden_arches
        }
    }

    sealed interface ClusteredPins : Asset {
        data object MapPinClusteredDefault : ClusteredPins {
            override val name: String = "map_pin_clustered_default"
            override val resourceId: Int = R.drawable.map_pin_clustered_default
        }

        data object MapPinClusteredNoMobileOrderDefault : ClusteredPins {
            override val name: String = "map_pin_clustered_no_mobile_order_default"
            override val resourceId: Int = R.drawable.map_pin_clustered_no_mobile_order_default
        }
    }

    /**
     * These names have no "selected_filled" segment, so membership comes only from this interface.
     */
    sealed interface MapPinsSelectedFilled : Asset {
        data object MapPinNoMobileOrderRestaurantAndroidDisabled : MapPinsSelectedFilled {
            override val name: String = "map_pin_no_mobile_order_restaurant_android_disabled"
            override val resourceId: Int = R.drawable.map_pin_no_mobile_order_restaurant_android_disabled
        }

        data object MapPinNoMobileOrderRestaurantIosDisabled : MapPinsSelectedFilled {
            override val name: String = "map_pin_no_mobile_order_restaurant_ios_disabled"
            override val resourceId: Int = R.drawable.map_pin_no_mobile_order_restaurant_ios_disabled
        }

        data object MapPinNoMobileOrderRestaurantSelected : MapPinsSelectedFilled {
            override val name: String = "map_pin_no_mobile_order_restaurant_selected"
            override val resourceId: Int = R.drawable.map_pin_no_mobile_order_restaurant_selected
        }

        data object MapPinRestaurantAndroidDisabled : MapPinsSelectedFilled {
            override val name: String = "map_pin_restaurant_android_disabled"
            override val resourceId: Int = R.drawable.map_pin_restaurant_android_disabled
        }

        data object MapPinRestaurantIosDisabled : MapPinsSelectedFilled {
            override val name: String = "map_pin_restaurant_ios_disabled"
            override val resourceId: Int = R.drawable.map_pin_restaurant_ios_disabled
        }

        data object MapPinRestaurantSelected : MapPinsSelectedFilled {
            override val name: String = "map_pin_restaurant_selected"
            override val resourceId: Int = R.drawable.map_pin_restaurant_selected
        }
    }

    sealed interface MapPinsSingle : Asset {
        data object MapPinSingleDefault : MapPinsSingle {
            override val name: String = "map_pin_single_default"
            override val resourceId: Int = R.drawable.map_pin_single_default
        }

        data object MapPinSingleDisabledAndroid : MapPinsSingle {
            override val name: String = "map_pin_single_disabled_android"
            override val resourceId: Int = R.drawable.map_pin_single_disabled_android
        }

        data object MapPinSingleNoMobileOrderDefault : MapPinsSingle {
            override val name: String = "map_pin_single_no_mobile_order_default"
            override val resourceId: Int = R.drawable.map_pin_single_no_mobile_order_default
        }

        data object MapPinSingleNoMobileOrderDisabledAndroid : MapPinsSingle {
            override val name: String = "map_pin_single_no_mobile_order_disabled_android"
            override val resourceId: Int = R.drawable.map_pin_single_no_mobile_order_disabled_android
        }

        data object MapPinSingleNoMobileOrderDisabledIos : MapPinsSingle {
            override val name: String = "map_pin_single_no_mobile_order_disabled_ios"
            override val resourceId: Int = R.drawable.map_pin_single_no_mobile_order_disabled_ios
        }

        /**
         * Unlike its siblings, this name has no "single" segment, so matching by name prefix would
         * miss it.
         */
        data object MapPinIosDisabled : MapPinsSingle {
            override val name: String = "map_pin_ios_disabled"
            override val resourceId: Int = R.drawable.map_pin_ios_disabled
        }
    }
}
