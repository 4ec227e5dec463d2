/*
 * Converts between Date objects and the text forms the app uses. Parsers turn API timestamps,
 * date-only strings and time-only strings into Dates; formatters turn Dates into display strings.
 * Many formatters choose a day-first pattern when LocaleUtils reports French and a month-first
 * pattern otherwise, and every formatter takes month and weekday names from the device's default
 * locale. Formatters return an empty string for null, while parsers return null for null or
 * unparseable input, so the helpers that parse and then format return an empty string for bad
 * input. Each call builds its own SimpleDateFormat, so no formatter state is shared between calls.
 */
package com.pelnelia.android_v2.modules.share.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeFormatUtils {

    public static String DateToMonthDay(Date date) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat timeFormat = null;
        if (LocaleUtils.Companion.isFR()) {
            timeFormat = new SimpleDateFormat("dd MMM", Locale.getDefault());
        } else {
            timeFormat = new SimpleDateFormat("MMM dd", Locale.getDefault());
        }

        return timeFormat.format(date);
    }

    /**
     * Parses full API timestamps such as 2024-03-05T14:30:00-0500. Unlike the other parsers here,
     * it uses a fixed locale rather than the device default.
     */
    public static Date apiStrTimeToDate(String dateStr) {
        DateFormat timeFormater = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ssZ", Locale.CANADA);
        if (dateStr == null) {
            return null;
        }
        try {
            return timeFormater.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 根据当前Date得到年，天数
     * 1st date>2nd date return >0
     * 1st date==2nd date return ==0
     * 1st date<2nd date return <0
     *
     * @param date   Date
     * @param date_2 Date
     * @return int
     */
    public static int compareToDay(Date date, Date date_2) {

        Calendar calendar = Calendar.getInstance();
        Calendar calendar_2 = Calendar.getInstance();
        calendar.setTime(date);
        calendar_2.setTime(date_2);
        // Builds one key per date as year times 1000 plus day of year, so the time of day is
        // ignored. Because 1000 is larger than any day-of-year value, keys from different years
        // never overlap. For example, 2024 day 60 gives 2024060 and 2023 day 365 gives 2023365, a
        // difference of 695. Within one year the result is the day difference; across years only
        // the sign is meaningful.
        return (calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR))
                - (calendar_2.get(Calendar.YEAR) * 1000 + calendar_2.get(Calendar.DAY_OF_YEAR));
    }

    public static String creditCardDateToString(Date date) {
        if (date == null) {
            return "";
        }
        // Card-expiry style, e.g. "03 / 2025", with spaces around the slash.
        SimpleDateFormat timeFormat = new SimpleDateFormat("MM / yyyy", Locale.getDefault());
        return timeFormat.format(date);
    }

    public static String dateToString(Date date) {
        if (date == null) {
            return "";
        }
        // Uses the same pattern that apiStrTimeToDate parses, with the offset of the device's time
        // zone, e.g. "2024-03-05T14:30:00-0500".
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
        return timeFormat.format(date);
    }

    /**
     *
     * @param dateStr
     * @return "EEEE, MMM dd, yyyy"
     */
    public static String getDayOfWeekFromDate(String dateStr) {
        // ymdToDate gives midnight of that day in the default zone; null or unparseable input
        // makes stringTime4 return "".
        Date date = ymdToDate(dateStr);
        return stringTime4(date);
    }

    /**
     *
     * @param dateStr
     * @return "hh:mm a"
     */
    public static String getHourMinFromDate(String dateStr) {
        // The parsed time falls on the epoch date, since the pattern has no date fields. It is
        // then shown on a 12-hour clock, e.g. "14:05:00" becomes "02:05 PM" in an English locale.
        Date date = hmsToDate(dateStr);
        return stringTime5(date);
    }

    public static String getSubYear(String year) {
        // Keeps the last two characters, e.g. "2025" gives "25"; strings shorter than two
        // characters come back unchanged.
        if ( year.length() < 2) {
            return year;
        }
        return year.substring(year.length() - 2, year.length());
    }

    public static Date hmsToDate(String dateStr) {
        DateFormat timeFormater = new SimpleDateFormat(
                "HH:mm:ss", Locale.getDefault());
        if (dateStr == null) {
            return null;
        }
        try {
            // SimpleDateFormat is lenient by default, so out-of-range values such as "25:00:00"
            // roll over instead of failing.
            return timeFormater.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String orderDetailsLastUpdateTime(String dateStr) {
        // Renders an API timestamp as a long weekday date; null or unparseable input gives "".
        Date date = apiStrTimeToDate(dateStr);
        return stringTime4(date);
    }

    public static String returnCommentDateToString(Date date) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat timeFormat = null;
        if (LocaleUtils.Companion.isFR()) {
            timeFormat = new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault());
        } else {
            timeFormat = new SimpleDateFormat("MMM dd, yyyy, HH:mm", Locale.getDefault());
        }

        return timeFormat.format(date);
    }

    public static String storeCreditDateToString(Date date) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat timeFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        return timeFormat.format(date);
    }

    public static String stringTime(Date date) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat timeFormat = null;
        if (LocaleUtils.Companion.isFR()) {
            timeFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
        } else {
            // The month-first form has no space after the comma, e.g. "March 05,2024".
            timeFormat = new SimpleDateFormat("MMMM dd,yyyy", Locale.getDefault());
        }
        return timeFormat.format(date);
    }

    public static String stringTime2(Date date) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat timeFormat = null;
        if (LocaleUtils.Companion.isFR()) {
            timeFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        } else {
            timeFormat = new SimpleDateFormat("MMM dd,yyyy", Locale.getDefault());
        }
        return timeFormat.format(date);
    }

    public static String stringTime3(Date date) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat timeFormat = null;
        if (LocaleUtils.Companion.isFR()) {
            timeFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        } else {
            // The month-first form separates the year with a dot, e.g. "Mar 05.2024".
            timeFormat = new SimpleDateFormat("MMM dd.yyyy", Locale.getDefault());
        }
        return timeFormat.format(date);
    }

    public static String stringTime4(Date date) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat timeFormat = null;
        if (LocaleUtils.Companion.isFR()) {
            timeFormat = new SimpleDateFormat("EEEE, dd MMM yyyy", Locale.getDefault());
        } else {
            // E.g. "Tuesday, Mar 05, 2024"; the French form puts the day before the month.
            timeFormat = new SimpleDateFormat("EEEE, MMM dd, yyyy", Locale.getDefault());
        }
        return timeFormat.format(date);
    }

    public static String stringTime5(Date date) {
        if (date == null) {
            return "";
        }
        // 12-hour clock with an AM/PM marker, unlike the 24-hour HH patterns elsewhere in this
        // class.
        SimpleDateFormat timeFormat =  new SimpleDateFormat("hh:mm a", Locale.getDefault());
        return timeFormat.format(date);
    }

    public static String stringTime6(Date date) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat timeFormat = null;
        if (LocaleUtils.Companion.isFR()) {
            timeFormat = new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.getDefault());
        } else {
            timeFormat = new SimpleDateFormat("MMM dd,yyyy HH:mm", Locale.getDefault());
        }
        return timeFormat.format(date);
    }

    public static String stringTime7(Date date) {
        if (date == null) {
            return "";
        }
        // The pattern ends with a space, so the output does too, e.g. "2024/03/05 14:30 ".
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm ", Locale.getDefault());
        return timeFormat.format(date);
    }

    public static Date ymdToDate(String dateStr) {
        DateFormat timeFormater = new SimpleDateFormat(
                "yyyy-MM-dd", Locale.getDefault());
        if (dateStr == null) {
            return null;
        }
        try {
            // Lenient parsing turns "2024-02-30" into March 1 rather than failing.
            return timeFormater.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
