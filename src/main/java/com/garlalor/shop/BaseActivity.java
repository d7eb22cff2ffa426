/*
 * Gives activities a shared back-and-title header, a login check and a JSON request helper.
 * setCommonHeader must run after the subclass sets a layout holding ivBack and tvCommonTitle.
 * loadDatas parses each answer and calls onDatas, which subclasses override to show the results.
 */
package com.garlalor.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garlalor.shop.ui.mine.LoginActivity;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基类activity
 */
public class BaseActivity extends Activity {
	/**
	 * Assigned only by setCommonHeader, so both stay null until it runs.
	 */
	protected ImageView ivBack;		//返回
	protected TextView tvCommonTitle;		//标题
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}
	
	/**
	 * 设置公共头部信息
	 */
	protected void setCommonHeader(String title) {
		// findViewById returns null if the layout lacks this id or is not set yet, and the
		// setOnClickListener call below then throws.
		ivBack = (ImageView) findViewById(R.id.ivBack);
		ivBack.setOnClickListener(new View.OnClickListener() {		//返回键
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		tvCommonTitle = (TextView) findViewById(R.id.tvCommonTitle);	//标题
		tvCommonTitle.setText(title);		//获得对应标题名
	}
	
	
	/**
	 * Returns false and opens LoginActivity when key is null or empty, as in isLogin(this, "").
	 * Any other key returns true and opens nothing, so callers should stop their action on false.
	 */
	protected Boolean isLogin(Context ctx,String key){
		Boolean f = true;
		if(key ==null||key.equals("")){
			Intent it = new Intent(ctx, LoginActivity.class);
			startActivity(it);
			f = false;
		}
		return f;
		
	}

	/**
	 * Asks the server: a 200 answer hands its datas to onDatas, any other toasts the server's
	 * error.
	 */
	protected void loadDatas(HttpRequest.HttpMethod method, String url, RequestParams params) {
		// A new HttpUtils is made per call, and the answer arrives in the callback after loadDatas
		// has returned.
		new HttpUtils().send(method, url, params, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					JSONObject json = new JSONObject(responseInfo.result);
					// datas is read before code is checked, so an answer without it throws here
					// and only the stack trace is printed, with no toast.
					JSONObject datas = json.getJSONObject("datas");
					if (json.getInt("code") == 200) {
						// A JSONException thrown by a subclass's onDatas is caught below and only
						// printed.
						onDatas(datas);
					} else {
						Toast.makeText(BaseActivity.this, datas.getString("error"), Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(HttpException e, String msg) {
				Toast.makeText(BaseActivity.this, "网络请求失败!", Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Shows the datas of an answer that loadDatas asked for.
	 */
	protected void onDatas(JSONObject datas) throws JSONException {
	}
}
