/*
 * Tests group-buy paging, a group buy's detail screen and the member's own group-buy orders
 * against the test servers. Each list shows ten rows on page one and two rows on page two, so row
 * counts show which pages are loaded. onLoadMore and onRefresh are called directly instead of
 * dragging.
 */
package com.garlalor.shop.ui.group;

import static com.garlalor.shop.TestSupport.rows;
import static com.garlalor.shop.TestSupport.text;
import static com.garlalor.shop.TestSupport.toast;
import static com.garlalor.shop.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.garlalor.shop.R;
import com.garlalor.shop.TestSupport;
import com.garlalor.shop.ui.type.GoodsDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.MallServer;

/**
 * Group buys, a group buy's detail, and the member's group-buy orders.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupTest {

	@Before
	public void setUp() {
		TestSupport.servers();
	}

	@Test
	public void groupBuysPageAndOpenTheirDetail() {
		GroupPurchaseActivity activity = Robolectric.setupActivity(GroupPurchaseActivity.class);
		final ListView list = (ListView) activity.findViewById(R.id.xlv);
		waitFor(() -> rows(list) == 10);
		assertEquals("88.00元", text(list, 0, R.id.price));
		// MallServer records how each request arrived; the group-buy list request must have come
		// over TLS.
		assertTrue(MallServer.overTls("groupbuy", null));
		activity.onLoadMore();
		waitFor(() -> rows(list) == 12);
		// Refresh starts from page one again, so the count drops back to 10 instead of growing.
		activity.onRefresh();
		waitFor(() -> rows(list) == 10);
		list.performItemClick(null, 1, 0);
		Intent intent = TestSupport.started(activity);
		assertEquals(GroupContentActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("1", intent.getStringExtra("goods_id"));
		// The click extras carry the row's price and page URL, which the detail screen then shows.
		assertEquals("88.00", intent.getStringExtra("groupbuy_price"));
		assertEquals("http://mall.shop.example/page/groupbuy_1.html", intent.getStringExtra("groupbuy_info_url"));
	}

	@Test
	public void detailShowsPriceAndPageAndPurchaseOpensTheGoods() {
		Intent extras = new Intent().putExtra("goods_id", "1").putExtra("groupbuy_price", "88.00")
				.putExtra("max_groupbuy_image", "http://mall.example/img/groupbuy_1_max.png")
				.putExtra("groupbuy_info_url", "http://mall.shop.example/page/groupbuy_1.html");
		GroupContentActivity activity = Robolectric.buildActivity(GroupContentActivity.class, extras).setup().get();
		// The price comes from the extra with 元 appended.
		assertEquals("88.00元", ((TextView) activity.findViewById(R.id.price)).getText().toString());
		assertEquals("http://mall.shop.example/page/groupbuy_1.html",
				shadowOf((WebView) activity.findViewById(R.id.wv)).getLastLoadedUrl());
		activity.findViewById(R.id.purchase).performClick();
		Intent intent = TestSupport.started(activity);
		assertEquals(GoodsDetailsActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("1", intent.getStringExtra("goods_id"));
	}

	@Test
	public void myGroupBuysStartAtTheNewestWithTimeAndCodes() {
		// The member's orders need the stored login key, so the login happens before the screen
		// starts.
		TestSupport.login();
		MyGroupActivity activity = Robolectric.setupActivity(MyGroupActivity.class);
		final ListView list = (ListView) activity.findViewById(R.id.xlv);
		waitFor(() -> rows(list) == 10);
		assertEquals("团购编号:8000000000010112", text(list, 0, R.id.number));
		// The pattern checks only the yyyy-MM-dd HH:mm:ss shape, so the test does not depend on
		// the time zone.
		assertTrue(text(list, 0, R.id.time).matches("团购时间:\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
		// The codes of one order are joined with line breaks.
		assertEquals("510110000001\n510110000002", text(list, 2, R.id.yard));
		assertTrue(MallServer.overTls("member_vr_order", "groupbuy_list"));
		activity.onLoadMore();
		waitFor(() -> rows(list) == 12);
	}

	@Test
	public void aFailedLoadMoreAsksForThatPageAgain() {
		TestSupport.login();
		GroupPurchaseActivity groups = Robolectric.setupActivity(GroupPurchaseActivity.class);
		MyGroupActivity mine = Robolectric.setupActivity(MyGroupActivity.class);
		final ListView groupList = (ListView) groups.findViewById(R.id.xlv);
		final ListView myList = (ListView) mine.findViewById(R.id.xlv);
		waitFor(() -> rows(groupList) == 10 && rows(myList) == 10);
		// Offline, every request fails, and the two screens toast different messages for their
		// failures.
		TestSupport.offline(true);
		groups.onLoadMore();
		assertEquals("网络请求失败!", toast());
		mine.onLoadMore();
		assertEquals("网络请求超时!", toast());
		// Back online, the same load-more call must bring page two; that holds only if a failed
		// call did not move the page counter on.
		TestSupport.offline(false);
		groups.onLoadMore();
		mine.onLoadMore();
		waitFor(() -> rows(groupList) == 12 && rows(myList) == 12);
	}

	@Test
	public void myGroupBuysWithoutLoginToastTheError() {
		Robolectric.setupActivity(MyGroupActivity.class);
		// Without a stored login the screen toasts the server's error instead of showing rows.
		assertEquals("请登录", TestSupport.toast());
	}
}
