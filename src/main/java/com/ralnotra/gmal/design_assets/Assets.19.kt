package com.ralnotra.gmal.design_assets

class Assets {

    /**
     * Sealed, so a `when` over these objects is exhaustive, and adding an object makes every such
     * `when` handle it.
     */
    sealed interface IllustrationsSquarePodTypeCurrent : Asset {

        /**
         * The name string repeats the drawable's resource entry name exactly, so keep the two
         * matched when renaming. Being a data object, toString gives
         * "ImMopPodCurbsideSe72Current", not this name.
         */
        data object ImMopPodCurbsideSe72Current : IllustrationsSquarePodTypeCurrent {
            override val resourceId = R.drawable.im_mop_pod_curbside_se_72_current
            override val name = "im_mop_pod_curbside_se_72_current"
        }

        /**
         * Each "Disabled" object pairs with the object just above it. Its name is that object's
         * name with "_disabled" inserted before "_current".
         */
        data object ImMopPodCurbsideSe72DisabledCurrent : IllustrationsSquarePodTypeCurrent {
            override val resourceId = R.drawable.im_mop_pod_curbside_se_72_disabled_current
            override val name = "im_mop_pod_curbside_se_72_disabled_current"
        }

        data object ImMopPodDelivery72Current : IllustrationsSquarePodTypeCurrent {
            override val resourceId = R.drawable.im_mop_pod_delivery_72_current
            override val name = "im_mop_pod_delivery_72_current"
        }

        data object ImMopPodDelivery72DisabledCurrent : IllustrationsSquarePodTypeCurrent {
            override val resourceId = R.drawable.im_mop_pod_delivery_72_disabled_current
            override val name = "im_mop_pod_delivery_72_disabled_current"
        }

        data object ImMopPodDriveThru72Current : IllustrationsSquarePodTypeCurrent {
            override val resourceId = R.drawable.im_mop_pod_drive_thru_72_current
            override val name = "im_mop_pod_drive_thru_72_current"
        }

        data object ImMopPodDriveThru72DisabledCurrent : IllustrationsSquarePodTypeCurrent {
            override val resourceId = R.drawable.im_mop_pod_drive_thru_72_disabled_current
            override val name = "im_mop_pod_drive_thru_72_disabled_current"
        }

        /**
         * This object has no "Current" suffix and no disabled partner, but its name still matches
         * its drawable.
         */
        data object ImMopPodDriveThruSpeaker72 : IllustrationsSquarePodTypeCurrent {
            override val resourceId = R.drawable.im_mop_pod_drive_thru_speaker_72
            override val name = "im_mop_pod_drive_thru_speaker_72"
        }

        data object ImMopPodTableService72Current : IllustrationsSquarePodTypeCurrent {
            override val resourceId = R.drawable.im_mop_pod_table_service_72_current
            override val name = "im_mop_pod_table_service_72_current"
        }

        data object ImMopPodTableService72DisabledCurrent : IllustrationsSquarePodTypeCurrent {
            override val resourceId = R.drawable.im_mop_pod_table_service_72_disabled_current
            override val name = "im_mop_pod_table_service_72_disabled_current"
        }

        data object ImMopPodTableServiceFamily : IllustrationsSquarePodTypeCurrent {
            override val resourceId = R.drawable.im_mop_pod_table_service_family
            override val name = "im_mop_pod_table_service_family"
        }

        /**
         * The "Closed" objects pair with the open objects above them, adding "_closed" to the
         * name.
         */
        data object ImMopPodTableServiceFamilyClosed : IllustrationsSquarePodTypeCurrent {
            override val resourceId = R.drawable.im_mop_pod_table_service_family_closed
            override val name = "im_mop_pod_table_service_family_closed"
        }

        data object ImMopPodTableServiceSingles : IllustrationsSquarePodTypeCurrent {
            override val resourceId = R.drawable.im_mop_pod_table_service_singles
            override val name = "im_mop_pod_table_service_singles"
        }

        data object ImMopPodTableServiceSinglesClosed : IllustrationsSquarePodTypeCurrent {
            override val resourceId = R.drawable.im_mop_pod_table_service_singles_closed
            override val name = "im_mop_pod_table_service_singles_closed"
        }
    }

}
