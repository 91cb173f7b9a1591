/*
 * Stores every argument of a wheel time picker and replays the call when Compose invokes it with a
 * Composer. Kind 0 calls DefaultWheelTimePicker, passing onTimeChange as a two-time callback. Any
 * other kind calls WheelTimePicker, passing it as a one-time callback. The second invoke argument
 * is ignored, and the stored flags are reused on every call.
 */
package com

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.ralderex.wheel_picker_compose.WheelTimePicker
import com.ralderex.wheel_picker_compose.core.DefaultWheelTimePicker
import com.ralderex.wheel_picker_compose.core.SelectorProperties
import com.ralderex.wheel_picker_compose.core.TimeFormat
import java.time.LocalTime
import kotlin.jvm.internal.Lambda

class WheelTimePickerLambda(
	val modifier: Modifier?,
	val selectedTime: LocalTime,
	val minTime: LocalTime,
	val maxTime: LocalTime,
	val format: TimeFormat?,
	val backgroundColor: Long,
	val visibleItemCount: Int,
	val textStyle: TextStyle?,
	val textColor: Long,
	val selectorProperties: SelectorProperties?,
	val onTimeChange: Function<*>,
	val changedFlags: Int,
	val changedFlags2: Int,
	val defaultFlags: Int,
	val kind: Int,
) : Lambda<Unit>(2), kotlin.jvm.functions.Function2<Composer, Int, Unit> {
	/**
	 * Because onTimeChange is unchecked, a callback of the wrong arity fails only when the picker
	 * calls it.
	 */
	override fun invoke(p1: Composer, p2: Int) = when (kind) {
		0 -> {
			// ORing 1 into changedFlags sets its lowest bit on every call, whatever the stored
			// value was.
			@Suppress("UNCHECKED_CAST")
			DefaultWheelTimePicker(
				modifier,
				selectedTime,
				minTime,
				maxTime,
				format,
				backgroundColor,
				visibleItemCount,
				textStyle,
				textColor,
				selectorProperties,
				onTimeChange as kotlin.jvm.functions.Function2<LocalTime, LocalTime, Unit>,
				p1,
				changedFlags or 1,
				changedFlags2,
				defaultFlags
			)
		}
		else -> {
			@Suppress("UNCHECKED_CAST")
			WheelTimePicker(
				modifier,
				selectedTime,
				minTime,
				maxTime,
				format,
				backgroundColor,
				visibleItemCount,
				textStyle,
				textColor,
				selectorProperties,
				onTimeChange as Function1<LocalTime, Unit>,
				p1,
				changedFlags or 1,
				changedFlags2,
				defaultFlags
			)
		}
	}
}
