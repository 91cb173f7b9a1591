/*
 * Turns an inflated root view of one of five home-screen layouts into its generated binding, after
 * checking that the view's tag names that same layout. The static block fills layoutIds once at
 * class load, mapping each R.layout id to an index 1 to 5, and b() and c() only read it. b()
 * handles one root view, c() handles an array of views but never builds a binding, and a() returns
 * two other mapper instances.
 */
package mcdonalds.home;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.a;

import com.PointsWarningBottomDialogBinding;
import com.DelegateItemNewsBinding;
import com.DelegateItemNewsHeroBinding;
import com.DelegateItemTimerNumberContainerBinding;
import com.FragmentHomeBinding;
import com.yj1;
import com.ralnotra.quavaza.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends yj1 {

  /**
   * SparseIntArray.get returns 0 for a missing key, so indexes start at 1 and b() and c() treat 0
   * as a layout they do not handle.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(5);

  static {
    layoutIds.put(R.layout.delegate_item_news, 1);
    layoutIds.put(R.layout.delegate_item_news_hero, 2);
    layoutIds.put(R.layout.delegate_item_timer_number_container, 3);
    layoutIds.put(R.layout.fragment_home, 4);
    layoutIds.put(R.layout.points_warning_bottom_dialog, 5);
  }

  @Override
  public final List<yj1> a() {
    ArrayList<yj1> result = new ArrayList<yj1>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new quavaza.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final a b(View view, int layoutId) {
    // Example: R.layout.fragment_home gives 4 and reaches the FragmentHomeBinding case; any id not
    // put above gives 0 and ends at return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must be the layout name wrapped as "layout/" plus name plus "_0"; a known
          // layout with any other tag throws instead of returning null.
          if("layout/delegate_item_news_0".equals(tag)) {
            return new DelegateItemNewsBinding(view);
          }
          throw new IllegalArgumentException("The tag for delegate_item_news is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/delegate_item_news_hero_0".equals(tag)) {
            return new DelegateItemNewsHeroBinding(view);
          }
          throw new IllegalArgumentException("The tag for delegate_item_news_hero is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/delegate_item_timer_number_container_0".equals(tag)) {
            return new DelegateItemTimerNumberContainerBinding(view);
          }
          throw new IllegalArgumentException("The tag for delegate_item_timer_number_container is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/points_warning_bottom_dialog_0".equals(tag)) {
            return new PointsWarningBottomDialogBinding(view);
          }
          throw new IllegalArgumentException("The tag for points_warning_bottom_dialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final a c(View[] views, int layoutId) {
    // Returning before the lookup keeps views[0] from throwing ArrayIndexOutOfBoundsException on
    // an empty array.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // No layout here binds several root views; only the tag is validated.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
