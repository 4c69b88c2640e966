/*
 * Checks the static helpers of KlineController: how far back a history request starts for each
 * candle type and whether it is a first load or a scroll, and how candle times are formatted and
 * compared in Japan time. Each case calls one helper with fixed input and asserts the exact
 * result.
 */
package com.solvarix.solvarix.net.kline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KlineControllerTest {
    private static final long DAY = 86400000L;

    @Test
    public void historyWindowEndsNowWithoutAnEndTime() {
        long before = System.currentTimeMillis();
        // An end time of 0 means now, and 100 candles are expected to reach back 100 × 2 = 200
        // days, bracketed by clock readings taken before and after.
        long from = KlineController.loadKlineHistory(100, KlineController.KlineType.MIN1.type(), 0, false);
        long after = System.currentTimeMillis();
        assertTrue(from + 200 * DAY >= before && from + 200 * DAY <= after);
    }

    @Test
    public void historyDaysPerTypeAndScroll() {
        long end = 1000 * DAY;
        // types, firstLoad and scrolling are parallel arrays of days per candle. With 10 candles
        // and type 6, the start is 1000 − 600 = 400 days on first load and 1000 − 1500 = −500 days
        // when scrolling. Type 99, not in the table, gets 730 both ways.
        int[] types = {1, 4, 5, 6, 7, 99};
        int[] firstLoad = {2, 4, 14, 60, 365, 730};
        int[] scrolling = {3, 5, 20, 150, 365, 730};
        for (int i = 0; i < types.length; i++) {
            assertEquals("type " + types[i], end - 10L * firstLoad[i] * DAY,
                    KlineController.loadKlineHistory(10, types[i], end, false));
            assertEquals("type " + types[i] + " scrolling", end - 10L * scrolling[i] * DAY,
                    KlineController.loadKlineHistory(10, types[i], end, true));
        }
    }

    @Test
    public void candleTimeFormatAndComparisonInJapanTime() {
        long time = 1700000000000L; // 2023-11-14 22:13:20 UTC, 2023-11-15 07:13 in GMT+9
        // Minute and hour types use month-day plus time, day and week types the date alone, and
        // TIME the full date and time.
        assertEquals("11-15 07:13", KlineController.formatKlineTime(KlineController.KlineType.MIN5.type(), time));
        assertEquals("11-15 07:13", KlineController.formatKlineTime(KlineController.KlineType.HOUR4.type(), time));
        assertEquals("2023-11-15", KlineController.formatKlineTime(KlineController.KlineType.DAY1.type(), time));
        assertEquals("2023-11-15", KlineController.formatKlineTime(KlineController.KlineType.WEEKS1.type(), time));
        assertEquals("2023-11-15 07:13", KlineController.formatKlineTime(KlineController.KlineType.TIME.type(), time));

        // The third argument picks the pattern both strings are read with. The result is 1 when
        // the first is later, 0 when equal and −1 when earlier.
        assertEquals(1, KlineController.compare("11-15 07:14", "11-15 07:13", 2));
        assertEquals(0, KlineController.compare("2023-11-15", "2023-11-15", 6));
        assertEquals(-1, KlineController.compare("2023-11-14 23:59", "2023-11-15 00:00", -1));
        // A string that does not parse is expected to give −1, like an earlier time.
        assertEquals(-1, KlineController.compare("not a time", "2023-11-15", 7));
    }
}
