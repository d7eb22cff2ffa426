/*
 * Exposes the permission name as a constant, reachable as
 * Manifest.permission.BAIDU_LOCATION_SERVICE.
 */
package com.garlalor.shop;

public final class Manifest {
  public static final class permission {
    public static final String BAIDU_LOCATION_SERVICE="android.permission.BAIDU_LOCATION_SERVICE";
  }
}
