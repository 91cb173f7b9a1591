/*
 * Holds the four translated strings of an alert and builds them from a boolean state. The
 * companion factory picks the header and body phrase keys by that state, then resolves those and
 * both button labels through the remote string repository.
 */
package com.ralnotra.presentation.privacyanddata.models

import com.ralnotra.core.PhraseKey
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository

public data class AttAlert(
    public val alertHeader: String,
    public val alertBody: String,
    public val alertCancelButton: String,
    public val alertSettingsButton: String
) {
    public companion object {
        public fun from(active: Boolean, remoteStringRepository: RemoteStringRepository): AttAlert {
            // Declared without values, so the if/else below must assign both keys on each branch
            // before they are used.
            val headerKey: PhraseKey
            val bodyKey: PhraseKey
            if (active) {
                headerKey = PhraseKeys.ACCOUNT_PRIVACY_AND_DATA_HEADER_ATT_ENABLED
                bodyKey = PhraseKeys.ACCOUNT_PRIVACY_AND_DATA_BODY_ATT_ENABLED
            } else {
                headerKey = PhraseKeys.ACCOUNT_PRIVACY_AND_DATA_HEADER_ATT_DISABLED
                bodyKey = PhraseKeys.ACCOUNT_PRIVACY_AND_DATA_BODY_ATT_DISABLED
            }
            return AttAlert(
                alertHeader = remoteStringRepository.translate(headerKey),
                alertBody = remoteStringRepository.translate(bodyKey),
                alertCancelButton = remoteStringRepository.translate(PhraseKeys.SHARED_CANCEL),
                alertSettingsButton = remoteStringRepository.translate(PhraseKeys.ACCOUNT_PRIVACY_AND_DATA_SETTINGS_BUTTON)
            )
        }
    }
}
