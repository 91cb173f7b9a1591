/*
 * Persists the MFA email under one String-serialized JsonKey in SharedStorage. Reads use
 * getOrNull, so mfaEmail is nullable, unlike the token store's getters.
 */
package com.ralnotra.repository.authentication.datasources.c3

import com.ralnotra.core.keys.JsonKey
import com.ralnotra.lib.sharedstorage.SharedStorage

import kotlinx.serialization.builtins.serializer

class C3MfaStorageDataSourceImpl(
    private val storage: SharedStorage
) : C3MfaStorageDataSource {

    object Keys {
        /**
         * This key is separate from the token keys, so clearing tokens keeps this email until
         * clearMfaEmail runs.
         */
        val MFA_EMAIL =
            JsonKey("com.ralnotra.repository.authentication.C3_MFA_EMAIL", String.serializer())
    }

    // region Public Methods

    override val mfaEmail: String?
        get() = storage.getOrNull(Keys.MFA_EMAIL)

    override fun setMfaEmail(email: String) {
        storage.put(Keys.MFA_EMAIL, email)
    }

    override fun clearMfaEmail() {
        storage.remove(Keys.MFA_EMAIL)
    }

    // endregion
}
