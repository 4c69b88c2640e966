/*
 * One test finds the launcher activity the manifest declares and points Constant.wsHost at a local
 * ExchangeSocketServer. It then starts the activity and checks its first screen and that the app
 * connects its exchange socket. The socket and the server are shut down in finally, so later tests
 * start with neither.
 */
package com.solvarix.solvarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.solvarix.solvarix.net.Constant;
import com.solvarix.solvarix.net.WebSocketIOUtil;
import com.solvarix.solvarix.stub.ExchangeSocketServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Starts the app as a launcher does: the MAIN/LAUNCHER activity from the manifest, its exchange
 * socket pointed at the local stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherShowsPrivacyPanelWithConfirmDisabled() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // Exactly one activity in this package may answer MAIN/LAUNCHER; it is loaded by class
        // name, so the test follows whatever the manifest names.
        assertEquals(1, found.size());
        Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);

        ExchangeSocketServer server = new ExchangeSocketServer();
        server.start();
        // Set before the activity is built, so any connection it opens goes to the local server.
        Constant.wsHost = server.url();
        try {
            Activity activity = Robolectric.buildActivity(launcher).setup().get();

            assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_update_info).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.ll_webview).getVisibility());
            assertFalse(activity.findViewById(R.id.tv_confirm).isEnabled());
            assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
            assertTrue("the exchange socket connects", server.awaitClients(1));
        } finally {
            // The app's socket is closed before the server stops, so no connection outlives the
            // test.
            WebSocketIOUtil.closeConnect();
            server.stop();
        }
    }
}
