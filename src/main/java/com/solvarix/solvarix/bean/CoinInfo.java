package com.solvarix.solvarix.bean;

public class CoinInfo extends Message {
    private int coin = 0;
    private String name = "";

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
