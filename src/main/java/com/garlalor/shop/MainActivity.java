/*
 * Launcher activity that inflates activity_main and puts a StopFragment into its flMain container
 * on a fresh start.
 */
package com.garlalor.shop;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.garlalor.shop.ui.store.StopFragment;

/**
 * The launcher: shows the store list.
 */
public class MainActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// On recreation the fragment manager restores the earlier StopFragment, so adding it again
		// would stack two.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.flMain, new StopFragment()).commit();
		}
	}
}
