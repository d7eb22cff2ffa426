/*
 * Fetches the mall of the shangchang_id extra from URL_SHOPPINGCONTENT and shows its name and
 * address; tapping the address opens a geo view.
 */
package com.garlalor.shop.ui.shopping;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garlalor.shop.BaseActivity;
import com.garlalor.shop.R;
import com.garlalor.shop.common.Constants;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商场地图: name and address of the mall of shangchang_id; a tap on the address opens it in a map
 * app.
 */
public class ShoppingMap extends BaseActivity {
	/**
	 * Kept as a field because the click handler reads its current text at tap time.
	 */
	private TextView address;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shoppingmap);
		setCommonHeader("商场地图");
		address = (TextView) findViewById(R.id.address);
		address.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// geo:0,0 with q asks a map app to search the encoded address text, e.g. spaces
				// become %20. With no app to handle it, startActivity throws
				// ActivityNotFoundException.
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("geo:0,0?q=" + Uri.encode(address.getText().toString()))));
			}
		});
		loadDatas(HttpRequest.HttpMethod.GET,
				Constants.URL_SHOPPINGCONTENT + "&id=" + getIntent().getStringExtra("shangchang_id"), null);
	}

	@Override
	protected void onDatas(JSONObject datas) throws JSONException {
		((TextView) findViewById(R.id.name)).setText(datas.getString("name"));
		address.setText(datas.getString("address"));
	}
}
