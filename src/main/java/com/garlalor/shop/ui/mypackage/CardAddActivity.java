/*
 * Sends the typed card number, the stored key and a record id to the server's edit endpoint, and
 * closes with a slide animation once the server answers 200. Intent extras decide the mode in
 * onCreate: the edit case supplies the existing number to prefill and its id, while the add case
 * keeps id "0". A loading dialog opened in postData is dismissed on every outcome.
 */
package com.garlalor.shop.ui.mypackage;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.garlalor.shop.R;
import com.garlalor.shop.common.Constants;
import com.garlalor.shop.util.LoadDataUtils;
import com.garlalor.shop.util.ToastUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds a card number, or edits one when type is "edit", and returns ADDCARD_RESULT on success.
 */
public class CardAddActivity extends Activity implements View.OnClickListener {


	private EditText et_cardnum;
	/**
	 * Stays "0" unless the intent's type is "edit", so add and edit send the same request shape
	 * and differ in this value.
	 */
	private String id="0";
	private String key;
	private String num;
	private String type;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_card_add);
		type = getIntent().getStringExtra("type");
		if("edit".equals(type)){
			num = getIntent().getStringExtra("num");
			id = getIntent().getStringExtra("id");
		}
		Log.i("test", "id = "+id);
		key = getIntent().getStringExtra("key");
		initView();
	}


	private void initView() {
		ImageView imageBack = (ImageView) findViewById(R.id.imageBack);
		imageBack.setOnClickListener(this);
		et_cardnum = (EditText) findViewById(R.id.et_cardnum);
		if(!TextUtils.isEmpty(num)){
			et_cardnum.setText(num);
		}
		Button bt_save = (Button) findViewById(R.id.bt_save);
		bt_save.setOnClickListener(this);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageBack:
			finish();
			break;
		case R.id.bt_save:
			// This local shadows the num field, so a prefilled number is sent only if it is still
			// in the field after trimming.
			String num =et_cardnum.getText().toString().trim();
			if(TextUtils.isEmpty(num)){
					ToastUtil.showSystemToast(this, "卡号不能为空~");
			}else{ 
				postData(num);
			}
			
			break;

		default:
			break;
		}

	}


	private void postData(String num) {
		
		// Each callback branch below calls dissMissDialog, so the dialog closes after success, a
		// non-200 code, a JSON parse error or a network failure.
		ToastUtil.showLodingDialog(this, "Loading...");
		RequestParams params = new RequestParams();
		params.addBodyParameter("id", id);
		params.addBodyParameter("key", key);
		params.addBodyParameter("card_no", num);
		LoadDataUtils.loadData(HttpRequest.HttpMethod.POST,
				"https://mall.store.example/mobile/index.php?act=member_jetong&op=edit", params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						try {
							JSONObject jo = new JSONObject(arg0.result);
							int code = (Integer) jo.get("code");
							if (code == 200) {
								ToastUtil.dissMissDialog();
								if("edit".equals(type)){
									ToastUtil.showSystemToast(CardAddActivity.this, "修改成功");
								}else{
									ToastUtil.showSystemToast(CardAddActivity.this, "添加成功");
								}
								
								// Set before finish so the caller receives the result code.
								setResult(Constants.ADDCARD_RESULT);
								finish();
								overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
							}else {
								// Any non-200 code is treated as an invalid card number, and the
								// screen stays open for another try.
								ToastUtil.showSystemToast(CardAddActivity.this, "请输入正确的津E通卡号");
								ToastUtil.dissMissDialog();
							}
						} catch (JSONException e) {
							e.printStackTrace();
							ToastUtil.dissMissDialog();
						}

					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						ToastUtil.showSystemToast(CardAddActivity.this, "网络塞车");
						ToastUtil.dissMissDialog();
					}
				});
		
	}
	
	/**
	 * The back key closes the screen with the same slide animation used after a successful save,
	 * but without setting a result code.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 重写返回键
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
		return false;
	}

}
