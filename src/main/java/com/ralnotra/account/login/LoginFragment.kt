/*
 * Fills in LoginBaseFragment's navigation hooks for the main login screen and ends the account
 * time-to-interactive performance trace. Each hook that carries an email passes it as the argument
 * of a typed action object. The hooks without an email navigate by action id through
 * NavigationHelper. The trace is stopped with true when the screen is entered and with false when
 * it is exited. Every override is final, so subclasses keep these routes.
 */
package com.ralnotra.account.login

import com.FragmentNavigation
import com.LoginBaseFragment
import com.LoginState
import com.LoginToRegisterWithEmailAction
import com.LoginToVerifyEmailAction
import com.LoginToWrongTypeTokenAction
import com.NavigationHelper
import com.ralnotra.quavaza.R
import mcdonalds.dataprovider.performance.FirebasePerformanceProvider
import mcdonalds.dataprovider.performance.TraceType

open class LoginFragment : LoginBaseFragment() {
    /**
     * Runs the base handler first, then stops the trace with true. The cast requires
     * performanceProvider.value to be a FirebasePerformanceProvider, otherwise it throws
     * ClassCastException.
     */
    final override fun onEnterScreen() {
        super.onEnterScreen()

        (performanceProvider.value as FirebasePerformanceProvider).stopTrace(
            TraceType.account_time_to_interactive,
            true
        )
    }

    /**
     * Stops the same trace as onEnterScreen but with false, after the base exit handling has seen
     * the state.
     */
    final override fun onExitScreen(state: LoginState?) {
        super.onExitScreen(state)

        (performanceProvider.value as FirebasePerformanceProvider).stopTrace(
            TraceType.account_time_to_interactive,
            false
        )
    }

    /**
     * A successful login reuses the settings route, so both paths change together.
     */
    final override fun navigateAfterLogin() {
        navigateToSettings()
    }

    /**
     * The email travels as the action's argument to the verify-email destination.
     */
    final override fun navigateToVerifyEmail(email: String) {
        FragmentNavigation.findNavController(this).navigate(LoginToVerifyEmailAction(email))
    }

    final override fun navigateToUpdatedTerms() {
        NavigationHelper.navigateTo(
            R.id.action_loginFragment_to_loginUpdatedTermsFragment,
            FragmentNavigation.findNavController(this)
        )
    }

    final override fun navigateToWrongTypeToken(email: String) {
        FragmentNavigation.findNavController(this).navigate(LoginToWrongTypeTokenAction(email))
    }

    final override fun navigateToRegisterWithEmail(email: String) {
        FragmentNavigation.findNavController(this).navigate(LoginToRegisterWithEmailAction(email))
    }

    final override fun navigateToRegister() {
        NavigationHelper.navigateTo(
            R.id.action_loginFragment_to_registerFragment,
            FragmentNavigation.findNavController(this)
        )
    }

    final override fun navigateToRegisterTerms() {
        NavigationHelper.navigateTo(
            R.id.action_loginFragment_to_registerTermsFragment,
            FragmentNavigation.findNavController(this)
        )
    }

    final override fun navigateToSettings() {
        NavigationHelper.navigateTo(
            R.id.action_loginFragment_to_settingsFragment,
            FragmentNavigation.findNavController(this)
        )
    }
}
