/*
 * Holds the data for one consent tracker: id, name, optional description and optional link.
 */
package com.ralnotra.repository.c3consent.model

data class ConsentTracker(
    val id: String,
    val name: String,
    val description: String?,
    val linkUrl: String?,
)
