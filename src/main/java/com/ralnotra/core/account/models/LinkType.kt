/*
 * Two constants that classify each C3ConsentLink through its type field.
 */
package com.ralnotra.core.account.models

enum class LinkType {
    TermsAndConditions,
    PrivacyPolicy,
}
