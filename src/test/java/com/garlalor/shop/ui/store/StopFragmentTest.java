/*
 * Robolectric tests of StopFragment, the store list that MainActivity shows in R.id.flMain. Setup
 * waits for the first page of 10 stores. Several tests first load page 2 and then change the query
 * by keyword, category or sort, to show that a new query starts again from page 1 instead of
 * appending to the loaded pages. Category and sort are picked from popup windows, and the chosen
 * entry's name then replaces the label of the button that opened the popup.
 */
package com.garlalor.shop.ui.store;

import static com.garlalor.shop.TestSupport.drag;
import static com.garlalor.shop.TestSupport.popup;
import static com.garlalor.shop.TestSupport.rows;
import static com.garlalor.shop.TestSupport.text;
import static com.garlalor.shop.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garlalor.shop.MainActivity;
import com.garlalor.shop.R;
import com.garlalor.shop.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The store list of the launcher: paging, search, category and sort, and a tap on a store.
 */
@RunWith(RobolectricTestRunner.class)
public class StopFragmentTest {
	private MainActivity activity;
	private StopFragment fragment;
	private ListView list;

	@Before
	public void setUp() {
		TestSupport.servers();
		activity = Robolectric.setupActivity(MainActivity.class);
		// The store list is the fragment MainActivity places in flMain at launch.
		fragment = (StopFragment) activity.getSupportFragmentManager().findFragmentById(R.id.flMain);
		list = (ListView) activity.findViewById(R.id.stop_xlv);
		waitFor(() -> rows(list) == 10);
	}

	private void search(String keyword) {
		((EditText) activity.findViewById(R.id.store_seach_et)).setText(keyword);
		activity.findViewById(R.id.store_seach).performClick();
	}

	/** Loads page 2, so that a new query must start again at page 1. */
	private void loadMore() {
		fragment.onLoadMore();
		// Page 2 adds 3 stores, giving 13 rows.
		waitFor(() -> rows(list) == 13);
	}

	@Test
	public void tapOnAStoreOpensItsPage() {
		// Only the position matters here: position 2 must open the store with id "2".
		list.performItemClick(null, 2, 0);
		Intent intent = TestSupport.started(activity);
		assertEquals(StoreInFoActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("2", intent.getStringExtra("store_id"));
	}

	@Test
	public void loadMoreAppendsPageTwoAfterAFailedTryAndRefreshReplaces() {
		TestSupport.offline(true);
		// While offline the load fails with a toast. The page 2 that loads afterwards shows that
		// the failed attempt did not move the page on.
		fragment.onLoadMore();
		assertEquals("网络请求失败!", TestSupport.toast());
		TestSupport.offline(false);
		loadMore();
		assertEquals("茗香茶社", text(list, 0, R.id.stop_store_name));
		// Row 10 is the first store of page 2, appended after the 10 of page 1.
		assertEquals("健身空间", text(list, 10, R.id.stop_store_name));
		fragment.onRefresh();
		// A refresh replaces the list with page 1 instead of adding to it.
		waitFor(() -> rows(list) == 10);
	}

	@Test
	public void searchAfterLoadMoreShowsItsPageOneAndAnEmptyKeywordIsRefused() {
		loadMore();
		search("茶");
		// After the load-more, the keyword search shows only its own 2 matches, not a third page.
		waitFor(() -> rows(list) == 2);
		assertEquals("津门茶楼", text(list, 1, R.id.stop_store_name));
		// A keyword of only spaces is refused as empty, and the earlier 2 results stay.
		search("  ");
		assertEquals("输入为空!", TestSupport.toast());
		assertEquals(2, rows(list));
		// Pulling the list while the field still holds blanks gives the same refusal, and the
		// header spinner ends hidden instead of spinning.
		drag(list, 100, 400);
		assertEquals("输入为空!", TestSupport.toast());
		assertEquals(View.GONE, list.findViewById(R.id.xlistview_header_progressbar).getVisibility());
	}

	@Test
	public void categoryAfterLoadMoreFiltersAndSearchKeepsIt() {
		loadMore();
		activity.findViewById(R.id.stop_sort).performClick();
		PopupWindow popup = popup(null);
		ListView classes = (ListView) popup.getContentView().findViewById(R.id.stop_sort_lv);
		// Entry 0 clears the category. Position 2 picks a real category, whose name then becomes
		// the button's label.
		assertEquals("全部店铺分类", classes.getAdapter().getItem(0));
		classes.performItemClick(null, 2, 0);
		assertEquals("休闲娱乐", ((TextView) activity.findViewById(R.id.stop_sort)).getText().toString());
		waitFor(() -> rows(list) == 4);
		search("茶");
		// The search is run inside the chosen category: 1 match, where the keyword alone gave 2.
		waitFor(() -> rows(list) == 1);
		assertEquals("津门茶楼", text(list, 0, R.id.stop_store_name));
	}

	@Test
	public void sortAfterLoadMoreBySalesOrCreditBothWays() {
		loadMore();
		activity.findViewById(R.id.stop_select).performClick();
		PopupWindow popup = popup(null);
		popup.getContentView().findViewById(R.id.stop_xiaoliang_jiangxu).performClick();
		// Sales descending starts again at page 1 with 10 rows.
		waitFor(() -> "星光影城".equals(text(list, 0, R.id.stop_store_name)));
		assertEquals(10, rows(list));
		activity.findViewById(R.id.stop_select).performClick();
		popup(popup).getContentView().findViewById(R.id.stop_xingyong_shengxu).performClick();
		waitFor(() -> "悦来宾馆".equals(text(list, 0, R.id.stop_store_name)));
		// The select button now shows the credit sort that was chosen.
		assertEquals("信用", ((TextView) activity.findViewById(R.id.stop_select)).getText().toString());
	}
}
