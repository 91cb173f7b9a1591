/*
 * A raw ArrayList exposed as a StringList: every add and set casts its argument to String, so a
 * non-String element fails with ClassCastException when it is inserted, not when it is read.
 */
package com;

import java.util.ArrayList;

import org.bouncycastle.util.StringList;

@SuppressWarnings("rawtypes")
public final class StringArrayList
        extends ArrayList
        implements StringList
{
    @Override
    public boolean add(String str)
    {
        return super.add(str);
    }

    @Override
    public boolean add(Object obj)
    {
        return super.add((String)obj);
    }

    @Override
    public Object set(int i, Object obj)
    {
        return (String)super.set(i, (String)obj);
    }

    @Override
    public void add(int i, Object obj)
    {
        super.add(i, (String)obj);
    }

    @Override
    public String[] toStringArray()
    {
        String[] result = new String[size()];
        for (int i = 0; i != result.length; i++)
        {
            result[i] = (String)get(i);
        }
        return result;
    }

    @Override
    public String[] toStringArray(int from, int to)
    {
        // The array is always to - from long, but copying stops at the list's end; e.g. size 3,
        // from 1, to 5 gives [e1, e2, null, null], and to < from throws
        // NegativeArraySizeException.
        String[] result = new String[to - from];
        for (int i = from; i != size() && i != to; i++)
        {
            result[i - from] = (String)get(i);
        }
        return result;
    }
}
