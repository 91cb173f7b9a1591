/*
 * Holds two separate ArrayLists, named first and second, that both start empty.
 */
package com;

import java.util.ArrayList;

public final class ListPairHolder {
    public final ArrayList first = new ArrayList();
    public final ArrayList second = new ArrayList();
}
