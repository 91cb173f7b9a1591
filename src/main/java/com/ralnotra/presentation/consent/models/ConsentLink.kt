/*
 * A consent link's text, icon accessibility label and one of three identities.
 */
package com.ralnotra.presentation.consent.models

data class ConsentLink(
    val text: String,
    val iconAccessibilityLabel: String,
    val id: Id,
) {
    enum class Id {
        TermsAndConditions, PrivacyPolicy, ThirdLink;
    }
}
