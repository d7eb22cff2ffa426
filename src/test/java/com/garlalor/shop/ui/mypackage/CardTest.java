/*
 * Robolectric tests of the member-card screens, run with a user logged in and with MallServer
 * holding two cards for TestSupport.KEY. The list activity is driven through the views its adapter
 * builds for each row. The intents it starts are caught and checked, and some are fed into the
 * next activity, so the tests cover whole flows: list to editor and back, list to recharge and on
 * to the payment page. The history tests set dates through the date dialog, then search, load more
 * and refresh, and count the rows after each step.
 */
package com.garlalor.shop.ui.mypackage;

import static com.garlalor.shop.TestSupport.rows;
import static com.garlalor.shop.TestSupport.started;
import static com.garlalor.shop.TestSupport.text;
import static com.garlalor.shop.TestSupport.toast;
import static com.garlalor.shop.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garlalor.shop.R;
import com.garlalor.shop.TestSupport;
import com.garlalor.shop.common.Constants;
import com.garlalor.shop.ui.mine.PayMentWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import stub.MallServer;

/**
 * The member's cards, adding and editing one, its balance, its history, recharging it
 * and the payment page.
 */
@RunWith(RobolectricTestRunner.class)
public class CardTest {
	/**
	 * The number of the first card MallServer holds for the logged-in key. It has 16 digits.
	 */
	private static final String CARD_1 = "6222000011112222";

	@Before
	public void setUp() {
		TestSupport.servers();
		// Every screen here needs a logged-in member. Several tests check values tied to
		// TestSupport.KEY.
		TestSupport.login();
	}

	/**
	 * Extras for CardDetailsActivity: the card's server id (not its number) and the member's key.
	 */
	private static Intent card(String id) {
		return new Intent().putExtra("id", id).putExtra("key", TestSupport.KEY);
	}

	/**
	 * Builds the row from the adapter without a view to reuse. This works whether or not the
	 * ListView has laid out its children, and clicks on it still reach the listeners the adapter
	 * attached.
	 */
	private static View row(ListView list, int row) {
		return list.getAdapter().getView(row, null, list);
	}

	@Test
	public void cardListOpensBalanceDetailsEditorAndDeletesAfterConfirm() {
		MyPackageActivity activity = Robolectric.setupActivity(MyPackageActivity.class);
		final ListView list = (ListView) activity.findViewById(R.id.lv_mycard);
		// Loading the cards shows a dialog first. The test waits for it to appear, for both rows
		// to arrive and then for the dialog to close.
		waitFor(() -> ShadowDialog.getLatestDialog() != null);
		waitFor(() -> list.getAdapter() != null && list.getCount() == 2);
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals(CARD_1, text(list, 0, R.id.tv_num));
		row(list, 0).findViewById(R.id.tv_balance).performClick();
		Intent intent = started(activity);
		assertEquals(CardBalanceActivity.class.getName(), intent.getComponent().getClassName());
		// The balance screen receives the balance as a ready string, "268.50" for the first card,
		// rather than fetching it.
		assertEquals("268.50", intent.getStringExtra("cdBal"));
		row(list, 0).findViewById(R.id.tv_details).performClick();
		intent = started(activity);
		assertEquals(CardDetailsActivity.class.getName(), intent.getComponent().getClassName());
		// The details screen receives the card's id "1", not its 16-digit number.
		assertEquals("1", intent.getStringExtra("id"));
		activity.findViewById(R.id.bt_addcard).performClick();
		assertEquals("add", started(activity).getStringExtra("type"));

		// The second row is deleted first. After the confirmation one row remains, and the server
		// holds only CARD_1, which shows the delete went to the server and not just to the list.
		row(list, 1).findViewById(R.id.tv_delete).performClick();
		AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> list.getCount() == 1);
		assertEquals(Arrays.asList(CARD_1), MallServer.cardNos(TestSupport.KEY));
		row(list, 0).findViewById(R.id.tv_delete).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> list.getCount() == 0);
		activity.findViewById(R.id.bt_charge).performClick();
		// With no cards left, the charge button starts nothing.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void editedCardNumberShowsOnReturn() {
		MyPackageActivity activity = Robolectric.setupActivity(MyPackageActivity.class);
		final ListView list = (ListView) activity.findViewById(R.id.lv_mycard);
		waitFor(() -> list.getAdapter() != null && list.getCount() == 2);
		row(list, 0).findViewById(R.id.tv_editor).performClick();
		Intent editor = started(activity);
		assertEquals("edit", editor.getStringExtra("type"));
		// The editor is built from the exact intent the list started, so it opens with type "edit"
		// and the first card's data.
		CardAddActivity add = Robolectric.buildActivity(CardAddActivity.class, editor).setup().get();
		assertEquals(CARD_1, ((EditText) add.findViewById(R.id.et_cardnum)).getText().toString());
		((EditText) add.findViewById(R.id.et_cardnum)).setText("6222000099998888");
		add.findViewById(R.id.bt_save).performClick();
		assertEquals("修改成功", toast());
		// Saving an edit sets result code 2. The test hands that result back to the list through
		// receiveResult, and the list must then reload and show the new number.
		assertEquals(2, shadowOf(add).getResultCode());
		shadowOf(activity).receiveResult(editor, 2, null);
		waitFor(() -> "6222000099998888".equals(text(list, 0, R.id.tv_num)));
	}

	@Test
	public void addCardRefusesEmptyAndWrongNumbers() {
		CardAddActivity activity = Robolectric.buildActivity(CardAddActivity.class,
				new Intent().putExtra("type", "add").putExtra("key", TestSupport.KEY)).setup().get();
		EditText number = (EditText) activity.findViewById(R.id.et_cardnum);
		// A value of only spaces counts as empty, so the input is trimmed before the empty check.
		number.setText("   ");
		activity.findViewById(R.id.bt_save).performClick();
		assertEquals("卡号不能为空~", toast());
		// A 12-digit number is refused while the 16-digit number below is accepted.
		number.setText("622200001111");
		activity.findViewById(R.id.bt_save).performClick();
		assertEquals("请输入正确的津E通卡号", toast());
		assertFalse(activity.isFinishing());
		number.setText("1234567812345678");
		activity.findViewById(R.id.bt_save).performClick();
		assertEquals("添加成功", toast());
		waitFor(() -> activity.isFinishing());
		assertEquals(2, shadowOf(activity).getResultCode());
		// Three cards in all: the two the server started with plus this new one.
		assertEquals(3, MallServer.cardNos(TestSupport.KEY).size());
	}

	@Test
	public void balanceShowsTheCardsExtras() {
		// Only the number, the balance and the insert time are asserted below. Each appears behind
		// its label prefix.
		Intent extras = new Intent().putExtra("num", CARD_1).putExtra("cdBal", "268.50").putExtra("activeDay", "2026-01-15")
				.putExtra("type_name", "津E通普通卡").putExtra("insert_time", "2026-01-15 10:20:00");
		CardBalanceActivity activity = Robolectric.buildActivity(CardBalanceActivity.class, extras).setup().get();
		assertEquals("卡号：" + CARD_1, ((TextView) activity.findViewById(R.id.tv1)).getText().toString());
		assertEquals("余额：268.50", ((TextView) activity.findViewById(R.id.tv2)).getText().toString());
		assertEquals("添加时间：2026-01-15 10:20:00", ((TextView) activity.findViewById(R.id.tv5)).getText().toString());
	}

	/**
	 * The month is given 1-based and converted to DatePicker's 0-based month, so October, 10,
	 * becomes 9. Idling the main looper afterwards lets the chosen date reach the field's text
	 * before the caller reads it.
	 */
	private static void pick(CardDetailsActivity activity, int field, int year, int month, int day) {
		activity.findViewById(field).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((DatePicker) dialog.findViewById(R.id.np_date)).updateDate(year, month - 1, day);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void historyBetweenPickedDatesPagesByTheCursor() {
		CardDetailsActivity activity = Robolectric.buildActivity(CardDetailsActivity.class, card("1")).setup().get();
		final ListView list = (ListView) activity.findViewById(R.id.lv_details);
		// From 2026-10-01 to 2026-11-30 is about two months, inside the allowed range.
		pick(activity, R.id.tv_timestart, 2026, 10, 1);
		pick(activity, R.id.tv_timeend, 2026, 11, 30);
		assertEquals("2026-10-01", ((TextView) activity.findViewById(R.id.tv_timestart)).getText().toString());
		activity.findViewById(R.id.bt_search).performClick();
		// The first page holds 10 rows, and the newest entry is a purchase.
		waitFor(() -> list.getAdapter() != null && rows(list) == 10);
		assertEquals("消费 快修家电", text(list, 0, R.id.tv_content));
		// The history request must reach MallServer's member_jetong endpoint over TLS.
		assertTrue(MallServer.overTls("member_jetong", "history"));
		activity.onLoadMore();
		// The second page adds 2 rows, giving 12, and the last of them is a recharge.
		waitFor(() -> rows(list) == 12);
		assertEquals("充值", text(list, 11, R.id.tv_content));
		// A further load finds nothing more. The refresh that follows replaces everything with
		// page 1, so the count falls back to 10 rather than growing.
		activity.onLoadMore();
		activity.onRefresh();
		waitFor(() -> rows(list) == 10);
		assertEquals("-20.60", text(list, 0, R.id.tv_qian));
	}

	@Test
	public void historyRefusesBadRangesAndSaysWhenEmpty() {
		CardDetailsActivity activity = Robolectric.buildActivity(CardDetailsActivity.class, card("1")).setup().get();
		final ListView list = (ListView) activity.findViewById(R.id.lv_details);
		pick(activity, R.id.tv_timestart, 2026, 10, 1);
		pick(activity, R.id.tv_timeend, 2026, 11, 30);
		activity.findViewById(R.id.bt_search).performClick();
		waitFor(() -> list.getAdapter() != null && rows(list) == 10);
		// Start after end is refused with a toast, and the rows from the earlier search are
		// cleared to 0.
		pick(activity, R.id.tv_timestart, 2026, 11, 30);
		pick(activity, R.id.tv_timeend, 2026, 10, 1);
		activity.findViewById(R.id.bt_search).performClick();
		assertEquals("查询结束时间要大于开始时间", toast());
		assertEquals(0, rows(list));
		// From August 1 to November 30 is about four months, over the 3-month limit.
		pick(activity, R.id.tv_timestart, 2026, 8, 1);
		pick(activity, R.id.tv_timeend, 2026, 11, 30);
		activity.findViewById(R.id.bt_search).performClick();
		assertEquals("查询时间不能大于3个月", toast());
		// A valid ten-day range with no records gives the "none left" toast.
		pick(activity, R.id.tv_timestart, 2026, 12, 1);
		pick(activity, R.id.tv_timeend, 2026, 12, 10);
		activity.findViewById(R.id.bt_search).performClick();
		assertEquals("亲，没有啦", toast());
	}

	@Test
	public void rechargeOfTheFirstCardOpensPaymentAndOnReturnToastsUnpaid() {
		MyPackageActivity cards = Robolectric.setupActivity(MyPackageActivity.class);
		waitFor(() -> ((ListView) cards.findViewById(R.id.lv_mycard)).getCount() == 2);
		// With cards present, the charge button opens recharge for the first card, id "1".
		cards.findViewById(R.id.bt_charge).performClick();
		Intent recharge = started(cards);
		assertEquals(CardRechargeActivity.class.getName(), recharge.getComponent().getClassName());
		assertEquals("1", recharge.getStringExtra("id"));
		ActivityController<CardRechargeActivity> controller = Robolectric.buildActivity(CardRechargeActivity.class,
				recharge).setup();
		CardRechargeActivity activity = controller.get();
		activity.findViewById(R.id.bt_save).performClick();
		// An empty amount is refused before any payment starts.
		assertEquals("请填写充值金额", toast());
		((EditText) activity.findViewById(R.id.et_addAmt)).setText("50");
		activity.findViewById(R.id.bt_save).performClick();
		Intent payment = started(activity);
		assertEquals(PayMentWebActivity.class.getName(), payment.getComponent().getClassName());
		assertEquals("unionpay", payment.getStringExtra("pay_type"));
		// Pausing and resuming stands for returning from the payment page unpaid. The resume must
		// toast that the order is unpaid.
		controller.pause().resume();
		assertEquals("未支付", toast());
	}

	@Test
	public void paymentPageLoadsTheOrdersPaymentUrl() {
		Intent extras = new Intent().putExtra("pay_sn", "123").putExtra("pay_type", "unionpay");
		PayMentWebActivity activity = Robolectric.buildActivity(PayMentWebActivity.class, extras).setup().get();
		// The expected address is URL_ORDER_PAYMENT followed by the member's key, pay_sn and
		// payment_code. For pay_sn 123 it ends "&pay_sn=123&payment_code=unionpay". The key is not
		// among the extras, so the page takes it from the logged-in state.
		assertEquals(Constants.URL_ORDER_PAYMENT + "&key=" + TestSupport.KEY + "&pay_sn=123&payment_code=unionpay",
				shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
	}
}
