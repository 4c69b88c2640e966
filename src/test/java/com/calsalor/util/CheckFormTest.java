/*
 * Unit tests for CheckForm's input checks. Every check rejects null, the empty string and the text
 * null in either case. Length bounds are inclusive at both ends, and the phone, number, mobile and
 * mail patterns are pinned by samples that sit just inside or just outside their rules.
 */
package com.calsalor.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CheckFormTest {

    @Test
    public void absentValuesFailEveryCheck() {
        // The texts null and NULL are refused just like a real null or an empty string.
        for (String absent : new String[]{null, "", "null", "NULL"}) {
            assertFalse(CheckForm.isExistString(absent));
            assertFalse(CheckForm.isExistStringJson(absent));
            assertFalse(CheckForm.isMaxLength(absent, 10));
            assertFalse(CheckForm.isExistStringLength(absent, 0, 10));
            assertFalse(CheckForm.isCheckEMail(absent));
            assertFalse(CheckForm.isCheckTelphone(absent));
            assertFalse(CheckForm.isCheckTelNum(absent));
            assertFalse(CheckForm.isCheckTelNumber(absent));
            assertFalse(CheckForm.isCheckNumber(absent));
            assertFalse(CheckForm.isValidateMobile(absent));
            assertFalse(CheckForm.isValidateEmail(absent));
        }
        assertTrue(CheckForm.isExistString("a"));
        // An empty JSON array or object is rejected only by exact text, so "[ ]" with a space
        // passes.
        assertFalse(CheckForm.isExistStringJson("[]"));
        assertFalse(CheckForm.isExistStringJson("{}"));
        assertTrue(CheckForm.isExistStringJson("[ ]"));
    }

    @Test
    public void lengthBoundsAreInclusive() {
        // A limit of 4 accepts length 4, and a range of 2 to 4 accepts both 2 and 4 but refuses 1
        // and 5.
        assertTrue(CheckForm.isMaxLength("abcd", 4));
        assertFalse(CheckForm.isMaxLength("abcde", 4));
        assertTrue(CheckForm.isExistStringLength("ab", 2, 4));
        assertTrue(CheckForm.isExistStringLength("abcd", 2, 4));
        assertFalse(CheckForm.isExistStringLength("a", 2, 4));
        assertFalse(CheckForm.isExistStringLength("abcde", 2, 4));
    }

    @Test
    public void telephoneTakesDigitsAndDashesOnly() {
        assertTrue(CheckForm.isCheckTelphone("03-1234-5678"));
        assertTrue(CheckForm.isCheckTelphone("0312345678"));
        assertFalse(CheckForm.isCheckTelphone("abc"));
        assertFalse(CheckForm.isCheckTelphone("03 1234"));
    }

    @Test
    public void numbersMobilesAndMails() {
        // isCheckTelNum allows a sign and a trailing point but needs a digit before any point and
        // refuses exponent form. isCheckTelNumber refuses a sign, and isCheckNumber takes digits
        // only, leading zeros included.
        assertTrue(CheckForm.isCheckTelNum("-12"));
        assertTrue(CheckForm.isCheckTelNum("+3.5"));
        assertTrue(CheckForm.isCheckTelNum("7."));
        assertFalse(CheckForm.isCheckTelNum(".5"));
        assertFalse(CheckForm.isCheckTelNum("1e3"));
        assertTrue(CheckForm.isCheckTelNumber("12.5"));
        assertFalse(CheckForm.isCheckTelNumber("-12"));
        assertTrue(CheckForm.isCheckNumber("0042"));
        assertFalse(CheckForm.isCheckNumber("4.2"));

        // Only 11 digits starting with 13 pass; 14 digits, 10 digits or a 12 prefix fail.
        assertTrue(CheckForm.isValidateMobile("13812345678"));
        assertFalse(CheckForm.isValidateMobile("13113812345678"));
        assertFalse(CheckForm.isValidateMobile("12812345678"));
        assertFalse(CheckForm.isValidateMobile("1381234567"));

        // isCheckEMail needs an at sign and a dot after it. isValidateEmail allows underscores,
        // digits and several domain labels but refuses a space or a domain without a dot.
        assertTrue(CheckForm.isCheckEMail("a@b.c"));
        assertFalse(CheckForm.isCheckEMail("a@bc"));
        assertFalse(CheckForm.isCheckEMail("a.b.c"));
        assertTrue(CheckForm.isValidateEmail("taro_1@mail.example.jp"));
        assertFalse(CheckForm.isValidateEmail("taro@mail"));
        assertFalse(CheckForm.isValidateEmail("ta ro@mail.jp"));
    }
}
