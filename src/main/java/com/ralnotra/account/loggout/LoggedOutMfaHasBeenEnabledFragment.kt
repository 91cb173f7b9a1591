/*
 * logged-out screen shown after MFA has been enabled; it overrides the base body text and sends
 * the login button through its own navigation action to the login screen.
 */
package com.ralnotra.account.loggout

import androidx.navigation.fragment.findNavController
import com.NavigationActions
import com.ralnotra.quavaza.R

class LoggedOutMfaHasBeenEnabledFragment : LogoutFragment() {

    override fun getBodyText(): String {
        return getString(R.string.account_logged_out_mfa_has_been_enabled_body)
    }

    override fun navigateToLogin() {
        NavigationActions.navigate(
            R.id.action_loggedOutMfaHasBeenEnabledFragment_to_loginFragment,
            findNavController()
        )
    }
}
