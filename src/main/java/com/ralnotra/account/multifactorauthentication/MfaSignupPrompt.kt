/*
 * Prompt that asks the user to turn on MFA. On view creation it titles the toolbar and subscribes
 * to the account model from AccountViewModel, passing results to an AccountObserver and a
 * FragmentErrorCallback until the view's ON_DESTROY. A yes event navigates into the enable-MFA
 * flow. A no event is routed by its button's label, either to back navigation or to the settings
 * screen.
 */
package com.ralnotra.account.multifactorauthentication

import android.os.Bundle
import android.view.View
import com.AccountObserver
import com.AccountViewModel
import com.BaseFragment
import com.ConsumerAdapter
import com.FragmentErrorCallback
import com.FragmentProducer
import com.NavigationActions
import com.NavigationHelper
import com.NoEvent
import com.UiEvent
import com.ViewModelInitializer
import com.YesEvent
import com.i94
import com.jj
import com.ku
import com.kx7
import com.mk3
import com.uj
import com.ralnotra.quavaza.R

class MfaSignupPrompt : BaseFragment(0) {

    /**
     * NONE means no locking on first access, so this property must only be read from the main
     * thread.
     */
    private val viewModel: AccountViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(this, FragmentProducer(this, 5), null, 5)
    )

    override fun onUiEvent(event: UiEvent) {
        if (event is YesEvent) {
            analyticsTracker().track(getString(R.string.quavaza_analytic_label_continue))
            NavigationActions.navigate(
                R.id.action_mfaSignupPrompt_to_mfaSignupPromptEnableMfaFragment,
                NavigationHelper.findNavController(this)
            )
        } else if (event is NoEvent) {
            // NoEvent carries no button id here, so the button is identified by comparing its
            // label with the resolved strings. A label matching neither string does nothing.
            val text = event.source.textResource
            if (text == getString(R.string.general_maybe_later)) {
                analyticsTracker().track(getString(R.string.quavaza_analytic_label_maybe_later))
                // Maybe later leaves the prompt through back navigation, so no settings or MFA
                // screen is opened.
                requireActivity().onBackPressed()
            } else if (text == getString(R.string.account_mfa_reminder_prompt_change_email_button)) {
                analyticsTracker().track(getString(R.string.quavaza_analytic_label_setting))
                NavigationActions.navigate(
                    R.id.action_mfaSignupPrompt_to_settingsFragment,
                    NavigationHelper.findNavController(this)
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding().toolbar.title = getString(R.string.account_mfa_verification_view_title)
        // The account model is read each time the view is created. The subscription lasts until
        // the view's ON_DESTROY, so updates after a pause are still delivered.
        val accountModel = viewModel.api.getAccountModel().v(kx7.b).o(uj.a())
        // Disposed when the view is destroyed
        val autoDispose = mk3.g(jj.e(viewLifecycleOwner, i94.ON_DESTROY))
        ku(autoDispose, accountModel).a(
            ConsumerAdapter(17, AccountObserver(this)),
            ConsumerAdapter(18, FragmentErrorCallback(25, this))
        )
    }
}
