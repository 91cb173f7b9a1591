package com.ralnotra.gmal.design_assets

// Outlined main icon assets and map pin cluster assets, each with its drawable resource and name.
object Assets {

    /**
     * Sealed, so any `when` over MainOutlined with no else branch must list every object here.
     * Adding one breaks such a `when` until it covers the new case.
     */
    sealed interface MainOutlined : Asset {

        data object IcProfileDefault32 : MainOutlined {
            /**
             * The name is typed by hand to match the drawable file name. R checks resourceId at
             * compile time, but nothing checks this string, so renaming a drawable means editing
             * both. A data object's toString gives "IcProfileDefault32", not this name.
             */
            override val name = "ic_profile_default_32"
            override val resourceId = R.drawable.ic_profile_default_32
        }

        data object IcSettingDefault32 : MainOutlined {
            override val name = "ic_setting_default_32"
            override val resourceId = R.drawable.ic_setting_default_32
        }

        data object IcTest32 : MainOutlined {
            override val name = "ic_test_32"
            override val resourceId = R.drawable.ic_test_32
        }

        data object IcRegionDefault32 : MainOutlined {
            override val name = "ic_region_default_32"
            override val resourceId = R.drawable.ic_region_default_32
        }
        data object IcTermsDefault32 : MainOutlined {
            override val name = "ic_terms_default_32"
            override val resourceId = R.drawable.ic_terms_default_32
        }

        data object IcSingleItemHamburgerDefault32 : MainOutlined {
            override val name = "ic_single_item_hamburger_default_32"
            override val resourceId = R.drawable.ic_single_item_hamburger_default_32
        }
        data object IcQuestionDefault32 : MainOutlined {
            override val name = "ic_question_default_32"
            override val resourceId = R.drawable.ic_question_default_32
        }

        data object IcStudentDefault32 : MainOutlined {
            override val name = "ic_student_default_32"
            override val resourceId = R.drawable.ic_student_default_32
        }
    }

    /**
     * Also sealed, so a new cluster variant must be handled wherever a `when` over MapPinsCluster
     * lacks an else branch.
     */
    sealed interface MapPinsCluster : Asset {

        data object MapPinClusterDefault : MapPinsCluster {
            override val name = "map_pin_cluster_default"
            override val resourceId = R.drawable.map_pin_cluster_default
        }

        /**
         * The Android and iOS variants are separate drawables, and nothing here picks one by
         * platform.
         */
        data object MapPinClusterDisabledAndroid : MapPinsCluster {
            override val name = "map_pin_cluster_disabled_android"
            override val resourceId = R.drawable.map_pin_cluster_disabled_android
        }

        data object MapPinClusterDisabledIos : MapPinsCluster {
            override val name = "map_pin_cluster_disabled_ios"
            override val resourceId = R.drawable.map_pin_cluster_disabled_ios
        }

        data object MapPinClusterNoMobileOrderDefault : MapPinsCluster {
            override val name = "map_pin_cluster_no_mobile_order_default"
            override val resourceId = R.drawable.map_pin_cluster_no_mobile_order_default
        }

        data object MapPinClusterNoMobileOrderDisabledAndroid : MapPinsCluster {
            override val name = "map_pin_cluster_no_mobile_order_disabled_android"
            override val resourceId = R.drawable.map_pin_cluster_no_mobile_order_disabled_android
        }

        data object MapPinClusterNoMobileOrderDisabledIos : MapPinsCluster {
            override val name = "map_pin_cluster_no_mobile_order_disabled_ios"
            override val resourceId = R.drawable.map_pin_cluster_no_mobile_order_disabled_ios
        }
    }
}
