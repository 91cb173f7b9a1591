/*
 * Domain copy of a library Option, with every field nullable.
 */
package com.ralnotra.repository.c3consent.model

data class ConsentOption(
    val id: String?,
    val consentStatus: Int?,
    val label: String?,
    val order: Int?,
    val isDefault: Boolean?
)
