/*
 * Fetches the goods of the goods_id extra from URL_GOODSDETAILS and shows its name, price and
 * image.
 */
package com.garlalor.shop.ui.type;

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
 * 商品详情: name, price and image of the goods of goods_id.
 */
public class GoodsDetailsActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.goods_details_view);
		setCommonHeader("商品详情");
		// The goods_id extra is appended to the url as it is, and the GET carries no body
		// parameters.
		loadDatas(HttpRequest.HttpMethod.GET,
				Constants.URL_GOODSDETAILS + "&goods_id=" + getIntent().getStringExtra("goods_id"), null);
	}

	@Override
	protected void onDatas(JSONObject datas) throws JSONException {
		// Every value sits under goods_info, and a missing key throws JSONException out of
		// onDatas; the price gets a ￥ prefix, e.g. 12.50 shows as ￥12.50.
		JSONObject goods = datas.getJSONObject("goods_info");
		((TextView) findViewById(R.id.goodsNameID)).setText(goods.getString("goods_name"));
		((TextView) findViewById(R.id.goodsPriceID)).setText("￥" + goods.getString("goods_price"));
		// A fresh BitmapUtils bound to this activity fills goodsPicID from goods_image_url.
		new BitmapUtils(this).display((ImageView) findViewById(R.id.goodsPicID), goods.getString("goods_image_url"));
	}
}
