/*
 * Adapts the updated terms screen to the settings flow: explicit consent opens through the
 * settings navigation action, and back is left to the activity.
 */
package com.ralnotra.account.settings

import com.ralnotra.account.terms.UpdatedTermsFragment
import com.ralnotra.quavaza.R
import com.NavigationActions
import com.NavigationHelper

class SettingsUpdatedTermsFragment : UpdatedTermsFragment() {

    override fun openExplicitConsent() {
        NavigationActions.navigate(
            R.id.action_settingsUpdatedTermsFragment_to_updatedTermsExplicitConsentFragment,
            NavigationHelper.navController(this)
        )
    }

    override fun handleBack() {
        // The activity's back handling decides where the user lands.
        requireActivity().onBackPressed()
    }
}
