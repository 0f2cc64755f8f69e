/*
 * Defines permission names as string constants: one app-specific JPush message permission and the
 * platform's APN settings permission.
 */
package com.galdera.cloudhomelist;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.galdera.cloudhomelist.permission.JPUSH_MESSAGE";
    public static final String WRITE_APN_SETTINGS = "android.permission.WRITE_APN_SETTINGS";
  }
}
