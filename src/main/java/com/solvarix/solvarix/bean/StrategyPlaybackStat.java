/*
 * Holds the summary numbers of a strategy playback as a mutable bean extending Message: total and
 * realized profit with their rates, floating profit, run time, order and win counts, drawdown,
 * risk price and fund rate. Three getters, those for strategy_profit_rate, float_profit and
 * profit_rate_7, replace a stored NaN with 0.0, so those three never return NaN. All other getters
 * return the stored value unchanged.
 */
package com.solvarix.solvarix.bean;

public class StrategyPlaybackStat extends Message {
    private double strategy_profit = 0.0;          //总收益
    private double strategy_profit_rate = 0.0;    //总收益率
    private long run_time = 0L;                      //状态持续时长
    private double order_num = 0.0;                 //订单成交数
    private double win_rate = 0.0;                 //胜率
    private double back_rate_7 = 0.0;               //最大回撤
    private double risk_price = 0.0;               // 风控价格
    private double profit = 0.0;           // 策略收益
    private double profit_rate = 0.0;             // 策略收益率
    private double float_profit = 0.0;        //浮动收益
    private double float_profit_rate = 0.0;    //浮动收益率
    private double profit_rate_7 = 0.0;
    /**
     * Stored as a long here, whereas StrategyItem keeps its win_times as an int.
     */
    private long win_times = 0L;             //网格获利笔数
    private double avg_win_times = 0.0;             //平均网格获利
    private double fund_rate = 0.0;               //投产比

    public double getStrategy_profit() {
        return strategy_profit;
    }

    public void setStrategy_profit(double strategy_profit) {
        this.strategy_profit = strategy_profit;
    }

    public double getStrategy_profit_rate() {
        // A NaN stored here, such as the result of 0.0/0.0, is reported as 0.0. Positive or
        // negative infinity is not NaN, so it passes through unchanged.
        if (Double.isNaN(strategy_profit_rate)) {
            return 0.0;
        }
        return strategy_profit_rate;
    }

    public void setStrategy_profit_rate(double strategy_profit_rate) {
        this.strategy_profit_rate = strategy_profit_rate;
    }

    public long getRun_time() {
        return run_time;
    }

    public void setRun_time(long run_time) {
        this.run_time = run_time;
    }

    public double getOrder_num() {
        return order_num;
    }

    public void setOrder_num(double order_num) {
        this.order_num = order_num;
    }

    /**
     * Returned exactly as stored, with no NaN guard, so a NaN win rate reaches the caller.
     */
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

    public double getProfit_rate() {
        return profit_rate;
    }

    public void setProfit_rate(double profit_rate) {
        this.profit_rate = profit_rate;
    }

    public double getFloat_profit() {
        // The same NaN-to-zero rule as the total profit rate: a stored NaN comes back as 0.0,
        // while any real number, including a negative loss, is returned as is.
        return Double.isNaN(float_profit) ? 0.0 : float_profit;
    }

    public void setFloat_profit(double float_profit) {
        this.float_profit = float_profit;
    }

    public double getFloat_profit_rate() {
        // Unlike float_profit, this rate has no NaN guard and is returned exactly as stored.
        return float_profit_rate;
    }

    public void setFloat_profit_rate(double float_profit_rate) {
        this.float_profit_rate = float_profit_rate;
    }

    public double getProfit_rate_7() {
        // A NaN seven-day rate reads as 0.0, so callers cannot tell "no value" apart from a real
        // zero rate.
        return Double.isNaN(profit_rate_7) ? 0.0 : profit_rate_7;
    }

    public void setProfit_rate_7(double profit_rate_7) {
        this.profit_rate_7 = profit_rate_7;
    }

    public long getWin_times() {
        return win_times;
    }

    public void setWin_times(long win_times) {
        this.win_times = win_times;
    }

    public double getAvg_win_times() {
        return avg_win_times;
    }

    public void setAvg_win_times(double avg_win_times) {
        this.avg_win_times = avg_win_times;
    }

    /**
     * Returned without any NaN check, like the other unguarded getters.
     */
    public double getFund_rate() {
        return fund_rate;
    }

    public void setFund_rate(double fund_rate) {
        this.fund_rate = fund_rate;
    }
}
