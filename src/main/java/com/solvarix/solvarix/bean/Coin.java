/*
 * Describes one coin as a ticker name plus four integer flags, each defaulting to 1, and derives
 * from the name its JPY pair strings and its icon and display-name resources. buysell, exchange
 * and type are each compared with one fixed value by a boolean check, and currency is turned into
 * text. The name is upper-cased to look up CommonData's icon and name maps, and the BTC resources
 * are the fallback when it is not found.
 */
package com.solvarix.solvarix.bean;

import android.content.Context;

import com.solvarix.solvarix.CommonData;
import com.solvarix.solvarix.R;

public class Coin extends Message {
    private int buysell = 1;
    private int exchange = 1;
    private int currency = 1;
    private int type = 1;
    private String name = "BTC";

    public int getBuysell() {
        return buysell;
    }

    public void setBuysell(int buysell) {
        this.buysell = buysell;
    }

    public boolean isValidForSales() {
        return buysell == 1;
    }

    public int getExchange() {
        return exchange;
    }

    public void setExchange(int exchange) {
        this.exchange = exchange;
    }

    public boolean isValidForExchange() {
        return exchange == 1;
    }

    public int getCurrency() {
        return currency;
    }

    public void setCurrency(int currency) {
        this.currency = currency;
    }

    /**
     * Returns the currency flag as decimal text, e.g. 1 gives "1".
     */
    public String getProductCodeStr() {
        return currency + "";
    }

    public String getProductCodeName() {
        return name + "_JPY";
    }

    /**
     * Lower-cases the name and appends "jpy", so "Eth" gives "ethjpy", while getProductCodeName
     * keeps the case and gives "Eth_JPY"; a null name throws NullPointerException here.
     */
    public String getApiName() {
        return name.toLowerCase() + "jpy";
    }

    public int getIconName() {
        if (CommonData.iconMap.containsKey(name.toUpperCase())) {
            return CommonData.iconMap.get(name.toUpperCase());
        }
        return R.drawable.icon_btc;
    }

    public boolean isLegalCurrency() {
        return type == 2;
    }

    public boolean isVirtualCurrency() {
        return type == 1;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getNameOfficial(Context context) {
        if (CommonData.nameMap.containsKey(name.toUpperCase())) {
            return context.getString(CommonData.nameMap.get(name.toUpperCase()));
        }
        return context.getString(R.string.name_btc);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTickerName() {
        return name;
    }

    public String getPairName() {
        return "JPY";
    }
}
