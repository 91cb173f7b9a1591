/*
 * Implements the account repository by pairing a remote data source with local profile storage.
 * Reads prefer the stored profile and fall back to the remote one. Updates and deletions call the
 * remote side first and only then change local storage, so a throwing remote call leaves the local
 * copy as it was.
 */
package com.ralnotra.repository.c3account

import com.ralnotra.core.errors.KmmException
import com.ralnotra.repository.c3account.datasources.C3AccountDataSource
import com.ralnotra.repository.c3account.datasources.C3AccountLocalStorageDataSource
import com.ralnotra.repository.c3account.models.C3ProfileDetails
import com.ralnotra.repository.c3account.models.DeleteEligibilityStatus

class C3AccountRepositoryImpl(
    private val accountDataSource: C3AccountDataSource,
    private val accountLocalDataSource: C3AccountLocalStorageDataSource
) : C3AccountRepository {
    override suspend fun deleteEligibility(): DeleteEligibilityStatus = DeleteEligibilityStatus.from(accountDataSource.deleteEligibility())

    @Throws(KmmException::class)
    override suspend fun deleteProfile() {
        accountDataSource.deleteProfile()
        accountLocalDataSource.deleteProfile()
    }

    override suspend fun getProfile(forceRefresh: Boolean): C3ProfileDetails {
        // Serve the cached profile unless a refresh is requested
        if (!forceRefresh) {
            // A null result falls through to the remote fetch below.
            accountLocalDataSource.getProfile()?.let { return it }
        }

        // The fetched profile is cached before returning, so the next non-forced call is served
        // locally.
        return C3ProfileDetails.from(accountDataSource.getProfile()).also {
            accountLocalDataSource.setProfile(it)
        }
    }

    override suspend fun logoutUser() {
        // Clears only the cached profile; nothing is sent remotely.
        accountLocalDataSource.deleteProfile()
    }

    override suspend fun updateProfile(profile: C3ProfileDetails) {
        // The local copy is replaced only after this call returns.
        accountDataSource.updateProfile(profile.toUpdateRequest())
        accountLocalDataSource.setProfile(profile)
    }
}
