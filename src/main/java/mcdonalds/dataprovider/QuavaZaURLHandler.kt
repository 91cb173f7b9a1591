package mcdonalds.dataprovider

abstract class QuavaZaURLHandler {
    companion object {
        fun getPathWithScheme(mcDPath: McDPath): String {
            return "quavaza://" + mcDPath.path
        }
    }

    /**
     * Paths are compared with the URI host ignoring case, so they must stay distinct ignoring
     * case. The first match in declaration order wins.
     */
    enum class McDPath(val path: String){

        //ACCOUNT
        ACCOUNT_PATH("quavaza-account"),
        ACCOUNT_UPDATE("quavaza-update-account"),
        PRIVACY_SETTING_PATH("quavaza-privacy-setting"),

        //OFFER
        OFFER_DETAIL_PATH("quavaza-offers-detail"),
        OFFER_LIST_PATH("quavaza-offers"),

        //RESTAURANT
        RESTAURANT_PATH("quavaza-restaurant"),
        RESTAURANT_ACTIVITY_PATH("quavaza-restaurant-activity"),

        //SMARTWEB
        SMARTWEB_PATH("quavaza-smartweb"),

        TUTORIAL_PATH("quavaza-tutorial"),

        ON_BOARD_PATH("quavaza-on-board"),

        //LOYALTY
        LOYALTY_PUNCH_CARD_PATH("quavaza-loyaltyPunchCard"),
        LOYALTY_PUNCH_CARD_DETAIL_PATH("quavaza-loyaltyPunchCard-detail"),

        //MARKET PICKER
        MARKET_PICKER_PATH("quavaza-marketpicker"),

        LOYALTY_LIST_PATH("quavaza-loyalty"),

        DEALS_LIST_PATH("quavaza-deals"),
        HOME_PATH("quavaza-home"),
        EMAIL_VERIFY("quavaza-email-verify"),
        /**
         * This path and the next use an underscore after "quavaza", so incoming links must spell
         * them the same way.
         */
        TERMS_UPDATE("quavaza_terms-update"),
        EXPLICIT_CONSENT("quavaza_explicit-consent"),
        SETTING_PATH("quavaza-app-settings"),
        SUPPORT_INFO_PATH("quavaza-support-info"),
        ORDER_PATH("quavaza-order"),
        /**
         * This value carries a query string. As a link its host parses as "quavaza-order", so the
         * navigator resolves it as ORDER_PATH with ordermode=pickup.
         */
        ORDER_PATH_PICKUP("quavaza-order?ordermode=pickup"),
        DEALS_HISTORY("quavaza-deals-transaction-history"),
        DEALS_PUNCH_COLLECT("quavaza-dealsPunchCard"),


        MIGRATE_ACCOUNT("quavaza-migrateAccount"),

        ACCOUNT_OTP("quavaza-account-otp"),
        MFA_REMINDER("quavaza-mfa-reminder"),
        ANALYTICS_ENABLE("quavaza-analytic-test-enable"),
        ANALYTICS_DISABLE("quavaza-analytic-mode-disable"),


        PREFILL_ACCOUNT("quavaza-prefill-account"),
        ACCOUNT_REGISTRATION("quavaza-account-registration")

        ;

        companion object {
            /**
             * Linear, case-insensitive scan. Returns null for an unknown path.
             */
            fun getMcDPath(path: String): McDPath? {
                for (s in values()) {
                    if (s.path.equals(path, true)) {
                        return s
                    }
                }
                return null
            }
        }

    }
}
