/*
 * Ends the settings email check step: when the user continues, navigation moves to the settings
 * verify email done screen through this fragment's nav controller.
 */
package com.ralnotra.account.settings

import com.CheckEmailBaseFragment
import com.ralnotra.quavaza.R
import com.NavigationActions
import com.NavigationHelper

class SettingsVerifyEmailCheckEmailFragment : CheckEmailBaseFragment() {
    override fun onContinue() {
        NavigationActions.navigate(
            R.id.action_settingsVerifyEmailCheckEmailFragment_to_settingsVerifyEmailDoneFragment,
            NavigationHelper.navController(this)
        )
    }
}
