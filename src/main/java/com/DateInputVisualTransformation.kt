/*
 * Visual transformation that shows at most as many characters as the date pattern has digits, with
 * the format's delimiter inserted where the pattern has one; the delimiter positions are read from
 * the pattern once, and the same offset translator is reused for every filter call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.material3.`DateVisualTransformation$dateOffsetTranslator$1`
import androidx.compose.material3.internal.DateInputFormat
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class DateInputVisualTransformation(@JvmField val format: DateInputFormat) : VisualTransformation {
    @JvmField val digitCount = format.patternWithoutDelimiters.length
    @JvmField val firstDelimiterIndex = format.patternWithDelimiters.indexOf(format.delimiter)
    @JvmField val lastDelimiterIndex = format.patternWithDelimiters.lastIndexOf(format.delimiter)
    @JvmField val offsetTranslator = `DateVisualTransformation$dateOffsetTranslator$1`(this)

    override fun filter(text: AnnotatedString): TransformedText {
        val trimmed =
            if (text.text.length > digitCount) {
                text.text.substring(
                    startIndex = 0,
                    endIndex = digitCount,
                )
            } else {
                text.text
            }
        var newText = ""
        // Insert the delimiter after the character that precedes each delimiter position
        trimmed.forEachIndexed { index, char ->
            newText = SharedHelpers.appendChar(newText, char)
            // Example: with delimiters at pattern indexes 2 and 5 and a slash delimiter, input
            // 12252024 gets one after index 1 and one after index 3, giving 12/25/2024.
            if (index + 1 == firstDelimiterIndex) {
                newText = StringHelpers.builderOf(newText).append(format.delimiter).toString()
            } else if (index + 2 == lastDelimiterIndex) {
                newText = StringHelpers.builderOf(newText).append(format.delimiter).toString()
            }
        }
        return TransformedText(AnnotatedString(newText), offsetTranslator)
    }
}
