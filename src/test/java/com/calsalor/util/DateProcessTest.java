/*
 * Robolectric tests for DateProcess. The fixed instants show that formatting and parsing use
 * GMT+9. The offset cases check argument order and whether counting goes by calendar fields or by
 * elapsed time. The relative labels are built from the current clock, so those inputs are
 * formatted in GMT+9 at the moment the test runs.
 */
package com.calsalor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class DateProcessTest {
    private static final long T = 1700000000000L; // 2023-11-15 07:13:20 in GMT+9

    @Test
    public void standardFormatsAreJapanTime() {
        // The epoch prints as 09:00, so these formats use GMT+9.
        assertEquals("1970-01-01 09:00:00", DateProcess.formatDateYMMDDHHmmssStandard(0));
        assertEquals("2023-11-15 07:13:20", DateProcess.formatDateYMMDDHHmmssStandard(T));
        assertEquals("2023-11-15", DateProcess.formatDateYMMDDStandard(T));
        assertEquals("20231115071320", DateProcess.formatDateYMMDDHHmmss(T));
    }

    @Test
    public void parsingJapanTimeAndFallbacks() {
        // Date-only text parses as midnight GMT+9, which is 15:00 UTC on the day before. Any other
        // layout gives null.
        assertEquals(1699974000000L, DateProcess.getDataFromString("2023-11-15").getTime());
        assertNull(DateProcess.getDataFromString("15/11/2023"));
        // Parsing inverts the standard format. Unparsable text falls back to the current time.
        assertEquals(T, DateProcess.changeFormatDateToMSec("2023-11-15 07:13:20"));
        long before = System.currentTimeMillis();
        assertTrue(DateProcess.changeFormatDateToMSec("garbage") >= before);
        // Month and day are zero-padded only when a time follows; a bare date is returned as
        // given.
        assertEquals("2020-03-05 10:00", DateProcess.changeToFormateDate("2020-3-5 10:00"));
        assertEquals("2020-3-5", DateProcess.changeToFormateDate("2020-3-5"));
        // Parsing is lenient: 2020 has 29 February days, so 30 Feb rolls over to 1 Mar.
        assertEquals("2020-03-01", DateProcess.getStringByFormat("2020-02-30", "yyyy-MM-dd"));
        assertEquals("2020/02/29", DateProcess.formatDate("2020-02-29", "yyyy-MM-dd", "yyyy/MM/dd"));
        // On a parse failure formatDate returns its input, and formatData maps a time of 0 to an
        // empty string.
        assertEquals("bad", DateProcess.formatDate("bad", "yyyy-MM-dd", "yyyy/MM/dd"));
        assertEquals("", DateProcess.formatData("yyyy", 0));
    }

    /**
     * Converts the 1-based month to Calendar's 0-based one, in the default time zone.
     */
    private static long at(int year, int month, int day, int hour, int minute) {
        return new GregorianCalendar(year, month - 1, day, hour, minute).getTimeInMillis();
    }

    @Test
    public void offsetsBetweenTimes() {
        // getOffectDay counts first minus second: 2 Jan 2021 against 31 Dec 2020 gives 2, and
        // swapped dates one day apart give -1.
        assertEquals(2, DateProcess.getOffectDay(at(2021, 1, 2, 0, 0), at(2020, 12, 31, 0, 0)));
        assertEquals(-1, DateProcess.getOffectDay(at(2020, 12, 31, 0, 0), at(2021, 1, 1, 0, 0)));
        // 10:00 on the 2nd minus 22:00 on the 1st is 12 hours, and 15 more minutes make 735
        // minutes.
        assertEquals(12, DateProcess.getOffectHour(at(2023, 5, 2, 10, 0), at(2023, 5, 1, 22, 0)));
        assertEquals(735, DateProcess.getOffectMinutes(at(2023, 5, 2, 10, 15), at(2023, 5, 1, 22, 0)));
        Date jan31 = new Date(at(2023, 1, 31, 12, 0));
        Date mar1 = new Date(at(2023, 3, 1, 0, 0));
        // getOffectMonth counts second minus first by month fields, so 31 Jan to 1 Mar, only 29
        // days apart, gives 2. In the string form each date is parsed with its own pattern, and
        // March back to January gives -2.
        assertEquals(2, DateProcess.getOffectMonth(jan31, mar1));
        assertEquals(-2, DateProcess.getOffectMonth("2023-03", "yyyy-MM", "2023/01/31", "yyyy/MM/dd"));
        // Years also go by the calendar field, so one hour across New Year counts as 1.
        assertEquals(1, DateProcess.getOffectyear(new Date(at(2022, 12, 31, 23, 0)), new Date(at(2023, 1, 1, 0, 0))));
        // 36 hours counts as 1 in one order and -1 in the other.
        assertEquals(1, DateProcess.getOffectday(new Date(0), new Date(36 * 3600 * 1000L)));
        assertEquals(-1, DateProcess.getOffectday(new Date(36 * 3600 * 1000L), new Date(0)));

        // Adding a month to 31 Jan clamps to 28 Feb, while adding three days rolls into February.
        assertEquals("2023-02-28", DateProcess.getNextMonth("2023-01-31", 1, "yyyy-MM-dd"));
        assertEquals("2023-02-03", DateProcess.getStringByOffset("2023-01-31", "yyyy-MM-dd", Calendar.DATE, 3));
        // Adding -24 to HOUR_OF_DAY moves back a whole day rather than wrapping within the day.
        assertEquals(at(2023, 1, 30, 12, 0), DateProcess.getDateByOffset(jan31, Calendar.HOUR_OF_DAY, -24).getTime());
    }

    @Test
    public void publishTimeLabels() {
        // The labels are read from a GMT+9 wall-clock string, so the inputs are formatted in that
        // zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+9:00"));
        long now = System.currentTimeMillis();
        assertEquals("刚刚", DateProcess.processPublishTime(sdf.format(new Date(now))));
        // 150 seconds is 2.5 minutes and 7,500,000 ms is 2 hours 5 minutes. Both are cut down to
        // whole units, with labels meaning minutes ago and hours ago.
        assertEquals("2分钟前", DateProcess.processPublishTime(sdf.format(new Date(now - 150000))));
        assertEquals("2小时前", DateProcess.processPublishTime(sdf.format(new Date(now - 7500000))));
        String yesterday = sdf.format(new Date(now - 86400000L));
        // Text one day old gives the yesterday label followed by the input from index 10, which is
        // the space and HH:mm:ss.
        assertEquals("昨天" + yesterday.substring(10), DateProcess.processPublishTime(yesterday));
        // Five days and an hour gives a whole-day count. At 30 days the input comes back
        // unchanged.
        assertEquals("5天前", DateProcess.processPublishTime(sdf.format(new Date(now - 5 * 86400000L - 3600000L))));
        String old = sdf.format(new Date(now - 30 * 86400000L));
        assertEquals(old, DateProcess.processPublishTime(old));
    }

    @Test
    public void durationTextCountsWholeUnits() {
        Context context = RuntimeEnvironment.getApplication();
        String day = context.getString(R.string.util_day);
        String hour = context.getString(R.string.util_hour);
        String minute = context.getString(R.string.util_minute);
        // 25 hours prints as 1 day and 1 hour. 61 more seconds add one minute and drop the
        // seconds. A unit whose count is zero, such as the hours of an exact day, is left out.
        assertEquals("1" + day, DateProcess.formatDateDurationString(context, 86400000L));
        assertEquals("1" + day + "1" + hour, DateProcess.formatDateDurationString(context, 90000000L));
        assertEquals("1" + day + "1" + hour + "1" + minute, DateProcess.formatDateDurationString(context, 90061000L));
        assertEquals("1" + minute, DateProcess.formatDateDurationString(context, 60000L));
        // Under one minute nothing is printed, not even a zero.
        assertEquals("", DateProcess.formatDateDurationString(context, 59999L));
    }

    @Test
    public void leapYears() {
        // Century years are leap years only when divisible by 400: 2000 is, 1900 and 2100 are not.
        assertTrue(DateProcess.isLeapYear(2000));
        assertTrue(DateProcess.isLeapYear(2024));
        assertFalse(DateProcess.isLeapYear(1900));
        assertFalse(DateProcess.isLeapYear(2100));
        assertFalse(DateProcess.isLeapYear(2023));
    }

    @Test
    public void ageByBirthdayRefusesTheFuture() {
        Calendar birth = Calendar.getInstance();
        birth.add(Calendar.YEAR, -30);
        birth.add(Calendar.DATE, -1);
        // A birthday thirty years and one day back gives 30. A future birthday throws
        // IllegalArgumentException.
        assertEquals(30, DateProcess.getAgeByBirthday(birth.getTime()));
        Date tomorrow = new Date(System.currentTimeMillis() + 86400000L);
        assertThrows(IllegalArgumentException.class, () -> DateProcess.getAgeByBirthday(tomorrow));
    }

    @Test
    public void weekRunsFromMondayToSunday() {
        LocalDate today = LocalDate.now(); // a Sunday shows the week's end
        // The week is taken to run from Monday, which matches java.time's ISO week.
        assertEquals(today.with(DayOfWeek.MONDAY).toString(), DateProcess.getFirstDayOfWeek("yyyy-MM-dd"));
        assertEquals(today.with(DayOfWeek.SUNDAY).toString(), DateProcess.getLastDayOfWeek("yyyy-MM-dd"));
    }
}
