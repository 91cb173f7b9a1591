package com.ralnotra.lib.c3consent.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data class representing the purposes data.
 *
 * @property OTPurposes List of purposes, serialized as "purposes"
 */
@Serializable
data class UcPurposesData(
    @SerialName(value = "purposes") val OTPurposes: List<OTPurpose>?
)
