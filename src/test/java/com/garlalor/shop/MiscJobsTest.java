/*
 * Robolectric tests for small jobs across the app: SDK registration, barcode result text, the
 * AsyncTask helper, favourites parsing and two BaseActivity features. Several tests wait with
 * TestSupport.waitFor because the work under test finishes later on the main looper. That covers
 * the broadcast receiver, onPostExecute and started activities.
 */
package com.garlalor.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.TextView;

import com.garlalor.shop.bean.FavZixunList;
import com.garlalor.shop.bracode.task.AsyncTaskExecManager;
import com.garlalor.shop.bracode.task.ResultHandler;
import com.garlalor.shop.common.Constants;
import com.garlalor.shop.ui.mine.LoginActivity;
import com.garlalor.shop.ui.mypackage.CardBalanceActivity;
import com.google.zxing.client.result.ParsedResultType;
import com.google.zxing.client.result.TextParsedResult;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * WeChat registration, barcode helpers, favourites parsing and BaseActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class MiscJobsTest {

	@Test
	public void weChatRefreshRegistersTheApp() {
		// The refresh broadcast must make the app register with the WeChat SDK under
		// Constants.APP_ID; the wait covers the receiver running later on the main looper.
		RuntimeEnvironment.getApplication()
				.sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
		TestSupport.waitFor(() -> Constants.APP_ID.equals(WXAPIFactory.getRegisteredAppId()));
	}

	@Test
	public void resultTextDropsCarriageReturns() {
		// Worked case: "line1\r\nline2\r" loses every \r, the trailing one included, giving
		// "line1\nline2".
		ResultHandler handler = new ResultHandler(new TextParsedResult("line1\r\nline2\r", null));
		assertEquals("line1\nline2", handler.getDisplayContents().toString());
		assertEquals(ParsedResultType.TEXT, handler.getType());
	}

	@Test
	public void asyncTaskExecManagerRunsTheTask() {
		final List<String> done = new ArrayList<String>();
		AsyncTask<String, Void, String> task = new AsyncTask<String, Void, String>() {
			@Override
			protected String doInBackground(String... args) {
				return args[0] + args[1];
			}

			@Override
			protected void onPostExecute(String result) {
				done.add(result);
			}
		};
		// The task joins its two arguments, so "a" and "b" give "ab". onPostExecute adds that on
		// the main thread, so the wait must idle that looper before the list holds it.
		new AsyncTaskExecManager().build().execute(task, "a", "b");
		TestSupport.waitFor(() -> done.contains("ab"));
	}

	@Test
	public void favouritesParseFromArrayAndNeverNull() {
		// Four elements, one a bare number, are expected to yield two entries. The first has every
		// field mapped, with id going to fav_id. The second has no id and reads it as an empty
		// string rather than null.
		List<FavZixunList> list = FavZixunList.newInstanceList(
				"[{\"title\":\"t1\",\"image\":\"i1\",\"brief\":\"b1\",\"id\":\"7\"},{\"title\":\"t2\"},5,{\"title\":\"t3\"}]");
		assertEquals(2, list.size());
		assertEquals("t1", list.get(0).getTitle());
		assertEquals("i1", list.get(0).getImage());
		assertEquals("b1", list.get(0).getBrief());
		assertEquals("7", list.get(0).getFav_id());
		assertEquals("", list.get(1).getFav_id());
		// Malformed JSON gives an empty list instead of null or an exception.
		assertTrue(FavZixunList.newInstanceList("{not an array").isEmpty());
	}

	@Test
	public void commonHeaderShowsTitleAndBackFinishes() {
		CardBalanceActivity activity = Robolectric.setupActivity(CardBalanceActivity.class);
		// setupActivity runs the screen through resume, so the common header title is already set.
		assertEquals("余额", ((TextView) activity.findViewById(R.id.tvCommonTitle)).getText().toString());
		activity.findViewById(R.id.ivBack).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void isLoginOpensLoginOnlyWithoutKey() {
		BaseActivity activity = Robolectric.setupActivity(BaseActivity.class);
		// Both an empty and a null key count as logged out and start LoginActivity; started()
		// below takes the first such intent.
		assertFalse(activity.isLogin(activity, ""));
		assertFalse(activity.isLogin(activity, null));
		assertEquals(LoginActivity.class.getName(), TestSupport.started(activity).getComponent().getClassName());
		// Any non-empty key counts as logged in, whatever its value.
		assertTrue(activity.isLogin(activity, "any-key"));
	}
}
