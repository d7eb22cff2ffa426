/*
 * Builds an XListView over 30 string rows in a bare activity. It counts the listener's refresh and
 * load-more calls while TestSupport.drag fakes pulls of different lengths.
 */
package com.garlalor.shop.custom;

import static com.garlalor.shop.TestSupport.drag;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ArrayAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The list every screen pages with: one header row before the data, pull down to refresh, pull up
 * at the end to load more.
 */
@RunWith(RobolectricTestRunner.class)
public class XListViewTest {
	private XListView xlv;
	private int refreshes;
	private int loads;

	@Before
	public void setUp() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		xlv = new XListView(activity, null);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < 30; i++) {
			rows.add("row" + i);
		}
		xlv.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, rows));
		xlv.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				refreshes++;
			}

			@Override
			public void onLoadMore() {
				loads++;
			}
		});
		activity.setContentView(xlv);
		// Lets layout finish so the drags hit a measured list.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void dataRowsStartAfterTheHeader() {
		assertEquals(1, xlv.getHeaderViewsCount());
		// Position 0 is the header, so position 1 holds the first data row.
		assertEquals("row0", xlv.getItemAtPosition(1));
	}

	@Test
	public void pullPastTheHeaderRefreshesOnceUntilStopped() {
		// A 40 px pull stays under the refresh threshold and a 300 px pull passes it. While a
		// refresh runs, further pulls call nothing until stopRefresh.
		drag(xlv, 100, 140);
		assertEquals(0, refreshes);
		drag(xlv, 100, 400);
		assertEquals(1, refreshes);
		drag(xlv, 100, 400);
		assertEquals(1, refreshes);
		xlv.stopRefresh();
		drag(xlv, 100, 400);
		assertEquals(2, refreshes);
	}

	@Test
	public void loadMoreOnlyWhenEnabledAndOnceUntilStopped() {
		// getCount includes the header, so this selects a row near the end, where an upward drag
		// can pull past the bottom.
		xlv.setSelection(xlv.getCount() - 2);
		shadowOf(Looper.getMainLooper()).idle();
		drag(xlv, 400, 100);
		// Load more starts off, so the first upward pull calls nothing.
		assertEquals(0, loads);
		xlv.setPullLoadEnable(true);
		drag(xlv, 400, 100);
		assertEquals(1, loads);
		drag(xlv, 400, 100);
		assertEquals(1, loads);
		xlv.stopLoadMore();
		drag(xlv, 400, 100);
		// Like refresh, load more fires once per stop, and none once it is disabled again.
		assertEquals(2, loads);
		xlv.setPullLoadEnable(false);
		drag(xlv, 400, 100);
		assertEquals(2, loads);
	}
}
