/*
 * Pairs a customer ID with its consent token as one immutable value.
 */
package com.ralnotra.repository.authentication.models

data class DsConsentTokenBundle(
    val customerId: String,
    val consentToken: String,
)
