package com.ralnotra.gmal.design_assets

/**
 * MagicNumber covers the literal hash codes below; "unused" covers entries nothing references yet.
 */
@Suppress("unused", "MagicNumber", "USELESS_CAST")
class Assets {

    /**
     * Sealed, so every MainFilled is declared here and a `when` over it can be exhaustive without
     * an else branch. Adding an entry breaks any such `when` until it handles the new case.
     */
    sealed interface MainFilled : Asset {

        /**
         * Each entry follows the same pattern: name matches the drawable file name, resourceId
         * points at it, and equals, hashCode and toString are fixed per type.
         */
        object IcInformationFilled32 : MainFilled {

            /**
             * Prefer this string over resourceId as a persisted or logged key. Android resource
             * IDs can change between builds, but the name stays tied to the file.
             */
            override val name: String = "ic_information_filled_32"

            /**
             * Valid only in the process that loaded this R class. Don't store it across app
             * updates.
             */
            override val resourceId: Int = R.drawable.ic_information_filled_32

            /**
             * A fixed literal keeps the hash the same on every run, unlike the default identity
             * hash. It must differ from the other entries' values to avoid collisions in hashed
             * collections.
             */
            override fun hashCode(): Int = 1776930456

            /**
             * Matches any instance of this type, not only the same reference. That keeps equality
             * consistent with the constant hashCode above.
             */
            override fun equals(other: Any?): Boolean = this === other || other is IcInformationFilled32

            /**
             * Returns the Kotlin object name, not the resource name. Use `name` when the file name
             * is needed.
             */
            override fun toString(): String = "IcInformationFilled32"
        }

        object IcInvoiceFilled32 : MainFilled {

            override val name: String = "ic_invoice_filled_32"

            override val resourceId: Int = R.drawable.ic_invoice_filled_32

            override fun hashCode(): Int = -1473328871

            override fun equals(other: Any?): Boolean = this === other || other is IcInvoiceFilled32

            override fun toString(): String = "IcInvoiceFilled32"
        }

        object IcLightBulbFilled32 : MainFilled {

            override val name: String = "ic_light_bulb_filled_32"

            override val resourceId: Int = R.drawable.ic_light_bulb_filled_32

            override fun hashCode(): Int = 943856747

            override fun equals(other: Any?): Boolean = this === other || other is IcLightBulbFilled32

            override fun toString(): String = "IcLightBulbFilled32"
        }

        object IcLightOffBulbFilled32 : MainFilled {

            override val name: String = "ic_light_off_bulb_filled_32"

            override val resourceId: Int = R.drawable.ic_light_off_bulb_filled_32

            override fun hashCode(): Int = 2105772504

            override fun equals(other: Any?): Boolean = this === other || other is IcLightOffBulbFilled32

            override fun toString(): String = "IcLightOffBulbFilled32"
        }

        object IcLocationFilled32 : MainFilled {

            override val name: String = "ic_location_filled_32"

            override val resourceId: Int = R.drawable.ic_location_filled_32

            override fun hashCode(): Int = 1125193707

            override fun equals(other: Any?): Boolean = this === other || other is IcLocationFilled32

            override fun toString(): String = "IcLocationFilled32"
        }

        object IcLogoFilled32 : MainFilled {

            override val name: String = "ic_logo_filled_32"

            override val resourceId: Int = R.drawable.ic_logo_filled_32

            override fun hashCode(): Int = 1170741857

            override fun equals(other: Any?): Boolean = this === other || other is IcLogoFilled32

            override fun toString(): String = "IcLogoFilled32"
        }

        object IcMcdeliveryFilled32 : MainFilled {

            override val name: String = "ic_mcdelivery_filled_32"

            override val resourceId: Int = R.drawable.ic_mcdelivery_filled_32

            override fun hashCode(): Int = 921298304

            override fun equals(other: Any?): Boolean = this === other || other is IcMcdeliveryFilled32

            override fun toString(): String = "IcMcdeliveryFilled32"
        }

        object IcMessageFilled32 : MainFilled {

            override val name: String = "ic_message_filled_32"

            override val resourceId: Int = R.drawable.ic_message_filled_32

            override fun hashCode(): Int = -1676801037

            override fun equals(other: Any?): Boolean = this === other || other is IcMessageFilled32

            override fun toString(): String = "IcMessageFilled32"
        }

        object IcMopFilled32 : MainFilled {

            override val name: String = "ic_mop_filled_32"

            override val resourceId: Int = R.drawable.ic_mop_filled_32

            override fun hashCode(): Int = 2073442682

            override fun equals(other: Any?): Boolean = this === other || other is IcMopFilled32

            override fun toString(): String = "IcMopFilled32"
        }

        object IcMoreFilled32 : MainFilled {

            override val name: String = "ic_more_filled_32"

            override val resourceId: Int = R.drawable.ic_more_filled_32

            override fun hashCode(): Int = 32851467

            override fun equals(other: Any?): Boolean = this === other || other is IcMoreFilled32

            override fun toString(): String = "IcMoreFilled32"
        }

        object IcMusicFilled32 : MainFilled {

            override val name: String = "ic_music_filled_32"

            override val resourceId: Int = R.drawable.ic_music_filled_32

            override fun hashCode(): Int = -896507183

            override fun equals(other: Any?): Boolean = this === other || other is IcMusicFilled32

            override fun toString(): String = "IcMusicFilled32"
        }

        object IcMymcdonaldsDealsFilled32 : MainFilled {

            override val name: String = "ic_mymcdonalds_deals_filled_32"

            override val resourceId: Int = R.drawable.ic_mymcdonalds_deals_filled_32

            override fun hashCode(): Int = 1616274242

            override fun equals(other: Any?): Boolean = this === other || other is IcMymcdonaldsDealsFilled32

            override fun toString(): String = "IcMymcdonaldsDealsFilled32"
        }

        object IcNutritionFilled32 : MainFilled {

            override val name: String = "ic_nutrition_filled_32"

            override val resourceId: Int = R.drawable.ic_nutrition_filled_32

            override fun hashCode(): Int = -442191932

            override fun equals(other: Any?): Boolean = this === other || other is IcNutritionFilled32

            override fun toString(): String = "IcNutritionFilled32"
        }

        object IcPartyFilled32 : MainFilled {

            override val name: String = "ic_party_filled_32"

            override val resourceId: Int = R.drawable.ic_party_filled_32

            override fun hashCode(): Int = -1537393006

            override fun equals(other: Any?): Boolean = this === other || other is IcPartyFilled32

            override fun toString(): String = "IcPartyFilled32"
        }

        object IcPhoneFilled32 : MainFilled {

            override val name: String = "ic_phone_filled_32"

            override val resourceId: Int = R.drawable.ic_phone_filled_32

            override fun hashCode(): Int = -864462566

            override fun equals(other: Any?): Boolean = this === other || other is IcPhoneFilled32

            override fun toString(): String = "IcPhoneFilled32"
        }

    }
}
