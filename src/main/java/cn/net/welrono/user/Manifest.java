/*
 * Declares the application's two custom permission names as string constants in the nested
 * permission class.
 */
package cn.net.welrono.user;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "cn.net.welrono.user.permission.JPUSH_MESSAGE";
    public static final String RECEIVE_MSG = "cn.net.welrono.user.permission.RECEIVE_MSG";
  }
}
