/*
 * Posts the typed username and password, with client android, to URL_LOGIN. onDatas maps the
 * answer's datas into Login and stores its name, key and id through MyShopApplication before
 * closing.
 */
package com.garlalor.shop.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.garlalor.shop.BaseActivity;
import com.garlalor.shop.R;
import com.garlalor.shop.bean.Login;
import com.garlalor.shop.common.Constants;
import com.garlalor.shop.common.MyShopApplication;
import com.google.gson.Gson;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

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
				RequestParams params = new RequestParams();
				// Both inputs are trimmed, so surrounding spaces never reach the server.
				params.addBodyParameter("username", editUserName.getText().toString().trim());
				params.addBodyParameter("password", editPassword.getText().toString().trim());
				params.addBodyParameter("client", "android");
				loadDatas(HttpRequest.HttpMethod.POST, Constants.URL_LOGIN, params);
			}
		});
	}

	@Override
	protected void onDatas(JSONObject datas) {
		// Gson fills Login by field name, so the datas keys must be username, userid and key;
		// missing ones read back as null.
		Login login = new Gson().fromJson(datas.toString(), Login.class);
		MyShopApplication application = (MyShopApplication) getApplication();
		// All three are committed before finish, so the screen that comes back already sees the
		// new login key.
		application.setUserName(login.getUsername());
		application.setLoginKey(login.getKey());
		application.setMemberID(login.getUserid());
		finish();
	}
}
