/*
 * Login-flow check-email screen whose continue action leads to the verify-email done screen. All
 * other behaviour is inherited from VerifyEmailCheckEmailBaseFragment.
 */
package com.ralnotra.account.login

import com.FragmentNavigation
import com.NavigationHelper
import com.VerifyEmailCheckEmailBaseFragment
import com.ralnotra.quavaza.R

class LoginVerifyEmailCheckEmailFragment :
    VerifyEmailCheckEmailBaseFragment() {
    override fun onContinueClicked() {
        NavigationHelper.navigateTo(
            R.id.action_verifyEmailCheckEmailFragment_to_loginVerifyEmailDoneFragment,
            FragmentNavigation.findNavController(this)
        )
    }
}
