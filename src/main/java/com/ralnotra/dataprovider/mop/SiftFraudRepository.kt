/*
 * Forwards a user id to the Sift SDK. When an account id is configured, it also opens a Sift
 * session for a screen and drives that session from the screen's Android lifecycle.
 * addToLifecycleEvent has to run first, since it opens the session and registers the observer,
 * which then collects, resumes, pauses and closes the session as lifecycle events arrive.
 */
package com.ralnotra.dataprovider.mop

import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.fraud.FraudRepository

import siftscience.android.Sift

internal class SiftFraudRepository: FraudRepository {

    override fun setUserId(userId: String) {
        Sift.setUserId(userId)
    }

    override fun removeUserId() {
        Sift.unsetUserId()
    }

    override fun addToLifecycleEvent(context: Context, screenName: String, lifecycle: Lifecycle) {
        val siftId = ConfigurationManager.instance.getStringForKey("order.sift.accountId")
        val beaconKey = ConfigurationManager.instance.getStringForKey("order.sift.beaconKey")
        // Only the account id is checked, and the beacon key is passed on as read. With no account
        // id, neither Sift.open nor the observer registration runs.
        if (siftId != null) {
            Sift.open(
                context,
                Sift.Config.Builder()
                    .withAccountId(siftId)
                    .withBeaconKey(beaconKey)
                    .build(),
                screenName
            )
            lifecycle.addObserver(SiftLifecycleObserver(context, screenName))
        }
    }

    /**
     * Keeps the context and screen name because Sift.resume needs both again on every resume.
     */
    private inner class SiftLifecycleObserver(
        val context: Context,
        val screenName: String
    ) : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun destroy() {
            Sift.close()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun pause() {
            Sift.pause()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun resume() {
            Sift.resume(context, screenName)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun start() {
            Sift.collect()
        }
    }
}
