/*
 * Keeps app settings and cached account values in one private SharedPreferences file, with a
 * static getter and setter for each value. Many keys are a fixed prefix joined to a discriminator,
 * such as the app version, a coin type code, a user id, the stored login name or the alias id of
 * the logged-in user, which keeps each value separate per version, coin or account. The balance
 * and fee-rate accessors read the shared login state in CommonData and only touch storage for a
 * logged-in user whose KYC is finished; otherwise they return "0" or skip the write. Every write
 * uses commit, so it is synchronous and complete when the method returns.
 */
package com.solvarix.solvarix;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.calsalor.util.PhoneInfo;
import com.solvarix.solvarix.bean.Launch;

public class SpService {
	/**
	 * Every accessor here opens this one file, so renaming it would leave all earlier values
	 * behind under the old name.
	 */
	private static final String SERVICE_SPNAME_SOLVARIX = "service_sp_name_hendipifa";
	
	private static final String SP_LOGIN_NAME = "sp_login_name";
	private static final String SP_LOGIN_PWD = "sp_login_pwd";
	private static final String SP_SP_SALT = "sp_sp_salt";
    private static final String SP_U_PUB = "sp_u_pub";
    private static final String SP_USER_ID = "sp_user_id"; 
    private static final String SP_UP_SALT = "sp_up_salt";
    
    /**
     * Prefixes ending in an underscore are completed at call time by appending a coin code and/or
     * an id with no separator between them; for example, a balance for coin "1" and alias id "A7"
     * is stored under sp_balance_1A7.
     */
    private static final String SP_BALANCE = "sp_balance_";
    private static final String SP_BALANCE_LOCKED = "sp_balance_locked_";
    private static final String SP_LAST_PRICE = "sp_lastprice_";
    
    private static final String SP_FEERATE = "sp_feerate_";
    private static final String SP_FEERATE_UNIT = "sp_feerate_unit_";
    private static final String SP_ALIAS_ID = "sp_alias_id_";
    private static final String SP_DECLARATION_STATUS = "sp_declaration_status_";
   
    
    private static final String SP_COIN_ADDRESS = "sp_coin_address_";
    private static final String SP_COIN_ADDRESS_COPY_TIPS_SHOW_TIME = "sp_coin_address_copytips_show_time_";
    private static final String SP_COIN_ADDRESS_COPY_TIPS_SHOW_COUNT = "sp_coin_address_copytips_show_count_";
    
    private static final String SP_KYC_STATUS = "sp_kyc_status_";
    private static final String SP_FUND_SOURCE_JSON = "sp_fundsource_json_";
    private static final String SP_PRIVACY_AGREE_STATUS =  "sp_privacy_agree_status2_";
    
    private static final String SP_GESTURE_STATUS =  "sp_gesture_status_";
    private static final String SP_TOUCHFACE_STATUS =  "sp_touchface_status_";
    
    private static final String SP_LAUNCH_DATA = "SP_LAUNCH_DATA";
    private static final String SP_LAUNCH_INFO = "SP_LAUNCH_INFO";
   
    /**
     * Type codes passed as the coin argument of the per-coin keys and mapped to display names by
     * getProductNameByType; they are compared as strings, so "01" does not match BTC.
     */
    public static final String TYPE_CURRENCY_BTC = "1";
    public static final String TYPE_CURRENCY_ETH = "2";
    public static final String TYPE_CURRENCY_BCH = "3";
    public static final String TYPE_CURRENCY_DASH = "4";
    public static final String TYPE_CURRENCY_JPY = "1001";
    
    /**
     * Agreement is keyed by the version string from PhoneInfo, so after a version change the
     * lookup hits a new key and returns false until setUserAgreePrivacy runs again for that
     * version.
     */
    public static Boolean isUserAgreePrivacy(Context context){
    	SharedPreferences spSharedPreferences = context.getSharedPreferences(SERVICE_SPNAME_SOLVARIX, Context.MODE_PRIVATE);
    	String version = PhoneInfo.getApkVersion(context);
		return spSharedPreferences.getBoolean(SP_PRIVACY_AGREE_STATUS + version, false);
    }
    
    public static void setUserAgreePrivacy(Context context){
    	SharedPreferences spSharedPreferences = context.getSharedPreferences(SERVICE_SPNAME_SOLVARIX, Context.MODE_PRIVATE);
    	String version = PhoneInfo.getApkVersion(context);
		spSharedPreferences.edit().putBoolean(SP_PRIVACY_AGREE_STATUS + version,true).commit();
    }
    
    /**
     * Returns an empty string when no salt has been saved, so callers cannot tell a missing salt
     * from a saved empty one; getUpSalt behaves the same way.
     */
    public static String getSpSalt(Context context){
    	SharedPreferences spSharedPreferences = context.getSharedPreferences(SERVICE_SPNAME_SOLVARIX, Context.MODE_PRIVATE);
		return spSharedPreferences.getString(SP_SP_SALT, "");
    }
    
    public static void saveSpSalt(Context context, String userSalt){
    	SharedPreferences spSharedPreferences = context.getSharedPreferences(SERVICE_SPNAME_SOLVARIX, Context.MODE_PRIVATE);
    	spSharedPreferences.edit().putString(SP_SP_SALT, userSalt).commit();
    }
    
    public static String getUpSalt(Context context){
    	SharedPreferences spSharedPreferences = context.getSharedPreferences(SERVICE_SPNAME_SOLVARIX, Context.MODE_PRIVATE);
		return spSharedPreferences.getString(SP_UP_SALT, "");
    }
    
    public static void saveUpSalt(Context context, String userSalt){
    	SharedPreferences spSharedPreferences = context.getSharedPreferences(SERVICE_SPNAME_SOLVARIX, Context.MODE_PRIVATE);
    	spSharedPreferences.edit().putString(SP_UP_SALT, userSalt).commit();
    }
    
    public static String getUserID(Context context){
    	SharedPreferences spSharedPreferences = context.getSharedPreferences(SERVICE_SPNAME_SOLVARIX, Context.MODE_PRIVATE);
		return spSharedPreferences.getString(SP_USER_ID, "");
    }
    
    public static void saveUserID(Context context, String userId){
    	SharedPreferences spSharedPreferences = context.getSharedPreferences(SERVICE_SPNAME_SOLVARIX, Context.MODE_PRIVATE);
    	spSharedPreferences.edit().putString(SP_USER_ID, userId).commit();
    }
    
    /**
     * An empty value is ignored and the stored key survives. A null argument throws
     * NullPointerException at isEmpty before preferences are opened.
     */
    public static void saveUPub(Context context, String UPub){
    	if(UPub.isEmpty()){
    		return;
    	}
    	SharedPreferences spSharedPreferences = context.getSharedPreferences(SERVICE_SPNAME_SOLVARIX, Context.MODE_PRIVATE);
    	spSharedPreferences.edit().putString(SP_U_PUB, UPub).commit();
    }
    
    /**
     * Because saveUPub ignores empty input, this is the only way to drop the stored value.
     */
    public static void clearUPub(Context context){
    	SharedPreferences spSharedPreferences = context.getSharedPreferences(SERVICE_SPNAME_SOLVARIX, Context.MODE_PRIVATE);
    	spSharedPreferences.edit().remove(SP_U_PUB).commit();
    }
    
    public static String getLoginName(Context context){
    	SharedPreferences spSharedPreferences = context.getSharedPreferences(SERVICE_SPNAME_SOLVARIX, Context.MODE_PRIVATE);
		return spSharedPreferences.getString(SP_LOGIN_NAME, "");
    }
    
    /**
     * The gesture and touch/face lock flags use this name as their key suffix, so changing it also
     * changes which lock flags are read and written.
     */
    public static void saveLoginName(Context context,String loginName){
    	SharedPreferences spSharedPreferences = context.getSharedPreferences(SERVICE_SPNAME_SOLVARIX, Context.MODE_PRIVATE);
    	spSharedPreferences.edit().putString(SP_LOGIN_NAME,loginName).commit();
    }
    
    public static String getLoginPassword(Context context) {
    	SharedPreferences spSharedPreferences = context.getSharedPreferences(SERVICE_SPNAME_SOLVARIX, Context.MODE_PRIVATE);
		return spSharedPreferences.getString(SP_LOGIN_PWD, "");
	}
    
    public static void saveLoginPassword(Context context,String loginPwd){
    	SharedPreferences spSharedPreferences = context.getSharedPreferences(SERVICE_SPNAME_SOLVARIX, Context.MODE_PRIVATE);
    	spSharedPreferences.edit().putString(SP_LOGIN_PWD, loginPwd).commit();
    }
    
    /**
     * Returns "0" both when the user is logged out or KYC is unfinished and when nothing is cached
     * for this coin and alias id, so the two cases look the same to callers.
     */
    public static String getBalance(Context context,String coin) {
    	if(CommonData.isLogin && CommonData.user!=null && CommonData.user.isKycFinish()) {
	    	SharedPreferences spSharedPreferences = context.getSharedPreferences(SERVICE_SPNAME_SOLVARIX, Context.MODE_PRIVATE);
			return spSharedPreferences.getString(SP_BALANCE+coin+CommonData.user.getAlias_id(), "0");
    	}else {
    		return "0";
    	}
	}
    
    /**
     * Writes made while logged out or before KYC finishes are dropped silently rather than kept
     * for later.
     */
    public static void saveBalance(Context context,String coin,String value){
    	if(CommonData.isLogin && CommonData.user!=null && CommonData.user.isKycFinish()) {
    		SharedPreferences spSharedPreferences = context.getSharedPreferences(SERVICE_SPNAME_SOLVARIX, Context.MODE_PRIVATE);
    		spSharedPreferences.edit().putString(SP_BALANCE+coin+CommonData.user.getAlias_id(), value).commit();
    	}
    }
    
    /**
     * Follows the same login and KYC gate and "0" fallback as getBalance, under its own prefix.
     */
    public static String getBalanceLocked(Context context,String coin) {
    	if(CommonData.isLogin && CommonData.user!=null && CommonData.user.isKycFinish()) {
	    	SharedPreferences spSharedPreferences = context.getSharedPreferences(SERVICE_SPNAME_SOLVARIX, Context.MODE_PRIVATE);
			return spSharedPreferences.getString(SP_BALANCE_LOCKED+coin+CommonData.user.getAlias_id(), "0");
    	}else {
    		return "0";
    	}
	}
    
    public static void saveBalanceLocked(Context context,String coin,String value){
    	if(CommonData.isLogin && CommonData.user!=null && CommonData.user.isKycFinish()) {
    		SharedPreferences spSharedPreferences = context.getSharedPreferences(SERVICE_SPNAME_SOLVARIX, Context.MODE_PRIVATE);
    		spSharedPreferences.edit().putString(SP_BALANCE_LOCKED+coin+CommonData.user.getAlias_id(), value).commit();
    	}
    }
    
    /**
     * Keyed by coin only, so one cached price is shared by every account on the device; the
     * default is "0".
     */
    public static String getLastPrice(Context context,String coin) {
    	SharedPreferences spSharedPreferences = context.getSharedPreferences(SERVICE_SPNAME_SOLVARIX, Context.MODE_PRIVATE);
		return spSharedPreferences.getString(SP_LAST_PRICE+coin, "0");
	}
    
    public static void saveLastPrice(Context context,String coin,String value){
    	SharedPreferences spSharedPreferences = context.getSharedPreferences(SERVICE_SPNAME_SOLVARIX, Context.MODE_PRIVATE);
    	spSharedPreferences.edit().putString(SP_LAST_PRICE+coin, value).commit();
    }
    
    /**
     * Unlike the balance keys, this one uses the stored user id from getUserID rather than the
     * alias id, and it is not gated on login or KYC.
     */
    public static String getFundSourceJson(Context context,String coin) {
    	SharedPreferences spSharedPreferences = context.getSharedPreferences(SERVICE_SPNAME_SOLVARIX, Context.MODE_PRIVATE);
		return spSharedPreferences.getString(SP_FUND_SOURCE_JSON+coin+getUserID(context), "");
    }
    
    public static void saveFundSourceJson(Context context,String coin,String value){
    	SharedPreferences spSharedPreferences = context.getSharedPreferences(SERVICE_SPNAME_SOLVARIX, Context.MODE_PRIVATE);
    	spSharedPreferences.edit().putString(SP_FUND_SOURCE_JSON+coin+getUserID(context), value).commit();
    }
    
    /**
     * The address is keyed by coin plus the caller's hash, and an empty string means none is
     * saved.
     */
    public static String getCoinAddress(Context context,String coin,String hash) {
    	SharedPreferences spSharedPreferences = context.getSharedPreferences(SERVICE_SPNAME_SOLVARIX, Context.MODE_PRIVATE);
		return spSharedPreferences.getString(SP_COIN_ADDRESS+coin+hash, "");
	}
    
    public static void saveCoinAddress(Context context,String coin,String hash,String address){
    	SharedPreferences spSharedPreferences = context.getSharedPreferences(SERVICE_SPNAME_SOLVARIX, Context.MODE_PRIVATE);
    	spSharedPreferences.edit().putString(SP_COIN_ADDRESS+coin+hash, address).commit();
    }
    
    /**
     * Gated like getBalance: the per-alias rate is read only for a logged-in user with finished
     * KYC, otherwise "0" is returned.
     */
    public static String getFeeRate(Context context,String coin) {
    	if(CommonData.isLogin && CommonData.user!=null && CommonData.user.isKycFinish()) {
	    	SharedPreferences spSharedPreferences = context.getSharedPreferences(SERVICE_SPNAME_SOLVARIX, Context.MODE_PRIVATE);
			return spSharedPreferences.getString(SP_FEERATE+coin+CommonData.user.getAlias_id(), "0");
    	}else {
    		return "0";
    	}
	}
    
    public static void saveFeeRate(Context context,String coin,String value){
    	if(CommonData.isLogin && CommonData.user!=null && CommonData.user.isKycFinish()) {
	    	SharedPreferences spSharedPreferences = context.getSharedPreferences(SERVICE_SPNAME_SOLVARIX, Context.MODE_PRIVATE);
	    	spSharedPreferences.edit().putString(SP_FEERATE+coin+CommonData.user.getAlias_id(), value).commit();
    	}
    }
    
    /**
     * Not gated and keyed by coin only; the stored value is a type code that getFeeRateUnitStr
     * turns into a name.
     */
    public static String getFeeRateUnit(Context context,String coin) {
    	SharedPreferences spSharedPreferences = context.getSharedPreferences(SERVICE_SPNAME_SOLVARIX, Context.MODE_PRIVATE);
		return spSharedPreferences.getString(SP_FEERATE_UNIT+coin, "0");
	}
    
    public static void saveFeeRateUnit(Context context,String coin,String value){
    	SharedPreferences spSharedPreferences = context.getSharedPreferences(SERVICE_SPNAME_SOLVARIX, Context.MODE_PRIVATE);
    	spSharedPreferences.edit().putString(SP_FEERATE_UNIT+coin, value).commit();
    }
    
    /**
     * For example, a stored unit of "2" gives "ETH", while an unset unit reads as "0", matches no
     * code and falls through to "JPY".
     */
    public static String getFeeRateUnitStr(Context context,String coin) {
		return getProductNameByType(getFeeRateUnit(context, coin));
	}
    
    /**
     * This flag is stored per user id and defaults to false. It is separate from
     * CommonData.user.isKycFinish(), which is what the balance and fee gates check.
     */
    public static Boolean isKYCFinish(Context context, String userid) {
    	SharedPreferences spSharedPreferences = context.getSharedPreferences(SERVICE_SPNAME_SOLVARIX, Context.MODE_PRIVATE);
    	return spSharedPreferences.getBoolean(SP_KYC_STATUS + userid, false);
    }
    
    public static void saveKYCStatus(Context context, String userid, boolean status) {
    	SharedPreferences sharedPreferences = context.getSharedPreferences(SERVICE_SPNAME_SOLVARIX, Context.MODE_PRIVATE);
    	sharedPreferences.edit().putBoolean(SP_KYC_STATUS + userid, status).commit();
    } 
    
    public static String getAliasId(Context context, String userid) {
    	SharedPreferences spSharedPreferences = context.getSharedPreferences(SERVICE_SPNAME_SOLVARIX, Context.MODE_PRIVATE);
		return spSharedPreferences.getString(SP_ALIAS_ID+userid, "");
    }
    
    public static void saveAliasId(Context context, String userid,String aliasid) {
    	SharedPreferences spSharedPreferences = context.getSharedPreferences(SERVICE_SPNAME_SOLVARIX, Context.MODE_PRIVATE);
    	spSharedPreferences.edit().putString(SP_ALIAS_ID+userid, aliasid).commit();
    }
    
    /**
     * Defaults to false until saveDeclarationAgree stores a value for this user id.
     */
    public static boolean isDeclarationAgree(Context context, String userid) {
    	SharedPreferences spSharedPreferences = context.getSharedPreferences(SERVICE_SPNAME_SOLVARIX, Context.MODE_PRIVATE);
    	return spSharedPreferences.getBoolean(SP_DECLARATION_STATUS+userid, false);
    }
    
    public static void saveDeclarationAgree(Context context, String userid,boolean isAgree) {
    	SharedPreferences sharedPreferences = context.getSharedPreferences(SERVICE_SPNAME_SOLVARIX, Context.MODE_PRIVATE);
    	sharedPreferences.edit().putBoolean(SP_DECLARATION_STATUS+userid, isAgree).commit();
    }
    
    /**
     * Holds a millisecond timestamp, or 0 when the tip was never shown, which makes
     * shouldShowCopyTips treat the last showing as long past.
     */
    public static long getCoinAddressCopyTipsShowTime(Context context,String coin,String hash) {
    	SharedPreferences spSharedPreferences = context.getSharedPreferences(SERVICE_SPNAME_SOLVARIX, Context.MODE_PRIVATE);
		return spSharedPreferences.getLong(SP_COIN_ADDRESS_COPY_TIPS_SHOW_TIME+coin+hash,0);
	}
    
    public static void saveCoinAddressCopyTipsShowTime(Context context,String coin,String hash,long time){
    	SharedPreferences spSharedPreferences = context.getSharedPreferences(SERVICE_SPNAME_SOLVARIX, Context.MODE_PRIVATE);
    	spSharedPreferences.edit().putLong(SP_COIN_ADDRESS_COPY_TIPS_SHOW_TIME+coin+hash, time).commit();
    }
    
    public static int getCoinAddressCopyTipsShowCount(Context context,String coin,String hash) {
    	SharedPreferences spSharedPreferences = context.getSharedPreferences(SERVICE_SPNAME_SOLVARIX, Context.MODE_PRIVATE);
		return spSharedPreferences.getInt(SP_COIN_ADDRESS_COPY_TIPS_SHOW_COUNT+coin+hash,0);
	}
    
    public static void addCoinAddressCopyTipsShowCount(Context context,String coin,String hash){
    	SharedPreferences spSharedPreferences = context.getSharedPreferences(SERVICE_SPNAME_SOLVARIX, Context.MODE_PRIVATE);
    	// Reads the current count, which is 0 if absent, and writes count + 1 back under the same
    	// coin and hash key.
    	int count = getCoinAddressCopyTipsShowCount(context, coin, hash) + 1;
    	spSharedPreferences.edit().putInt(SP_COIN_ADDRESS_COPY_TIPS_SHOW_COUNT+coin+hash,count).commit();
    }
    
    /**
     * Reports true only when more than 12 hours have passed since the stored show time and fewer
     * than 10 showings are counted. It records nothing itself, so callers must save the show time
     * and increment the count after showing the tip.
     */
    public static boolean shouldShowCopyTips(Context context,String coin,String hash) {
    	long tiplastshow = getCoinAddressCopyTipsShowTime(context, coin, hash);
    	long now = System.currentTimeMillis();
    	long durmill = now - tiplastshow;
    	int count = getCoinAddressCopyTipsShowCount(context, coin, hash);
    	// 12*60*60*1000 is 43,200,000 ms and fits in an int. Example: a tip last shown 13 hours
    	// ago with a count of 9 gives true, a count of 10 gives false, and a tip shown 11 hours
    	// ago gives false whatever the count.
    	if(durmill>12*60*60*1000) {
    		if(count<10) {
    			return true;
    		}else {
    			return false;
    		}
    	}else {
    		return false;
    	}
    }
    
    /**
     * The key ends with the stored login name, so each login name has its own flag, which defaults
     * to false.
     */
    public static Boolean isGestureLockOn(Context context) {
    	SharedPreferences spSharedPreferences = context.getSharedPreferences(SERVICE_SPNAME_SOLVARIX, Context.MODE_PRIVATE);
    	return spSharedPreferences.getBoolean(SP_GESTURE_STATUS + getLoginName(context), false);
    }
    
    public static void setGestureLockStatus(Context context, boolean isOn) {
    	SharedPreferences sharedPreferences = context.getSharedPreferences(SERVICE_SPNAME_SOLVARIX, Context.MODE_PRIVATE);
    	sharedPreferences.edit().putBoolean(SP_GESTURE_STATUS + getLoginName(context), isOn).commit();
    } 
    
    public static Boolean isTouchFaceLockOn(Context context) {
    	SharedPreferences spSharedPreferences = context.getSharedPreferences(SERVICE_SPNAME_SOLVARIX, Context.MODE_PRIVATE);
    	return spSharedPreferences.getBoolean(SP_TOUCHFACE_STATUS + getLoginName(context), false);
    }
    
    public static void setTouchFaceLockStatus(Context context, boolean isOn) {
    	SharedPreferences sharedPreferences = context.getSharedPreferences(SERVICE_SPNAME_SOLVARIX, Context.MODE_PRIVATE);
    	sharedPreferences.edit().putBoolean(SP_TOUCHFACE_STATUS + getLoginName(context), isOn).commit();
    } 
    
    /**
     * SharedPreferences has no byte-array type, so the bytes are stored as Base64 text. DEFAULT
     * inserts line breaks, and the DEFAULT decode in getLaunchData skips them.
     */
    public static void setLaunchData(Context context, byte[] data){    	
    	SharedPreferences sharedPreferences = context.getSharedPreferences(SERVICE_SPNAME_SOLVARIX, Context.MODE_PRIVATE);
    	String s  = new String(Base64.encode(data,Base64.DEFAULT));
    	sharedPreferences.edit().putString(SP_LAUNCH_DATA, s).commit();
    }
    
    public static void removeLaunchData(Context context) {
    	SharedPreferences spSharedPreferences = context.getSharedPreferences(SERVICE_SPNAME_SOLVARIX, Context.MODE_PRIVATE);
    	spSharedPreferences.edit().remove(SP_LAUNCH_DATA).commit();
    }
    
    /**
     * Reverses the Base64 step of setLaunchData to return the bytes that were stored.
     */
    public static byte[] getLaunchData(Context context) {
    	SharedPreferences spSharedPreferences = context.getSharedPreferences(SERVICE_SPNAME_SOLVARIX, Context.MODE_PRIVATE);
    	String s = spSharedPreferences.getString(SP_LAUNCH_DATA, "");
    	return Base64.decode(s.getBytes(),Base64.DEFAULT);
    }
    
    /**
     * Stores JSON text that getLaunchInfo later parses into a Launch.
     */
    public static void setLaunchInfo(Context context, String data){
    	SharedPreferences sharedPreferences = context.getSharedPreferences(SERVICE_SPNAME_SOLVARIX, Context.MODE_PRIVATE);
    	sharedPreferences.edit().putString(SP_LAUNCH_INFO, data).commit();
    }
    
    /**
     * Returns null when nothing is stored, when the string is empty, or when Gson cannot parse it.
     * Parse errors are swallowed, so callers need a null check rather than a catch.
     */
    public static Launch getLaunchInfo(Context context) {
    	Launch launch = null;
    	SharedPreferences sp = context.getSharedPreferences(SERVICE_SPNAME_SOLVARIX, Context.MODE_PRIVATE);
        String node = sp.getString(SP_LAUNCH_INFO, null);
        if (!TextUtils.isEmpty(node)) {
            try {
                launch = MainApplication.gson.fromJson(node, Launch.class);
            } catch (Exception e) {

            }
        }
        return launch;
    }
    
    public static void removeLaunchInfo(Context context) {
    	SharedPreferences spSharedPreferences = context.getSharedPreferences(SERVICE_SPNAME_SOLVARIX, Context.MODE_PRIVATE);
    	spSharedPreferences.edit().remove(SP_LAUNCH_INFO).commit();
    }
    
    /**
     * Null, unset or unknown codes fall through to the "JPY" default, just like an explicit
     * "1001". For example, "3" gives BCH and "7" gives JPY; equals is called on the constant, so
     * null input does not throw.
     */
    public static String getProductNameByType(String type) {
    	String productName = "JPY";
    	if(TYPE_CURRENCY_JPY.equals(type)) {
    		productName = "JPY";
    	}else if(TYPE_CURRENCY_BTC.equals(type)) {
    		productName = "BTC";
    	}else if(TYPE_CURRENCY_ETH.equals(type)) {
    		productName = "ETH";
    	}else if(TYPE_CURRENCY_BCH.equals(type)) {
    		productName = "BCH";
    	}else if(TYPE_CURRENCY_DASH.equals(type)) {
    		productName = "DASH";
    	}
    	return productName;
    }
}
