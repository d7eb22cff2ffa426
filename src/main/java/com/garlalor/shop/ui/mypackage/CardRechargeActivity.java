/*
 * Starts a balance recharge for a card and later checks its outcome. The entered amount and the
 * card id are posted to the server, which answers with a pay_sn. That serial is stored and handed
 * to PayMentWebActivity for payment. When this screen resumes afterwards, a non-empty pay_sn
 * triggers a check request whose datas text is shown as a toast, so pay_sn is the only state
 * linking the two requests.
 */
package com.garlalor.shop.ui.mypackage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.garlalor.shop.R;
import com.garlalor.shop.ui.mine.PayMentWebActivity;
import com.garlalor.shop.util.LoadDataUtils;
import com.garlalor.shop.util.ToastUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class CardRechargeActivity extends Activity implements View.OnClickListener {
	private EditText et_addAmt;
	/**
	 * The default "0" is replaced in onCreate by the intent extra.
	 */
	private String id = "0";
	private String key;
	/**
	 * Empty until postData receives a serial. It is not cleared after the check, so every later
	 * resume repeats the check for the same serial.
	 */
	private String pay_sn = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_card_recharge);
		id = getIntent().getStringExtra("id");
		Log.i("test", "id = " + id);
		key = getIntent().getStringExtra("key");
		initView();
	}

	// after returning from the payment page, ask the server for the recharge result
	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs right after onCreate, while pay_sn is still empty, so no check is
		// sent when the screen is first shown.
		if (pay_sn != "") {
			RequestParams params = new RequestParams();
			params.addBodyParameter("key", key);
			String url = "http://shop.example/mobile/index.php?act=member_jetong&op=addBalanceCheck&pdr_sn="
					+ pay_sn;
			LoadDataUtils.loadData(HttpRequest.HttpMethod.POST, url, params,
					new RequestCallBack<String>() {

						@Override
						public void onSuccess(ResponseInfo<String> arg0) {
							try {
								JSONObject jsonObject = new JSONObject(
										arg0.result);
								// Only a 200 response shows a message; other codes, request
								// failures and parse errors leave the screen unchanged.
								if ((Integer) jsonObject.get("code") == 200) {
									ToastUtil.dissMissDialog();
									String res = (String) jsonObject
											.get("datas");
									ToastUtil.showSystemToast(
											CardRechargeActivity.this, res);
								}
							} catch (JSONException e) {
							}
						}

						@Override
						public void onFailure(HttpException arg0, String arg1) {

						}
					});
		}
	}

	private void initView() {
		ImageView imageBack = (ImageView) this.findViewById(R.id.imageBack);
		imageBack.setOnClickListener(this);
		et_addAmt = (EditText) findViewById(R.id.et_addAmt);
		Button bt_save = (Button) findViewById(R.id.bt_save);
		bt_save.setOnClickListener(this);
		pay_sn = "";
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageBack:
			finish();
			break;
		case R.id.bt_save:
			String addAmt = et_addAmt.getText().toString().trim();
			// Only emptiness is checked; any other trimmed text is sent to the server unchanged as
			// addAmt.
			if (TextUtils.isEmpty(addAmt)) {
				ToastUtil.showSystemToast(this, "请填写充值金额");
				break;
			}
			postData(addAmt);
			break;
		}
	}

	private void postData(String addAmt) {
		ToastUtil.showLodingDialog(this, "Loading...");
		RequestParams params = new RequestParams();
		params.addBodyParameter("key", key);
		String url = "http://shop.example/mobile/index.php?act=member_jetong&op=addBalance&id="
				+ id + "&addAmt=" + addAmt;
		LoadDataUtils.loadData(HttpRequest.HttpMethod.POST, url, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						try {
							JSONObject jsonObject = new JSONObject(arg0.result);
							// On success the loading dialog closes before the payment page opens.
							// The datas field must be an object that holds pay_sn.
							if ((Integer) jsonObject.get("code") == 200) {
								ToastUtil.dissMissDialog();
								JSONObject datasObject = (JSONObject) jsonObject
										.get("datas");
								// Storing pay_sn before startActivity is what makes onResume run
								// the check when the user comes back.
								pay_sn = (String) datasObject.get("pay_sn");
								Intent intent = new Intent(
										CardRechargeActivity.this,
										PayMentWebActivity.class);
								// These extras tell the payment page which channel and serial to
								// use for this recharge.
								intent.putExtra("pay_type", "unionpay");
								intent.putExtra("pay_sn", pay_sn);
								intent.putExtra("newpay", "jr");
								startActivity(intent);
							} else {
								ToastUtil.showSystemToast(
										CardRechargeActivity.this, "提交失败");
								ToastUtil.dissMissDialog();
							}
						} catch (JSONException e) {
							e.printStackTrace();
							ToastUtil.dissMissDialog();
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						ToastUtil.showSystemToast(CardRechargeActivity.this,
								"网络塞车");
						ToastUtil.dissMissDialog();
					}
				});
	}
}
