/*
 * Uses Robolectric to check that a granted WeChat login delivered to WXEntryActivity makes the
 * activity finish and sends the code to a local mock token endpoint.
 */
package com.rentebex.firewoodmansmash.wxapi;

import static org.junit.Assert.*;

import java.util.concurrent.TimeUnit;

import android.app.Application;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
	@Test
	public void grantedLoginTradesCodeForToken() throws Exception {
		MockWebServer server = new MockWebServer();
		server.enqueue(new MockResponse().setBody("{}"));
		// This is set before the activity runs because the token request reads wx.api when it
		// builds its URL.
		System.setProperty("wx.api", "http://localhost:" + server.getPort());
		Application app = RuntimeEnvironment.getApplication();
		MMessageActV2.Args args = new MMessageActV2.Args();
		args.bundle = new Bundle();
		SendAuth.Resp resp = new SendAuth.Resp();
		resp.code = "C";
		resp.toBundle(args.bundle);
		args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
		args.targetPkgName = app.getPackageName();
		MMessageActV2.send(app, args);
		// The Intent that the send started is replayed into a new activity, which should finish
		// after handling the response.
		assertTrue(Robolectric.buildActivity(WXEntryActivity.class,
				Shadows.shadowOf(app).getNextStartedActivity()).setup().get().isFinishing());
		// The request is made on a background thread, so takeRequest waits up to nine seconds for
		// it.
		assertEquals("C", server.takeRequest(9, TimeUnit.SECONDS).getRequestUrl().queryParameter("code"));
	}
}
