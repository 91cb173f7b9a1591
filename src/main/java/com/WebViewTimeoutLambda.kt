/*
 * Waits timeoutSeconds seconds and then calls handleTimeout on the fragment. If the coroutine is
 * cancelled during the delay, that call is skipped.
 */
package com

import com.ralnotra.payment.fragment.PaymentRedirectWebViewFragment
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

private suspend fun webViewTimeoutLambda(timeoutSeconds: Int, fragment: PaymentRedirectWebViewFragment) {
    delay(timeoutSeconds.seconds)
    fragment.handleTimeout()
}
