/*
 * Shows a paged list of group-buy offers and opens the detail of a tapped offer. curpage is the
 * state that refresh, load-more and the request callback share: refresh sets it to 1, load-more
 * increments it, and a failed request rolls it back. Each request posts the login key; a page-1
 * response replaces the list, later pages are appended. A tapped row passes its goods id, price,
 * large image and detail URL to GroupContentActivity.
 */
package com.garlalor.shop.ui.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.garlalor.shop.R;
import com.garlalor.shop.bean.GroupDataInfo;
import com.garlalor.shop.bean.Group_ListInfo;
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

import org.json.JSONException;
import org.json.JSONObject;

// 团购
public class GroupPurchaseActivity extends Activity implements XListView.IXListViewListener {
	private	HttpUtils httpUtils;
	private XListView xlv;
	private Gson gson;
	/**
	 * Page number of the last requested page, sent as the curpage query parameter.
	 */
	int curpage = 1;
	private MyShopApplication myApplication;
	/**
	 * Created empty, so the list shows no rows before the first response.
	 */
	private ArrayList<Group_ListInfo> group_list = new ArrayList<Group_ListInfo>();
	private BaseAdapter adapter = new BaseAdapter() {
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView==null) {
				ViewHolder holder = new ViewHolder();
				convertView = View.inflate(GroupPurchaseActivity.this, R.layout.group_item, null);
				holder.iv =(ImageView) convertView.findViewById(R.id.iv);
				holder.name =(TextView) convertView.findViewById(R.id.name);
				holder.content =(TextView) convertView.findViewById(R.id.content);
				holder.price =(TextView) convertView.findViewById(R.id.price);
				holder.sold =(TextView) convertView.findViewById(R.id.sold);
				holder.market_price =(TextView) convertView.findViewById(R.id.market_price);
				convertView.setTag(holder);
			}
			ViewHolder holder = (ViewHolder) convertView.getTag();
			Group_ListInfo group_ListInfo = group_list.get(position);
			BitmapUtils bitmapUtils = new BitmapUtils(GroupPurchaseActivity.this);
			bitmapUtils.display(holder.iv, group_ListInfo.getSmall_groupbuy_image());
			holder.name.setText(group_ListInfo.getStore_name());
			holder.content.setText(group_ListInfo.getGroupbuy_name());
			holder.price.setText(group_ListInfo.getGroupbuy_price()+"元");
			holder.sold.setText("已售:"+group_ListInfo.getBuyer_count());
			holder.market_price.setText("门市价:"+group_ListInfo.getGoods_price());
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
			return group_list == null ? 0 : group_list.size();
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_grouppurchase);
		myApplication = (MyShopApplication) getApplicationContext();
		httpUtils = new HttpUtils();
		gson = new Gson();
		initTitle();
		initView();
		http();
	}

	private void http() {
		String url = "https://shop.example/mobile/index.php?act=groupbuy";
		// The page goes in the query string while the login key goes in the POST body.
		url += "&curpage="+curpage;
		RequestParams params = new RequestParams();
		params.addBodyParameter("key", myApplication.getLoginKey());
		httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException exception, String msg) {
				// the failed page is asked for again by the next load-more
				if (curpage > 1) {
					curpage--;
				}
				// Both indicators are stopped on failure and on success, so whichever pull started
				// the request ends.
				xlv.stopLoadMore();
				xlv.stopRefresh();
				Toast.makeText(GroupPurchaseActivity.this, "网络请求失败!", Toast.LENGTH_SHORT).show();
			}
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				xlv.stopLoadMore();
				xlv.stopRefresh();
				String result = responseInfo.result;
				try {
					JSONObject jsonObject = new JSONObject(result);
					// The code is compared as a String, and datas is parsed before the check so
					// that the error text can be read from the same object.
					String code = jsonObject.getString("code");
					String datas = jsonObject.getString("datas");
					GroupDataInfo groupDataInfo = gson.fromJson(datas, GroupDataInfo.class);
					if ("200".equals(code)) {
						// Example: a refresh sets curpage to 1, so the list is cleared and filled
						// with page 1; a following load-more asks for page 2 and appends it; if
						// page 2 fails, curpage falls back to 1 and the next load-more asks for
						// page 2 again.
						if (curpage == 1) {
							group_list.clear();
						}
						group_list.addAll(groupDataInfo.getGroup_list());
						adapter.notifyDataSetChanged();
					}else {
						Toast.makeText(GroupPurchaseActivity.this, groupDataInfo.getError(), Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					// On malformed JSON the list is left unchanged and only the stack trace is
					// printed.
					e.printStackTrace();
				}
			}
		});
	}

	private void initView() {
		xlv = (XListView) findViewById(R.id.xlv);
		xlv.setAdapter(adapter);
		xlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position is shifted down by one before indexing group_list, so row 1 opens
				// offer 0.
				Group_ListInfo group_ListInfo = group_list.get(position-1);// 当前项 
				Intent intent = new Intent(GroupPurchaseActivity.this, GroupContentActivity.class);
				// These four extras are the keys GroupContentActivity reads in its onCreate.
				intent.putExtra("goods_id", group_ListInfo.getGoods_id());
				intent.putExtra("groupbuy_price", group_ListInfo.getGroupbuy_price());
				intent.putExtra("max_groupbuy_image", group_ListInfo.getMax_groupbuy_image());
				intent.putExtra("groupbuy_info_url", group_ListInfo.getGroupbuy_info_url());
				startActivity(intent);
			}
		});
		xlv.setXListViewListener(this); 
		xlv.setPullLoadEnable(true);
		xlv.setPullRefreshEnable(true);
	}

	private void initTitle() {
		View imageBack = findViewById(R.id.imageBack);
		imageBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		View mine = findViewById(R.id.mine);
		mine.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(GroupPurchaseActivity.this, MyGroupActivity.class);
				startActivity(intent);
			}
		});
		// The button is hidden, so MyGroupActivity cannot be opened from this screen.
		mine.setVisibility(View.GONE);// 隐藏 
	}

	@Override
	public void onRefresh() {
		xlv.setRefreshTime("刚刚");
		// Resetting to 1 makes the response replace the list instead of appending to it.
		curpage = 1; 
		http();
	}

	@Override
	public void onLoadMore() {
		// Incremented before the request, and rolled back in onFailure if the request fails.
		curpage++;
		http();
	}
	/**
	 * Holds the child views of one recycled offer row, kept as the row view's tag.
	 */
	class ViewHolder {
		private TextView name,content,price,sold,market_price;
		private ImageView iv;
	}
}
