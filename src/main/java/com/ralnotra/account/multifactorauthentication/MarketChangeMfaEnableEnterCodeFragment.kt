/*
 * Code-entry screen whose enableMfa shows progress and requests changeMarketIdMFA for the view
 * model's market id. The request is chained with ResponseMappers.CHANGE_MARKET_MFA and two
 * MarketChangeMfaCallbacks objects, index 0 inside the chain and index 1 as the final handler. The
 * chain is bound to the fragment's ON_DESTROY. onSuccess returns RESULT_OK and finishes the whole
 * activity. A back-press callback is registered against the view lifecycle and is enabled only
 * between onResume and onPause.
 */
package com.ralnotra.account.multifactorauthentication

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.BackPressedCallback
import com.BaseEnterCodeFragment
import com.ConsumerAdapter
import com.FragmentAction
import com.FunctionAdapter
import com.MarketChangeMfaCallbacks
import com.ResponseMappers
import com.i94
import com.jj
import com.ju
import com.kx7
import com.l11
import com.mk3
import com.nu
import com.uj

class MarketChangeMfaEnableEnterCodeFragment : BaseEnterCodeFragment() {

    private val backPressedCallback = BackPressedCallback(this, 3)

    override fun enableMfa() {
        showProgress()
        val viewModel = accountViewModel()
        // The request uses whatever marketId the view model holds at this moment, so the id must
        // be set before enableMfa runs.
        val request = viewModel.api.changeMarketIdMFA(viewModel.marketId)
        val mapped = nu(request, FunctionAdapter(8, ResponseMappers.CHANGE_MARKET_MFA), 4)
        val scheduled = mapped.j(ConsumerAdapter(15, MarketChangeMfaCallbacks(this, 0))).n(kx7.b)
        val observed = l11(scheduled, uj.a(), 0)
        // Disposed when the fragment is destroyed
        val autoDispose = mk3.g(jj.e(this, i94.ON_DESTROY))
        ju(autoDispose, observed).a(
            FragmentAction(23, this),
            ConsumerAdapter(16, MarketChangeMfaCallbacks(this, 1))
        )
    }

    override fun onSuccess() {
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }

    override fun onPause() {
        super.onPause()
        // Disabling while paused keeps the dispatcher from routing back presses here when this
        // screen is not in front.
        backPressedCallback.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        backPressedCallback.isEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adding with viewLifecycleOwner removes the callback when the view is destroyed, so a
        // recreated view does not stack duplicate callbacks.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }
}
