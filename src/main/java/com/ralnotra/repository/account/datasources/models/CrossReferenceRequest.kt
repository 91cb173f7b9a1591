/*
 * Serializable request pairing an integer system type with an external identifier string.
 */
package com.ralnotra.repository.account.datasources.models

import kotlinx.serialization.Serializable

@Serializable
data class CrossReferenceRequest(val systemType: Int, val externalId: String)
