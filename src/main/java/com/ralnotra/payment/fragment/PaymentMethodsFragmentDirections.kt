/*
 * Navigation directions out of the payment methods screen, reachable only through companion
 * functions because the constructor is private. Each function wraps its arguments in a
 * NavDirections for one destination: a global error screen delegated to the payment navigation
 * graph, and per-method payment screens, most of which take the payment method as an Adyen JSON
 * string. @CheckResult warns callers that build a direction and then drop it without passing it to
 * navigate.
 */
package com.ralnotra.payment.fragment

import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.ActionPaymentMethodToPaymentBlik
import com.ActionPaymentMethodToPaymentIdeal
import com.ActionPaymentMethodToPaymentKlarna
import com.ActionPaymentMethodToPaymentMastercardCreditCard
import com.ActionPaymentMethodToMbwayDirections
import com.ActionPaymentMethodToPaymentMolpay
import com.ActionPaymentMethodToPaymentWebview
import com.PaymentMethodToAdyenCreditCardDirections
import com.PaymentMethodToPaymentIrisDirections
import com.ralnotra.error.ErrorModel
import com.ralnotra.payment.PaymentNavigationGraphDirections

class PaymentMethodsFragmentDirections private constructor() {
    companion object {
        @CheckResult
        fun actionGlobalErrorFragment(
          errorModel: ErrorModel,
        finishActivityWhenDone: Boolean = false,
        ): NavDirections = PaymentNavigationGraphDirections.actionGlobalErrorFragment(errorModel, finishActivityWhenDone)

        @CheckResult
        fun actionPaymentMethodToPaymentAdyenCreditCard(
          adyenPaymentJson: String,
        isCheckoutFlow: Boolean,
        enableStoreCardConsent: Boolean,
        ): NavDirections = PaymentMethodToAdyenCreditCardDirections(adyenPaymentJson, isCheckoutFlow, enableStoreCardConsent)

        @CheckResult
        fun actionPaymentMethodToPaymentBlik(adyenPaymentJson: String): NavDirections =
                ActionPaymentMethodToPaymentBlik(adyenPaymentJson)

        @CheckResult
        fun actionPaymentMethodToPaymentIdeal(adyenPaymentJson: String): NavDirections =
                ActionPaymentMethodToPaymentIdeal(adyenPaymentJson)

        @CheckResult
        fun actionPaymentMethodToPaymentIris(adyenPaymentJson: String): NavDirections =
                PaymentMethodToPaymentIrisDirections(adyenPaymentJson)

        @CheckResult
        fun actionPaymentMethodToPaymentKlarna(nickName: String): NavDirections =
                ActionPaymentMethodToPaymentKlarna(nickName)

        @CheckResult
        fun actionPaymentMethodToPaymentMastercardCreditCard(isCheckoutFlow: Boolean): NavDirections =
                ActionPaymentMethodToPaymentMastercardCreditCard(isCheckoutFlow)

        @CheckResult
        fun actionPaymentMethodToPaymentMbway(adyenPaymentJson: String): NavDirections =
                ActionPaymentMethodToMbwayDirections(adyenPaymentJson)

        @CheckResult
        fun actionPaymentMethodToPaymentMolpay(adyenPaymentJson: String): NavDirections =
                ActionPaymentMethodToPaymentMolpay(adyenPaymentJson)

        @CheckResult
        fun actionPaymentMethodToPaymentWebview(
            redirectUrl: String,
            finishWebViewUrl: String,
            enableBackNavigation: Boolean,
            enableToolbar: Boolean,
            enableRestoring: Boolean,
            requestKey: String,
            psp: String,
            hideCancelButtonUrl: String = "",
            timeout: Int = 0,
        ): NavDirections = ActionPaymentMethodToPaymentWebview(
                redirectUrl,
                finishWebViewUrl,
                enableBackNavigation,
                enableToolbar,
                enableRestoring,
                requestKey,
                psp,
                hideCancelButtonUrl,
                timeout
        )
    }
}
