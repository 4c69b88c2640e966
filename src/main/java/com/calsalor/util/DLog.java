/*
 * Thin wrappers over android.util.Log that write under one fixed tag and only when bShow is set.
 * ioftime prefixes the uptime in milliseconds, and e adds the caller's file and method name before
 * logging the exception.
 */
package com.calsalor.util;

import android.os.SystemClock;
import android.util.Log;

public class DLog {
	public final static String TAG = "calsalor";
	/**
	 * A compile-time constant, so setting it to false silences every method here.
	 */
	public final static boolean bShow = true;
	
	public static void info(String msg){
		if (bShow)
			Log.i(TAG, msg);
	}
	
	public static void ioftime(String msg){
		if (bShow)
			Log.i(TAG, SystemClock.uptimeMillis() + "ms : " + msg);
	}

	public static void verbose(String msg){
		if (bShow)
			Log.v(TAG, msg);
	}
	
	public static void error(String msg){
		if (bShow)
			Log.e(TAG, msg);
	}
	
	public static void debug(String msg){
		if (bShow)
			Log.d(TAG, msg);
	}
	
	public static void warn(String msg){
		if (bShow)
			Log.w(TAG, msg);
	}
	
	public static void e(String msg,Exception e)
	{
		String clsName="";
        String methodName="";
        String debugInfo="";
        int depth=3;
        
        // The file and method names come from frame 3 of the current stack, meant to be the code
        // that called e.
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        clsName     = trace[depth].getFileName();
        methodName  = trace[depth].getMethodName();
        debugInfo = "[" + clsName+ "][" + methodName+ "] " + msg;
        if(bShow)
        {
        	Log.e(TAG, debugInfo,e);
        }
	}
}
