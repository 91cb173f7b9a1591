package com.ralnotra.gmal.design_assets

// Design asset catalogue. Flags groups the flag drawables; each flag is a data object that
// gives its name and resource id and uses the icon, image and painter helpers of Asset.
class Assets {
    /**
     * Each member is a data object, so there is one instance per flag, and its toString gives the
     * object name such as "FlagAr", not the name property. Code that needs the drawable's name
     * should read name.
     */
    interface Flags : Asset {

        /**
         * ### `R drawable flag_ar`
         */
        data object FlagAr : Flags {
            /**
             * The id is read once, when the object is first used, and kept for the object's
             * lifetime.
             */
            override val resourceId: Int = R.drawable.flag_ar
            /**
             * name repeats the drawable's entry name from resourceId, here "flag_ar" for
             * R.drawable.flag_ar. Nothing ties the two together, so renaming a drawable means
             * changing both lines in that object.
             */
            override val name: String
                get() = "flag_ar"
        }

        /**
         * ### `R drawable flag_as`
         */
        data object FlagAs : Flags {
            /**
             * Every object below follows the same pairing of id and matching name string. A new
             * flag should keep that pairing.
             */
            override val resourceId: Int = R.drawable.flag_as
            override val name: String
                get() = "flag_as"
        }

        /**
         * ### `R drawable flag_at`
         */
        data object FlagAt : Flags {
            override val resourceId: Int = R.drawable.flag_at
            override val name: String
                get() = "flag_at"
        }

        /**
         * ### `R drawable flag_au`
         */
        data object FlagAu : Flags {
            override val resourceId: Int = R.drawable.flag_au
            override val name: String
                get() = "flag_au"
        }

        /**
         * ### `R drawable flag_aw`
         */
        data object FlagAw : Flags {
            override val resourceId: Int = R.drawable.flag_aw
            override val name: String
                get() = "flag_aw"
        }

        /**
         * ### `R drawable flag_ax`
         */
        data object FlagAx : Flags {
            override val resourceId: Int = R.drawable.flag_ax
            override val name: String
                get() = "flag_ax"
        }

        /**
         * ### `R drawable flag_az`
         */
        data object FlagAz : Flags {
            override val resourceId: Int = R.drawable.flag_az
            override val name: String
                get() = "flag_az"
        }

        /**
         * ### `R drawable flag_ba`
         */
        data object FlagBa : Flags {
            override val resourceId: Int = R.drawable.flag_ba
            override val name: String
                get() = "flag_ba"
        }

        /**
         * ### `R drawable flag_bb`
         */
        data object FlagBb : Flags {
            override val resourceId: Int = R.drawable.flag_bb
            override val name: String
                get() = "flag_bb"
        }

        /**
         * ### `R drawable flag_bd`
         */
        data object FlagBd : Flags {
            override val resourceId: Int = R.drawable.flag_bd
            override val name: String
                get() = "flag_bd"
        }

        /**
         * ### `R drawable flag_be`
         */
        data object FlagBe : Flags {
            override val resourceId: Int = R.drawable.flag_be
            override val name: String
                get() = "flag_be"
        }

        /**
         * ### `R drawable flag_bf`
         */
        data object FlagBf : Flags {
            override val resourceId: Int = R.drawable.flag_bf
            override val name: String
                get() = "flag_bf"
        }

        /**
         * ### `R drawable flag_bg`
         */
        data object FlagBg : Flags {
            override val resourceId: Int = R.drawable.flag_bg
            override val name: String
                get() = "flag_bg"
        }

        /**
         * ### `R drawable flag_bh`
         */
        data object FlagBh : Flags {
            override val resourceId: Int = R.drawable.flag_bh
            override val name: String
                get() = "flag_bh"
        }

        /**
         * ### `R drawable flag_bi`
         */
        data object FlagBi : Flags {
            override val resourceId: Int = R.drawable.flag_bi
            override val name: String
                get() = "flag_bi"
        }

        /**
         * ### `R drawable flag_bj`
         */
        data object FlagBj : Flags {
            override val resourceId: Int = R.drawable.flag_bj
            override val name: String
                get() = "flag_bj"
        }
    }
}
