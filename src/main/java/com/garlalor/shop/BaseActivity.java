package com.garlalor.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlalor.shop.ui.mine.LoginActivity;

/**
 * 基类activity
 */
public class BaseActivity extends Activity {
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
		// Call only after setContentView with a layout that holds ivBack and tvCommonTitle;
		// otherwise findViewById returns null and the next line throws.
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
	 * A null or empty key opens LoginActivity and returns false; any other key returns true with
	 * no further check, so an expired key still counts as logged in.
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
}
