/*
 * Robolectric tests of StartPageActivity, the privacy-consent screen shown at start. One
 * ExchangeSocketServer serves the whole class; Constant.wsHost points at it before each test, and
 * the app socket is closed after each test. The tests cover the checkbox gating the confirm
 * button, consent being saved and InnerBrowserActivity opened, and cancel ending the process. They
 * also cover the agreement and privacy pages in an embedded WebView, and the retry loop that waits
 * for a network before connecting and subscribing.
 */
package com.solvarix.solvarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solvarix.solvarix.net.Constant;
import com.solvarix.solvarix.net.WebSocketIOUtil;
import com.solvarix.solvarix.stub.ExchangeSocketServer;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.security.Permission;
import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StartPageActivityTest {
    /**
     * As a class rule, the server starts before the first test and stops after the last, so every
     * test shares one instance.
     */
    @ClassRule
    public static final ExchangeSocketServer server = new ExchangeSocketServer();
    private Application app;

    @Before
    public void setUp() {
        Constant.wsHost = server.url();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void closeSocket() {
        // Closing after each test keeps one test's connection from carrying into the next.
        WebSocketIOUtil.closeConnect();
    }

    private StartPageActivity launch() {
        return Robolectric.buildActivity(StartPageActivity.class).setup().get();
    }

    @Test
    public void confirmFollowsCheckboxThenSavesConsentAndOpensBrowser() {
        StartPageActivity activity = launch();
        TextView confirm = activity.findViewById(R.id.tv_confirm);
        CheckBox checkbox = activity.findViewById(R.id.checkbox);
        assertFalse(confirm.isEnabled());
        // Confirm is disabled and grey until the checkbox is checked, then enabled and blue;
        // unchecking reverts both.
        assertEquals(app.getColor(R.color.text_grey_value), confirm.getCurrentTextColor());

        checkbox.setChecked(true);
        assertTrue(confirm.isEnabled());
        assertEquals(app.getColor(R.color.blue_text), confirm.getCurrentTextColor());
        checkbox.setChecked(false);
        assertFalse(confirm.isEnabled());
        assertEquals(app.getColor(R.color.text_grey_value), confirm.getCurrentTextColor());

        // Nothing is started and no consent is saved until confirm is clicked with the box
        // checked.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(SpService.isUserAgreePrivacy(app));
        checkbox.setChecked(true);
        confirm.performClick();
        assertTrue(SpService.isUserAgreePrivacy(app));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(InnerBrowserActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void laterStartWithConsentOpensBrowserAtOnce() {
        // With consent already saved, setup itself starts InnerBrowserActivity, without any click.
        SpService.setUserAgreePrivacy(app);
        launch();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(InnerBrowserActivity.class.getName(), started.getComponent().getClassName());
    }

    /**
     * Thrown from checkExit, so System.exit unwinds back to the test instead of ending the JVM; it
     * carries the exit status to the assertion.
     */
    private static class ExitCalled extends SecurityException {
        final int status;

        ExitCalled(int status) {
            this.status = status;
        }
    }

    @Test
    @SuppressWarnings("removal")
    public void cancelExits() {
        StartPageActivity activity = launch();
        SecurityManager previous = System.getSecurityManager();
        // The empty checkPermission lets installing this manager and every other permission check
        // pass; only exit is stopped.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitCalled(status);
            }
        });
        try {
            activity.findViewById(R.id.tv_cancel).performClick();
            fail("cancel did not exit");
        } catch (ExitCalled e) {
            // Cancel exits with status 0.
            assertEquals(0, e.status);
        } finally {
            // The previous manager is put back whether or not the click exited.
            System.setSecurityManager(previous);
        }
    }

    @Test
    public void agreementAndPrivacyPagesShowAndCloseBringsPanelBack() {
        StartPageActivity activity = launch();
        WebView webView = activity.findViewById(R.id.webview);
        View panel = activity.findViewById(R.id.ll_update_info);
        View page = activity.findViewById(R.id.ll_webview);

        // Each link loads its page into the WebView and swaps the consent panel for the page
        // container.
        activity.findViewById(R.id.tv_user_agreement).performClick();
        assertEquals("https://h5.app.example/#/pages/member/xieyi", shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals(View.GONE, panel.getVisibility());

        activity.findViewById(R.id.btn_close).performClick();
        // The looper is idled before checking, so a swap back that is posted as a task has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, page.getVisibility());
        assertEquals(View.VISIBLE, panel.getVisibility());

        activity.findViewById(R.id.tv_privacy).performClick();
        assertEquals("https://h5.app.example/#/pages/member/mimi", shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals(View.GONE, panel.getVisibility());
    }

    /**
     * A minimal main-frame GET request that carries only the URL under test.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    @Test
    public void navigationAwayFromPagesBringsPanelBack() {
        StartPageActivity activity = launch();
        WebView webView = activity.findViewById(R.id.webview);
        View panel = activity.findViewById(R.id.ll_update_info);
        WebViewClient client = shadowOf(webView).getWebViewClient();

        activity.findViewById(R.id.tv_privacy).performClick();
        // Both intercepted URLs return null. The privacy path keeps the page shown, while an
        // unrelated path such as /tao/advert/list brings the panel back once the main looper runs.
        assertNull(client.shouldInterceptRequest(webView, request("https://h5.app.example/pages/member/mimi")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, panel.getVisibility());

        assertNull(client.shouldInterceptRequest(webView, request("https://h5.app.example/tao/advert/list?p=1")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, panel.getVisibility());

        activity.findViewById(R.id.tv_user_agreement).performClick();
        // A link that leaves the page is reported handled, and it also hides the page container
        // and brings the panel back.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://elsewhere.example/"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_webview).getVisibility());
    }

    @Test
    public void withoutNetworkToastsAndChecksEveryHalfSecondThenConnects() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network at launch, the activity shows a toast and queues a check message.
        shadowOf(cm).setActiveNetworkInfo(null);
        StartPageActivity activity = launch();
        assertEquals(app.getString(R.string.tips_no_network), ShadowToast.getTextOfLatestToast());
        // The handler is private, so it is read by reflection to watch its pending messages.
        Field field = StartPageActivity.class.getDeclaredField("mHandler");
        field.setAccessible(true);
        Handler handler = (Handler) field.get(activity);
        int check = 4; // MSG_CHECK_SERVER_CONNECT_INIT

        assertTrue(handler.hasMessages(check));
        // The check repeats every 500 ms: after 499 ms, and again a second later, a check is still
        // queued and no client has connected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertTrue(handler.hasMessages(check));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(handler.hasMessages(check));
        assertEquals(0, server.clients());

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        // Once the network is up, the next check connects instead of queueing another. No check
        // stays queued, a client joins, and the server sees one member of board:BTC_JPY:center.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(handler.hasMessages(check));
        assertTrue(server.awaitClients(1));
        assertTrue(server.awaitMembers("board:BTC_JPY:center", 1));
    }
}
