/*
 * Holds the custom permission name as a compile-time string constant.
 */
package com.mivizo.sunrise.wallpaper;

public final class Manifest {
  
  public static final class permission {
    public static final String C2D_MESSAGE = "com.mivizo.sunrise.wallpaper.permission.C2D_MESSAGE";
  }
}
