/*
 * Gives payment switches: Google Pay is read once from remote config at construction, and Apple
 * Pay is always false.
 */
package app.gmal.mop.koin

import com.ralnotra.lib.remoteconfig.RemoteConfig

class PlatformRemoteConfigs(
    remoteConfig: RemoteConfig,
) {
    val enableGooglePay = remoteConfig.getBoolean("order_sharedlibSettings_paymentMethods_enableGooglePay")

    val enableApplePay: Boolean
        get() = false
}
