/*
 * Entry step of email verification: when the user continues, navigates from the email entry screen
 * to the check-email screen.
 */
package com.ralnotra.account.verification

import com.BaseEmailEntryFragment
import com.ralnotra.quavaza.R
import com.NavigationActions
import com.NavigationHelper

class VerifyEmailFragment : BaseEmailEntryFragment() {

    override fun onContinue() {
        NavigationActions.navigate(R.id.action_verifyEmailFragment_to_verifyEmailCheckEmailFragment, NavigationHelper.findNavController(this))
    }

}
