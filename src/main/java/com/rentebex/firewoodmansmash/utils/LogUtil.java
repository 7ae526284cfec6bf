/*
 * Sends debug messages to Android's log under one fixed tag.
 */
package com.rentebex.firewoodmansmash.utils;

import android.util.Log;

public class LogUtil {
	public static void d(String msg) {
		Log.d("firewoodmansmash", msg);
	}
}
