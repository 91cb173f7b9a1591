/*
 * List view over a LazyStringArrayList that shows its elements as byte arrays when variant is 0
 * and as ByteString values otherwise. Reads call getByteArray or getByteString on the backing
 * list. Writes go through that list's static helpers or its b field and then bump modCount, so
 * AbstractList iterators over this view fail fast after a change made through it.
 */
package com;

import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.LazyStringArrayList;

import java.util.AbstractList;
import java.util.RandomAccess;

public final class LazyByteStringList extends AbstractList implements RandomAccess {
    public final int variant;
    public final LazyStringArrayList list;

    public LazyByteStringList(LazyStringArrayList lazyStringArrayList, int variant) {
        this.variant = variant;
        this.list = lazyStringArrayList;
    }

    @Override // java.util.AbstractList, java.util.List
    public final void add(int i, Object value) {
        switch (this.variant) {
            case 0:
                byte[] bytes = (byte[]) value;
                LazyStringArrayList.b(this.list, i, bytes);
                // modCount is bumped by hand because AbstractList only sees the changes its
                // subclass reports.
                this.modCount++;
                return;
            default:
                // A value of the wrong type for the variant throws ClassCastException before the
                // backing list is touched.
                ByteString byteString = (ByteString) value;
                LazyStringArrayList.c(this.list, i, byteString);
                this.modCount++;
                return;
        }
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object get(int i) {
        switch (this.variant) {
            case 0:
                return this.list.getByteArray(i);
            default:
                return this.list.getByteString(i);
        }
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object remove(int i) {
        switch (this.variant) {
            case 0:
                String removed = this.list.remove(i);
                this.modCount++;
                return LazyStringArrayList.d(removed);
            default:
                String removedString = this.list.remove(i);
                this.modCount++;
                return LazyStringArrayList.e(removedString);
        }
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object set(int i, Object value) {
        switch (this.variant) {
            case 0:
                byte[] bytes = (byte[]) value;
                LazyStringArrayList staticList = LazyStringArrayList.c;
                LazyStringArrayList owner = this.list;
                // a() is called on the backing list before its b field is written, and both
                // branches keep this same order.
                owner.a();
                Object previous = owner.b.set(i, bytes);
                this.modCount++;
                return LazyStringArrayList.d(previous);
            default:
                ByteString byteString = (ByteString) value;
                LazyStringArrayList sharedList = LazyStringArrayList.c;
                LazyStringArrayList backing = this.list;
                backing.a();
                Object replaced = backing.b.set(i, byteString);
                this.modCount++;
                return LazyStringArrayList.e(replaced);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final int size() {
        // Both branches return the backing list's size; the variant only changes the element type.
        switch (this.variant) {
            case 0:
                return this.list.size();
            default:
                return this.list.size();
        }
    }
}
