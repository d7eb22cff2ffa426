/*
 * Abstraction over obtaining a Camera, so the way the device camera is opened can be swapped per
 * implementation.
 */
package com.garlalor.shop.bracode.camera;

import android.hardware.Camera;

public interface OpenCameraInterface {

    Camera open();

}
