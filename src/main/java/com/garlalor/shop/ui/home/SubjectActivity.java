package com.garlalor.shop.ui.home;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 专题: the special of the data extra, each block's title followed by its images.
 */
public class SubjectActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.subject_view);
		setCommonHeader("专题");
		String url = Constants.URL_SPECIAL + "&special_id=" + getIntent().getStringExtra("data");
		new HttpUtils().send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					JSONObject json = new JSONObject(responseInfo.result);
					JSONObject datas = json.getJSONObject("datas");
					if (json.getInt("code") == 200) {
						tvCommonTitle.setText(datas.getString("special_title"));
						showBlocks(datas.getJSONArray("list"));
					} else {
						Toast.makeText(SubjectActivity.this, datas.getString("error"), Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(HttpException e, String msg) {
				Toast.makeText(SubjectActivity.this, "网络请求失败!", Toast.LENGTH_SHORT).show();
			}
		});
	}

	private void showBlocks(JSONArray list) throws JSONException {
		LinearLayout layout = (LinearLayout) findViewById(R.id.imagesLinearLayout);
		BitmapUtils bitmapUtils = new BitmapUtils(this);
		for (int i = 0; i < list.length(); i++) {
			JSONObject block = list.getJSONObject(i);
			TextView title = new TextView(this);
			title.setText(block.getString("title"));
			layout.addView(title);
			JSONArray images = block.getJSONArray("images");
			for (int j = 0; j < images.length(); j++) {
				ImageView image = new ImageView(this);
				image.setBackgroundResource(R.drawable.dic_av_item_pic_bg);
				image.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 300));
				bitmapUtils.display(image, images.getString(j));
				layout.addView(image);
			}
		}
	}
}
