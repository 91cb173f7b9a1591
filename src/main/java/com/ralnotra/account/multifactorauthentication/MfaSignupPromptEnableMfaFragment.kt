/*
 * Intro screen of the sign-up prompt MFA flow that supplies the enter-code navigation target.
 * Unlike the market-change intro, it adds no back-press handling.
 */
package com.ralnotra.account.multifactorauthentication

import com.BaseNavFragment
import com.NavigationActions
import com.NavigationHelper
import com.ralnotra.quavaza.R

class MfaSignupPromptEnableMfaFragment : BaseNavFragment() {

    override fun navigateToEnterCode() {
        NavigationActions.navigate(
            R.id.action_mfaSignupPromptEnableMfaFragment_to_mfaSignupPromptEnableMfaEnterCodeFragment,
            NavigationHelper.findNavController(this)
        )
    }
}
