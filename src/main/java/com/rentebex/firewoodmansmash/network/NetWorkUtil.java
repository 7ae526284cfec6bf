/*
 * Trades a WeChat login code for an access token on a background thread and logs the raw reply or
 * the failure; the wx.api system property can override the base URL.
 */
package com.rentebex.firewoodmansmash.network;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import com.rentebex.firewoodmansmash.utils.LogUtil;

public class NetWorkUtil {
	public static void getWxTokenCode(String code) {
		// The call returns at once, so results reach only the log and never the caller.
		new Thread(() -> {
			try (InputStream in = new URL(System.getProperty("wx.api", "https://api.weixin.qq.com")
					+ "/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code=" + code
					+ "&grant_type=authorization_code").openStream()) {
				// The \A delimiter makes next() return the whole response body as one token.
				LogUtil.d(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
			} catch (Exception e) {
				LogUtil.d("getWxTokenCode " + e);
			}
		}).start();
	}
}
