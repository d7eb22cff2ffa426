package com.garlalor.shop.ui.type;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garlalor.shop.BaseActivity;
import com.garlalor.shop.R;
import com.garlalor.shop.common.Constants;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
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
		String url = Constants.URL_GOODSDETAILS + "&goods_id=" + getIntent().getStringExtra("goods_id");
		new HttpUtils().send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					JSONObject json = new JSONObject(responseInfo.result);
					JSONObject datas = json.getJSONObject("datas");
					if (json.getInt("code") == 200) {
						JSONObject goods = datas.getJSONObject("goods_info");
						((TextView) findViewById(R.id.goodsNameID)).setText(goods.getString("goods_name"));
						((TextView) findViewById(R.id.goodsPriceID)).setText("￥" + goods.getString("goods_price"));
						new BitmapUtils(GoodsDetailsActivity.this).display((ImageView) findViewById(R.id.goodsPicID),
								goods.getString("goods_image_url"));
					} else {
						Toast.makeText(GoodsDetailsActivity.this, datas.getString("error"), Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(HttpException e, String msg) {
				Toast.makeText(GoodsDetailsActivity.this, "网络请求失败!", Toast.LENGTH_SHORT).show();
			}
		});
	}
}
