/*
 * Bean with two integer fields, coin and std_coin, each 0 until set. It adds nothing else to
 * Message.
 */
package com.solvarix.solvarix.bean;

public class StrategySymbol extends Message {
    private int coin = 0;
    private int std_coin = 0;

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getStd_coin() {
        return std_coin;
    }

    public void setStd_coin(int std_coin) {
        this.std_coin = std_coin;
    }
}
