/*
 * Builds a coroutine body that, when an initial date is given, formats it with the input format's
 * delimiter-free pattern for the locale and writes it into the text field state; a null date
 * leaves the state as it is.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.material3.internal.CalendarModel
import androidx.compose.material3.internal.DateInputFormat
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

import java.util.Locale

import kotlinx.coroutines.CoroutineScope

fun DateFieldFormatCoroutine(initialDate: Long?, calendarModel: CalendarModel, dateInputFormat: DateInputFormat, locale: Locale, textFieldValueState: MutableState<TextFieldValue>): suspend CoroutineScope.() -> Unit = {
    initialDate?.let {
        textFieldValueState.value = calendarModel.formatWithPattern(it, dateInputFormat.patternWithoutDelimiters, locale).let {
            // TextRange(length) is a collapsed selection after the last character, so eight
            // formatted characters put the cursor at offset 8.
            TextFieldValue(it, TextRange(it.length))
        }
    }
}
