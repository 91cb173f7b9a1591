/*
 * Second login step when MFA is required: submits the typed code with the view model's MFA token.
 * On success it either opens settings or returns RESULT_OK to a calling activity and finishes.
 * submitCode builds one Rx Completable chain: login call, error mapping, an error side handler, a
 * background subscription, main-thread delivery and disposal on ON_DESTROY. Expired tokens lead to
 * the updated-terms screen, and all other errors go to the base handler. A back-press callback is
 * registered with each view and enabled only while the fragment is resumed.
 */
package com.ralnotra.account.login

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.AccountErrorMappers
import com.AutoDisposal
import com.BackPressCallback
import com.CompletableOperator
import com.ConsumerAdapter
import com.EnterCodeFragment
import com.ErrorEvent
import com.ExpiredTokenException
import com.FragmentAction
import com.FragmentNavigation
import com.FunctionAdapter
import com.LifecycleEvent
import com.LifecycleScopes
import com.MfaHandler
import com.NavigationHelper
import com.RxSchedulers
import com.ScheduledCompletable
import com.ScopedCompletable
import com.ToolbarClickListener
import com.UiSchedulers
import com.ralnotra.quavaza.R

class LoginMfaEnterCodeFragment : EnterCodeFragment() {
    companion object {
        const val defaultCode = 0
    }

    /**
     * Kept as a field so onResume and onPause toggle the same instance that onViewCreated
     * registers.
     */
    val onBackPressedCallback = BackPressCallback(this, 2)

    override fun submitCode() {
        showProgress()

        val viewModel = loginViewModel()
        val code = codeInput().code
        // Pairs the token held in the login view model with the code from the input; nothing runs
        // until the chain below is subscribed.
        val login = viewModel.accountDataProvider.loginWithMFA(viewModel.mfaToken, code)
        // Errors from the login call are mapped through AccountErrorMappers.loginWithMfa before
        // any handler below sees them.
        val mapped = CompletableOperator(login, FunctionAdapter(11, AccountErrorMappers.loginWithMfa), 4)
        // doOnError runs its handler on the mapped error before the error reaches the subscriber;
        // subscribeOn moves the request off the main thread.
        val scheduled = mapped
            .doOnError(ConsumerAdapter(8, MfaHandler(this, 0)))
            .subscribeOn(RxSchedulers.background)

        // Results are delivered on the main thread and disposed when the fragment is destroyed
        val observed = ScheduledCompletable(scheduled, UiSchedulers.mainThread(), 0)
        val scope = AutoDisposal.scope(LifecycleScopes.from(this, LifecycleEvent.ON_DESTROY))
        ScopedCompletable(scope, observed)
            .subscribe(FragmentAction(21, this), ConsumerAdapter(9, MfaHandler(this, 1)))
    }

    override fun navigateAfterSuccess() {
        // callingActivity is non-null only when the activity was started for a result. In that
        // case the caller gets RESULT_OK and the activity closes instead of navigating on.
        if (requireActivity().callingActivity == null) {
            NavigationHelper.navigateTo(
                R.id.action_loginMfaEnterCodeFragment_to_settingsFragment,
                FragmentNavigation.findNavController(this)
            )
        } else {
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
    }

    override fun handleError(
        throwable: Throwable,
        ev: ErrorEvent?
    ) {
        // An expired token is not shown as an error; the user is sent to accept updated terms
        // instead.
        if (throwable is ExpiredTokenException) {
            NavigationHelper.navigateTo(
                R.id.action_loginMfaEnterCodeFragment_to_loginUpdatedTermsFragment,
                FragmentNavigation.findNavController(this)
            )
        } else {
            super.handleError(throwable, ev)
        }
    }

    override fun onPause() {
        super.onPause()

        // Disabled while paused, so back presses are not intercepted when this screen is not in
        // front.
        onBackPressedCallback.isEnabled = false
    }

    override fun onResume() {
        super.onResume()

        onBackPressedCallback.isEnabled = true
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        fragmentAccountBaseBinding.toolbar.title = getString(R.string.account_mfa_enter_code_view_title)

        // Added with the view lifecycle owner, so it is removed with the view. The isEnabled
        // switching in onPause and onResume limits it to this screen while it is resumed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)

        fragmentAccountBaseBinding.toolbar.setNavigationOnClickListener(ToolbarClickListener(0, this))
    }
}
