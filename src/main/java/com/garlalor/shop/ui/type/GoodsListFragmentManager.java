/*
 * Shows the goods that match the keyword extra in a plain list, titled with the gc_name extra.
 * onCreate attaches the adapter to the list first and then posts the keyword through loadDatas.
 * When the answer arrives, onDatas swaps in its goods_list array and tells the adapter to redraw.
 * The adapter and the answer share only the goods_list field, which starts as an empty array, so
 * the list shows zero rows until data comes.
 */
package com.garlalor.shop.ui.type;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garlalor.shop.BaseActivity;
import com.garlalor.shop.R;
import com.garlalor.shop.common.Constants;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品列表: the goods found by the keyword extra, titled gc_name.
 */
public class GoodsListFragmentManager extends BaseActivity {
	private JSONArray goods_list = new JSONArray();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.goods_fragmentmanager_view);
		setCommonHeader(getIntent().getStringExtra("gc_name"));
		((ListView) findViewById(R.id.listViewID)).setAdapter(adapter);
		RequestParams params = new RequestParams();
		params.addBodyParameter("keyword", getIntent().getStringExtra("keyword"));
		loadDatas(HttpRequest.HttpMethod.POST, Constants.URL_GOODSLIST, params);
	}

	@Override
	protected void onDatas(JSONObject datas) throws JSONException {
		// getJSONArray throws when the key is missing or is not an array, so the old array stays
		// and the redraw below is skipped.
		goods_list = datas.getJSONArray("goods_list");
		adapter.notifyDataSetChanged();
	}

	/**
	 * Field initialisers run when the object is built, before onCreate, so this is already
	 * non-null when onCreate attaches it.
	 */
	private BaseAdapter adapter = new BaseAdapter() {
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = View.inflate(GoodsListFragmentManager.this, R.layout.listivew_goods_item, null);
			}
			// Rows are recycled, so every field of the row is set again; a reused row then never
			// keeps another item's text or image.
			JSONObject goods = goods_list.optJSONObject(position);
			((TextView) convertView.findViewById(R.id.textGoodsName)).setText(goods.optString("goods_name"));
			((TextView) convertView.findViewById(R.id.textGoodsPrice)).setText("￥" + goods.optString("goods_price"));
			new BitmapUtils(GoodsListFragmentManager.this).display(
					(ImageView) convertView.findViewById(R.id.imageGoodsPic), goods.optString("goods_image_url"));
			return convertView;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public int getCount() {
			return goods_list.length();
		}
	};
}
