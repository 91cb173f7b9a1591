/*
 * Placement callback that places every measured lazy item into the placement scope it receives.
 * The variant fixed at construction decides whether entries are cast to lazy grid or lazy list
 * items. Main items are placed first, then extraItems, each list in index order and with the same
 * look-ahead flag. Each call returns Unit.
 */
package com;

import androidx.compose.foundation.lazy.LazyListMeasuredItem;
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredItem;
import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MeasuredItemsPlacer implements Function1 {
    // 0 places lazy grid items, any other value lazy list items
    public final int variant;
    /**
     * Main measured items, cast according to the variant; an element of the other item type throws
     * ClassCastException.
     */
    public final ArrayList items;
    public final List extraItems;
    /**
     * Passed unchanged to every place call in both loops.
     */
    public final boolean isLookingAhead;

    public MeasuredItemsPlacer(ArrayList items, List extraItems, boolean isLookingAhead, int variant) {
        this.variant = variant;
        this.items = items;
        this.extraItems = extraItems;
        this.isLookingAhead = isLookingAhead;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                List list = this.items;
                int size = list.size();
                // The flag is copied once and reused for every item, so all items in one call are
                // placed with the same look-ahead value.
                boolean gridLookingAhead = this.isLookingAhead;
                for (int i = 0; i < size; i++) {
                    ((LazyGridMeasuredItem) list.get(i)).place(placementScope, gridLookingAhead);
                }
                // Extra items are placed only after every main item has been placed.
                List list2 = this.extraItems;
                int size2 = list2.size();
                for (int i = 0; i < size2; i++) {
                    ((LazyGridMeasuredItem) list2.get(i)).place(placementScope, gridLookingAhead);
                }
                return Unit.INSTANCE;
            default:
                // Same order as the grid path, main items and then extraItems, but each element is
                // cast to a lazy list item.
                Placeable.PlacementScope placementScope2 = (Placeable.PlacementScope) obj;
                ArrayList arrayList = this.items;
                int size3 = arrayList.size();
                boolean listLookingAhead = this.isLookingAhead;
                for (int i = 0; i < size3; i++) {
                    ((LazyListMeasuredItem) arrayList.get(i)).place(placementScope2, listLookingAhead);
                }
                List list3 = this.extraItems;
                int size4 = list3.size();
                for (int i = 0; i < size4; i++) {
                    ((LazyListMeasuredItem) list3.get(i)).place(placementScope2, listLookingAhead);
                }
                return Unit.INSTANCE;
        }
    }
}
