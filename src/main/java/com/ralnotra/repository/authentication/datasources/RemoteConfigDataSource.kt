/*
 * Read-only remote settings: the ordering flag, terms and privacy URLs, hero images and backend
 * choice.
 */
package com.ralnotra.repository.authentication.datasources

import com.ralnotra.core.market.models.BackendProvider

interface RemoteConfigDataSource {

    /**
     * True when the remote ordering flag is on.
     */
    val isMop: Boolean

    val termsUrl: String?
    val privacyUrl: String?
    val mfaHeroImage: String?
    val loginHeroImage: String?
    val backendProvider: BackendProvider
}
