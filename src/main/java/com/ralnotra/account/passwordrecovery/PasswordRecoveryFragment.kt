/*
 * Password recovery form that keeps its email in PasswordRecoveryModel. On view creation it takes
 * the email from the navigation arguments and calls refresh. It then feeds the combined
 * errorEnabled and errorMessage sources into FormStateCallbacks until the view is destroyed. Each
 * text change stores the new email, refreshes and rewrites errorMessage from the attempts count. A
 * click with id 4 while errorEnabled is true, or the yes action, calls requestPasswordReset.
 * requestPasswordReset sends forgotPassword bound to the fragment's ON_DESTROY. onDestroy clears
 * pending work on the model's handler.
 */
package com.ralnotra.account.passwordrecovery

import android.os.Bundle
import android.view.View
import com.BaseFragment
import com.ClickEvent
import com.ConsumerAdapter
import com.FormStateCallbacks
import com.FormStateConsumer
import com.FragmentAction
import com.FragmentProducer
import com.FunctionAdapter
import com.InjectInitializer
import com.PasswordRecoveryArgs
import com.PasswordRecoveryModel
import com.ResetErrorHandler
import com.ResponseMappers
import com.SourceCombiners
import com.TextChangedEvent
import com.UiEvent
import com.ViewModelInitializer
import com.YesEvent
import com.i94
import com.jj
import com.ju
import com.ku
import com.kx7
import com.l11
import com.mk3
import com.nu
import com.uj
import com.ve5
import com.w65
import com.ralnotra.quavaza.R

class PasswordRecoveryFragment : BaseFragment(0) {

    private val navArgs by w65(PasswordRecoveryArgs::class, FragmentProducer(this, 10))

    val viewModel: PasswordRecoveryModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(this, FragmentProducer(this, 9), null, 9)
    )

    private val emailLiveData by lazy(LazyThreadSafetyMode.SYNCHRONIZED, InjectInitializer(this, 8))

    private val attemptsLiveData by lazy(LazyThreadSafetyMode.SYNCHRONIZED, InjectInitializer(this, 9))

    override fun onDestroy() {
        // Clearing every callback and message on the model's handler before destruction stops
        // posted work from running after this fragment is gone.
        viewModel.handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onResume() {
        // Refresh on resume is skipped until attemptsLiveData holds a value and an email has been
        // set.
        if (viewModel.attemptsLiveData.z() != null && viewModel.email.isNotEmpty())
            viewModel.refresh()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding().toolbar.title = getString(R.string.gmal_account_forgot_view_title)
        // Each view creation overwrites the email with the navigation argument, so an email typed
        // before the view was recreated is replaced.
        viewModel.email = navArgs.email
        viewModel.refresh()
        // The enabled flag and the error message are combined, and each change drives the form
        // state callbacks until the view's ON_DESTROY.
        val combined = ve5.f(viewModel.errorEnabled, viewModel.errorMessage, SourceCombiners.ENABLED_WITH_ERROR).k()
        val autoDispose = mk3.g(jj.e(viewLifecycleOwner, i94.ON_DESTROY))
        ku(autoDispose, combined).a(
            FormStateConsumer(0, FormStateCallbacks(this, 0)),
            FormStateConsumer(1, FormStateCallbacks(this, 1))
        )
    }

    override fun onUiEvent(event: UiEvent) {
        when {
            event is ClickEvent -> {
                // Comparing with true means a null or false errorEnabled value ignores the click.
                if (event.id == 4 && viewModel.errorEnabled.z() == true)
                    requestPasswordReset()
            }
            event is TextChangedEvent -> {
                viewModel.email = event.value
                viewModel.refresh()
                // The non-null assertion throws if attemptsLiveData is null after refresh. For
                // example, a count of 3 puts "3" in place of {Minute}, while 0 or less sets an
                // empty message.
                if (viewModel.attemptsLiveData.z()!! > 0)
                    viewModel.errorMessage.c(
                        getString(R.string.account_forgot_password_error_multiple_attempt).replace(
                            "{Minute}",
                            viewModel.attemptsLiveData.z().toString(),
                            false
                        )
                    )
                else
                    viewModel.errorMessage.c("")
            }
            event is YesEvent -> {
                analyticsTracker().track(getString(R.string.quavaza_analytic_label_reset_password))
                requestPasswordReset()
            }
        }
    }

    /**
     * Stores the email on the account actions before sending forgotPassword for it. The response
     * goes through ResponseMappers.FORGOT_PASSWORD to a FragmentAction and a ResetErrorHandler.
     */
    fun requestPasswordReset() {
        showProgress()
        val actions = accountActions()
        val email = viewModel.email
        actions.email = email
        val request = actions.api.forgotPassword(email)
        val scheduled = nu(request, FunctionAdapter(20, ResponseMappers.FORGOT_PASSWORD), 4).n(kx7.b)
        val observed = l11(scheduled, uj.a(), 0)
        // Bound to the fragment's ON_DESTROY rather than the view's, so the request is not
        // disposed when only the view is destroyed.
        val autoDispose = mk3.g(jj.e(this, i94.ON_DESTROY))
        ju(autoDispose, observed).a(FragmentAction(25, this), ConsumerAdapter(29, ResetErrorHandler(this)))
    }
}
