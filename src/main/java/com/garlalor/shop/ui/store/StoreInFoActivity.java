/*
 * Fetches the store of the store_id extra from URL_STORE_INFO and shows its name and logo.
 */
package com.garlalor.shop.ui.store;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlalor.shop.BaseActivity;
import com.garlalor.shop.R;
import com.garlalor.shop.common.Constants;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 店铺: name and logo of the store of store_id.
 */
public class StoreInFoActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.store_info_view);
		setCommonHeader("店铺");
		// The store_id extra is appended to the url as it is, and the GET carries no body
		// parameters.
		loadDatas(HttpRequest.HttpMethod.GET,
				Constants.URL_STORE_INFO + "&store_id=" + getIntent().getStringExtra("store_id"), null);
	}

	@Override
	protected void onDatas(JSONObject datas) throws JSONException {
		// All values sit under store_info; a missing key throws JSONException, which onDatas
		// declares.
		JSONObject store = datas.getJSONObject("store_info");
		((TextView) findViewById(R.id.storeNameID)).setText(store.getString("store_name"));
		// A new BitmapUtils is made for each answer, bound to this activity.
		new BitmapUtils(this).display((ImageView) findViewById(R.id.storePic), store.getString("store_logo"));
	}
}
