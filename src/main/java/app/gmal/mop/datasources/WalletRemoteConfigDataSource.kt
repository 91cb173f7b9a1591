/*
 * Declares the questions the wallet layer asks about which payment methods, payment service
 * providers and wallet behaviours are switched on. Callers depend on this contract rather than on
 * the config backend.
 */
package app.gmal.mop.datasources

interface WalletRemoteConfigDataSource {

    fun canHaveCashTaxMessageEnabled(): Boolean

    /**
     * This is the only nullable query here, so implementations may report no delivery channel name
     * instead of failing.
     */
    fun getDeliveryChannelName(): String?

    fun enableAldabexBackendProtection(): Boolean

    fun isAdyenPspEnabled(): Boolean

    fun isAliPayHkEnabled(): Boolean

    fun isApplePayEnabled(): Boolean

    fun isRalvoLixPspEnabled(): Boolean

    fun isBlikPaymentEnabled(): Boolean

    fun isCashPaymentEnabled(): Boolean

    fun isDebitCardFirstEnabled(): Boolean

    fun isGooglePayEnabled(): Boolean

    fun isGrabPayEnabled(): Boolean

    fun isIdealPaymentEnabled(): Boolean

    fun isIrisPaymentEnabled(): Boolean

    fun isKcpInPilotEnabled(): Boolean

    fun isKcpPspEnabled(): Boolean

    fun isKlarnaPayNowEnabled(): Boolean

    fun isMbWayPaymentEnabled(): Boolean

    fun isMidtransPspEnabled(): Boolean

    fun isMolPayBoostEnabled(): Boolean

    fun isMolPayEnabled(): Boolean

    fun isMpgsPspEnabled(): Boolean

    fun isOnSiteCardPaymentEnabled(): Boolean

    fun isOttuPaymentEnabled(): Boolean

    fun isPayMePaymentEnabled(): Boolean

    fun isStoreCardConsentEnabled(): Boolean

    fun isTouchNGoPaymentEnabled(): Boolean

    fun isTwintPaymentEnabled(): Boolean

    fun isVippsPaymentEnabled(): Boolean

    /**
     * Named in the negative, so true turns the behaviour off, unlike the is...Enabled queries
     * above.
     */
    fun isWalletMsApiVersionThreeDisabled(): Boolean
}
