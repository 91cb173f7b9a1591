/*
 * Writes a Crashlytics log line prefixed with the scope's class name. It then passes the result
 * bundle to a new MasterCardRedirectResultHandler, along with three callbacks that each hold this
 * fragment.
 */
package com

import android.os.Bundle
import com.ralnotra.payment.domain.MasterCardRedirectResultHandler
import com.ralnotra.payment.fragment.MasterCardCreditCardFragment
import kotlinx.coroutines.CoroutineScope

suspend fun MasterCardCreditCardFragment.handleMastercardActionResult(scope: CoroutineScope, bundle: Bundle) {
    crashlytics.log("${scope.javaClass.simpleName}handleMastercardActionResult")
    MasterCardRedirectResultHandler().handleResult(
        bundle,
        MasterCardCreditCardHandler(this, 3),
        PaymentRedirectBlock(this, null, 15),
        CardFragmentCallback(this, 1)
    )
}
