/*
 * Answers the wallet configuration queries by reading remote configuration on each call, without
 * caching. Most methods map one-to-one to a constant in Keys and return getBoolean or
 * getStringOrNull for it. Apple Pay and Google Pay instead go through a PlatformRemoteConfigs
 * wrapper built around the same RemoteConfig. Iris and Ottu also require a FeatureToggles flag.
 * Changing a key string here changes which config entry drives the method, so Keys and the remote
 * setup must agree.
 */
package app.gmal.mop.datasources

import app.gmal.mop.koin.PlatformRemoteConfigs

import com.ralnotra.core.FeatureToggle
import com.ralnotra.core.FeatureToggles
import com.ralnotra.lib.remoteconfig.RemoteConfig

/**
 * Both dependencies are only read, and featureToggles is used only by the Iris and Ottu checks.
 */
class WalletRemoteConfigDataSourceImpl(
    val remoteConfig: RemoteConfig,
    val featureToggles: FeatureToggles
) : WalletRemoteConfigDataSource {

    override fun canHaveCashTaxMessageEnabled(): Boolean =
        remoteConfig.getBoolean(Keys.CAN_HAVE_CASH_TAX_MESSAGE)

    override fun enableAldabexBackendProtection(): Boolean =
        remoteConfig.getBoolean(Keys.ENABLE_ALDABEX_BACKEND_PROTECTION)

    /**
     * Returns null when the config yields no value rather than throwing, unlike the credential
     * getters in NetworkRemoteConfigDataSourceImpl.
     */
    override fun getDeliveryChannelName(): String? = remoteConfig.getStringOrNull(Keys.DELIVERY_CHANNEL_NAME)

    override fun isAdyenPspEnabled(): Boolean = remoteConfig.getBoolean(Keys.ADYEN_PSP_ENABLED)

    override fun isAliPayHkEnabled(): Boolean = remoteConfig.getBoolean(Keys.ALI_PAY_HK_ENABLED)

    /**
     * Builds a fresh PlatformRemoteConfigs over the same RemoteConfig on every call and reads its
     * enableApplePay; the key for this lives in that wrapper, not in Keys.
     */
    override fun isApplePayEnabled(): Boolean = PlatformRemoteConfigs(remoteConfig).enableApplePay

    /**
     * The constant named ASIA_PAY_PSP_ENABLED holds the RalvoLix key string, so renaming either
     * side must keep the two paired.
     */
    override fun isRalvoLixPspEnabled(): Boolean = remoteConfig.getBoolean(Keys.ASIA_PAY_PSP_ENABLED)

    override fun isBlikPaymentEnabled(): Boolean = remoteConfig.getBoolean(Keys.BLIK_ENABLED)

    override fun isCashPaymentEnabled(): Boolean = remoteConfig.getBoolean(Keys.CASH_ENABLED)

    override fun isDebitCardFirstEnabled(): Boolean = remoteConfig.getBoolean(Keys.DEBIT_CARD_FIRST)

    /**
     * Follows the same pattern as Apple Pay: a new wrapper per call, read through enableGooglePay.
     */
    override fun isGooglePayEnabled(): Boolean = PlatformRemoteConfigs(remoteConfig).enableGooglePay

    override fun isGrabPayEnabled(): Boolean = remoteConfig.getBoolean(Keys.GRAB_PAY_ENABLED)

    override fun isIdealPaymentEnabled(): Boolean = remoteConfig.getBoolean(Keys.IDEAL_ENABLED)

    /**
     * Both gates must pass. A true remote flag with the EnableIris toggle on gives true. If the
     * remote flag is false, && short-circuits and the toggle is never queried, so turning on only
     * one of them leaves Iris off.
     */
    override fun isIrisPaymentEnabled(): Boolean = remoteConfig.getBoolean(Keys.IRIS_ENABLED) &&
            featureToggles.isFeatureEnabled(FeatureToggle.EnableIris)

    override fun isKcpInPilotEnabled(): Boolean = remoteConfig.getBoolean(Keys.KCP_IN_PILOT_ENABLED)

    override fun isKcpPspEnabled(): Boolean = remoteConfig.getBoolean(Keys.KCP_PSP_ENABLED)

    override fun isKlarnaPayNowEnabled(): Boolean = remoteConfig.getBoolean(Keys.KLARNA_PAY_NOW_ENABLED)

    override fun isMbWayPaymentEnabled(): Boolean = remoteConfig.getBoolean(Keys.MB_WAY_ENABLED)

    override fun isMidtransPspEnabled(): Boolean = remoteConfig.getBoolean(Keys.MIDTRANS_PSP_ENABLED)

    override fun isMolPayBoostEnabled(): Boolean = remoteConfig.getBoolean(Keys.MOL_PAY_BOOST_ENABLED)

    override fun isMolPayEnabled(): Boolean = remoteConfig.getBoolean(Keys.MOL_PAY_ENABLED)

    override fun isMpgsPspEnabled(): Boolean = remoteConfig.getBoolean(Keys.MPGS_PSP_ENABLED)

    override fun isOnSiteCardPaymentEnabled(): Boolean = remoteConfig.getBoolean(Keys.ON_SITE_CARD_ENABLED)

    /**
     * Uses the same double gate as Iris, with the EnableOttu toggle; a true remote flag with the
     * toggle off yields false.
     */
    override fun isOttuPaymentEnabled(): Boolean = remoteConfig.getBoolean(Keys.OTTU_ENABLED) &&
            featureToggles.isFeatureEnabled(FeatureToggle.EnableOttu)

    override fun isPayMePaymentEnabled(): Boolean = remoteConfig.getBoolean(Keys.PAY_ME_ENABLED)

    override fun isStoreCardConsentEnabled(): Boolean = remoteConfig.getBoolean(Keys.STORE_CARD_CONSENT_ENABLED)

    override fun isTouchNGoPaymentEnabled(): Boolean = remoteConfig.getBoolean(Keys.TOUCH_N_GO_ENABLED)

    override fun isTwintPaymentEnabled(): Boolean = remoteConfig.getBoolean(Keys.TWINT_ENABLED)

    override fun isVippsPaymentEnabled(): Boolean = remoteConfig.getBoolean(Keys.VIPPS_ENABLED)

    /**
     * A true result means the API version three path is disabled, matching the negative key name.
     */
    override fun isWalletMsApiVersionThreeDisabled(): Boolean =
        remoteConfig.getBoolean(Keys.WALLET_MS_VERSION_THREE_DISABLED)

    /**
     * These internal const values are compile-time constants visible only inside this module,
     * while the object itself is public. Each string is used verbatim as a remote configuration
     * key, so a typo points its method at a different or absent entry.
     */
    object Keys {
        internal const val ADYEN_PSP_ENABLED = "order_psp_enableAdyen"
        internal const val ALI_PAY_HK_ENABLED = "order_sharedlibSettings_paymentMethods_enableAliPayHk"
        internal const val ASIA_PAY_PSP_ENABLED = "order_psp_enableRalvoLix"
        internal const val BLIK_ENABLED = "order_sharedlibSettings_paymentMethods_enableBlik"
        internal const val CAN_HAVE_CASH_TAX_MESSAGE = "order_sharedlibSettings_canHaveCashTaxMessage"
        internal const val CASH_ENABLED = "order_sharedlibSettings_paymentMethods_enableCashPayments"
        internal const val DEBIT_CARD_FIRST = "order_sharedlibSettings_paymentMethods_enableDebitCardFirst"
        internal const val DELIVERY_CHANNEL_NAME = "order_sharedlibSettings_deliveryChannelName"
        internal const val ENABLE_ALDABEX_BACKEND_PROTECTION = "system_aldabex_backend_protection_enable"
        internal const val GRAB_PAY_ENABLED = "order_sharedlibSettings_paymentMethods_enableGrabPay"
        internal const val IDEAL_ENABLED = "order_sharedlibSettings_paymentMethods_enableIdeal"
        internal const val IRIS_ENABLED = "order_sharedlibSettings_paymentMethods_enableIris"
        internal const val KCP_IN_PILOT_ENABLED = "order_sharedlibSettings_paymentMethods_kcpIsInPilot"
        internal const val KCP_PSP_ENABLED = "order_psp_enableKCP"
        internal const val KLARNA_PAY_NOW_ENABLED = "order_sharedlibSettings_paymentMethods_enableKlarnaPayNow"
        internal const val MB_WAY_ENABLED = "order_sharedlibSettings_paymentMethods_enableMbWay"
        internal const val MIDTRANS_PSP_ENABLED = "order_psp_enableMidtrans"
        internal const val MOL_PAY_BOOST_ENABLED ="order_sharedlibSettings_paymentMethods_enableMolPayBoost"
        internal const val MOL_PAY_ENABLED = "order_sharedlibSettings_paymentMethods_enableMolPay"
        internal const val MPGS_PSP_ENABLED = "order_psp_enableMPGS"
        internal const val ON_SITE_CARD_ENABLED = "order_sharedlibSettings_paymentMethods_enableOnSiteCardPayment"
        internal const val OTTU_ENABLED = "order_sharedlibSettings_paymentMethods_enableOttu"
        internal const val PAY_ME_ENABLED = "order_sharedlibSettings_paymentMethods_enablePayMe"
        internal const val STORE_CARD_CONSENT_ENABLED = "order_storeCardConsent_enabled"
        internal const val TOUCH_N_GO_ENABLED = "order_sharedlibSettings_paymentMethods_enableTouchNGo"
        internal const val TWINT_ENABLED = "order_sharedlibSettings_paymentMethods_enableTwint"
        internal const val VIPPS_ENABLED = "order_sharedlibSettings_paymentMethods_enableVipps"
        internal const val WALLET_MS_VERSION_THREE_DISABLED = "order_sharedlibSettings_paymentMethods_disableApiVersionThree"
    }
}
