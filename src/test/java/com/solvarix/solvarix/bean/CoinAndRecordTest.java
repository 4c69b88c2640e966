/*
 * Exercises the display helpers of the Coin, RechargeRecord and StrategyPlaybackStat beans under
 * Robolectric, so expected labels come from the app's real resources rather than literal strings.
 * Each test sets raw fields through setters and asserts the derived value: flags, product codes,
 * icons and names for a coin, status and type captions for a deposit or withdrawal record, a
 * formatted time, and NaN handling in playback statistics. The tests share no state beyond the
 * application context.
 */
package com.solvarix.solvarix.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.solvarix.solvarix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoinAndRecordTest {
    /**
     * Resolving strings through the running application keeps the assertions valid whatever text
     * the resources hold.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void coinChecksCodesAndNames() {
        Coin coin = new Coin();
        // A freshly built Coin is expected to report sales, exchange and virtual-currency support
        // before any field is set.
        assertTrue(coin.isValidForSales() && coin.isValidForExchange() && coin.isVirtualCurrency());
        coin.setBuysell(0);
        coin.setExchange(2);
        coin.setType(2);
        // buysell 0, exchange 2 and type 2 switch off all three checks at once, and the same type
        // value makes the coin count as legal currency.
        assertFalse(coin.isValidForSales() || coin.isValidForExchange() || coin.isVirtualCurrency());
        assertTrue(coin.isLegalCurrency());

        coin.setName("Eth");
        coin.setCurrency(2);
        // The product code string is expected to be the currency number just set, while the code
        // name and API name are built from the coin name: "Eth" gives "Eth_JPY" and the
        // lower-cased, joined "ethjpy".
        assertEquals("2", coin.getProductCodeStr());
        assertEquals("Eth_JPY", coin.getProductCodeName());
        assertEquals("ethjpy", coin.getApiName());
        assertEquals(R.drawable.icon_eth, coin.getIconName());
        assertEquals(context.getString(R.string.name_eth), coin.getNameOfficial(context));

        coin.setName("XRP");
        // A name with no match of its own, here "XRP", is expected to fall back to the BTC icon
        // and official name.
        assertEquals(R.drawable.icon_btc, coin.getIconName());
        assertEquals(context.getString(R.string.name_btc), coin.getNameOfficial(context));
    }

    /**
     * Sets only the three fields that getStatusStr reads, leaving everything else at its default.
     */
    private static RechargeRecord record(int serviceType, int currencyType, int state) {
        RechargeRecord record = new RechargeRecord();
        record.setService_type(serviceType);
        record.setCurrency_type(currencyType);
        record.setState(state);
        return record;
    }

    @Test
    public void statusTextPerDepositOrWithdrawalAndCurrency() {
        String success = context.getString(R.string.status_success);
        String inProcess = context.getString(R.string.status_inprocess);
        String refuse = context.getString(R.string.status_refuse);
        // Each row is {service type, currency type, state, expected caption}. The same state maps
        // differently by row: with service 1, state 0 is success for currency type 2 but in
        // process for currency type 1. With service 2 and currency 2, 6 is success, 9 refused and
        // 1 in process. Service 0 with state 3 still expects the in-process text.
        Object[][] cases = {
                {1, 2, 0, success}, {1, 1, 1, success}, {1, 1, 0, inProcess},
                {2, 2, 9, refuse}, {2, 2, 6, success}, {2, 2, 1, inProcess},
                {2, 1, 1, success}, {2, 1, 10, refuse}, {0, 1, 3, inProcess},
        };
        for (Object[] c : cases) {
            // The row printed as the failure message names the case that broke.
            assertEquals(java.util.Arrays.toString(c), c[3],
                    record((int) c[0], (int) c[1], (int) c[2]).getStatusStr(context));
        }
    }

    @Test
    public void typeTextPerTypeCurrencyReasonAndState() {
        String success = context.getString(R.string.status_success);
        String inProcess = context.getString(R.string.status_inprocess);
        String refuse = context.getString(R.string.status_refuse);
        String submitted = context.getString(R.string.status_submittal);
        String fee = context.getString(R.string.fee_rate);
        String depositJpy = context.getString(R.string.type_deposit_jpy);
        String depositCoin = context.getString(R.string.type_deposit_coin);
        String withdrawJpy = context.getString(R.string.type_withdraw_jpy);
        String withdrawCoin = context.getString(R.string.type_withdraw_coin);
        // Each row is {type, currency, reason, state, expected}, and the expected caption joins a
        // deposit or withdrawal label, an optional fee-rate label and a status label. Reason 8
        // adds the fee label for coin deposits and "1001" withdrawals but not for the "1001"
        // deposit. State 2 reads as success, submitted or refused depending on type and currency.
        Object[][] cases = {
                {0, "1001", 8, 2, depositJpy + success},
                {0, "1", 0, 1, depositCoin + success},
                {0, "1", 8, 2, depositCoin + fee + submitted},
                {0, "1", 0, 3, depositCoin + refuse},
                {0, "1", 0, 5, depositCoin + inProcess},
                {1, "1001", 0, 6, withdrawJpy + success},
                {1, "1001", 0, 2, withdrawJpy + refuse},
                {1, "1001", 8, 1, withdrawJpy + fee + inProcess},
                {1, "1001", 0, 3, withdrawJpy + inProcess},
                {1, "2", 0, 1, withdrawCoin + success},
        };
        for (Object[] c : cases) {
            RechargeRecord record = new RechargeRecord();
            record.setType((int) c[0]);
            record.setCurrency((String) c[1]);
            record.setReason((int) c[2]);
            record.setState((int) c[3]);
            assertEquals(java.util.Arrays.toString(c), c[4], record.getTypeStr(context));
        }
    }

    @Test
    public void timeIsSecondsShownInJapanTime() {
        RechargeRecord record = new RechargeRecord();
        // The value is in seconds. The expected string is the instant read nine hours ahead of
        // UTC, the same clock reading KlineControllerTest gets from 1700000000000 milliseconds.
        record.setTime(1700000000L);
        assertEquals("2023-11-15 07:13:20", record.getTimeStr());
    }

    @Test
    public void playbackStatShowsGuardedNaNAsZero() {
        StrategyPlaybackStat stat = new StrategyPlaybackStat();
        stat.setStrategy_profit_rate(Double.NaN);
        stat.setFloat_profit(Double.NaN);
        stat.setProfit_rate_7(Double.NaN);
        stat.setFloat_profit_rate(Double.NaN);
        // Three of the getters are expected to turn NaN into 0.0.
        assertEquals(0.0, stat.getStrategy_profit_rate(), 0);
        assertEquals(0.0, stat.getFloat_profit(), 0);
        assertEquals(0.0, stat.getProfit_rate_7(), 0);
        // The float profit rate is the one getter expected to pass NaN through unchanged.
        assertTrue(Double.isNaN(stat.getFloat_profit_rate()));
        stat.setStrategy_profit_rate(0.25);
        stat.setFloat_profit(-3.5);
        stat.setProfit_rate_7(1.5);
        // Ordinary values, including a negative one, must come back exactly as stored.
        assertEquals(0.25, stat.getStrategy_profit_rate(), 0);
        assertEquals(-3.5, stat.getFloat_profit(), 0);
        assertEquals(1.5, stat.getProfit_rate_7(), 0);
    }
}
