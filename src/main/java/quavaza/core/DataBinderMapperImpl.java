/*
 * Returns, from the overridden a(), a new list holding one library base-adapter
 * DataBinderMapperImpl instance.
 */
package quavaza.core;

import android.util.SparseIntArray;

import com.yt2;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends yt2 {
    static {
        new SparseIntArray(0);
    }

    public DataBinderMapperImpl() {
    }

    @Override
    public final List a() {
        // Capacity 1 fits the single mapper added below.
        List list = new ArrayList<>(1);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }
}
