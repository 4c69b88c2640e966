/*
 * Carries the parameter set of a grid strategy as a mutable bean extending Message: the
 * advanced-mode flag, spacing type, per-order amount, profit and span ratios, first-order price,
 * price limits, grid share count and repeat-order setting; StrategyItem holds one in its parm
 * field.
 */
package com.solvarix.solvarix.bean;

public class StrategyParm extends Message {
    /**
     * Stored as an int; isAdvanced treats only the value 1 as advanced, so 0 or any other number
     * reads as false.
     */
    private int advanced = 0; // 是否高级参数
    /**
     * Unlike the other fields, this one defaults to "geometric" instead of empty, so a parameter
     * set that is never filled still reports geometric spacing.
     */
    private String grid_type = "geometric";// geometric 等比 arithmetic 等差
    private double grid_amount = 0.0;    // 单份下单金额固定
    private double grid_profit = 0.0;//单格保底利润比率
    private double grid_span = 0.0;
    private double begin_price = 0.0;// 首次下单价格固定
    private double lower_limit = 0.0;        // 网络最低价固定
    private double upper_limit = 0.0;
    /**
     * Held as a double even though it counts shares, so a caller that needs a whole count must
     * convert it.
     */
    private double grid_num = 0.0;//网格份数
    /**
     * Starts at 0, the unrestricted setting.
     */
    private int repeat_limit = 0; // 0 不限制 1 在网格范围内 限制重复下单查价

    public int getRepeat_limit() {
        return repeat_limit;
    }

    public void setRepeat_limit(int repeat_limit) {
        this.repeat_limit = repeat_limit;
    }

    public int getAdvanced() {
        return advanced;
    }

    public void setAdvanced(int advanced) {
        this.advanced = advanced;
    }

    /**
     * An exact comparison with 1, so an advanced value of 2 returns false.
     */
    public boolean isAdvanced() {
        return advanced == 1;
    }

    public String getGrid_type() {
        return grid_type;
    }

    public void setGrid_type(String grid_type) {
        this.grid_type = grid_type;
    }

    public double getGrid_amount() {
        return grid_amount;
    }

    public void setGrid_amount(double grid_amount) {
        this.grid_amount = grid_amount;
    }

    public double getGrid_profit() {
        return grid_profit;
    }

    public void setGrid_profit(double grid_profit) {
        this.grid_profit = grid_profit;
    }

    public double getGrid_span() {
        return grid_span;
    }

    public void setGrid_span(double grid_span) {
        this.grid_span = grid_span;
    }

    public double getBegin_price() {
        return begin_price;
    }

    public void setBegin_price(double begin_price) {
        this.begin_price = begin_price;
    }

    public double getLower_limit() {
        return lower_limit;
    }

    public void setLower_limit(double lower_limit) {
        this.lower_limit = lower_limit;
    }

    public double getUpper_limit() {
        return upper_limit;
    }

    public void setUpper_limit(double upper_limit) {
        this.upper_limit = upper_limit;
    }

    public double getGrid_num() {
        return grid_num;
    }

    public void setGrid_num(double grid_num) {
        this.grid_num = grid_num;
    }
}
