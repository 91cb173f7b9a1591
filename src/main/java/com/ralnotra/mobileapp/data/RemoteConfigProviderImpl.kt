/*
 * Wraps Firebase Remote Config behind RemoteConfigProvider, turning its task-based calls into
 * suspending calls that report success as a Boolean; the getters read only the currently active
 * values.
 */
package com.ralnotra.mobileapp.data

import android.content.Context

import com.ralnotra.lib.remoteconfig.RemoteConfigProvider

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig

import kotlinx.coroutines.tasks.await

import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class RemoteConfigProviderImpl(val context: Context) : RemoteConfigProvider {

    private val remoteConfig = Firebase.remoteConfig

    /**
     * Resumes with task.isSuccessful, so a failed initialization returns false instead of
     * throwing; waiting here cannot be cancelled.
     */
    override suspend fun ensureInitialized(): Boolean = suspendCoroutine { emitter ->
        remoteConfig.ensureInitialized().addOnCompleteListener { task ->
            emitter.resume(task.isSuccessful)
        }
    }

    override suspend fun fetchAndActivate(minimumFetchInterval: Int): Boolean {
        return try {
            // Fetch must finish before activate; the interval is in seconds.
            remoteConfig.fetch(minimumFetchInterval.toLong()).await()
            remoteConfig.activate().await()
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            false
        }
    }

    override fun getBoolean(key: String): Boolean {
        return remoteConfig.getBoolean(key)
    }

    override fun getString(key: String): String {
        return remoteConfig.getString(key)
    }

    override fun getDouble(key: String): Double {
        return remoteConfig.getDouble(key)
    }

    override fun getLong(key: String): Long {
        return remoteConfig.getLong(key)
    }
}
