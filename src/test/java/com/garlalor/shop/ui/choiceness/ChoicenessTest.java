/*
 * Tests the nearby-store list and the chosen-store ranking against the test servers. Both lists
 * show ten rows a page. A row click opens StoreInFoActivity with the row's store_id. Row positions
 * start at 1 because of the list header.
 */
package com.garlalor.shop.ui.choiceness;

import static com.garlalor.shop.TestSupport.popup;
import static com.garlalor.shop.TestSupport.rows;
import static com.garlalor.shop.TestSupport.text;
import static com.garlalor.shop.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.garlalor.shop.R;
import com.garlalor.shop.TestSupport;
import com.garlalor.shop.ui.store.StoreInFoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Nearby stores and the chosen store list.
 */
@RunWith(RobolectricTestRunner.class)
public class ChoicenessTest {

	@Before
	public void setUp() {
		TestSupport.servers();
	}

	@Test
	public void nearbyStoresShowTheirDistanceNearestFirst() {
		// Stored before the screen starts, so the location is already in place when its first
		// request goes out.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("latitude", "39.1342").putString("longitude", "117.2301").commit();
		AreaActivity activity = Robolectric.setupActivity(AreaActivity.class);
		final ListView list = (ListView) activity.findViewById(R.id.area_xlv);
		waitFor(() -> rows(list) == 10);
		assertEquals("快修家电", text(list, 0, R.id.stop_store_name));
		// The nearest store shows 0m and the next 1.6km, so rows come nearest first, with small
		// and larger distances written in different units.
		assertEquals("0m", text(list, 0, R.id.juli));
		assertEquals("1.6km", text(list, 1, R.id.juli));
		// Position 1 is the first data row after the header.
		list.performItemClick(null, 1, 0);
		Intent intent = TestSupport.started(activity);
		assertEquals(StoreInFoActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("6", intent.getStringExtra("store_id"));
	}

	@Test
	public void rankingKeepsTheChosenCategory() {
		ChoicenessListActivity activity = Robolectric.setupActivity(ChoicenessListActivity.class);
		final ListView list = (ListView) activity.findViewById(R.id.xlv);
		waitFor(() -> rows(list) == 10);
		activity.findViewById(R.id.leibie).performClick();
		// A null previous accepts whatever popup is showing; passing this popup later demands a
		// new one.
		PopupWindow popup = popup(null);
		((ListView) popup.getContentView().findViewById(R.id.stop_sort_lv)).performItemClick(null, 4, 0);
		// Choosing position 4 in the category popup narrows the list to three stores.
		waitFor(() -> rows(list) == 3);
		assertEquals("海河大酒店", text(list, 0, R.id.stop_store_name));
		activity.findViewById(R.id.paiming).performClick();
		popup(popup).getContentView().findViewById(R.id.stop_xiaoliang_shengxu).performClick();
		// The sort choice reorders the rows. The count staying at 3 below shows that the chosen
		// category was kept.
		waitFor(() -> "悦来宾馆".equals(text(list, 0, R.id.stop_store_name)));
		assertEquals(3, rows(list));
		assertEquals("滨江商务酒店", text(list, 2, R.id.stop_store_name));
		list.performItemClick(null, 1, 0);
		// Position 1 now holds the first store of the new order, whose id is 10.
		assertEquals("10", TestSupport.started(activity).getStringExtra("store_id"));
	}
}
