package com.ralnotra.gmal.design_assets

public class Assets {
    /**
     * Sealed, so a `when` over MainOutlined without an else branch must list every object below,
     * and adding an icon makes such a `when` fail to compile until it is handled.
     */
    public sealed interface MainOutlined : Asset {
        /**
         * Each data object is a singleton, so == and identity agree; its toString() yields the
         * object name, such as IcChatDefault32, not the `name` property.
         */
        public data object IcChatDefault32 : MainOutlined {
            /**
             * R ids are assigned at build time and may change between builds, while the `name`
             * literal stays fixed.
             */
            public override val resourceId: Int = R.drawable.ic_chat_default_32
            /**
             * Must equal the drawable's resource entry name, so renaming the file means changing
             * both lines together.
             */
            public override val name: String = "ic_chat_default_32"
        }

        public data object IcDealsDefault32 : MainOutlined {
            public override val resourceId: Int = R.drawable.ic_deals_default_32
            public override val name: String = "ic_deals_default_32"
        }

        public data object IcDeliveryDefault32 : MainOutlined {
            public override val resourceId: Int = R.drawable.ic_delivery_default_32
            public override val name: String = "ic_delivery_default_32"
        }

        public data object IcDiscoverDefault32 : MainOutlined {
            public override val resourceId: Int = R.drawable.ic_discover_default_32
            public override val name: String = "ic_discover_default_32"
        }

        public data object IcEmailDefault32 : MainOutlined {
            public override val resourceId: Int = R.drawable.ic_email_default_32
            public override val name: String = "ic_email_default_32"
        }

        public data object IcFavoriteDefault32 : MainOutlined {
            public override val resourceId: Int = R.drawable.ic_favorite_default_32
            public override val name: String = "ic_favorite_default_32"
        }

        public data object IcFoodDefault32 : MainOutlined {
            public override val resourceId: Int = R.drawable.ic_food_default_32
            public override val name: String = "ic_food_default_32"
        }

        public data object IcFoodPreferenceDefault32 : MainOutlined {
            public override val resourceId: Int = R.drawable.ic_food_preference_default_32
            public override val name: String = "ic_food_preference_default_32"
        }

        public data object IcFootballDefault32 : MainOutlined {
            public override val resourceId: Int = R.drawable.ic_football_default_32
            public override val name: String = "ic_football_default_32"
        }

        public data object IcFriesDefault32 : MainOutlined {
            public override val resourceId: Int = R.drawable.ic_fries_default_32
            public override val name: String = "ic_fries_default_32"
        }

        public data object IcGenericDefault32 : MainOutlined {
            public override val resourceId: Int = R.drawable.ic_generic_default_32
            public override val name: String = "ic_generic_default_32"
        }

        public data object IcGiftCardDefault32 : MainOutlined {
            public override val resourceId: Int = R.drawable.ic_gift_card_default_32
            public override val name: String = "ic_gift_card_default_32"
        }

        public data object IcInformationDefault32 : MainOutlined {
            public override val resourceId: Int = R.drawable.ic_information_default_32
            public override val name: String = "ic_information_default_32"
        }

        public data object IcInvoiceDefault32 : MainOutlined {
            public override val resourceId: Int = R.drawable.ic_invoice_default_32
            public override val name: String = "ic_invoice_default_32"
        }

        public data object IcLightBulbDefault32 : MainOutlined {
            public override val resourceId: Int = R.drawable.ic_light_bulb_default_32
            public override val name: String = "ic_light_bulb_default_32"
        }
    }
}
