/*
 * Robolectric tests for PhoneInfo, DynamicImageView and DLog. A 360x640 dp screen at density 2
 * gives 720x1280 pixels, and the resolution, ratio and conversion cases follow from that. Bitmaps
 * are checked for scaling by their longest side, the image view for its measured height, and DLog
 * for its tag, level and message shape.
 */
package com.calsalor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceAndFilesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void versionScreenAndConversions() {
        // Version name and code come from the test build's package info, joined as name(code).
        assertEquals("1.0.0", PhoneInfo.getApkVersion(app));
        assertEquals(1, PhoneInfo.getApkVersionCode(app));
        assertEquals("1.0.0(1)", PhoneInfo.getApkVersionWithCode(app));

        DisplayMetrics metrics = app.getResources().getDisplayMetrics();
        assertEquals(720, metrics.widthPixels);
        assertEquals("720*1280", PhoneInfo.getPhoneResolution(app));
        assertEquals(720, PhoneInfo.getPhoneResolutionWidth(app));
        assertEquals(1280, PhoneInfo.getPhoneResolutionHeight(app));
        // 720 divided by 1280 is 0.5625.
        assertEquals(0.5625f, PhoneInfo.getPhoneResolutionRate(app), 1e-6);
        // At density 2, 10 dp is 20 px.
        assertEquals(20, PhoneInfo.dp2px(app, 10));
        // These results are not density conversions: 48 becomes 72, a factor of 1.5, and 80
        // becomes 128, a factor of 1.6.
        assertEquals(72, PhoneInfo.px2dip_width(app, 48));
        assertEquals(128, PhoneInfo.px2dip_height(app, 80));
        assertEquals("720", PhoneInfo.getWidthPixels(app));
        assertEquals("1280", PhoneInfo.getHeightPixels(app));
    }

    @Test
    public void bitmapsShrinkToTheLongestSide() {
        Bitmap wide = Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888);
        // 2000x1000 limited to 500 keeps its 2:1 aspect, giving 500x250.
        Bitmap small = PhoneInfo.compressBitmap(wide, 500);
        assertEquals(500, small.getWidth());
        assertEquals(250, small.getHeight());
        // The height is the longest side here, so scaling 900 down to 300 takes the width from 300
        // to 100.
        Bitmap tall = PhoneInfo.compressBitmap(Bitmap.createBitmap(300, 900, Bitmap.Config.ARGB_8888), 300);
        assertEquals(100, tall.getWidth());
        assertEquals(300, tall.getHeight());
        Bitmap fits = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        // When the longest side already equals the limit, the same bitmap object is returned.
        assertSame(fits, PhoneInfo.compressBitmap(fits, 400));
    }

    @Test
    public void imageFitsItsWidthByAspect() {
        DynamicImageView image = new DynamicImageView(app);
        ColorDrawable drawable = new ColorDrawable(0xff0000ff) {
            @Override
            public int getIntrinsicWidth() {
                return 400;
            }

            @Override
            public int getIntrinsicHeight() {
                return 201;
            }
        };
        image.setImageDrawable(drawable);
        int width = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST);
        image.measure(width, height);
        assertEquals(300, image.getMeasuredWidth());
        // Height follows the drawable's aspect: 300 times 201 over 400 is 150.75, which is
        // measured as 151.
        assertEquals(151, image.getMeasuredHeight());
        // Square mode makes the height equal to the width.
        image.setSquare(true);
        image.measure(width, height);
        assertEquals(300, image.getMeasuredHeight());
        image.setSquare(false);
        // Normal mode honours the exact height spec of 40 instead of the aspect.
        image.setToNormalImageView(true);
        image.measure(width, View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        assertEquals(40, image.getMeasuredHeight());
    }

    @Test
    public void logsUnderTheLibraryTagWithTheirLevel() {
        ShadowLog.clear();
        DLog.info("i");
        DLog.verbose("v");
        DLog.error("e");
        DLog.debug("d");
        DLog.warn("w");
        DLog.ioftime("t");
        DLog.e("boom", new IllegalStateException());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(DLog.TAG);
        // Seven calls produce seven entries under DLog.TAG, in call order, with ioftime logged at
        // INFO and e at ERROR.
        assertEquals(7, logs.size());
        int[] levels = {Log.INFO, Log.VERBOSE, Log.ERROR, Log.DEBUG, Log.WARN, Log.INFO, Log.ERROR};
        for (int i = 0; i < levels.length; i++) {
            assertEquals(levels[i], logs.get(i).type);
        }
        // ioftime's message ends with "ms : " and the text. e's message has two bracketed fields
        // before the text, and the exception is attached to the entry.
        assertTrue(logs.get(5).msg.endsWith("ms : t"));
        assertTrue(logs.get(6).msg, logs.get(6).msg.matches("\\[[^]]*]\\[[^]]*] boom"));
        assertTrue(logs.get(6).throwable instanceof IllegalStateException);
    }
}
