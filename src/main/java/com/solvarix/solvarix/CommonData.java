/*
 * Holds process-wide static state that any class can read or replace: login flags, the current
 * user and socket token, coin-symbol lookups and the two strategy lists. Nothing here saves these
 * values, so they last only as long as the process.
 */
package com.solvarix.solvarix;

import com.solvarix.solvarix.bean.StrategyLibrary;
import com.solvarix.solvarix.bean.StrategySymbol;
import com.solvarix.solvarix.bean.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * App-wide state shared between screens, sockets and beans.
 */
public class CommonData {
    public static boolean isInInnerWebView = false;
    public static boolean isLogin = false;
    public static User user = null;
    public static String wsToken = "";

    /**
     * Coin name to its icon and official name.
     */
    public static Map<String, Integer> iconMap = new HashMap<>();
    public static Map<String, Integer> nameMap = new HashMap<>();

    static {
        // Keys are upper-case symbols and lookups are case-sensitive, so any symbol not listed
        // here maps to null in both maps.
        iconMap.put("BTC", R.drawable.icon_btc);
        iconMap.put("ETH", R.drawable.icon_eth);
        iconMap.put("BCH", R.drawable.icon_bch);
        iconMap.put("DASH", R.drawable.icon_dash);
        nameMap.put("BTC", R.string.name_btc);
        nameMap.put("ETH", R.string.name_eth);
        nameMap.put("BCH", R.string.name_bch);
        nameMap.put("DASH", R.string.name_dash);
    }

    public static List<StrategyLibrary> strategyLibraryList = new ArrayList<>();
    public static List<StrategySymbol> strategySymbolsList = new ArrayList<>();

    /**
     * Reads the local device clock in epoch milliseconds and applies no server offset.
     */
    public static long getServerTimeTonce() {
        return System.currentTimeMillis();
    }
}
