/*
 * Exposes one remote-config flag that controls the loyalty follow-up screen's UI.
 */
package com.ralnotra.presentation.loyaltyfollowup.datasources

interface LoyaltyFollowUpRemoteConfigDataSource {
    val showUpdatedLoyaltyFollowUpUi: Boolean
}
