/*
 * Loads a special by the data extra and lays it out in imagesLinearLayout: one TextView per block
 * title, then one 300 px high ImageView per image url.
 */
package com.garlalor.shop.ui.home;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlalor.shop.BaseActivity;
import com.garlalor.shop.R;
import com.garlalor.shop.common.Constants;
import com.lidroid.xutils.BitmapUtils;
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
		// The data extra becomes the special_id parameter of a GET with no body parameters.
		loadDatas(HttpRequest.HttpMethod.GET,
				Constants.URL_SPECIAL + "&special_id=" + getIntent().getStringExtra("data"), null);
	}

	@Override
	protected void onDatas(JSONObject datas) throws JSONException {
		tvCommonTitle.setText(datas.getString("special_title"));
		JSONArray list = datas.getJSONArray("list");
		LinearLayout layout = (LinearLayout) findViewById(R.id.imagesLinearLayout);
		// One BitmapUtils loads every image of every block.
		BitmapUtils bitmapUtils = new BitmapUtils(this);
		// Views are appended in order: blocks with 3 and 1 images add a title, 3 images, a title
		// and 1 image, six views in all. A missing list, title or images key throws JSONException
		// out of onDatas.
		for (int i = 0; i < list.length(); i++) {
			JSONObject block = list.getJSONObject(i);
			TextView title = new TextView(this);
			title.setText(block.getString("title"));
			layout.addView(title);
			JSONArray images = block.getJSONArray("images");
			for (int j = 0; j < images.length(); j++) {
				ImageView image = new ImageView(this);
				image.setBackgroundResource(R.drawable.dic_av_item_pic_bg);
				// The width fills the layout, the height is a fixed 300 px, and dic_av_item_pic_bg
				// is set as the background.
				image.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 300));
				bitmapUtils.display(image, images.getString(j));
				layout.addView(image);
			}
		}
	}
}
