package com.ralnotra.gmao.design_assets

/**
 * Single namespace for asset catalogues. Every entry below is a data object, so it has exactly one
 * instance and equality compares by type.
 */
object Assets  {

    // Logos of vendors and payment providers, each bound to its drawable resource.
    interface VendorIconsComponents : Asset {
        /**
         * The interface is not sealed, so a when over VendorIconsComponents needs an else branch.
         * In every entry, name equals the drawable name behind resourceId, for example "apple_pay"
         * and R.drawable.apple_pay. A new entry must keep the two in step.
         */
        data object ApplePay : VendorIconsComponents {
            override val name: String = "apple_pay"
            override val resourceId: Int = R.drawable.apple_pay

            /**
             * toString gives the PascalCase object name, not name, so the text form is "ApplePay"
             * while the key is "apple_pay". Code that compares strings must pick the right one.
             */
            override fun toString(): String {
                return  "ApplePay"
            }
        }

        data object Apple : VendorIconsComponents {
            override val name: String = "apple"
            override val resourceId: Int = R.drawable.apple

            override fun toString(): String {
                return  "Apple"
            }
        }

        data object Bimpli : VendorIconsComponents {
            override val name: String = "bimpli"
            override val resourceId: Int = R.drawable.bimpli

            override fun toString(): String {
                return  "Bimpli"
            }
        }

        data object ChequesVacancesConnect : VendorIconsComponents {
            override val name: String = "cheques_vacances_connect"
            override val resourceId: Int = R.drawable.cheques_vacances_connect

            override fun toString(): String {
                return  "ChequesVacancesConnect"
            }
        }

        data object Facebook : VendorIconsComponents {
            override val name: String = "facebook"
            override val resourceId: Int = R.drawable.facebook

            override fun toString(): String {
                return  "Facebook"
            }
        }

        data object Google : VendorIconsComponents {
            override val name: String = "google"
            override val resourceId: Int = R.drawable.google

            override fun toString(): String {
                return  "Google"
            }
        }

        data object GoogleMaps : VendorIconsComponents {
            override val name: String = "google_maps"
            override val resourceId: Int = R.drawable.google_maps

            override fun toString(): String {
                return  "GoogleMaps"
            }
        }

        /**
         * The outline variant is its own entry with its own drawable, so it never equals the entry
         * above.
         */
        data object GoogleMapsOutline : VendorIconsComponents {
            override val name: String = "google_maps_outline"
            override val resourceId: Int = R.drawable.google_maps_outline

            override fun toString(): String {
                return  "GoogleMapsOutline"
            }
        }

        data object GooglePay : VendorIconsComponents {
            override val name: String = "google_pay"
            override val resourceId: Int = R.drawable.google_pay

            override fun toString(): String {
                return  "GooglePay"
            }
        }

        data object Paypal : VendorIconsComponents {
            override val name: String = "paypal"
            override val resourceId: Int = R.drawable.paypal

            override fun toString(): String {
                return  "Paypal"
            }
        }

        data object Pluxee : VendorIconsComponents {
            override val name: String = "pluxee"
            override val resourceId: Int = R.drawable.pluxee

            override fun toString(): String {
                return  "Pluxee"
            }
        }

        data object Updejeuner : VendorIconsComponents {
            override val name: String = "updejeuner"
            override val resourceId: Int = R.drawable.updejeuner

            override fun toString(): String {
                return  "Updejeuner"
            }
        }

        data object Venmo : VendorIconsComponents {
            override val name: String = "venmo"
            override val resourceId: Int = R.drawable.venmo

            override fun toString(): String {
                return  "Venmo"
            }
        }

        data object Visa : VendorIconsComponents {
            override val name: String = "visa"
            override val resourceId: Int = R.drawable.visa

            override fun toString(): String {
                return  "Visa"
            }
        }

        data object Mastercard : VendorIconsComponents {
            override val name: String = "mastercard"
            override val resourceId: Int = R.drawable.mastercard

            override fun toString(): String {
                return  "Mastercard"
            }
        }
    }
}
