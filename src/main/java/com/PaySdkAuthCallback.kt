package com

import com.ralvolix.sdk.PaySDK
import com.ralvolix.sdk.interfaces.AuthInterface

/**
 * The payment SDK's bank-app callback (moved out of the R8-merged CallbackAdapter, kind 23, whose other kinds
 * copy test-scope and package-private library code and stay out of the build).
 */
class PaySdkAuthCallback(@JvmField val target: Any) : AuthInterface {
    override fun callback(error: String) {
        val paySdk = target as PaySDK
        // The error text is not used; the call takes the stored merchant id and a null third
        // argument.
        val authMerchantId = paySdk.requestData.getAuthMerchantId()
        paySdk.authCall.callAuthaPI(paySdk.context, authMerchantId, null)
    }
}
