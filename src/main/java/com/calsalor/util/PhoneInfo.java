/*
 * Static helpers that read screen size, app version, OS build and locale, and check whether this
 * app's task is in front. Further helpers load and shrink bitmaps and convert pixel units. The
 * methods keep no state between calls and need no call order: each one asks the context, the Build
 * constants or its arguments again. getApkVersionWithCode joins the results of the two version
 * getters. Most lookups that fail end in a neutral value (null, 0 or the input bitmap) rather than
 * an exception.
 */
package com.calsalor.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import java.io.File;
import java.util.List;
import java.util.Locale;

/**
 * 手机信息
 */
public class PhoneInfo {
    private static String mixCode = "MIX_CODE_PLACEHOLDER";

    /** 分辨率 */
    public static String getPhoneResolution(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return null;
        }
        Display display = wm.getDefaultDisplay();
        // The result has the form width*height in pixels, for example "1080*1920". It is null when
        // no WindowManager is available.
        String resolutionStr = display.getWidth() + "*" + display.getHeight();
        DLog.warn("phone resolution:" + resolutionStr);
        return resolutionStr;
    }

    /** 分辨率 */
    public static float getPhoneResolutionRate(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return 0;
        }
        Display display = wm.getDefaultDisplay();
        // Returns width divided by height, for example 1080 / 1920 = 0.5625 in portrait, and 0
        // when no WindowManager is available.
        return (float) display.getWidth() / display.getHeight();
    }

    /** 分辨率 宽x*/
    public static int getPhoneResolutionWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return 0;
        }
        Display display = wm.getDefaultDisplay();
        return display.getWidth();
    }

    /** 分辨率 高y*/
    public static int getPhoneResolutionHeight(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return 0;
        }
        Display display = wm.getDefaultDisplay();
        return display.getHeight();
    }

    /** 获取手机状态栏的高度，像素px*/
    public static int getPhoneStatusBarHeight(Activity activity){
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top edge of the window's visible frame is the space taken above it, so the value
        // depends on the decor view having been laid out.
        return frame.top;
    }

    /** 获取当前应用程序的版本号 versionName字符串*/
    public static String getApkVersion(Context context) {
        // Stays null and is returned as null when the package lookup throws NameNotFoundException.
        String versionName = null;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES
            );
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(context.getPackageName(), "can't get the versionCode and versionName.");
        }
        return versionName;
    }
    /** 获取当前应用程序的版本号 versionCode*/
    public static int getApkVersionCode(Context context) {
        // Stays 0 if any exception is thrown during the lookup.
        int code = 0;
        try{
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            code = info.versionCode;
        }catch(Exception e){
            e.printStackTrace();
        }
        return code;
    }

    /** 获取当前应用程序的版本号 versionName & versionCode*/
    public static String getApkVersionWithCode(Context context) {
        String str = getApkVersion(context);
        // For example, name "1.2" and code 12 give "1.2(12)". A null name is concatenated as the
        // text "null".
        return str +"(" + getApkVersionCode(context) + ")";
    }

    /** getApkName */
    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }

    /** 获取Android系统版本 */
    public static long getPhoneAndroidSDK() {
        // Parses the SDK string, so a non-numeric value throws NumberFormatException.
        return Long.parseLong(android.os.Build.VERSION.SDK);
    }

    /** 获取Android系统版本 */
    public static String getOsvSDK() {
        return android.os.Build.VERSION.SDK;
    }

    /** 手机Androidversion */
    public static String getPhoneAndroidReleaseVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /** 是否为中文地区 */
    public static boolean isZh(Context context) {
        // The check uses the configured country, not the language, and the comparison ignores
        // case.
        Locale locale = context.getResources().getConfiguration().locale;
        String country = locale.getCountry();
        if ("CN".equalsIgnoreCase(country) || "TW".equalsIgnoreCase(country)
                || "HK".equalsIgnoreCase(country)) {
            return true;
        }
        return false;
    }

    /** 获取当前的手机语言(配置名, i18名) */
    public static String getLang() {
        return Locale.getDefault().getLanguage();
    }

    /** 获取全称 */
    public static String getLangFull() {
        // Only "en" and "zh" are mapped to their own names; any other language code gives
        // "Japanese".
        String lang = getLang();
        if ("en".equals(lang)) {
            return "English";
        } else if ("zh".equals(lang)) {
            return "Chinese";
        } else {
            return "Japanese";
        }
    }

    /** 获取当前的手机语言(显示用, 字符串) */
    public static String getLangDisplay() {
        return Locale.getDefault().getDisplayLanguage();
    }

    /** 手机型号 */
    public static String getPhoneModel() {
        // Spaces in the model name become underscores, so the result is one token.
        return android.os.Build.MODEL.replace(" ", "_");
    }

    /** 主机 */
    public static String getPhoneHost() {
        return android.os.Build.HOST;
    }

    /** 手机厂商 */
    public static String getPhoneBrand() {
        return android.os.Build.BRAND;
    }

    /**
     * bitmap 尺寸压缩
     * @param bitMap    Bitmap
     * @param targetWidth    压缩后最长边 px
     * @return bitmap
     */
    public static Bitmap compressBitmap(Bitmap bitMap, int targetWidth){
        // Scales so the longer side becomes targetWidth and keeps the aspect ratio. For example,
        // 2000x1000 with target 500 gives scale 0.25 and a 500x250 result. When neither side
        // exceeds the target, the same bitmap instance is returned.
        int width = bitMap.getWidth();
        int height = bitMap.getHeight();
        float scale;
        if (targetWidth < width || targetWidth < height) {
            Matrix matrix = new Matrix();
            scale = width > height ? targetWidth / (float) width : targetWidth / (float) height;
            matrix.postScale(scale, scale);
            return Bitmap.createBitmap(bitMap, 0, 0, width, height, matrix, true);
        }
        return bitMap;
    }

    /** 判断当前应用程序处于前台还是后台
     * 需要 <uses-permission android:name="android.permission.GET_TASKS"></uses-permission>
     * */
    public static boolean isTopActivity(Context context) {
        String packageName = context.getPackageName();
        DLog.warn("**********************top packageName:" + packageName);
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Only the most recent task is requested. The app counts as in front when that task's top
        // activity belongs to this package.
        List<ActivityManager.RunningTaskInfo> tasksInfo = activityManager.getRunningTasks(1);
        if(packageName != null && tasksInfo.size()>0 && tasksInfo.get(0) != null
                && tasksInfo.get(0).topActivity != null) {
            DLog.warn("*********************curr packageName:"
                    + tasksInfo.get(0).topActivity.getPackageName());
            if(packageName.equals(tasksInfo.get(0).topActivity.getPackageName()))
                return true;
        }
        return false;
    }


    /**
     * 加载本地图片
     * @param url 本地图片路径
     * @return bitmap
     */
    public static Bitmap getBitmap(String url) {
        Bitmap bm = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The file length is in KB through integer division. A file that is missing or cannot be
        // read gives length 0, so it gets sample size 1.
        long size = new File(url).length()/1024;  //单位KB
        options.inSampleSize = 1;
        if (size>= 100){
            // The decoder is asked to subsample by about one step per 100 KB. For example, 450 KB
            // gives 4, and anything under 100 KB stays at 1.
            options.inSampleSize = (int)(size/100);
        }
        try {
            bm = BitmapFactory.decodeFile(url,options);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Null when decoding fails or throws.
        return bm;
    }

    /**
     * 加载本地图片 指定大小
     * @param url 本地图片路径
     * @return bitmap
     */
    public static Bitmap getBitmap(String url, long maxSize) {
        // Caps below 10 KB are raised to 10. For example, a 250 KB file with maxSize 100 gets
        // sample size 2, and a file at or under the cap is decoded at full size.
        maxSize = maxSize<10 ? 10:maxSize;
        Bitmap bm = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        long size = new File(url).length()/1024;  //单位KB
        options.inSampleSize = 1;
        if (size>maxSize){
            options.inSampleSize = (int)(size/maxSize);
        }
        try {
            bm = BitmapFactory.decodeFile(url,options);
        }catch (Exception e){
            e.printStackTrace();
        }
        return bm;
    }


    /**
     * The result is truncated, not rounded. For example, 16dp at density 3 gives 48.
     */
    public static int dp2px(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /** 按480px屏幕宽度为基准，将px值按当前屏幕宽度等比缩放
     * @param pxValue 基准px值
     */
    public static int px2dip_width(Context context, float pxValue) {
        float nowWidth = context.getResources().getDisplayMetrics().widthPixels;
        // For example, 100 on a 1080-pixel-wide screen gives 100 * 1080 / 480 = 225.
        return (int) (pxValue * nowWidth / 480 );
    }

    /** 按800px屏幕高度为基准，将px值按当前屏幕高度等比缩放
     * @param pxValue 基准px值
     */
    public static int px2dip_height(Context context, float pxValue) {
        float nowHeight = context.getResources().getDisplayMetrics().heightPixels;
        // For example, 100 on a 1920-pixel-high screen gives 100 * 1920 / 800 = 240.
        return (int) (pxValue * nowHeight / 800);
    }

    /**
     * Returns the display metrics width as decimal text; getHeightPixels below does the same for
     * the height.
     */
    public static String getWidthPixels(Context context){
        return String.valueOf(context.getResources().getDisplayMetrics().widthPixels);
    }

    public static String getHeightPixels(Context context){
        return String.valueOf(context.getResources().getDisplayMetrics().heightPixels);
    }

}
