package com.solvarix.solvarix.bean;

/**
 * Base of the beans. Its field is not named status, so that a bean declaring its own status
 * (StrategyItem) still parses with Gson.
 */
public class Message {
    private int msg_status = 0;

    public int getStatus() {
        return msg_status;
    }

    public void setStatus(int status) {
        this.msg_status = status;
    }
}
