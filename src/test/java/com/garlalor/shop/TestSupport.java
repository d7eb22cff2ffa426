/*
 * Shared helpers for the Robolectric tests. servers() must run before a test talks to MallServer,
 * since it resets the seed data and turns the network back on. The other helpers drive the main
 * looper, read what adapters render and fake touches. Network answers and toasts are delivered on
 * the main looper, so nothing appears until waitFor or drag idles it.
 */
package com.garlalor.shop;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.util.concurrent.Callable;

import stub.MallServer;

/**
 * Test helpers: the stub servers, waiting for answers on the main looper, the seeded login.
 */
public class TestSupport {
	/** The seeded member's login key (stubs/server/stub/seed.json). */
	public static final String KEY = "5d1c3a9e7b2f4e8a9c0d1e2f3a4b5c6d";
	/**
	 * Captured when the class loads, before offline can change it, so offline(false) can put the
	 * normal selector back.
	 */
	private static final ProxySelector DIRECT = ProxySelector.getDefault();

	/** Starts the stub servers once, puts their state back to the seed and the network back on. */
	public static void servers() {
		MallServer.start();
		MallServer.reset();
		offline(false);
	}

	/** While on, requests go through a proxy port where nothing listens, so each one fails. */
	public static void offline(boolean on) {
		// When on, ProxySelector.of routes every request to that one proxy, so connections fail;
		// when off, the captured default is restored.
		ProxySelector.setDefault(on ? ProxySelector.of(new InetSocketAddress("127.0.0.1", 9)) : DIRECT);
	}

	/** Runs the main looper until the condition holds; fails after 10 s. */
	public static void waitFor(Callable<Boolean> condition) {
		// Uses a wall-clock deadline: idle the looper, check, sleep 10 ms, and repeat until 10000
		// ms have passed.
		long end = System.currentTimeMillis() + 10000;
		try {
			while (System.currentTimeMillis() < end) {
				// Runs every task posted to the main looper so far, which is where answers, toasts
				// and started activities land.
				shadowOf(Looper.getMainLooper()).idle();
				if (condition.call()) {
					return;
				}
				Thread.sleep(10);
			}
		} catch (Exception e) {
			// An exception thrown by the condition fails the test at once instead of being
			// retried.
			throw new AssertionError(e);
		}
		fail("timed out waiting");
	}

	/** Waits for a toast and gives its text; the next call waits for a newer one. */
	public static String toast() {
		waitFor(() -> ShadowToast.getLatestToast() != null);
		String text = ShadowToast.getTextOfLatestToast();
		// Clearing the recorded toasts makes the next call wait for a toast shown after this one.
		ShadowToast.reset();
		return text;
	}

	/** Waits for the activity to start another screen and gives its intent. */
	public static Intent started(Activity activity) {
		// Peeking waits without consuming; get then removes the intent, so a second call returns
		// the next one started.
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Logs the seeded member in, as the app keeps a login. */
	public static void login() {
		// commit writes synchronously, so the key is stored before the next test step starts a
		// screen that reads it.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("loginKey", KEY).commit();
	}

	/** Forgets the login. */
	public static void logout() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("loginKey", "").commit();
	}

	/** The number of data rows of a list, headers and footers left out. */
	public static int rows(ListView list) {
		// Example: a list with one header, ten stores and no footer has a count of 11 and gives
		// 10.
		return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** The text of view id in data row row of a list, as the adapter shows it. */
	public static String text(ListView list, int row, int id) {
		// Data row 0 sits after the headers. Passing no convert view renders a fresh row for that
		// position, independent of what is on screen.
		int position = row + list.getHeaderViewsCount();
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	/** Waits for a popup other than previous to show. */
	public static PopupWindow popup(final PopupWindow previous) {
		waitFor(() -> {
			PopupWindow latest = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
			// Compares by identity: the latest popup must be a different object from previous and
			// must be showing. A null previous accepts any showing popup.
			return latest != null && latest != previous && latest.isShowing();
		});
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/** Drags a finger on the list from fromY to toY and lets go. */
	public static void drag(ListView list, float fromY, float toY) {
		// All four events share one down time and step 10 ms apart. The finger goes down, moves
		// halfway, moves to toY and then lifts.
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, (fromY + toY) / 2, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, toY, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 10, toY, 0));
		// Idles so that scroll and refresh work posted during the gesture runs before the test
		// asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
