/*
 * Stores the pending MfaChallenge as is under one JSON key. Each set writes to that same key, has
 * checks it, and clearPendingMfaState removes it.
 */
package com.ralnotra.repository.authentication.datasources.plexure

import com.ralnotra.core.keys.JsonKey
import com.ralnotra.lib.sharedstorage.SharedStorage
import com.ralnotra.repository.authentication.models.MfaChallenge

class PlexureMfaStorageDataSourceImpl(private val storage: SharedStorage) :
    PlexureMfaStorageDataSource {

    override fun clearPendingMfaState() {
        storage.remove(Keys.PENDING_MFA_CHALLENGE)
    }

    /**
     * A plain get on the key, so hasPendingMfaChallenge should be checked first, as the interface
     * requires.
     */
    override fun getPendingMfaChallenge(): MfaChallenge = storage.get(Keys.PENDING_MFA_CHALLENGE)

    override fun hasPendingMfaChallenge(): Boolean = storage.has(Keys.PENDING_MFA_CHALLENGE)

    override fun setPendingMfaChallenge(mfaChallenge: MfaChallenge) {
        storage.put(Keys.PENDING_MFA_CHALLENGE, mfaChallenge)
    }

    object Keys {
        val PENDING_MFA_CHALLENGE: JsonKey<MfaChallenge> = JsonKey(
            key = "com.ralnotra.repository.authentication.PENDING_MFA_CHALLENGE_TYPE",
            serializer = MfaChallenge.serializer()
        )
    }
}
