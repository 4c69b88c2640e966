package com.calsalor.util;

public class MD5 {

    /**
     * The 32-digit lowercase hex MD5 of the text.
     */
    public String getMD5ofStr(String str) {
        return CommonFunc.Encrypt(str, "MD5");
    }
}
