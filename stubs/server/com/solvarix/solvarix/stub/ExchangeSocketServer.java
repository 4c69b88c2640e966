/*
 * Stand-in for the exchange's Socket.IO server, for runs and tests only. It listens on 127.0.0.1
 * at a free port, namespace /client, keeps the rooms that the app's join events ask for and sends
 * a room what is published to it. Kline candles published to a kline room are kept, so that
 * requestKline is answered from them. It holds no data of its own.
 */
package com.solvarix.solvarix.stub;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.MultiTypeArgs;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIONamespace;
import com.corundumstudio.socketio.SocketIOServer;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.IntSupplier;

public class ExchangeSocketServer extends ExternalResource {
    public static final String NAMESPACE = "/client";

    private final SocketIOServer server;
    private final SocketIONamespace namespace;
    private final int port;
    /** Candles published to each kline room, in the order they came. */
    private final Map<String, List<Map<String, Object>>> candles = new ConcurrentHashMap<>();

    public ExchangeSocketServer() {
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        server = new SocketIOServer(config);
        namespace = server.addNamespace(NAMESPACE);
        join("joinTicker", 0, args -> "ticker");
        join("joinSale", 0, args -> "sale");
        join("joinBoard", 2, args -> "board:" + args.get(0) + ":" + args.get(1));
        join("joinOrder", 2, args -> "order:" + args.get(0) + ":" + args.get(1));
        join("joinTrading", 1, args -> "trading:" + args.get(0));
        join("joinKline", 1, args -> klineRoom(asMap(args.get(0))));
        namespace.addMultiTypeEventListener("leaveRoom", (client, args, ack) -> {
            String type = String.valueOf(asMap(args.get(0)).get("room_type"));
            for (String room : client.getAllRooms()) {
                if (room.equals(type) || room.startsWith(type + ":")) {
                    client.leaveRoom(room);
                }
            }
        }, Object.class);
        namespace.addMultiTypeEventListener("requestKline", (client, args, ack) -> {
            Map<String, Object> req = asMap(args.get(0));
            long from = ((Number) req.get("from")).longValue();
            long to = ((Number) req.get("to")).longValue();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> candle : candles.getOrDefault(klineRoom(req), List.of())) {
                long time = ((Number) candle.get("time")).longValue();
                if (time >= from && time <= to) {
                    found.add(candle);
                }
            }
            client.sendEvent("receiveKline", found);
        }, Object.class);
    }

    private interface RoomName {
        String of(MultiTypeArgs args);
    }

    private void join(String event, int argCount, RoomName name) {
        Class<?>[] types = new Class<?>[Math.max(argCount, 1)];
        Arrays.fill(types, Object.class);
        namespace.addMultiTypeEventListener(event, (client, args, ack) -> client.joinRoom(name.of(args)), types);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object json) {
        return (Map<String, Object>) json;
    }

    private static String klineRoom(Map<String, Object> req) {
        return "kline:" + req.get("symbol") + ":" + req.get("interval");
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop();
    }

    /** As a JUnit class rule: started before the test class and stopped after it. */
    @Override
    protected void before() {
        start();
    }

    @Override
    protected void after() {
        stop();
    }

    /** The address the app's sockets take as Constant.wsHost. */
    public String url() {
        return "http://127.0.0.1:" + port + NAMESPACE;
    }

    /**
     * Sends data as event to every client in room; a candle (a map with "time") published to a
     * kline room is kept for requestKline.
     */
    public void publish(String room, String event, Object data) {
        if (room.startsWith("kline:") && data instanceof Map) {
            candles.computeIfAbsent(room, r -> new CopyOnWriteArrayList<>()).add(asMap(data));
        }
        namespace.getRoomOperations(room).sendEvent(event, data);
    }

    public int members(String room) {
        return namespace.getRoomOperations(room).getClients().size();
    }

    public int clients() {
        return namespace.getAllClients().size();
    }

    /** Waits up to ten seconds until room holds count clients; true when it does. */
    public boolean awaitMembers(String room, int count) throws InterruptedException {
        return await(() -> members(room), count);
    }

    /** Waits up to ten seconds until count clients are connected; true when they are. */
    public boolean awaitClients(int count) throws InterruptedException {
        return await(this::clients, count);
    }

    private static boolean await(IntSupplier value, int expected) throws InterruptedException {
        for (int i = 0; i < 200 && value.getAsInt() != expected; i++) {
            Thread.sleep(50);
        }
        return value.getAsInt() == expected;
    }
}
