/*
 * Checksum algorithms a request may name, keyed by their JSON serialName; Unknown is the default
 * that ChecksumAlgorithmSerializer is configured with.
 */
package com.ralnotra.presentation.smartwebview.plugins.scanner.models

import com.ralnotra.core.json.GmalApiResponseEnum

import kotlinx.serialization.Serializable

@Serializable(with = ChecksumAlgorithmSerializer::class)
enum class ChecksumAlgorithm(override val serialName: String) : GmalApiResponseEnum {
    Luhn("luhn"),
    LuhnModN("luhnModN"),
    Unknown("-Unknown-")
}
