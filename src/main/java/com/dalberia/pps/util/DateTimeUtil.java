/*
 * Turns date-time strings into display text. Each public method parses its input with
 * getDateTimeFromJSONDate, which tries DatePattern's expected formats in order and falls back to
 * the current time. It then formats the result either with fixed Joda patterns or, for today and
 * yesterday checks, with the device's short date order rebuilt by getDateFormat. The friendly-date
 * methods compare the parsed date and the current date as formatted strings and return a label or
 * the time for recent days, otherwise a dd/MM/yyyy date. Any exception inside them yields a "No
 * date" or "No time" placeholder.
 */
package com.dalberia.pps.util;

import android.content.Context;
import android.text.format.DateFormat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dalberia.pps.core.constants.DatePattern;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import timber.log.Timber;

public class DateTimeUtil {

    /**
     * Returns the first pattern's parse that succeeds; a pattern that throws is skipped. If none
     * parses, the current time is returned, so unparseable input is treated as now and the
     * friendly-date methods report it as today.
     */
    private static DateTime getDateTimeFromJSONDate(final String jsonDate) {
        for (String format : DatePattern.Companion.getEXPECTED_FORMATS()) {
            try {
                DateTimeFormatter formatter = DateTimeFormat.forPattern(format);
                DateTime parsedDate = formatter.parseDateTime(jsonDate);
                return new DateTime(parsedDate);
            } catch (Exception ignore) {
            }
        }
        return new DateTime();
    }

    /**
     * Used as a day key: two instants on the same calendar day format to equal strings because the
     * pattern holds only day, month and year fields.
     */
    private static String getSystemDateString(final DateTime dateTime, final Context context) {
        String pattern = getDateFormat(context);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, new Locale("GB"));
        return simpleDateFormat.format(new Date(dateTime.getMillis()));
    }

    /**
     * Formats 25 December 2013 with the device's short date format and maps each numeric part,
     * whatever the separator, back to a field. The date is chosen so day (25), month (12) and year
     * (2013 or 13) are distinct, so "12/25/2013" gives "MM/dd/yyyy". A part that matches none of
     * them adds nothing.
     */
    private static String getDateFormat(final Context context) {
        // Calendar.getInstance keeps the current time of day; only the date fields are set, which
        // is all the short date format prints.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, 2013);
        cal.set(Calendar.MONTH, Calendar.DECEMBER);
        cal.set(Calendar.DAY_OF_MONTH, 25);

        String date = android.text.format.DateFormat.getDateFormat(context).format(cal.getTime());
        StringBuilder formatString = new StringBuilder();
        // Splitting on runs of non-digits means "25.12.13" gives 25, 12 and 13, building
        // "dd/MM/yyyy/"; a two-digit year still maps to yyyy.
        for (String s : date.split("\\D+")) {
            if (s.equals("25")) {
                formatString.append("dd/");
            }
            if (s.equals("12")) {
                formatString.append("MM/");
            }
            if (s.equals("2013") || s.equals("13")) {
                formatString.append("yyyy/");
            }
        }
        String pattern = formatString.toString();
        // Drops the trailing slash. If no part matched, the pattern is empty and substring throws
        // StringIndexOutOfBoundsException, which the public callers' catch blocks turn into their
        // placeholder.
        return pattern.substring(0, pattern.length() - 1);
    }

    /**
     * Returns "Today" or "Yesterday" when the parsed date's device-format string equals that of
     * now or of now minus one day, otherwise the date as dd/MM/yyyy; "No date" if any step throws.
     */
    public static String getFriendlyDate(final Context context, final String isoStringDateTime) {

        String todayStringDate;

        try {
            DateTime dateTime = getDateTimeFromJSONDate(isoStringDateTime);

            String jsonCallDateString = getSystemDateString(dateTime, context.getApplicationContext());

            DateTime todayDateTime = new DateTime();
            // Set before the comparisons, so the final return after a date that is neither today
            // nor yesterday yields this dd/MM/yyyy value.
            todayStringDate = dateTime.toString("dd/MM/yyyy");

            Timber.d(String.format("%sDateTime", getSystemDateString(dateTime, context.getApplicationContext())));
            Timber.d(String.format("%sTodays DateTime", getSystemDateString(todayDateTime, context.getApplicationContext())));

            if (getSystemDateString(dateTime, context.getApplicationContext())
                    .equalsIgnoreCase(getSystemDateString(todayDateTime, context.getApplicationContext())
                    )) {
                return "Today";
            } else {
                // minusDays(1) gives the same time of day one day earlier; only its date part
                // matters once it is formatted.
                DateTime yesterdayDateTime = new DateTime(todayDateTime).minusDays(1).toDateTime();

                if (getSystemDateString(dateTime, context.getApplicationContext())
                        .equalsIgnoreCase(getSystemDateString(yesterdayDateTime, context.getApplicationContext())
                        )) {
                    return "Yesterday";
                }
            }
        } catch (Exception e) {
            Timber.d(e, "getFriendlyDate");
            todayStringDate = "No date";
        }

        return todayStringDate;
    }

    /**
     * Same checks as getFriendlyDate, except that a date from today returns the time of day from
     * getFriendlyTime, which parses the input string again.
     */
    public static String getFriendlyDateForList(final Context context, final String isoStringDateTime) {

        String todayStringDate;

        try {
            DateTime dateTime = getDateTimeFromJSONDate(isoStringDateTime);

            String jsonCallDateString = getSystemDateString(dateTime, context.getApplicationContext());

            DateTime todayDateTime = new DateTime();
            todayStringDate = dateTime.toString("dd/MM/yyyy");

            if (getSystemDateString(dateTime, context.getApplicationContext())
                    .equalsIgnoreCase(getSystemDateString(todayDateTime, context.getApplicationContext())
                    )) {
                return DateTimeUtil.getFriendlyTime(context, isoStringDateTime);
            } else {
                DateTime yesterdayDateTime = new DateTime(todayDateTime).minusDays(1).toDateTime();

                if (getSystemDateString(dateTime, context.getApplicationContext())
                        .equalsIgnoreCase(getSystemDateString(yesterdayDateTime, context.getApplicationContext())
                        )) {
                    return "Yesterday";
                }
            }
        } catch (Exception e) {
            todayStringDate = "No date";
        }

        return todayStringDate;
    }

    /**
     * Follows the same steps as getFriendlyDateForList and gives the same result for the same
     * input and moment.
     */
    public static String getFriendlyDateForLatestMessage(final Context context, final String isoStringDateTime) {

        String todayStringDate;

        try {
            DateTime dateTime = getDateTimeFromJSONDate(isoStringDateTime);

            String jsonCallDateString = getSystemDateString(dateTime, context.getApplicationContext());

            DateTime todayDateTime = new DateTime();
            todayStringDate = dateTime.toString("dd/MM/yyyy");

            if (getSystemDateString(dateTime, context.getApplicationContext())
                    .equalsIgnoreCase(getSystemDateString(todayDateTime, context.getApplicationContext())
                    )) {
                return DateTimeUtil.getFriendlyTime(context, isoStringDateTime);
            } else {
                DateTime yesterdayDateTime = new DateTime(todayDateTime).minusDays(1).toDateTime();

                if (getSystemDateString(dateTime, context.getApplicationContext())
                        .equalsIgnoreCase(getSystemDateString(yesterdayDateTime, context.getApplicationContext())
                        )) {
                    return "Yesterday";
                }
            }
        } catch (Exception e) {
            todayStringDate = "No date";
        }

        return todayStringDate;
    }

    /**
     * Always dd/MM/yyyy, whatever the device's date order; "No date" when an exception is thrown,
     * for example when getDateFormat's pattern is empty.
     */
    public static String getDate(final Context context, final String isoStringDateTime) {

        String todayStringDate;

        try {
            DateTime dateTime = getDateTimeFromJSONDate(isoStringDateTime);

            String jsonCallDateString = getSystemDateString(dateTime, context.getApplicationContext());

            todayStringDate = dateTime.toString("dd/MM/yyyy");

        } catch (Exception e) {
            Timber.d(e, "getDate");
            todayStringDate = "No date";
        }

        return todayStringDate;
    }

    /**
     * Picks the pattern from the device's 24-hour setting, so 14:05 prints as "2:05 PM" or
     * "14:05"; the English locale fixes the AM/PM text.
     */
    public static String getFriendlyTime(final Context context, final String isoStringDateTime) {

        String timeDate;
        try {
            DateTimeFormatter formatter;
            DateTimeFormatter formatter12h = DateTimeFormat.forPattern("h:mm a").withLocale(Locale.ENGLISH);
            DateTimeFormatter formatter24h = DateTimeFormat.forPattern("HH:mm").withLocale(Locale.ENGLISH);

            boolean use24h = DateFormat.is24HourFormat(context.getApplicationContext());

            if (use24h) {
                formatter = formatter24h;
            } else {
                formatter = formatter12h;
            }

            DateTime dateTime = getDateTimeFromJSONDate(isoStringDateTime);

            String jsonTimeString = getSystemDateString(dateTime, context.getApplicationContext());

            timeDate = dateTime.toString(formatter);

        } catch (Exception e) {
            // Only a non-null exception message is sent to the Crashlytics log; the result is "No
            // time" in either case.
            if (e.getMessage() != null) {
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            timeDate = "No time";
        }
        return timeDate;
    }

    /**
     * Always 24-hour with a dot separator, whatever the device setting: 14:05 gives "14.05".
     */
    public static String getFriendly24HrTime(final Context context, final String isoStringDateTime) {

        String timeDate;
        try {
            DateTimeFormatter formatter = DateTimeFormat.forPattern("HH.mm").withLocale(Locale.ENGLISH);

            DateTime dateTime = getDateTimeFromJSONDate(isoStringDateTime);

            String jsonTimeString = getSystemDateString(dateTime, context.getApplicationContext());

            timeDate = dateTime.toString(formatter);

        } catch (Exception e) {
            if (e.getMessage() != null) {
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            timeDate = "No time";
        }
        return timeDate;
    }

    /**
     * The English month abbreviation plus a dash between hour and minute gives, for example, "Dec
     * 25 14-05".
     */
    public static String getFriendlyDateText(final Context context, final String isoStringDateTime) {

        String timeDate;
        try {
            DateTimeFormatter formatter = DateTimeFormat.forPattern("MMM d HH-mm").withLocale(Locale.ENGLISH);

            DateTime dateTime = getDateTimeFromJSONDate(isoStringDateTime);

            String jsonTimeString = getSystemDateString(dateTime, context.getApplicationContext());

            timeDate = dateTime.toString(formatter);

        } catch (Exception e) {
            if (e.getMessage() != null) {
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }

            timeDate = "No time";
        }
        return timeDate;
    }

}
