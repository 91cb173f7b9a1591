/*
 * logged-out screen shown after the session expired; it overrides the base body text and uses its
 * own navigation action for the login button.
 */
package com.ralnotra.account.loggout

import androidx.navigation.fragment.findNavController
import com.NavigationActions
import com.ralnotra.quavaza.R

class LoggedOutSessionExpiredFragment : LogoutFragment() {

    override fun getBodyText(): String {
        return getString(R.string.account_logged_out_session_expired_body)
    }

    override fun navigateToLogin() {
        NavigationActions.navigate(
            R.id.action_loggedOutSessionExpiredFragment_to_loginFragment,
            findNavController()
        )
    }
}
