/*
 * Maps cursor offsets for text with a currency suffix appended, so the cursor can never move past
 * the typed digits.
 */
package com.ralnotra.compose.feature.customtipping

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import kotlin.ranges.coerceAtMost

/**
 * Original and transformed offsets match inside the typed text. Positions in the suffix clamp back
 * to its end: with "12" plus a three-letter suffix, transformed offset 4 maps to 2.
 */
internal class CurrencyTextOffsetMapping(private val string: AnnotatedString) : OffsetMapping {
    override fun originalToTransformed(offset: Int) = offset
    override fun transformedToOriginal(offset: Int) = offset.coerceAtMost(string.text.length)
}
