/*
 * Maps nested adapter wrappers to view-type lookups, and global view types back to their wrappers.
 */
package com;

import androidx.recyclerview.widget.NestedAdapterWrapper;
import androidx.recyclerview.widget.ViewTypeStorage$ViewTypeLookup;

public interface ViewTypeWrapperFactory {
    ViewTypeStorage$ViewTypeLookup createViewTypeWrapper(NestedAdapterWrapper wrapper);

    NestedAdapterWrapper getWrapperForGlobalType(int globalType);
}
