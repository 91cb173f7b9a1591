/*
 * Defines the account profile contract callers depend on, covering deletion, logout, updates and
 * profile reads that may come from a cache.
 */
package com.ralnotra.repository.c3account

import com.ralnotra.core.errors.KmmException
import com.ralnotra.repository.c3account.models.C3ProfileDetails
import com.ralnotra.repository.c3account.models.DeleteEligibilityStatus

interface C3AccountRepository {
    suspend fun deleteEligibility(): DeleteEligibilityStatus

    @Throws(KmmException::class)
    suspend fun deleteProfile()
    /**
     * Passing true skips any cached copy.
     */
    suspend fun getProfile(forceRefresh: Boolean = false): C3ProfileDetails
    suspend fun logoutUser()
    suspend fun updateProfile(profile: C3ProfileDetails)
}
