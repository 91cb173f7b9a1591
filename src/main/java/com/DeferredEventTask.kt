package com

import com.facebook.appevents.UserDataStore
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

/**
 * Deferred job: kind 0 stores a key/value pair in the user data store's preferences, any other
 * kind hands the queried event and button text to [ViewOnClickListener].
 */
internal class DeferredEventTask(
  private val keyOrEvent: String,
  private val valueOrText: String,
  private val kind: Int
) : Runnable {
  override fun run() {
    when (kind) {
      0 -> {
        // Once the store class is marked as crashing, the write is skipped entirely.
        if (!CrashShieldHandler.isObjectCrashing(UserDataStore::class.java)) {
          try {
            // Initialise the store before the first write
            if (!UserDataStore.b.get()) {
              UserDataStore.b()
            }
            // apply() updates the in-memory value at once and writes to disk asynchronously.
            UserDataStore.sharedPreferences.edit().putString(keyOrEvent, valueOrText).apply()
          } catch (e: Throwable) {
            // Any failure goes to the crash shield instead of reaching the executor.
            CrashShieldHandler.handleThrowable(e, UserDataStore::class.java)
          }
        }
      }
      else -> {
        val weights = FloatArray(0)
        // An empty weight array is always passed.
        ViewOnClickListener.Companion.a(keyOrEvent, valueOrText, weights)
      }
    }
  }
}
