/*
 * Runs a second socket.io connection for the kline screen, separate from WebSocketIOUtil's but to
 * the same host. initConnect attaches handlers and connects, but unlike the other socket it joins
 * no room on its own, so callers emit the trading, board, ticker and kline requests themselves and
 * leave rooms through stopJoinKline. Incoming kline, ticker, trade and board events are passed on
 * as strings, tagged with the name of the outgoing event that asked for them rather than the
 * incoming name. Every emitting method needs initConnect to have run first.
 */
package com.solvarix.solvarix.net.kline;

import android.util.Log;

import com.solvarix.solvarix.net.Constant;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取 数据
 */

public class KlineWebSocketIOUtil {

    /**
     * These names double as the type tags handed to listeners.
     */
    public static String sendJoinKline = "joinKline";//加入房间
    public static String sendJoinTrading = "joinTrading";//加入房间
    public static String sendJoinBoard = "joinBoard";//加入房间
    public static String sendJoinTicker = "joinTicker";//加入房间
    public static String sendRequestKline = "requestKline";

    /**
     * This socket is its own; closing it leaves WebSocketIOUtil's connection untouched.
     */
    private static Socket mSocket;
    private static Object argsObj;

    /**
     * Three of these have setters: klineListener takes candles and tickers, klineRecordListener
     * takes trades, and klineDepthListener takes board updates.
     */
    private static DataListener klineListener;
    private static DataListener klineRecordListener;
    private static DataListener klineDepthListener;
    private static DataListener klineMoreListener;


    public interface DataListener {
        void updateSocketView(String type, String content);
    }

    public static void setKlineDepthListener(DataListener listener) {
        klineDepthListener = listener;
    }

    public static void setKlineRecordListener(DataListener listener) {
        klineRecordListener = listener;
    }

    public static void setKlineListener(DataListener listener) {
        klineListener = listener;
    }


    public static void joinTrading(String market) {
        Log.e(Constant.IO_TAG, "emit joinTrading  == " + market);
        mSocket.emit(sendJoinTrading, market);
    }

    public static void joinBoard(String market) {
        Log.e(Constant.IO_TAG, "emit joinBoard  == " + market);
        // Board room for the given market at the center position.
        mSocket.emit(sendJoinBoard, market,"center");
    }

    public static void joinTicker() {
        Log.e(Constant.IO_TAG, "emit joinTicker ");
        mSocket.emit(sendJoinTicker);
    }

    /**
     * Sends cmd, symbol and interval as one JSON object to the joinKline event.
     */
    public static void joinKline(String market, String periodStr) {
        JSONObject json = new JSONObject();
        try {
            json.put("cmd", "req");
            json.put("symbol", market);
            json.put("interval", periodStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e(Constant.IO_TAG, "emit joinKline ==" + json);
        mSocket.emit(sendJoinKline, json);
    }
    /**
     * Asks for candles between from and to; the reply comes back on receiveKline.
     */
    public static void joinKlineAll(String market, String periodStr,long from,long to) {
        JSONObject json = new JSONObject();
        try {
            json.put("cmd", "req");
            json.put("symbol", market);
            json.put("interval", periodStr);
            json.put("from", from);
            json.put("to", to);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e(Constant.IO_TAG, "emit requestKline ==" + json);
        mSocket.emit(sendRequestKline, json);
    }
    /**
     * Sends the same payload to the same event as joinKlineAll, and only the log text differs; the
     * receive side marks load-more replies through Constant.isKlineLoadMore.
     */
    public static void joinKlineLoadMore(String market, String periodStr,long from,long to) {
        JSONObject json = new JSONObject();
        try {
            json.put("cmd", "req");
            json.put("symbol", market);
            json.put("interval", periodStr);
            json.put("from", from);
            json.put("to", to);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e(Constant.IO_TAG, "emit 加载更多requestKline ==" + json);
        mSocket.emit(sendRequestKline, json);
    }

    /**
     * 初始化连接
     */
    public static void initConnect() {
        Log.e(Constant.IO_TAG, "initKlineConnect" + Constant.wsHost);
        try {
            IO.Options options = new IO.Options();
            options.transports = new String[]{"websocket"};
            // As in WebSocketIOUtil, a bad host makes this throw, the catch only prints it, and
            // mSocket keeps its earlier value.
            mSocket = IO.socket(Constant.wsHost, options);

            mSocket.on("receiveKlineTicker", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Log.d(Constant.IO_TAG, "receiveKlineTicker ==" + args[0].toString());
                    if (klineListener != null) {
                        // Tagged joinKline, so that klineListener can tell live ticks apart from
                        // history replies (requestKline) and tickers (joinTicker) by this type.
                        klineListener.updateSocketView(sendJoinKline, args[0].toString());
                    }
                }
            });
            mSocket.on("receiveKline", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    // The flag only changes the log line; both kinds of reply reach klineListener
                    // the same way.
                    if (Constant.isKlineLoadMore){
                        Log.e(Constant.IO_TAG, "receiveKline more==" + args[0].toString());
                    }else {
                        Log.e(Constant.IO_TAG, "receiveKline ==" + args[0].toString());
                    }
                    if (klineListener != null) {
                        klineListener.updateSocketView(sendRequestKline, args[0].toString());
                    }
                }
            });
            mSocket.on("receiveTicker", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Log.d(Constant.IO_TAG, "receiveTicker ==" + args[0].toString());
                    if (klineListener != null) {
                        klineListener.updateSocketView(sendJoinTicker, args[0].toString());
                    }
                }
            });
            mSocket.on("receiveTrading", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Log.d(Constant.IO_TAG, "receiveTrading ==" + args[0].toString());
                    if (klineRecordListener != null) {
                        klineRecordListener.updateSocketView(sendJoinTrading, args[0].toString());
                    }
                }
            });
            mSocket.on("receiveBoard", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Log.d(Constant.IO_TAG, "receiveBoard ==" + args[0].toString());
                    if (klineDepthListener != null) {
                        klineDepthListener.updateSocketView(sendJoinBoard, args[0].toString());
                    }
                }
            });
            // Plain message events are only logged.
            mSocket.on("message", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Log.e(Constant.IO_TAG, "message ==" + args[0].toString());
                }
            });

            // Handlers are attached before connecting so that no early event arrives without one.
            mSocket.connect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 关闭连接
     */
    public static void closeConnect() {
        Log.e(Constant.IO_TAG, "closeConnect");
        mSocket.disconnect();
        mSocket.close();
    }

    /**
     * 删除 房间
     */
    public static void stopJoinKline(String roomType) {
        // Sends cmd and room_type to the leaveRoom event; room_type names the room to leave.
        JSONObject json = new JSONObject();
        try {
            json.put("cmd","req");
            json.put("room_type",roomType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e(Constant.IO_TAG, "emit leaveRoom ==" + json);
        mSocket.emit("leaveRoom", json);
    }
}
