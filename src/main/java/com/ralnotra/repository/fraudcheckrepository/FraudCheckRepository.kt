package com.ralnotra.repository.fraudcheckrepository

import com.ralnotra.core.errors.FraudSystemTokenFetchException

/**
 * Calls are gated on a remote-config switch. getSDKToken returns null only when that switch is
 * off, and throws when it is on but no token comes back.
 */
interface FraudCheckRepository {
    /**
     * Initializes Aldabex SDK
     * @param deviceId: Unique device identifier
     * */
    fun initialize(deviceId: String)

    /**
     * Fetches Aldabex runtime Session token
     * @return String?: session token, or null if Aldabex is disabled.
     * @throws FraudSystemTokenFetchException: When Aldabex is enabled but returns no token
     * */
    @Throws(FraudSystemTokenFetchException::class)
    fun getSDKToken(): String?

    /**
     * Clears user id
     * */
    fun logoutUser()

    /**
     * Connects an external account id for fraud tracking
     * @param externalUserId: The external user id
     * */
    fun setExternalUserId(externalUserId: String)
}
