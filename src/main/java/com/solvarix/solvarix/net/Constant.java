/*
 * Shared socket host, log tag and two mutable kline flags read across the networking code.
 */
package com.solvarix.solvarix.net;

public class Constant {

    public static String wsHost = "https://ws.exchange.example/client";

    public static String IO_TAG = "WebSocketIOUtil";
    public static boolean isKlineLoadMore = false;
    public static boolean isKlineScroll = false;


}
