/*
 * Account-locked screen that starts work as soon as its view exists. It sets the toolbar title and
 * shows progress. It reports a LOGOUT_EXCEPTION through the FirebaseExceptionProvider resolved
 * from the Koin application, then sends the logout request bound to the fragment's ON_DESTROY. The
 * yes action records an OK analytics label and finishes the activity.
 */
package com.ralnotra.account.multifactorauthentication

import android.os.Bundle
import android.view.View
import com.BaseFragment
import com.FragmentAction
import com.UiEvent
import com.YesEvent
import com.i94
import com.jj
import com.ju
import com.kx7
import com.l11
import com.m97
import com.mk3
import com.uj
import com.ralnotra.quavaza.R
import mcdonalds.dataprovider.errorhandler.FirebaseExceptionProvider
import mcdonalds.dataprovider.errorhandler.McDError
import mcdonalds.dataprovider.errorhandler.McDException

class MfaAccountLockedFragment : BaseFragment(0) {

    override fun onUiEvent(event: UiEvent) {
        if (event is YesEvent) {
            analyticsTracker().track(getString(R.string.quavaza_analytic_label_ok))
            requireActivity().finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding().toolbar.title = getString(R.string.account_error_account_locked_title)
        showProgress()
        // Report the forced logout through the Koin-provided exception reporter
        val koinApplication = m97.f
            ?: throw IllegalStateException("KoinApplication has not been started")
        (koinApplication.a.d.a(null, FirebaseExceptionProvider::class, null) as FirebaseExceptionProvider).report(
            McDException("MfaAccountLockedFragment_logout", McDError.LOGOUT_EXCEPTION)
        )
        // The report is made before the logout request is built, so it is sent even if the logout
        // later fails.
        val logout = accountActions().api.logout().n(kx7.b)
        val observed = l11(logout, uj.a(), 0)
        val autoDispose = mk3.g(jj.e(this, i94.ON_DESTROY))
        ju(autoDispose, observed).c(FragmentAction(24, this))
    }
}
