/*
 * Done screen of the sign-up prompt MFA flow. The yes action records an OK label and goes back,
 * and onUiEvent is final, so subclasses cannot change it.
 */
package com.ralnotra.account.multifactorauthentication

import com.BaseDoneFragment
import com.UiEvent
import com.YesEvent
import com.ralnotra.quavaza.R

open class MfaSignupPromptEnableMfaDoneFragment : BaseDoneFragment() {

    final override fun onUiEvent(event: UiEvent) {
        if (event is YesEvent) {
            analyticsTracker().track(getString(R.string.quavaza_analytic_label_ok))
            requireActivity().onBackPressed()
        }
    }
}
