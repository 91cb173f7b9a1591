/*
 * shows the logged-out screen and starts the logout request as soon as the view is created,
 * showing progress first and tying the request to the view's destroy event. The primary button
 * tracks the action and calls navigateToLogin, and the secondary one tracks a close and goes back.
 * Subclasses change only the message and the login route by overriding getBodyText and
 * navigateToLogin.
 */
package com.ralnotra.account.loggout

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.ActionConsumer
import com.BackPressedCallback
import com.BaseFragment
import com.NavigationActions
import com.NoEvent
import com.UiEvent
import com.YesEvent
import com.i94
import com.jj
import com.ju
import com.kx7
import com.l11
import com.ralnotra.quavaza.R
import com.mk3
import com.uj

open class LogoutFragment : BaseFragment(0) {

    companion object {
        const val defaultValue = 0
    }

    /**
     * registered with viewLifecycleOwner, so the dispatcher removes it when the view is destroyed
     * and re-adds it for each new view.
     */
    val backPressedCallback = BackPressedCallback()

    open fun getBodyText(): String {
        return getString(R.string.gmal_account_logout_logged_out)
    }

    open fun navigateToLogin() {
        NavigationActions.navigate(
            R.id.action_logoutFragment_to_loginFragment,
            findNavController()
        )
    }

    /**
     * final, so subclasses change behaviour only through getBodyText and navigateToLogin.
     */
    final override fun handleEvent(event: UiEvent) {
        if (event is YesEvent) {
            analyticsTracker.track(getString(R.string.quavaza_analytic_label_log_in_again))
            navigateToLogin()
        } else if (event is NoEvent) {
            analyticsTracker.track(getString(R.string.quavaza_analytic_label_close))
            requireActivity().onBackPressed()
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setTitle(getString(R.string.gmal_supportinfo_logged_out))

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        showProgress()
        // log out in the background, observe on the main thread and dispose with the view
        val logout = repository.logoutService
            .logout()
            .n(kx7.b)
        val observedLogout = l11(logout, uj.a(), 0)
        val autoDispose = mk3.g(jj.e(this, i94.ON_DESTROY))
        ju(autoDispose, observedLogout).c(ActionConsumer(20, this))
    }
}
