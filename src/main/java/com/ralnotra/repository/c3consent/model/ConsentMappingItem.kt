/*
 * Name-to-id pair decoded from the remote config consent mapping JSON.
 */
package com.ralnotra.repository.c3consent.model

import kotlinx.serialization.Serializable

@Serializable
data class ConsentMappingItem(
    val name: String,
    val id: String
)
