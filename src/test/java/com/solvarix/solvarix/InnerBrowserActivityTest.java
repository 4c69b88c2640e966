/*
 * Robolectric tests of InnerBrowserActivity, the in-app WebView screen that opens the shop page.
 * Each test builds and sets up the activity, takes its WebView, and counts steps back through the
 * shadow's goBack counter. Tests drive the activity by calling the WebViewClient and
 * WebChromeClient it installed, by clicking its views, and by moving its lifecycle through the
 * controller. They advance the main looper's clock to fire delayed work such as the background
 * timer, delayed redirects and the reopen throttle. Permission prompts and file pickers are
 * answered by feeding results back through ShadowActivity.
 */
package com.solvarix.solvarix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.solvarix.solvarix") // its System.currentTimeMillis follows the looper clock
public class InnerBrowserActivityTest {
    private Application app;
    private ActivityController<InnerBrowserActivity> controller;
    private InnerBrowserActivity activity;
    private WebView webView;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        controller = Robolectric.buildActivity(InnerBrowserActivity.class).setup();
        activity = controller.get();
        webView = activity.findViewById(R.id.webview);
        // Reports a back history to the activity, so the step-back paths under test have somewhere
        // to go back to.
        shadowOf(webView).setCanGoBack(true);
    }

    private WebViewClient client() {
        return shadowOf(webView).getWebViewClient();
    }

    private WebChromeClient chrome() {
        return shadowOf(webView).getWebChromeClient();
    }

    private static ShadowLooper mainLooper() {
        return shadowOf(Looper.getMainLooper());
    }

    private int goBacks() {
        // The number of goBack calls made on the WebView; every test uses it as its measure of
        // whether a step back happened.
        return shadowOf(webView).getGoBackInvocations();
    }

    @Test
    public void loadsShopPageAndHidesSplashPastEightyPercent() {
        assertEquals("https://h5.shop.example", shadowOf(webView).getLastLoadedUrl());
        assertTrue(CommonData.isInInnerWebView);
        View splash = activity.findViewById(R.id.ll_splash);
        assertEquals(View.VISIBLE, splash.getVisibility());
        // The splash hides only when progress is above 80: at 80 it stays visible, and at 81 it is
        // gone.
        chrome().onProgressChanged(webView, 80);
        assertEquals(View.VISIBLE, splash.getVisibility());
        chrome().onProgressChanged(webView, 81);
        assertEquals(View.GONE, splash.getVisibility());
    }

    @Test
    public void titleComesFromUrlTableOrPageTitle() {
        TextView title = activity.findViewById(R.id.tv_title);
        String base = "https://h5.shop.example/#";
        // Each row pairs a hash route with the string resource the title must show; the position
        // row carries a query string and still maps to its title.
        String[][] table = {
                {"/cms/strategy/strategy_support", app.getString(R.string.strategy_qysm_title)},
                {"/pages/grid_detail/position?id=1", app.getString(R.string.strategy_grid_detail_position_title)},
                {"/pages/grid_detail/index", app.getString(R.string.strategy_order_deilts)},
                {"/pages/public/param_grid", app.getString(R.string.strategy_grid_param_desc_title)},
                {"/pages/grid_detail/param", app.getString(R.string.strategy_grid_param_title)},
        };
        for (String[] row : table) {
            client().onPageFinished(webView, base + row[0]);
            assertEquals(row[0], row[1], title.getText().toString());
        }

        // Routes outside the table fall back to the page title; pushEntryToHistory sets the
        // current title that the activity reads.
        shadowOf(webView).pushEntryToHistory("商品详情");
        client().onPageFinished(webView, base + "/pages/goods/1");
        assertEquals("商品详情", title.getText().toString());
        // A title of "javascript", or one that is itself a URL, leaves the earlier title in place,
        // so the text stays on the product title through both loads.
        shadowOf(webView).pushEntryToHistory("javascript");
        client().onPageFinished(webView, base + "/pages/goods/2");
        shadowOf(webView).pushEntryToHistory("https://h5.shop.example/pages/goods/3");
        client().onPageFinished(webView, base + "/pages/goods/3");
        assertEquals("商品详情", title.getText().toString());
    }

    @Test
    public void backViewAndSystemBackStepBack() {
        activity.findViewById(R.id.iv_back).performClick();
        assertEquals(1, goBacks());
        // System back also steps the page back, then moves the task to the background instead of
        // finishing the activity.
        activity.onBackPressed();
        assertEquals(2, goBacks());
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertFalse(activity.isFinishing());

        controller.pause(); // the pause the back itself causes arms no timer
        mainLooper().idleFor(Duration.ofMinutes(5));
        assertEquals(2, goBacks());
        controller.resume().pause(); // a later trip to the background does
        mainLooper().idleFor(Duration.ofMinutes(5));
        // The timer armed by the second pause steps back once, which brings the count to 3.
        assertEquals(3, goBacks());
    }

    @Test
    public void fiveMinutesInBackgroundStepBackOnce() {
        // Leaving the activity arms a five-minute step back. One millisecond short of five minutes
        // nothing has happened, at exactly five minutes one goBack runs, and ten more minutes add
        // none, so the timer fires once for each trip to the background.
        controller.pause().stop();
        mainLooper().idleFor(Duration.ofMinutes(5).minusMillis(1));
        assertEquals(0, goBacks());
        mainLooper().idleFor(Duration.ofMillis(1));
        assertEquals(1, goBacks());
        mainLooper().idleFor(Duration.ofMinutes(10));
        assertEquals(1, goBacks());
    }

    @Test
    public void comingBackBeforeFiveMinutesCancelsTheStepBack() {
        controller.pause();
        mainLooper().idleFor(Duration.ofMinutes(4));
        // Resuming at four minutes cancels the pending step back: two more minutes, past the
        // original five, still show no goBack.
        controller.resume();
        mainLooper().idleFor(Duration.ofMinutes(2));
        assertEquals(0, goBacks());
    }

    @Test
    public void whitelistedUrlsLoadInsideWithRefererAndWhitelistedRedirectLater() {
        // A URL that carries redirect_url is loaded inside the WebView with the shop origin as
        // referer. Two seconds later the redirect target is loaded, as long as that target is on
        // the shop host.
        String pay = "https://openapi.alipay.com/gateway?redirect_url=https://h5.shop.example/paid&x=1";
        assertTrue(client().shouldOverrideUrlLoading(webView, pay));
        assertEquals(pay, shadowOf(webView).getLastLoadedUrl());
        assertEquals("https://h5.shop.example/", shadowOf(webView).getLastAdditionalHttpHeaders().get("referer"));
        // At 1999 ms the payment URL is still the last one loaded; the 2000th millisecond loads
        // the redirect.
        mainLooper().idleFor(Duration.ofMillis(1999));
        assertEquals(pay, shadowOf(webView).getLastLoadedUrl());
        mainLooper().idleFor(Duration.ofMillis(1));
        assertEquals("https://h5.shop.example/paid", shadowOf(webView).getLastLoadedUrl());

        // A percent-encoded redirect value is decoded before it is loaded: %3A%2F%2F becomes
        // "://", and %3F and %3D become "?" and "=".
        String encoded = "https://h5.shop.example/login?redirect_url=https%3A%2F%2Fh5.shop.example%2Fpay%3Fa%3D1";
        assertTrue(client().shouldOverrideUrlLoading(webView, encoded));
        mainLooper().idleFor(Duration.ofSeconds(2));
        assertEquals("https://h5.shop.example/pay?a=1", shadowOf(webView).getLastLoadedUrl());
        // An empty redirect_url schedules nothing, so the original URL stays the last one loaded.
        String empty = "https://h5.shop.example/login?redirect_url=&x=1";
        assertTrue(client().shouldOverrideUrlLoading(webView, empty));
        mainLooper().idleFor(Duration.ofSeconds(2));
        assertEquals(empty, shadowOf(webView).getLastLoadedUrl());

        // A redirect target off the shop host is not followed, even after three seconds.
        String outside = "https://h5.shop.example/order?redirect_url=https://elsewhere.example/";
        assertTrue(client().shouldOverrideUrlLoading(webView, outside));
        mainLooper().idleFor(Duration.ofSeconds(3));
        assertEquals(outside, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void otherUrlsGoOutAndUnhandledPaymentSchemesToast() {
        // URLs off the whitelist open as a browsable ACTION_VIEW intent, and the WebView is told
        // they are handled.
        assertTrue(client().shouldOverrideUrlLoading(webView, "https://elsewhere.example/a"));
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals(Uri.parse("https://elsewhere.example/a"), view.getData());

        // With activity checking on, an intent that nothing can resolve fails to start, which
        // drives the not-installed branches below; each of them returns false and shows its own
        // toast text.
        shadowOf(app).checkActivities(true);
        assertFalse(client().shouldOverrideUrlLoading(webView, "alipays://platformapi/startapp?appId=1"));
        assertEquals("未安装支付宝", ShadowToast.getTextOfLatestToast());
        assertFalse(client().shouldOverrideUrlLoading(webView, "weixin://wap/pay?x=1"));
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        // Another scheme that cannot be started also returns false, but shows no toast, so the
        // count stays the same.
        int toasts = ShadowToast.shownToastCount();
        assertFalse(client().shouldOverrideUrlLoading(webView, "market://details?id=1"));
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void reopenViewStepsBackOnlyInFrontAndOnceInTenSeconds() {
        mainLooper().idleFor(Duration.ofSeconds(10)); // the test clock starts near the epoch
        // reopen_view steps back through a task posted to the main looper, so the looper is idled
        // before counting.
        activity.webMethod("{\"view\":\"reopen_view\"}");
        mainLooper().idle();
        assertEquals(1, goBacks());
        // A second reopen_view within ten seconds is ignored, even when it has params. At exactly
        // ten seconds after the first one, it steps back again.
        mainLooper().idleFor(Duration.ofMillis(9999));
        activity.webMethod("{\"view\":\"reopen_view\",\"params\":{\"id\":\"3\"}}");
        mainLooper().idle();
        assertEquals(1, goBacks());
        mainLooper().idleFor(Duration.ofMillis(1));
        activity.webMethod("{\"view\":\"reopen_view\"}");
        mainLooper().idle();
        assertEquals(2, goBacks());

        // Input that is not JSON is ignored without throwing; the truncated object sent eleven
        // seconds later, outside the throttle, is ignored as well.
        activity.webMethod("not json");
        mainLooper().idleFor(Duration.ofSeconds(11));
        activity.webMethod("{\"view\":\"reopen_view\"");
        mainLooper().idle();
        assertEquals(2, goBacks());

        // While the activity is paused, reopen_view is ignored, so a step back happens only with
        // the activity in front.
        controller.pause();
        activity.webMethod("{\"view\":\"reopen_view\"}");
        mainLooper().idle();
        assertEquals(2, goBacks());
    }

    /** Answers the pending permission request as the system would. */
    private void answerPermissions(boolean granted) {
        // The permission request arrives as a started-for-result intent whose names extra lists
        // what was asked; the answer grants or denies every name alike.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        String[] names = request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        java.util.Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        // Delivering the result runs the activity's permission callback. Idling then lets any
        // follow-up posted to the main looper, such as opening the chooser, run before the test
        // checks.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, answer);
        mainLooper().idle();
    }

    /**
     * Each value the page callback receives is appended here, so answers.get(n) is the nth
     * file-chooser result, including null when no file was given.
     */
    private final List<Uri[]> answers = new ArrayList<>();

    private final ValueCallback<Uri[]> pageCallback = answers::add;

    private void openChooserThroughTips() {
        // onShowFileChooser returns true and first shows a storage tips dialog; the permission
        // request starts only after its positive button is clicked.
        assertTrue(chrome().onShowFileChooser(webView, pageCallback, null));
        AlertDialog tips = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(tips.isShowing());
        assertEquals(app.getString(R.string.attention), shadowOf(tips).getTitle().toString());
        assertEquals(app.getString(R.string.tips_permission_storage), shadowOf(tips).getMessage().toString());
        tips.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        mainLooper().idle();
    }

    @Test
    public void photoUploadHandsPickedOrCameraOrNoUriToThePage() {
        openChooserThroughTips();
        answerPermissions(true);

        // After a grant, a chooser opens with a pick intent as its main choice and a camera
        // capture as an initial intent. The camera's output file sits in the public pictures
        // directory, which exists by the time the chooser is shown.
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Parcelable[] initial = chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        Intent camera = (Intent) initial[0];
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File pictures = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
        assertEquals(pictures.getAbsolutePath(), new File(photo.getPath()).getParent());
        assertTrue(pictures.isDirectory());

        Uri picked = Uri.parse("content://media/external/images/media/7");
        // A picked content URI is passed to the page as a one-element array.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[]{picked}, answers.get(0));

        openChooserThroughTips();
        answerPermissions(true);
        chooser = shadowOf(activity).getNextStartedActivityForResult();
        // A successful result with no data passes the camera's output URI instead, still in the
        // pictures directory.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        assertEquals(1, answers.get(1).length);
        assertEquals(pictures.getAbsolutePath(), new File(answers.get(1)[0].getPath()).getParent());

        openChooserThroughTips();
        answerPermissions(true);
        chooser = shadowOf(activity).getNextStartedActivityForResult();
        // Cancelling still answers the page, with null, so this is the third entry.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        assertEquals(3, answers.size());
        assertNull(answers.get(2));
    }

    @Test
    public void deniedPermissionToastsAndOpensNoChooser() {
        openChooserThroughTips();
        // A denial shows a toast, starts no chooser, and answers the page with null.
        answerPermissions(false);
        assertEquals(app.getString(R.string.tips_permission_storage_denied), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(1, answers.size());
        assertNull(answers.get(0));
    }

    @Test
    public void memberPageAsksForPermissionAheadWithoutChooser() {
        // Finishing the member page asks for storage permission in advance, through the same tips
        // dialog and request, but opens no chooser afterwards.
        client().onPageFinished(webView, "https://h5.shop.example/#/pages/member/user");
        AlertDialog tips = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.tips_permission_storage), shadowOf(tips).getMessage().toString());
        tips.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        mainLooper().idle();
        answerPermissions(true);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // The five-minute background step back still works after this permission flow.
        controller.pause();
        mainLooper().idleFor(Duration.ofMinutes(5));
        assertEquals(1, goBacks());

        controller.resume();
        // Loading the member page again with both permissions already granted leaves the
        // background timer working, so the count reaches 2.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        client().onPageFinished(webView, "https://h5.shop.example/#/pages/member/user");
        controller.pause();
        mainLooper().idleFor(Duration.ofMinutes(5));
        assertEquals(2, goBacks());
    }
}
