/*
 * Concrete FragmentManager subclass that adds no members and inherits all of its behavior.
 */
package com;

import androidx.fragment.app.FragmentManager;

public final class AppFragmentManager extends FragmentManager {
}
