/*
 * Stand-in for the Adyen checkout 5.x action handling (the SDK 5.x is not served here; a payment
 * service is not rebuilt), shared by the action and payment components. A redirect opens its
 * address in the browser; the shopper's return comes back through handleIntent, whose query
 * parameters become the action's details. Other actions (3-D Secure, vouchers, QR codes) need the
 * SDK and are reported as errors.
 */
package com.adyen.checkout.action.core.internal

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.components.core.ComponentError
import com.adyen.checkout.components.core.action.Action
import com.adyen.checkout.components.core.action.RedirectAction
import com.adyen.checkout.core.exception.CheckoutException
import org.json.JSONObject

interface ActionHandlingComponent {
    fun handleAction(action: Action, activity: Activity)
    fun handleIntent(intent: Intent)
}

class RedirectActionHandler(
    private val onDetails: (ActionComponentData) -> Unit,
    private val onError: (ComponentError) -> Unit,
) : ActionHandlingComponent {
    private var paymentData: String? = null

    override fun handleAction(action: Action, activity: Activity) {
        paymentData = action.paymentData
        if (action is RedirectAction && action.url != null) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action.url)))
        } else {
            onError(ComponentError(CheckoutException("Action ${action.type} is not supported here")))
        }
    }

    override fun handleIntent(intent: Intent) {
        val uri = intent.data
        if (uri == null) {
            onError(ComponentError(CheckoutException("The return intent has no data")))
            return
        }
        val details = JSONObject()
        uri.queryParameterNames.forEach { details.put(it, uri.getQueryParameter(it)) }
        onDetails(ActionComponentData(paymentData, details))
    }
}
