/*
 * Tests of SpService, static helpers that keep app settings in SharedPreferences, run against the
 * Robolectric application context. Some values are scoped: consent by app version name, balances
 * and fee rates by the logged-in user's alias and KYC state read from CommonData, and fund sources
 * by the saved user ID. Other flags are scoped by user ID, and the lock switches by the saved
 * login name. The login state lives in static CommonData fields, so it is reset after each test.
 */
package com.solvarix.solvarix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;

import com.solvarix.solvarix.bean.Launch;
import com.solvarix.solvarix.bean.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void logOut() {
        CommonData.isLogin = false;
        CommonData.user = null;
    }

    private static User user(String aliasId, boolean kycFinished) {
        User user = new User();
        user.setAlias_id(aliasId);
        user.setKycFinish(kycFinished);
        return user;
    }

    @Test
    public void consentIsKeptPerAppVersion() {
        // Consent is tied to the version name: after it changes to 9.9.9, the saved agreement no
        // longer counts.
        assertFalse(SpService.isUserAgreePrivacy(context));
        SpService.setUserAgreePrivacy(context);
        assertTrue(SpService.isUserAgreePrivacy(context));
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionName = "9.9.9";
        assertFalse(SpService.isUserAgreePrivacy(context));
    }

    @Test
    public void emptyPublicKeyIsNotSaved() {
        // Reads the preferences file directly, so the test sees the stored value rather than what
        // a getter returns for a missing key.
        SharedPreferences sp = context.getSharedPreferences("service_sp_name_hendipifa", Context.MODE_PRIVATE);
        SpService.saveUPub(context, "pub-key");
        // An empty key is dropped instead of overwriting the saved one.
        SpService.saveUPub(context, "");
        assertEquals("pub-key", sp.getString("sp_u_pub", null));
    }

    @Test
    public void balancesAndFeeRatesOnlyForLoggedInKycUserByAlias() {
        // Balances take effect only while the user is logged in with KYC finished. This save, made
        // while logged out, never shows up, and the next one, made while KYC is unfinished, is
        // lost too.
        SpService.saveBalance(context, "1", "9");
        CommonData.user = user("alias-a", true);
        assertEquals("0", SpService.getBalance(context, "1"));

        CommonData.isLogin = true;
        CommonData.user = user("alias-a", false);
        SpService.saveBalance(context, "1", "8");
        assertEquals("0", SpService.getBalance(context, "1"));

        CommonData.user = user("alias-a", true);
        // Once the user qualifies, nothing from the earlier saves surfaces; the default is "0".
        assertEquals("0", SpService.getBalance(context, "1"));
        SpService.saveBalance(context, "1", "1.5");
        SpService.saveBalanceLocked(context, "1", "0.5");
        SpService.saveFeeRate(context, "1", "0.001");
        assertEquals("1.5", SpService.getBalance(context, "1"));
        assertEquals("0.5", SpService.getBalanceLocked(context, "1"));
        assertEquals("0.001", SpService.getFeeRate(context, "1"));
        // A coin with no saved balance reads "0".
        assertEquals("0", SpService.getBalance(context, "2"));

        // Values are keyed by alias, so alias-b sees the defaults; logging out hides alias-a's
        // values again.
        CommonData.user = user("alias-b", true);
        assertEquals("0", SpService.getBalance(context, "1"));
        assertEquals("0", SpService.getBalanceLocked(context, "1"));
        assertEquals("0", SpService.getFeeRate(context, "1"));
        CommonData.isLogin = false;
        CommonData.user = user("alias-a", true);
        assertEquals("0", SpService.getBalance(context, "1"));
    }

    @Test
    public void pricesUnitsAndProductNames() {
        // The last price defaults to "0" and is stored even while logged out.
        assertEquals("0", SpService.getLastPrice(context, "1"));
        SpService.saveLastPrice(context, "1", "5000000");
        assertEquals("5000000", SpService.getLastPrice(context, "1"));

        // With no saved unit, the fee-rate unit for coin 2 reads as JPY.
        assertEquals("JPY", SpService.getFeeRateUnitStr(context, "2"));
        SpService.saveFeeRateUnit(context, "2", SpService.TYPE_CURRENCY_ETH);
        assertEquals(SpService.TYPE_CURRENCY_ETH, SpService.getFeeRateUnit(context, "2"));
        assertEquals("ETH", SpService.getFeeRateUnitStr(context, "2"));

        // Types 1 to 4 map to fixed names; the other types tried, 1001, 77 and null, all give JPY.
        String[][] names = {{"1", "BTC"}, {"2", "ETH"}, {"3", "BCH"}, {"4", "DASH"}, {"1001", "JPY"}, {"77", "JPY"}, {null, "JPY"}};
        for (String[] row : names) {
            assertEquals(row[1], SpService.getProductNameByType(row[0]));
        }
    }

    @Test
    public void fundSourceAndAddressesPerUserAndCoin() {
        // Fund source JSON is keyed by the saved user ID, so after switching to u2 it reads as an
        // empty string.
        SpService.saveUserID(context, "u1");
        SpService.saveFundSourceJson(context, "1", "{\"src\":1}");
        assertEquals("{\"src\":1}", SpService.getFundSourceJson(context, "1"));
        SpService.saveUserID(context, "u2");
        assertEquals("", SpService.getFundSourceJson(context, "1"));

        // Addresses are keyed by coin and by the second argument; an unknown pair reads as an
        // empty string.
        SpService.saveCoinAddress(context, "1", "h1", "addr-1");
        assertEquals("addr-1", SpService.getCoinAddress(context, "1", "h1"));
        assertEquals("", SpService.getCoinAddress(context, "1", "h2"));
    }

    @Test
    public void copyTipsAfterTwelveHoursAndFewerThanTenShown() {
        // With no saved time or count, the tips show.
        assertTrue(SpService.shouldShowCopyTips(context, "1", "h"));
        long twelveHours = 12 * 60 * 60 * 1000L;
        // A show time of 12 hours minus one minute ago hides the tips, and 12 hours plus one
        // minute ago shows them again.
        SpService.saveCoinAddressCopyTipsShowTime(context, "1", "h", System.currentTimeMillis() - twelveHours + 60000);
        assertFalse(SpService.shouldShowCopyTips(context, "1", "h"));
        SpService.saveCoinAddressCopyTipsShowTime(context, "1", "h", System.currentTimeMillis() - twelveHours - 60000);
        assertTrue(SpService.shouldShowCopyTips(context, "1", "h"));
        // Nine increments keep the count under ten. The tenth reaches 10 and hides the tips, even
        // though the time condition still passes.
        for (int i = 0; i < 9; i++) {
            SpService.addCoinAddressCopyTipsShowCount(context, "1", "h");
        }
        assertTrue(SpService.shouldShowCopyTips(context, "1", "h"));
        SpService.addCoinAddressCopyTipsShowCount(context, "1", "h");
        assertEquals(10, SpService.getCoinAddressCopyTipsShowCount(context, "1", "h"));
        assertFalse(SpService.shouldShowCopyTips(context, "1", "h"));
    }

    @Test
    public void userFlagsPerUserAndLocksPerLoginName() {
        SpService.saveKYCStatus(context, "u1", true);
        SpService.saveAliasId(context, "u1", "alias-1");
        SpService.saveDeclarationAgree(context, "u1", true);
        assertTrue(SpService.isKYCFinish(context, "u1"));
        assertEquals("alias-1", SpService.getAliasId(context, "u1"));
        assertTrue(SpService.isDeclarationAgree(context, "u1"));
        // An unknown user ID reads false, an empty alias and false.
        assertFalse(SpService.isKYCFinish(context, "u2"));
        assertEquals("", SpService.getAliasId(context, "u2"));
        assertFalse(SpService.isDeclarationAgree(context, "u2"));

        // The lock switches follow the login name: once a different name is saved, both read as
        // off.
        SpService.saveLoginName(context, "taro");
        SpService.setGestureLockStatus(context, true);
        SpService.setTouchFaceLockStatus(context, true);
        assertTrue(SpService.isGestureLockOn(context));
        assertTrue(SpService.isTouchFaceLockOn(context));
        SpService.saveLoginName(context, "hanako");
        assertFalse(SpService.isGestureLockOn(context));
        assertFalse(SpService.isTouchFaceLockOn(context));
    }

    @Test
    public void launchDataAndInfoRoundTrip() {
        // Byte arrays come back exactly, including 0 and 0xff; after removal the getter returns an
        // empty array, not null.
        byte[] data = {0, 1, 2, (byte) 0xff, 42};
        SpService.setLaunchData(context, data);
        assertArrayEquals(data, SpService.getLaunchData(context));
        SpService.removeLaunchData(context);
        assertEquals(0, SpService.getLaunchData(context).length);

        // Launch info is parsed from JSON into a Launch. Malformed JSON reads as null instead of
        // throwing.
        assertNull(SpService.getLaunchInfo(context));
        SpService.setLaunchInfo(context, "{\"launch_id\":7,\"name\":\"spring\",\"link_able\":true,\"end\":1700000000}");
        Launch launch = SpService.getLaunchInfo(context);
        assertEquals(7, launch.getLaunch_id());
        assertEquals("spring", launch.getName());
        assertTrue(launch.isLink_able());
        assertEquals(1700000000L, launch.getEnd());
        SpService.setLaunchInfo(context, "{not json");
        assertNull(SpService.getLaunchInfo(context));
        // Even a parsable {} reads as null once removeLaunchInfo has run.
        SpService.setLaunchInfo(context, "{}");
        SpService.removeLaunchInfo(context);
        assertNull(SpService.getLaunchInfo(context));
    }
}
