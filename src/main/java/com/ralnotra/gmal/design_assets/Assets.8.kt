package com.ralnotra.gmal.design_assets

/**
 * Type-safe access to the design asset drawables, grouped by category.
 *
 * Use these categories to navigate the assets.
 */
class Assets {
    /**
     * Country flag drawables.
     */
    interface Flags: Asset {
        /**
         * Each flag is a data object, so equality is by identity and toString() returns the
         * object's own name, e.g. "FlagGr", not the name property below.
         */
        public data object FlagGr : Flags {
            /**
             * The id is read once when the object is first initialised, and getResourceId() then
             * always returns that same value.
             */
            private val drawableId = com.ralnotra.gmal.design_assets.R.drawable.flag_gr

            override fun getResourceId(): Int = drawableId
            /**
             * Keep this string equal to the drawable entry referenced above, e.g. "flag_gr" for
             * R.drawable.flag_gr. Nothing ties the two together, so renaming the drawable means
             * changing this string by hand.
             */
            override val name: String = "flag_gr"
        }
        /**
         * Every entry follows one pattern: the object name is the resource name in PascalCase,
         * e.g. flag_gs becomes FlagGs. Entries are kept in alphabetical order of that code.
         */
        public data object FlagGs : Flags {
            private val drawableId = com.ralnotra.gmal.design_assets.R.drawable.flag_gs

            override fun getResourceId(): Int = drawableId
            override val name: String = "flag_gs"
        }
        public data object FlagGt : Flags {
            private val drawableId = com.ralnotra.gmal.design_assets.R.drawable.flag_gt

            override fun getResourceId(): Int = drawableId
            override val name: String = "flag_gt"
        }
        public data object FlagGu : Flags {
            private val drawableId = com.ralnotra.gmal.design_assets.R.drawable.flag_gu

            override fun getResourceId(): Int = drawableId
            override val name: String = "flag_gu"
        }
        public data object FlagGw : Flags {
            private val drawableId = com.ralnotra.gmal.design_assets.R.drawable.flag_gw

            override fun getResourceId(): Int = drawableId
            override val name: String = "flag_gw"
        }
        public data object FlagGy : Flags {
            private val drawableId = com.ralnotra.gmal.design_assets.R.drawable.flag_gy

            override fun getResourceId(): Int = drawableId
            override val name: String = "flag_gy"
        }
        public data object FlagHk : Flags {
            private val drawableId = com.ralnotra.gmal.design_assets.R.drawable.flag_hk

            override fun getResourceId(): Int = drawableId
            override val name: String = "flag_hk"
        }
        public data object FlagHm : Flags {
            private val drawableId = com.ralnotra.gmal.design_assets.R.drawable.flag_hm

            override fun getResourceId(): Int = drawableId
            override val name: String = "flag_hm"
        }
        public data object FlagHn : Flags {
            private val drawableId = com.ralnotra.gmal.design_assets.R.drawable.flag_hn

            override fun getResourceId(): Int = drawableId
            override val name: String = "flag_hn"
        }
        public data object FlagHr : Flags {
            private val drawableId = com.ralnotra.gmal.design_assets.R.drawable.flag_hr

            override fun getResourceId(): Int = drawableId
            override val name: String = "flag_hr"
        }
        public data object FlagHt : Flags {
            private val drawableId = com.ralnotra.gmal.design_assets.R.drawable.flag_ht

            override fun getResourceId(): Int = drawableId
            override val name: String = "flag_ht"
        }
        public data object FlagHu : Flags {
            private val drawableId = com.ralnotra.gmal.design_assets.R.drawable.flag_hu

            override fun getResourceId(): Int = drawableId
            override val name: String = "flag_hu"
        }
        public data object FlagId : Flags {
            private val drawableId = com.ralnotra.gmal.design_assets.R.drawable.flag_id

            override fun getResourceId(): Int = drawableId
            override val name: String = "flag_id"
        }
        public data object FlagIe : Flags {
            private val drawableId = com.ralnotra.gmal.design_assets.R.drawable.flag_ie

            override fun getResourceId(): Int = drawableId
            override val name: String = "flag_ie"
        }
        public data object FlagIl : Flags {
            private val drawableId = com.ralnotra.gmal.design_assets.R.drawable.flag_il

            override fun getResourceId(): Int = drawableId
            override val name: String = "flag_il"
        }
        public data object FlagIm : Flags {
            private val drawableId = com.ralnotra.gmal.design_assets.R.drawable.flag_im

            override fun getResourceId(): Int = drawableId
            override val name: String = "flag_im"
        }
    }
}
