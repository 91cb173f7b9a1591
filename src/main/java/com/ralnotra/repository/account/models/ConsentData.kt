package com.ralnotra.repository.account.models

/**
 * Consent flags together with the tags to add and to remove.
 */
data class ConsentData(
    val consents: Map<String, Boolean>,
    val tagsToAdd: List<String>,
    val tagsToRemove: List<String>
)
