/*
 * Closing the settings verification done screen triggers the activity's back handling.
 */
package com.ralnotra.account.settings

import com.DoneBaseFragment

class SettingsVerifyEmailDoneFragment : DoneBaseFragment() {
    override fun onClose() {
        requireActivity().onBackPressed()
    }
}
