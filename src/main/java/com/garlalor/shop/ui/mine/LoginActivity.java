package com.garlalor.shop.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.garlalor.shop.BaseActivity;
import com.garlalor.shop.R;
import com.garlalor.shop.bean.Login;
import com.garlalor.shop.common.Constants;
import com.garlalor.shop.common.MyShopApplication;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录: on success the login is kept in the application and the screen closes.
 */
public class LoginActivity extends BaseActivity {
	private EditText editUserName;
	private EditText editPassword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_view);
		setCommonHeader("登录");
		editUserName = (EditText) findViewById(R.id.editUserName);
		editPassword = (EditText) findViewById(R.id.editPassword);
		findViewById(R.id.btnLogin).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				login();
			}
		});
	}

	private void login() {
		final MyShopApplication application = (MyShopApplication) getApplication();
		RequestParams params = new RequestParams();
		params.addBodyParameter("username", editUserName.getText().toString().trim());
		params.addBodyParameter("password", editPassword.getText().toString().trim());
		params.addBodyParameter("client", "android");
		new HttpUtils().send(HttpRequest.HttpMethod.POST, Constants.URL_LOGIN, params, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					JSONObject json = new JSONObject(responseInfo.result);
					if (json.getInt("code") == 200) {
						Login login = new Gson().fromJson(json.getString("datas"), Login.class);
						application.setUserName(login.getUsername());
						application.setLoginKey(login.getKey());
						application.setMemberID(login.getUserid());
						finish();
					} else {
						Toast.makeText(LoginActivity.this, json.getJSONObject("datas").getString("error"),
								Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(HttpException e, String msg) {
				Toast.makeText(LoginActivity.this, "请求网络失败!", Toast.LENGTH_SHORT).show();
			}
		});
	}
}
