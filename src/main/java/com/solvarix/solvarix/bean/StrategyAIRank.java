/*
 * Holds one ranked strategy's statistics, identifiers and link data, and resolves on demand the
 * StrategyLibrary and StrategySymbol that describe it from the lists kept in CommonData.
 * updateLibrary matches strategy_type and builds a new library object, while updateSymbol matches
 * coin and token and keeps the list entry itself. Each update returns at once when its field is
 * already set, and does nothing while its shared list is null or empty. It must therefore run
 * after that list is filled, or getLibrary and getSymbol stay null; a search that finds nothing
 * leaves the field null and is repeated on the next call.
 */
package com.solvarix.solvarix.bean;

import com.solvarix.solvarix.CommonData;

public class StrategyAIRank extends Message {
    private int id = 0;
    private int symbol_id = 0;
    /**
     * Copied into the library built by updateLibrary and tested by isInvestCoin.
     */
    private String direction = "";
    private int fund_grid_num = 0;
    /**
     * Key for updateLibrary's search; it is a separate field from type, which no lookup in this
     * class reads.
     */
    private String strategy_type = "";
    /**
     * Stored as given, with no scaling or rounding here; even counts such as order_num and
     * win_times are doubles.
     */
    private double profit_rate = 0;
    private double strategy_profit = 0;
    private double strategy_profit_rate = 0;
    private double run_time = 0;
    private double order_num = 0;
    private double win_rate = 0;
    private double back_rate_7 = 0;
    private double risk_price = 0;
    private double profit = 0;
    private double profit_rate_in_stat = 0;
    private double float_profit = 0;
    private double float_profit_rate = 0;
    private double profit_rate_7 = 0;
    private double win_times = 0;
    private double avg_win_times = 0;
    private double fund_rate = 0;
    private double playback_time = 0;
    private String link = "";
    private String link_type = "";
    /**
     * coin and token are numeric ids compared in updateSymbol with each entry's getCoin and
     * getStd_coin.
     */
    private int coin = 0;
    private int token = 0;
    private String icon = "";
    private double amount = 0;
    private String type = "";
    private double usdt_amount = 0;

    /**
     * Not private, so other classes in this package can set these fields without the setters or
     * the update methods.
     */
    StrategyLibrary library = null;
    StrategySymbol symbol = null;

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
        // Returning here leaves library null, so a later call made after
        // CommonData.strategyLibraryList is loaded still performs the search.
        if (CommonData.strategyLibraryList == null || CommonData.strategyLibraryList.size() <= 0) {
            return;
        }
        // The first entry whose type equals strategy_type wins; direction is not compared, unlike
        // StrategyAiPlayback.updateLibrary for infinite grids.
        for (int i = 0; i < CommonData.strategyLibraryList.size(); i++) {
            if (CommonData.strategyLibraryList.get(i).getType().equals(this.strategy_type)) {
                // A new StrategyLibrary takes direction and type from this rank and liquidate,
                // title and description from the matched entry, so changing it later does not
                // touch the shared entry.
                library = new StrategyLibrary();
                library.setDirection(this.direction);
                library.setType(getStrategy_type());
                library.setLiquidate(CommonData.strategyLibraryList.get(i).getLiquidate());
                library.setTitle(CommonData.strategyLibraryList.get(i).getTitle());
                library.setDesc(CommonData.strategyLibraryList.get(i).getDesc());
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

    public void updateSymbol() {
        if (symbol != null) {
            return;
        }
        if (CommonData.strategySymbolsList == null || CommonData.strategySymbolsList.size() <= 0) {
            return;
        }
        // symbol_id takes no part in the match, so a rank whose symbol_id disagrees with its coin
        // and token still gets the entry for coin and token.
        for (int i = 0; i < CommonData.strategySymbolsList.size(); i++) {
            // The pair is coin against token, its standard (quote) coin.
            if (CommonData.strategySymbolsList.get(i).getCoin() == coin &&
                CommonData.strategySymbolsList.get(i).getStd_coin() == token) {
                // Keeps the shared entry itself, not a copy, so a change made through getSymbol is
                // seen by every holder of that entry.
                symbol = CommonData.strategySymbolsList.get(i);
                return;
            }
        }
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * Plain label stored as given; unlike StrategyAiPlayback, this class never compares it with
     * "infinite".
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public double getUsdt_amount() {
        return usdt_amount;
    }

    public void setUsdt_amount(double usdt_amount) {
        this.usdt_amount = usdt_amount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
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

    /**
     * True only for the exact lowercase string "short"; "SHORT", "long" or the default direction
     * give false.
     */
    public boolean isInvestCoin() {
        return "short".equals(direction);
    }

    public void setDirection(String direction) {
        this.direction = direction;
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

    public double getStrategy_profit() {
        return strategy_profit;
    }

    public void setStrategy_profit(double strategy_profit) {
        this.strategy_profit = strategy_profit;
    }

    public double getStrategy_profit_rate() {
        return strategy_profit_rate;
    }

    public void setStrategy_profit_rate(double strategy_profit_rate) {
        this.strategy_profit_rate = strategy_profit_rate;
    }

    public double getRun_time() {
        return run_time;
    }

    public void setRun_time(double run_time) {
        this.run_time = run_time;
    }

    public double getOrder_num() {
        return order_num;
    }

    public void setOrder_num(double order_num) {
        this.order_num = order_num;
    }

    public double getWin_rate() {
        return win_rate;
    }

    public void setWin_rate(double win_rate) {
        this.win_rate = win_rate;
    }

    public double getBack_rate_7() {
        return back_rate_7;
    }

    public void setBack_rate_7(double back_rate_7) {
        this.back_rate_7 = back_rate_7;
    }

    public double getRisk_price() {
        return risk_price;
    }

    public void setRisk_price(double risk_price) {
        this.risk_price = risk_price;
    }

    public double getProfit() {
        return profit;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }

    public double getProfit_rate_in_stat() {
        return profit_rate_in_stat;
    }

    public void setProfit_rate_in_stat(double profit_rate_in_stat) {
        this.profit_rate_in_stat = profit_rate_in_stat;
    }

    public double getFloat_profit() {
        return float_profit;
    }

    public void setFloat_profit(double float_profit) {
        this.float_profit = float_profit;
    }

    public double getFloat_profit_rate() {
        return float_profit_rate;
    }

    public void setFloat_profit_rate(double float_profit_rate) {
        this.float_profit_rate = float_profit_rate;
    }

    public double getProfit_rate_7() {
        return profit_rate_7;
    }

    public void setProfit_rate_7(double profit_rate_7) {
        this.profit_rate_7 = profit_rate_7;
    }

    public double getWin_times() {
        return win_times;
    }

    public void setWin_times(double win_times) {
        this.win_times = win_times;
    }

    public double getAvg_win_times() {
        return avg_win_times;
    }

    public void setAvg_win_times(double avg_win_times) {
        this.avg_win_times = avg_win_times;
    }

    public double getFund_rate() {
        return fund_rate;
    }

    public void setFund_rate(double fund_rate) {
        this.fund_rate = fund_rate;
    }

    public double getPlayback_time() {
        return playback_time;
    }

    public void setPlayback_time(double playback_time) {
        this.playback_time = playback_time;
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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
