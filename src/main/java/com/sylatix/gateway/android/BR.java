/*
 * Data binding constants for this package; only the catch-all id exists.
 */
package com.sylatix.gateway.android;

/**
 * 由数据绑定编译器自动生成的BR类，保存布局中变量的常量定义。
 */
public class BR {
  public static final int _all = 0;
}
