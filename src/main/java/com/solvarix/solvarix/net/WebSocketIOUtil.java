/*
 * Holds one shared socket.io connection for market and account streams. initConnect builds the
 * socket over the websocket transport only, registers one handler per incoming event and then
 * connects; each time the connect event fires it joins the ticker, sale and BTC_JPY board rooms.
 * Each incoming event's first argument is turned into a string and handed, with the event name as
 * its type, to whichever listener sits in a static slot. joinOrder and closeConnect use the socket
 * that initConnect built, so initConnect must run first.
 */
package com.solvarix.solvarix.net;

import android.util.Log;

import com.calsalor.util.DLog;
import com.solvarix.solvarix.CommonData;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

/**
 * 获取 数据
 */

public class WebSocketIOUtil {
    /**
     * 发送
     */
    public static String joinTicker = "joinTicker";
    public static String joinTrading = "joinTrading";
    public static String joinBoard = "joinBoard";
    public static String joinSale = "joinSale";
    public static String joinOrder = "joinOrder";//用户订单

    /**
     * 接收
     */
    public static String receiveTicker = "receiveTicker";//ticker价格
    public static String receiveTrading = "receiveTrading";
    public static String receiveBoard = "receiveBoard";//深度状态 Board委托列表
    public static String receiveSalePrice = "receiveSalePrice";
    public static String receiveSaleTicker = "receiveSaleTicker";
    public static String receiveBalance = "receiveBalance";//用户账户余额
    public static String receiveOrder = "receiveOrder";//用户订单

    /**
     * Replaced by every initConnect call; joinOrder and closeConnect dereference it, so calling
     * either of them before initConnect throws a NullPointerException.
     */
    private static Socket mSocket;
    /**
     * Argument array from the most recent connect event, kept so that joinOrder can send it again
     * as a trailing argument.
     */
    private static Object argsObj;

    /**
     * One slot per stream; each setter overwrites its slot, so only the last listener set receives
     * events, and setting null stops delivery.
     */
    private static DataListener tickerListener;
    private static DataListener boardListener;
    private static DataListener tradingListener;
    private static DataListener salePriceListener;
    private static DataListener orderListener;
    private static DataListener saleTickerListener;
    private static DataListener klineListener;

    /**
     * Receives the incoming event name as type and the first event argument as a string.
     */
    public interface DataListener {
        void updateSocketView(String type, String content);
    }

    public static void setTickerListener(DataListener listener) {
        tickerListener = listener;
    }

    public static void setBoardListener(DataListener listener) {
        boardListener = listener;
    }

    public static void setTradingListener(DataListener listener) {
        tradingListener = listener;
    }

    public static void setKlineListener(DataListener listener) {
        klineListener = listener;
    }

    public static void setSalePriceListener(DataListener listener) {
        salePriceListener = listener;
    }

    public static void setSaleTickerListener(DataListener listener) {
        saleTickerListener = listener;
    }

    public static void setOrderListener(DataListener listener) {
        orderListener = listener;
    }


    /**
     * 初始化连接
     */
    public static void initConnect() {
        Log.e(Constant.IO_TAG, "initConnect" + Constant.wsHost);
        try {
            IO.Options options = new IO.Options();
            options.transports = new String[]{"websocket"};
            // If the host string is not a valid URI, this throws, the catch below only prints it,
            // and mSocket keeps its earlier value.
            mSocket = IO.socket(Constant.wsHost, options);

            Emitter.Listener onConnect = new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    argsObj = args;
                    Log.d(Constant.IO_TAG, "socket receive connect::" + args.toString());
                    // The args array itself is passed as an extra emit argument.
                    mSocket.emit(joinTicker, args);
                    mSocket.emit(joinSale, args);
                    // Board room for the BTC_JPY pair at the center position; the market is fixed
                    // here.
                    mSocket.emit(joinBoard, "BTC_JPY", "center", args);//中间位置
                }
            };

            // The handler is registered before connect(), so the room joins are sent again each
            // time the connect event fires.
            mSocket.on(Socket.EVENT_CONNECT, onConnect);
            mSocket.on(receiveTicker, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    // args[0] is read without a check, so an event that arrives with no payload
                    // throws inside this handler.
                    Log.d(Constant.IO_TAG, receiveTicker + " ==" + args[0].toString());
                    if (tickerListener != null) {
                        tickerListener.updateSocketView(receiveTicker, args[0].toString());
                    }
                }
            });
            mSocket.on(receiveBoard, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Log.d(Constant.IO_TAG, receiveBoard + " ==" + args[0].toString());
                    if (boardListener != null) {
                        boardListener.updateSocketView(receiveBoard, args[0].toString());
                    }

                }
            });
            mSocket.on(receiveTrading, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Log.d(Constant.IO_TAG, receiveTrading + " ==" + args[0].toString());
                    if (tradingListener != null) {
                        tradingListener.updateSocketView(receiveTrading, args[0].toString());
                    }
                }
            });
            mSocket.on(receiveSalePrice, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Log.d(Constant.IO_TAG, receiveSalePrice + " ==" + args[0].toString());
                    if (salePriceListener != null) {
                        salePriceListener.updateSocketView(receiveSalePrice, args[0].toString());
                    }
                }
            });
            mSocket.on(receiveSaleTicker, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Log.d(Constant.IO_TAG, receiveSaleTicker + " ==" + args[0].toString());
                    if (saleTickerListener != null) {
                        saleTickerListener.updateSocketView(receiveSaleTicker, args[0].toString());
                    }
                }
            });
            // Balance updates share orderListener with order updates, and the listener tells them
            // apart by the type string.
            mSocket.on(receiveBalance, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Log.d(Constant.IO_TAG, receiveBalance + " ==" + args[0].toString());
                    if (orderListener != null) {
                        orderListener.updateSocketView(receiveBalance, args[0].toString());
                    }
                }
            });
            mSocket.on(receiveOrder, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Log.d(Constant.IO_TAG, receiveOrder + " ==" + args[0].toString());
                    if (orderListener != null) {
                        orderListener.updateSocketView(receiveOrder, args[0].toString());
                    }
                }
            });
            // Connecting only after every handler is attached means no early event arrives without
            // a handler.
            mSocket.connect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送消息
     */
    public static void joinOrder() {
        DLog.warn("******** joinOrder socket");
        // Sends the token from CommonData, the fixed BTC_JPY pair and the saved connect arguments,
        // which are null if no connect event has fired yet.
        mSocket.emit(joinOrder, CommonData.wsToken,"BTC_JPY", argsObj);
    }

    /**
     * 关闭连接
     */
    public static void closeConnect() {
        DLog.warn("******** closeConnect");
        mSocket.disconnect();
        mSocket.close();
    }

}
