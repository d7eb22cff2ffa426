/*
 * Shows the logged-in member's cards and lets the user add, edit, recharge, inspect or delete
 * them. onCreate wires the buttons and calls initData, which posts the login key on a background
 * thread and passes the raw JSON body to mHandler. The handler runs fillView on the main thread to
 * parse that body and install a fresh MyCardListAdapter. The add and edit screens are started for
 * a result, and a matching result code makes the handler reload the whole list. Deletion goes
 * through LoadDataUtils and, on a 200 code, removes the row from the adapter's list before the
 * handler redraws the ListView.
 */
package com.garlalor.shop.ui.mypackage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garlalor.shop.R;
import com.garlalor.shop.bean.MyCardList;
import com.garlalor.shop.common.Constants;
import com.garlalor.shop.common.MyShopApplication;
import com.garlalor.shop.util.GsonUtil;
import com.garlalor.shop.util.LoadDataUtils;
import com.garlalor.shop.util.ToastUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的卡包
 */
public class MyPackageActivity extends Activity implements View.OnClickListener {

	private ListView lv_mycard;
	/**
	 * Message codes for mHandler: 0 carries the fetched JSON string in obj, 1 signals a finished
	 * delete, and ADDCARD_SUCCESS (2) asks for a reload.
	 */
	protected static final int SUCCESS_INITDATA = 0;
	protected static final int DELETE_SUCCESS = 1;
	private LayoutInflater mInflater;
	/**
	 * Null until the first successful fillView, so onClick checks it before reading the first
	 * card.
	 */
	private MyCardListAdapter myCardListAdapter;
	private MyShopApplication myApplication;
	private static final int ADDCARD_SUCCESS = 2;
	
	/**
	 * Runs on the thread that created the activity, so the worker thread and the network callbacks
	 * send their UI work through it.
	 */
	private Handler mHandler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SUCCESS_INITDATA:
				String result = (String) msg.obj;
				fillView(result);
				break;
			// The delete callback has already removed the row from the adapter's list, so this
			// only hides the dialog and redraws.
			case DELETE_SUCCESS:
				ToastUtil.dissMissDialog();
				myCardListAdapter.notifyDataSetChanged();
				break;
			// Reloads everything from the server rather than inserting the new or edited card
			// locally.
			case ADDCARD_SUCCESS:
				initData();
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_package);

		// The application object supplies the login key that is sent with every request.
		myApplication = (MyShopApplication) getApplicationContext();
		mInflater = LayoutInflater.from(this);
		
		initView();
		// Must follow initView because fillView sets the adapter on lv_mycard.
		initData();
	}

	/**
	 * 初始化视图控件
	 */
	private void initView() {
		ImageView imageBack = (ImageView) findViewById(R.id.imageBack);
		imageBack.setOnClickListener(this);
		lv_mycard = (ListView) findViewById(R.id.lv_mycard);
		Button bt_addcard = (Button) findViewById(R.id.bt_addcard);
		Button bt_charge = (Button) findViewById(R.id.bt_charge);
		bt_addcard.setOnClickListener(this);
		bt_charge.setOnClickListener(this);
	}

	/**
	 * Parses the list response; a code other than 200 or malformed JSON only closes the loading
	 * dialog and leaves any earlier adapter in place.
	 */
	protected void fillView(String result) {
		if (!TextUtils.isEmpty(result)) {
			try {
				JSONObject jo = new JSONObject(result);
				// The top-level code field is read first, so an error response is never bound to
				// MyCardList.
				int jsoncode = (Integer) jo.get("code");
				if (jsoncode == 200) {
					MyCardList myCardList = GsonUtil.jsonToBean(result,
							MyCardList.class);
					List<MyCardList.CardList> cardList = myCardList.getDatas().getCardList();
					// A new adapter is built on each load, so a reload replaces the whole list
					// rather than merging into it.
					myCardListAdapter = new MyCardListAdapter(cardList);
					lv_mycard.setAdapter(myCardListAdapter);
					ToastUtil.dissMissDialog();
				} else {
					ToastUtil.dissMissDialog();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtil.dissMissDialog();
			}
		}

	}

	/**
	 * 加载数据
	 */
	private void initData() {
		// The dialog stays up until fillView or one of the error branches below dismisses it.
		ToastUtil.showLodingDialog(this, "Loading...");
		// Network I/O runs off the main thread, and the result reaches the UI only through
		// mHandler.
		new Thread() {
			public void run() {
				HttpClient client = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost(
						"http://shop.example/mobile/index.php?act=member_jetong&op=list");
				// Both connect and read time out after 5000 ms; the timeout exception lands in the
				// catch below, which closes the dialog.
				HttpConnectionParams.setConnectionTimeout(client.getParams(),
						5000);
				HttpConnectionParams.setSoTimeout(client.getParams(), 5000);

				List<NameValuePair> params = new ArrayList<NameValuePair>();
				// The login key is sent as a UTF-8 form field named key.
				params.add(new BasicNameValuePair("key", myApplication.getLoginKey()));
				try {
					httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
					HttpResponse httpResponse = client.execute(httpPost);
					// Only an HTTP 200 forwards the body; the application-level code inside it is
					// checked later in fillView.
					if (httpResponse.getStatusLine().getStatusCode() == 200) {
						HttpEntity entity = httpResponse.getEntity();
						String rtnResult = EntityUtils.toString(entity);
						Log.i("test", "aa" + rtnResult);
						Message msg = Message.obtain();
						msg.obj = rtnResult;
						msg.what = SUCCESS_INITDATA;
						mHandler.sendMessage(msg);
					} else {
						ToastUtil.showSystemToast(MyPackageActivity.this,"网络错误");
						ToastUtil.dissMissDialog();
					}
				} catch (Exception e) {
					ToastUtil.dissMissDialog();
					e.printStackTrace();
				}
			};
		}.start();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageBack:
			finish();
			break;
		case R.id.bt_addcard:
			Intent intent_addcard = new Intent(MyPackageActivity.this,CardAddActivity.class);
			intent_addcard.putExtra("key", myApplication.getLoginKey());
			intent_addcard.putExtra("type", "add");
			startActivityForResult(intent_addcard, Constants.ADDCARD_REQUEST);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;
		case R.id.bt_charge:
			// Recharge needs at least one loaded card and always uses the first card in the list.
			if (myCardListAdapter != null && myCardListAdapter.getCount() > 0) {
				Intent intent_charge = new Intent(MyPackageActivity.this,CardRechargeActivity.class);
				intent_charge.putExtra("id", myCardListAdapter.list.get(0).getCard_id());
				intent_charge.putExtra("key", myApplication.getLoginKey());
				startActivity(intent_charge);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Accepts both the add request and the edit request code 2 used in getView, so an
		// ADDCARD_RESULT from either screen triggers a reload.
		if ((requestCode == Constants.ADDCARD_REQUEST || requestCode == 2) && (resultCode == Constants.ADDCARD_RESULT)) {
			mHandler.sendEmptyMessage(ADDCARD_SUCCESS);
		}
	}

	/**
	 * Binds each card to a row with number, balance, details, edit and delete actions; it holds
	 * the same list instance that the delete callback changes.
	 */
	private class MyCardListAdapter extends BaseAdapter {

		private List<MyCardList.CardList> list;
		
		public MyCardListAdapter(List<MyCardList.CardList> _cardList) {
			list = _cardList;
		}

		@Override
		public int getCount() {
			// A null card list from the server shows as an empty ListView.
			return list == null ? 0 : list.size();
		}

		@Override
		public Object getItem(int position) {
			return list == null ? 0 : list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Recycled rows are reused, but every listener is attached again below, so each one
			// captures the current position.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.listview_mycard_item, null);
			}
			TextView tv_num = (TextView) convertView.findViewById(R.id.tv_num);
			tv_num.setText(list.get(position).getCard_no());
			TextView tv_balance = (TextView) convertView.findViewById(R.id.tv_balance);
			TextView tv_details = (TextView) convertView.findViewById(R.id.tv_details);
			TextView tv_editor = (TextView) convertView.findViewById(R.id.tv_editor);
			TextView tv_delete = (TextView) convertView.findViewById(R.id.tv_delete);
			
			// The balance screen receives the card fields in the intent instead of fetching them
			// again.
			tv_balance.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(MyPackageActivity.this,CardBalanceActivity.class);
					intent.putExtra("num", list.get(position).getCard_no());
					intent.putExtra("cdBal", list.get(position).getCdBal());
					intent.putExtra("activeDay", list.get(position).getActiveDay());
					intent.putExtra("type_name", list.get(position).getType_name());
					intent.putExtra("insert_time", list.get(position).getInsert_time());
					startActivity(intent);
					overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				}
			});
			
			tv_details.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(MyPackageActivity.this,CardDetailsActivity.class);
					intent.putExtra("id", list.get(position).getCard_id());
					intent.putExtra("key", myApplication.getLoginKey());
					startActivity(intent);
					overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				}
			});
			
			// Edit reuses the add screen with type edit and request code 2, a code that
			// onActivityResult also accepts.
			tv_editor.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent_editor = new Intent(MyPackageActivity.this,CardAddActivity.class);
					intent_editor.putExtra("type", "edit");
					intent_editor.putExtra("num", list.get(position).getCard_no());
					intent_editor.putExtra("id", list.get(position).getCard_id());
					intent_editor.putExtra("key", myApplication.getLoginKey());
					startActivityForResult(intent_editor, 2);
					overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				}
			});
			
			tv_delete.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Deletion asks for confirmation first; the negative button has no listener
					// and just closes the dialog.
					new AlertDialog.Builder(MyPackageActivity.this)
					.setTitle("确认")
					.setMessage("确定要删除这张卡吗？")
					.setNegativeButton("取消", null)
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							ToastUtil.showLodingDialog(MyPackageActivity.this, "删除中...");
							RequestParams params = new RequestParams();
							params.addBodyParameter("key", myApplication.getLoginKey());
							params.addBodyParameter("id", list.get(position).getCard_id());
							LoadDataUtils.loadData(HttpRequest.HttpMethod.POST, 
									"http://shop.example/mobile/index.php?act=member_jetong&op=drop",
									params, new RequestCallBack<String>() {

										@Override
										public void onSuccess(
												ResponseInfo<String> arg0) {
											try {
												// The success callback still checks the JSON code,
												// and only 200 removes the row at its bound
												// position.
												JSONObject obj = new JSONObject(arg0.result);
												int code = (Integer) obj.get("code");
												if (code == 200) {
													list.remove(position);
													mHandler.sendEmptyMessage(DELETE_SUCCESS);
												}else{
													ToastUtil.showSystemToast(MyPackageActivity.this, "服务器忙");
													ToastUtil.dissMissDialog();
												}
											} catch (JSONException e) {
												e.printStackTrace();
												ToastUtil.showSystemToast(MyPackageActivity.this, "网络连接错误");
												ToastUtil.dissMissDialog();
											}
										}

										@Override
										public void onFailure(HttpException arg0,
												String arg1) {
											ToastUtil.showSystemToast(MyPackageActivity.this, "网络塞车");
											ToastUtil.dissMissDialog();
										}
							});
						}
					}).show();
				}
			});
			return convertView;
		}

	}

}
