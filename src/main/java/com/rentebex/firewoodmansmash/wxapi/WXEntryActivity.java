/*
 * Receives callbacks that the WeChat SDK delivers to this activity and acts only on
 * login-authorization responses. onCreate creates and registers the shared API object on first
 * use, then hands the launching intent to it, which reports back through onReq or onResp. A
 * successful response's code goes to NetWorkUtil.getWxTokenCode.
 */
package com.rentebex.firewoodmansmash.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.rentebex.firewoodmansmash.Constants;
import com.rentebex.firewoodmansmash.network.NetWorkUtil;
import com.rentebex.firewoodmansmash.utils.LogUtil;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The API object lives in a static field, so it is built and registered once and later
		// launches reuse it.
		if (Constants.wx_api == null) {
			Constants.wx_api = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WX_APP_ID", true);
			Constants.wx_api.registerApp("YOUR_WX_APP_ID");
		}
		Constants.wx_api.handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {
		LogUtil.d("WXEntryActivity onReq");
	}

	@Override
	public void onResp(BaseResp resp) {
		LogUtil.d("WXEntryActivity onResp " + resp.getType());
		// type 1: response to a SendAuth login request
		if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // The cast relies on the type check above.
            final SendAuth.Resp sendResp = (SendAuth.Resp) resp;
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                Log.e("onResp", "用户微信授权登录成功");
                // Only the success branch passes the returned code on.
                NetWorkUtil.getWxTokenCode(sendResp.code);
                finish();
            } else if (resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
                Log.e("onResp", "用户拒绝微信授权登录");
                finish();
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                Log.e("onResp", "用户取消微信授权登录 " + sendResp.state);
                finish();
            } else {
                Log.e("onResp", "微信授权登录失败");
                finish();
            }
        } else {
            Log.e("onResp", "微信授权登录失败");
        }
		// This runs after every branch, and is the only exit for responses other than login
		// authorization.
		onBackPressed();
	}
}
