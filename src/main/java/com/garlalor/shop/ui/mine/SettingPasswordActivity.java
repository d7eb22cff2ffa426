/*
 * Collects a new password after phone verification, registers the account with it, and signs the
 * user in on success. The phone number and captcha arrive as intent extras in onCreate. A text
 * watcher on the password field allows submission only while the trimmed input is 6 to 20
 * characters, and a checkbox toggles whether the input is masked. On a 200 response the returned
 * login data is stored in the application object, the socket is connected and a broadcast is sent
 * before the screen closes. Any other code shows the server's error text.
 */
package com.garlalor.shop.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.garlalor.shop.R;
import com.garlalor.shop.bean.Login;
import com.garlalor.shop.common.Constants;
import com.garlalor.shop.common.MyShopApplication;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingPasswordActivity extends Activity implements
		View.OnClickListener {

	private CheckBox setting_showpw;

	/**
	 * Shows the password as plain text while checked and masks it again when unchecked, by
	 * replacing the field's input type each time.
	 */
	private CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (isChecked) {
				// 设置输入的文案为普通文本
				pw_code.setInputType(InputType.TYPE_CLASS_TEXT);
			} else {
				// 设置输入的文案为password
				pw_code.setInputType(InputType.TYPE_CLASS_TEXT
						| InputType.TYPE_TEXT_VARIATION_PASSWORD);
			}

		}
	};

	private EditText pw_code;

	private Button buttonSendpw_code;

	/**
	 * Mirrors the watcher's length check: onClick sends the request only while this is true, so
	 * tapping the button with a password of the wrong length does nothing.
	 */
	private boolean isNextStep = false;

	private HttpUtils httpUtils;
	private String phone;
	private String captcha;
	private MyShopApplication application;
	private Gson gson;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settingpasswor);

		application = (MyShopApplication) getApplication();

		httpUtils = new HttpUtils();

		gson = new Gson();

		Intent intent = getIntent();

		// Both extras come from the previous verification step and are sent unchanged alongside
		// the password; getStringExtra yields null when an extra is missing.
		phone = intent.getStringExtra("phone");

		captcha = intent.getStringExtra("captcha");

		initView();
	}

	private void initView() {

		pw_code = (EditText) findViewById(R.id.edit_pw_code);
		setting_showpw = (CheckBox) findViewById(R.id.setting_showpw);
		buttonSendpw_code = (Button) findViewById(R.id.buttonSendpw_code);

		// watcher is a field initialised when the activity is constructed, so it is already set
		// here even though it is declared further down.
		pw_code.addTextChangedListener(watcher);

		setting_showpw.setOnCheckedChangeListener(listener);

		buttonSendpw_code.setOnClickListener(this);

		ImageView imageBack = (ImageView) findViewById(R.id.imageBack);
		imageBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	@Override
	public void onClick(View v) {

		int id = v.getId();

		switch (id) {
		case R.id.buttonSendpw_code:
			if (isNextStep) {
				http();
			}
			break;

		default:
			break;
		}

	}

	private void http() {

		RequestParams params = new RequestParams();

		params.addBodyParameter("phone", phone);

		params.addBodyParameter("captcha", captcha);

		params.addBodyParameter("client", "android");

		// The password is trimmed the same way the watcher trims before measuring, so the value
		// sent is the one whose 6 to 20 length was checked.
		params.addBodyParameter("password", pw_code.getText().toString().trim());

		httpUtils.send(HttpRequest.HttpMethod.POST,
				"https://mall.store.example/mobile/index.php?act=connect&op=sms_register", params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						Toast.makeText(application, "请求网络失败!", Toast.LENGTH_SHORT)
								.show();
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String json = responseInfo.result;
						try {
							JSONObject jsonObject = new JSONObject(json);

							// A missing code or datas field throws JSONException, which is only
							// printed, so the user sees no message in that case.
							String code = jsonObject.getString("code");

							if ("200".equals(code)) {
								// 返回成功

								String jsondatas = jsonObject
										.getString("datas");

								Login login = gson.fromJson(jsondatas,
										Login.class);

								// The key and user id saved here are the same values passed to
								// loadingUserInfo next, so the session is set up from a single
								// login response.
								application.setUserName(login.getUsername());
								application.setLoginKey(login.getKey());
								application.setMemberID(login.getUserid());
								application.loadingUserInfo(login.getKey(),login.getUserid());
								application.getmSocket().connect();
								application.UpDateUser();

								// 发送广播
								Intent mIntent = new Intent(Constants.LOGIN_SUCCESS_URL);
								// setAction replaces the action given to the constructor, so
								// receivers see the action "finish".
								mIntent.setAction("finish");
								sendBroadcast(mIntent);
								finish();
							} else {
								// 返回失败
								String datas = jsonObject
										.getString("datas");

								String error = new JSONObject(datas).getString("error");

								Toast.makeText(application, error,
										Toast.LENGTH_SHORT).show();
							}

						} catch (JSONException e) {
							e.printStackTrace();
						}
						
					}
				});

	}

	private TextWatcher watcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

			String string = s.toString().trim();

			// Example: "  abc12  " trims to 5 characters and keeps the inactive background;
			// "abc123" has 6 characters and switches to the active background.
			if (!TextUtils.isEmpty(string) && ((string.length() >= 6) && (string.length() <= 20))) {
				isNextStep = true;
				buttonSendpw_code
						.setBackgroundResource(R.drawable.add_to_cat_button_bg);
			} else {
				isNextStep = false;
				buttonSendpw_code
						.setBackgroundResource(R.drawable.store_info_title_bg);
			}

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			
		}
	};
}
