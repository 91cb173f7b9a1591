/*
 * Runs a pending payment action on the action component held by an initialized components state,
 * passing in the host's activity, the action's two redirect tracking callbacks and the host's
 * webview redirect handler.
 */
package com.ralnotra.payment.domain

import app.gmal.mop.mcd.wallet.clientmodels.PaymentAction
import com.ralnotra.payment.utils.handle

class PaymentActionLambda(
    private val paymentHost: PaymentHostImpl,
    private val paymentAction: PaymentAction
) {
    /**
     * The caller must pass an Initialized state; any other state fails the cast with
     * ClassCastException before handle runs.
     */
    suspend operator fun invoke(state: AdyenComponentsState) {
        paymentAction.handle(
            actionComponent = (state as AdyenComponentsState.Initialized).actionComponent,
            activity = paymentHost.paymentPresenter.fragmentActivity,
            webViewRedirectTrackAction = paymentAction::firePlaceOrderRedirectTrack,
            threedsRedirectTrackAction = paymentAction::fire3DSRedirectTrack,
            handleWebviewRedirect = paymentHost::processWebviewRedirect
        )
    }
}
