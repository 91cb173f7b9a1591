/*
 * The login flow's updated-terms screen, supplying two destinations: explicit consent, and
 * settings when the user goes back. The showFailure override only defers to the base class.
 */
package com.ralnotra.account.login

import com.FragmentNavigation
import com.NavigationHelper
import com.ralnotra.account.terms.UpdatedTermsFragment
import com.ralnotra.quavaza.R

class LoginUpdatedTermsFragment : UpdatedTermsFragment() {
    override fun showFailure(throwable: Throwable) {
        super.showFailure(throwable)
    }

    override fun navigateToUpdatedTermsExplicitConsent() {
        NavigationHelper.navigateTo(
            R.id.action_loginUpdatedTermsFragment_to_updatedTermsExplicitConsentFragment,
            FragmentNavigation.findNavController(this)
        )
    }

    /**
     * Back moves forward to settings rather than popping the back stack.
     */
    override fun handleBack() {
        NavigationHelper.navigateTo(
            R.id.action_loginUpdatedTermsFragment_to_settingsFragment,
            FragmentNavigation.findNavController(this)
        )
    }
}
