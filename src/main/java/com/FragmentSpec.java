/*
 * Holds the class, tag and argument bundle for a fragment; the constructor leaves the mutable
 * fragment field null.
 */
package com;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public final class FragmentSpec {
    public final Bundle arguments;
    public Fragment fragment;
    public final Class fragmentClass;
    public final String tag;

    public FragmentSpec(Bundle arguments, String tag, Class fragmentClass) {
        this.tag = tag;
        this.fragmentClass = fragmentClass;
        this.arguments = arguments;
    }
}
