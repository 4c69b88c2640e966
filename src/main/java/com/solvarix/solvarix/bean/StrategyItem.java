/*
 * Holds one trading strategy's settings, state and statistics as a mutable bean that extends
 * Message; its fields are filled through setters and read back through getters. Three methods turn
 * the raw data into display values: getNameCombination builds a title from the symbol pair and the
 * shared strategy library in CommonData, getStatusStr maps the numeric status code to a localized
 * string, and the Context/TextView overload of setStatus picks a text color from that same code.
 * Grid parameters, coin info and balances sit in separate objects reached through parm, coin_info,
 * coinBalance and std_coinBalance.
 */
package com.solvarix.solvarix.bean;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.solvarix.solvarix.CommonData;
import com.solvarix.solvarix.R;

import java.util.List;

/**
 * String fields start as empty strings and numeric fields at zero, so their getters return
 * non-null, zero-valued data until a setter runs. The object-typed fields and the grid list start
 * as null, so callers must check them before use.
 */
public class StrategyItem extends Message {
    private String id = "";
    private String name = "";
    /**
     * getNameCombination compares this value with each library entry's type to choose which title
     * goes into the combined name.
     */
    private String type = "";// grid
    /**
     * getStatusStr gives each of these six codes its own string resource, and setStatus(Context,
     * TextView) highlights only code 1.
     */
    private int status = 0; //  -3删除中 -2已终止 -1终止中 0初始化 1运行中 2暂停中
    /**
     * getNameCombination compares this value only against library entries that are infinite grids;
     * for other entries it plays no part in the title.
     */
    private String direction = "";// inf_bull
    private String symbol = "";
    private String currency = "";
    /**
     * inputSymbolIsJPY calls equalsIgnoreCase on this field, so it needs a non-null value; the
     * empty-string default meets that until a setter passes null.
     */
    private String input_symbol = "";
    private int input_coin = 0;
    private int input_token = 0;
    private double amount = 0.0;              //投入金额
    private int is_liquidate = 0;
    private double fund_rate = 0.0;           //投产比
    private double order_num = 0.0;           //订单成交数
    private int today_win_times = 0;         //今日网格获利
    private int win_times = 0;                //网格获利笔数
    private double last_order_direction = 0.0;
    private double strategy_profit = 0.0;     //策略总盈亏
    private double strategy_profit_rate = 0.0;      //策略总收益率
    private double profit = 0.0;        // 策略收益
    private double profit_rate = 0.0;        //策略收益率
    private double profit_rate_7 = 0.0;        //策略七日年化
    private double back_rate_7 = 0.0;               //最大回撤
    private double win_rate = 0.0;        //网格获利率
    private double float_profit = 0.0;            //浮动收益
    private double float_profit_rate = 0.0;       //浮动收益率
    private double token_fee = 0.0;
    private long created = 0L;                   //创建时间
    private long end_time = 0L;                   //结束时间
    private long run_time = 0L;                   //运行时长
    private double fee_rate = 0.0;                // 手续费率
    private double grid_amount_pix = 0.0;
    private double insufficient = 0.0;           //币数量不足,
    private double beyond_limit = 0.0;
    private String tips = "";                   // 提示语
    private String change_position_tips = "";        //变仓提示语
    /**
     * Null until a setter runs, like the other object-typed fields below.
     */
    private CoinInfo coin_info = null;
    private double buy_hang_num = 0.0;
    private double sell_hang_num = 0.0;
    private CoinBalance coinBalance = null;              //可用数量
    private CoinBalance std_coinBalance = null;         //标准计价货币可用数量
    /**
     * setGrid stores the given list reference and getGrid returns that same reference, so any
     * change made through either one shows up in this object.
     */
    private List<String> grid = null;
    private String link = "";
    private String link_type = "";
    private double risk_rate = 0.0;
    private double risk_span = 0.0;
    private int is_trailing = 0;
    /**
     * Holds the grid setup values (type, amount, price limits, share count) as a StrategyParm, and
     * stays null until setParm is called.
     */
    private StrategyParm parm = null;

    public double getRisk_rate() {
        return risk_rate;
    }

    public void setRisk_rate(double risk_rate) {
        this.risk_rate = risk_rate;
    }

    public double getRisk_span() {
        return risk_span;
    }

    public void setRisk_span(double risk_span) {
        this.risk_span = risk_span;
    }

    public int getIs_trailing() {
        return is_trailing;
    }

    public void setIs_trailing(int is_trailing) {
        this.is_trailing = is_trailing;
    }

    public StrategyParm getParm() {
        return parm;
    }

    public void setParm(StrategyParm parm) {
        this.parm = parm;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    /**
     * Builds a display title in the form "symbol/currency " followed by a library title, for
     * example "BTC/USDT " plus the title of the matching entry. The name field is never used here.
     * When the library is null or empty, or no entry matches, the result is only the pair with its
     * trailing space.
     */
    public String getNameCombination() {
        StringBuilder nameBuilder = new StringBuilder();
        nameBuilder.append(symbol).append("/").append(currency).append(" ");
        // Checking for null and for size zero first means an unloaded library gives the bare pair
        // instead of a failed loop.
        if (CommonData.strategyLibraryList != null && CommonData.strategyLibraryList.size() > 0) {
            for (int i = 0; i < CommonData.strategyLibraryList.size(); i++) {
                // Only entries whose type equals this strategy's type are candidates. Entries are
                // checked in list order, and the break statements below stop at the first
                // acceptable one.
                if (CommonData.strategyLibraryList.get(i).getType().equals(this.type)) {
                    // A matching entry that is not an infinite grid is accepted whatever its
                    // direction, so its title is appended even when the directions differ.
                    if (!CommonData.strategyLibraryList.get(i).isInfiniteGrid()) {
                        nameBuilder.append(CommonData.strategyLibraryList.get(i).getTitle());
                        break;
                    } else if (CommonData.strategyLibraryList.get(i).getDirection().equals(this.direction)) {
                        nameBuilder.append(CommonData.strategyLibraryList.get(i).getTitle());
                        break;
                    }
                }
            }
        }
        return nameBuilder.toString();
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * This overrides the Message accessor, so code that holds this object as a Message still reads
     * the strategy's status code.
     */
    @Override
    public int getStatus() {
        return status;
    }

    /**
     * The Context resolves the string resources, so the label follows the app's current locale.
     * Any status outside the six listed cases falls through to the default and returns an empty
     * string, not null.
     */
    public String getStatusStr(Context context) {
        String strStatus = "";
        switch (status) {
            case 0:
                strStatus = context.getString(R.string.strategy_status_initialization);
                break;
            case 1:
                strStatus = context.getString(R.string.strategy_status_running);
                break;
            case 2:
                strStatus = context.getString(R.string.strategy_status_pause);
                break;
            case -1:
                strStatus = context.getString(R.string.strategy_status_terminating);
                break;
            case -2:
                strStatus = context.getString(R.string.strategy_status_terminated);
                break;
            case -3:
                strStatus = context.getString(R.string.strategy_status_deleting);
                break;
            // Unknown codes leave strStatus at its empty initial value.
            default:
                break;
        }

        return strStatus;
    }

    /**
     * Despite its name, this overload does not change the status field. It only colors the
     * TextView: status 1 gets the text_link color, and every other code, including unknown ones,
     * gets the subtitle color.
     */
    public void setStatus(Context context, TextView textView) {
        if (status == 1) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.text_link));
        } else {
            textView.setTextColor(ContextCompat.getColor(context, R.color.text_funds_detail_subtitle));
        }
    }

    /**
     * Overrides the Message setter; it is the only method here that writes the status field, and
     * it accepts any int without checking its range.
     */
    @Override
    public void setStatus(int status) {
        this.status = status;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getInput_symbol() {
        return input_symbol;
    }

    /**
     * The comparison ignores case, so "jpy" and "Jpy" also return true. A null input_symbol would
     * throw instead of returning false.
     */
    public boolean inputSymbolIsJPY() {
        return input_symbol.equalsIgnoreCase("JPY");
    }

    public void setInput_symbol(String input_symbol) {
        this.input_symbol = input_symbol;
    }

    public int getInput_coin() {
        return input_coin;
    }

    public void setInput_coin(int input_coin) {
        this.input_coin = input_coin;
    }

    public int getInput_token() {
        return input_token;
    }

    public void setInput_token(int input_token) {
        this.input_token = input_token;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getIs_liquidate() {
        return is_liquidate;
    }

    public void setIs_liquidate(int is_liquidate) {
        this.is_liquidate = is_liquidate;
    }

    public double getFund_rate() {
        return fund_rate;
    }

    public void setFund_rate(double fund_rate) {
        this.fund_rate = fund_rate;
    }

    public double getOrder_num() {
        return order_num;
    }

    public void setOrder_num(double order_num) {
        this.order_num = order_num;
    }

    public int getToday_win_times() {
        return today_win_times;
    }

    public void setToday_win_times(int today_win_times) {
        this.today_win_times = today_win_times;
    }

    public int getWin_times() {
        return win_times;
    }

    public void setWin_times(int win_times) {
        this.win_times = win_times;
    }

    public double getLast_order_direction() {
        return last_order_direction;
    }

    public void setLast_order_direction(double last_order_direction) {
        this.last_order_direction = last_order_direction;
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

    public double getProfit_rate_7() {
        return profit_rate_7;
    }

    public void setProfit_rate_7(double profit_rate_7) {
        this.profit_rate_7 = profit_rate_7;
    }

    public double getBack_rate_7() {
        return back_rate_7;
    }

    public void setBack_rate_7(double back_rate_7) {
        this.back_rate_7 = back_rate_7;
    }

    public double getWin_rate() {
        return win_rate;
    }

    public void setWin_rate(double win_rate) {
        this.win_rate = win_rate;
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

    public double getToken_fee() {
        return token_fee;
    }

    public void setToken_fee(double token_fee) {
        this.token_fee = token_fee;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public long getRun_time() {
        return run_time;
    }

    public void setRun_time(long run_time) {
        this.run_time = run_time;
    }

    public double getFee_rate() {
        return fee_rate;
    }

    public void setFee_rate(double fee_rate) {
        this.fee_rate = fee_rate;
    }

    public double getGrid_amount_pix() {
        return grid_amount_pix;
    }

    public void setGrid_amount_pix(double grid_amount_pix) {
        this.grid_amount_pix = grid_amount_pix;
    }

    public double getInsufficient() {
        return insufficient;
    }

    public void setInsufficient(double insufficient) {
        this.insufficient = insufficient;
    }

    public double getBeyond_limit() {
        return beyond_limit;
    }

    public void setBeyond_limit(double beyond_limit) {
        this.beyond_limit = beyond_limit;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getChange_position_tips() {
        return change_position_tips;
    }

    public void setChange_position_tips(String change_position_tips) {
        this.change_position_tips = change_position_tips;
    }

    public CoinInfo getCoin_info() {
        return coin_info;
    }

    public void setCoin_info(CoinInfo coin_info) {
        this.coin_info = coin_info;
    }

    public double getBuy_hang_num() {
        return buy_hang_num;
    }

    public void setBuy_hang_num(double buy_hang_num) {
        this.buy_hang_num = buy_hang_num;
    }

    public double getSell_hang_num() {
        return sell_hang_num;
    }

    public void setSell_hang_num(double sell_hang_num) {
        this.sell_hang_num = sell_hang_num;
    }

    /**
     * The same CoinBalance instance that setCoinBalance stored is returned, or null if none was
     * set.
     */
    public CoinBalance getCoinBalance() {
        return coinBalance;
    }

    public void setCoinBalance(CoinBalance coinBalance) {
        this.coinBalance = coinBalance;
    }

    /**
     * Kept apart from coinBalance so the available amount in the standard pricing currency can be
     * read separately; it is also null until set.
     */
    public CoinBalance getStd_coinBalance() {
        return std_coinBalance;
    }

    public void setStd_coinBalance(CoinBalance std_coinBalance) {
        this.std_coinBalance = std_coinBalance;
    }

    public List<String> getGrid() {
        return grid;
    }

    public void setGrid(List<String> grid) {
        this.grid = grid;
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
