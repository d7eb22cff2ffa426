/*
 * Shows a paged, pull-to-refresh list of a card's transaction history, optionally filtered by a
 * start and end date picked in dialogs. Each date pick stores both the millisecond time
 * (judgeStart/judgeEnd) and its yyyyMMdd text (searchStart/searchEnd). Search, pull-to-refresh and
 * load-more all go through getData, which builds the query URL and posts the key. Each response
 * replaces cardDetails, whose cursor fields drive the next page request, and its records are
 * appended to the shared list behind the adapter. Every path out of getData calls onLoad so the
 * list's refresh and load-more indicators stop.
 */
package com.garlalor.shop.ui.mypackage;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garlalor.shop.R;
import com.garlalor.shop.adapter.CardDetailAdapter;
import com.garlalor.shop.bean.MyCardDetails;
import com.garlalor.shop.common.Constants;
import com.garlalor.shop.custom.XListView;
import com.garlalor.shop.util.DateUtils;
import com.garlalor.shop.util.GsonUtil;
import com.garlalor.shop.util.LoadDataUtils;
import com.garlalor.shop.util.ToastUtil;
import com.garlalor.shop.widget.datedialog.DateTimePickerDialog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class CardDetailsActivity extends Activity implements View.OnClickListener,
		XListView.IXListViewListener {
	private TextView tv_timestart, tv_timeend;
	private XListView mListView;
	private CardDetailAdapter adapter;
	/**
	 * Last parsed response. getData reads its cursor fields for pages after the first, and
	 * onLoadMore reads its record count, so it must be non-null before any page other than 1 is
	 * requested.
	 */
	private MyCardDetails cardDetails;
	private String id;
	private String key;
	private String searchStart;
	private String searchEnd;
	/**
	 * Picked times in milliseconds, used only for the span check in getData; searchStart/searchEnd
	 * hold the same picks as yyyyMMdd text.
	 */
	private long judgeStart;
	private long judgeEnd;
	private int pagenum = 1;
	/**
	 * Set by pull-to-refresh so the next non-empty response replaces the list instead of appending
	 * to it; an empty response leaves it set.
	 */
	private boolean isRefreshed = false;
	/**
	 * Shared by reference with the adapter, so changes made here followed by notifyDataSetChanged
	 * update the view.
	 */
	private List<MyCardDetails.History_list> list = new ArrayList<MyCardDetails.History_list>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_card_details);
		// The card id goes into the URL, while the key goes into the POST body.
		id = getIntent().getStringExtra("id");
		key = getIntent().getStringExtra("key");
		initView();
	}

	private void getData(int pagenum) {
		String url = "https://shop.example/mobile/index.php?act=member_jetong&op=history&id="
				+ id + "&curpage=" + pagenum;
		// With only a start date, the end bound is today's date; the mirrored branch below uses
		// today as the start when only an end date is set.
		if (!TextUtils.isEmpty(searchStart) && TextUtils.isEmpty(searchEnd)) {
			url = url
					+ "&stime="
					+ searchStart
					+ "&etime="
					+ getTime(System.currentTimeMillis());
		}
		if (TextUtils.isEmpty(searchStart) && !TextUtils.isEmpty(searchEnd)) {
			url = url + "&stime=" + getTime(System.currentTimeMillis())
					+ "&etime=" + searchEnd;
		}
		if (!TextUtils.isEmpty(searchStart) && !TextUtils.isEmpty(searchEnd)) {
			// yyyyMMdd strings have a fixed width, so comparing them as integers follows calendar
			// order; a start and end on the same day are also rejected.
			if (Integer.parseInt(searchEnd) <= Integer.parseInt(searchStart)) {
				ToastUtil.showSystemToast(this, "查询结束时间要大于开始时间");
				onLoad();
				return;
			} else {
				url += "&stime=" + searchStart + "&etime=" + searchEnd;
				// the query range may span at most 90 days
				long day = (judgeEnd - judgeStart) / 1000 / 60 / 60 / 24;
				// Integer division truncates: a span of 90 days and 23 hours yields 90 and passes,
				// while 91 full days yields 91 and is rejected.
				if (day > 90) {
					ToastUtil.showSystemToast(this, "查询时间不能大于3个月");
					onLoad();
					return;
				}
			}
		}
		// later pages continue from the last record of the previous response
		if (pagenum != 1) {
			// cardDetails here still holds the previous page's response, because this request has
			// not replaced it yet.
			url += "&last_sysTime=" + cardDetails.getDatas().getLast_sysTime()
					+ "&last_tranDate="
					+ cardDetails.getDatas().getLast_tranDate()
					+ "&last_tranNo="
					+ cardDetails.getDatas().getLast_tranNo();
		}
		Log.i("test", "url =" + url);
		RequestParams params = new RequestParams();
		params.addBodyParameter("key", key);
		// The loading dialog opened here is closed in every callback branch.
		ToastUtil.showLodingDialog(this, "Loading...");
		LoadDataUtils.loadData(HttpRequest.HttpMethod.POST, url, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						Log.i("test", "aa" + arg0.result);
						try {
							JSONObject jsonObject = new JSONObject(arg0.result);
							// Only code 200 is parsed into the bean; other codes show a
							// network-busy toast and keep the current list.
							if ((Integer) jsonObject.get("code") == 200) {
								cardDetails = GsonUtil.jsonToBean(arg0.result,
										MyCardDetails.class);
								// An empty page still replaces cardDetails, so a following
								// onLoadMore sees zero records and stops requesting.
								if (cardDetails.getDatas().getHistory_list()
										.size() == 0) {
									ToastUtil.showSystemToast(
											CardDetailsActivity.this, "亲，没有啦");
									onLoad();
									ToastUtil.dissMissDialog();
								} else {
									if (isRefreshed) {
										list.clear();
										isRefreshed = false;
									}
									list.addAll(cardDetails.getDatas()
											.getHistory_list());
									onLoad();
									// The adapter is created once, on the first non-empty page,
									// and bound to list; later pages only notify it.
									if (adapter == null) {
										adapter = new CardDetailAdapter(
												CardDetailsActivity.this, list);
										mListView.setAdapter(adapter);
									}
									adapter.notifyDataSetChanged();
									ToastUtil.dissMissDialog();
								}
							} else {
								Toast.makeText(CardDetailsActivity.this,
										"网络塞车", Toast.LENGTH_SHORT).show();
								onLoad();
								ToastUtil.dissMissDialog();
							}

						} catch (JSONException e) {
							e.printStackTrace();
							onLoad();
							ToastUtil.dissMissDialog();
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						ToastUtil.showSystemToast(CardDetailsActivity.this,
								"网络塞车，请稍重试!!");
						ToastUtil.dissMissDialog();
						onLoad();
					}
				});
	}

	private void initView() {
		ImageView imageBack = (ImageView) this.findViewById(R.id.imageBack);
		imageBack.setOnClickListener(this);
		tv_timestart = (TextView) findViewById(R.id.tv_timestart);
		tv_timeend = (TextView) findViewById(R.id.tv_timeend);
		Button bt_search = (Button) findViewById(R.id.bt_search);
		tv_timestart.setHint("开始时间");
		tv_timeend.setHint("结束时间");
		tv_timestart.setOnClickListener(this);
		tv_timeend.setOnClickListener(this);
		bt_search.setOnClickListener(this);
		mListView = (XListView) this.findViewById(R.id.lv_details);
		mListView.setPullLoadEnable(true);
		mListView.setXListViewListener(this);
		mListView.setItemsCanFocus(true);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageBack:
			finish();
			overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
			break;
		case R.id.tv_timestart:
			// Both pickers open at the current time. A pick is only stored and displayed; no
			// request is sent until search is pressed.
			DateTimePickerDialog dialog1 = new DateTimePickerDialog(this,
					System.currentTimeMillis());
			dialog1.setOnDateTimeSetListener(new DateTimePickerDialog.OnDateTimeSetListener() {
				@Override
				public void OnDateTimeSet(AlertDialog dialog, long date) {
					judgeStart = date;
					searchStart = getTime(date);
					Log.i("test", "searchStart = " + searchStart);
					tv_timestart.setText(DateUtils.getYMD(date));
				}
			});
			dialog1.show();
			break;
		case R.id.tv_timeend:
			DateTimePickerDialog dialog2 = new DateTimePickerDialog(this,
					System.currentTimeMillis());
			dialog2.setOnDateTimeSetListener(new DateTimePickerDialog.OnDateTimeSetListener() {
				@Override
				public void OnDateTimeSet(AlertDialog dialog, long date) {
					judgeEnd = date;
					searchEnd = getTime(date);
					Log.i("test", "searchEnd = " + searchEnd);
					tv_timeend.setText(DateUtils.getYMD(date));
				}
			});
			dialog2.show();
			break;
		case R.id.bt_search:
			// Search clears the list at once and restarts at page 1, unlike refresh, which clears
			// only when new data arrives.
			if (list != null) {
				list.clear();
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			}
			pagenum = 1;
			getData(pagenum);
			break;
		}
	}

	@Override
	public void onRefresh() {
		pagenum = 1;
		isRefreshed = true;
		getData(pagenum);
	}

	@Override
	public void onLoadMore() {
		// only a full page of 10 records means more may follow
		if (cardDetails != null
				&& cardDetails.getDatas().getHistory_list().size() == Constants.PAGESIZE) {
			pagenum++;
			getData(pagenum);
		} else {
			onLoad();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		adapter = null;
		pagenum = 1;
	}

	private void onLoad() {
		// Stops both list indicators and stamps the header with the current local time. It runs on
		// every completion path of getData and when load-more has nothing to fetch.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				Locale.getDefault());
		String data = sdf.format(new Date());
		mListView.stopRefresh();
		mListView.stopLoadMore();
		mListView.setRefreshTime(data);
	}

	private String getTime(Long timeMillis) {
		Date date = new Date(timeMillis);
		String strType = "yyyyMMdd";
		SimpleDateFormat sDateFormat = new SimpleDateFormat(strType);
		// Formats a millisecond time as yyyyMMdd in the default time zone, the form sent to the
		// server as stime and etime.
		return date == null ? "" : sDateFormat.format(date);
	}
}
