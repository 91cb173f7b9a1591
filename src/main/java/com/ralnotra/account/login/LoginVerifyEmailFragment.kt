/*
 * Login-flow verify-email screen that routes to the check-email step. Once verified, it either
 * opens settings or returns RESULT_OK to a calling activity and finishes.
 */
package com.ralnotra.account.login

import android.app.Activity
import com.FragmentNavigation
import com.NavigationHelper
import com.VerifyEmailBaseFragment
import com.ralnotra.quavaza.R

class LoginVerifyEmailFragment : VerifyEmailBaseFragment() {
    override fun navigateToCheckEmail() {
        NavigationHelper.navigateTo(
            R.id.action_loginVerifyEmailFragment_to_loginVerifyEmailCheckEmailFragment,
            FragmentNavigation.findNavController(this)
        )
    }

    override fun onVerified() {
        // Uses the same callingActivity check as the MFA code screen, so both login exits behave
        // alike when started for a result.
        if (requireActivity().callingActivity == null) {
            NavigationHelper.navigateTo(
                R.id.action_loginVerifyEmailFragment_to_settingsFragment,
                FragmentNavigation.findNavController(this)
            )
        } else {
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
    }
}
