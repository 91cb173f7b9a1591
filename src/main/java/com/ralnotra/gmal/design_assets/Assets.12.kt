package com.ralnotra.gmal.design_assets

/**
 * Holds no state; it only groups the nested asset families, so callers refer to them as
 * Assets.IlllusrationsSquareSmall.ImSqSBag and so on.
 */
class Assets {

    // Square small illustration assets; each gives its name, drawable resource id and string form.
    sealed interface IlllusrationsSquareSmall : Asset {

        /**
         * Because the parent interface is sealed, a when over these objects can be exhaustive, and
         * adding a new object makes every such when handle it.
         */
        data object ImSqSBag : IlllusrationsSquareSmall {
            /**
             * The string matches the drawable's file name, which is also the R.drawable field
             * name, so renaming the image means updating both this string and the resourceId
             * reference.
             */
            override val name: String
                get() = "im_sq_s_bag"

            /**
             * Android generates this id at build time and it can change between builds, so store
             * or send the name rather than this number.
             */
            override val resourceId: Int
                get() = R.drawable.im_sq_s_bag

            /**
             * This returns the Kotlin object name, "ImSqSBag", not the resource name "im_sq_s_bag"
             * from name; logging and lookups must use the one they expect.
             */
            override fun toString(): String {
                return "ImSqSBag"
            }
        }

        /**
         * Each entry follows the same three-member pattern, and name and resourceId must point at
         * the same drawable.
         */
        data object IlSqSTimeout : IlllusrationsSquareSmall {
            override val name: String
                get() = "il_sq_s_timeout"

            override val resourceId: Int
                get() = R.drawable.il_sq_s_timeout

            override fun toString(): String {
                return "IlSqSTimeout"
            }
        }

        data object ImSqDeliveryScheduledInactive :
            IlllusrationsSquareSmall {
            override val name: String
                get() = "im_sq_delivery_scheduled_inactive"

            override val resourceId: Int
                get() = R.drawable.im_sq_delivery_scheduled_inactive

            override fun toString(): String {
                return "ImSqDeliveryScheduledInactive"
            }
        }

        data object ImSqSBagFull : IlllusrationsSquareSmall {
            override val name: String
                get() = "im_sq_s_bag_full"

            override val resourceId: Int
                get() = R.drawable.im_sq_s_bag_full

            override fun toString(): String {
                return "ImSqSBagFull"
            }
        }

        data object ImSqSBagInactive : IlllusrationsSquareSmall {
            override val name: String
                get() = "im_sq_s_bag_inactive"

            override val resourceId: Int
                get() = R.drawable.im_sq_s_bag_inactive

            override fun toString(): String {
                return "ImSqSBagInactive"
            }
        }

        data object ImSqSCounter : IlllusrationsSquareSmall {
            override val name: String
                get() = "im_sq_s_counter"

            override val resourceId: Int
                get() = R.drawable.im_sq_s_counter

            override fun toString(): String {
                return "ImSqSCounter"
            }
        }

        data object ImSqSCounterInactive : IlllusrationsSquareSmall {
            override val name: String
                get() = "im_sq_s_counter_inactive"

            override val resourceId: Int
                get() = R.drawable.im_sq_s_counter_inactive

            override fun toString(): String {
                return "ImSqSCounterInactive"
            }
        }

        data object ImSqCurbside : IlllusrationsSquareSmall {
            override val name: String
                get() = "im_sq_curbside"

            override val resourceId: Int
                get() = R.drawable.im_sq_curbside

            override fun toString(): String {
                return "ImSqCurbside"
            }
        }

        data object ImSqSCurbsideInactive : IlllusrationsSquareSmall {
            override val name: String
                get() = "im_sq_s_curbside_inactive"

            override val resourceId: Int
                get() = R.drawable.im_sq_s_curbside_inactive

            override fun toString(): String {
                return "ImSqSCurbsideInactive"
            }
        }

        data object ImSqSDaypartBreakfast :
            IlllusrationsSquareSmall {
            override val name: String
                get() = "im_sq_s_daypart_breakfast"

            override val resourceId: Int
                get() = R.drawable.im_sq_s_daypart_breakfast

            override fun toString(): String {
                return "ImSqSDaypartBreakfast"
            }
        }

        data object ImSqSDaypartBreakfastInactive :
            IlllusrationsSquareSmall {
            override val name: String
                get() = "im_sq_s_daypart_breakfast_inactive"

            override val resourceId: Int
                get() = R.drawable.im_sq_s_daypart_breakfast_inactive

            override fun toString(): String {
                return "ImSqSDaypartBreakfastInactive"
            }
        }

        data object ImSqSDaypartLunch : IlllusrationsSquareSmall {
            override val name: String
                get() = "im_sq_s_daypart_lunch"

            override val resourceId: Int
                get() = R.drawable.im_sq_s_daypart_lunch

            override fun toString(): String {
                return "ImSqSDaypartLunch"
            }
        }

        data object ImSqSDaypartNight : IlllusrationsSquareSmall {
            override val name: String
                get() = "im_sq_s_daypart_night"

            override val resourceId: Int
                get() = R.drawable.im_sq_s_daypart_night

            override fun toString(): String {
                return "ImSqSDaypartNight"
            }
        }

        data object ImSqSDaypartNightInactive :
            IlllusrationsSquareSmall {
            override val name: String
                get() = "im_sq_s_daypart_night_inactive"

            override val resourceId: Int
                get() = R.drawable.im_sq_s_daypart_night_inactive

            override fun toString(): String {
                return "ImSqSDaypartNightInactive"
            }
        }

    }

}
