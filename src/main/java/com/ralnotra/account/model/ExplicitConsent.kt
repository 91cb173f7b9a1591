/*
 * Holds the title, description and image text for one consent entry.
 */
package com.ralnotra.account.model

data class ExplicitConsent(
    val title: String,
    val description: String,
    val image: String
)
