/*
 * Maps layout ids to data binding classes for the one layout this package binds,
 * activity_3dsecure. A layout resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP to
 * a local constant, then the root view's tag is checked before Activity3dsecureBindingImpl is
 * built. LayoutIdMap handles the reverse lookup from tag to layout id, and BrIdNames turns ids
 * into names.
 */
package com.sylatix.gateway.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.BrIdNames;
import com.KoinScopeResolver;
import com.sylatix.gateway.android.databinding.Activity3dsecureBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITY3DSECURE = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sylatix.gateway.android.R.layout.activity_3dsecure, LAYOUT_ACTIVITY3DSECURE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for unknown ids and the local constants start at 1, so any
    // layout outside this module falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITY3DSECURE: {
          // Only the exact tag layout/activity_3dsecure_0 builds the binding; any other non-null
          // tag throws IllegalArgumentException.
          if ("layout/activity_3dsecure_0".equals(tag)) {
            return new Activity3dsecureBindingImpl(component, view);
          }
          throw new IllegalArgumentException(KoinScopeResolver.concat(tag, "The tag for activity_3dsecure is invalid. Received: "));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The multi-view form never builds a binding: for a known layout it only checks that the first
    // view has a tag, then returns null either way.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVar = (String) BrIdNames.names.get(localId);
    return tmpVar;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag missing from LayoutIdMap both yield 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

}
