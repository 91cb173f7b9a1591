/*
 * Maps layout resource ids to data-binding classes for four market-picker layouts. A static table
 * gives each layout a type from 1 to 4. b() looks up that type, checks that the root view's tag is
 * the expected "layout/<name>_0" string, and builds the matching binding class. a() returns the
 * mappers of the base-adapters and core modules alongside this one. Layouts missing from the table
 * give null.
 */
package mcdonalds.marketpicker;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ItemCountryLanguageBinding;
import com.LayoutCountryLanguageSelectorBinding;
import com.LayoutMarketPickerBinding;
import com.LayoutNotAvailableBinding;
import com.NavigationActions;
import com.ralnotra.quavaza.R;
import com.yj1;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends yj1 {

    /**
     * SparseIntArray.get returns 0 for a key it does not hold, so the types start at 1 and 0 means
     * "not one of these four layouts".
     */
    public static final SparseIntArray layoutTypes;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(4);
        layoutTypes = sparseIntArray;
        sparseIntArray.put(R.layout.item_country_language, 1);
        sparseIntArray.put(R.layout.layout_country_language_selector, 2);
        sparseIntArray.put(R.layout.layout_market_picker, 3);
        sparseIntArray.put(R.layout.layout_not_available, 4);
    }

    @Override
    public final List a() {
        // The capacity of 2 matches the two mappers added below.
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new quavaza.core.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding b(View view, int i) {
        int layoutType = layoutTypes.get(i);
        // An id outside the table gives 0, skips every branch and returns null instead of
        // throwing.
        if (layoutType > 0) {
            Object tag = view.getTag();
            // A known layout whose root has no tag throws here, before any tag string is compared.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (layoutType == 1) {
                // The tag must match exactly; any other suffix or layout name throws
                // IllegalArgumentException with the received tag in the message.
                if (!"layout/item_country_language_0".equals(tag)) {
                    throw new IllegalArgumentException(NavigationActions.concat("The tag for item_country_language is invalid. Received: ",
                            tag));
                }
                return new ItemCountryLanguageBinding(view);
            }
            if (layoutType == 2) {
                if (!"layout/layout_country_language_selector_0".equals(tag)) {
                    throw new IllegalArgumentException(NavigationActions.concat("The tag for layout_country_language_selector is invalid. Received: ",
                            tag));
                }
                return new LayoutCountryLanguageSelectorBinding(view);
            }
            if (layoutType == 3) {
                if (!"layout/layout_market_picker_0".equals(tag)) {
                    throw new IllegalArgumentException(NavigationActions.concat("The tag for layout_market_picker is invalid. Received: ",
                            tag));
                }
                return new LayoutMarketPickerBinding(view);
            }
            if (layoutType == 4) {
                if (!"layout/layout_not_available_0".equals(tag)) {
                    throw new IllegalArgumentException(NavigationActions.concat("The tag for layout_not_available is invalid. Received: ",
                            tag));
                }
                return new LayoutNotAvailableBinding(view);
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding c(View[] viewArr, int i) {
        // This multi-root variant never builds a binding. It returns null for an empty array, an
        // unknown layout, or a tagged first view, and throws only when a known layout's first view
        // has no tag.
        if (viewArr.length == 0 || layoutTypes.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
