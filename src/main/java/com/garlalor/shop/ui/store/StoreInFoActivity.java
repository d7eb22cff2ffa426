package com.garlalor.shop.ui.store;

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
 * 店铺: name and logo of the store of store_id.
 */
public class StoreInFoActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.store_info_view);
		setCommonHeader("店铺");
		String url = Constants.URL_STORE_INFO + "&store_id=" + getIntent().getStringExtra("store_id");
		new HttpUtils().send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					JSONObject json = new JSONObject(responseInfo.result);
					JSONObject datas = json.getJSONObject("datas");
					if (json.getInt("code") == 200) {
						JSONObject store = datas.getJSONObject("store_info");
						((TextView) findViewById(R.id.storeNameID)).setText(store.getString("store_name"));
						new BitmapUtils(StoreInFoActivity.this).display((ImageView) findViewById(R.id.storePic),
								store.getString("store_logo"));
					} else {
						Toast.makeText(StoreInFoActivity.this, datas.getString("error"), Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(HttpException e, String msg) {
				Toast.makeText(StoreInFoActivity.this, "网络请求失败!", Toast.LENGTH_SHORT).show();
			}
		});
	}
}
