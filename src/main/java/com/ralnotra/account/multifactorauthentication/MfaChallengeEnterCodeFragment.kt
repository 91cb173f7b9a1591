/*
 * Code-entry screen for an MFA challenge that returns RESULT_OK and goes back on success. Its
 * back-press callback is tied to the view lifecycle and is enabled only while the fragment is
 * resumed.
 */
package com.ralnotra.account.multifactorauthentication

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.BackPressedCallback
import com.BaseEnterCodeFragment
import com.ClickAdapter

class MfaChallengeEnterCodeFragment : BaseEnterCodeFragment() {

    private val backPressedCallback = BackPressedCallback(this, 5)

    override fun onSuccess() {
        // The callback must be off before onBackPressed, otherwise this back press would be routed
        // into it instead of the default back handling.
        backPressedCallback.isEnabled = false
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().onBackPressed()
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
        binding().toolbar.setNavigationOnClickListener(ClickAdapter(2, this))
    }
}
