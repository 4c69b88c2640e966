/*
 * Robolectric tests for CommonFunc covering number formatting, hashing and hex conversion, intent
 * launching, view helpers and reading the app signature. Started intents are read back from the
 * Robolectric shadows rather than launched. The formatting cases pin which helpers truncate, which
 * round and which always round up.
 */
package com.calsalor.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.graphics.Paint;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

@RunWith(RobolectricTestRunner.class)
public class CommonFuncTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void yenIsTruncatedWithOrWithoutCommas() {
        // The fraction is dropped toward zero, so 1234.99 gives 1,234 and -1.5 gives -1, not -2.
        // The boolean only switches comma grouping.
        assertEquals("1,234", CommonFunc.getJPYFormatString(1234.99, true));
        assertEquals("1234567", CommonFunc.getJPYFormatString("1234567.9", false));
        assertEquals("1,234,567", CommonFunc.getJPYFormatString("1234567", true));
        assertEquals("-1", CommonFunc.getJPYFormatString(-1.5, false));
    }

    @Test
    public void digitsAreTruncatedNotRounded() {
        // Cuts at the scale, so 3.999 gives 3.99 and not 4.00. An empty input stays empty.
        assertEquals("3", CommonFunc.formatBigDecimalScaleString("3.99", 0));
        assertEquals("3.99", CommonFunc.formatBigDecimalScaleString("3.999", 2));
        assertEquals("", CommonFunc.formatBigDecimalScaleString("", 2));

        // Keeps at most the given number of fraction digits without padding, so 12.3 stays 12.3 at
        // scale 2. A scale of 0 drops the point.
        assertEquals("12.34", CommonFunc.formatDecimalDigitsString("12.345", 2));
        assertEquals("12.3", CommonFunc.formatDecimalDigitsString("12.3", 2));
        assertEquals("12", CommonFunc.formatDecimalDigitsString("12.345", 0));
        // A trailing point is kept as typed, but a leading point empties the result.
        assertEquals("12.", CommonFunc.formatDecimalDigitsString("12.", 2));
        assertEquals("", CommonFunc.formatDecimalDigitsString(".5", 2));
        assertEquals("", CommonFunc.formatDecimalDigitsString("", 2));

        // This variant also strips leading zeros and leaves a value with no point unchanged.
        assertEquals("7.5", CommonFunc.formatDecimalDigitsString1("007.5", 1));
        assertEquals("12.34", CommonFunc.formatDecimalDigitsString1("12.345", 2));
        assertEquals("12", CommonFunc.formatDecimalDigitsString1("12", 2));
    }

    @Test
    public void roundingAndTrimmingZeros() {
        // The ninth digit is a 1, so rounding and truncation give the same 1.23456789 here.
        assertEquals("1.23456789", CommonFunc.getDecimalsFormat8String("1.234567891"));
        // 1.235001 lies above the halfway point, so it gives 1.24 however an exact half would be
        // broken.
        assertEquals("1.24", CommonFunc.getDecimalsFormat2String(1.235001));
        // The boolean trims trailing zeros, and trimming also drops a bare point, so 2.0 prints as
        // 2. The smallest eight-place value prints in plain digits.
        assertEquals("1.5", CommonFunc.getDecimalsFormat6String(1.5, true));
        assertEquals("1.500000", CommonFunc.getDecimalsFormat6String(1.5, false));
        assertEquals("2", CommonFunc.getDecimalsFormat8String(2.0, true));
        assertEquals("0.00000001", CommonFunc.getDecimalsFormat8String(0.00000001, true));
        assertEquals("0.25", CommonFunc.formatDecimalDigitsString(0.25));
        assertEquals("3", CommonFunc.formatDecimalDigitsString(3.0));
    }

    @Test
    public void carryRoundsUpPastTheScaleAndPrintsPlainly() {
        // Any remainder past the scale rounds up, so 1.231 becomes 1.24 and 1.5 at scale 0 becomes
        // 2. An exact 1.23 is unchanged.
        assertEquals("1.24", CommonFunc.formatDecimalDigitsStringWithCarryBit("1.231", 2));
        assertEquals("1.23", CommonFunc.formatDecimalDigitsStringWithCarryBit("1.23", 2));
        // Output is plain: 0.0003 rather than exponent form, and no grouping commas on a large
        // value.
        assertEquals("0.0003", CommonFunc.formatDecimalDigitsStringWithCarryBit("0.00021", 4));
        assertEquals("12345678.13", CommonFunc.formatDecimalDigitsStringWithCarryBit("12345678.121", 2));
        assertEquals("2", CommonFunc.formatDecimalDigitsStringWithCarryBit("1.5", 0));
    }

    @Test
    public void rangeAndPower() {
        // Both bounds are inclusive and compared by value, so 1.00 meets a minimum of 1.0 and 2
        // meets a maximum of 2.00.
        assertTrue(CommonFunc.getMinMaxQualified(new BigDecimal("1.00"), new BigDecimal("1.0"), new BigDecimal("2")));
        assertTrue(CommonFunc.getMinMaxQualified(new BigDecimal("2"), new BigDecimal("1"), new BigDecimal("2.00")));
        assertFalse(CommonFunc.getMinMaxQualified(new BigDecimal("0.99"), new BigDecimal("1"), new BigDecimal("2")));
        assertFalse(CommonFunc.getMinMaxQualified(new BigDecimal("2.01"), new BigDecimal("1"), new BigDecimal("2")));
        // Multiplies the parsed text by ten to the given power: 1.5 times 10^3 is 1500 and 1.5
        // times 10^-2 is 0.015. Empty or null text gives 0.
        assertEquals(1500.0, CommonFunc.powerValue("1.5", 3.0), 1e-9);
        assertEquals(0.015, CommonFunc.powerValue("1.5", -2.0), 1e-12);
        assertEquals(0.0, CommonFunc.powerValue("", 3.0), 0);
        assertEquals(0.0, CommonFunc.powerValue(null, 3.0), 0);
    }

    @Test
    public void hashesAndHex() {
        // The HMAC comes back as lowercase hex, and an empty key yields an empty string.
        assertEquals("5bdcc146bf60754e6a042426089575c75a003f089d2739839dec58b964ec3843",
                CommonFunc.sha256_HMAC("what do ya want for nothing?", "Jefe"));
        assertEquals("", CommonFunc.sha256_HMAC("message", ""));
        // An empty algorithm name still gives a 64-digit hex digest and MD5 gives 32 digits. An
        // unknown name returns null rather than throwing.
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", CommonFunc.Encrypt("abc", ""));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", CommonFunc.Encrypt("abc", "MD5"));
        assertNull(CommonFunc.Encrypt("abc", "NO-SUCH-DIGEST"));

        byte[] bytes = {-1, 10, 0, 127};
        // Each byte becomes two lowercase digits, so -1 prints as ff and 10 as 0a.
        assertEquals("ff0a007f", CommonFunc.byteArrayToHexString(bytes));
        assertEquals("ff0a007f", CommonFunc.bytesToHexString(bytes));
        assertEquals("ff0a007f", CommonFunc.bytes2Hex(bytes));
        // Parsing ignores letter case. Odd-length text drops its last digit, so abc yields the one
        // byte ab, which is -85 as a signed byte.
        assertArrayEquals(bytes, CommonFunc.hexStringToBytes("FF0a007F"));
        assertArrayEquals(new byte[]{-85}, CommonFunc.hexStringToBytes("abc"));
        // bytesToHexString and hexStringToBytes give null for empty input, while
        // byteArrayToHexString gives an empty string for null.
        assertNull(CommonFunc.bytesToHexString(new byte[0]));
        assertNull(CommonFunc.hexStringToBytes(""));
        assertEquals("", CommonFunc.byteArrayToHexString(null));

        String url = "https://img.example/a/b.png";
        // The name is the MD5 of the whole URL plus the extension of its last segment. A name with
        // no extension gets the bare MD5.
        assertEquals(CommonFunc.Encrypt(url, "MD5") + ".png", CommonFunc.convertUrlToFileName(url));
        String bare = "https://img.example/a/b";
        assertEquals(CommonFunc.Encrypt(bare, "MD5"), CommonFunc.convertUrlToFileName(bare));
        assertEquals(CommonFunc.Encrypt("b", "MD5"), CommonFunc.convertUrlToFileName("b"));
    }

    @Test
    public void intentsAreStarted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommonFunc.jumpBrowser(activity, "https://shop.example/a");
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://shop.example/a"), view.getData());

        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK. The
        // number is passed through with its dash and space.
        CommonFunc.doDial(app, "03-1234 5678");
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("03-1234 5678", dial.getData().getSchemeSpecificPart());
        assertTrue((dial.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // doCallDirect uses ACTION_CALL with a tel: URI, which places the call without opening the
        // dialer.
        CommonFunc.doCallDirect(app, "110");
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:110"), call.getData());

        // An ACTION_SEND text intent carrying subject, body and the image URI as a stream extra is
        // wrapped in a chooser titled with the first argument, which reads "share".
        CommonFunc.doShare(activity, "分享", "subject", "body", "https://img.example/a.png");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("分享", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("subject", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("body", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Uri.parse("https://img.example/a.png"), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void viewHelpers() {
        TextView text = new TextView(app);
        // Only the paint's underline flag is set and then cleared.
        CommonFunc.setTextViewUnderLine(text);
        assertTrue((text.getPaint().getFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        CommonFunc.cancelTextViewUnderLine(text);
        assertFalse((text.getPaint().getFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView field = new TextView(activity);
        // The view is attached to a live activity before setViewActive is called, so that it can
        // take focus.
        activity.setContentView(field);
        CommonFunc.setViewActive(field);
        assertTrue(field.isFocusableInTouchMode());
        assertTrue(field.hasFocus());

        // The first child of a TabLayout is its tab strip, and three TextViews with padding 9 are
        // added straight into it.
        TabLayout tabs = new TabLayout(app);
        LinearLayout strip = (LinearLayout) tabs.getChildAt(0);
        for (int i = 0; i < 3; i++) {
            View tab = new TextView(app);
            tab.setPadding(9, 9, 9, 9);
            strip.addView(tab);
        }
        // Each tab gets weight 1, width 0, and margins of 10 and 20 dp converted to pixels with
        // the system metrics and cast to int. Its left padding is cleared.
        CommonFunc.setIndicator(tabs, 10, 20);
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, Resources.getSystem().getDisplayMetrics());
        for (int i = 0; i < 3; i++) {
            View tab = strip.getChildAt(i);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
            assertEquals(1f, params.weight, 0);
            assertEquals(0, params.width);
            assertEquals(left, params.leftMargin);
            assertEquals(right, params.rightMargin);
            assertEquals(0, tab.getPaddingLeft());
        }
    }

    @Test
    public void signatureOfThisApp() {
        // One signature is planted in the package info, and getSign returns that signature's hex
        // text unchanged.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("0a1b2c")};
        assertEquals("0a1b2c", CommonFunc.getSign(app));
    }
}
