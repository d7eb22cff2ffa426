/*
 * Shows five card fields, each a fixed label followed by the intent's string extra num, cdBal,
 * activeDay, type_name or insert_time. Nothing is fetched, and a missing extra prints as null
 * after its label, as Java string concatenation does.
 */
package com.garlalor.shop.ui.mypackage;

import android.os.Bundle;
import android.widget.TextView;

import com.garlalor.shop.BaseActivity;
import com.garlalor.shop.R;

/**
 * 余额: the card's number, balance, active day, type and the time it was added.
 */
public class CardBalanceActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_card_balance);
		setCommonHeader("余额");
		((TextView) findViewById(R.id.tv1)).setText("卡号：" + getIntent().getStringExtra("num"));
		((TextView) findViewById(R.id.tv2)).setText("余额：" + getIntent().getStringExtra("cdBal"));
		((TextView) findViewById(R.id.tv3)).setText("有效期：" + getIntent().getStringExtra("activeDay"));
		((TextView) findViewById(R.id.tv4)).setText("卡类型：" + getIntent().getStringExtra("type_name"));
		((TextView) findViewById(R.id.tv5)).setText("添加时间：" + getIntent().getStringExtra("insert_time"));
	}
}
