/*
 * Static helpers that convert between date strings, java.util.Date and ThreeTen types, and format
 * dates, daily hours and weekday lists for display. Date formatting reads the
 * "dateFormats.dateFormat" pattern from ConfigurationManager and falls back to yyyy-MM-dd.
 * getDateTimeZoneOffsetted shifts an instant by the device zone offset, and getDeviceFormattedTime
 * applies that shift before formatting. Several parsers swallow failures and return null.
 */
package mcdonalds.dataprovider;

import android.content.Context;

import org.threeten.bp.Clock;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import mcdonalds.dataprovider.general.model.WeekDays;

public abstract class DateTimeConverter {

    public static Date getDateTimeZoneOffsetted(String pDateString) {
        // The trailing Z is a literal and no zone is set on the formatter, so the text is read in
        // the device zone before the offset shift is added. On a parse error the stack trace is
        // printed and null is returned.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        Date date = null;
        try {
            date = simpleDateFormat.parse(pDateString);
            return getDateTimeZoneOffsetted(date);
        }
        catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static LocalDateTime parseLocalDateTime(String dateString) {
        DateTimeFormatter formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME;

        Objects.requireNonNull(formatter, "formatter");
        // Accepts only strict ISO local date-times (date, "T", time, optional fraction) and throws
        // DateTimeParseException on anything else.
        return formatter.parse(dateString, LocalDateTime.FROM);
    }

    public static String getConfigurationFormattedDate(LocalDate pDate) {
        if (pDate != null) {
            final ConfigurationManager configurationManager = ConfigurationManager.getInstance();
            String defaultFormatString = configurationManager.getStringForKey("dateFormats.dateFormat");
            defaultFormatString =
                defaultFormatString != null ? defaultFormatString : "yyyy-MM-dd";
            // The pattern is compiled on every call. An invalid configured pattern throws
            // IllegalArgumentException, and a pattern with time fields fails when formatting a
            // LocalDate.
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern(defaultFormatString);
            return formatter.format(pDate);
        }
        return null;
    }

    public static String getConfigurationFormattedDate(final Date pDate) {
        if (pDate != null) {
            final ConfigurationManager configurationManager = ConfigurationManager.getInstance();
            String defaultFormatString = configurationManager.getStringForKey("dateFormats.dateFormat");
            defaultFormatString = defaultFormatString != null ? defaultFormatString : "yyyy-MM-dd";
            // Uses the same key and fallback as the LocalDate overload, but with SimpleDateFormat
            // pattern rules, the default locale and the device zone.
            SimpleDateFormat dateFormat = new SimpleDateFormat(defaultFormatString, Locale.getDefault());
            return dateFormat.format(pDate);
        }
        return null;
    }

    public static Date getDateTimeZoneOffsetted(final Date pDate) {
        final Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        calendar.setTime(pDate);
        // Adds the device zone's offset at that instant; for example, a zone one hour ahead of UTC
        // adds 3600000 ms. The date must not be null.
        calendar.add(Calendar.MILLISECOND, TimeZone.getDefault()
            .getOffset(pDate.getTime()));
        return calendar.getTime();
    }

    public static LocalDateTime getUTCNow() {
        ZoneId zone = ZoneId.of("UTC");
        Objects.requireNonNull(zone, "zone");
        // Returns the current wall-clock time in UTC with no zone attached.
        return LocalDateTime.now(Clock.system(zone));
    }



    public static Date getFormattedDate(String dateStr) {
        Date date = null;
        try {
            // Parsing is lenient and uses the device zone at midnight. Any exception, including on
            // null input, is swallowed and yields null.
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy'-'MM'-'dd");
            date = inputFormat.parse(dateStr);
        }
        catch (Exception e) {
        }
        return date;
    }

    public static String getAvailableTimeString(final Date startTime, final Date endTime) {
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        // For example, start 9:00 and end 17:30 give "09:00 - 17:30". Both dates must be non-null.
        return simpleDateFormat.format(startTime) + " - " + simpleDateFormat.format(endTime);
    }

    public static String getAvailableWeekString(Context context, List<WeekDays> days, boolean full) {
        String availableString = "";

        // Seven or more entries return null. An empty list skips the loop and returns an empty
        // string, and a null list throws.
        if (days.size() < 7) {

            switch (days.size()) {
                case 1:
                    availableString = days.get(0).getDayText(context, full);
                    break;
                case 2:
                    // A pair forming a weekend, in either order, gives the weekend label. Any
                    // other pair skips the break and falls through to the default range logic.
                    if ((days.get(0) == WeekDays.Saturday && days.get(1) == WeekDays.Sunday) || (days.get(0) == WeekDays.Sunday && days.get(1) == WeekDays.Saturday)) {
                        availableString = context.getString(R.string.gmal_weekday_weekend);
                        break;
                    }

                default:
                    // Consecutive days collapse into "first - last" ranges, others are comma separated.
                    int count = 0;
                    for (int i = 0; i < days.size(); i++) {

                        WeekDays thisDay = days.get(i);
                        if (i == 0) {
                            availableString = thisDay.getDayText(context, full);
                            continue;
                        }

                        // count is how many consecutive days follow the current run's start. For
                        // ordinals 0,1,2,4 with texts A,B,C,D, the count reaches 2 by index 2, so
                        // the gap at D appends " - C" and then ", D", giving "A - C, D". For
                        // ordinals 0,1,3 the count is 1 at the gap, giving "A, B, D". Only
                        // neighbours in list order are compared.
                        if (thisDay.ordinal() - 1 != days.get(i - 1).ordinal()) {
                            if (count > 1) {

                                availableString = new StringBuilder(availableString).append(" - ").append(days.get(i - 1).getDayText(context, full)).toString();
                            }
                            else if (count == 1) {

                                availableString = new StringBuilder(availableString).append(", ").append(days.get(i - 1).getDayText(context, full)).toString();
                            }

                            availableString = new StringBuilder(availableString).append(", ").append(thisDay.getDayText(context, full)).toString();

                            count = 0;
                        }
                        else {

                            // A run ending at the last element is closed here, since no later gap
                            // will close it. For example, 0,1 gives "A, B" and 0,1,2 gives "A -
                            // C".
                            if (i == days.size() - 1) {
                                if (count >= 1) {
                                    availableString = new StringBuilder(availableString).append(" - ").append(thisDay.getDayText(context, full)).toString();
                                }
                                else {
                                    availableString = new StringBuilder(availableString).append(", ").append(thisDay.getDayText(context, full)).toString();
                                }
                            }
                            count++;
                        }
                    }
            }

            return availableString;
        }

        return null;
    }

    public static String getDeviceFormattedTime(final Date date, Boolean use24HRFormat) {
        if (date != null) {
            // A null use24HRFormat throws on unboxing. The zone-shifted date is then formatted,
            // such as "14:05:09" or "02:05:09 PM".
            String hourFormat = use24HRFormat ? "HH:mm:ss" : "hh:mm:ss a";
            SimpleDateFormat dateFormat = new SimpleDateFormat(hourFormat, Locale.getDefault());
            return dateFormat.format(getDateTimeZoneOffsetted(date));
        }
        return null;
    }
}
