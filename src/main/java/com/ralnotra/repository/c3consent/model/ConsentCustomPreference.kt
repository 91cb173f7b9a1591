/*
 * Domain copy of a library CustomPreference, with every field nullable.
 */
package com.ralnotra.repository.c3consent.model

data class ConsentCustomPreference(
    val id: String?,
    val name: String?,
    val description: String?,
    val displayAs: String?,
    val options: List<ConsentOption>?
)
