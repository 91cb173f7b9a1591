/*
 * Serializable model of one custom preference with its display options, where every field accepts
 * a JSON null.
 */
package com.ralnotra.lib.c3consent.models

import kotlinx.serialization.Serializable

@Serializable
data class CustomPreference(
    val id: String?,
    val name: String?,
    val description: String?,
    val displayAs: String?,
    val options: List<Option>?,
)
