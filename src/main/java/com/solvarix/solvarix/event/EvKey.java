/*
 * Event key strings for kline coin switching and kline-to-trading events.
 */
package com.solvarix.solvarix.event;

public class EvKey {
    public static final String klineSwitchCoin = "klineSwitchCoin";
    public static final String klineToTrading = "klineToTrading";
}
