/*
 * The Throwable message is the given errorMessage prefixed with a fixed description.
 */
package com.aldabex.mobile.auth

data class UnableToRetrieveAuthToken(val errorMessage: String) :
    FTRMobileAuthenticationError("Unable to retrieve auth token: $errorMessage")
