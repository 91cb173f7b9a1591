/*
 * Login-flow screen shown after email verification is done. Its only override sends the user to
 * settings through this screen's own action.
 */
package com.ralnotra.account.login

import com.FragmentNavigation
import com.NavigationHelper
import com.VerifyEmailDoneBaseFragment
import com.ralnotra.quavaza.R

class LoginVerifyEmailDoneFragment : VerifyEmailDoneBaseFragment() {
    override fun navigateToSettings() {
        NavigationHelper.navigateTo(
            R.id.action_loginVerifyEmailDoneFragment_to_settingsFragment,
            FragmentNavigation.findNavController(this)
        )
    }
}
