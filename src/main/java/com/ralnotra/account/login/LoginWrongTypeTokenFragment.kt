/*
 * Login screen for the wrong-type-token path, reusing LoginBaseFragment's login with routes that
 * start from this destination. A successful login does not navigate directly: it asks the account
 * data provider to send an MFA one-time code. That request maps errors with
 * AccountErrorMappers.setupMfa and runs in the background. Results come back on the main thread,
 * and the subscription is disposed on ON_DESTROY. The callbacks passed to subscribe take over from
 * there.
 */
package com.ralnotra.account.login

import com.AccountErrorMappers
import com.AutoDisposal
import com.CompletableOperator
import com.ConsumerAdapter
import com.FragmentAction
import com.FragmentCallback
import com.FragmentNavigation
import com.FunctionAdapter
import com.Lazies
import com.LazyMode
import com.LifecycleEvent
import com.LifecycleScopes
import com.LoginBaseFragment
import com.LoginViewModel
import com.NavigationHelper
import com.OwnerProducer
import com.RxSchedulers
import com.ScheduledCompletable
import com.ScopedCompletable
import com.UiSchedulers
import com.ViewModelInitializer
import com.WrongTypeRegisterAction
import com.WrongTypeTokenAction
import com.WrongTypeVerifyEmailAction
import com.ralnotra.quavaza.R

class LoginWrongTypeTokenFragment : LoginBaseFragment() {
    companion object {
        const val defaultCode = 0
    }

    /**
     * Created on first access of value; sendMfaOtpCode casts it to LoginViewModel, so a view model
     * of another type would throw ClassCastException.
     */
    val viewModel = Lazies.create(
        LazyMode.NONE,
        ViewModelInitializer(this, OwnerProducer(this, 2), null, 2)
    )

    /**
     * Unlike LoginFragment, success triggers the one-time code request; any further move happens
     * in the subscribe callbacks of sendMfaOtpCode.
     */
    override fun navigateAfterLogin() {
        sendMfaOtpCode()
    }

    /**
     * Each email-carrying route uses an action object specific to this destination, with the email
     * as its argument.
     */
    override fun navigateToVerifyEmail(email: String) {
        FragmentNavigation.findNavController(this).navigate(WrongTypeVerifyEmailAction(email))
    }

    override fun navigateToUpdatedTerms() {
        NavigationHelper.navigateTo(
            R.id.action_loginWrongTypeTokenFragment_to_loginUpdatedTermsFragment,
            FragmentNavigation.findNavController(this)
        )
    }

    override fun navigateToWrongTypeToken(email: String) {
        FragmentNavigation.findNavController(this).navigate(WrongTypeTokenAction(email))
    }

    override fun navigateToRegisterWithEmail(email: String) {
        FragmentNavigation.findNavController(this).navigate(WrongTypeRegisterAction(email))
    }

    override fun navigateToRegister() {
        NavigationHelper.navigateTo(
            R.id.action_loginWrongTypeTokenFragment_to_registerFragment,
            FragmentNavigation.findNavController(this)
        )
    }

    override fun navigateToRegisterTerms() {
        NavigationHelper.navigateTo(
            R.id.action_loginWrongTypeTokenFragment_to_registerTermsFragment,
            FragmentNavigation.findNavController(this)
        )
    }

    override fun navigateToSettings() {
        NavigationHelper.navigateTo(
            R.id.action_loginWrongTypeTokenFragment_to_settingsFragment,
            FragmentNavigation.findNavController(this)
        )
    }

    fun sendMfaOtpCode() {
        // The request is built from the view model's data provider and only starts when the chain
        // is subscribed below.
        val setup = (viewModel.value as LoginViewModel).accountDataProvider.setupMFASendOtpCode()
        // Raw errors from the setup call are mapped before they reach the error callback;
        // subscribeOn moves the call off the main thread.
        val scheduled = CompletableOperator(setup, FunctionAdapter(10, AccountErrorMappers.setupMfa), 4)
            .subscribeOn(RxSchedulers.background)

        // Results are delivered on the main thread and disposed when the fragment is destroyed
        val observed = ScheduledCompletable(scheduled, UiSchedulers.mainThread(), 0)
        val scope = AutoDisposal.scope(LifecycleScopes.from(this, LifecycleEvent.ON_DESTROY))
        // Both callbacks receive this fragment, so they act on it directly when the result
        // arrives.
        ScopedCompletable(scope, observed)
            .subscribe(FragmentAction(22, this), ConsumerAdapter(10, FragmentCallback(24, this)))
    }
}
