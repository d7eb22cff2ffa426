/*
 * Stand-in for ShareSDK's OnekeyShare, written for this project (ShareSDK is not served on Maven
 * Central). show() opens Android's ACTION_SEND chooser with the text and the url.
 */
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class OnekeyShare {
	private String text;
	private String url;

	/** No SSO here: nothing to disable. */
	public void disableSSOWhenAuthorize() {
	}

	/** The chooser has no title link; only text and url are shared. */
	public void setTitleUrl(String titleUrl) {
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * ShareSDK shows its own platform menu; here no platform is picked or called.
	 */
	public void show(Context context) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_TEXT, (text == null ? "" : text + "\n")
				+ (url == null ? "" : url));
		Intent chooser = Intent.createChooser(send, null);
		if (!(context instanceof Activity)) {
			chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(chooser);
	}
}
