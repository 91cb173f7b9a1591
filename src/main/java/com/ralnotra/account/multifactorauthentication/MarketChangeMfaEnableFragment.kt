/*
 * Intro screen of the market-change MFA flow whose yes action navigates to the code-entry fragment
 * through the nav controller. A back-press callback is bound to the view lifecycle and enabled
 * only while resumed. The toolbar's navigation icon gets its own click handler.
 */
package com.ralnotra.account.multifactorauthentication

import android.os.Bundle
import android.view.View
import com.BackPressedCallback
import com.BaseNavFragment
import com.ClickAdapter
import com.NavigationActions
import com.NavigationHelper
import com.UiEvent
import com.YesEvent
import com.ralnotra.quavaza.R

class MarketChangeMfaEnableFragment : BaseNavFragment() {

    private val backPressedCallback = BackPressedCallback(this, 4)

    /**
     * Called by onUiEvent for YesEvent and also available to the base class through the override.
     */
    override fun navigateToEnterCode() {
        NavigationActions.navigate(
            R.id.action_marketChangeMfaEnableFragment_to_marketChangeMfaEnableEnterCodeFragment,
            NavigationHelper.findNavController(this)
        )
    }

    override fun onUiEvent(event: UiEvent) {
        if (event is YesEvent)
            navigateToEnterCode()
    }

    override fun onPause() {
        super.onPause()
        backPressedCallback.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        backPressedCallback.isEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        binding().toolbar.setNavigationOnClickListener(ClickAdapter(1, this))
    }
}
