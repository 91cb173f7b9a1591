package com.ralnotra.gmal.design_assets

object Assets {

    /**
     * Flags is a plain interface, not sealed, so a when over Flags needs an else branch. Each flag
     * is a data object: one instance, equal only to itself, and toString gives the object name
     * such as "FlagMt", not the name property.
     */
    interface Flags : Asset {

        /**
         * Each entry repeats its drawable's resource name in name. Nothing here ties the two
         * together, so renaming or adding a drawable means updating both values by hand.
         */
        data object FlagMt : Flags {
            /**
             * Lowercase with an underscore, matching the R.drawable field on the next line.
             */
            override val name: String = "flag_mt"
            override val resourceId: Int = R.drawable.flag_mt
        }

        data object FlagMu : Flags {
            override val name: String = "flag_mu"
            override val resourceId: Int = R.drawable.flag_mu
        }

        data object FlagMv : Flags {
            override val name: String = "flag_mv"
            override val resourceId: Int = R.drawable.flag_mv
        }

        data object FlagMw : Flags {
            override val name: String = "flag_mw"
            override val resourceId: Int = R.drawable.flag_mw
        }

        data object FlagMx : Flags {
            override val name: String = "flag_mx"
            override val resourceId: Int = R.drawable.flag_mx
        }

        data object FlagMy : Flags {
            override val name: String = "flag_my"
            override val resourceId: Int = R.drawable.flag_my
        }

        data object FlagMz : Flags {
            override val name: String = "flag_mz"
            override val resourceId: Int = R.drawable.flag_mz
        }

        data object FlagNa : Flags {
            override val name: String = "flag_na"
            override val resourceId: Int = R.drawable.flag_na
        }

        data object FlagNc : Flags {
            override val name: String = "flag_nc"
            override val resourceId: Int = R.drawable.flag_nc
        }

        data object FlagNe : Flags {
            override val name: String = "flag_ne"
            override val resourceId: Int = R.drawable.flag_ne
        }

        data object FlagNf : Flags {
            override val name: String = "flag_nf"
            override val resourceId: Int = R.drawable.flag_nf
        }

        data object FlagNg : Flags {
            override val name: String = "flag_ng"
            override val resourceId: Int = R.drawable.flag_ng
        }

        data object FlagNi : Flags {
            override val name: String = "flag_ni"
            override val resourceId: Int = R.drawable.flag_ni
        }

        data object FlagNl : Flags {
            override val name: String = "flag_nl"
            override val resourceId: Int = R.drawable.flag_nl
        }

        data object FlagNo : Flags {
            override val name: String = "flag_no"
            override val resourceId: Int = R.drawable.flag_no
        }

        data object FlagNp : Flags {
            override val name: String = "flag_np"
            override val resourceId: Int = R.drawable.flag_np
        }
    }
}
