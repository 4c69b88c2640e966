package com.solvarix.solvarix.bean;

public class CoinBalance extends Message {
    private int coin = 0;
    private double available = 0.0;

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public double getAvailable() {
        return available;
    }

    public void setAvailable(double available) {
        this.available = available;
    }
}
