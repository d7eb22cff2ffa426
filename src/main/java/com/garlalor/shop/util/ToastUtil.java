/*
 * Shows short toasts and keeps at most one loading dialog on screen. Every public call posts its
 * work to the main looper. The static dialog field is therefore only read and written on that
 * thread, and the calls take effect in the order they were made.
 */
package com.garlalor.shop.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.garlalor.shop.R;

/**
 * Toasts and the one loading dialog. Both may be called from any thread; the work is posted to
 * the main thread.
 */
public class ToastUtil {
	/**
	 * Bound to the main looper whatever thread first loads this class, so posts always run on the
	 * UI thread.
	 */
	private static final Handler HANDLER = new Handler(Looper.getMainLooper());
	private static Dialog lodingDialog;

	public static void showSystemToast(final Context context, final String text) {
		HANDLER.post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Shows the loading dialog (layout my_loding_dialog) with the given text, replacing one that
	 * is still shown.
	 */
	public static void showLodingDialog(final Context context, final String text) {
		HANDLER.post(new Runnable() {
			@Override
			public void run() {
				// Closes and forgets any earlier dialog, so a second show replaces the first and
				// never leaves one behind.
				dismiss();
				lodingDialog = new Dialog(context);
				lodingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				lodingDialog.setContentView(R.layout.my_loding_dialog);
				((TextView) lodingDialog.findViewById(R.id.textView_loding_dialog)).setText(text);
				lodingDialog.show();
			}
		});
	}

	public static void dissMissDialog() {
		HANDLER.post(new Runnable() {
			@Override
			public void run() {
				dismiss();
			}
		});
	}

	private static void dismiss() {
		if (lodingDialog != null && lodingDialog.isShowing()) {
			lodingDialog.dismiss();
		}
		// Cleared even when the dialog was not showing, so the field never points at a dialog that
		// is already closed.
		lodingDialog = null;
	}
}
