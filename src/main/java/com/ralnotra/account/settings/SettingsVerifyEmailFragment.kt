/*
 * Starts settings email verification: submitting navigates to the settings check email screen
 * through this fragment's nav controller.
 */
package com.ralnotra.account.settings

import com.VerifyEmailBaseFragment
import com.ralnotra.quavaza.R
import com.NavigationActions
import com.NavigationHelper

class SettingsVerifyEmailFragment : VerifyEmailBaseFragment() {
    override fun onSubmit() {
        NavigationActions.navigate(
            R.id.action_settingsVerifyEmailFragment_to_settingsVerifyEmailCheckEmailFragment,
            NavigationHelper.navController(this)
        )
    }
}
