/*
 * Describes one consent row in the list: its id, accepted state, translated texts, a disabled flag
 * and external links.
 */
package com.ralnotra.presentation.privacyanddata.models

import com.ralnotra.core.models.UrlLink

public data class PrivacyAndDataItem(
    val consentId: String,
    val accepted: Boolean,
    val header: String,
    val isDisabled: Boolean = false,
    val contentDescription: String?,
    val listOfPartnersButtonText: String? = null,
    val links: List<UrlLink> = emptyList()
)
