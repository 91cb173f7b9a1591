/*
 * Moves from the check-email step to the done step when the base fragment calls navigateNext,
 * using this fragment's navigation controller.
 */
package com.ralnotra.account.verification

import com.BaseEmailFragment
import com.ralnotra.quavaza.R
import com.NavigationActions
import com.NavigationHelper

class VerifyEmailCheckEmailFragment : BaseEmailFragment() {

    override fun navigateNext() {
        NavigationActions.navigate(R.id.action_verifyEmailCheckEmailFragment_to_verifyEmailDoneFragment, NavigationHelper.findNavController(this))
    }

}
