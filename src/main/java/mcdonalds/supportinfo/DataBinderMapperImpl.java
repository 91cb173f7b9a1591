/*
 * Maps the four supportinfo layouts to their generated binding classes, and lists two further
 * mappers for dependency layouts. A layout resource id is first translated to a small index, and
 * the view's tag must then match that layout's expected tag string before the matching binding is
 * constructed. Layouts that are not in the map produce null rather than an error.
 */
package mcdonalds.supportinfo;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralnotra.quavaza.R;
import com.SupportinfoActionBindingImpl;
import com.SupportinfoFragmentBindingImpl;
import com.SupportinfoHeaderBindingImpl;
import com.SupportinfoItemBindingImpl;
import com.yj1;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends yj1 {
    /**
     * Keys are layout resource ids and values run from 1 to 4. SparseIntArray.get returns 0 for an
     * absent key, which the callers treat as "not ours".
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(4);

    static {
        layoutIdMap.put(R.layout.supportinfo_action, 1);
        layoutIdMap.put(R.layout.supportinfo_fragment, 2);
        layoutIdMap.put(R.layout.supportinfo_header, 3);
        layoutIdMap.put(R.layout.supportinfo_item, 4);
    }

    @Override
    public final List a() {
        // The two dependency mappers are the base adapters library and quavaza.core.
        ArrayList<yj1> result = new ArrayList<yj1>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new quavaza.core.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding b(View view, int layoutId) {
        int localizedLayoutId = layoutIdMap.get(layoutId);
        // Unknown layouts skip the tag check entirely, so a view without a tag only throws when
        // its layout belongs here.
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    // The tag must equal "layout/<name>_0" exactly; any other non-null tag throws
                    // IllegalArgumentException naming the layout and the tag it received.
                    if ("layout/supportinfo_action_0".equals(tag)) {
                        return new SupportinfoActionBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for supportinfo_action is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/supportinfo_fragment_0".equals(tag)) {
                        return new SupportinfoFragmentBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for supportinfo_fragment is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/supportinfo_header_0".equals(tag)) {
                        return new SupportinfoHeaderBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for supportinfo_header is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/supportinfo_item_0".equals(tag)) {
                        return new SupportinfoItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for supportinfo_item is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding c(View[] views, int layoutId) {
        if (views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
