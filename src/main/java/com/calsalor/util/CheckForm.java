/*
 * Static validators for form strings, each returning a boolean. Every method first rejects null,
 * "" and any casing of "null", and only then applies a length limit or a regular expression. The
 * methods are independent of one another and keep no state.
 */
package com.calsalor.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CheckForm {

	public static boolean isExistStringJson(String str) {
		// "[]" and "{}" also count as absent, so an empty JSON array or object string returns
		// false, as does "NULL", since the null text is compared ignoring case.
		return str == null || "".equals(str) || "null".equalsIgnoreCase(str) || "[]".equals(str) || "{}".equals(str) ? false : true;

	}
	public static boolean isExistString(String str) {
		return str == null || "".equals(str)  || "null".equalsIgnoreCase(str) ? false : true;

	}

	public static boolean isMaxLength(String str,int maxLength) {
		// Empty or absent input is false even though its length would fit: "abc" with maxLength 3
		// gives true, and "" gives false.
		return str == null || "".equals(str)  || "null".equalsIgnoreCase(str) ? false : str.length() <= maxLength ;
	}

	/**
	 * Both bounds are inclusive: with minLength 2 and maxLength 4, "ab" and "abcd" pass, while "a"
	 * and "abcde" fail.
	 */
	public static boolean isExistStringLength(String str,int minLength,int maxLength) {
		boolean ret = str == null || "".equals(str)  || "null".equalsIgnoreCase(str) ? false : true;
		if(ret){
			if(str.length() > maxLength){
				ret = false;
			}
			if(str.length() < minLength){
				ret = false;
			}
		}
		return ret;
	}

	public static boolean isCheckEMail(String str) {
		boolean ret = str == null || "".equals(str)  || "null".equalsIgnoreCase(str) ? false : true;
		if(ret){
			//验证.
			Pattern p1 = Pattern.compile("\\.+");
			Matcher m1 = p1.matcher(str);
			if(!m1.find()){
				ret = false;
			}
			//验证@.
			Pattern p2 = Pattern.compile("\\@+");
			Matcher m2 = p2.matcher(str);
			if(!m2.find()){
				ret = false;
			}
		}
		return ret;
	}
	public static boolean isCheckTelphone(String str) {
		boolean ret = str == null || "".equals(str)  || "null".equalsIgnoreCase(str) ? false : true;
		if(ret){
			// matches() needs the whole string made of digits and '-', so "010-1234" returns true
			// and "abc" returns false.
			Pattern p1 = Pattern.compile("[0-9-]{1,}");
			Matcher m1 = p1.matcher(str);
			if(!m1.matches()){
				ret = false;
			}
		}
		return ret;
	}

	public static boolean isCheckTelNum(String str){
		boolean ret = str == null || "".equals(str)  || "null".equalsIgnoreCase(str) ? false : true;
		if(ret){
			// An optional single '+' or '-', then one or more digits, then an optional '.' and
			// digits, all matched against the whole string: "+12.5" and "-3." match, ".5" and
			// "1.2.3" do not.
			Pattern pf = Pattern.compile( "^(-{0,1}|\\+{0,1})[0-9]+(\\.{0,1}[0-9]*)$");
			Matcher mf = pf.matcher(str);
			if(!mf.matches()){
				ret = false;
			}
		}
		return ret;
	}
	
	//数字
	public static boolean isCheckTelNumber(String value){
		boolean ret = value == null || "".equals(value)  || "null".equalsIgnoreCase(value) ? false : true;
		if(ret){
			// The same number form without a sign. The match result is printed to standard output
			// on every call, and a message is printed on failure.
			Pattern pf = Pattern.compile( "^[0-9]+(\\.{0,1}[0-9]*)$");
			Matcher mf = pf.matcher(value);
			System.out.println("m.matches()=" + mf.matches());
			if(!mf.matches()){
				System.out.println("请输入有效的数字，只接受数字 0-9，不能包含其它字符。");
				ret = false;
			}
		}
		return ret;
	}
	
	//大于等于0的正整数
	public static boolean isCheckNumber(String value){
		boolean ret = value == null || "".equals(value)  || "null".equalsIgnoreCase(value) ? false : true;
		if(ret){
			// The pattern alone would accept an empty string, but empty input is already rejected
			// above. "007" passes, while "-1" and "1.0" fail.
			Pattern pf = Pattern.compile("^([0-9]*)$");
			Matcher mf = pf.matcher(value);
			if(!mf.matches()){
				ret = false;
			}
		}
		return ret;
	}
	//手机号码验证
	public static boolean isValidateMobile(String mobile){
		boolean ret = mobile == null || "".equals(mobile)  || "null".equalsIgnoreCase(mobile) ? false : true;
		if(ret){

			// Eleven digits starting 13, 15 or 18.
			Pattern pf = Pattern.compile("^(((13[0-9]{1})|(15[0-9]{1})|18[0-9]{1})\\d{8})$");
			Matcher mf = pf.matcher(mobile);
			if(!mf.matches()){
				ret = false;
			}
		}
		return ret;
	}
	//邮箱验证
	public static boolean isValidateEmail(String email){
		boolean ret = email == null || "".equals(email)  || "null".equalsIgnoreCase(email) ? false : true;
		if(ret){

			Pattern pf = Pattern.compile("^([a-zA-Z0-9_-])+@([a-zA-Z0-9_-])+(\\.[a-zA-Z0-9_-]+)+");
			Matcher mf = pf.matcher(email);
			if(!mf.matches()){
				ret = false;
			}
		}
		return ret;
	}

}
