/*
 * Serializable reference made of a string id and a source string.
 */
package com.ralnotra.repository.bag.models

import kotlinx.serialization.Serializable

@Serializable
data class Reference(
    val id: String,
    val source: String
)
