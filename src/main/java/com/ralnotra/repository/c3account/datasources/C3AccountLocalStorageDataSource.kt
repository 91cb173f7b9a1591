/*
 * Declares local persistence for a single cached profile, which getProfile returns as nullable.
 */
package com.ralnotra.repository.c3account.datasources

import com.ralnotra.repository.c3account.models.C3ProfileDetails

interface C3AccountLocalStorageDataSource {
    fun getProfile(): C3ProfileDetails?
    fun setProfile(profile: C3ProfileDetails)
    fun deleteProfile()
}
