/*
 * Stateless static helpers for an Android app: underlining a TextView, comparing and formatting
 * BigDecimal and double values for display, hex encoding, SHA-256 and HMAC-SHA256 hashing, intents
 * for the browser, sharing, dialing and calling, reading the app's signing signature, focusing
 * views, and spacing TabLayout tabs. The number formatters build on one another; for example,
 * formatDecimalDigitsStringWithCarryBit rounds to 8 places and trims zeros through
 * getDecimalsFormat8String, then truncates and carries through formatDecimalDigitsString. Most
 * Double formatters pass the Japanese locale, so the decimal mark is '.' whatever the device
 * locale.
 */
package com.calsalor.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Paint;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class CommonFunc {

    public static void setTextViewUnderLine(TextView textView) {
        // setFlags replaces every paint flag with the underline flag, so anti-aliasing has to be
        // switched back on afterwards.
        textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        textView.getPaint().setAntiAlias(true);
    }

    public static void cancelTextViewUnderLine(TextView textView) {
        // Setting the flags to anti-alias alone clears the underline while keeping smoothing on.
        textView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * [minnum, maxnum]
     *
     * @param value
     * @param min
     * @param max
     * @return
     */
    public static boolean getMinMaxQualified(BigDecimal value, BigDecimal min, BigDecimal max) {
        //1：大于, 0等于，-1：小于
        int minCompare = value.compareTo(min);
        // BigDecimal.compareTo ignores scale, so 10.00 equals 10. With min 5 and max 10, the
        // values 5, 7.5 and 10.00 pass and 10.01 fails.
        int maxCompare = value.compareTo(max);
        if ((minCompare == 1 || minCompare == 0) && (maxCompare == -1 || maxCompare == 0)) {
            return true;
        }
        return false;
    }

    /**
     * format japanese yen value.
     *
     * @param value
     * @param needcomma
     * @return
     */
    public static String getJPYFormatString(String value, boolean needcomma) {
        // The text is parsed with Double.valueOf, so non-numeric text throws
        // NumberFormatException.
        return getJPYFormatString(Double.valueOf(value), needcomma);
    }

    /**
     * format japanese yen value.
     *
     * @param value
     * @param needcomma
     * @return
     */
    public static String getJPYFormatString(Double value, boolean needcomma) {
        // new BigDecimal(double) keeps the exact binary value, and ROUND_DOWN truncates toward
        // zero: 1234.9 becomes 1234 and -1.5 becomes -1. With needcomma, 1234567.8 prints
        // "1,234,567"; without it, "1234567".
        BigDecimal num = new BigDecimal(value);
        num = num.setScale(0, BigDecimal.ROUND_DOWN);
        if (needcomma) {
            // Unlike the other branch, DecimalFormat here uses the device's default locale for its
            // grouping symbol.
            DecimalFormat df = new DecimalFormat("#,###");
            return df.format(num);
        } else {
            return String.format(new Locale("ja"), "%.0f", num);
        }
    }

    /**
     * format number
     * @param v
     * @param digit
     * @return
     */
    public static String formatBigDecimalScaleString(String v, int digit) {
        // An empty or null string gives "". Other text must parse as a BigDecimal, or it throws.
        if (TextUtils.isEmpty(v)) {
            return "";
        }
        BigDecimal bg = new BigDecimal(v);
        // A digit of zero or less keeps only the integer part, so "12.9" gives "12". Otherwise the
        // value is truncated and padded to the scale: "1.239" with 2 gives "1.23", and "1.2" with
        // 3 gives "1.200".
        if (digit <= 0) {
            return String.valueOf(bg.toBigInteger());
        } else {
            return bg.setScale(digit, BigDecimal.ROUND_DOWN).toString();
        }
    }


    public static String formatDecimalDigitsString(String d, int digitsLength) {
        // d must not be null, since startsWith runs before the empty check. Text that starts with
        // a point returns "" before any parsing.
        if (d.startsWith(".")) {
            return "";
        }else if (TextUtils.isEmpty(d)) {
            return d;
        }
        // Parsing here rejects non-numeric text by throwing, even though the result below is cut
        // from the string itself.
        BigDecimal bd = new BigDecimal(d);
        // With no point, or no digits allowed, only the integer part is kept: "12.9" with 0 gives
        // "12", and "0012" gives "12".
        if (digitsLength <= 0 || !d.contains(".")) {
            return String.valueOf(bd.toBigInteger());
        }
        // Text that ends in a point, such as "12." with 2, comes back unchanged, so a value still
        // being typed keeps its point.
        if (d.endsWith(".")) {//输入结尾是点时，digitsLength等于0时，返回数字，截掉小数点
            if (digitsLength == 0) {
                return d.substring(0, d.length() - 1);
            } else {
                return d;
            }

        }
        String[] split = d.split("\\.");
        int digitsLength1;
        // Digits are cut, never rounded or padded: "3.14159" with 2 gives "3.14", and "3.1" with 2
        // stays "3.1".
        if (split[1].length() < digitsLength) {
            digitsLength1 = split[1].length();
        } else {
            digitsLength1 = digitsLength;
        }
        return split[0] + "." + split[1].substring(0, digitsLength1);
    }

    /**
     * Same inputs and early returns as formatDecimalDigitsString, but the integer part is rebuilt
     * through BigDecimal, so "12.3456" with 2 gives "12.34" and "12." with 2 gives "12.".
     */
    public static String formatDecimalDigitsString1(String d, int digitsLength) {
        if (d.startsWith(".")) {
            return "";
        } else if (TextUtils.isEmpty(d)) {
            return d;
        }
        BigDecimal bd = new BigDecimal(d);
        if (digitsLength <= 0 || !d.contains(".")) {
            return String.valueOf(bd.toBigInteger());
        }
        if (digitsLength > 0 && d.contains(".")) {
            String substring = d.substring(0, d.indexOf("."));
            String substring2 = d.substring(d.lastIndexOf(".") + 1);
            BigDecimal bigDecimal = new BigDecimal(substring);
            if (substring2.length() > digitsLength) {
                substring2 = substring2.substring(0, digitsLength);
            }
            // toBigInteger drops leading zeros in the integer part: "007.5" with 1 gives "7.5".
            // It also drops the sign of "-0", which is put back: "-0.5" with 1 gives "-0.5".
            return (bigDecimal.signum() == 0 && substring.startsWith("-") ? "-" : "") + bigDecimal.toBigInteger() + "." + substring2;
        }
        if (d.endsWith(".") && digitsLength == 0) {//输入结尾是点时，digitsLength等于0时，返回数字，截掉小数点
            return d.substring(0, d.length() - 1);
        } else {
            return d;
        }
    }

    //四舍五入小数点后8位
    public static String getDecimalsFormat8String(String decimals) {
        // Parses the text as a double, then formats it to 8 places in the Japanese locale.
        return getDecimalsFormat8String(Double.valueOf(decimals));
    }
    //四舍五入到指定的小数位数
    public static String getDecimalsFormatNumString(Double decimals, int roundNum) {
        // Uses the default locale, so the decimal mark follows the device, unlike its
        // Japanese-locale siblings. For example, 1.23456 with 2 gives "1.23" where the mark is
        // '.'.
        return String.format("%." + roundNum + "f", decimals);
    }
    //四舍五入小数点后2位
    public static String getDecimalsFormat2String(Double decimals) {
        return String.format(new Locale("ja"), "%.2f", decimals);
    }
    //四舍五入小数点后8位
    public static String getDecimalsFormat8String(Double decimals) {
        return String.format(new Locale("ja"), "%.8f", decimals);
    }

    //四舍五入小数点后6位
    public static String getDecimalsFormat6String(Double decimals) {
        return String.format(new Locale("ja"), "%.6f", decimals);
    }

    //四舍五入小数点后6位
    public static String getDecimalsFormat6String(Double decimals, boolean trim) {
        // With trim, trailing zeros and then a bare point are removed: 1.5 formats as "1.500000"
        // and returns "1.5", and 2.0 returns "2".
        String result = getDecimalsFormat6String(decimals);
        if (trim && result.contains(".")) {
            boolean delete = true;
            // The loop stops at the first non-zero digit or after dropping the point, so zeros
            // left of the point survive: "100.000000" becomes "100".
            while (delete) {
                if (result.endsWith("0")) {
                    result = result.substring(0, result.length() - 1);
                    if (result.endsWith(".")) {
                        result = result.substring(0, result.length() - 1);
                        delete = false;
                    }
                } else {
                    delete = false;
                }
            }
        }
        return result;
    }

    //四舍五入小数点后8位
    public static String getDecimalsFormat8String(Double decimals, boolean trim) {
        // The same trimming as the 6-place version: 0.125 formats as "0.12500000" and returns
        // "0.125".
        String result = getDecimalsFormat8String(decimals);
        if (trim && result.contains(".")) {
            boolean delete = true;
            while (delete) {
                if (result.endsWith("0")) {
                    result = result.substring(0, result.length() - 1);
                    if (result.endsWith(".")) {
                        result = result.substring(0, result.length() - 1);
                        delete = false;
                    }
                } else {
                    delete = false;
                }
            }
        }
        return result;
    }

    public static String formatDecimalDigitsString(Double decimals) {
        // The shortest decimal that reads back as the double, printed plainly with a dot.
        String result = BigDecimal.valueOf(decimals).toPlainString();
        // For example, 100.0 prints as "100.0" and becomes "100", while 1.50 becomes "1.5". A null
        // value throws when it is unboxed.
        if (result.contains(".")) {
            boolean delete = true;
            while (delete) {
                if (result.endsWith("0")) {
                    result = result.substring(0, result.length() - 1);
                    if (result.endsWith(".")) {
                        result = result.substring(0, result.length() - 1);
                        delete = false;
                    }
                } else {
                    delete = false;
                }
            }
        }
        return result;
    }

    public static String formatDecimalDigitsStringWithCarryBit(String doubleStr, int scale) {
        // The value is first rounded to 8 places, so digits beyond the eighth never cause a carry:
        // "1.000000001" becomes "1" and is returned unchanged.
        String result = getDecimalsFormat8String(Double.parseDouble(doubleStr), true);
        String[] result2 = result.split("\\.");
        if (result2.length >= 2) {
            String numAfterScale = result2[1];
            // Anything left past scale is rounded up by one unit at that scale: "1.2341" with 2
            // keeps "1.23", sees the remainder "41" and adds 0.01, giving "1.24". Shorter
            // fractions return as trimmed.
            if (numAfterScale.length() > scale) {
                result = result2[0] + "." + result2[1].substring(0, scale);
                double checkCarry = Double.parseDouble(result2[1].substring(scale));
                if (checkCarry > 0) {
                    // Math.pow(10, -scale) gives 0.01 for a scale of 2. BigDecimal.valueOf reads
                    // it through its shortest decimal text, so the add uses 0.01 exactly.
                    double MAX_PRECISION = Math.pow(10, -scale);
                    // The add is done in BigDecimal and printed plainly, so the carried digit is
                    // kept and no scientific notation reaches the truncation.
                    result = formatDecimalDigitsString(new BigDecimal(result).add(BigDecimal.valueOf(MAX_PRECISION)).toPlainString(), scale);
                }
            }
        }
        return result;
    }

    /**
     * 字节数组转16进制字符串
     *
     * @param b
     * @return
     */
    public static String byteArrayToHexString(byte[] b) {
        StringBuilder result = new StringBuilder();
        // A null array is treated as empty and gives "". Each byte becomes two hex digits, so
        // {0x0A, 0xFF} gives "0aff".
        for (int i = 0; b != null && i < b.length; i++) {
            String s = Integer.toHexString(b[i] & 0xFF);
            if (s.length() == 1) {
                result.append('0');
            }
            result.append(s);
        }

        return result.toString().toLowerCase();
    }

    /**
     * Both message and key are turned into bytes with the platform default charset, so the same
     * text hashes alike only under the same charset. On success the result is 64 lowercase hex
     * characters; any exception is printed and gives "".
     */
    public static String sha256_HMAC(String message, String secret) {
        String hash = "";
        try {
            Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
            SecretKeySpec secret_key = new SecretKeySpec(secret.getBytes(), "HmacSHA256");
            sha256_HMAC.init(secret_key);
            byte[] bytes = sha256_HMAC.doFinal(message.getBytes());

            hash = byteArrayToHexString(bytes);
        } catch (Exception e) {
            System.out.println("Error HmacSHA256 ===========" + e.getMessage());
            hash = "";
        }

        return hash;
    }

    public static String Encrypt(String sSrc, String algorithm) {
        byte[] srcBytes = sSrc.getBytes();
        // Null or empty algorithm means SHA-256, and an unknown name returns null.
        if (algorithm == null || algorithm.equals("")) {
            algorithm = "SHA-256";
        }

        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance(algorithm);

        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        messageDigest.update(srcBytes);
        // SHA-256 gives 32 bytes, so 64 hex characters.
        return bytes2Hex(messageDigest.digest());

    }

    /**
     * Same format as byteArrayToHexString, but a null array throws here.
     */
    public static String bytes2Hex(byte[] byteDigest) {
        String result = "";
        for (int i = 0; i < byteDigest.length; i++) {
            String sTemp = Integer.toHexString(0xFF & byteDigest[i]);
            if (sTemp.length() == 1) {
                result += "0";
            }
            result += sTemp;
        }
        return result;
    }

    /**
     * 次方
     *
     * @param number
     * @param power
     * @return
     */
    public static Double powerValue(String number, Double power) {
        // Returns number × 10^power, so "1.5" with 3 gives 1500.0 and "1.5" with -2 gives 0.015.
        // Null or empty text gives 0.
        if (number == null || number.isEmpty()) {
            return new Double(0);
        }
        return Double.parseDouble(number) * Math.pow(10.0, power);
    }

    public static void jumpBrowser(Context context, String webviewurl) {
        Uri uri = Uri.parse(webviewurl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // If no app handles the URI, startActivity throws ActivityNotFoundException.
        context.startActivity(intent);
    }

    public static void doShare(Activity activity, String title, String subject, String body, String mediaurl) {
        // The type is text/plain even though a stream URI is attached, and the chooser's title is
        // the title argument.
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        //开启文本格式类型
        intent.setType("text/plain");
        //分享一张图像
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(mediaurl));
        //主题
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        //正文 & 内容
        intent.putExtra(Intent.EXTRA_TEXT, body);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //标题
        activity.startActivity(Intent.createChooser(intent, title));
    }

    public static String getSign(Context context) {
        PackageManager pm = context.getPackageManager();

        // Scans every installed package, with its signatures, for this app's own package name and
        // returns the first signature as a char string, or "" if no package matches.
        List<PackageInfo> list = pm.getInstalledPackages(PackageManager.GET_SIGNATURES);
        for (PackageInfo pi : list) {
            if (pi.packageName.equals(context.getPackageName())) {
                return pi.signatures[0].toCharsString();
            }
        }
        return "";
    }

    /**
     * 拨通电话
     *
     * @param context
     * @param phoneNum
     */
    public static void doDial(Context context, String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in. Uri.encode escapes
        // characters such as '#', so they survive inside the tel: URI.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("tel:" + Uri.encode(phoneNum)));
        context.startActivity(intent);
    }

    /**
     * 打电话
     *
     * @param context
     * @param phoneNum
     */
    public static void doCallDirect(Context context, String phoneNum) {
        // ACTION_CALL places the call at once, and Android allows it only when the app holds the
        // CALL_PHONE permission.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("tel:" + Uri.encode(phoneNum)));
        context.startActivity(intent);
    }

    public static String convertUrlToFileName(String url) {
        // The suffix is taken before the null check, so a null url throws here. It is the
        // extension of the last path segment, or "" when that segment has no ".".
        int index = url.lastIndexOf(".");
        // A url ending "a/b.png" keeps ".png", and "a.b/c" keeps "". A non-empty url then returns
        // MD5().getMD5ofStr(url) plus that suffix.
        String suffix = index > url.lastIndexOf("/") ? url.substring(index) : "";
        if (CheckForm.isExistString(url)) {
            return new MD5().getMD5ofStr(url) + suffix;
        }
        return "";
    }

    //set View widget active, like EditText, Button, CheckBox aso..
    public static void setViewActive(View view) {
        // Allowing focus in touch mode first lets requestFocus take effect on a touch screen.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        // request it focus
        view.requestFocus();
        view.findFocus();
        view.requestFocusFromTouch();
    }

    /**
     * 将字节数组形式的信息转换成十六进制形式表示的字符串
     *
     * @param src 字节数组形式表示的信息
     * @return 十六进制形式表示的信息
     */
    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        // Unlike byteArrayToHexString, a null or empty array returns null here, not "".
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    /**
     * 将十六进制形式的字符串转换成字节数组表示的信息
     *
     * @param hex 十六进制形式表示的信息
     * @return 字节数组形式表示的信息
     */
    public static byte[] hexStringToBytes(String hex) {
        if (hex == null || hex.equals("")) {
            return null;
        }
        // Upper-casing lets lower-case digits match the "0123456789ABCDEF" lookup, so "1f" gives
        // the byte 0x1F.
        hex = hex.toUpperCase();
        // An odd-length string drops its last character, so "ABC" gives the single byte 0xAB.
        int length = hex.length() / 2;
        char[] hexChars = hex.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int position = i * 2;
            d[i] = (byte) (charToByte(hexChars[position]) << 4 | charToByte(hexChars[position + 1]));
        }
        return d;
    }


    private static byte charToByte(char c) {
        // Returns the character's index in the upper-case digit string.
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // Reaches TabLayout's private "slidingTabIndicator" field by reflection to get the
            // LinearLayout that holds the tab views.
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        LinearLayout slidingTabIndicator = null;
        try {
            tabStrip.setAccessible(true);
            slidingTabIndicator = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Converts dp to pixels with the system display metrics, so 10 dp becomes 30 px at a
        // density of 3.
        int leftDip_dpi = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int rightDip_dpi = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());
        for (int i = 0; i < slidingTabIndicator.getChildCount(); i++) {
            View v = slidingTabIndicator.getChildAt(i);
            v.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives every tab an equal share of the strip, and the margins
            // then set the gap on each side.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = leftDip_dpi;
            params.rightMargin = rightDip_dpi;
            v.setLayoutParams(params);
            v.invalidate();
        }
    }

}
