/*
 * Maps the single data binding tag to its layout resource id; DataBinderMapperImpl.getLayoutId
 * reads this table.
 */
package com.sylatix.gateway.android;

import java.util.HashMap;

public abstract class LayoutIdMap {
  
  public static final HashMap<String, Integer> layoutIds = new HashMap<>(1);

  static {
    layoutIds.put("layout/activity_3dsecure_0", com.sylatix.gateway.android.R.layout.activity_3dsecure);
  }
}
