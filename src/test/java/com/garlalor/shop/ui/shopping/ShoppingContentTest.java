/*
 * Robolectric tests of the mall page, ShoppingContentActivity, opened by mall id against the stub
 * MallServer. One test checks the mall's fields, the counts of images, brands and article groups,
 * and the address link to the map. Another checks that a pending handler message is removed when
 * the activity is destroyed. Brand pages are switched through the row of number buttons. Article
 * and image taps are driven with raw touch events, so a swipe and a tap can be told apart and each
 * kind of target checked against the screen it starts.
 */
package com.garlalor.shop.ui.shopping;

import static com.garlalor.shop.TestSupport.started;
import static com.garlalor.shop.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.garlalor.shop.R;
import com.garlalor.shop.TestSupport;
import com.garlalor.shop.ui.home.Article;
import com.garlalor.shop.ui.home.SubjectActivity;
import com.garlalor.shop.ui.home.SubjectWebActivity;
import com.garlalor.shop.ui.type.GoodsDetailsActivity;
import com.garlalor.shop.ui.type.GoodsListFragmentManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The mall page: its data, the brand page buttons, and where each article and image leads.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingContentTest {
	/**
	 * Kept alongside the activity so a test can step it through pause, stop and destroy.
	 */
	private ActivityController<ShoppingContentActivity> controller;
	private ShoppingContentActivity activity;

	@Before
	public void setUp() {
		TestSupport.servers();
	}

	private void open(String id) {
		controller = Robolectric.buildActivity(ShoppingContentActivity.class,
				new Intent().putExtra("id", id)).setup();
		activity = controller.get();
	}

	private String textOf(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private String brand(int position) {
		// Builds the grid item through its adapter and reads its label. Comparing position 0
		// before and after a page switch shows which page is loaded.
		GridView grid = (GridView) activity.findViewById(R.id.content_lvimg);
		View item = grid.getAdapter().getView(position, null, grid);
		return ((TextView) item.findViewById(R.id.item_TextView)).getText().toString();
	}

	/** Lifts the finger at dx from where it went down: 0 is a tap, more is a swipe. */
	private Intent touch(View view, float dx) {
		// Both events share a down time. DOWN lands at (20, 5) and UP lands 50 ms later at (20 +
		// dx, 5). The view's own touch handling decides whether that was a tap. The next started
		// activity is returned, or null if the touch started nothing.
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 5, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 20 + dx, 5, 0));
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void showsTheMallAndItsAddressOpensTheMap() {
		open("1");
		waitFor(() -> textOf(R.id.content_name).length() > 0);
		assertEquals("和平广场购物中心", textOf(R.id.content_name));
		assertEquals("会员最高享9折", textOf(R.id.content_zuihui));
		assertEquals("天津市和平区南京路189号", textOf(R.id.content_address));
		// The first mall has 3 flipper images, 6 brands on its first page and 2 article groups.
		assertEquals(3, ((ViewFlipper) activity.findViewById(R.id.viewflipper)).getChildCount());
		assertEquals(6, ((GridView) activity.findViewById(R.id.content_lvimg)).getCount());
		assertEquals(2, ((ListView) activity.findViewById(R.id.shopping_content_lv)).getCount());
		activity.findViewById(R.id.LinearLayout_address).performClick();
		Intent intent = started(activity);
		assertEquals(ShoppingMap.class.getName(), intent.getComponent().getClassName());
		assertEquals("1", intent.getStringExtra("shangchang_id"));
		// While the page is shown, a message of kind 9 waits on its handler. Tearing the activity
		// down to destroy must remove it, so nothing runs against a dead activity.
		assertTrue(activity.mHandler.hasMessages(9));
		controller.pause().stop().destroy();
		assertFalse(activity.mHandler.hasMessages(9));
	}

	@Test
	public void pageButtonLoadsThatPageOfBrands() {
		open("1");
		final LinearLayout buttons = (LinearLayout) activity.findViewById(R.id.content_ll_shuzi);
		// The first mall's brands span two pages, one button each.
		waitFor(() -> buttons.getChildCount() == 2);
		assertEquals("茗香", brand(0));
		buttons.getChildAt(1).findViewById(R.id.shuzi_dianji).performClick();
		waitFor(() -> "海河".equals(brand(0)));
		// Switching pages reloads the brands but not the buttons, so the count stays 2.
		assertEquals(2, buttons.getChildCount());
		buttons.getChildAt(0).findViewById(R.id.shuzi_dianji).performClick();
		waitFor(() -> "茗香".equals(brand(0)));
	}

	@Test
	public void articlesAndImagesOpenTheScreenOfTheirType() {
		open("1");
		final ListView groups = (ListView) activity.findViewById(R.id.shopping_content_lv);
		waitFor(() -> groups.getCount() == 2);
		View first = groups.getAdapter().getView(0, null, groups);
		View second = groups.getAdapter().getView(1, null, groups);

		// A 40-pixel slide on the image is taken as a swipe and starts nothing. The same touch
		// with dx 0 is a tap.
		assertNull(touch(first.findViewById(R.id.new_iv), 40));
		Intent intent = touch(first.findViewById(R.id.new_iv), 0);
		assertEquals(GoodsListFragmentManager.class.getName(), intent.getComponent().getClassName());
		assertEquals("茶", intent.getStringExtra("keyword"));
		// Each text line in a group leads to a different screen: the first to a subject with its
		// id, the second to goods details, and the third to an article.
		intent = touch(first.findViewById(R.id.new_tv_1), 0);
		assertEquals(SubjectActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("1", intent.getStringExtra("data"));
		intent = touch(first.findViewById(R.id.new_tv_2), 0);
		assertEquals(GoodsDetailsActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("2", intent.getStringExtra("goods_id"));
		intent = touch(first.findViewById(R.id.new_tv_3), 0);
		assertEquals(Article.class.getName(), intent.getComponent().getClassName());
		assertEquals("2", intent.getStringExtra("article_id"));
		// The second group's image leads to a web subject, which receives the page address as its
		// data.
		intent = touch(second.findViewById(R.id.new_iv), 0);
		assertEquals(SubjectWebActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("http://mall.shop.example/page/promo.html", intent.getStringExtra("data"));
	}

	@Test
	public void unknownMallToastsTheServersError() {
		open("99");
		// Mall 99 does not exist, and the server's error text is shown as a toast.
		assertEquals("商场不存在", TestSupport.toast());
	}
}
