// Stand-in for Firebase Remote Config (not served here): the settings its callers set (see
// FirebaseRemoteConfig.kt).
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {

    class Builder {
        var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60L

        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}

/** What ensureInitialized() hands back (its callers read only the task's outcome). */
class FirebaseRemoteConfigInfo internal constructor()
