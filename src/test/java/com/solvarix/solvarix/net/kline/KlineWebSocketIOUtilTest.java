/*
 * Runs KlineWebSocketIOUtil against a local ExchangeSocketServer, with a fresh connection per
 * test: @Before registers three listeners, connects and waits for one client, and @After closes
 * and waits for none. The tests join kline, trading, board and ticker rooms, publish an event to
 * each, and check which listener gets it. The type handed to the listener is expected to be the
 * join method's name, not the server event name. History and load-more requests are answered with
 * a requestKline array limited to their time window.
 */
package com.solvarix.solvarix.net.kline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solvarix.solvarix.net.Constant;
import com.solvarix.solvarix.stub.ExchangeSocketServer;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class KlineWebSocketIOUtilTest {
    @ClassRule
    public static final ExchangeSocketServer server = new ExchangeSocketServer();

    /** Each listener call as "listener:type|content". */
    private final BlockingQueue<String> received = new LinkedBlockingQueue<>();

    private KlineWebSocketIOUtil.DataListener listener(String name) {
        return (type, content) -> received.add(name + ":" + type + "|" + content);
    }

    private void expect(String line) throws InterruptedException {
        assertEquals(line, received.poll(10, TimeUnit.SECONDS));
    }

    @Before
    public void connect() throws Exception {
        // The host must be set before initConnect reads it.
        Constant.wsHost = server.url();
        KlineWebSocketIOUtil.setKlineListener(listener("kline"));
        KlineWebSocketIOUtil.setKlineRecordListener(listener("record"));
        KlineWebSocketIOUtil.setKlineDepthListener(listener("depth"));
        KlineWebSocketIOUtil.initConnect();
        // Waiting for the server to see the client keeps later joins from racing the connection.
        assertTrue(server.awaitClients(1));
    }

    @After
    public void close() throws Exception {
        KlineWebSocketIOUtil.closeConnect();
        // Checking for zero clients after close means the next test starts from a clean server.
        assertTrue(server.awaitClients(0));
    }

    @Test
    public void joinedRoomsReachTheirListeners() throws Exception {
        KlineWebSocketIOUtil.joinKline("BTC_JPY", "m5");
        KlineWebSocketIOUtil.joinTrading("BTC_JPY");
        KlineWebSocketIOUtil.joinBoard("BTC_JPY");
        KlineWebSocketIOUtil.joinTicker();
        assertTrue(server.awaitMembers("kline:BTC_JPY:m5", 1));
        assertTrue(server.awaitMembers("trading:BTC_JPY", 1));
        assertTrue(server.awaitMembers("board:BTC_JPY:center", 1));
        assertTrue(server.awaitMembers("ticker", 1));

        server.publish("kline:BTC_JPY:m5", "receiveKlineTicker", Map.of("time", 300000));
        // Published as receiveKlineTicker but delivered with type "joinKline", so listeners see
        // which join produced an event.
        expect("kline:joinKline|{\"time\":300000}");
        server.publish("trading:BTC_JPY", "receiveTrading", Map.of("price", 2));
        expect("record:joinTrading|{\"price\":2}");
        server.publish("board:BTC_JPY:center", "receiveBoard", Map.of("asks", 3));
        expect("depth:joinBoard|{\"asks\":3}");
        server.publish("ticker", "receiveTicker", Map.of("last", 4));
        // Ticker events go to the kline listener, tagged "joinTicker".
        expect("kline:joinTicker|{\"last\":4}");

        // Leaving the kline room must not touch other rooms; the trading room still has its one
        // member.
        KlineWebSocketIOUtil.stopJoinKline("kline");
        assertTrue(server.awaitMembers("kline:BTC_JPY:m5", 0));
        assertEquals(1, server.members("trading:BTC_JPY"));
    }

    @Test
    public void historyAndMoreAskForTheirWindow() throws Exception {
        KlineWebSocketIOUtil.joinKline("ETH_JPY", "h1");
        assertTrue(server.awaitMembers("kline:ETH_JPY:h1", 1));
        // Publishes candles at one and two hours, so the later requests have candles on either
        // side of their windows.
        for (long time : new long[]{3600000L, 7200000L}) {
            server.publish("kline:ETH_JPY:h1", "receiveKlineTicker", Map.of("time", time));
            expect("kline:joinKline|{\"time\":" + time + "}");
        }

        KlineWebSocketIOUtil.joinKlineAll("ETH_JPY", "h1", 7200000L, 10800000L);
        // The 2h to 3h window returns only the 2h candle, and the 0 to 1h window below returns
        // only the 1h candle, so both bounds are inclusive.
        expect("kline:requestKline|[{\"time\":7200000}]");
        KlineWebSocketIOUtil.joinKlineLoadMore("ETH_JPY", "h1", 0L, 3600000L);
        expect("kline:requestKline|[{\"time\":3600000}]");
    }
}
