/*
 * Serializable footer link holding display text, a URL and an external flag.
 */
package com.ralnotra.repository.c3consent.model

import kotlinx.serialization.Serializable

/**
 * Decoded input without isExternal gets its default, false.
 */
@Serializable
data class ConsentFooterLink(
    val text: String,
    val url: String,
    val isExternal: Boolean = false
)
