/*
 * Carries a scanner plugin request's settings for kotlinx.serialization.
 */
package com.ralnotra.presentation.smartwebview.plugins.scanner.models

import kotlinx.serialization.Serializable

/**
 * Only mode is required, through a custom serializer; absent optional fields become null.
 */
@Serializable
data class ScannerPluginRequest(
    @Serializable(ScannerModeSerializer::class)
    val mode: ScannerMode,
    val tooltip: String? = null,
    val regex: String? = null,
    @Serializable(ChecksumAlgorithmSerializer::class)
    val checksumAlgorithm: ChecksumAlgorithm? = null,
    val substitute: List<Substitute>? = null,
    val manualButtonText: String? = null
)
