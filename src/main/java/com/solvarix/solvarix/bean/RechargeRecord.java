/*
 * Models one deposit or withdrawal record and turns its integer codes into localized status text.
 * getStatusStr branches on service_type and currency_type, while getTypeStr branches on type,
 * currency, reason and state, so the two methods read different fields and can give one state
 * different labels. Every field starts at zero or an empty string, so an unset record is neither a
 * deposit nor legal currency, and getStatusStr reports it as in process.
 */
package com.solvarix.solvarix.bean;

import android.content.Context;

import com.calsalor.util.DateProcess;
import com.solvarix.solvarix.R;
import com.solvarix.solvarix.SpService;

public class RechargeRecord extends Message {
    private String id = "";
    /**
     * Read only by getTypeStr, where 0 selects the deposit labels and any other value the
     * withdrawal labels; it is independent of service_type.
     */
    private int type = 0;
    private long time = 0;
    private String currency = "";
    private String bank_info = "";
    private String bank_account_first_name = "";
    private String bank_account_last_name = "";
    private String bank_account = "";
    private String order_id = "";
    private String address = "";
    private double amount = 0;
    private double fee = 0;
    /**
     * Mapped to a label by two separate tables, one in getStatusStr and one in getTypeStr, and the
     * two do not agree on every value.
     */
    private int state = 0;
    /**
     * Only the value 8 changes any output, adding the fee_rate text in getTypeStr.
     */
    private int reason = 0;
    private int currency_type = 0; //1-虚拟 2-法币
    private int service_type = 0; //1-入金 2-出金
    private String tx_id = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatusStr(Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        // A legal-currency deposit is reported as success whatever its state; any other deposit is
        // a success only at state 1.
        if (isDeposit()) {
            if (isLegalCurrency()) {
                stringBuilder.append(context.getString(R.string.status_success));
            } else {
                switch (state) {
                    case 1:
                        stringBuilder.append(context.getString(R.string.status_success));
                        break;

                    default:
                        stringBuilder.append(context.getString(R.string.status_inprocess));
                        break;
                }
            }
        } else {
            // For withdrawals, legal currency maps states 2 and 9 to refused and 6 to success, and
            // other currencies map 1 to success and 10 to refused. Every other state, including 0,
            // is in process, so state 1 reads as in process for currency_type 2 but as success for
            // currency_type 1.
            if (isLegalCurrency()) {
                switch (state) {
                    case 2:
                    case 9:
                        stringBuilder.append(context.getString(R.string.status_refuse));
                        break;

                    case 6:
                        stringBuilder.append(context.getString(R.string.status_success));
                        break;

                    default:
                        stringBuilder.append(context.getString(R.string.status_inprocess));
                        break;
                }
            } else {
                switch (state) {
                    case 1:
                        stringBuilder.append(context.getString(R.string.status_success));
                        break;

                    case 10:
                        stringBuilder.append(context.getString(R.string.status_refuse));
                        break;

                    default:
                        stringBuilder.append(context.getString(R.string.status_inprocess));
                        break;
                }
            }
        }
        return stringBuilder.toString();
    }

    public String getTypeStr(Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        // A JPY deposit returns right here with its label and success, so the reason and state
        // steps below never run for it, and the JPY state table below serves only withdrawals.
        if (type == 0) {
            if (SpService.TYPE_CURRENCY_JPY.equals(currency)) {
                stringBuilder.append(context.getString(R.string.type_deposit_jpy));
                stringBuilder.append(context.getString(R.string.status_success));
                return stringBuilder.toString();
            }
            stringBuilder.append(context.getString(R.string.type_deposit_coin));
        } else {
            if (SpService.TYPE_CURRENCY_JPY.equals(currency)) {
                stringBuilder.append(context.getString(R.string.type_withdraw_jpy));
            } else {
                stringBuilder.append(context.getString(R.string.type_withdraw_coin));
            }
        }
        if (reason == 8) {
            stringBuilder.append(context.getString(R.string.fee_rate));
        }
        // The JPY test uses currency, not currency_type. Example: a non-JPY record with type 1,
        // reason 8 and state 2 yields the withdraw_coin text, then fee_rate, then submittal.
        if (SpService.TYPE_CURRENCY_JPY.equals(currency)) {
            switch (state) {
                case 1:
                    stringBuilder.append(context.getString(R.string.status_inprocess));
                    break;

                case 2:
                    stringBuilder.append(context.getString(R.string.status_refuse));
                    break;

                case 3:
                    stringBuilder.append(context.getString(R.string.status_inprocess));
                    break;

                case 6:
                    stringBuilder.append(context.getString(R.string.status_success));
                    break;

                default:
                    stringBuilder.append(context.getString(R.string.status_inprocess));
                    break;
            }
        } else {
            switch (state) {
                case 1:
                    stringBuilder.append(context.getString(R.string.status_success));
                    break;

                case 2:
                    stringBuilder.append(context.getString(R.string.status_submittal));
                    break;

                case 3:
                    stringBuilder.append(context.getString(R.string.status_refuse));
                    break;

                default:
                    stringBuilder.append(context.getString(R.string.status_inprocess));
                    break;
            }
        }
        return stringBuilder.toString();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Multiplies by 1000 in long arithmetic before formatting, so a stored time of 1,700,000,000
     * reaches DateProcess as 1,700,000,000,000.
     */
    public String getTimeStr() {
        return DateProcess.formatDateYMMDDHHmmssStandard(time * 1000);
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getBank_info() {
        return bank_info;
    }

    public void setBank_info(String bank_info) {
        this.bank_info = bank_info;
    }

    public String getBank_account_first_name() {
        return bank_account_first_name;
    }

    public void setBank_account_first_name(String bank_account_first_name) {
        this.bank_account_first_name = bank_account_first_name;
    }

    public String getBank_account_last_name() {
        return bank_account_last_name;
    }

    public void setBank_account_last_name(String bank_account_last_name) {
        this.bank_account_last_name = bank_account_last_name;
    }

    public String getBank_account() {
        return bank_account;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }

    /**
     * The accessor pair is named Orderid but reads and writes order_id.
     */
    public String getOrderid() {
        return order_id;
    }

    public void setOrderid(String order_id) {
        this.order_id = order_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getReason() {
        return reason;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }

    public int getCurrency_type() {
        return currency_type;
    }

    public void setCurrency_type(int currency_type) {
        this.currency_type = currency_type;
    }

    /**
     * Any currency_type other than 2, including the default 0, counts as not legal currency in
     * getStatusStr.
     */
    public boolean isLegalCurrency() {
        return currency_type == 2;
    }

    public int getService_type() {
        return service_type;
    }

    public void setService_type(int service_type) {
        this.service_type = service_type;
    }

    /**
     * Any service_type other than 1, including the default 0, sends getStatusStr down its
     * withdrawal branch.
     */
    public boolean isDeposit() {
        return service_type == 1;
    }

    public String getTx_id() {
        return tx_id;
    }

    public void setTx_id(String tx_id) {
        this.tx_id = tx_id;
    }
}
