/*
 * Robolectric tests of the last registration step, SettingPasswordActivity, and of LoginActivity,
 * run against the MallServer and ImServer classes of the stub package. Each test starts the
 * servers through TestSupport and drives an activity by setting its text fields and clicking its
 * buttons. It then checks the app's default SharedPreferences, the servers' records and any toast
 * that was shown. Registration receives its phone number and captcha as intent extras, so each
 * registration test passes its own phone number.
 */
package com.garlalor.shop.ui.mine;

import static com.garlalor.shop.TestSupport.toast;
import static com.garlalor.shop.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.widget.CheckBox;
import android.widget.EditText;

import com.garlalor.shop.R;
import com.garlalor.shop.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import stub.ImServer;
import stub.MallServer;

/**
 * The last step of registration, and login.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
	/**
	 * The app's default preferences, where the tests read the login results: loginKey, memberID
	 * and userName.
	 */
	private SharedPreferences sp;

	@Before
	public void setUp() {
		TestSupport.servers();
		sp = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	/**
	 * Runs the activity through its full setup lifecycle with a fixed captcha of "6688". Only the
	 * phone number changes from test to test.
	 */
	private SettingPasswordActivity register(String phone) {
		return Robolectric.buildActivity(SettingPasswordActivity.class,
				new Intent().putExtra("phone", phone).putExtra("captcha", "6688")).setup().get();
	}

	@Test
	public void registrationLogsInAndTellsTheImServer() {
		SettingPasswordActivity activity = register("13900000001");
		EditText password = (EditText) activity.findViewById(R.id.edit_pw_code);
		password.setText("secret1");
		((CheckBox) activity.findViewById(R.id.setting_showpw)).setChecked(true);
		// Ticking the show-password box must switch the field to plain visible text.
		assertEquals(InputType.TYPE_CLASS_TEXT, password.getInputType());
		activity.findViewById(R.id.buttonSendpw_code).performClick();
		waitFor(() -> activity.isFinishing());
		assertTrue(MallServer.isRegistered("13900000001"));
		// After a registration the stored login key is 32 characters long.
		assertEquals(32, sp.getString("loginKey", "").length());
		// The first broadcast the app sends after registering has the action "finish".
		assertEquals("finish", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
		final String memberId = sp.getString("memberID", "");
		// The IM record is looked up by the memberID that registration saved. The test waits until
		// that record exists and has a non-empty avatar before it reads u_name.
		waitFor(() -> ImServer.user(memberId) != null && ImServer.user(memberId).get("avatar").length() > 0);
		Map<String, String> user = ImServer.user(memberId);
		assertEquals("13900000001", user.get("u_name"));
	}

	@Test
	public void passwordMustBeSixToTwentyCharacters() throws Exception {
		SettingPasswordActivity activity = register("13900000002");
		EditText password = (EditText) activity.findViewById(R.id.edit_pw_code);
		// "abc12" has 5 characters and the third value has 21. The padded "  abc12  " has 9
		// characters but only 5 once trimmed, so its rejection shows that the length check ignores
		// outer spaces.
		for (String tooShortOrLong : new String[] { "abc12", "  abc12  ", "abcdefghij0123456789x" }) {
			password.setText(tooShortOrLong);
			activity.findViewById(R.id.buttonSendpw_code).performClick();
		}
		// Gives any request that the clicks may have started time to finish, so the assertions
		// that follow are not passing merely because the work is still pending.
		Thread.sleep(300);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertFalse(activity.isFinishing());
		assertFalse(MallServer.isRegistered("13900000002"));
		// Exactly 20 characters is accepted, so the upper bound is inclusive.
		password.setText("abcdefghij0123456789");
		activity.findViewById(R.id.buttonSendpw_code).performClick();
		waitFor(() -> activity.isFinishing());
	}

	@Test
	public void registeringATakenPhoneToastsTheServersError() {
		SettingPasswordActivity activity = register("13800138000");
		((EditText) activity.findViewById(R.id.edit_pw_code)).setText("secret1");
		activity.findViewById(R.id.buttonSendpw_code).performClick();
		// 13800138000 is already registered on MallServer, and the toast shows the server's own
		// error text.
		assertEquals("该手机号已注册", toast());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void loginKeepsTheMembersKeyAndRefusesAWrongPassword() {
		LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
		((EditText) activity.findViewById(R.id.editUserName)).setText("zhangsan");
		((EditText) activity.findViewById(R.id.editPassword)).setText("wrong1");
		activity.findViewById(R.id.btnLogin).performClick();
		// A wrong password leaves the activity open and toasts the server's error. The same screen
		// then accepts the right password.
		assertEquals("用户名或密码错误", toast());
		((EditText) activity.findViewById(R.id.editPassword)).setText("123456");
		activity.findViewById(R.id.btnLogin).performClick();
		waitFor(() -> activity.isFinishing());
		assertEquals(TestSupport.KEY, sp.getString("loginKey", ""));
		// The login request must have reached MallServer over TLS.
		assertTrue(MallServer.overTls("login", null));
		assertEquals("1", sp.getString("memberID", ""));
		assertNotNull(sp.getString("userName", null));
	}
}
