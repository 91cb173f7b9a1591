package com.ralnotra.gmal.design_assets

/**
 * Each group is a sealed interface whose members are singleton data objects. Equality and hashing
 * go by type, so members can be compared with == and used as map or set keys.
 */
object Assets {

    // Square illustration errors
    /**
     * Represents an illustration asset from drawable resources.
     *
     * - **pairs**: [ImSqMErrGeneric,ImSqMErrNetwork,ImSqMErrUpdate,ImSqMErrJailbreak,ImSqMErrProductUnavailable,ImSqMErrServerTimeout,ImSqMErrNetworkTimeout]
     */
    sealed interface IllustrationsSquareErrors : Asset {
        /**
         * The interface is sealed, so a when over IllustrationsSquareErrors with no else branch
         * must list every member. Adding a member here stops such call sites from compiling until
         * they handle it.
         */
        data object ImSqMErrNetwork : IllustrationsSquareErrors {
            /**
             * resourceId and name must point at the same drawable: name is the file name that the
             * R.drawable field is generated from. Renaming one without the other makes them refer
             * to different images or to none.
             */
            override val resourceId: Int = R.drawable.im_sq_m_err_network
            override val name: String = "im_sq_m_err_network"
            /**
             * This text is the object's own name, which is what a data object would generate
             * anyway. Keep it equal to the object name if the object is renamed.
             */
            override fun toString(): String = "ImSqMErrNetwork"
        }

        data object ImSqMErrUpdate : IllustrationsSquareErrors {
            override val resourceId: Int = R.drawable.im_sq_m_err_update
            override val name: String = "im_sq_m_err_update"
            override fun toString(): String = "ImSqMErrUpdate"
        }

        data object ImSqMErrGeneric : IllustrationsSquareErrors {
            override val resourceId: Int = R.drawable.im_sq_m_err_generic
            override val name: String = "im_sq_m_err_generic"
            override fun toString(): String = "ImSqMErrGeneric"
        }

        data object ImSqMErrJailbreak : IllustrationsSquareErrors {
            override val resourceId: Int = R.drawable.im_sq_m_err_jailbreak
            override val name: String = "im_sq_m_err_jailbreak"
            override fun toString(): String = "ImSqMErrJailbreak"
        }

        data object ImSqMErrProductUnavailable : IllustrationsSquareErrors {
            override val resourceId: Int = R.drawable.im_sq_m_err_product_unavailable
            override val name: String = "im_sq_m_err_product_unavailable"
            override fun toString(): String = "ImSqMErrProductUnavailable"
        }

        data object ImSqMErrServerTimeout : IllustrationsSquareErrors {
            override val resourceId: Int = R.drawable.im_sq_m_err_server_timeout
            override val name: String = "im_sq_m_err_server_timeout"
            override fun toString(): String = "ImSqMErrServerTimeout"
        }

        data object ImSqMErrNetworkTimeout : IllustrationsSquareErrors {
            override val resourceId: Int = R.drawable.im_sq_m_err_network_timeout
            override val name: String = "im_sq_m_err_network_timeout"
            override fun toString(): String = "ImSqMErrNetworkTimeout"
        }
    }


    // Square MDS illustrations
    /**
     * Represents an illustration asset from drawable resources.
     *
     * - **pairs**: [ImMdsSquareDefault,ImMdsSquarePreparingFood,ImMdsSquareCancelled,ImMdsSquareRiderAtDoor,ImMopPodOrderConfirmed72ErrRecovery]
     */
    sealed interface IllustrationsSquareMds : Asset {
        /**
         * Same rules as the error group: a sealed when over this interface must cover all five
         * members, and each name must match its R.drawable field.
         */
        data object ImMdsSquareDefault : IllustrationsSquareMds {
            override val resourceId: Int = R.drawable.im_mds_square_default
            override val name: String = "im_mds_square_default"
            override fun toString(): String = "ImMdsSquareDefault"
        }

        data object ImMdsSquarePreparingFood : IllustrationsSquareMds {
            override val resourceId: Int = R.drawable.im_mds_square_preparing_food
            override val name: String = "im_mds_square_preparing_food"
            override fun toString(): String = "ImMdsSquarePreparingFood"
        }

        data object ImMdsSquareCancelled : IllustrationsSquareMds {
            override val resourceId: Int = R.drawable.im_mds_square_cancelled
            override val name: String = "im_mds_square_cancelled"
            override fun toString(): String = "ImMdsSquareCancelled"
        }

        data object ImMdsSquareRiderAtDoor : IllustrationsSquareMds {
            override val resourceId: Int = R.drawable.im_mds_square_rider_at_door
            override val name: String = "im_mds_square_rider_at_door"
            override fun toString(): String = "ImMdsSquareRiderAtDoor"
        }

        data object ImMopPodOrderConfirmed72ErrRecovery : IllustrationsSquareMds {
            override val resourceId: Int = R.drawable.im_mop_pod_order_confirmed_72_err_recovery
            override val name: String = "im_mop_pod_order_confirmed_72_err_recovery"
            override fun toString(): String = "ImMopPodOrderConfirmed72ErrRecovery"
        }

    }


    // Square medium illustrations
    /**
     * Represents an illustration asset from drawable resources.
     *
     * - **pairs**: [ImSqMBag,ImSqErrRecovery]
     */
    sealed interface IllustrationsSquareMedium : Asset {
        /**
         * A when over this group covers only these two members. They are distinct types from the
         * other groups, even where names look alike.
         */
        data object ImSqMBag : IllustrationsSquareMedium {
            override val resourceId: Int = R.drawable.im_sq_m_bag
            override val name: String = "im_sq_m_bag"
            override fun toString(): String = "ImSqMBag"
        }

        data object ImSqErrRecovery : IllustrationsSquareMedium {
            override val resourceId: Int = R.drawable.im_sq_err_recovery
            override val name: String = "im_sq_err_recovery"
            override fun toString(): String = "ImSqErrRecovery"
        }
    }

}
