/*
 * Exposes one permission name string through the nested permission class.
 */
package com.dradarix.couponeleven;

public final class Manifest {

  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.pqhapp.android.permission.JPUSH_MESSAGE";
  }
}
