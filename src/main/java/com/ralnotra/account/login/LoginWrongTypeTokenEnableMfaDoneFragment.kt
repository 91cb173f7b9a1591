/*
 * Closing screen for enabling MFA from the wrong-type-token path. A YesEvent logs the OK button
 * click and then acts as a back press; every other event is ignored.
 */
package com.ralnotra.account.login

import com.EnableMfaDoneBaseFragment
import com.UiEvent
import com.YesEvent
import com.ralnotra.quavaza.R

open class LoginWrongTypeTokenEnableMfaDoneFragment : EnableMfaDoneBaseFragment() {
    final override fun onEvent(event: UiEvent?) {
        if (event is YesEvent) {
            analyticsTracker().trackButtonClick(getString(R.string.quavaza_analytic_label_ok))

            requireActivity().onBackPressed()
        }
    }
}
