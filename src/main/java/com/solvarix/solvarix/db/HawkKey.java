/*
 * Key strings under which the kline type, indicator and line choices are stored.
 */
package com.solvarix.solvarix.db;

public class HawkKey {

    public static String KlineType_HAWKKET = "KlineType_HAWKKET";
    public static String KlineIndicators_HAWKKET = "KlineIndicators_HAWKKET";
    public static String KlineLine_HAWKKET = "KlineLine_HAWKKET";

}
