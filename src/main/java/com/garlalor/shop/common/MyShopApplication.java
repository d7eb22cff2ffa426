/*
 * Sets up the image loader and keeps member state: name, login key and member id in the default
 * SharedPreferences, the fetched name and avatar in memory, and one IM socket. sp is set in
 * onCreate, so the preference accessors work only after it has run. loadingUserInfo refreshes name
 * and avatar and, when a socket already exists, UpDateUser sends them.
 */
package com.garlalor.shop.common;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.net.URISyntaxException;

import io.socket.client.IO;
import io.socket.client.Socket;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The application: sets up the image loader and keeps the logged-in member (name, login key,
 * member id in SharedPreferences; member info and the IM socket in memory).
 */
public class MyShopApplication extends Application {
	private SharedPreferences sp;
	/**
	 * Stays empty until loadingUserInfo succeeds; UpDateUser then prefers it over the stored
	 * userName.
	 */
	private String memberName = "";
	private String memberAvatar = "";
	private Socket mSocket;

	@Override
	public void onCreate() {
		super.onCreate();
		sp = PreferenceManager.getDefaultSharedPreferences(this);
		// ImageLoader must be initialised before any display call, and the application's onCreate
		// runs before any activity starts.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}

	public String getLoginKey() {
		return sp.getString("loginKey", "");
	}

	public void setLoginKey(String loginKey) {
		// commit writes synchronously, so the value is on disk when the call returns.
		sp.edit().putString("loginKey", loginKey).commit();
	}

	public void setUserName(String userName) {
		sp.edit().putString("userName", userName).commit();
	}

	public void setMemberID(String memberID) {
		sp.edit().putString("memberID", memberID).commit();
	}

	/**
	 * Asks the server for the member's info and keeps it; a socket already made gets the update.
	 */
	public void loadingUserInfo(String key, String memberId) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("key", key);
		params.addBodyParameter("u_id", memberId);
		new HttpUtils().send(HttpRequest.HttpMethod.POST, Constants.URL_MEMBER_CHAT_GET_USER_INFO, params,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						try {
							JSONObject json = new JSONObject(responseInfo.result);
							// Only code 200 updates the fields; other codes, bad JSON and request
							// failures leave them as they were.
							if (json.getInt("code") == 200) {
								JSONObject info = json.getJSONObject("datas").getJSONObject("member_info");
								memberName = info.optString("member_name");
								memberAvatar = info.optString("member_avatar");
								// Without a socket nothing is sent, so no socket is created just
								// for this update.
								if (mSocket != null) {
									UpDateUser();
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(HttpException e, String msg) {
					}
				});
	}

	/**
	 * The one socket to the IM server, made on first use.
	 */
	public Socket getmSocket() {
		// Created on the first call and reused afterwards; a malformed IM_HOST surfaces as a
		// RuntimeException wrapping the URISyntaxException.
		if (mSocket == null) {
			try {
				mSocket = IO.socket(Constants.IM_HOST);
			} catch (URISyntaxException e) {
				throw new RuntimeException(e);
			}
		}
		return mSocket;
	}

	/**
	 * Tells the IM server who this member is: id, name and avatar.
	 */
	public void UpDateUser() {
		JSONObject user = new JSONObject();
		try {
			user.put("u_id", sp.getString("memberID", ""));
			// Falls back to the userName stored at login when no member_name has been fetched.
			user.put("u_name", memberName.length() > 0 ? memberName : sp.getString("userName", ""));
			user.put("avatar", memberAvatar);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// getmSocket makes the socket if needed, and emit sends the JSON object as the payload of
		// the update_user event.
		getmSocket().emit("update_user", user);
	}
}
