/*
 * A closed hierarchy of sign-up payloads, one for each strategy's register call, so a `when` over
 * a request can be exhaustive.
 */
package com.ralnotra.repository.authentication.models

sealed class RegistrationRequest {
    data class PlexureRegistrationRequest(
        val email: String,
        val password: String,
        val firstName: String?,
        val lastName: String?
    ) : RegistrationRequest()

    /**
     * Unlike the Plexure variant, this one has no password and the first name is required.
     */
    data class DsRegistrationRequest(
        val email: String,
        val firstName: String,
        val lastName: String?
    ) : RegistrationRequest()
}
