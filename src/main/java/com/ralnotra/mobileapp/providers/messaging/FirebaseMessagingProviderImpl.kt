/*
 * Supplies the Firebase Cloud Messaging push token for Android, while the APNs and live-activity
 * token methods return String.empty.
 */
package com.ralnotra.mobileapp.providers.messaging

import com.google.firebase.messaging.FirebaseMessaging
import com.ralnotra.compose.ui.utils.extensions.empty
import com.ralnotra.lib.analytics.providers.FirebaseMessagingProvider
import kotlinx.coroutines.tasks.await
import timber.log.Timber

class FirebaseMessagingProviderImpl() : FirebaseMessagingProvider {

    /**
     * getPushToken reads this field, so initialize must run first or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var firebaseInstance: com.google.firebase.messaging.FirebaseMessaging

    override fun initialize() {
        firebaseInstance = com.google.firebase.messaging.FirebaseMessaging.getInstance()
    }

    override suspend fun getPushToken(): String {
        // await suspends until the Firebase task completes and rethrows its exception if the task
        // fails.
        val token = firebaseInstance.token.await().toString()
        Timber.v("FCM token $token")
        return token
    }

    override suspend fun getApnsToken(): String {
        return String.empty
    }

    override suspend fun getPushToStartLiveActivityToken(): String {
        return String.empty
    }
}
