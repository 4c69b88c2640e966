/*
 * Hosts one WebView that loads a fixed shop start page, keeps payment and shop hosts inside it
 * with a referer header, and hands any other link to outside apps as a browsable intent. Page
 * events drive the rest: onPageFinished picks the toolbar title and on the member page asks for
 * storage permission, while a page file input goes through the permission tips, a
 * camera-or-gallery chooser and onActivityResult back to the stored upload callback. mHandler runs
 * the background timeout, the delayed redirect and the reopen requested from JavaScript on the
 * main thread. isGettingInfo and isManualGoBack stop onPause from arming the five-minute step back
 * while a chooser, a permission request or a manual back takes the screen away.
 */
package com.solvarix.solvarix;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calsalor.util.DLog;
import com.calsalor.util.FileUtils;
import com.solvarix.solvarix.bean.Coin;
import com.solvarix.solvarix.bean.SerializableMap;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class InnerBrowserActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Possible values for openUrlType, which starts as URL_TYPE_DIRECT.
     */
    public static final int URL_TYPE_DIRECT = 0;
    public static final int URL_TYPE_INAPP = 1;
    public static final int URL_TYPE_STRATEGY_H5 = 2;

    private ValueCallback<Uri> mUploadCallbackBelow; //5.0以下上传图片的回调
    private ValueCallback<Uri[]> mUploadCallbackAboveL; //5.0及以上上传图片的回调
    /**
     * File URI the camera writes to, set by takePhoto; chooseAbove and chooseBelow send it when
     * the result carries no data URI, and updatePhotos asks the media scanner to index it.
     */
    private Uri imageUri;
    private int currTabPosition = 0;

    private WebView mWebView;
    private LinearLayout llWebview;
    private ImageView imRecord;
    private View viewSplash;
    private ImageView btnMore;
    private TextView tvTitle;

    /**
     * Stays empty in this class, so onPageFinished falls back to the page's own title when no path
     * rule matches.
     */
    private String titleStr = "";
    private String urlStr = "";
    private int openUrlType = URL_TYPE_DIRECT;
    /**
     * Replaced by the map in the Intent's "paramMap" extra when one is present; checkReopen may
     * set it to null.
     */
    private Map<String, String> paramMap = new HashMap<>();

    private long backgroundTime = 0;
    private final long dismissTimerCount = 5 * 60 * 1000;//进入后台后的超时时间，超时后执行返回
    private Coin currCoin = null;
    /**
     * True between onResume and onPause; webMethod ignores reopen_view while the screen is not in
     * front.
     */
    private boolean isFront = false;

    /**
     * Message codes for mHandler: MSG_CHECK_FINISH_SELF steps back after the background timeout,
     * MSG_RELOAD marks a reopen and steps back.
     */
    private final int MSG_CHECK_FINISH_SELF = 4;
    private final int MSG_RELOAD = 5;

    /**
     * Latest Referer header seen by shouldInterceptRequest, which the WebView calls on a
     * background thread rather than the main thread.
     */
    private String mReferer = "";

    /**
     * Time of the last accepted reopen_view, used by webMethod for a 10000 ms (ten second)
     * throttle.
     */
    private long lastReopenTime = 0;

    @Override
    public void onResume() {
        super.onResume();
        isFront = true;
        // Back in front before the timeout: the step back queued by onPause is dropped.
        mHandler.removeMessages(MSG_CHECK_FINISH_SELF);
        DLog.warn("close  onResume ");
    }

    @Override
    public void onPause() {
        super.onPause();
        isFront = false;
        DLog.warn("close onPause ");
        if (!(isGettingInfo || isManualGoBack)) {
            backgroundTime = System.currentTimeMillis();
            // After dismissTimerCount (5 * 60 * 1000 = 300000 ms, five minutes) in the background,
            // MSG_CHECK_FINISH_SELF makes the WebView step back one history entry. onResume
            // removes it, so coming back early cancels it.
            mHandler.sendEmptyMessageDelayed(MSG_CHECK_FINISH_SELF, dismissTimerCount);
        }
        // A manual back spares only the pause that follows it.
        isManualGoBack = false;
    }

    @Override
    protected void onDestroy() {
        // Pending steps back and redirects must not run on a destroyed screen.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Turns on cookie acceptance for the app's WebViews through the CookieManager singleton;
     * context and url are not read, and acceptCookie only queries the setting.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void synCookies(Context context, String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.acceptCookie();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        // Global flag telling the rest of the app that the inner WebView screen has been opened.
        CommonData.isInInnerWebView = true;
        SerializableMap tmpMap = (SerializableMap) getIntent().getSerializableExtra("paramMap");
        if (null != tmpMap) {
            paramMap = tmpMap.getMap();
        }
        llWebview = this.findViewById(R.id.ll_webview);
        mWebView = this.findViewById(R.id.webview);
        imRecord = this.findViewById(R.id.im_record);
        viewSplash = this.findViewById(R.id.ll_splash);
        // The splash covers the page until onProgressChanged reports more than 80.
        viewSplash.setVisibility(View.VISIBLE);

        // Settings, bridges and clients must be in place before loadUrl at the end, or the first
        // page would load without the URL routing and the JavaScript bridges.
        setWebStyle();
        tvTitle = this.findViewById(R.id.tv_title);
        View vBack = this.findViewById(R.id.iv_back);
        vBack.setOnClickListener(this);
        View vRecord = this.findViewById(R.id.im_record);
        vRecord.setOnClickListener(this);
        btnMore = this.findViewById(R.id.btn_more);
        btnMore.setOnClickListener(this);
        loadUrl();
    }

    @Override
    public void onBackPressed() {
        // Sends the whole task to the background instead of finishing, then steps the WebView back
        // one entry; the flag is set before the resulting onPause runs, so that pause does not arm
        // the timeout.
        moveTaskToBack(true);
        isManualGoBack = true;
        doGoBack(true);
    }

    @Override
    public void onClick(View view) {
        // Only the toolbar back button acts here; the record and more buttons share this listener
        // but have no branch.
        int vid = view.getId();
        if (vid == R.id.iv_back) {
            isManualGoBack = true;
            doGoBack(true);
        }
    }

    private boolean isManualGoBack = false;

    private void doGoBack(boolean needReset) {
        mWebView.goBack();
    }



    /**
     * Set by MSG_RELOAD and read by checkReopen.
     */
    private boolean isReopen = false;

    /**
     * After a reopen, replaces an empty paramMap with null; a non-empty map, or any map before a
     * reopen, is left as it is.
     */
    public void checkReopen() {
        if (isReopen) {
            if (paramMap.size() == 0) {
                paramMap = null;
            }
        }
    }

    /**
     * True while a permission request or the camera/gallery chooser is in flight, so onPause skips
     * the background timer.
     */
    private boolean isGettingInfo = false;

    /**
     * With both storage permissions already held it goes straight on; otherwise an explanation
     * dialog comes first, whose OK continues the request and whose Cancel answers the pending
     * chooser with null. shouldGetPhoto is false when called from the member page, so only the
     * permission is sought there.
     */
    private void showReadStoragePermissionAndTakePhotoTips(final boolean shouldGetPhoto) {
        if(PermissionsUtil.hasPermission(InnerBrowserActivity.this,Manifest.permission.READ_EXTERNAL_STORAGE) &&
                PermissionsUtil.hasPermission(InnerBrowserActivity.this,Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            getReadStoragePermissionAndTakePhoto(shouldGetPhoto);
        }else{
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(mContext.getResources().getString(R.string.attention));
            builder.setMessage(mContext.getResources().getString(R.string.tips_permission_storage));
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    getReadStoragePermissionAndTakePhoto(shouldGetPhoto);
                }
            });
            builder.setNegativeButton(mContext.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    cancelFileChooser();
                }
            });
            // Back and outside touches cannot close it, so the dialog ends only through one of its
            // two buttons.
            builder.setCancelable(false);
            builder.create().show();
        }
    }

    /**
     * Sets isGettingInfo first, so a pause while permissions are asked for does not arm the
     * timeout. PermissionsUtil shows the given tips text and reports to the listener: a grant goes
     * on as in the already-granted branch, a denial shows a toast, clears the flag and cancels the
     * chooser.
     */
    public void getReadStoragePermissionAndTakePhoto(final boolean shouldGetPhoto) {
        isGettingInfo = true;
        if(PermissionsUtil.hasPermission(InnerBrowserActivity.this,Manifest.permission.READ_EXTERNAL_STORAGE) &&
                PermissionsUtil.hasPermission(InnerBrowserActivity.this,Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            haveGetPermission = true;
            // Without a photo to take no result comes back to clear it.
            isGettingInfo = shouldGetPhoto;
            if (shouldGetPhoto) {
                getCameraPermissionAndTakePhoto();
            }
        }else{
            PermissionsUtil.TipInfo info = new PermissionsUtil.TipInfo (mContext.getResources().getString(R.string.attention),
                    mContext.getResources().getString(R.string.tips_permission_storage),
                    mContext.getResources().getString(R.string.cancel),
                    mContext.getResources().getString(R.string.confirm));
            PermissionsUtil.requestPermission(InnerBrowserActivity.this, new PermissionListener() {
                @Override
                public void permissionGranted(String[] permissions) {
                    //用户授予了权限
                    haveGetPermission = true;
                    isGettingInfo = shouldGetPhoto;
                    if (shouldGetPhoto) {
                        getCameraPermissionAndTakePhoto();
                    }
                }

                @Override
                public void permissionDenied(String[] permissions) {
                    haveGetPermission = false;
                    showToast(mContext.getString(R.string.tips_permission_storage_denied));
                    isGettingInfo = false;
                    cancelFileChooser();
                }
            }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, false, info);
        }
    }

    @SuppressLint("NewApi")
    public void getCameraPermissionAndTakePhoto() {
        takePhoto();
    }

    /**
     * Loads the same fixed start page on every call; urlStr, openUrlType and paramMap play no part
     * in it.
     */
    private void loadUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append("https://h5.shop.example");
        DLog.warn("url=" + sb.toString());
        mWebView.loadUrl(sb.toString());
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void setWebStyle() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        //设置Web视图
        mWebView.addJavascriptInterface(new JavaScriptInterface(this),
                "android");//JavaScriptInterface对象映射到js的android对象
        // A wide viewport with overview mode lays the page out at its declared width and zooms out
        // to fit the screen.
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        //滚动条覆盖在内容外侧
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebView.requestFocus();
        // Colour 0 is fully transparent ARGB, so the views behind the WebView show through until
        // the page paints.
        mWebView.setBackgroundColor(0);
        mWebView.getSettings().setSupportMultipleWindows(true);
        mWebView.getSettings().setJavaScriptEnabled(true); //启用js
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true); //允许js自动打开新窗口
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(true);

        // Exposes this activity itself to pages as window.Android, which is how webMethod is
        // reached; the other bridge is window.android, a name differing only in case.
        mWebView.addJavascriptInterface(this, "Android");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Hosts accepted by isInAppUrl stay in this WebView and are loaded again with a
                // referer of the shop root; returning true stops the WebView from loading the
                // original request by itself.
                if(isInAppUrl(url)){
                    HashMap<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("referer", "https://h5.shop.example/");
                    // For a URL carrying redirect_url, the decoded parameter is kept in
                    // redirectUrl and loaded 2000 ms later if it is also an in-app URL. Example:
                    // redirect_url=%2Fpay%2Fdone decodes to /pay/done, which has no https origin,
                    // so the timer only clears it.
                    if(url.contains("redirect_url")){
                        // The query is the text after the first '?', split on '&'; a pair
                        // containing redirect_url keeps everything after its first '='.
                        String redirect = url.split("\\?")[1];
                        String[] strs = redirect.split("&");
                        for(String it: strs){
                                if(it.contains("redirect_url")){
                                // When several pairs match, the last one is kept.
                                redirectUrl = Uri.decode(it.substring(it.indexOf('=') + 1));
                            }
                        }
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isInAppUrl(redirectUrl)) {
                                    mWebView.loadUrl(redirectUrl);
                                }
                                // Cleared after each run, so a later timer finds an empty string,
                                // which isInAppUrl rejects.
                                redirectUrl = "";
                            }
                        }, 2000l);
                    }
                    if(!TextUtils.isEmpty(mReferer)) {
                        view.loadUrl(url, extraHeaders);
                    }else {
                        view.loadUrl(url, extraHeaders);
                    }
                    return true;
                }
                // Any other URL goes to the system as a browsable VIEW intent, such as an app
                // scheme that opens a payment app. If no activity can take it, startActivity
                // throws, a toast names the missing app for the two payment keywords, and false
                // lets the WebView try the URL itself.
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    if (url.contains("alipay")) {
                        Toast.makeText(mContext, "未安装支付宝", Toast.LENGTH_LONG).show();
                    } else if (url.contains("weixin")) {
                        Toast.makeText(mContext, "未安装微信", Toast.LENGTH_LONG).show();
                    }
                }
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error aborts the load; the user gets no prompt to continue.
                handler.cancel();
            }

            /**
             * 记录请求的 Referer
             */
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                String uri = request.getUrl().toString();
                Map<String, String> headers = request.getRequestHeaders();
                Log.e("测试URI", uri);
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    Log.d("测试header", entry.getKey() + "  " + entry.getValue());
                }

                if (headers.containsKey("Referer")) {
                    mReferer = headers.get("Referer");
                }

                // The default returns null, which tells the WebView to fetch the resource
                // normally; no response is replaced.
                return super.shouldInterceptRequest(view, request);
            }

            // True for URLs containing platformapi/startapp; above API 23 the two words also match
            // when apart, so platformapi/x/startapp matches only on newer versions.
            public boolean parseScheme(String url) {
                if(url.contains("platformapi/startapp")) {
                    return true;
                } else if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.M) {
                    if(url.contains("platformapi") && url.contains("startapp")) {
                        return true;
                    }
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                String title = view.getTitle();
                DLog.warn("*********** value onPageFinished url=" + url + " getProgress=" + view.getProgress() + " title=" + title);
                // Reaching the member page runs the storage-permission flow with shouldGetPhoto
                // false: permission is requested, but no chooser opens.
                if(url.contains("/pages/member/user")){
                    showReadStoragePermissionAndTakePhotoTips(false);
                }

                // Known paths get fixed titles, tested in this order with the first match winning.
                // Otherwise the page title is used only while titleStr is empty and the title is
                // neither "javascript" nor contains "https:", which keeps a raw URL out of the
                // toolbar.
                if(url.contains("/cms/strategy/strategy_support")){
                    tvTitle.setText(R.string.strategy_qysm_title);
                }else if(url.contains("/pages/grid_detail/position")){
                    tvTitle.setText(R.string.strategy_grid_detail_position_title);
                }else if(url.contains("/pages/grid_detail/index")){
                    tvTitle.setText(R.string.strategy_order_deilts);
                }else if(url.contains("pages/public/param_trade_data") || url.contains("/pages/public/param_grid") || url.contains("pages/public/param_infinite")){
                    tvTitle.setText(R.string.strategy_grid_param_desc_title);
                }else if(url.contains("/pages/grid_detail/param")){
                    tvTitle.setText(R.string.strategy_grid_param_title);
                } else if (titleStr.isEmpty() && !TextUtils.isEmpty(title) && !"javascript".equals(title) && !title.contains("https:")) {
                    tvTitle.setText(title);
                }
                if ("file:///android_asset/javascript.html".equals(url)) {
                    if ("javascript".equals(title)) {
                    } else {

                    }
                }
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                DLog.warn("*********** close onProgressChanged newProgress=" + newProgress);
                // Progress runs from 0 to 100; hiding the splash above 80 shows the page before
                // loading completes.
                if (newProgress > 80) {
                    viewSplash.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }

            // These openFileChooser overloads are not part of the public WebChromeClient API;
            // older WebView versions call them by name for file inputs. They all store the
            // single-Uri callback and start the tips with a photo.
            private void openFileChooser(ValueCallback<Uri> uploadMsg) {
                Log.e("ChenL", "运行方法 openFileChooser-1");
                mUploadCallbackBelow = uploadMsg;
                showReadStoragePermissionAndTakePhotoTips(true);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                Log.e("ChenL", "运行方法 openFileChooser-2 (acceptType: " + acceptType + ")");
                openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                Log.e("ChenL", "运行方法 openFileChooser-3 (acceptType: " + acceptType + "; capture: " + capture + ")");
                openFileChooser(uploadMsg);
            }

            // For Android >= 5.0
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                Log.e("ChenL", "运行方法 onShowFileChooser");
                // The callback is kept until chooseAbove answers it and clears it, or until the
                // tips are cancelled or the permission is denied, which answer it with null.
                mUploadCallbackAboveL = filePathCallback;
                showReadStoragePermissionAndTakePhotoTips(true);
                // true even while the tips dialog is still showing: this screen answers the
                // stored callback itself, so the WebView must not answer it too.
                return true;
            }

        });
    }

    /**
     * Built on the main thread, so its messages and posted runnables run on the UI thread, where
     * WebView calls must be made.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case MSG_CHECK_FINISH_SELF:
                    doGoBack(false);
                    break;
                // A reopen sets isReopen and isManualGoBack, then steps back one page;
                // isManualGoBack spares the next onPause from the timer.
                case MSG_RELOAD:
                    isReopen = true;
                    isManualGoBack = true;
                    doGoBack(true);
                    break;
            }
        }
    };

    /**
     * Called from page JavaScript as Android.webMethod on a WebView background thread. msg is JSON
     * with a "view" name and optional "params", read as text and parsed again, so they may be an
     * object or a JSON string carrying id and url. A parse error leaves the fields empty, and an
     * empty method matches no branch.
     */
    @JavascriptInterface
    public void webMethod(String msg) {
        DLog.warn("webMethod----" + msg);
        JSONObject jsonObject;
        String method = "";
        String url = "";
        String id = "";
        try {
            jsonObject = new JSONObject(msg);
            method = jsonObject.getString("view");
            if (!jsonObject.isNull("params")) {
                JSONObject params = new JSONObject(jsonObject.getString("params"));
                if (!params.isNull("id")) {
                    id = params.getString("id");
                }
                if (!params.isNull("url")) {
                    url = params.getString("url");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if ("open_change_param".equals(method)) {

        } else if ("open_detail_position".equals(method)) {
            Map<String, String> map = new HashMap<>();
            map.put("id", id);

        } else if ("open_param_trade_data".equals(method)) {
        } else if ("reopen_view".equals(method)) {
            // reopen_view is ignored in the background and within 10000 ms of the last accepted
            // one: calls at 0 s, 4 s and 12 s reopen at 0 s and 12 s only. The work is posted to
            // mHandler so the WebView is touched on the main thread.
            if (!isFront) {
                return;
            }
            if (System.currentTimeMillis() - lastReopenTime < 10000) {
                return;
            }
            lastReopenTime = System.currentTimeMillis();
            mHandler.sendEmptyMessage(MSG_RELOAD);
        }
    }

    /**
     * Bridge object exposed as window.android; its reopen_view only logs, while the reopen that
     * acts goes through webMethod on window.Android.
     */
    public class JavaScriptInterface {
        Context context;

        public JavaScriptInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void reopen_view() {
            Log.e("webviewjs", "reopen_view()");
        }
    }

    /**
     * Written in shouldOverrideUrlLoading and read by the delayed runnable; there is one field, so
     * a newer redirect overwrites a pending one.
     */
    private String redirectUrl = "";

    /**
     * Prefix match on four https origins that end in a slash, so a host with extra characters
     * after the listed name does not match; null gives false.
     */
    private boolean isInAppUrl(String url) {
        return url != null && (url.startsWith("https://wx.tenpay.com/") || url.startsWith("https://mclient.alipay.com/")
                || url.startsWith("https://openapi.alipay.com/") || url.startsWith("https://h5.shop.example/"));
    }

    /**
     * Camera intent without EXTRA_OUTPUT, so no full-size file is written to imageUri.
     */
    private void takePhotoBAK() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, FILE_CHOOSER_RESULT_CODE);
    }

    /**
     * Gallery-only picker for any openable image, reported under the same request code.
     */
    private void getPhotoOnly() {
        //跳转系统图库
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    /**
     * Starts true and holds the outcome of the latest storage-permission request.
     */
    private boolean haveGetPermission = true;

    /**
     * Builds one chooser offering the gallery picker plus, as an extra first option, the camera
     * writing to a new timestamped file in the pictures directory; both paths return to
     * onActivityResult under FILE_CHOOSER_RESULT_CODE.
     */
    private void takePhoto() {
        isGettingInfo = true;
        File imageStorageDir = new File(FileUtils.createDir(File.separator + Environment.DIRECTORY_PICTURES));
        if (!imageStorageDir.exists()) {
            imageStorageDir.mkdirs();
        }
        // A 24-hour clock (HH), so photos taken twelve hours apart get different names.
        String fileName = "IMG_" + DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        // Kept in a field because a camera result usually comes back without a data URI, and the
        // choose methods then fall back to this file.
        imageUri = Uri.fromFile(new File(imageStorageDir.getAbsolutePath() + File.separator + fileName));

        //系统相机
        //拍照得到的照片
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        i.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        //跳转系统图库
        Intent imagePickerIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent chooserIntent = Intent.createChooser(imagePickerIntent, "Image Chooser");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{i});
        startActivityForResult(chooserIntent, FILE_CHOOSER_RESULT_CODE);
    }

    /**
     * For the pre-5.0 callback: on OK a data URI from the gallery wins, no Intent at all means the
     * camera file imageUri, and an Intent without data sends null. Other result codes send null;
     * the callback is then dropped so the next file input stores a new one.
     */
    private void chooseBelow(int resultCode, Intent data) {
        Log.e("ChenL", "返回调用方法--chooseBelow");
        if (RESULT_OK == resultCode) {
            // The scan request is sent for imageUri even when the user picked from the gallery
            // instead.
            updatePhotos();
            if (data != null) {
                // 这里是针对从文件中选图片的处理
                Uri uri = data.getData();
                if (uri != null) {
                    Log.e("ChenL", "系统返回URI：" + uri.toString());
                    mUploadCallbackBelow.onReceiveValue(uri);
                } else {
                    mUploadCallbackBelow.onReceiveValue(null);
                }
            } else {
                Log.e("ChenL", "自定义结果：" + imageUri.toString());
                mUploadCallbackBelow.onReceiveValue(imageUri);
            }
        } else {
            mUploadCallbackBelow.onReceiveValue(null);
        }
        mUploadCallbackBelow = null;
    }

    private boolean isAboveApi21() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * On OK with no data URI the camera file is sent as a one-element array. Otherwise ClipData
     * items are gathered first, so three picked images give three URIs, but this branch is reached
     * only with a data URI, whose non-null data string then replaces that array with a single URI.
     */
    private void chooseAbove(int resultCode, Intent data) {
        Log.e("ChenL", "返回调用方法--chooseAbove");
        if (RESULT_OK == resultCode) {
            updatePhotos();
            if (null == data || null == data.getData()) {
                Log.e("ChenL", "自定义结果：" + imageUri.toString());
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
            } else {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                Uri[] uris = null;
                if (clipData != null) {
                    uris = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        uris[i] = item.getUri();
                    }
                }

                if (dataString != null)
                    uris = new Uri[]{Uri.parse(dataString)};
                try {
                    mUploadCallbackAboveL.onReceiveValue(uris);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            mUploadCallbackAboveL.onReceiveValue(null);
        }
        // Each callback is answered once and then dropped, so the next onShowFileChooser stores a
        // new one.
        mUploadCallbackAboveL = null;
    }

    /**
     * Answers a pending file chooser with no file, so the page's file input can open again.
     */
    private void cancelFileChooser() {
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(null);
            mUploadCallbackAboveL = null;
        }
    }

    /**
     * Asks the media scanner to index imageUri, so a camera shot shows up in gallery apps.
     */
    private void updatePhotos() {
        //通知媒体库扫描该文件
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(imageUri);
        sendBroadcast(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // isGettingInfo is cleared here, when permission is denied, or when no photo is to be
        // taken. While it stays true, onPause does not arm the background timer.
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // From API 21 the Uri[] callback stored by onShowFileChooser is answered, on older
            // versions the single-Uri one from openFileChooser.
            if (isAboveApi21()) {
                chooseAbove(resultCode, data);
            } else {
                chooseBelow(resultCode, data);
            }
            isGettingInfo = false;
        }

    }

    /**
     * One request code shared by every chooser and camera intent here, so onActivityResult tells
     * results apart only by their data.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 10000;
}
