/*
 * Keeps the cached profile in SharedStorage under one fixed JsonKey. Each setProfile call replaces
 * the stored profile, and deleteProfile removes it.
 */
package com.ralnotra.repository.c3account.datasources

import com.ralnotra.core.keys.JsonKey
import com.ralnotra.lib.sharedstorage.SharedStorage
import com.ralnotra.repository.c3account.models.C3ProfileDetails

internal class C3AccountLocalStorageDataSourceImpl(
    private val sharedStorage: SharedStorage
) : C3AccountLocalStorageDataSource {
    object Keys {
        /**
         * Changing this key string leaves any profile saved under the old key orphaned.
         */
        val PROFILE = JsonKey("com.ralnotra.repository.c3account.profile", C3ProfileDetails.serializer())
    }

    override fun getProfile(): C3ProfileDetails? {
        return sharedStorage.getOrNull(Keys.PROFILE)
    }

    override fun setProfile(profile: C3ProfileDetails) {
        sharedStorage.put(Keys.PROFILE, profile)
    }

    override fun deleteProfile() {
        sharedStorage.remove(Keys.PROFILE)
    }
}
