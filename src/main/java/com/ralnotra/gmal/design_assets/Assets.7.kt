package com.ralnotra.gmal.design_assets

/**
 * Holder for asset groups only; the nested types are reached as Assets.Flags.FlagFr and so on.
 */
class Assets {

    /**
     * Private, so the holder is never instantiated.
     */
    private constructor()

	/**
	 * Sealed, so a when over Flags with no else branch must list every object below. Adding a flag
	 * makes such whens fail to compile until they handle it.
	 */
	sealed interface Flags: Asset {
        // Each flag pairs a drawable with a name equal to that drawable's resource name, e.g.
        // flag_fm for R.drawable.flag_fm. Keep both in step when adding one. The data object's
        // toString gives "FlagFm", not this name.
        data object FlagFm: Flags {
            /**
             * The resource id is read once, when the object is first used; the getter below
             * returns that stored value.
             */
            private val flagFmDrawable: Int = R.drawable.flag_fm
            override val resourceId: Int get() = flagFmDrawable
            override val name: String get() = "flag_fm"
        }

        data object FlagFo: Flags {
            private val flagFoDrawable: Int = R.drawable.flag_fo
            override val resourceId: Int get() = flagFoDrawable
            override val name: String get() = "flag_fo"
        }

        data object FlagFr: Flags {
            private val flagFrDrawable: Int = R.drawable.flag_fr
            override val resourceId: Int get() = flagFrDrawable
            override val name: String get() = "flag_fr"
        }

        data object FlagGa: Flags {
            private val flagGaDrawable: Int = R.drawable.flag_ga
            override val resourceId: Int get() = flagGaDrawable
            override val name: String get() = "flag_ga"
        }

        data object FlagGb: Flags {
            private val flagGbDrawable: Int = R.drawable.flag_gb
            override val resourceId: Int get() = flagGbDrawable
            override val name: String get() = "flag_gb"
        }

        data object FlagGd: Flags {
            private val flagGdDrawable: Int = R.drawable.flag_gd
            override val resourceId: Int get() = flagGdDrawable
            override val name: String get() = "flag_gd"
        }

        data object FlagGe: Flags {
            private val flagGeDrawable: Int = R.drawable.flag_ge
            override val resourceId: Int get() = flagGeDrawable
            override val name: String get() = "flag_ge"
        }

        data object FlagGf: Flags {
            private val flagGfDrawable: Int = R.drawable.flag_gf
            override val resourceId: Int get() = flagGfDrawable
            override val name: String get() = "flag_gf"
        }

        data object FlagGg: Flags {
            private val flagGgDrawable: Int = R.drawable.flag_gg
            override val resourceId: Int get() = flagGgDrawable
            override val name: String get() = "flag_gg"
        }

        data object FlagGh: Flags {
            private val flagGhDrawable: Int = R.drawable.flag_gh
            override val resourceId: Int get() = flagGhDrawable
            override val name: String get() = "flag_gh"
        }

        data object FlagGi: Flags {
            private val flagGiDrawable: Int = R.drawable.flag_gi
            override val resourceId: Int get() = flagGiDrawable
            override val name: String get() = "flag_gi"
        }

        data object FlagGl: Flags {
            private val flagGlDrawable: Int = R.drawable.flag_gl
            override val resourceId: Int get() = flagGlDrawable
            override val name: String get() = "flag_gl"
        }

        data object FlagGm: Flags {
            private val flagGmDrawable: Int = R.drawable.flag_gm
            override val resourceId: Int get() = flagGmDrawable
            override val name: String get() = "flag_gm"
        }

        data object FlagGn: Flags {
            private val flagGnDrawable: Int = R.drawable.flag_gn
            override val resourceId: Int get() = flagGnDrawable
            override val name: String get() = "flag_gn"
        }

        data object FlagGp: Flags {
            private val flagGpDrawable: Int = R.drawable.flag_gp
            override val resourceId: Int get() = flagGpDrawable
            override val name: String get() = "flag_gp"
        }

        data object FlagGq: Flags {
            private val flagGqDrawable: Int = R.drawable.flag_gq
            override val resourceId: Int get() = flagGqDrawable
            override val name: String get() = "flag_gq"
        }
	}
}
