/*
 * Holds a list of CRL entries and serves them through the BouncyCastle store interfaces.
 * getMatches filters the list with a selector, and iterator walks a new list of every entry. The
 * Store constructor copies all of another store's matches at construction. The int constructor
 * only records the mode, and the list is assigned through the public field.
 */
package com;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.bouncycastle.jcajce.PKIXCRLStore;
import org.bouncycastle.util.Selector;
import org.bouncycastle.util.Store;

public final class CrlCollectionStore implements org.bouncycastle.jcajce.PKIXCRLStore, org.bouncycastle.util.Iterable {
    /**
     * Picks the switch branch in getMatches and iterator; all three branches do the same
     * filtering.
     */
    public final int mode;

    /**
     * Backing list read by every query. Results are new lists, so callers can change them without
     * touching this one.
     */
    public ArrayList entries;

    /**
     * Sets only the mode. entries must be assigned before any query, because getMatches reads it
     * directly.
     */
    public CrlCollectionStore(int mode) {
        this.mode = mode;
    }

    @Override
    public final Collection getMatches(Selector selector) {
        // A null selector matches every entry.
        switch (mode) {
            case 0: {
                ArrayList list = new ArrayList();
                ArrayList crls = entries;
                // Example: with entries [a, b, c] and a selector that matches only b, the result
                // is [b]; with null it is [a, b, c].
                if (selector == null) {
                    list.addAll(crls);
                } else {
                    Iterator it = crls.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (selector.match(next)) {
                            list.add(next);
                        }
                    }
                }
                return list;
            }
            case 1: {
                ArrayList list = new ArrayList();
                ArrayList crls = entries;
                if (selector == null) {
                    list.addAll(crls);
                } else {
                    Iterator it = crls.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (selector.match(next)) {
                            list.add(next);
                        }
                    }
                }
                return list;
            }
            default: {
                ArrayList list = new ArrayList();
                ArrayList crls = entries;
                if (selector == null) {
                    list.addAll(crls);
                } else {
                    Iterator it = crls.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (selector.match(next)) {
                            list.add(next);
                        }
                    }
                }
                return list;
            }
        }
    }

    @Override
    public final Iterator iterator() {
        switch (mode) {
            case 0:
                // A null selector yields a new list of all entries, so removing through this
                // iterator leaves the store unchanged.
                return getMatches(null).iterator();
            case 1:
                return getMatches(null).iterator();
            default:
                return getMatches(null).iterator();
        }
    }

    public CrlCollectionStore(Store store) {
        this.mode = 2;
        // The copy is taken once; entries added to the source store afterwards are not seen here.
        entries = new ArrayList(store.getMatches(null));
    }
}
