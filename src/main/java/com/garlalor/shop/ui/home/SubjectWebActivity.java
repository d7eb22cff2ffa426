/*
 * Shows the web page whose url is the data extra, under a fixed 专题 header.
 */
package com.garlalor.shop.ui.home;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garlalor.shop.BaseActivity;
import com.garlalor.shop.R;

/**
 * The web page of the data extra.
 */
public class SubjectWebActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_subject_view);
		setCommonHeader("专题");
		WebView webview = (WebView) findViewById(R.id.webview);
		// A plain WebViewClient keeps followed links inside this WebView instead of handing them
		// to another app; JavaScript stays at its default, which is off.
		webview.setWebViewClient(new WebViewClient());
		webview.loadUrl(getIntent().getStringExtra("data"));
	}
}
