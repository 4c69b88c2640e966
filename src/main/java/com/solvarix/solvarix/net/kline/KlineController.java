/*
 * Supplies the kline interval, indicator and line choices and the time arithmetic around them.
 * Interval handling rests on integer type codes: the KlineType enum carries them, and
 * loadKlineHistory, formatKlineTime and compare switch on the same codes to pick a look-back
 * window or a date pattern. Formatting and parsing both use a fixed GMT+9 time zone, so strings
 * built by formatKlineTime can be fed back into compare.
 */
package com.solvarix.solvarix.net.kline;

import android.text.TextUtils;
import android.util.Log;

import com.solvarix.solvarix.CommonData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class KlineController {

    /**
     * Each constant pairs a type code used by the static methods below with two string forms of
     * the interval and its length in milliseconds; TIME and MIN1 share the one-minute strings and
     * length but differ in code, -1 against 1.
     */
    public enum KlineType {
        TIME(-1,"1","m1",60000L),
        MIN1(1,"1","m1",60000L),
        MIN5(2,"5","m5",300000L),
        MIN15(3,"15","m15",900000L),
        HOUR1(4,"60","h1",3600000L),
        HOUR4(5,"240","h4",14400000L),
        DAY1(6,"D","d1",86400000L),
        WEEKS1(7,"W", "w1",604800000L);

        KlineType(int type, String value, String period,long time) {
            this.type = type;
            this.value = value;
            this.period = period;
            this.time = time;
        }

        private int type;
        private String value;
        private String period;
        private long time;

        public long time() {
            return time;
        }

        public String period() {
            return period;
        }

        public int type() {
            return type;
        }

        public String value() {
            return value;
        }

    }

    public enum KlineIndicators {
        MACD,
        KDj,
        RSI,
        WR,
        NONE
    }

    public enum KlineLine {
        MA, BOLL, NONE
    }

    /**
     * Returns the start of a history window that ends at endTime, or at server time when endTime
     * is not positive; the window in days is limit times a per-type factor, and the factors are
     * wider when isKlineScroll is true. Example: limit 100, type 4 and no scrolling give 400 days,
     * so from = to - 34,560,000,000 ms.
     */
    public static long loadKlineHistory(int limit, int type, long endTime,boolean isKlineScroll) {
        int day;
        long from ;
        long to = CommonData.getServerTimeTonce();
        if (endTime > 0){
            to = endTime;
        }
        if (isKlineScroll){
            switch (type) {
                // Codes -1 through 3 share the smallest factor.
                case -1:
                case 1:
                case 2:
                case 3:
                    day = limit * 3;
                    break;
                case 4:
                    day = limit * 5;
                    break;
                case 5:
                    day = limit * 20;
                    break;
                case 6:
                    day = limit * 150;
                    break;
                case 7:
                    day = limit * 365;
                    break;
                // Any code without its own case, such as 0, gets the widest factor.
                default:
                    day = limit * 730;
                    break;
            }
        }else {
            switch (type) {
                case -1:
                case 1:
                case 2:
                case 3:
                    day = limit * 2;
                    break;
                case 4:
                    day = limit * 4;
                    break;
                case 5:
                    day = limit * 14;
                    break;
                case 6:
                    day = limit * 60;
                    break;
                case 7:
                    day = limit * 365;
                    break;
                default:
                    day = limit * 730;
                    break;
            }
        }

        // day is an int, so limit times the factor must fit in an int; the first multiplication by
        // 24L moves the rest of the arithmetic into long.
        from = to - day * 24L * 60L * 60L * 1000L;
        Log.e("loadKlineHistory", "时间范围从：" + from + " 到 " + to);
        return from;
    }

    /**
     * 格式化 k线时间 如 日获取年月日
     */
    public static String formatKlineTime(int type, long time) {
        // Minute and hour codes drop the year, while day and week codes drop the time; -1 (TIME)
        // and unknown codes get the full date and time.
        String formatString;
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                formatString = "MM-dd HH:mm";
                break;
            case 6:
            case 7:
                formatString = "yyyy-MM-dd";
                break;
            default:
                formatString = "yyyy-MM-dd HH:mm";
                break;
        }

        return getFormatTime(formatString, new Date(time));
    }

    /**
     * 格式化时间
     */
    public static String getFormatTime(String format, Date date) {
        // A null or empty format falls back to a full date-time pattern, and a null date falls
        // back to the current time.
        if (TextUtils.isEmpty(format)) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        if (date == null) {
            date = new Date();
        }
        //设置语言类型
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        // The zone is fixed at GMT+9 whatever the device zone is; only the locale follows the
        // device.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+9:00"));
        return simpleDateFormat.format(date);
    }


    /**
     * 比较时间
     *
     * @return 1  原始时间>当前时间     0 =      -1 原始时间<当前
     */
    public static int compare(String originalTime, String currentTime, int type) {
        // Picks the same pattern per code as formatKlineTime, so both strings must be in the
        // format that code produces.
        SimpleDateFormat df;
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                df = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
                break;
            case 6:
            case 7:
                df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                break;
            default:
                df = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                break;
        }
        df.setTimeZone(TimeZone.getTimeZone("GMT+9:00"));
        try {
            Date originalDate = df.parse(originalTime);
            Date currentDate = df.parse(currentTime);
            if (originalDate.getTime() > currentDate.getTime()) {
                return 1;
            } else if (originalDate.getTime() == currentDate.getTime()) {
                return 0;
            } else {
                return -1;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only when either string fails to parse, and that result reads the same as the
        // original time being earlier.
        return -1;
    }


}
