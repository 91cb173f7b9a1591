/*
 * Code-entry step for enabling MFA from the wrong-type-token login path. After the code succeeds
 * it moves to the matching done screen; everything else comes from EnterCodeFragment.
 */
package com.ralnotra.account.login

import com.EnterCodeFragment
import com.FragmentNavigation
import com.NavigationHelper
import com.ralnotra.quavaza.R

class LoginWrongTypeTokenEnableMfaEnterCodeFragment : EnterCodeFragment() {
    override fun navigateAfterSuccess() {
        NavigationHelper.navigateTo(
            R.id.action_loginWrongTypeTokenEnableMfaEnterCodeFragment_to_loginWrongTypeTokenEnableMfaDoneFragment,
            FragmentNavigation.findNavController(this)
        )
    }
}
