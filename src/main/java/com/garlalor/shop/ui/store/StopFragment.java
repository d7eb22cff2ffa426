/*
 * Shows a paged, pull-to-refresh list of shops from the mall's store_list endpoint, with a keyword
 * search, a category picker and a sales-or-credit ordering popup. Each query goes through http(),
 * which records its type and item in saveType and saveNum so that refresh and load-more can repeat
 * it with a new curpage. Results are parsed with Gson and either replace store_list on page 1 or
 * are appended to it, and the inline adapter draws store_list. Categories are fetched when the
 * category header is tapped, and class_list and cid are shared by every query type. Tapping a row
 * opens StoreInFoActivity with that shop's store_id.
 */
package com.garlalor.shop.ui.store;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.garlalor.shop.R;
import com.garlalor.shop.bean.StopFenleiData;
import com.garlalor.shop.bean.StopFenleiInfo;
import com.garlalor.shop.bean.StopRoot;
import com.garlalor.shop.bean.Store_credit;
import com.garlalor.shop.bean.Store_list;
import com.garlalor.shop.common.MyShopApplication;
import com.garlalor.shop.custom.XListView;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IXListViewListener so that pulls on the list call onRefresh and onLoadMore below.
 */
public class StopFragment extends Fragment implements View.OnClickListener,
		XListView.IXListViewListener {
	private XListView xlv;
	private TextView stop_sort;
	private TextView stop_select;
	private HttpUtils httpUtils;
	/**
	 * Categories in the order the server returns them; null until the category header has been
	 * tapped and that request has succeeded.
	 */
	private List<StopFenleiData> class_list;
	/**
	 * Labels for the category popup: index 0 is the all-categories entry, and index i above 0 is
	 * class_list.get(i - 1).
	 */
	private List<String> fenleiString;
	private MyShopApplication myApplication;
	private Gson gson;
	/**
	 * Rows shown by the adapter; replaced when page 1 arrives and appended to for later pages.
	 */
	private List<Store_list> store_list = new ArrayList<Store_list>();
	private EditText store_seach_et;
	private TextView store_seach;
	/**
	 * Selected position in fenleiString, where 0 means no category filter and n maps to
	 * class_list.get(n - 1); it only rises above 0 from the category popup, so class_list is
	 * loaded whenever it does.
	 */
	private int cid;
	/**
	 * One-based page number put in the URL; set to 1 before each new query and raised by
	 * load-more.
	 */
	private int curpage = 1;
	/**
	 * Type 0 is the initial unfiltered list, for which http() adds no body parameters.
	 */
	private int saveType = 0;// 1:代表搜索,2排序,3筛选
	/**
	 * For type 2 this is the category position; for type 3 it is 0 for descending and 1 for
	 * ascending.
	 */
	private int saveNum = 0;// 对应的点击item的数值

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.main_stop_view, container, false);
		httpUtils = new HttpUtils();
		gson = new Gson();
		// Starting at 0 means the first load has no category filter.
		cid = 0;
		myApplication = (MyShopApplication) getActivity()
				.getApplicationContext();
		// Views are bound before http() runs, because its callbacks use xlv and the adapter.
		initView(view);
		// Type 0 on page 1 loads the unfiltered first page.
		http(0, 0);
		return view;
	}

	/**
	 * Builds the POST body from saveType and saveNum plus the current search text and category,
	 * then sends it asynchronously; the callbacks stop the list's loading indicators and merge the
	 * page into store_list.
	 */
	private void http(int type, int num) {
		String urlDp = "http://mall.example/mobile/index.php?act=store&op=store_list&curpage="
				+ curpage;
		// Saved before any early return, so a later refresh or load-more repeats this query type.
		saveType = type;
		saveNum = num;
		RequestParams params = new RequestParams();
		if (saveType == 1) {
			// 当用户点击搜索
			String seach_et = store_seach_et.getText().toString().trim();
			// An empty keyword sends nothing, and both indicators are stopped so the list does not
			// stay in its loading state.
			if (TextUtils.isEmpty(seach_et)) {
				Toast.makeText(myApplication, "输入为空!", Toast.LENGTH_SHORT).show();
				xlv.stopLoadMore();
				xlv.stopRefresh();
				return;
			}
			params.addBodyParameter("keyword", seach_et);
			if (cid > 0) {
				// Offset by one because position 0 of the category popup is the all-categories
				// entry; for cid 3 this reads class_list.get(2).
				StopFenleiData stopFenleiData = class_list.get(cid - 1);
				String cate_id = stopFenleiData.getSc_id();
				if (!TextUtils.isEmpty(cate_id)) {
					params.addBodyParameter("cate_id", cate_id);
				}
			}
		} else if (saveType == 2) {
			// 当用户点击排序
			cid = saveNum;
			// The chosen position also becomes cid, so later searches and orderings keep this
			// category, while position 0 clears it.
			if (saveNum != 0) {
				params.addBodyParameter("cate_id", class_list.get(saveNum - 1)
						.getSc_id());
			}
			String seach_et = store_seach_et.getText().toString().trim();
			if (!TextUtils.isEmpty(seach_et)) {
				params.addBodyParameter("keyword", seach_et);
			}
		} else if (saveType == 3) {
			// 当用户点击筛选
			if (cid != 0 && class_list != null) {
				params.addBodyParameter("cate_id", class_list.get(cid - 1)
						.getSc_id());
			}
			// The ordering popup passes 0 for its descending items and 1 for its ascending ones.
			if (saveNum == 0) {
				params.addBodyParameter("order", "desc");
			} else {
				params.addBodyParameter("order", "asc");
			}
			// The sort key is read back from the header text the popup set, so any label other
			// than the sales one sends store_credit.
			String stop_select_text = stop_select.getText().toString().trim();
			if ("销量".equals(stop_select_text)) {
				params.addBodyParameter("sort", "store_sales");
			} else {
				// 当为信用时
				params.addBodyParameter("sort", "store_credit");
			}
			String seach_et = store_seach_et.getText().toString().trim();
			if (!TextUtils.isEmpty(seach_et)) {
				params.addBodyParameter("keyword", seach_et);
			}
		}
		httpUtils.send(HttpRequest.HttpMethod.POST, urlDp, params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						// the failed page is asked for again by the next load-more
						if (curpage > 1) {
							curpage--;
						}
						Toast.makeText(myApplication, "网络请求失败!", Toast.LENGTH_SHORT).show();
						xlv.stopLoadMore();
						xlv.stopRefresh();
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						xlv.stopLoadMore();
						xlv.stopRefresh();
						String json = responseInfo.result;
						Log.i("------", json);
						StopRoot stopRoot = gson.fromJson(json, StopRoot.class);
						// Page 1 replaces the list and later pages append; after a load-more to
						// page 2, its shops follow those of page 1.
						if (stopRoot.getCode() == 200) {
							if (curpage == 1) {
								store_list.clear();
							}
							store_list
									.addAll(stopRoot.getDatas().getStore_list());
							// The adapter reads store_list directly, so it has to be told the list
							// changed.
							adapter.notifyDataSetChanged();
						} else {
							Toast.makeText(myApplication, "查询失败!", Toast.LENGTH_SHORT).show();
						}
					}
				});
	}

	/**
	 * The adapter and item listener are field initialisers, so they already exist when they are
	 * set on the list here.
	 */
	private void initView(View view) {
		stop_sort = (TextView) view.findViewById(R.id.stop_sort);
		stop_select = (TextView) view.findViewById(R.id.stop_select);
		stop_sort.setOnClickListener(this);
		stop_select.setOnClickListener(this);
		xlv = (XListView) view.findViewById(R.id.stop_xlv);
		xlv.setAdapter(adapter);
		xlv.setOnItemClickListener(itemListener);
		// Both pull directions are enabled and routed to onRefresh and onLoadMore through the
		// listener set below.
		xlv.setPullLoadEnable(true);
		xlv.setPullRefreshEnable(true);
		xlv.setXListViewListener(this);
		store_seach_et = (EditText) view.findViewById(R.id.store_seach_et);
		store_seach = (TextView) view.findViewById(R.id.store_seach);
		store_seach.setOnClickListener(this);
	}

	/**
	 * Handles three header taps: the category header fetches categories and then shows a picker,
	 * the ordering header shows a fixed popup, and the search button starts a keyword query.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.stop_sort:
			// 请求网络获取店铺的分类
			String urlFenlei = "http://mall.example/mobile/index.php?act=store&op=store_class_nonum";
			// Categories are requested again on every tap, and fenleiString and class_list are
			// rebuilt from the response before the popup opens.
			httpUtils.send(HttpRequest.HttpMethod.GET, urlFenlei,
					new RequestCallBack<String>() {

						@Override
						public void onFailure(HttpException arg0, String arg1) {
							Toast.makeText(myApplication, "请求网络失败！", Toast.LENGTH_SHORT).show();
						}

						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
							String json = responseInfo.result;
							try {
								JSONObject jsonObject = new JSONObject(json);
								String code = jsonObject.getString("code");
								// The code is compared as text, and getString also returns a
								// numeric 200 as the text "200".
								if ("200".equals(code)) {
									// 解析数据
									fenleiString = new ArrayList<String>();
									fenleiString.add("全部店铺分类");
									// The datas member is taken as JSON text and mapped onto
									// StopFenleiInfo with Gson.
									String datas = jsonObject.getString("datas");
									StopFenleiInfo stopFenleiInfo = gson
											.fromJson(datas,
													StopFenleiInfo.class);
									class_list = stopFenleiInfo.getClass_list();
									for (int i = 0; i < class_list.size(); i++) {
										fenleiString.add(class_list.get(i)
												.getSc_name());
									}
									showPOP();
								} else {
									Toast.makeText(myApplication, "请求网络失败！",
											Toast.LENGTH_SHORT).show();
								}
							} catch (JSONException e) {
								// A malformed response is reported with the same message as a
								// network failure.
								Toast.makeText(myApplication, "请求网络失败！", Toast.LENGTH_SHORT)
										.show();
							}
						}

						// Opens a full-width list of fenleiString for the tapped header view;
						// setting a background drawable lets a touch outside dismiss it.
						private void showPOP() {
							View view = View.inflate(getActivity(),
									R.layout.stopshowsort, null);
							final PopupWindow popupWindow = new PopupWindow(
									view, ViewGroup.LayoutParams.MATCH_PARENT,
									ViewGroup.LayoutParams.WRAP_CONTENT);
							popupWindow
									.setBackgroundDrawable(new BitmapDrawable());
							popupWindow.setOutsideTouchable(true);
							popupWindow.showAsDropDown(v);
							popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
							ListView stop_sort_lv = (ListView) view
									.findViewById(R.id.stop_sort_lv);
							ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(
									getActivity(),
									android.R.layout.simple_list_item_1,
									fenleiString);
							stop_sort_lv.setAdapter(arrayAdapter);
							stop_sort_lv
									.setOnItemClickListener(new AdapterView.OnItemClickListener() {

										@Override
										public void onItemClick(
												AdapterView<?> arg0, View arg1,
												int position, long arg3) {
											stop_sort
													.setText(fenleiString
															.get(position));
											// Back to the first page so that the new category
											// replaces the list rather than appending to it.
											curpage = 1;
											// Type 2 carries the picked position, and http()
											// copies it into cid before sending.
											http(2, position);
											cid = position;
											popupWindow.dismiss();
										}
									});
						}
					});
			break;
		// The ordering choices need no server data, so this popup is built and shown at once.
		case R.id.stop_select:
			// 弹出popupwindow
			View view = View.inflate(getActivity(), R.layout.stopshowselect,
					null);
			final PopupWindow popupWindow1 = new PopupWindow(view,
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			popupWindow1.setBackgroundDrawable(new BitmapDrawable());
			popupWindow1.setOutsideTouchable(true);
			popupWindow1.showAsDropDown(v);
			popupWindow1.showAtLocation(v, Gravity.CENTER, 0, 0);
			view.findViewById(R.id.stop_xiaoliang_jiangxu).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// The label set here is what http() later reads to choose between
							// store_sales and store_credit.
							stop_select.setText("销量");
							curpage = 1;
							http(3, 0);
							popupWindow1.dismiss();
						}
					});
			view.findViewById(R.id.stop_xiaoliang_shengxu).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							stop_select.setText("销量");
							curpage = 1;
							http(3, 1);
							popupWindow1.dismiss();
						}
					});
			view.findViewById(R.id.stop_xingyong_jiangxu).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							stop_select.setText("信用");
							curpage = 1;
							http(3, 0);
							popupWindow1.dismiss();
						}
					});
			view.findViewById(R.id.stop_xingyong_shengxu).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							stop_select.setText("信用");
							curpage = 1;
							http(3, 1);
							popupWindow1.dismiss();
						}
					});
			break;
		case R.id.store_seach:
			// A new search starts at page 1; http() keeps the current category and ignores saveNum
			// for type 1.
			curpage = 1;
			http(1, 0);
			break;
		}
	}

	// listview的子条目点击事件
	private AdapterView.OnItemClickListener itemListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int position,
				long arg3) {
			// The code treats list positions as one ahead of store_list, so position 1 opens
			// store_list.get(0).
			Intent intent = new Intent(getActivity(), StoreInFoActivity.class);
			intent.putExtra("store_id", store_list.get(position - 1)
					.getStore_id());
			startActivity(intent);

		}
	};

	@Override
	public void onRefresh() {
		// Pull-to-refresh repeats the last query from page 1, so its result replaces the list.
		curpage = 1;
		http(saveType, saveNum);
		xlv.setRefreshTime("刚刚");
	}

	@Override
	public void onLoadMore() {
		// Asks for the next page of the same query; onFailure lowers curpage again if the request
		// fails.
		curpage++;
		http(saveType, saveNum);
	}

	/**
	 * Draws store_list rows, keeping each row's child views in a ViewHolder stored as the view's
	 * tag.
	 */
	private BaseAdapter adapter = new BaseAdapter() {

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Only a new row inflates the layout and looks up its views; a recycled row reuses the
			// holder it already carries.
			if (convertView == null) {
				ViewHolder holder = new ViewHolder();
				convertView = View.inflate(myApplication, R.layout.stop_item,
						null);
				holder.store_logo = (ImageView) convertView
						.findViewById(R.id.store_logo);
				holder.stop_store_name = (TextView) convertView
						.findViewById(R.id.stop_store_name);
				holder.stop_seller_name = (TextView) convertView
						.findViewById(R.id.stop_seller_name);
				holder.stop_store_zy = (TextView) convertView
						.findViewById(R.id.stop_store_zy);
				holder.stop_goods_count = (TextView) convertView
						.findViewById(R.id.stop_goods_count);
				holder.stop_num_sales_jq = (TextView) convertView
						.findViewById(R.id.stop_num_sales_jq);
				holder.stopstore_credit_average = (TextView) convertView
						.findViewById(R.id.stopstore_credit_average);
				holder.stopstore_credit_percent = (TextView) convertView
						.findViewById(R.id.stopstore_credit_percent);
				holder.stopstore_desccredit = (TextView) convertView
						.findViewById(R.id.stopstore_desccredit);
				holder.stopstore_deliverycredit = (TextView) convertView
						.findViewById(R.id.stopstore_deliverycredit);
				holder.stopstore_servicecredit = (TextView) convertView
						.findViewById(R.id.stopstore_servicecredit);
				convertView.setTag(holder);
			}
			ViewHolder holder = (ViewHolder) convertView.getTag();
			Store_list storeItem = store_list.get(position);
			Store_credit store_credit = storeItem.getStore_credit();
			BitmapUtils bitmapUtils = new BitmapUtils(myApplication);
			bitmapUtils.display(holder.store_logo, storeItem.getStore_logo());
			holder.stop_store_name.setText(storeItem.getStore_name());
			holder.stop_seller_name.setText(storeItem.getSeller_name());
			holder.stop_store_zy.setText(storeItem.getStore_zy());
			holder.stop_goods_count.setText(storeItem.getGoods_count());
			holder.stop_num_sales_jq.setText(storeItem.getNum_sales_jq());
			// Appending an empty string turns these values into text for setText.
			holder.stopstore_credit_average.setText(storeItem
					.getStore_credit_average() + "");
			holder.stopstore_credit_percent.setText(storeItem
					.getStore_credit_percent() + "");
			// Each of the three credit lines joins a rating's label text with its credit value.
			holder.stopstore_desccredit.setText(store_credit
					.getStore_desccredit().getText()
					+ store_credit.getStore_desccredit().getCredit());
			holder.stopstore_deliverycredit.setText(store_credit
					.getStore_deliverycredit().getText()
					+ store_credit.getStore_deliverycredit().getCredit());
			holder.stopstore_servicecredit.setText(store_credit
					.getStore_servicecredit().getText()
					+ store_credit.getStore_servicecredit().getCredit());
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
			// Treats a null list as empty so the list view shows no rows.
			return store_list == null ? 0 : store_list.size();
		}
	};

	/**
	 * Holds a row's child views so that they are looked up once per inflated row.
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
	}
}
