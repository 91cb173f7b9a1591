/*
 * Getters read tokens straight from shared storage. The update fetches fresh tokens from the
 * messaging provider and sends the push token through AccountPlexureDataSource as a
 * cross-reference token. It then stores that token, which also serves as the record of what was
 * last sent. Because the store happens after the send, a failed send leaves the old value in
 * place, so the next call sends again.
 */
package com.ralnotra.repository.account.utils

import com.ralnotra.lib.analytics.providers.FirebaseMessagingProvider
import com.ralnotra.repository.account.datasources.AccountPlexureDataSource
import com.ralnotra.repository.account.datasources.AccountSharedStorageDataSource
import com.ralnotra.repository.account.datasources.models.CrossReferenceSystemType

internal class PlatformPushTokenHandlerImpl(
    private val firebaseMessagingProvider: FirebaseMessagingProvider,
    private val accountPlexureDataSource: AccountPlexureDataSource,
    private val accountSharedStorageDataSource: AccountSharedStorageDataSource,
) : PlatformPushTokenHandler {
    override fun getFirebasePushToken() = accountSharedStorageDataSource.firebasePushToken

    override fun getPlexurePushToken() = accountSharedStorageDataSource.firebasePushToken

    override fun getPushToStartLiveActivityToken() =
        accountSharedStorageDataSource.pushToStartLiveActivityToken

    override suspend fun updatePlexurePushToken(forceSend: Boolean) {
        // Provider failures are swallowed here, and a null or empty token ends the update without
        // storing or sending anything.
        val pushToken = runCatching { firebaseMessagingProvider.getPushToken() }.getOrNull()
        if (pushToken.isNullOrEmpty()) {
            return
        }

        val pushToStartLiveActivityToken =
            runCatching { firebaseMessagingProvider.getPushToStartLiveActivityToken() }.getOrNull()

        val currentPlexurePushToken = accountSharedStorageDataSource.firebasePushToken
        // forceSend resends even when the token is unchanged. A missing live-activity token is
        // stored as an empty string.
        if (forceSend || currentPlexurePushToken != pushToken) {
            accountSharedStorageDataSource.setPushToStartLiveActivityToken(
                pushToStartLiveActivityToken.orEmpty(),
            )
            accountPlexureDataSource.sendCrossReferenceToken(
                systemType = CrossReferenceSystemType.FirebasePushToken,
                token = pushToken,
            )
            accountSharedStorageDataSource.setFirebasePushToken(pushToken)
        }
    }
}
