/*
 * Shows one group-buy offer from the values passed in the Intent: its large image, its price and a
 * web page with its details. No request is made here; everything shown comes from the four extras
 * that GroupPurchaseActivity puts in. The purchase button forwards only goods_id to
 * GoodsDetailsActivity.
 */
package com.garlalor.shop.ui.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garlalor.shop.R;
import com.garlalor.shop.ui.type.GoodsDetailsActivity;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;

// 团购详情
public class GroupContentActivity extends Activity {
	private	HttpUtils httpUtils;
	private Gson gson;
	private String goods_id;
	private String groupbuy_price;
	private String max_groupbuy_image;
	private String groupbuy_info_url;
	private WebView wv;
	private BitmapUtils bitmapUtils;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_groupcontent);
		gson = new Gson();
		httpUtils = new HttpUtils();
		bitmapUtils = new BitmapUtils(this);
		Intent intent = getIntent();
		// All four extras are read once here; initView uses them, so it must run after this.
		goods_id = intent.getStringExtra("goods_id");
		groupbuy_price = intent.getStringExtra("groupbuy_price");
		max_groupbuy_image = intent.getStringExtra("max_groupbuy_image");
		groupbuy_info_url = intent.getStringExtra("groupbuy_info_url");
		initTitle();
		initView();
	}
	private void initView() {
		ImageView iv = (ImageView) findViewById(R.id.iv);
		bitmapUtils.display(iv, max_groupbuy_image);
		TextView price = (TextView) findViewById(R.id.price);
		// The price is shown as passed, with "元" appended.
		price.setText(groupbuy_price+"元");
		View purchase = findViewById(R.id.purchase);
		purchase.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(GroupContentActivity.this, GoodsDetailsActivity.class);
				intent.putExtra("goods_id",goods_id);
				startActivity(intent);
			}
		});
		wv = (WebView) findViewById(R.id.wv);
		wv.loadUrl(groupbuy_info_url);
		WebSettings settings = wv.getSettings();
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);  
		settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
		settings.setSupportZoom(false);
		settings.setBuiltInZoomControls(false);
		// Together with the disabled app cache, the detail page is fetched again on each load.
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);  
		settings.setAppCacheEnabled(false);
		wv.setWebChromeClient(new WebChromeClient());
		wv.setWebViewClient(new WebViewClient(){
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return false;
			}
		});
	}

	private void initTitle() {
		View imageBack = findViewById(R.id.imageBack);
		imageBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
