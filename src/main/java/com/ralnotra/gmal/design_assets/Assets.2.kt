package com.ralnotra.gmal.design_assets

/**
 * Holds the typed handles for drawable design assets, grouped by icon family as nested sealed
 * interfaces.
 */
object Assets {

    /**
     * Being sealed, a `when` over FeelGoodFilled can be exhaustive without an else branch, so
     * adding an object here makes such checks fail to compile until they handle it.
     */
    sealed interface FeelGoodFilled : Asset {
        data object IcPhoneAlt2Filled32 : FeelGoodFilled {
            /**
             * Each name repeats its drawable's resource name exactly, so renaming a drawable means
             * changing both properties together.
             */
            override val name: String = "ic_phone_alt2_filled_32"
            override val resourceId: Int = R.drawable.ic_phone_alt2_filled_32
        }

        /**
         * The data object's toString gives "IcPlayFilled", not the name value, so use name when
         * the resource string is wanted.
         */
        data object IcPlayFilled : FeelGoodFilled {
            override val name: String = "ic_play_filled"
            override val resourceId: Int = R.drawable.ic_play_filled
        }

        data object IcPlaygroundFilled32 : FeelGoodFilled {
            override val name: String = "ic_playground_filled_32"
            override val resourceId: Int = R.drawable.ic_playground_filled_32
        }

        data object IcQrCodeFilled32 : FeelGoodFilled {
            override val name: String = "ic_qr_code_filled_32"
            override val resourceId: Int = R.drawable.ic_qr_code_filled_32
        }

        data object IcRecentsFilled32 : FeelGoodFilled {
            override val name: String = "ic_recents_filled_32"
            override val resourceId: Int = R.drawable.ic_recents_filled_32
        }

        data object IcRecurringFilled32 : FeelGoodFilled {
            override val name: String = "ic_recurring_filled_32"
            override val resourceId: Int = R.drawable.ic_recurring_filled_32
        }

        data object IcRestaurantFilled32 : FeelGoodFilled {
            override val name: String = "ic_restaurant_filled_32"
            override val resourceId: Int = R.drawable.ic_restaurant_filled_32
        }

        data object IcSearchFilled32 : FeelGoodFilled {
            override val name: String = "ic_search_filled_32"
            override val resourceId: Int = R.drawable.ic_search_filled_32
        }

        data object IcShowFilled32 : FeelGoodFilled {
            override val name: String = "ic_show_filled_32"
            override val resourceId: Int = R.drawable.ic_show_filled_32
        }

        data object IcTableServiceFilled32 : FeelGoodFilled {
            override val name: String = "ic_table_service_filled_32"
            override val resourceId: Int = R.drawable.ic_table_service_filled_32
        }

        data object IcTimeFilled32 : FeelGoodFilled {
            override val name: String = "ic_time_filled_32"
            override val resourceId: Int = R.drawable.ic_time_filled_32
        }

        data object IcTransactionsFilled32 : FeelGoodFilled {
            override val name: String = "ic_transactions_filled_32"
            override val resourceId: Int = R.drawable.ic_transactions_filled_32
        }

        data object IcVoiceFilled32 : FeelGoodFilled {
            override val name: String = "ic_voice_filled_32"
            override val resourceId: Int = R.drawable.ic_voice_filled_32
        }

        data object IcWalkThruFilled32 : FeelGoodFilled {
            override val name: String = "ic_walk_thru_filled_32"
            override val resourceId: Int = R.drawable.ic_walk_thru_filled_32
        }
    }

}
