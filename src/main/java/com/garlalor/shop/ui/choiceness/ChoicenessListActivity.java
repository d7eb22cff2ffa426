/*
 * Shows a list of stores that the user can filter by category and sort by sales or credit, then
 * opens the detail page of a tapped store. Every filter or sort choice goes through http(), which
 * posts to the store list endpoint and, on a 200 code, replaces store_list wholesale and refreshes
 * the adapter. The chosen category is kept in jcid, so a later sort request still carries it.
 * Picking a category sends no sort, so it drops any sort chosen before.
 */
package com.garlalor.shop.ui.choiceness;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.garlalor.shop.R;
import com.garlalor.shop.bean.StopRoot;
import com.garlalor.shop.bean.Store_credit;
import com.garlalor.shop.bean.Store_list;
import com.garlalor.shop.custom.XListView;
import com.garlalor.shop.ui.store.StoreInFoActivity;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

//店铺列表页面
public class ChoicenessListActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
	private View leibie;
	private View paiming;
	private TextView tv_leibie;
	private TextView tv_paiming; 
	/**
	 * Category labels of the open category popup; the row's position becomes the jcid that is
	 * sent.
	 */
	private  ArrayList<String> list;
	/**
	 * Null until the first successful response, so the list stays empty until then; each response
	 * replaces it rather than appending.
	 */
	private List<Store_list> store_list;
	private XListView xlv;
	private HttpUtils httpUtils;
	private Gson gson;
	/**
	 * Last chosen category; 0 means all categories and is never sent as a parameter.
	 */
	private int jcid = 0;
	private BaseAdapter adapter = new BaseAdapter() {
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are recycled, so the child views are looked up once and kept in the holder
			// stored as the view's tag.
			if (convertView==null) {
				ViewHolder holder = new ViewHolder();
				convertView = View.inflate(ChoicenessListActivity.this,
						R.layout.stop_item, null);
				holder.store_logo =(ImageView) convertView.findViewById(R.id.store_logo);
				holder.stop_store_name = (TextView) convertView.findViewById(R.id.stop_store_name);
				holder.stop_seller_name = (TextView) convertView.findViewById(R.id.stop_seller_name);
				holder.stop_store_zy = (TextView) convertView.findViewById(R.id.stop_store_zy);
				holder.stop_goods_count = (TextView) convertView.findViewById(R.id.stop_goods_count);
				holder.stop_num_sales_jq = (TextView) convertView.findViewById(R.id.stop_num_sales_jq);
				holder.stopstore_credit_average = (TextView) convertView.findViewById(R.id.stopstore_credit_average);
				holder.stopstore_credit_percent = (TextView) convertView.findViewById(R.id.stopstore_credit_percent);
				holder.stopstore_desccredit = (TextView) convertView.findViewById(R.id.stopstore_desccredit);
				holder.stopstore_deliverycredit = (TextView) convertView.findViewById(R.id.stopstore_deliverycredit);				
				holder.stopstore_servicecredit = (TextView) convertView.findViewById(R.id.stopstore_servicecredit);				
				convertView.setTag(holder);
			}
			ViewHolder holder = (ViewHolder) convertView.getTag();
			Store_list store_list2 = store_list.get(position);
			Store_credit store_credit = store_list2.getStore_credit();
			BitmapUtils bitmapUtils = new BitmapUtils(ChoicenessListActivity.this);
			bitmapUtils.display(holder.store_logo, store_list2.getStore_logo());
			holder.stop_store_name.setText(store_list2.getStore_name());
			holder.stop_seller_name.setText(store_list2.getSeller_name());
			holder.stop_store_zy.setText(store_list2.getStore_zy());
			holder.stop_goods_count.setText(store_list2.getGoods_count());
			holder.stop_num_sales_jq.setText(store_list2.getNum_sales_jq());
			// The + "" concatenation turns the value into a String so setText receives text.
			holder.stopstore_credit_average.setText(store_list2.getStore_credit_average()+"");
			holder.stopstore_credit_percent.setText(store_list2.getStore_credit_percent()+"");
			// Each credit line is the credit's text followed directly by its value, with no
			// separator.
			holder.stopstore_desccredit.setText(store_credit.getStore_desccredit().getText()+store_credit.getStore_desccredit().getCredit());
			holder.stopstore_deliverycredit.setText(store_credit.getStore_deliverycredit().getText()+store_credit.getStore_deliverycredit().getCredit());
			holder.stopstore_servicecredit.setText(store_credit.getStore_servicecredit().getText()+store_credit.getStore_servicecredit().getCredit());
			return convertView;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public int getCount() {
			return store_list == null ? 0 : store_list.size();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choicenesslist);
		gson = new Gson();
		httpUtils = new HttpUtils();
		initView();
		// Type 0 adds no parameters, so the first load asks for all stores unfiltered and
		// unsorted.
		http(0, 0);
	}

	/**
	 * type 1 is a category choice with num as the category position, type 2 is a sort choice with
	 * num 0 for descending and anything else for ascending; any other type sends no parameters.
	 */
	private void http(int type, int num) {
		// jcid 0 发起全局请求
		String url = "http://shop.example/mobile/index.php?act=store&op=store_list";
		RequestParams params = new RequestParams();
		// Example: choosing "娱乐" at position 2 sets jcid to 2 and sends jcid=2; choosing "全部分类" at
		// position 0 resets jcid to 0 and sends nothing.
		if (type==1) {
			jcid = num;
			if (num!=0) {
				params.addBodyParameter("jcid",num+"");
			}
		}else if (type ==  2) {
			// Example: with jcid 2 and "信用" ascending, the request carries jcid=2,
			// sort=store_credit and order=asc.
			if (jcid != 0) {
				params.addBodyParameter("jcid", jcid + "");
			}
			// The sort key is read back from the label text, so the label must be set before this
			// call.
			String paimingString = tv_paiming.getText().toString().trim();
			if ("销量".equals(paimingString)) {
				params.addBodyParameter("sort", "store_sales");
			}else {
				params.addBodyParameter("sort", "store_credit");
			}
			if (num == 0) {
				params.addBodyParameter("order","desc");// 降序
			}else {
				params.addBodyParameter("order","asc");// 升
			}
		}
		httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException exception, String msg) {
				Toast.makeText(ChoicenessListActivity.this, "网络请求失败！", Toast.LENGTH_SHORT).show();
			}
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String result = responseInfo.result;
				StopRoot fromJson = gson.fromJson(result, StopRoot.class);
				// On any other code the old list stays on screen and only a toast is shown.
				if (fromJson.getCode() == 200) {
					store_list = fromJson.getDatas().getStore_list();
					adapter.notifyDataSetChanged();
				}else {
					Toast.makeText(ChoicenessListActivity.this, "查询失败!", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	private void initView() {
		View imageBack = findViewById(R.id.imageBack);
		imageBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		leibie = findViewById(R.id.leibie);
		paiming = findViewById(R.id.paiming);
		tv_leibie = (TextView) findViewById(R.id.tv_leibie);
		tv_paiming = (TextView) findViewById(R.id.tv_paiming);
		leibie.setOnClickListener(this);
		paiming.setOnClickListener(this);
		xlv = (XListView) findViewById(R.id.xlv);
		xlv.setAdapter(adapter);
		// Pull to load and pull to refresh are off, so the list only changes through the category
		// and sort popups.
		xlv.setPullLoadEnable(false);
		xlv.setPullRefreshEnable(false);
		xlv.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.leibie://分类
			// Rebuilt on each tap; the list's order fixes which jcid each category sends.
			list = new ArrayList<>();
			list.add("全部分类");
			list.add("餐饮");
			list.add("娱乐");
			list.add("生活");
			list.add("酒店");
			final View root = View.inflate(this, R.layout.stopshowsort, null);
			final PopupWindow popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setOutsideTouchable(true);
			popupWindow.showAsDropDown(v);    
			popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
			ListView stop_sort_lv = (ListView) root.findViewById(R.id.stop_sort_lv);
			ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this,android.R.layout.simple_list_item_1, list);
			stop_sort_lv.setAdapter(arrayAdapter);
			stop_sort_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// The label is updated before the request so it shows the choice even if the
					// request fails.
					tv_leibie.setText(list.get(position));// 修改分类显示项
					http(1, position); 
					popupWindow.dismiss(); 
				}
			});
			break;
		case R.id.paiming:// 排名
			// The four sort options differ only in the label they set and the order flag they
			// pass.
			final View root1 = View.inflate(this, R.layout.stopshowselect, null);
			final PopupWindow popupWindow1 = new PopupWindow(root1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			popupWindow1.setBackgroundDrawable(new BitmapDrawable());
			popupWindow1.setOutsideTouchable(true);
			popupWindow1.showAsDropDown(v);    
			popupWindow1.showAtLocation(v, Gravity.CENTER, 0, 0);
			
			View viewById = root1.findViewById(R.id.stop_xiaoliang_jiangxu);// 销量降序
			viewById.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The label must be set first, because http() picks store_sales or
					// store_credit from its text.
					tv_paiming.setText("销量");// 修改排名显示
					http(2, 0);
					popupWindow1.dismiss();
				}
			});
			View viewById2 = root1.findViewById(R.id.stop_xiaoliang_shengxu);//销量升序
			viewById2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					tv_paiming.setText("销量");// 修改排名显示
					http(2, 1);
					popupWindow1.dismiss();
				}
			});
			View viewById3 = root1.findViewById(R.id.stop_xingyong_jiangxu);//信用降序
			viewById3.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					tv_paiming.setText("信用");// 修改排名显示
					http(2, 0);
					popupWindow1.dismiss();
				}
			});
			View viewById4 = root1.findViewById(R.id.stop_xingyong_shengxu);//信用升序
			viewById4.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					tv_paiming.setText("信用");// 修改排名显示
					http(2, 1);
					popupWindow1.dismiss(); 
				}
			});
			break;
		}
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, StoreInFoActivity.class);
		// The position is shifted down by one before indexing store_list, so row 1 opens store 0.
		intent.putExtra("store_id", store_list.get(position-1).getStore_id());// 跳转至商店详情页
		startActivity(intent);
	}

	/**
	 * Holds the child views of one recycled store row.
	 */
	private class ViewHolder {
		private ImageView store_logo;
		private TextView stop_store_name,stop_seller_name,stop_store_zy,stop_goods_count,stop_num_sales_jq,stopstore_credit_average,
		stopstore_credit_percent,stopstore_desccredit,stopstore_deliverycredit,stopstore_servicecredit;
	}
}
