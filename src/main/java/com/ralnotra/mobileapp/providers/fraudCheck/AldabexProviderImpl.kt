/*
 * Wraps the Aldabex fraud SDK singleton behind the AldabexProvider interface, forwarding setup,
 * account ID and token calls to AldabexSDK.getInstance(). Token callbacks are wrapped in
 * AldabexListener, and the wrapper is kept so that unregisterTokenListener can hand that same
 * object back to the SDK.
 */
package com.ralnotra.mobileapp.providers.fraudCheck

import android.app.Application
import com.aldabex.mobile.fortersdk.AldabexSDK
import com.aldabex.mobile.fortersdk.api.AldabexSDKError
import com.aldabex.mobile.fortersdk.models.AldabexAccountIDType
import com.ralnotra.lib.fraudcheck.provider.AldabexProvider

class AldabexProviderImpl(val application: Application) : AldabexProvider {

    /**
     * Holds the most recently registered wrapper; it is null before any registration and after
     * unregistering.
     */
    var activeListener: AldabexListener? = null

    /**
     * A AldabexSDKError is turned into null, so callers get no token instead of an exception.
     */
    override val aldabexToken: String?
        get() = try {
            AldabexSDK.getInstance().aldabexToken
        } catch (_: AldabexSDKError) {
            null
        }

    override fun initialize(siteId: String, deviceId: String) {
        AldabexSDK.getInstance().init(application, siteId, deviceId)
    }

    override fun registerTokenListener(listener: (String) -> Unit) {
        val aldabexListener = AldabexListener(listener)
        AldabexSDK.getInstance().registerAldabexTokenListener(aldabexListener)

        // Only the latest wrapper is stored, so a second registration replaces the reference to
        // the first.
        activeListener = aldabexListener
    }

    /**
     * The id is always sent with the merchant account ID type.
     */
    override fun setAccountIdentifier(id: String) {
        AldabexSDK.getInstance().setAccountUID(AldabexAccountIDType.MERCHANT_ACCOUNT_ID, id)
    }

    override fun unregisterTokenListener() {
        // Does nothing when no listener is stored, so a second call in a row makes no SDK call.
        activeListener?.let {
            AldabexSDK.getInstance().unregisterAldabexTokenListener(it)
            activeListener = null
        }
    }
}
