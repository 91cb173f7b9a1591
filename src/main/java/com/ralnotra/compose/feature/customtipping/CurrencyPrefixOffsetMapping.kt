/*
 * Shifts cursor offsets by the prefix length so a currency prefix drawn before the amount keeps
 * the cursor aligned.
 */
package com.ralnotra.compose.feature.customtipping

import androidx.compose.ui.text.input.OffsetMapping
import kotlin.ranges.coerceAtLeast

internal class CurrencyPrefixOffsetMapping(private val prefix: String) : OffsetMapping {
    override fun originalToTransformed(offset: Int): Int = offset + prefix.length
    override fun transformedToOriginal(offset: Int): Int = (offset - prefix.length).coerceAtLeast(0)
}
