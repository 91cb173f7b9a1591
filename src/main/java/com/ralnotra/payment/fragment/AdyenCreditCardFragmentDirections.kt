/*
 * Provides this screen's navigation actions: a no-argument action id to the one-time payment
 * confirmation bottom sheet, and the global error route, which is handed to the graph-level
 * directions. @CheckResult flags callers that drop the returned NavDirections without navigating.
 */
package com.ralnotra.payment.fragment

import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ralnotra.error.ErrorModel
import com.ralnotra.payment.PaymentNavigationGraphDirections
import com.ralnotra.payment.R

public class AdyenCreditCardFragmentDirections private constructor() {
  public companion object {
    @CheckResult
    public fun actionAddAdyenCreditCardToConfirmOnetimepaymentBottomSheet(): NavDirections =
        ActionOnlyNavDirections(R.id.action_add_adyen_credit_card_to_confirm_onetimepayment_bottom_sheet)

    @CheckResult
    public fun actionGlobalErrorFragment(errorModel: ErrorModel, finishActivityWhenDone: Boolean =
        false): NavDirections =
        PaymentNavigationGraphDirections.actionGlobalErrorFragment(errorModel, finishActivityWhenDone)
  }
}
