package com.ralnotra.gmal.design_assets

class Assets {
    /**
     * Sealed, so a `when` over Flags is exhaustive. Adding a flag object makes every such `when`
     * without an else branch fail to compile until it handles the new case.
     */
    sealed interface Flags: Asset {
        data object FlagBl : Flags {
            /**
             * Each name matches the drawable resource it points to, as "flag_bl" does
             * R.drawable.flag_bl. Renaming one side alone breaks that match.
             */
            override val name: String
                get() = "flag_bl"
            /**
             * A getter rather than a stored value, so drawableId is read at call time. A backing
             * field initialized here would run before drawableId, declared below, and would hold
             * 0.
             */
            override val resourceId: Int
                get() = drawableId

            /**
             * Public alongside resourceId. Both always return the same id.
             */
            val drawableId = R.drawable.flag_bl
        }
        data object FlagBm : Flags {

            override val name: String
                get() = "flag_bm"
            override val resourceId: Int
                get() = drawableId

            val drawableId = R.drawable.flag_bm
        }
        data object FlagBn : Flags {
            override val name: String
                get() = "flag_bn"
            override val resourceId: Int
                get() = drawableId

            val drawableId = R.drawable.flag_bn
        }
        data object FlagBo : Flags {
            override val name: String
                get() = "flag_bo"
            override val resourceId: Int
                get() = drawableId

            val drawableId = R.drawable.flag_bo
        }
        data object FlagBq : Flags {

            override val name: String
                get() = "flag_bq"
            override val resourceId: Int
                get() = drawableId

            val drawableId = R.drawable.flag_bq
        }
        data object FlagBr : Flags {
            override val name: String
                get() = "flag_br"
            override val resourceId: Int
                get() = drawableId

            val drawableId = R.drawable.flag_br
        }
        data object FlagBs : Flags {

            override val name: String
                get() = "flag_bs"
            override val resourceId: Int
                get() = drawableId

            val drawableId = R.drawable.flag_bs
        }
        data object FlagBt : Flags {
            override val name: String
                get() = "flag_bt"
            override val resourceId: Int
                get() = drawableId

            val drawableId = R.drawable.flag_bt
        }
        data object FlagBv : Flags {

            override val name: String
                get() = "flag_bv"
            override val resourceId: Int
                get() = drawableId

            val drawableId = R.drawable.flag_bv
        }
        data object FlagBw : Flags {
            override val name: String
                get() = "flag_bw"
            override val resourceId: Int
                get() = drawableId

            val drawableId = R.drawable.flag_bw
        }
        data object FlagBy : Flags {

            override val name: String
                get() = "flag_by"
            override val resourceId: Int
                get() = drawableId

            val drawableId = R.drawable.flag_by
        }
        data object FlagBz : Flags {
            override val name: String
                get() = "flag_bz"
            override val resourceId: Int
                get() = drawableId

            val drawableId = R.drawable.flag_bz
        }
        /**
         * Same pattern as the flags above: name, resourceId through the getter, then drawableId.
         */
        data object FlagCa : Flags {

            override val name: String
                get() = "flag_ca"

            override val resourceId: Int
                get() = drawableId

            val drawableId = R.drawable.flag_ca
        }
        data object FlagCc : Flags {
            override val name: String
                get() = "flag_cc"
            override val resourceId: Int
                get() = drawableId

            val drawableId = R.drawable.flag_cc
        }
        data object FlagCd : Flags {

            override val name: String
                get() = "flag_cd"
            override val resourceId: Int
                get() = drawableId

            val drawableId = R.drawable.flag_cd
        }
        data object FlagCf : Flags {
            override val name: String
                get() = "flag_cf"
            override val resourceId: Int
                get() = drawableId

            val drawableId = R.drawable.flag_cf
        }
    }
}
