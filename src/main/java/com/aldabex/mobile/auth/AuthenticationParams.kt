/*
 * Holds the identity sent to MobileAuthenticator.authenticate. Only userId, siteId and sdkVer are
 * required.
 */
package com.aldabex.mobile.auth

/**
 * When userId or siteId is empty, FTRAuthenticationDependency skips authentication.
 */
data class AuthenticationParams(
    val userId: String,
    val siteId: String,
    val sdkVer: String,
    val altName: String? = null,
    val commonName: String? = null,
    val email: String? = null,
    val countryName: String? = null,
    val stateOrProvince: String? = null,
    val localityName: String? = null,
    val organizationName: String? = null,
    val organizationUnitName: String? = null
)
