/*
 * Describes one strategy playback with its parameter and statistics objects, and resolves on
 * demand its StrategyLibrary and StrategySymbol from the lists in CommonData. Both update methods
 * return early once their field is set or while the shared list is null or empty. When nothing
 * matches they leave the field null, so a later call searches again. Whether the strategy is an
 * infinite grid, read from type, decides how strict the library match is.
 */
package com.solvarix.solvarix.bean;

import com.solvarix.solvarix.CommonData;

public class StrategyAiPlayback extends Message {
    private long id = 0;
    private int symbol_id = 0;
    private String direction = "";
    private int fund_grid_num = 0;
    private String strategy_type = "";
    private double profit_rate = 0;
    private double playback_time = 0;
    private int coin = 0;
    private int token = 0;
    private String type = "";
    private double amount = 0;
    private double usdt_amount = 0;
    private String icon = "";
    private String link = "";
    private String link_type = "";
    /**
     * Start as null and are filled only by their setters; nothing here derives them.
     */
    private StrategyParm parm = null;
    private StrategyPlaybackStat stat = null;

    /**
     * Resolved by the update methods below or set directly through the setters, and once set the
     * update methods leave them in place.
     */
    private StrategyLibrary library = null;
    private StrategySymbol symbol = null;

    public StrategyLibrary getLibrary() {
        return library;
    }

    public void setLibrary(StrategyLibrary library) {
        this.library = library;
    }

    public void updateLibrary() {
        if (library != null) {
            return;
        }
        if (CommonData.strategyLibraryList == null || CommonData.strategyLibraryList.size() <= 0) {
            return;
        }
        for (int i = 0; i < CommonData.strategyLibraryList.size(); i++) {
            if (CommonData.strategyLibraryList.get(i).getType().equals(this.strategy_type)) {
                // For an infinite grid an entry must match direction as well as type, so a type
                // match with the other direction is skipped and the loop goes on. Example: with
                // entry A (type matches, direction "long") before entry B (type matches, direction
                // "short"), a "short" infinite playback takes B, while a non-infinite one takes A.
                if (isInfiniteGrid() && !CommonData.strategyLibraryList.get(i).getDirection().equals(this.direction)) {
                    continue;
                }
                // The library comes from copyCurrLibrary on the matched entry, and its direction
                // is then overwritten with this playback's own value.
                library = CommonData.strategyLibraryList.get(i).copyCurrLibrary();
                library.setDirection(this.direction);
                return;
            }
        }
    }

    public StrategySymbol getSymbol() {
        return symbol;
    }

    public void setSymbol(StrategySymbol symbol) {
        this.symbol = symbol;
    }

    /**
     * The first entry whose coin equals coin and whose standard coin equals token is kept as a
     * shared reference.
     */
    public void updateSymbol() {
        if (symbol != null) {
            return;
        }
        if (CommonData.strategySymbolsList == null || CommonData.strategySymbolsList.size() <= 0) {
            return;
        }
        // symbol_id is not compared, and the linear scan costs one pass over the list per call
        // until a match is kept.
        for (int i = 0; i < CommonData.strategySymbolsList.size(); i++) {
            if (CommonData.strategySymbolsList.get(i).getCoin() == coin &&
                CommonData.strategySymbolsList.get(i).getStd_coin() == token) {
                symbol = CommonData.strategySymbolsList.get(i);
                return;
            }
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getSymbol_id() {
        return symbol_id;
    }

    public void setSymbol_id(int symbol_id) {
        this.symbol_id = symbol_id;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    /**
     * Same rule as StrategyAIRank: only the exact string "short" is true.
     */
    public boolean isInvestCoin() {
        return "short".equals(direction);
    }

    public int getFund_grid_num() {
        return fund_grid_num;
    }

    public void setFund_grid_num(int fund_grid_num) {
        this.fund_grid_num = fund_grid_num;
    }

    public String getStrategy_type() {
        return strategy_type;
    }

    public void setStrategy_type(String strategy_type) {
        this.strategy_type = strategy_type;
    }

    public double getProfit_rate() {
        return profit_rate;
    }

    public void setProfit_rate(double profit_rate) {
        this.profit_rate = profit_rate;
    }

    public double getPlayback_time() {
        return playback_time;
    }

    public void setPlayback_time(double playback_time) {
        this.playback_time = playback_time;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getToken() {
        return token;
    }

    public void setToken(int token) {
        this.token = token;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Tests type, not strategy_type, and only the exact lowercase "infinite" counts; updateLibrary
     * uses this to decide whether direction must match.
     */
    public boolean isInfiniteGrid() {
        return "infinite".equals(type);
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getUsdt_amount() {
        return usdt_amount;
    }

    public void setUsdt_amount(double usdt_amount) {
        this.usdt_amount = usdt_amount;
    }

    public StrategyParm getParm() {
        return parm;
    }

    public void setParm(StrategyParm parm) {
        this.parm = parm;
    }

    public StrategyPlaybackStat getStat() {
        return stat;
    }

    public void setStat(StrategyPlaybackStat stat) {
        this.stat = stat;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLink_type() {
        return link_type;
    }

    public void setLink_type(String link_type) {
        this.link_type = link_type;
    }
}
