package com.ralnotra.gmal.design_assets

/**
 * Assets holds no state and only namespaces the families, e.g.
 * Assets.PointBalance.IcPointBalanceUp16.
 */
class Assets {
    /**
     * Each family is its own interface, so a parameter typed PaymentIcons accepts these icons but
     * not PointBalance ones.
     */
    interface PaymentIcons : Asset {

        /**
         * A data object is a single instance whose toString gives the object name, e.g.
         * "IcPaymentApplePay", not the name property.
         */
        data object IcPaymentApplePay : PaymentIcons {
            /**
             * The name string repeats the drawable's resource entry name by hand. Renaming the
             * file breaks the R reference at compile time, but nothing checks this string, so
             * update both together.
             */
            override val resourceId: Int = R.drawable.ic_payment_apple_pay
            override val name: String = "ic_payment_apple_pay"
        }

        data object IcPaymentCard : PaymentIcons {
            override val resourceId: Int = R.drawable.ic_payment_card
            override val name: String = "ic_payment_card"
        }

        data object IcPaymentCash : PaymentIcons {
            override val resourceId: Int = R.drawable.ic_payment_cash
            override val name: String = "ic_payment_cash"
        }

        data object IcPaymentGooglePay : PaymentIcons {
            override val resourceId: Int = R.drawable.ic_payment_google_pay
            override val name: String = "ic_payment_google_pay"
        }

        data object IcPaymentKlarna : PaymentIcons {
            override val resourceId: Int = R.drawable.ic_payment_klarna
            override val name: String = "ic_payment_klarna"
        }

        data object IcPaymentMastercard : PaymentIcons {
            override val resourceId: Int = R.drawable.ic_payment_mastercard
            override val name: String = "ic_payment_mastercard"
        }

        data object IcPaymentPlaceholder : PaymentIcons {
            override val resourceId: Int = R.drawable.ic_payment_placeholder
            override val name: String = "ic_payment_placeholder"
        }
    }
    interface PointBalance : Asset {

        data object IcPointBalanceDown16 : PointBalance {
            override val resourceId: Int = R.drawable.ic_point_balance_down_16
            override val name: String = "ic_point_balance_down_16"
        }

        data object IcPointBalanceExpired16 : PointBalance {
            override val resourceId: Int = R.drawable.ic_point_balance_expired_16
            override val name: String = "ic_point_balance_expired_16"
        }

        data object IcPointBalanceReturned16 : PointBalance {
            override val resourceId: Int = R.drawable.ic_point_balance_returned_16
            override val name: String = "ic_point_balance_returned_16"
        }

        data object IcPointBalanceReversed16 : PointBalance {
            override val resourceId: Int = R.drawable.ic_point_balance_reversed_16
            override val name: String = "ic_point_balance_reversed_16"
        }

        data object IcPointBalanceUp16 : PointBalance {
            override val resourceId: Int = R.drawable.ic_point_balance_up_16
            override val name: String = "ic_point_balance_up_16"
        }
    }
}
