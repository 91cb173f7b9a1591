/*
 * Zero-argument factories whose result depends on variant. Variant 0 forwards captured values to
 * Braze.V2. Variant 1 builds a mutable state holding a validation result for the current date
 * text. Variant 2 builds a DatePickerStateHolder. Captured values are read when invoke runs, so a
 * state captured here is read at that moment, not at construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.DateInputKt
import androidx.compose.material3.DateInputValidator
import androidx.compose.material3.DatePickerKt
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.internal.CalendarModel
import androidx.compose.material3.internal.DateInputFormat
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import java.math.BigDecimal
import java.util.Locale
import kotlin.jvm.functions.Function0
import kotlin.ranges.IntRange

class DateInputStateLambda : Function0<Any?> {
    // 0: Braze call, 1: date input error state, 2: date picker state
    @JvmField
    val variant: Int

    /**
     * Slot types differ per variant, and invoke casts them back, so a constructor call with
     * mismatched types fails only when invoked.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    val number: Int

    @JvmField
    val fourth: Any?

    @JvmField
    val fifth: Any?

    constructor(number: Int, variant: Int, first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?) {
        // In the general constructor, number comes first and variant second, unlike the field
        // order.
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
        this.number = number
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Fixes variant 1 and keeps the text field state itself in fifth, so each invoke reads the
     * text as it is then.
     */
    constructor(validator: DateInputValidator, calendarModel: CalendarModel, dateFormat: DateInputFormat, locale: Locale, number: Int, state: MutableState<*>) {
        variant = 1
        this.first = validator
        this.second = calendarModel
        this.third = dateFormat
        this.fourth = locale
        this.number = number
        this.fifth = state
    }

    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                val firstText = first as String
                val secondText = second as String
                val amount = third as BigDecimal
                val braze = fourth as Braze
                val properties = fifth as BrazeProperties
                return Braze.V2(firstText, secondText, amount, number, braze, properties)
            }
            1 -> {
                val validator = first as DateInputValidator
                val model = second as CalendarModel
                val format = third as DateInputFormat
                val locale = fourth as Locale
                val state: State<*> = fifth as MutableState<*>
                val inputPadding: PaddingValues = DateInputKt.a
                // Non-empty text is parsed with the format's pattern without delimiters and the
                // locale, then validated with number. For example, an empty field yields a state
                // holding the empty string, with no parsing at all.
                return SnapshotStateKt.`mutableStateOf$default`(
                    if ((state.value as TextFieldValue).text.length > 0)
                        validator.validate_XivgLIo(model.parse((state.value as TextFieldValue).text, format.patternWithoutDelimiters, locale), number, locale)
                    else "",
                    null, 2, null
                )
            }
            else -> {
                val firstValue = first as Long?
                val secondValue = second as Long?
                val range = third as IntRange
                val dates = fourth as SelectableDates
                val locale = fifth as Locale
                val pickerValue = DatePickerKt.a
                // The holder takes locale first, although it is stored last in fifth. firstValue
                // and secondValue may be null, while range must be an IntRange.
                return DatePickerStateHolder(locale, firstValue, secondValue, range, number, dates)
            }
        }
    }
}
