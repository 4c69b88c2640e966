/*
 * Holds alias_id and the kyc_finish flag, which start empty and false. The flag's accessors are
 * named isKycFinish and setKycFinish, while the field keeps its underscore.
 */
package com.solvarix.solvarix.bean;

/**
 * The logged-in user.
 */
public class User extends Message {
    private String alias_id = "";
    private boolean kyc_finish = false;

    public String getAlias_id() {
        return alias_id;
    }

    public void setAlias_id(String alias_id) {
        this.alias_id = alias_id;
    }

    public boolean isKycFinish() {
        return kyc_finish;
    }

    public void setKycFinish(boolean kyc_finish) {
        this.kyc_finish = kyc_finish;
    }
}
