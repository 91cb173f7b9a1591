/*
 * Code-entry screen of the sign-up prompt MFA flow. Its only own behaviour is navigating to the
 * done screen on success, and the rest comes from BaseEnterCodeFragment.
 */
package com.ralnotra.account.multifactorauthentication

import com.BaseEnterCodeFragment
import com.NavigationActions
import com.NavigationHelper
import com.ralnotra.quavaza.R

class MfaSignupPromptEnableMfaEnterCodeFragment : BaseEnterCodeFragment() {

    override fun onSuccess() {
        NavigationActions.navigate(
            R.id.action_mfaSignupPromptEnableMfaEnterCodeFragment_to_mfaSignupPromptEnableMfaDoneFragment,
            NavigationHelper.findNavController(this)
        )
    }
}
