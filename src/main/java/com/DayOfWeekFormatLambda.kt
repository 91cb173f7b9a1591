@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.presentation.deals.utils.DaysOfWeekStringFormatterImpl
import kotlinx.datetime.DayOfWeek

/**
 * Adapts the formatter to a DayOfWeek-to-String function. The variant is fixed at construction, so
 * one instance always yields the same name form.
 */
public class DayOfWeekFormatLambda(formatter: DaysOfWeekStringFormatterImpl, variant: Int) : Function1<DayOfWeek, String> {
  private val formatter: DaysOfWeekStringFormatterImpl = formatter

  // 0 formats with the short name, any other value with the full name
  private val variant: Int = variant

  public override operator fun invoke(dayOfWeek: DayOfWeek): String = when (variant) {
    0 -> formatter.weekDayShortName(dayOfWeek)
    else -> formatter.weekDayName(dayOfWeek)
  }
}
