/*
 * Date helpers built on Calendar and SimpleDateFormat in the default time zone and locale. Day
 * checks compare calendar fields or yyyyMMdd strings, so only the date counts, not the time.
 * relativeTime sorts the age of a timestamp into moments, minutes, hours, days, months or years
 * and reads plural strings from resources. categorize assigns a date to a DashboardFilter using
 * isToday, isOverdue and isTomorrow in that order. Other methods format dates with ordinal
 * suffixes, ISO dates, times and the zone offset.
 */
package app.platform;

import android.content.res.Resources;

import com.briratro.mobile.work.R;
import com.briratro.work.ThorApplication;
import com.briratro.work.data.model.DashboardFilter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateUtils {
    /**
     * Compares day of year and year with the current moment; a null date becomes now through
     * calendarOf, so isToday(null) is true.
     */
    static boolean isToday(Date date) {
        Calendar calendar = calendarOf(date);
        Calendar today = Calendar.getInstance();

        return sameField(calendar, today, Calendar.DAY_OF_YEAR) && sameField(calendar, today,
                Calendar.YEAR);
    }

    /**
     * tomorrow() is midnight of the next day, so only its date fields matter here.
     */
    static boolean isTomorrow(Date date) {
        Calendar calendar = calendarOf(date);
        Calendar tomorrow = calendarOf(tomorrow());

        return sameField(calendar, tomorrow, Calendar.DAY_OF_YEAR) && sameField(
                calendar, tomorrow, Calendar.YEAR);
    }

    static boolean isSameDay(Date d1, Date d2) {
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        // If either date is null the result is false, so isDifferentDay returns true when a date
        // is missing.
        return d1 != null && d2 != null && dayFormat.format(d1).equals(dayFormat.format(d2));
    }

    /**
     * Mutates the given calendar in place to midnight in its own zone, keeping the date.
     */
    public static void clearTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    private static String daysAgo(Resources resources, long difference) {
        // toDays truncates, e.g. 47 hours gives 1; relativeTime calls this only for ages from 24
        // hours to under 30 days.
        int days = (int) TimeUnit.MILLISECONDS.toDays(difference);
        return resources.getQuantityString(R.plurals.time_days_ago, days, days);
    }

    private static String hoursAgo(Resources resources, long difference) {
        int hours = (int) TimeUnit.MILLISECONDS.toHours(difference);
        return resources.getQuantityString(R.plurals.time_hours_ago, hours, hours);
    }

    public static String timeAgo(long fullTime) {
        return relativeTime(
                ThorApplication.getInstance().getApplicationContext().getResources(), fullTime);
    }

    static String relativeTime(Resources resources, long timestamp) {
        // A future timestamp gives a negative difference, which falls into the first bucket and
        // reads as moments ago.
        long difference = System.currentTimeMillis() - timestamp;

        // Thresholds are tested from smallest to largest and the first match wins. For example, 90
        // minutes fails the one-minute and one-hour tests, passes the 24-hour test, and hoursAgo
        // shows 1 hour.
        if (isWithinMinute(difference)) {
            return resources.getString(R.string.time_moments_ago);
        } else if (isWithinHour(difference)) {
            return minutesAgo(resources, difference);
        } else if (isWithinDay(difference)) {
            return hoursAgo(resources, difference);
        } else if (isWithinMonth(difference)) {
            return daysAgo(resources, difference);
        } else if (isWithinYear(difference)) {
            return monthsAgo(resources, difference);
        }

        return yearsAgo(resources, difference);
    }

    private static boolean isWithinDay(long difference) {
        return difference < TimeUnit.HOURS.toMillis(24);
    }

    private static boolean isWithinHour(long difference) {
        return difference < TimeUnit.MINUTES.toMillis(60);
    }

    private static boolean isWithinMinute(long difference) {
        return difference < TimeUnit.MINUTES.toMillis(1);
    }

    private static boolean isWithinYear(long difference) {
        return difference < TimeUnit.DAYS.toMillis(365);
    }

    private static boolean isWithinMonth(long difference) {
        return difference < TimeUnit.DAYS.toMillis(30);
    }

    public static boolean isDifferentDay(Date d1, Date d2) {
        return !isSameDay(d1, d2);
    }

    private static String minutesAgo(Resources resources, long difference) {
        int minutes = (int) TimeUnit.MILLISECONDS.toMinutes(difference);
        return resources.getQuantityString(R.plurals.time_minutes_ago, minutes, minutes);
    }

    private static String monthsAgo(Resources resources, long difference) {
        // Months are 30-day blocks: 45 days gives 1, and 364 days gives 12, because years start
        // only at 365 days.
        int months = (int) TimeUnit.MILLISECONDS.toDays(difference) / 30;
        return resources.getQuantityString(R.plurals.time_months_ago, months, months);
    }

    private static String yearsAgo(Resources resources, long difference) {
        // This is reached only from 365 days up, so years is at least 1; 730 days gives 2.
        int years = (int) TimeUnit.MILLISECONDS.toDays(difference) / 365;
        return resources.getQuantityString(R.plurals.time_years_ago, years, years);
    }

    private static boolean sameField(Calendar first, Calendar second, int field) {
        return first.get(field) == second.get(field);
    }

    /**
     * A null date leaves the calendar at the current moment instead of failing.
     */
    private static Calendar calendarOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        return calendar;
    }

    public static String timezoneOffset() {
        TimeZone tz = TimeZone.getDefault();
        Calendar cal = GregorianCalendar.getInstance(tz);
        // Uses the offset at the current instant, so daylight saving time is included.
        int offsetInMillis = tz.getOffset(cal.getTimeInMillis());

        // Division truncates toward zero, so for -19,800,000 ms the hours are -5 and the minutes
        // (-330 % 60) are -30. abs gives "05:30", and the sign added below makes "-05:30";
        // Locale.US keeps the digits ASCII.
        String offset = String.format(Locale.US, "%02d:%02d",
                Math.abs(offsetInMillis / 3600000), Math.abs((offsetInMillis / 60000) % 60));
        offset = (offsetInMillis >= 0 ? "+" : "-") + offset;

        return offset;
    }

    static String ordinalSuffix(final int day) {
        if (day < 1 || day > 31) {
            throw new IllegalArgumentException("Illegal day of month");
        }
        final String[] SUFFIXES = {"th", "st", "nd", "rd"};
        // If day is within [11, 13] then print just "th"
        if (day < 11 || day > 13) {
            // The last digit picks the suffix: 22 gives 2 and "nd", 23 gives "rd", 20 gives 0 and
            // "th". Days 11 to 13 skip this step and get "th".
            final int i = day % 10;
            // If day is within [4, 9] or [0] then print "th"
            if (i <= 3) {
                return SUFFIXES[i];
            }
        }
        return SUFFIXES[0];
    }

    public static String formatLongDate(Date date) {
        if (date == null) {
            return ThorApplication.getInstance().getApplicationContext().getResources()
                    .getString(R.string.details_work_no_finish_date);
        } else {
            Calendar cal = calendarOf(date);
            int day = cal.get(Calendar.DAY_OF_MONTH);
            final Locale currentLocale = Locale.getDefault();
            String suffix = ordinalSuffix(day);
            SimpleDateFormat dateFormat =
                    new SimpleDateFormat("EEEE d'" + suffix + "' MMMM", currentLocale);
            return dateFormat.format(date);
        }
    }

    private static Date dateInDays(int days) {
        // Starts from today's midnight; adding to DAY_OF_MONTH rolls over at the end of a month or
        // year.
        Calendar calendar = todayStart();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    public static String formatTime(Date date) {
        if (date == null) {
            return ThorApplication.getInstance().getApplicationContext().getResources()
                    .getString(R.string.completed_work_no_time_error);
        } else {
            // Uses a 12-hour clock with an am/pm marker; hh pads the hour to two digits.
            return new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(date);
        }
    }

    public static String formatIsoDate(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.YEAR, year);
        // month is zero-based, as Calendar.MONTH expects, so 0 is January; the lenient calendar
        // rolls an overflowing day into the next month.
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return sdf.format(calendar.getTime());
    }

    public static String formatShortDate(Date date) {
        if (date == null) {
            return ThorApplication.getInstance().getApplicationContext().getResources()
                    .getString(R.string.details_work_no_finish_date);
        } else {
            Calendar cal = calendarOf(date);
            int day = cal.get(Calendar.DAY_OF_MONTH);
            final Locale currentLocale = Locale.getDefault();
            String suffix = ordinalSuffix(day);
            SimpleDateFormat dateFormat =
                    new SimpleDateFormat("d'" + suffix + "' MMM yyyy", currentLocale);
            return dateFormat.format(date);
        }
    }

    public static DashboardFilter categorize(Date date) {
        // Order matters: today is checked before overdue, and any future date after tomorrow,
        // however far away, becomes NEXT14DAYS.
        if (date == null) {
            return DashboardFilter.UNSCHEDULED;
        } else if (isToday(date)) {
            return DashboardFilter.TODAY;
        } else if (isOverdue(date)) {
            return DashboardFilter.OVERDUE;
        } else if (isTomorrow(date)) {
            return DashboardFilter.TOMORROW;
        } else {
            return DashboardFilter.NEXT14DAYS;
        }
    }

    private static Calendar todayStart() {
        Calendar calendar = Calendar.getInstance();
        clearTime(calendar);
        return calendar;
    }

    public static String formatDateTime(Date date) {
        // Fixed to Locale.US, unlike the SimpleDateFormat helpers, which follow the default
        // locale.
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, Locale.US)
                .format(date);
    }

    public static boolean isOverdue(Date date) {
        Calendar calendar = calendarOf(date);
        Calendar today = Calendar.getInstance();

        // Compares dates only. In the same year the day of year decides; otherwise the earlier
        // year is overdue. So a time earlier today is not overdue.
        return sameField(calendar, today, Calendar.YEAR)
                ? calendar.get(Calendar.DAY_OF_YEAR) < today.get(Calendar.DAY_OF_YEAR)
                : calendar.get(Calendar.YEAR) < today.get(Calendar.YEAR);
    }

    public static Date orDefault(Date d1, Date d2) {
        // Returns d1 unless it is null, in which case d2, which may itself be null.
        return d1 == null ? d2 : d1;
    }

    public static String formatDate(Date date) {
        // A null date gives an empty string rather than a placeholder resource.
        return date == null ? "" : DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.US)
                .format(date);
    }

    public static Date tomorrow() {
        return dateInDays(1);
    }

    public static Date twoDaysFromNow() {
        return dateInDays(2);
    }

    public static String formatRange(Date from, Date to) {
        return String.format("%s - %s", formatTime(from), formatTime(to));
    }

    public static Date now() {
        // Returns today's midnight, not the current instant.
        return todayStart().getTime();
    }
}
