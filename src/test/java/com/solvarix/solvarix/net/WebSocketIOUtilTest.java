/*
 * Starts a local ExchangeSocketServer once for the class, points Constant.wsHost at it, and drives
 * the static WebSocketIOUtil through a full session: six listeners registered, connect, room
 * joins, relayed events, order join and close. Every listener call is recorded as
 * "name:type|content" in a blocking queue, and expect takes the next entry, so events must arrive
 * in the order published. Connecting is expected to join the ticker, sale and BTC_JPY board rooms,
 * while the order room needs CommonData.wsToken and an explicit joinOrder.
 */
package com.solvarix.solvarix.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solvarix.solvarix.CommonData;
import com.solvarix.solvarix.stub.ExchangeSocketServer;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WebSocketIOUtilTest {
    /**
     * As a class rule the server starts before the first test and stops after the last.
     */
    @ClassRule
    public static final ExchangeSocketServer server = new ExchangeSocketServer();

    /** Each listener call as "listener:type|content". */
    private final BlockingQueue<String> received = new LinkedBlockingQueue<>();

    private WebSocketIOUtil.DataListener listener(String name) {
        // The name prefix tells which listener fired; the thread-safe queue lets the test thread
        // wait for calls however they are delivered.
        return (type, content) -> received.add(name + ":" + type + "|" + content);
    }

    private void expect(String line) throws InterruptedException {
        // poll returns null after ten seconds, so a missing event fails as a mismatch against null
        // instead of hanging.
        assertEquals(line, received.poll(10, TimeUnit.SECONDS));
    }

    @Test
    public void connectsJoinsRoomsRelaysEventsAndCloses() throws Exception {
        // The host must be set before initConnect reads it.
        Constant.wsHost = server.url();
        WebSocketIOUtil.setTickerListener(listener("ticker"));
        WebSocketIOUtil.setBoardListener(listener("board"));
        WebSocketIOUtil.setTradingListener(listener("trading"));
        WebSocketIOUtil.setSalePriceListener(listener("salePrice"));
        WebSocketIOUtil.setSaleTickerListener(listener("saleTicker"));
        WebSocketIOUtil.setOrderListener(listener("order"));
        WebSocketIOUtil.initConnect();
        try {
            assertTrue(server.awaitMembers("ticker", 1));
            assertTrue(server.awaitMembers("sale", 1));
            assertTrue(server.awaitMembers("board:BTC_JPY:center", 1));

            server.publish("ticker", "receiveTicker", Map.of("last", 5100000));
            expect("ticker:receiveTicker|{\"last\":5100000}");
            // One board room carries two event names, and the client routes receiveBoard and
            // receiveTrading to different listeners.
            server.publish("board:BTC_JPY:center", "receiveBoard", Map.of("bids", 3));
            expect("board:receiveBoard|{\"bids\":3}");
            server.publish("board:BTC_JPY:center", "receiveTrading", Map.of("price", 5));
            expect("trading:receiveTrading|{\"price\":5}");
            server.publish("sale", "receiveSalePrice", Map.of("buy", 7));
            expect("salePrice:receiveSalePrice|{\"buy\":7}");
            server.publish("sale", "receiveSaleTicker", Map.of("sell", 8));
            expect("saleTicker:receiveSaleTicker|{\"sell\":8}");

            // joinOrder builds its room from the token, giving "order:token-42:BTC_JPY".
            CommonData.wsToken = "token-42";
            WebSocketIOUtil.joinOrder();
            assertTrue(server.awaitMembers("order:token-42:BTC_JPY", 1));
            server.publish("order:token-42:BTC_JPY", "receiveBalance", Map.of("jpy", 10));
            expect("order:receiveBalance|{\"jpy\":10}");
            server.publish("order:token-42:BTC_JPY", "receiveOrder", Map.of("id", 11));
            expect("order:receiveOrder|{\"id\":11}");
        } finally {
            // Runs even when an assertion fails, so the static token and connection do not leak
            // into later tests.
            CommonData.wsToken = "";
            WebSocketIOUtil.closeConnect();
        }
        assertTrue(server.awaitClients(0));
        // Nothing beyond the expected calls may have reached any listener.
        assertTrue(received.isEmpty());
    }
}
