package mcdonalds.dataprovider.general.model;

import android.content.Context;

import java.util.Calendar;

import mcdonalds.dataprovider.R;

/**
 * enum for the days in a week
 */
public enum WeekDays {

	/**
	 * Declared Monday first, so ordinal() does not match Calendar numbering. Monday has ordinal 0,
	 * while Calendar.MONDAY is 2 and Calendar.SUNDAY is 1.
	 */
	Monday,
	Tuesday,
	Wednesday,
	Thursday,
	Friday,
	Saturday,
	Sunday;

	/**
	 * Get the day for a given {@link java.util.Calendar} day constant.
	 *
	 * @param calendarDayNumberInWeek the calendar day constant
	 * @return the matching day.
	 */
	public static WeekDays getDayByCalendarInt(int calendarDayNumberInWeek) {

		switch (calendarDayNumberInWeek) {

			case Calendar.MONDAY:
				return WeekDays.Monday;

			case Calendar.TUESDAY:
				return WeekDays.Tuesday;

			case Calendar.WEDNESDAY:
				return WeekDays.Wednesday;

			case Calendar.THURSDAY:
				return WeekDays.Thursday;

			case Calendar.FRIDAY:
				return WeekDays.Friday;

			case Calendar.SATURDAY:
				return WeekDays.Saturday;

			case Calendar.SUNDAY:
				return WeekDays.Sunday;

			// Any value outside Calendar's 1 to 7 falls through the switch to the throw below.
			default:

		}

		throw new IllegalArgumentException("the number :: " + calendarDayNumberInWeek + " is not a calendar number");
	}

	/**
	 * Get the day text.
	 *
	 * @param context  for faching string
	 * @param fullName true if full name is needed
	 * @return the day name.
	 */
	public String getDayText(Context context, boolean fullName) {

		switch (this) {

			case Monday:
				return context.getString(fullName ? R.string.gmal_weekday_long_monday : R.string.gmal_weekday_short_monday);

			case Tuesday:
				return context.getString(fullName ? R.string.gmal_weekday_long_tuesday : R.string.gmal_weekday_short_tuesday);

			case Wednesday:
				return context.getString(fullName ? R.string.gmal_weekday_long_wednesday : R.string.gmal_weekday_short_wednesday);

			case Thursday:
				return context.getString(fullName ? R.string.gmal_weekday_long_thursday : R.string.gmal_weekday_short_thursday);

			case Friday:
				return context.getString(fullName ? R.string.gmal_weekday_long_friday : R.string.gmal_weekday_short_friday);

			case Saturday:
				return context.getString(fullName ? R.string.gmal_weekday_long_saturday : R.string.gmal_weekday_short_saturday);

			case Sunday:
				return context.getString(fullName ? R.string.gmal_weekday_long_sunday : R.string.gmal_weekday_short_sunday);

			// Reached only if a constant is added without a case here.
			default:
				return null;
		}
	}

}
