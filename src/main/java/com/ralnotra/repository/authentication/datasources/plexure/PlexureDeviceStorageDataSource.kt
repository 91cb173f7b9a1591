/*
 * Declares guest token storage: access and activity tokens plus an optional legacy access token,
 * with presence checks and OrNull reads for when nothing is stored. Unlike the consumer store, it
 * has no clear or MFA methods.
 */
package com.ralnotra.repository.authentication.datasources.plexure

import com.ralnotra.repository.authentication.models.AccessToken
import com.ralnotra.repository.authentication.models.ActivityToken
import com.ralnotra.repository.authentication.models.LegacyAccessToken

/**
 * Stores the various tokens for non-logged in guest users.
 */
interface PlexureDeviceStorageDataSource {
    fun getAccessToken(): AccessToken
    fun getActivityToken(): ActivityToken
    fun getActivityTokenOrNull(): ActivityToken?

    fun getLegacyAccessTokenOrNull(): LegacyAccessToken?
    fun hasAccessToken(): Boolean
    fun hasActivityToken(): Boolean

    fun putAccessToken(accessToken: AccessToken)
    fun putActivityToken(activityToken: ActivityToken)
    fun putLegacyAccessToken(legacyAccessToken: LegacyAccessToken)
}
