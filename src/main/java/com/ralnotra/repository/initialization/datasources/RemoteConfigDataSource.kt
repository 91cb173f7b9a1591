package com.ralnotra.repository.initialization.datasources

/**
 * RemoteConfigDataSource is the minimal initialization layer abstraction for RemoteConfig.
 */
interface RemoteConfigDataSource {
    suspend fun ensureInitialized(): Boolean

    suspend fun fetchAndActivate()

    /**
     * Activates the cached config.
     */
    suspend fun fetchAndActivateFromCache()
    // General required base URLs
    val me1BaseUrl: String
    /**
     * Base URLs are non-null; the shown implementation throws when an entry is absent.
     */
    val me2BaseUrl: String
    val noDifBaseUrl: String
    val dsBaseUrl: String
    val c3BaseUrl: String
    val difBaseUrl: String
    val remoteStringBucketName: String
    /**
     * Nullable values are optional and come back as null when the config has no entry.
     */
    val placesApiKey: String?
    val brazeApiKey: String?
    val brazeEndpoint: String?
    val kochavaAnalyticsEnabled: Boolean
    /**
     * Declared as a function; the shown implementation reads the flag on every call.
     */
    fun getIsFacebookEnabled(): Boolean
    val facebookAppId: String
    val facebookClientToken: String
    val facebookDisplayName: String

    // Feature flags
    val isMds: Boolean
    val isMop: Boolean
    val isGalsaVikEnabled: Boolean
}
