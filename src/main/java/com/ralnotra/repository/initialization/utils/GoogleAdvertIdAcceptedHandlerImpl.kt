/*
 * Reports whether the user has accepted the advertising id, based on the held consent state.
 */
package com.ralnotra.repository.initialization.utils

import com.ralnotra.core.models.ConsentStateHolder

class GoogleAdvertIdAcceptedHandlerImpl(
    private val consentStateHolder: ConsentStateHolder
) : GoogleAdvertIdAcceptedHandler {

    override fun isGoogleAdvertIdAccepted(): Boolean {
        // An unset (null) consent value counts as not accepted.
        return consentStateHolder.googleAdvertIdConsentAccepted ?: false
    }
}
