/*
 * Opens the first back-facing camera through Camera.open(), which returns null when the device has
 * none.
 */
package com.garlalor.shop.bracode.camera;

import android.hardware.Camera;

/* default */final class DefaultOpenCameraInterface implements
        OpenCameraInterface {
    @Override
    public Camera open() {
        return Camera.open();
    }
}
