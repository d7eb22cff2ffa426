/*
 * Launches MainActivity against freshly reset test servers and waits for the store list to fill.
 * It checks that the list holds one page of ten stores with the expected first name, and prints
 * four text fields of each row.
 */
package com.garlalor.shop;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the launcher shows the first page of stores that the server sent. Also the README's
 * start command, so it prints them.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherShowsTheFirstPageOfStores() {
		TestSupport.servers();
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		final ListView list = (ListView) activity.findViewById(R.id.stop_xlv);
		// The answer is bound later on the main looper, so first wait for any rows; only then is
		// the exact count asserted.
		TestSupport.waitFor(() -> TestSupport.rows(list) > 0);
		assertEquals(10, TestSupport.rows(list));
		System.out.println("The store list shows " + TestSupport.rows(list) + " stores:");
		for (int i = 0; i < TestSupport.rows(list); i++) {
			System.out.println("  " + TestSupport.text(list, i, R.id.stop_store_name) + " | "
					+ TestSupport.text(list, i, R.id.stop_seller_name) + " | " + TestSupport.text(list, i, R.id.stop_store_zy)
					+ " | " + TestSupport.text(list, i, R.id.stopstore_desccredit));
		}
		assertEquals("茗香茶社", TestSupport.text(list, 0, R.id.stop_store_name));
	}
}
