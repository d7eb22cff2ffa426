/*
 * Shows stores near the device: it reads the saved longitude and latitude, posts them to the store
 * list endpoint, and fills a list from the parsed reply. The request runs once from onCreate,
 * after initView has attached the adapter, because refresh and load-more are both turned off. The
 * adapter reads the shared store_list field on every call, so swapping that field and notifying
 * the adapter redraws the list. A tap on a row opens the store detail screen with that store's id.
 */
package com.garlalor.shop.ui.choiceness;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.garlalor.shop.R;
import com.garlalor.shop.bean.StopRoot;
import com.garlalor.shop.bean.Store_credit;
import com.garlalor.shop.bean.Store_list;
import com.garlalor.shop.custom.XListView;
import com.garlalor.shop.ui.store.StoreInFoActivity;
import com.garlalor.shop.util.SpUtils;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

/**
 * 附近的店铺列表
 */
public class AreaActivity extends Activity implements AdapterView.OnItemClickListener {

	/**
	 * Read as strings from saved preferences and sent unchanged as the lat and lng body
	 * parameters.
	 */
	private String longitude;
	private String latitude;
	private HttpUtils httpUtils;
	private Gson gson;
	/**
	 * Null until the first reply with code 200 arrives; each such reply replaces the whole list.
	 */
	private List<Store_list> store_list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.arealist);

		gson = new Gson();
		httpUtils = new HttpUtils();
		longitude = SpUtils.getSpString(this, "longitude");
		latitude = SpUtils.getSpString(this, "latitude");
		// initView must run before http so the list already holds the adapter that onSuccess
		// notifies.
		initView();
		http();
	}

	private void http() {
		String url = "http://mall.example/mobile/index.php?act=store&op=store_list";

		RequestParams params = new RequestParams();

		params.addBodyParameter("lat", latitude);
		params.addBodyParameter("lng", longitude);
		httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				// A failed request leaves store_list as it was, so the list keeps its earlier rows
				// or stays empty.
				Toast.makeText(AreaActivity.this, "网络请求失败！", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String json = responseInfo.result;
				Log.i("------", "distance------------" + json);

				StopRoot fromJson = gson.fromJson(json, StopRoot.class);
				// Only code 200 counts as success; any other code shows a toast and keeps the
				// previous list.
				if (fromJson.getCode() == 200) {
					store_list = fromJson.getDatas().getStore_list();

					// 刷新适配器
					adapter.notifyDataSetChanged();

				} else {
					Toast.makeText(AreaActivity.this, "查询失败!", Toast.LENGTH_SHORT).show();
				}

			}
		});

	}

	private void initView() {
		
		View imageBack = findViewById(R.id.imageBack);
		imageBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		
		area_xlv = (XListView) findViewById(R.id.area_xlv);
		area_xlv.setAdapter(adapter);
		// With both pull gestures off, nothing reloads the list after onCreate's single request.
		area_xlv.setPullLoadEnable(false);
		area_xlv.setPullRefreshEnable(false);

		area_xlv.setOnItemClickListener(this);

	}

	private XListView area_xlv;

	/**
	 * Built as a field initializer, so it already exists when initView passes it to the list
	 * during onCreate.
	 */
	private BaseAdapter adapter = new BaseAdapter() {

		@Override
		public int getCount() {
			// Reports zero rows while no reply has arrived, so getView is never asked for a row of
			// a null list.
			return store_list == null ? 0 : store_list.size();
		}

		@Override
		public Object getItem(int position) {
			// getItem and getItemId return no data; onItemClick finds the store by position
			// instead.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// The holder is built only when a row is first inflated and saved as its tag, so
			// recycled rows skip the view lookups.
			if (convertView == null) {
				ViewHolder viewHolder = new ViewHolder();
				convertView = View.inflate(AreaActivity.this, R.layout.stop_item, null);

				viewHolder.store_logo = (ImageView) convertView.findViewById(R.id.store_logo);
				viewHolder.stop_store_name = (TextView) convertView.findViewById(R.id.stop_store_name);
				viewHolder.stop_seller_name = (TextView) convertView.findViewById(R.id.stop_seller_name);
				viewHolder.stop_store_zy = (TextView) convertView.findViewById(R.id.stop_store_zy);

				viewHolder.stop_goods_count = (TextView) convertView.findViewById(R.id.stop_goods_count);
				viewHolder.stop_num_sales_jq = (TextView) convertView.findViewById(R.id.stop_num_sales_jq);
				viewHolder.stopstore_credit_average = (TextView) convertView
						.findViewById(R.id.stopstore_credit_average);
				viewHolder.stopstore_credit_percent = (TextView) convertView
						.findViewById(R.id.stopstore_credit_percent);

				viewHolder.stopstore_desccredit = (TextView) convertView.findViewById(R.id.stopstore_desccredit);
				viewHolder.stopstore_deliverycredit = (TextView) convertView.findViewById(R.id.stopstore_deliverycredit);
				viewHolder.stopstore_servicecredit = (TextView) convertView.findViewById(R.id.stopstore_servicecredit);
				viewHolder.juli = (TextView) convertView.findViewById(R.id.juli);

				convertView.setTag(viewHolder);
			}

			ViewHolder viewHolder = (ViewHolder) convertView.getTag();
			// Here position indexes store_list directly, with no offset.
			Store_list store_list2 = store_list.get(position);
			Store_credit store_credit = store_list2.getStore_credit();

			// 加载图片
			BitmapUtils bitmapUtils = new BitmapUtils(AreaActivity.this);
			// Loads the logo image from the store's logo value into the row's image view.
			bitmapUtils.display(viewHolder.store_logo, store_list2.getStore_logo());
			viewHolder.stop_store_name.setText(store_list2.getStore_name());
			viewHolder.stop_seller_name.setText(store_list2.getSeller_name());
			viewHolder.stop_store_zy.setText(store_list2.getStore_zy());
			viewHolder.stop_goods_count.setText(store_list2.getGoods_count());
			viewHolder.stop_num_sales_jq.setText(store_list2.getNum_sales_jq());
			// Appending an empty string turns the value into text, so setText receives a string
			// whatever type the getter returns.
			viewHolder.stopstore_credit_average.setText(store_list2.getStore_credit_average() + "");
			viewHolder.stopstore_credit_percent.setText(store_list2.getStore_credit_percent() + "");

			viewHolder.stopstore_desccredit
					.setText(store_credit.getStore_desccredit().getText() + store_credit.getStore_desccredit().getCredit());
			viewHolder.stopstore_deliverycredit.setText(store_credit.getStore_deliverycredit().getText()
					+ store_credit.getStore_deliverycredit().getCredit());
			viewHolder.stopstore_servicecredit.setText(store_credit.getStore_servicecredit().getText()
					+ store_credit.getStore_servicecredit().getCredit());
			// The distance view shows only for stores that carry a distance; a reused row hides it again.
			if (!TextUtils.isEmpty(store_list2.getDistance())) {
				viewHolder.juli.setVisibility(View.VISIBLE);
				viewHolder.juli.setText(store_list2.getDistance());
			} else {
				viewHolder.juli.setVisibility(View.GONE);
			}

			return convertView;
		}

	};

	/**
	 * Caches the twelve child views of one row so getView can refill a recycled row without
	 * searching it again.
	 */
	private class ViewHolder {
		private ImageView store_logo;
		private TextView stop_store_name;
		private TextView stop_seller_name;
		private TextView stop_store_zy;
		private TextView stop_goods_count;
		private TextView stop_num_sales_jq;
		private TextView stopstore_credit_average;
		private TextView stopstore_credit_percent;
		private TextView stopstore_desccredit;
		private TextView stopstore_deliverycredit;
		private TextView stopstore_servicecredit;
		private TextView juli;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, StoreInFoActivity.class);
		// The clicked position is shifted down by one, so the row at position 1 opens store_list
		// index 0; the store's id goes to the detail screen under the key store_id.
		intent.putExtra("store_id", store_list.get(position - 1).getStore_id());
		startActivity(intent);
	}

}
