package com;

import java.util.AbstractList;
import java.util.List;

public final class ReversedList extends AbstractList {
    public final List list;

    public ReversedList(List list) {
        this.list = list;
    }

    @Override // java.util.List
    public final Object get(int index) {
        List list = this.list;
        // get(index) reads size - 1 - index, so with size 4, get(0) returns the last element.
        return list.get(list.size() - index - 1);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final int size() {
        return this.list.size();
    }
}
