/*
 * Checks that DefaultOpenCameraInterface.open returns a camera under Robolectric.
 */
package com.garlalor.shop.bracode.camera;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DefaultOpenCameraInterfaceTest {

	@Test
	public void opensTheCamera() {
		assertNotNull(new DefaultOpenCameraInterface().open());
	}
}
