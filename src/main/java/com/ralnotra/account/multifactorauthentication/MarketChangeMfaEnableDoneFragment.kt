/*
 * Confirmation screen whose yes action records an OK analytics label, sets the host activity's
 * result to RESULT_OK and then triggers back navigation.
 */
package com.ralnotra.account.multifactorauthentication

import android.app.Activity
import com.BaseDoneFragment
import com.UiEvent
import com.YesEvent
import com.ralnotra.quavaza.R

class MarketChangeMfaEnableDoneFragment : BaseDoneFragment() {

    override fun onUiEvent(event: UiEvent) {
        if (event is YesEvent) {
            analyticsTracker().track(getString(R.string.quavaza_analytic_label_ok))
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().onBackPressed()
        }
    }
}
