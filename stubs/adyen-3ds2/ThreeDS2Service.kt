/*
 * Stand-in for the 3-D Secure 2 SDK's service (a payment authentication service, not rebuilt here):
 * the member the app calls, the SDK version it reports to the payment backend.
 */
package com.adyen.threeds2

interface ThreeDS2Service {
    val sdkVersion: String

    companion object {
        @JvmField
        val INSTANCE: ThreeDS2Service = object : ThreeDS2Service {
            override val sdkVersion = "1.0.0"
        }
    }
}
