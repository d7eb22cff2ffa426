/*
 * Opens the article screen by article_id against the test servers. It checks the title, the page
 * loaded in the WebView, sharing and collecting. Collecting depends on the login key in
 * preferences, so calling login() between clicks changes the outcome.
 */
package com.garlalor.shop.ui.home;

import static com.garlalor.shop.TestSupport.toast;
import static com.garlalor.shop.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.garlalor.shop.R;
import com.garlalor.shop.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.MallServer;

/**
 * An article: its title and page, collecting it (needs a login), sharing it.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest {
	private Article activity;

	@Before
	public void setUp() {
		TestSupport.servers();
	}

	private void open(String id) {
		// setup() runs through resume, so the detail request has already been sent when this
		// returns.
		activity = Robolectric.buildActivity(Article.class, new Intent().putExtra("article_id", id)).setup().get();
	}

	@Test
	public void showsTheArticleAndSharesIt() {
		open("1");
		final TextView title = (TextView) activity.findViewById(R.id.article_title);
		waitFor(() -> title.getText().length() > 0);
		assertEquals("冬季饮茶指南", title.getText().toString());
		assertTrue(MallServer.overTls("article", "detail"));
		assertEquals("http://mall.shop.example/page/article_1.html",
				shadowOf((WebView) activity.findViewById(R.id.wv)).getLastLoadedUrl());
		activity.findViewById(R.id.fenxiang).performClick();
		Intent chooser = TestSupport.started(activity);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The share intent is wrapped in a chooser, and the inner intent's text must mention the
		// title and the site.
		String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.contains("冬季饮茶指南") && text.contains("http://mall.shop.example"));
	}

	@Test
	public void collectNeedsALoginAndHappensOnce() {
		open("2");
		activity.findViewById(R.id.collect).performClick();
		assertEquals("请登录", toast());
		TestSupport.login();
		activity.findViewById(R.id.collect).performClick();
		assertEquals("收藏成功!", toast());
		// The server now holds the favourite under the seeded key for article 2.
		assertTrue(MallServer.overTls("member_favorites", "fav_article"));
		assertTrue(MallServer.isFavorite(TestSupport.KEY, "2"));
		activity.findViewById(R.id.collect).performClick();
		// A repeat collect gets the server's already-collected message instead of adding a second
		// favourite.
		assertEquals("已经收藏过了", toast());
	}

	@Test
	public void unknownArticleToastsTheServersError() {
		open("99");
		// An unknown id shows the server's error message as a toast.
		assertEquals("文章不存在", toast());
	}
}
