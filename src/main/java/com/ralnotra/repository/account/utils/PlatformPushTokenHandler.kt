/*
 * Contract for reading stored push tokens and for pushing a refreshed push token through
 * updatePlexurePushToken.
 */
package com.ralnotra.repository.account.utils

interface PlatformPushTokenHandler {
    fun getFirebasePushToken(): String?
    fun getPlexurePushToken(): String?
    fun getPushToStartLiveActivityToken(): String?

    suspend fun updatePlexurePushToken(forceSend: Boolean)
}
