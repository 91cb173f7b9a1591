package com.ralnotra.lib.fraudcheck

import kotlinx.coroutines.flow.StateFlow

/**
 * Manages device transactions and device identity, such as activation of token listeners and management of the Aldabex service.
 */
interface Aldabex {

    /**
     * Initiates the device ID with Aldabex and begins session. Upon
     * successful completion, Aldabex’s API will be available for use in your application.
     *
     * @param siteId Data provided by Aldabex.
     * @param deviceId The user device ID.
     *
     */
    fun initialize(siteId: String, deviceId: String)

    /**
     * Returns the current Aldabex token from the Aldabex service.
     */
    val aldabexToken: String?

    /**
     * Represents the current Aldabex token.
     */
    val currentToken: StateFlow<String?>

    /**
     * Registers the callback for device identification.
     */
    fun activateListener()

    /**
     * Removes the previously registered device identification callback.
     */
    fun unregisterListener()

    /**
     * Updates the account identifier used by Aldabex.
     *
     * This should be invoked whenever the customer identity changes so that Aldabex can associate
     * the current device with the authenticated user.
     *
     * @param id The customer identifier associated with the user.
     */
    fun setUserId(id: String)

    /**
     * Should be invoked when the customer ID is cleared or reset. This ensures that Aldabex no longer
     * associates the current device with a particular customer identifier.
     */
    fun clearUserId()
}
