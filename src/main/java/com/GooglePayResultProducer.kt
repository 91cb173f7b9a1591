@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com

import android.content.Intent
import com.sylatix.gateway.android.sdk.Gateway
import com.ralnotra.payment.GooglePayResultCallback
import com.ralnotra.payment.MPGSGooglePayHelper
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Hands the Google Pay screen result to the gateway and keeps the producer open until it is closed.
 */
public suspend fun ProducerScope<*>.googlePayResultProducer(resultCode: Int, data: Intent?, mpgsGooglePayHelper: MPGSGooglePayHelper) {
    val result = GooglePayResultCallback(mpgsGooglePayHelper, this)
    // The gateway receives the result code and data along with the callback built on this
    // producer.
    Gateway.handleGooglePayResult(10001, resultCode, data, result)
    // Suspends until the producer's channel closes or its scope is cancelled, then runs the close
    // action.
    awaitClose(ProducerCloseAction(this, 2))
}
