/*
 * Static helpers that convert between epoch milliseconds, Date, Calendar and formatted strings,
 * and build relative-time labels, duration texts, calendar offsets, ages and zodiac names. Methods
 * that take no zone argument fall into two groups. One group pins its SimpleDateFormat to
 * GMT+9:00. The other uses the device's default zone and locale, so results from the two groups
 * differ by the zone gap. Every call builds its own formatter, so no formatter instance is shared
 * between threads. The only shared state is the public, non-final unit and pattern fields, and
 * reassigning one changes every method that reads it.
 */
package com.calsalor.util;

import android.content.Context;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateProcess {

    /**
     * These fields are mutable and initialised in textual order, so aHour can read aMin. Their
     * values are 60,000 ms, 3,600,000 ms, 36,000,000 ms (ten hours) and 86,400,000 ms.
     */
    public static long aMin = 60 * 1000;
    public static long aHour = aMin * 60;
    public static long tenHour = aMin * 600;
    public static long aDay = aHour * 24;
    // 毫秒为单位
    public static final long ONE_MIN_MILLISECONDS = 1000 * 60;
    /**
     * Evaluated in int arithmetic. 86,400,000 still fits below Integer.MAX_VALUE, so no overflow
     * occurs before widening to long.
     */
    public static final long ONE_HOUR_MILLISECONDS = 1000 * 60 * 60;
    public static final long ONE_DAY_MILLISECONDS = 1000 * 60 * 60 * 24;

    /**
     * Shared pattern strings: getFirstTimeOfDay and getLastTimeOfDay read dateFormatYMD and
     * dateFormatYMDHMS, and getChatTimeForShow reads the two Chinese hour-minute patterns.
     */
    public static String dateFormat = "yyyy-MM-dd HH:mm";
    public static String dateFormatMD = "MM/dd";
    public static String dateFormatD = "dd";
    public static String dateFormatM_D = "MM-dd";
    public static String dateFormatYMD = "yyyy-MM-dd";
    public static String dateFormatHMS = "HH:mm:ss";
    public static String dateFormatHM = "HH:mm";
    public static String dateFormatYMD2 = "yyyy/MM/dd";
    public static String dateFormatYMDE = "yyyy/MM/dd E";
    public static String dateFormatYMDHMS = "yyyy-MM-dd HH:mm:ss";
    public static String dateFormatYMDHMS_f = "yyyyMMddHHmmss";
    public static String dateFormatYM = "yyyy-MM";

    /**
     * The leading "a" prints the locale's AM/PM marker before the 24-hour time.
     */
    public static String dateFormatAHM = "aHH:mm";
    public static String dateFormatMDHM = "MM-dd HH:mm";

    public static String dateFormatMDHMofChinese = "MM月dd日HH时mm分";
    public static String dateFormatYMDHMofChinese = "yyyy年MM月dd日 HH:mm";
    public static String dateFormatHMofChinese = "HH时mm分";
    public static String dateFormatM = "MM月";
    public static String dateFormatMofChinese = "MM月";
    public static String dateFormatM2 = "MM";
    public static String dateFormatMDofChinese = "MM月dd日";
    public static String dateFormatYMDofChinese = "yyyy年MM月dd日";
    public static String dateFormatYMnian = "yyyy年MM月";

    // 返回当天0点时的时间戳（注意时区问题）
    public static long getZeroClockTimestamp(long timestamp) {
        // Uses the raw offset, which excludes daylight saving. At UTC+8 (28,800,000) a timestamp
        // at 10:00 local has (ts + offset) % day = 36,000,000, and subtracting that lands on local
        // midnight.
        long timezoneOffset = TimeZone.getDefault().getRawOffset();
        return (timestamp - (timestamp + timezoneOffset) % ONE_DAY_MILLISECONDS);
    }

    /**
     * 根据时间差显示A天A小时A分钟
     *
     * @param context
     * @param time    毫秒
     * @return
     */
    public static String formatDateDurationString(Context context, long time) {
        // Each unit counts once the time reaches it, so exactly one day is reported as 1 day.
        // An input of 90,061,000 ms yields 1 day, 1 hour, 1 minute, with each count followed by
        // the string the Context returns for its resource id. Leftover seconds are dropped, and
        // inputs under one minute give an empty string.
        StringBuilder sb = new StringBuilder();

        if (time >= aDay) {
            sb.append(time / aDay);
            sb.append(context.getString(R.string.util_day));
            time %= aDay;
        }
        if (time >= aHour) {
            sb.append(time / aHour);
            sb.append(context.getString(R.string.util_hour));
            time %= aHour;
        }
        if (time >= aMin) {
            sb.append(time / aMin);
            sb.append(context.getString(R.string.util_minute));
            time %= aMin;
        }
        return sb.toString();
    }

    public static String formatDateYMMDDHHmmssStandard(long dateTimeMillis) {
        // The zone is fixed to GMT+9:00 whatever the device setting, so an input of 0 prints
        // "1970-01-01 09:00:00".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+9:00"));
        Date d = new Date(dateTimeMillis);
        return sdf.format(d);
    }

    public static String formatDateYMMDDStandard(long dateTimeMillis) {
        // Prints only the date in the GMT+9:00 zone, so the calendar day can differ from the
        // device's local day near midnight.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+9:00"));
        Date d = new Date(dateTimeMillis);
        return sdf.format(d);
    }

    public static String formatDateYMMDDHHmmss(long dateTimeMillis) {
        // Compact 14-digit form with no separators; an input of 0 gives "19700101090000".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+9:00"));
        Date d = new Date(dateTimeMillis);
        return sdf.format(d);
    }

    /**
     * The parse yields midnight GMT+9:00 of the given day. On a ParseException the stack trace is
     * printed and null is returned, so callers must check for null.
     */
    public static Date getDataFromString(String datas) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+9:00"));
        Date date = null;
        try {
            date = sdf.parse(datas);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    // 处理发布时间
    // 超过10天显示原时间
    public static String processPublishTime(String beforePublishTime) {

        // Expects "yyyy-MM-dd HH:mm:ss". substring(10) keeps " HH:mm:ss" with its leading space,
        // and any input shorter than ten characters throws StringIndexOutOfBoundsException.
        String afterTime = beforePublishTime.substring(10);
        long nowTime = System.currentTimeMillis();
        // changeFormatDateToMSec falls back to the current time when parsing fails, so an
        // unparseable input gives agoTime near 0 and the label "刚刚".
        long postTime = changeFormatDateToMSec(beforePublishTime);
        long agoTime = nowTime - postTime;
        String timString = "";
        // The tiers are checked in ascending order: under 3 s, under a minute (seconds), under an
        // hour (minutes), under ten hours (hours). For example, agoTime 7,200,000 gives "2小时前".
        if (agoTime < 3 * 1000) {
            timString = "刚刚";
        } else if (agoTime < aMin) {
            timString = agoTime / 1000 + "秒前";
        } else if (agoTime < aHour) {
            timString = agoTime / aMin + "分钟前";
        } else if (agoTime < tenHour) {
            timString = agoTime / aHour + "小时前";
        } else {
            // Past ten hours, the label depends on which GMT+9:00 date string the input contains,
            // checked as today, then yesterday, then the day before. The matching label is
            // prefixed to afterTime, e.g. "昨天 14:30:00".
            String nowDate = getTodayStr();
            String yesterdayDate = getYesterdayStr();
            String dayBeforeYesterdayDate = getTheDayBeforeYesterdayStr();
            if (beforePublishTime.contains(nowDate)) {
                timString = "今天" + afterTime;
            } else if (beforePublishTime.contains(yesterdayDate)) {
                timString = "昨天" + afterTime;
            } else if (beforePublishTime.contains(dayBeforeYesterdayDate)) {
                timString = "前天" + afterTime;
            } else if (agoTime < aDay * 10) {
                timString = agoTime / aDay + "天前";
            } else {
                timString = beforePublishTime;
            }
        }
        return timString;
    }

    /**
     * N岁以上的默认显示时间
     *
     * @param num 岁数
     * @return 显示时间
     */
    public static String getDefaultBirthdayStr(int num) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+9:00"));
        // num * 365 is computed in int, then widened by multiplying with the long aDay. Each year
        // counts as exactly 365 days.
        Date d = new Date(System.currentTimeMillis() - num * 365 * aDay);
        return sdf.format(d);
    }

    public static String getTodayStr() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+9:00"));
        // Same GMT+9:00 "yyyy-MM-dd" form that processPublishTime searches for inside the publish
        // string.
        Date d = new Date(System.currentTimeMillis());
        return sdf.format(d);
    }

    public static String getYesterdayStr() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+9:00"));
        // Steps back a fixed 24 hours rather than one calendar day, then formats in GMT+9:00.
        Date d = new Date(System.currentTimeMillis() - ONE_DAY_MILLISECONDS);
        return sdf.format(d);
    }

    public static String getTheDayBeforeYesterdayStr() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+9:00"));
        // Two fixed 24-hour steps back, used as the "前天" match in processPublishTime.
        Date d = new Date(System.currentTimeMillis() - ONE_DAY_MILLISECONDS * 2);
        return sdf.format(d);
    }


    /**
     * 获取当前的日期时间
     *
     * @return
     */
    public static String getCurrentDateStr() {
        // Eight digits with no separators, e.g. "20240310", in GMT+9:00.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+9:00"));
        Date d = new Date(System.currentTimeMillis());
        return sdf.format(d);
    }

    /**
     * 获得当前时间，并转换为字符串
     *
     * @return
     */
    public static String getCurrentDateStr2() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+9:00"));
        Date d = new Date(System.currentTimeMillis());
        return sdf.format(d);
    }

    /**
     * 把一个时间戳转换为字符串
     *
     * @param newDate
     * @return
     */
    public static String formatDateYMMDD2(long newDate) {
        // Formats any millisecond timestamp as "yyyy/MM/dd" in GMT+9:00.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+9:00"));
        Date d = new Date(newDate);
        return sdf.format(d);
    }

    /**
     * 获得当前时间的前七天的时间，并转换为字符串
     *
     * @return
     */
    public static String get7DayBeforeTodayDateStr2() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+9:00"));
        // Subtracts six days, so the returned date and today together bound seven calendar dates.
        Date d = new Date(System.currentTimeMillis() - 6 * ONE_DAY_MILLISECONDS);
        return sdf.format(d);
    }

    /**
     * 获取当前的日期时间
     *
     * @return
     */
    public static String getCurrentDateTimeStr() {
        // Four digits, hours then minutes, e.g. "0930".
        SimpleDateFormat sdf = new SimpleDateFormat("HHmm");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+9:00"));
        Date d = new Date(System.currentTimeMillis());
        return sdf.format(d);
    }

    /**
     * 获得当前精确时间
     *
     * @return
     */
    public static String getCurrentDateFullStr() {
        // Four S letters zero-pad the millisecond to four digits, so 5 ms prints "0005" and the
        // string is 18 characters long.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSSS");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+9:00"));
        Date d = new Date(System.currentTimeMillis());
        return sdf.format(d);
    }

    /**
     * 获得当前精确时间
     *
     * @return
     */
    public static String getCurrentDateFullShowStr() {
        // Same pattern as formatDateYMMDDHHmmssStandard, applied to the current time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+9:00"));
        Date d = new Date(System.currentTimeMillis());
        return sdf.format(d);
    }

    /**
     * 本月的第一天
     *
     * @return
     */
    public static Date getCurrentMonthFirstDay() {
        // Dividing and multiplying by 1000 drops the milliseconds, so zeroing the seconds leaves
        // an exact boundary. The deprecated Date setters work in the device's default zone, not
        // GMT+9:00.
        Date d = new Date(System.currentTimeMillis() / 1000 * 1000);
        d.setDate(1);
        d.setHours(0);
        d.setMinutes(0);
        d.setSeconds(0);
        return d;
    }

    /**
     * 本月的最后一天
     *
     * @return
     */
    public static Date getCurrentMonthLastDay() {
        Date d2 = new Date(System.currentTimeMillis() / 1000 * 1000);
        d2.setDate(1);
        d2.setHours(0);
        d2.setMinutes(0);
        d2.setSeconds(0);
        // Date normalises month overflow, so December plus one becomes January of the next year.
        // Stepping back 1 ms then gives the last millisecond of the current month.
        d2.setMonth(d2.getMonth() + 1);
        return new Date(d2.getTime() - 1);
    }

    /**
     * 上月第一天
     *
     * @return
     */
    public static Date getLastMonthFirstDay() {
        Date d = new Date(System.currentTimeMillis() / 1000 * 1000);
        // Setting the day to 1 before changing the month prevents a date like March 31 from
        // overflowing into March when moved to February. Month -1 from January normalises to
        // December of the previous year.
        d.setDate(1);
        d.setHours(0);
        d.setMinutes(0);
        d.setSeconds(0);
        d.setMonth(d.getMonth() - 1);
        return d;
    }

    /**
     * 上月最后一天
     *
     * @return
     */
    public static Date getLastMonthLastDay() {
        Date d2 = new Date(System.currentTimeMillis() / 1000 * 1000);
        d2.setDate(1);
        d2.setHours(0);
        d2.setMinutes(0);
        d2.setSeconds(0);
        // One millisecond before the first instant of the current month is the last millisecond of
        // the previous month.
        return new Date(d2.getTime() - 1);
    }


    public static String formatMillisecondsToMinutes(long lMilliseconds) {
        // GMT+9:00 is a whole-hour offset, so minutes and seconds are unaffected. 125,000 ms
        // prints "02:05", while durations of an hour or more wrap around.
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+9:00"));
        Date d = new Date(lMilliseconds);
        return sdf.format(d);
    }

    public static String formatMillisecondsHHmmss(long lMilliseconds) {
        // Hours are shown in GMT+9:00, so an input of 0 prints "09:00:00".
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+9:00"));
        Date d = new Date(lMilliseconds);
        return sdf.format(d);
    }

    public static String formatMillisecondsHHmm(long lMilliseconds) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+9:00"));
        Date d = new Date(lMilliseconds);
        return sdf.format(d);
    }

    public static Calendar formatMillisecondsToCalendar(long lMillisecond) {
        Date date = new Date(lMillisecond);
        // The Calendar uses the device's default zone and locale.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    public static String formatDateYMMDDE(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        // Calendar months are zero-based, and set() keeps the current time-of-day fields. The
        // Calendar is built in the device zone but printed in GMT+9:00, and E prints the weekday
        // name in the default locale.
        cal.set(year, month, day);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd E");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+9:00"));
        return sdf.format(cal.getTime());
    }

    public static String formatDateMMDD(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, day);
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+9:00"));
        return sdf.format(cal.getTime());
    }

    /**
     * Prints the given Calendar's instant in GMT+9:00 with a locale weekday name.
     */
    public static String formatDateYMMDDE(Calendar cal) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd E");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+9:00"));
        return sdf.format(cal.getTime());
    }

    public static Calendar parseDateYMMDDE(String strFormatDate) {
        // Defaults to now, so a ParseException returns a Calendar for the current time instead of
        // failing. The weekday text must match the default locale.
        Date d = new Date();
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd E");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+9:00"));
        try {
            d = sdf.parse(strFormatDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        cal.setTime(d);
        return cal;
    }

    public static String formatDateYMMDD(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, day);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+9:00"));
        return sdf.format(cal.getTime());
    }

    public static String formatDateYMMDD(Calendar cal) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+9:00"));
        return sdf.format(cal.getTime());
    }

    public static Calendar parseDateYMMDD(String strFormatDate) {
        // On a parse failure the returned Calendar holds the current time.
        Date d = new Date();
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+9:00"));
        try {
            d = sdf.parse(strFormatDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        cal.setTime(d);
        return cal;
    }

    public static Calendar parseDateYMMDDHHMM(String strFormatDate) {
        // Same fallback to the current time when the "yyyy-MM-dd HH:mm" text does not parse.
        Date d = new Date();
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+9:00"));
        try {
            d = sdf.parse(strFormatDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        cal.setTime(d);
        return cal;
    }

    public static Calendar parseDateYMMDDHHMMSS(String strFormatDate) {
        // Same fallback to the current time when the "yyyy-MM-dd HH:mm:ss" text does not parse.
        Date d = new Date();
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+9:00"));
        try {
            d = sdf.parse(strFormatDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        cal.setTime(d);
        return cal;
    }

    public static Calendar getMondayInWeekOfDate(String strFormatDate) {
        Date d = new Date();
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd E");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+9:00"));
        try {
            d = sdf.parse(strFormatDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        cal.setTime(d);
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so subtracting 2 gives Monday 0. Sunday's
        // -1 is mapped to 6 so that Sunday belongs to the preceding Monday's week. A Wednesday (4)
        // steps back 2 days, keeping the time of day.
        int mondayWithDay = cal.get(Calendar.DAY_OF_WEEK) - 2;
        mondayWithDay = mondayWithDay < 0 ? 6 : mondayWithDay;
        cal.setTimeInMillis(cal.getTimeInMillis() - mondayWithDay * ONE_DAY_MILLISECONDS);
        return cal;
    }

    public static long getTimeStamp() {
        Calendar m = Calendar.getInstance();
        // Subtracts the default zone's raw offset from now, so at UTC+8 the result is eight hours
        // earlier than System.currentTimeMillis().
        return m.getTimeInMillis() - TimeZone.getDefault().getRawOffset();
    }

    public static String getPhoneDate() {
        Date newdate = new Date();
        // Identical in output to getTodayStr: today's date in GMT+9:00.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+9:00"));
        return sdf.format(newdate);
    }

    public static String changeToFormateDate(String prevDate) {
        // Only rewrites input with exactly one space and three dash-separated date parts; anything
        // else is returned unchanged. A part whose numeric value is below 10 gets a leading zero,
        // so "2020-3-5 10:00" becomes "2020-03-05 10:00". A non-numeric part throws
        // NumberFormatException.
        String[] dateArray = prevDate.split(" ");
        String tempDate = dateArray[0];
        String[] tempDateArr = tempDate.split("-");
        if (tempDateArr.length == 3 && dateArray.length == 2) {
            if (Long.parseLong(tempDateArr[1]) < 10) {
                tempDateArr[1] = "0" + tempDateArr[1];
            }
            if (Long.parseLong(tempDateArr[2]) < 10) {
                tempDateArr[2] = "0" + tempDateArr[2];
            }
            prevDate = tempDateArr[0] + "-" + tempDateArr[1] + "-" + tempDateArr[2] + " " + dateArray[1];
        }
        return prevDate;
    }

    /**
     * 将日期格式化为毫秒
     *
     * @param prevDate
     * @return
     */
    public static long changeFormatDateToMSec(String prevDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+9:00"));
        // Defaults to now, so a string that fails to parse returns the current time rather than an
        // error value.
        Date d = new Date();
        try {
            d = sdf.parse(prevDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d.getTime();
    }

    public static String formatData(String formatString, long lSeconds) {
        // The input is in seconds and multiplied by 1000. Zero means "no time" and yields an empty
        // string. Formatting uses the default zone.
        if (lSeconds == 0) {
            return "";
        }
        Date date = new Date(lSeconds * 1000L);
        SimpleDateFormat sdf = new SimpleDateFormat(formatString);
        return sdf.format(date);
    }

    public static String formatDataMsec(String formatString, long lMiliSeconds) {
        // Millisecond variant of formatData; zero again yields an empty string, and the default
        // zone applies.
        if (lMiliSeconds == 0) {
            return "";
        }
        Date date = new Date(lMiliSeconds);
        SimpleDateFormat sdf = new SimpleDateFormat(formatString);
        return sdf.format(date);
    }

    public static String getStringByFormat(long lDate, String strFormat) {
        try {
            // SimpleDateFormat.format accepts a Number as epoch milliseconds. An invalid pattern
            // throws IllegalArgumentException, which is caught, and null is returned.
            return new SimpleDateFormat(strFormat).format(lDate);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * String eStr = "2011-11-05"; Date edate= formatDate.parse(eStr);
     *
     * @param dateStr
     * @param partten
     * @return
     */
    public static Date getDateByFormat(String dateStr, String partten) {
        // An invalid pattern throws IllegalArgumentException before the try, so it is not caught.
        // Unparseable text returns null.
        SimpleDateFormat formatDate = new SimpleDateFormat(partten);
        Date eDate = null;
        try {
            eDate = formatDate.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return eDate;
    }

    /**
     * 返回String类型的时间
     *
     * @param sDate
     * @param strFormat
     * @return
     */
    public static String getStringByFormat(Date sDate, String strFormat) {
        // Returns null when the pattern is invalid or formatting throws.
        SimpleDateFormat sdf = new SimpleDateFormat(strFormat);
        try {
            return sdf.format(sDate);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 得到几天后的时间
     *
     * @param day
     * @param strFormat
     * @return
     */
    public static String getNextDay(int day, String strFormat) {
        try {
            // Uses the default zone. A negative day count moves backwards, and Calendar.add
            // carries across month and year ends.
            SimpleDateFormat sdf = new SimpleDateFormat(strFormat);
            Calendar c = new GregorianCalendar();
            c.add(GregorianCalendar.DAY_OF_MONTH, day);
            return sdf.format(c.getTime());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 得到几个小时后的时间
     *
     * @param hour
     * @param strFormat
     * @return
     */
    public static String getNextHour(int hour, String strFormat) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(strFormat);
            Calendar c = new GregorianCalendar();
            // Adds whole hours to now; negative values move back.
            c.add(GregorianCalendar.HOUR_OF_DAY, hour);
            return sdf.format(c.getTime());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getNextMonth(int month, String strFormat) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(strFormat);
            Calendar c = new GregorianCalendar();
            // Calendar.add clamps the day, so January 31 plus one month becomes the last day of
            // February.
            c.add(GregorianCalendar.MONTH, month);
            return sdf.format(c.getTime());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getCurrentDateByOffset(String strformat,
                                                int field, int amount) {

        try {
            SimpleDateFormat sdf = new SimpleDateFormat(strformat);
            Calendar c = new GregorianCalendar();
            // field must be a Calendar field constant such as Calendar.DATE. An invalid field
            // causes an exception that returns null.
            c.add(field, amount);
            return sdf.format(c.getTime());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getNextMonth(String day, int month, String strFormat) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(strFormat);
            // The same pattern parses the input and formats the result, so the output keeps the
            // input's layout.
            Date date = sdf.parse(day);
            Calendar c = new GregorianCalendar();
            c.setTime(date);
            c.add(GregorianCalendar.MONTH, month);
            return sdf.format(c.getTime());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Date getDateByOffset(Date date, int field, int amount) {
        // If setTime or add throws, for instance on a null date, the Calendar still holds the
        // current time, and that is returned.
        Calendar now = new GregorianCalendar();
        try {
            now.setTime(date);
            now.add(field, amount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return now.getTime();
    }

    public static String getStringByOffset(String baseDate,
                                           String formatString, int field, int amount) {
        try {
            Calendar now = new GregorianCalendar();
            SimpleDateFormat sdf = new SimpleDateFormat(formatString);
            // Only ParseException is caught, returning null. An invalid pattern propagates as
            // IllegalArgumentException.
            now.setTime(sdf.parse(baseDate));
            now.add(field, amount);
            return sdf.format(now.getTime());

        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getStringByOffset(Date date, String formatString,
                                           int field, int amount) {
        try {
            Calendar now = new GregorianCalendar();
            SimpleDateFormat sdf = new SimpleDateFormat(formatString);
            // Any exception, including a null date, is caught and returns null.
            now.setTime(date);
            now.add(field, amount);
            return sdf.format(now.getTime());

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // 以下是日期活动涉及的方法
    public static String formatDate(String dateStr, String fromFormat,
                                    String toFormat) {
        String d;
        try {
            // On a ParseException the original string is returned unchanged. Both formatters use
            // the default locale.
            Date date = new SimpleDateFormat(fromFormat, Locale.getDefault())
                    .parse(dateStr);
            d = new SimpleDateFormat(toFormat, Locale.getDefault())
                    .format(date);
        } catch (ParseException e) {
            d = dateStr;
        }
        return d;

    }

    public static String getStringByFormat(String dateStr, String strFormat) {
        try {
            Calendar now = new GregorianCalendar();
            SimpleDateFormat current = new SimpleDateFormat(strFormat);
            // Round-trips through the same lenient pattern, normalising out-of-range values, e.g.
            // "2020-02-30" with "yyyy-MM-dd" returns "2020-03-01".
            now.setTime(current.parse(dateStr));
            return new SimpleDateFormat(strFormat).format(now.getTime());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Date getCurrentDateFormat() {
        Date date = null;
        try {
            date = new Date(System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public static int getOffectDay(long begin, long lend) {
        // Counts calendar days, begin minus end, so the result is positive when begin is later.
        // For begin Jan 2 2021 and end Dec 31 2020: 2 - 366 + 366 = 2. Only one year's length is
        // added, so the dates are expected to be in the same or adjacent years.
        Calendar calBegin = Calendar.getInstance();
        calBegin.setTimeInMillis(begin);
        Calendar calEnd = Calendar.getInstance();
        calEnd.setTimeInMillis(lend);
        int y1 = calBegin.get(Calendar.YEAR);
        int y2 = calEnd.get(Calendar.YEAR);
        int d1 = calBegin.get(Calendar.DAY_OF_YEAR);
        int d2 = calEnd.get(Calendar.DAY_OF_YEAR);
        int span;
        int maxDays;
        if (y1 - y2 > 0) {
            maxDays = calEnd.getActualMaximum(Calendar.DAY_OF_YEAR);
            span = d1 - d2 + maxDays;
        } else if (y1 - y2 < 0) {
            // When begin is in the earlier year, that year's length is subtracted. For begin Dec
            // 31 2020 and end Jan 1 2021: 366 - 1 - 366 = -1.
            maxDays = calBegin.getActualMaximum(Calendar.DAY_OF_YEAR);
            span = d1 - d2 - maxDays;
        } else {
            span = d1 - d2;
        }
        return span;
    }

    public static int getOffectHour(long begin, long lend) {
        Calendar calBegin = Calendar.getInstance();
        calBegin.setTimeInMillis(begin);
        Calendar calEnd = Calendar.getInstance();
        calEnd.setTimeInMillis(lend);
        int h1 = calBegin.get(Calendar.HOUR_OF_DAY);
        int h2 = calEnd.get(Calendar.HOUR_OF_DAY);
        int span;
        int d1 = getOffectDay(begin, lend);
        // Hour-of-day difference plus 24 per calendar day. For begin today 10:00 and end yesterday
        // 22:00: 10 - 22 + 1 × 24 = 12.
        span = h1 - h2 + d1 * 24;
        return span;
    }

    public static int getOffectMinutes(long begin, long lend) {
        Calendar calBegin = Calendar.getInstance();
        calBegin.setTimeInMillis(begin);
        Calendar calEnd = Calendar.getInstance();
        calEnd.setTimeInMillis(lend);
        int minute1 = calBegin.get(Calendar.MINUTE);
        int minute2 = calEnd.get(Calendar.MINUTE);
        int span;
        int hours = getOffectHour(begin, lend);
        // Minute difference plus 60 per hour from getOffectHour; seconds are ignored.
        span = minute1 - minute2 + hours * 60;
        return span;
    }

    public static int getOffectMonth(Date begin, Date lend) {
        Calendar calBegin = Calendar.getInstance();
        calBegin.setTime(begin);
        Calendar end = Calendar.getInstance();
        end.setTime(lend);
        // Months are counted as year × 12 + zero-based month. Unlike getOffectDay the sign is end
        // minus begin, so a later end is positive, and days within the month are ignored.
        int month1 = calBegin.get(Calendar.YEAR) * 12
                + calBegin.get(Calendar.MONTH);
        int month2 = end.get(Calendar.YEAR) * 12 + end.get(Calendar.MONTH);
        return month2 - month1;
    }

    /**
     * 获取月份
     */
    public static int getOffectMonth(String begin, String format1, String lend,
                                     String format2) {
        Date date1 = null, date2 = null;
        SimpleDateFormat sdf1 = new SimpleDateFormat(format1);
        SimpleDateFormat sdf2 = new SimpleDateFormat(format2);
        try {
            // Both strings must parse. After a ParseException the null date reaches
            // Calendar.setTime.
            date1 = sdf1.parse(begin);
            date2 = sdf2.parse(lend);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        Calendar calBegin = Calendar.getInstance();
        calBegin.setTime(date1);
        Calendar end = Calendar.getInstance();
        end.setTime(date2);
        int month1 = calBegin.get(Calendar.YEAR) * 12
                + calBegin.get(Calendar.MONTH);
        int month2 = end.get(Calendar.YEAR) * 12 + end.get(Calendar.MONTH);
        return month2 - month1;
    }

    public static int getOffectyear(Date begin, Date lend) {
        Calendar calBegin = Calendar.getInstance();
        calBegin.setTime(begin);
        Calendar end = Calendar.getInstance();
        end.setTime(lend);
        int year1 = calBegin.get(Calendar.YEAR);
        int year2 = end.get(Calendar.YEAR);
        // Only calendar years are compared: Dec 31 to Jan 1 of the next year counts as 1.
        int span = year2 - year1;
        return span;
    }

    public static int getOffectday(Date begin, Date lend) {
        Calendar calBegin = Calendar.getInstance();
        calBegin.setTime(begin);
        Calendar end = Calendar.getInstance();
        end.setTime(lend);
        long btime = calBegin.getTimeInMillis();
        long etime = end.getTimeInMillis();
        // Whole 24-hour periods from begin to end, truncated toward zero, so 36 hours gives 1 and
        // -36 hours gives -1.
        long days = (etime - btime) / ONE_DAY_MILLISECONDS;
        return (int) days;
    }

    public static String getFirstDayOfWeek(String dtf) {
        // The first day of the week is Monday, as resolved by getDayOfWeek.
        return getDayOfWeek(dtf, Calendar.MONDAY);
    }

    public static String getLastDayOfWeek(String dtf) {
        // The last day of the week is Sunday, which getDayOfWeek resolves forward from the current
        // day.
        return getDayOfWeek(dtf, Calendar.SUNDAY);
    }

    public static String getDayOfWeek(String strFormat, int dayOfWeek) {
        try {
            Calendar now = new GregorianCalendar();
            SimpleDateFormat current = new SimpleDateFormat(strFormat);
            int currentDayOfWeek = now.get(java.util.Calendar.DAY_OF_WEEK);
            String str = null;
            if (currentDayOfWeek != dayOfWeek) {
                // The offset is target minus today. For Monday from a Wednesday (4) it is 2 - 4 =
                // -2, two days back. For a Sunday target, 7 - |offset| moves forward instead: from
                // Wednesday, -3 becomes 4. Sunday ends the week, so from a Sunday the other days
                // lie a week back: Monday is 2 - 1 - 7 = -6.
                int offsetDays = dayOfWeek - currentDayOfWeek;
                if (dayOfWeek == Calendar.SUNDAY) {
                    offsetDays = 7 - Math.abs(offsetDays);
                } else if (currentDayOfWeek == Calendar.SUNDAY) {
                    offsetDays -= 7;
                }
                java.util.Date day = getDateByOffset(now.getTime(),
                        Calendar.DAY_OF_MONTH, offsetDays);
                str = current.format(day);
            } else {
                str = current.format(now.getTime());
            }
            return str;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getFirstDayOfMonth(String strFormat) {
        try {
            Calendar now = new GregorianCalendar();
            SimpleDateFormat current = new SimpleDateFormat(strFormat);
            // Moves to day 1 of the current month but keeps the current time of day.
            now.set(Calendar.DAY_OF_MONTH, 1);
            return current.format(now.getTime());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getLastDayOfMonth(String strFormat) {
        try {
            Calendar now = new GregorianCalendar();
            SimpleDateFormat current = new SimpleDateFormat(strFormat);
            now.set(Calendar.DAY_OF_MONTH, 1);
            // roll wraps within the field without carrying into the month, so stepping day 1 back
            // one gives the last day of the same month, e.g. February 29 in 2024.
            now.roll(Calendar.DATE, -1);
            return current.format(now.getTime());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getCurrentDate(String strFormat) {
        String now = null;
        try {
            // Returns null if the pattern is invalid, because the exception is caught.
            now = new SimpleDateFormat(strFormat)
                    .format(new GregorianCalendar().getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return now;
    }

    public static long getFirstTimeOfDay() {
        try {
            // The start of today in the default zone. A failure anywhere, including a null Date
            // from getDateByFormat, returns -1.
            String dateStr = getCurrentDate(dateFormatYMD) + " 00:00:00";
            Date date = getDateByFormat(dateStr, dateFormatYMDHMS);
            return date.getTime();
        } catch (Exception e) {
        }
        return -1;
    }

    public static long getLastTimeOfDay() {
        try {
            // Lenient parsing turns hour 24 into 00:00:00 of the next day, so the result is the
            // first millisecond of tomorrow.
            String dateStr = getCurrentDate(dateFormatYMD) + " 24:00:00";
            Date date = getDateByFormat(dateStr, dateFormatYMDHMS);
            return date.getTime();
        } catch (Exception e) {
        }
        return -1;
    }

    public static boolean isLeapYear(int iYear) {
        if ((iYear % 4 == 0) && (iYear % 100 != 0) || (iYear % 400 == 0)) {
            return true;
        } else {
            return false;
        }
    }

    public static String getWeekNumber(String datestr, String Format) {
        Calendar cal = new GregorianCalendar();
        DateFormat sdf = new SimpleDateFormat(Format);
        try {
            // An unparseable date returns the literal "错误" instead of a weekday name.
            cal.setTime(sdf.parse(datestr));
        } catch (Exception e) {
            return "错误";

        }
        String weekNum = "";
        // DAY_OF_WEEK minus 1 maps Sunday to 0 and Saturday to 6, matching the switch cases.
        int i = cal.get(Calendar.DAY_OF_WEEK) - 1;
        switch (i) {
            case 0:
                weekNum = "星期日";
                break;
            case 1:
                weekNum = "星期一";
                break;
            case 2:
                weekNum = "星期二";
                break;
            case 3:
                weekNum = "星期三";
                break;
            case 4:
                weekNum = "星期四";
                break;
            case 5:
                weekNum = "星期五";
                break;
            case 6:
                weekNum = "星期六";
                break;
        }
        return weekNum;
    }

    public static int getExpiredHour(String expireTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date1;
        int hours = -1;
        try {
            date1 = format.parse(expireTime);
            Date currentDate = new Date();

            // Positive when expireTime is still in the future.
            long diff = date1.getTime() - currentDate.getTime();
            long days = diff / ONE_DAY_MILLISECONDS;

            long hours1 = (diff - days * ONE_DAY_MILLISECONDS) / ONE_HOUR_MILLISECONDS;

            if (diff > 0) {
                // Whole days × 24 plus the remaining whole hours equals the floored hour count; 25
                // hours (90,000,000 ms) gives 25. A past, current or unparseable time returns -1.
                hours = ((int) days) * 24 + ((int) hours1);
            }
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        return hours;
    }

    public static int getExpiredHour2(String expireTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date1;
        int hours = -1;
        try {
            date1 = format.parse(expireTime);
            Date currentDate = new Date(System.currentTimeMillis());

            // Reversed sign: counts whole hours elapsed since the given time. It returns -1 when
            // that time is not yet past or cannot be parsed.
            long diff = currentDate.getTime() - date1.getTime();
            long days = diff / ONE_DAY_MILLISECONDS;

            long hours1 = (diff - days * ONE_DAY_MILLISECONDS) / ONE_HOUR_MILLISECONDS;

            if (diff > 0) {
                hours = ((int) days) * 24 + ((int) hours1);
            }
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        return hours;
    }

    public static boolean isToday(String dateStr, String strFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(strFormat);
        Date sDate = null;
        try {
            sDate = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date currentDate = new Date();
        // Both instants are compared as "yyyy-MM-dd" strings in the default zone. A parse failure
        // leaves sDate null and returns false.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        if (sDate != null)

            if (format.format(currentDate).equals(format.format(sDate))) {
                return true;
            }

        return false;
    }

    public static boolean isToday(long mistime) {
        Date sDate = new Date(mistime);
        Date currentDate = new Date();

        // Same-day test for a millisecond timestamp, using the device's default zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        if (format.format(currentDate).equals(format.format(sDate))) {
            return true;
        }
        return false;
    }

    public static int getAgeByBirthday(Date birthDay) {
        Calendar cal = Calendar.getInstance();
        if (cal.getTime().before(birthDay)) {
            throw new IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        }

        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH) + 1;
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);

        cal.setTime(birthDay);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH) + 1;
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        // The year difference is reduced by one if this year's birthday has not come yet. For now
        // 2024-03-10 and birth 2000-03-11, same month and 10 < 11 gives 23.
        int age = yearNow - yearBirth;

        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;
                }
            } else {
                age--;
            }
        }
        return age;
    }

    public static String formatDateStr2Desc(String strDate, String pattern) {

        String str = strDate;
        DateFormat df = new SimpleDateFormat(pattern);
        Calendar cal = Calendar.getInstance();
        Calendar bef = Calendar.getInstance();
        try {
            // An unparseable input or any other exception leaves the original string as the
            // result.
            bef.setTime(df.parse(strDate));
            Date toDayDate = new Date();
            cal.setTime(toDayDate);
            // Argument order is now then target, so a positive day count means the target is in
            // the past.
            int offectDay = getOffectDay(cal.getTimeInMillis(),
                    bef.getTimeInMillis());
            // Same calendar day: show hours, or minutes when the hour-of-day also matches. Labels
            // are "前" for the past, "后" for the future and "刚刚" for the same minute.
            if (offectDay == 0) {
                int offectHour = getOffectHour(cal.getTimeInMillis(),
                        bef.getTimeInMillis());
                if (offectHour > 0) {
                    str = offectHour + "小时前";
                } else if (offectHour < 0) {
                    str = Math.abs(offectHour) + "小时后";
                } else if (offectHour == 0) {
                    int offectMinutes = getOffectMinutes(cal.getTimeInMillis(),
                            bef.getTimeInMillis());
                    if (offectMinutes > 0) {
                        str = offectMinutes + "分钟前";
                    } else if (offectMinutes < 0) {
                        str = Math.abs(offectMinutes) + "分钟后";
                    } else if (offectMinutes == 0) {
                        str = "刚刚";
                    }
                }
            } else if (offectDay > 0) { // 天前
                // Days are calendar days, not 24-hour spans, so 23:00 yesterday seen at 01:00
                // today already reads "昨天".
                if (offectDay == 1) {
                    str = "昨天";
                } else if (offectDay == 2) {
                    str = "前天";
                } else {
                    str = offectDay + "天前";
                }
            } else if (offectDay < 0) {
                if (offectDay == -1) {
                    str = "明天";
                } else if (offectDay == -2) {
                    str = "后天";
                } else {
                    str = Math.abs(offectDay) + "天后";
                }
            }

        } catch (Exception e) {
        }
        return str;
    }

    public static String getFriendTimeOffer(long offer) {
        String str = "";
        // Picks the largest unit with a nonzero floored count. For example, 5,400,000 ms gives
        // "1小时", and anything under one second reports "1秒".
        int ti = (int) (offer / ONE_DAY_MILLISECONDS);
        if (ti > 0) {
            str = ti + "天";
        } else {
            ti = (int) (offer / ONE_HOUR_MILLISECONDS);
            if (ti > 0) {
                str = ti + "小时";
            } else {
                ti = (int) (offer / ONE_MIN_MILLISECONDS);
                if (ti > 0) {
                    str = ti + "分钟";
                } else {
                    ti = (int) offer / 1000;
                    if (ti > 0) {
                        str = ti + "秒";
                    } else {
                        str = "1秒";
                    }
                }
            }
        }
        return str;
    }

    public static String getFriendlyDuration(long duration) {
        String d = "";
        // Input is in seconds and printed as mm:ss with minutes not capped at 59, so 125 gives
        // "02:05" and 3725 gives "62:05".
        d = d + (duration / 60 >= 10 ? (duration / 60) + "" : "0"
                + (duration / 60)) + ":";
        d = d + (duration % 60 >= 10 ? (duration % 60) + "" : "0"
                + (duration % 60));
        return d;
    }

    public static String getFriendlyDuration2(long duration) {
        String d = "";
        // Minutes are shown only when nonzero and seconds are always two digits, so 125 gives
        // "2'05''" and 5 gives "05''".
        d = d + (duration / 60 > 0 ? ((duration / 60) + "'") : "");
        d = d + (duration % 60 >= 10 ? (duration % 60) + "''" : "0"
                + (duration % 60) + "''");
        return d;
    }

    public static String getFriendlyMusicDuration(long duration) {
        // Input is in milliseconds, truncated to whole seconds, and printed with a leading minus
        // as hh:mm:ss, so 3,725,000 gives "-01:02:05".
        duration = (int) (duration / 1000);
        String d = "";
        d = d + "-" + (duration / 3600 >= 10 ? (duration / 3600) + "" : "0" + (duration / 3600))
                + ":";
        duration = duration % 3600;
        d = d + (duration / 60 >= 10 ? (duration / 60) + "" : "0" + (duration / 60))
                + ":";
        duration = duration % 60;
        d = d + (duration >= 10 ? duration + "" : "0" + duration);
        return d;
    }

    public static String getChatTimeForShow(long time) {

        String str;
        // Today shows only the hour and minute; other days add the month and day. Both use the
        // default zone.
        if (isToday(time)) {
            str = getStringByFormat(time, dateFormatHMofChinese);
        } else {
            str = getStringByFormat(time, dateFormatMDHMofChinese);
        }
        return str;
    }

    /**
     * 通过时间字符串获取精确到毫秒的时间戳
     *
     * @param pattern
     * @param dataStr
     * @return
     */
    public static long getDatelongMills(String pattern, String dataStr) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        Date date = null;
        try {
            date = format.parse(dataStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If parsing fails, date stays null, so getTime throws NullPointerException instead of
        // returning a value.
        return date.getTime();
    }

    public static int compare_date(String DATE1, String DATE2) {

        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            // Returns 1 only when DATE1 is strictly later. Equal times also give -1, and 0 is
            // returned only when parsing fails.
            if (dt1.getTime() - dt2.getTime() > 0) {
                return 1;
            } else {
                return -1;
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    // toDate - fromDate;
    public static String dateDiff(long fromDate, long toDate) {
        // Uses toDate minus fromDate as the existing note states. Only days and the hours left
        // within the last day reach the output, so 90,000,000 ms gives "1日 01時間".
        long diff = toDate - fromDate;
        long diff0 = diff % ONE_DAY_MILLISECONDS;
        long days = diff / ONE_DAY_MILLISECONDS;
        long hours = diff0 / ONE_HOUR_MILLISECONDS;
        return days + "日 " + (hours < 10 ? ("0" + hours) : (hours))
                + "時間";
    }

    public static String getStarSeat(int month, int day) {
        // Month is 1 to 12, not Calendar's zero-based value, and every range bound is inclusive.
        // Any month/day pair matching no branch, including out-of-range values, falls through to
        // the final return.
        if (month == 3 && day >= 21 || month == 4 && day <= 19) {//阳历3月21日至4月19日
            return "白羊座";
        } else if (month == 4 && day >= 20 || month == 5 && day <= 20) {//阳历4月20日至5月20日
            return "金牛座";
        } else if (month == 5 && day >= 21 || month == 6 && day <= 21) {//阳历5月21日至6月21日
            return "双子座";
        } else if (month == 6 && day >= 22 || month == 7 && day <= 22) {//阳历6月22日至7月22日
            return "巨蟹座";
        } else if (month == 7 && day >= 23 || month == 8 && day <= 22) {//阳历7月23日至8月22日
            return "狮子座";
        } else if (month == 8 && day >= 23 || month == 9 && day <= 22) {//阳历8月23日至9月22日
            return "处女座";
        } else if (month == 9 && day >= 23 || month == 10 && day <= 23) {//阳历9月23日至10月23日
            return "天秤座";
        } else if (month == 10 && day >= 24 || month == 11 && day <= 22) {//阳历10月24日至11月22日
            return "天蝎座";
        } else if (month == 11 && day >= 23 || month == 12 && day <= 21) {//阳历11月23日至12月21日
            return "射手座";
        } else if (month == 12 && day >= 22 || month == 1 && day <= 19) {//阳历12月22日至次年1月19日
            return "摩羯座";
        } else if (month == 1 && day >= 20 || month == 2 && day <= 18) {//阳历1月20日至2月18日
            return "水瓶座";
        }
        return "双鱼座";//阳历2月19日至3月20日
    }
}
