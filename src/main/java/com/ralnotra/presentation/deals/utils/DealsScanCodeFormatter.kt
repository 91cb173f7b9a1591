/*
 * Contract for spacing out deal codes for display and screen readers.
 */
package com.ralnotra.presentation.deals.utils

interface DealsScanCodeFormatter {
    fun formatScanCode(code: String): String
    fun formatAccessibilityCode(code: String): String
}
