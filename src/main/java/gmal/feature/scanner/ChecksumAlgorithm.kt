/*
 * Checksum names the scanner accepts; the activity matches them case-insensitively.
 */
package gmal.feature.scanner

enum class ChecksumAlgorithm(val value: String) {
    LUHN("luhn"),
    LUHNMODN("luhnModN")
}
