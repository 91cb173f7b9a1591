package com.ralnotra.gmal.design_assets

/**
 * This silences warnings about long lines and about objects that nothing references.
 */
@Suppress("MaxLineLength", "unused")
object Assets {

    /**
     * Sealed, so a `when` over these subtypes is exhaustive, and any object added here must be
     * handled by every such `when`.
     */
    public sealed interface IllustrationsSquareMedium : Asset {
        /**
         * As a data object, its toString is the plain object name, and equality holds only for
         * this single instance.
         */
        public data object ImSquareLocalDealsC : IllustrationsSquareMedium {
            private val drawableId: Int = R.drawable.im_square_local_deals_c

            /**
             * The string matches the R.drawable field name exactly, as in every object here, so
             * rename both together or they point at different drawables.
             */
            override val name: String = "im_square_local_deals_c"

            /**
             * This always returns the id stored when the object was initialised, so every read
             * gives the same int.
             */
            override val resourceId: Int
                get() = drawableId
        }

        public data object ImSqMPodTableServiceSingles : IllustrationsSquareMedium {
            private val drawableId: Int = R.drawable.im_sq_m_pod_table_service_singles

            override val name: String = "im_sq_m_pod_table_service_singles"

            override val resourceId: Int
                get() = drawableId
        }

        public data object ImSqMReward : IllustrationsSquareMedium {
            private val drawableId: Int = R.drawable.im_sq_m_reward

            override val name: String = "im_sq_m_reward"

            override val resourceId: Int
                get() = drawableId
        }

        public data object ImSqMPoints : IllustrationsSquareMedium {
            private val drawableId: Int = R.drawable.im_sq_m_points

            override val name: String = "im_sq_m_points"

            override val resourceId: Int
                get() = drawableId
        }

        public data object ImSqMSupport : IllustrationsSquareMedium {
            private val drawableId: Int = R.drawable.im_sq_m_support

            override val name: String = "im_sq_m_support"

            override val resourceId: Int
                get() = drawableId
        }
    }

    /**
     * Most drawables here come in pairs, a base and a Disabled or Closed variant, each pair being
     * two separate objects.
     */
    public sealed interface IllustrationsSquarePodTypeCurrent : Asset {
        public data object ImMopPodCounter72Current : IllustrationsSquarePodTypeCurrent {
            private val drawableId: Int = R.drawable.im_mop_pod_counter_72_current

            override val name: String = "im_mop_pod_counter_72_current"

            override val resourceId: Int
                get() = drawableId
        }

        public data object ImMopPodCounter72DisabledCurrent : IllustrationsSquarePodTypeCurrent {
            private val drawableId: Int = R.drawable.im_mop_pod_counter_72_disabled_current

            override val name: String = "im_mop_pod_counter_72_disabled_current"

            override val resourceId: Int
                get() = drawableId
        }

        public data object ImMopPodCounterFamily : IllustrationsSquarePodTypeCurrent {
            private val drawableId: Int = R.drawable.im_mop_pod_counter_family

            override val name: String = "im_mop_pod_counter_family"

            override val resourceId: Int
                get() = drawableId
        }

        public data object ImMopPodCounterFamilyClosed : IllustrationsSquarePodTypeCurrent {
            private val drawableId: Int = R.drawable.im_mop_pod_counter_family_closed

            override val name: String = "im_mop_pod_counter_family_closed"

            override val resourceId: Int
                get() = drawableId
        }

        public data object ImMopPodCounterSingles : IllustrationsSquarePodTypeCurrent {
            private val drawableId: Int = R.drawable.im_mop_pod_counter_singles

            override val name: String = "im_mop_pod_counter_singles"

            override val resourceId: Int
                get() = drawableId
        }

        public data object ImMopPodCounterSinglesClosed : IllustrationsSquarePodTypeCurrent {
            private val drawableId: Int = R.drawable.im_mop_pod_counter_singles_closed

            override val name: String = "im_mop_pod_counter_singles_closed"

            override val resourceId: Int
                get() = drawableId
        }

        public data object ImMopPodCurbside72Current : IllustrationsSquarePodTypeCurrent {
            private val drawableId: Int = R.drawable.im_mop_pod_curbside_72_current

            override val name: String = "im_mop_pod_curbside_72_current"

            override val resourceId: Int
                get() = drawableId
        }

        public data object ImMopPodCurbside72DisabledCurrent : IllustrationsSquarePodTypeCurrent {
            private val drawableId: Int = R.drawable.im_mop_pod_curbside_72_disabled_current

            override val name: String = "im_mop_pod_curbside_72_disabled_current"

            override val resourceId: Int
                get() = drawableId
        }
    }
}
