package com.ralnotra.lib.fraudcheck.provider

/**
 * Interface for providing functionality related to the Aldabex service, which manages device
 * transactions and device identity.
 */
public interface AldabexProvider {

    /**
     * Initiates the device ID with Aldabex and begins session. Upon
     * successful completion, Aldabex's API will be available for use in your application.
     *
     * @param siteId The site ID associated with the application
     * @param deviceId The unique device identifier
     */
    fun initialize(siteId: String, deviceId: String)

    /**
     * Returns the current Aldabex token from the Aldabex service.
     *
     * @return The current Aldabex token, or null if not available
     */
    val aldabexToken: String?

    /**
     * Registers the callback for device identification
     *
     * @param listener The callback for device identification.
     */
    fun registerTokenListener(listener: (String) -> Unit)

    /**
     * Removes the previously registered device identification callback.
     */
    fun unregisterTokenListener()

    /**
     * Updates the account identifier used by Aldabex.
     *
     * This should be invoked whenever the customer identity changes so that Aldabex can associate
     * the current device with the authenticated user.
     *
     * @param id The customer identifier associated with the user.
     */
    fun setAccountIdentifier(id: String)
}
