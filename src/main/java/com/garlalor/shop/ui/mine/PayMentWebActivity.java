/*
 * Opens the server's payment page in a WebView for the pay_sn and pay_type extras, using the
 * stored login key.
 */
package com.garlalor.shop.ui.mine;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garlalor.shop.BaseActivity;
import com.garlalor.shop.R;
import com.garlalor.shop.common.Constants;
import com.garlalor.shop.common.MyShopApplication;

/**
 * 支付: the server's payment page of pay_sn, paid by pay_type; without a login the login screen
 * opens instead.
 */
public class PayMentWebActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.payment_web_view);
		setCommonHeader("支付");
		String key = ((MyShopApplication) getApplication()).getLoginKey();
		// isLogin decides on the stored key, and when it says no, the WebView is never loaded.
		if (!isLogin(this, key)) {
			return;
		}
		WebView webview = (WebView) findViewById(R.id.webview);
		// JavaScript is switched on for this page. The key, pay_sn and pay_type go into the url as
		// key, pay_sn and payment_code.
		webview.getSettings().setJavaScriptEnabled(true);
		webview.setWebViewClient(new WebViewClient());
		webview.loadUrl(Constants.URL_ORDER_PAYMENT + "&key=" + key + "&pay_sn="
				+ getIntent().getStringExtra("pay_sn") + "&payment_code=" + getIntent().getStringExtra("pay_type"));
	}
}
