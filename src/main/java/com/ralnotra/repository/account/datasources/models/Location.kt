/*
 * Serializable pair of string identifiers for a location and its provider.
 */
package com.ralnotra.repository.account.datasources.models

import kotlinx.serialization.Serializable

@Serializable
data class Location(val locationId: String, val locationProviderId: String)
