/*
 * Shows the signed-in member's group-buy orders in a list that supports pull-to-refresh and
 * load-more. onCreate wires up the back button and the list, then calls http() for the first page.
 * onRefresh and onLoadMore change curpage and call http() again. Each response is parsed with Gson
 * and either replaces or extends groupbuy_list, and the anonymous adapter redraws its rows from
 * that shared list. curpage is shared between the list listeners and the request callback, so it
 * must hold the wanted page before http() runs.
 */
package com.garlalor.shop.ui.group;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.garlalor.shop.R;
import com.garlalor.shop.bean.MyGroupCode_list;
import com.garlalor.shop.bean.MyGroupDatasInfo;
import com.garlalor.shop.bean.MyGroupInfo;
import com.garlalor.shop.bean.MyGroupbuy_list;
import com.garlalor.shop.common.MyShopApplication;
import com.garlalor.shop.custom.XListView;
import com.garlalor.shop.util.DateUtils;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;

public class MyGroupActivity extends Activity implements XListView.IXListViewListener{

	private XListView xlv;
	private MyShopApplication myApplication;
	private HttpUtils httpUtils;
	private Gson gson;
	/**
	 * 1-based page number sent as the curpage query value. Page 1 means the list is rebuilt rather
	 * than extended.
	 */
	int curpage=1;
	/**
	 * Backing data for the adapter. It is changed only inside onSuccess, and getCount and getView
	 * read it by position.
	 */
	private ArrayList<MyGroupbuy_list> groupbuy_list=new ArrayList<MyGroupbuy_list>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_mygroup);
		myApplication=(MyShopApplication) getApplicationContext();
		httpUtils=new HttpUtils();
		gson=new Gson();
		initTitle();
		initView();
		//动态获取列表
		http();
	}

	/**
	 * Posts the login key and asks for the page currently held in curpage. Results reach
	 * groupbuy_list only through the callback below.
	 */
	private void http() {
		String url="https://mall.shop.example/mobile/index.php?act=member_vr_order&op=groupbuy_list&curpage="+curpage;
		RequestParams params=new RequestParams();
		params.addBodyParameter("key", myApplication.getLoginKey());
		httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				// the failed page is asked for again by the next load-more
				if (curpage > 1) {
					// Example: a load-more raised curpage from 2 to 3 and the request failed, so
					// curpage drops back to 2 and the next load-more asks for 3 again. On page 1
					// the value stays at 1.
					curpage--;
				}
				//停止刷新和加载
				xlv.stopLoadMore();
				xlv.stopRefresh();
				Toast.makeText(MyGroupActivity.this, "网络请求超时!", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				//停止刷新和加载
				xlv.stopLoadMore();
				xlv.stopRefresh();
				String json=arg0.result;
				Log.i("------", json);
				//解析
				MyGroupInfo myGroupInfo=gson.fromJson(json,MyGroupInfo.class);
				// datas is read before the code check because both branches use it: the list on
				// code 200 and the error text otherwise.
				MyGroupDatasInfo datas = myGroupInfo.getDatas();
				if(myGroupInfo.getCode()==200){
					// Page 1 comes from onCreate or onRefresh, so the old rows are dropped first.
					// Later pages are appended, so page 2 rows follow page 1 rows.
					if(curpage==1){
						groupbuy_list.clear();
					}
				//组装数据
					groupbuy_list.addAll(datas.getGroupbuy_list());
					//动态刷新
					adapter.notifyDataSetChanged();
					
				} else {
					Toast.makeText(MyGroupActivity.this, datas.getError(), Toast.LENGTH_SHORT)
							.show();
				}
				
			}
		});
	}

	private void initView() {
		xlv = (XListView) findViewById(R.id.xlv);
		// The adapter field is set when the activity is constructed, so it already exists when
		// onCreate reaches this line.
		xlv.setAdapter(adapter);
		xlv.setPullLoadEnable(true);
		xlv.setPullRefreshEnable(true);
		xlv.setXListViewListener(this);
	}

	private void initTitle() {
		View imageBack = findViewById(R.id.imageBack);
		imageBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	/**
	 * Rows map one-to-one to groupbuy_list by position. Because getCount follows the list size,
	 * calling notifyDataSetChanged after addAll is enough to show the new rows.
	 */
	private BaseAdapter adapter=new  BaseAdapter(){
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder=null;
			// A recycled row keeps its ViewHolder in its tag, so the findViewById lookups run only
			// when a row is first inflated.
			if(convertView==null){
				holder=new ViewHolder();
				convertView=View.inflate(MyGroupActivity.this, R.layout.mygroup_item, null);
				holder.time=(TextView) convertView.findViewById(R.id.time);
				holder.name=(TextView) convertView.findViewById(R.id.name);
				holder.number=(TextView) convertView.findViewById(R.id.number);
				holder.iv=(ImageView) convertView.findViewById(R.id.iv);
				holder.content=(TextView) convertView.findViewById(R.id.content);
				holder.price=(TextView) convertView.findViewById(R.id.price);
				holder.num=(TextView) convertView.findViewById(R.id.num);
				holder.total_prices=(TextView) convertView.findViewById(R.id.total_prices);
				holder.yard=(TextView) convertView.findViewById(R.id.yard);
				convertView.setTag(holder);
			} else {
				holder=(ViewHolder) convertView.getTag();
			}
			MyGroupbuy_list myGroupbuy_list = groupbuy_list.get(position);
			//绑定数据
			holder.time.setText("团购时间:"+DateUtils.getPreciseTime(myGroupbuy_list.getAdd_time()));
			holder.name.setText(myGroupbuy_list.getStore_name());
			holder.number.setText("团购编号:"+myGroupbuy_list.getOrder_sn());
			BitmapUtils bitmapUtils=new BitmapUtils(MyGroupActivity.this);
			bitmapUtils.display(holder.iv, myGroupbuy_list.getSmall_groupbuy_image());
			holder.content.setText(myGroupbuy_list.getGroupbuy_name());
			holder.price.setText("单价:"+myGroupbuy_list.getGoods_price());
			holder.num.setText("数量:"+myGroupbuy_list.getGoods_num());
			holder.total_prices.setText("￥"+myGroupbuy_list.getOrder_amount());
			ArrayList<MyGroupCode_list> code_list = myGroupbuy_list.getCode_list();
			// Joins every vr code with newlines and no trailing newline. For example, codes A, B
			// and C give "A\nB\nC", and an empty code list leaves the text empty.
			String yard="";
			for(int i=0;i<code_list.size();i++){
				yard+=code_list.get(i).getVr_code();
				if(i!=code_list.size()-1){
					yard+="\n";
				}
			}
			holder.yard.setText(yard);
			return convertView;
		}
		public long getItemId(int position) {
			return 0;
		}
		public Object getItem(int position) {
			return null;
		}
		public int getCount() {
			return groupbuy_list==null?0:groupbuy_list.size();
		}
	};
	
	class ViewHolder{
		private TextView time;
		private TextView name;
		private TextView number;
		private ImageView iv;
		private TextView content;
		private TextView price;
		private TextView num;
		private TextView total_prices;
		private TextView yard;
	}
	@Override
	public void onRefresh() {
		// Resetting to 1 makes onSuccess clear the list before adding the fresh first page.
		curpage=1;
		http();
	}
	@Override
	public void onLoadMore() {
		// Incremented before the request so http() asks for the next page. onFailure undoes the
		// step if that page cannot be fetched.
		curpage++;
		http();
	}
}
