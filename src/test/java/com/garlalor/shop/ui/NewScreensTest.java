/*
 * Opens screens directly with the extras they read and checks what they show once the test servers
 * answer. Every test resets the servers in setUp. waitForText and waitFor idle the main looper
 * until the answer has been bound to the views.
 */
package com.garlalor.shop.ui;

import static com.garlalor.shop.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garlalor.shop.R;
import com.garlalor.shop.TestSupport;
import com.garlalor.shop.ui.home.SubjectActivity;
import com.garlalor.shop.ui.home.SubjectWebActivity;
import com.garlalor.shop.ui.shopping.ShoppingMap;
import com.garlalor.shop.ui.store.StoreInFoActivity;
import com.garlalor.shop.ui.type.GoodsDetailsActivity;
import com.garlalor.shop.ui.type.GoodsListFragmentManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The screens that the store list and the mall page open, each showing the data of
 * its extras.
 */
@RunWith(RobolectricTestRunner.class)
public class NewScreensTest {

	@Before
	public void setUp() {
		TestSupport.servers();
	}

	private static <T extends Activity> T open(Class<T> screen, String name, String value) {
		// setup() runs create, start and resume with this intent, so the screen has already sent
		// its request when this returns.
		return Robolectric.buildActivity(screen, new Intent().putExtra(name, value)).setup().get();
	}

	private static String waitForText(final Activity activity, final int id) {
		// Waits for any text, since the view starts empty and only the answer fills it.
		waitFor(() -> ((TextView) activity.findViewById(id)).getText().length() > 0);
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void storePageShowsTheStore() {
		StoreInFoActivity activity = open(StoreInFoActivity.class, "store_id", "8");
		assertEquals("津门茶楼", waitForText(activity, R.id.storeNameID));
		// An unknown store id makes the server's error message show as a toast.
		open(StoreInFoActivity.class, "store_id", "99");
		assertEquals("店铺不存在", TestSupport.toast());
	}

	@Test
	public void mallMapShowsTheAddressAndOpensAMap() {
		ShoppingMap activity = open(ShoppingMap.class, "shangchang_id", "1");
		assertEquals("天津市和平区南京路189号", waitForText(activity, R.id.address));
		assertEquals("和平广场购物中心", waitForText(activity, R.id.name));
		activity.findViewById(R.id.address).performClick();
		// Clicking the address starts ACTION_VIEW whose scheme-specific part is 0,0?q= followed by
		// the address text. This is the geo URI form, which asks a map app to search for that
		// place.
		Intent intent = TestSupport.started(activity);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("0,0?q=天津市和平区南京路189号", intent.getData().getSchemeSpecificPart());
	}

	@Test
	public void goodsListShowsTheGoodsOfTheKeyword() {
		GoodsListFragmentManager activity = Robolectric.buildActivity(GoodsListFragmentManager.class,
				new Intent().putExtra("keyword", "茶").putExtra("gc_name", "茶")).setup().get();
		final ListView list = (ListView) activity.findViewById(R.id.listViewID);
		// This ListView has no header, so getCount equals the number of goods: four for this
		// keyword.
		waitFor(() -> list.getCount() == 4);
		assertEquals("茶", ((TextView) activity.findViewById(R.id.tvCommonTitle)).getText().toString());
		assertEquals("西湖龙井茶", TestSupport.text(list, 0, R.id.textGoodsName));
		// The price text is the server's goods_price with ￥ put in front.
		assertEquals("￥128.00", TestSupport.text(list, 0, R.id.textGoodsPrice));
	}

	@Test
	public void specialShowsEachBlocksTitleAndImages() {
		SubjectActivity activity = open(SubjectActivity.class, "data", "1");
		final LinearLayout blocks = (LinearLayout) activity.findViewById(R.id.imagesLinearLayout);
		// Each block adds a title view followed by its images. The second title at child 3 means
		// the first block filled children 0 to 2, and the second block filled children 3 and 4.
		waitFor(() -> blocks.getChildCount() == 5);
		assertEquals("茶文化专题", ((TextView) activity.findViewById(R.id.tvCommonTitle)).getText().toString());
		assertEquals("名茶推荐", ((TextView) blocks.getChildAt(0)).getText().toString());
		assertEquals("茶具精选", ((TextView) blocks.getChildAt(3)).getText().toString());
	}

	@Test
	public void goodsDetailsShowNameAndPrice() {
		GoodsDetailsActivity activity = open(GoodsDetailsActivity.class, "goods_id", "2");
		assertEquals("安溪铁观音茶", waitForText(activity, R.id.goodsNameID));
		assertEquals("￥98.00", waitForText(activity, R.id.goodsPriceID));
	}

	@Test
	public void webPageLoadsTheUrl() {
		SubjectWebActivity activity = open(SubjectWebActivity.class, "data", "http://mall.shop.example/page/promo.html");
		// The data extra is the URL the WebView is expected to load.
		assertEquals("http://mall.shop.example/page/promo.html",
				shadowOf((android.webkit.WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
	}
}
