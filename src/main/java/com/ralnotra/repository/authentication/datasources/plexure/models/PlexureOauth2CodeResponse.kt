/*
 * Serializable model holding an OAuth2 code, which may be null.
 */
package com.ralnotra.repository.authentication.datasources.plexure.models

import kotlinx.serialization.Serializable

@Serializable
data class PlexureOauth2CodeResponse(val code: String?)
