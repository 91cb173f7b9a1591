package com.ralnotra.repository.authentication.models

internal data class DsConsentTokenBundle(
    val customerId: String,
    val consentToken: String,
)
